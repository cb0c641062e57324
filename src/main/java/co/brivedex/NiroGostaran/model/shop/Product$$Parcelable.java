/*
 * Carries a Product across an Android Parcel by flattening it and its three nested value objects
 * into one stream and rebuilding them on the other side. The static write and read methods do the
 * work. writeToParcel and CREATOR each start them with a fresh IdentityCollection, which records
 * the objects already handled so that a reference met twice is written as its key alone. write
 * passes the nested Amperage, Price_object and Group to their own wrapper classes with the same
 * collection, and read calls the matching readers in the same order.
 */
package co.brivedex.NiroGostaran.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({ "unchecked" })
public class Product$$Parcelable
    implements Parcelable, ParcelWrapper<Product>
{

    // The wrapped instance: getParcel returns it as is, and writeToParcel flattens it.
    private Product product$$0;

    public final static Parcelable.Creator<Product$$Parcelable> CREATOR = new Creator<Product$$Parcelable>() {


        @Override
        public Product$$Parcelable createFromParcel(Parcel parcel$$2) {
            // A new IdentityCollection for each unparcel keeps keys from one parcel from resolving
            // against objects of another.
            return new Product$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public Product$$Parcelable[] newArray(int size) {
            return new Product$$Parcelable[size] ;
        }

    }
    ;

    public Product$$Parcelable(Product product$$2) {
        product$$0 = product$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(product$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Product product$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // A result of -1 means this instance has not been written yet in this pass; any other
        // value is the key it got the first time.
        int identity$$1 = identityMap$$1 .getKey(product$$1);
        if (identity$$1 != -1) {
            // For an instance already seen, only the 4-byte key goes out, so a repeated reference
            // costs no field data and read hands back the same object.
            parcel$$1 .writeInt(identity$$1);
        } else {
            identity$$1 = identityMap$$1 .put(product$$1);
            parcel$$1 .writeInt(identity$$1);
            // This field order is the wire format: cover, amperage, address, brief_description,
            // price_object, name, id, unique_code, group. read must consume exactly this sequence,
            // or every later value lands in the wrong setter.
            parcel$$1 .writeString(product$$1 .getCover());
            Product$Amperage$$Parcelable.write(product$$1 .getAmperage(), parcel$$1 , flags, identityMap$$1);
            parcel$$1 .writeString(product$$1 .getAddress());
            parcel$$1 .writeString(product$$1 .getBrief_description());
            Product$Price_object$$Parcelable.write(product$$1 .getPrice_object(), parcel$$1 , flags, identityMap$$1);
            parcel$$1 .writeString(product$$1 .getName());
            parcel$$1 .writeInt(product$$1 .getId());
            parcel$$1 .writeString(product$$1 .getUnique_code());
            Product$Group$$Parcelable.write(product$$1 .getGroup(), parcel$$1 , flags, identityMap$$1);
        }
    }

    @Override
    public Product getParcel() {
        return product$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Product read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$3 .readInt();
        // A known key points either at a finished object, which is returned as a shared reference,
        // or at a slot reserved by a read still in progress.
        if (identityMap$$2 .containsKey(identity$$2)) {
            if (identityMap$$2 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Product) identityMap$$2 .get(identity$$2);
            }
        } else {
            // The empty instance is registered under a reserved key before its fields are read, so
            // the nested readers below run with it already recorded.
            int pId$$2 = identityMap$$2 .reserve();
            Product product$$2 = new Product();
            identityMap$$2 .put(pId$$2, product$$2);
            product$$2 .setCover(parcel$$3 .readString());
            Product.Amperage amperage = Product$Amperage$$Parcelable.read(parcel$$3, identityMap$$2);
            product$$2 .setAmperage(amperage);
            product$$2 .setAddress(parcel$$3 .readString());
            product$$2 .setBrief_description(parcel$$3 .readString());
            Product.Price_object price_object = Product$Price_object$$Parcelable.read(parcel$$3, identityMap$$2);
            product$$2 .setPrice_object(price_object);
            product$$2 .setName(parcel$$3 .readString());
            product$$2 .setId(parcel$$3 .readInt());
            product$$2 .setUnique_code(parcel$$3 .readString());
            Product.Group group = Product$Group$$Parcelable.read(parcel$$3, identityMap$$2);
            product$$2 .setGroup(group);
            // Registers the finished object under the key read from the parcel, so later
            // occurrences of that key in this stream return it.
            identityMap$$2 .put(identity$$2, product$$2);
            return product$$2;
        }
    }

}
