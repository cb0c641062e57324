/*
 * Moves a Product.Price_object, holding a single int sale_price, through a Parcel and rebuilds it.
 * The static write sends an identity key and then, on first sight only, the price. The static read
 * mirrors this: it returns an already-built instance for a known key, or creates a new one and
 * reads the price. CREATOR and writeToParcel drive the same pair with a fresh IdentityCollection
 * when a Price_object travels alone.
 */
package co.brivedex.NiroGostaran.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({ "unchecked" })
public class Product$Price_object$$Parcelable
    implements Parcelable, ParcelWrapper<Product.Price_object>
{

    // Held for getParcel and for writeToParcel, which flattens it.
    private Product.Price_object priceObject$$0;

    public final static Parcelable.Creator<Product$Price_object$$Parcelable> CREATOR = new Creator<Product$Price_object$$Parcelable>() {


        @Override
        public Product$Price_object$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Unparcel starts with an empty collection, so the first key read is always new and
            // leads to a full build.
            return new Product$Price_object$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public Product$Price_object$$Parcelable[] newArray(int size) {
            return new Product$Price_object$$Parcelable[size] ;
        }

    }
    ;

    public Product$Price_object$$Parcelable(Product.Price_object priceObject$$2) {
        priceObject$$0 = priceObject$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(priceObject$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Product.Price_object priceObject$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(priceObject$$1);
        // A key other than -1 means this Price_object went out earlier in the pass, so only its
        // key is repeated.
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            identity$$1 = identityMap$$1 .put(priceObject$$1);
            parcel$$1 .writeInt(identity$$1);
            // writeInt and readInt carry the full int range, so a zero or negative sale_price
            // comes back unchanged.
            parcel$$1 .writeInt(priceObject$$1 .getSale_price());
        }
    }

    @Override
    public Product.Price_object getParcel() {
        return priceObject$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Product.Price_object read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$3 .readInt();
        // The key comes first in the stream, so it decides whether a price int follows.
        if (identityMap$$2 .containsKey(identity$$2)) {
            if (identityMap$$2 .isReserved(identity$$2)) {
                // A key that is still reserved means a read of this same key has not finished, so
                // no object exists yet to return.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Product.Price_object) identityMap$$2 .get(identity$$2);
            }
        } else {
            int pId$$2 = identityMap$$2 .reserve();
            Product.Price_object priceObject$$2 = new Product.Price_object();
            // The instance is recorded under the reserved key before its price is read.
            identityMap$$2 .put(pId$$2, priceObject$$2);
            priceObject$$2 .setSale_price(parcel$$3 .readInt());
            // The stream's key now maps to the finished object for any later repeat in the same
            // parcel.
            identityMap$$2 .put(identity$$2, priceObject$$2);
            return priceObject$$2;
        }
    }

}
