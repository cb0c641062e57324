/*
 * Moves a ShopNewCategory.Price_object through an Android Parcel with the Parceler library,
 * writing an integer identity and then the sale price as one int. write and read share an
 * IdentityCollection with their callers, so a price object held by two products is sent once. For
 * example, the first write emits a new key plus the price, and the second emits only that key.
 */
package co.brivedex.NiroGostaran.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShopNewCategory$Price_object$$Parcelable implements Parcelable, ParcelWrapper<ShopNewCategory.Price_object> {
    private ShopNewCategory.Price_object price_object;

    public static final Parcelable.Creator<ShopNewCategory$Price_object$$Parcelable> CREATOR = new Parcelable.Creator<ShopNewCategory$Price_object$$Parcelable>() {
        @Override
        public ShopNewCategory$Price_object$$Parcelable createFromParcel(Parcel parcel) {
            return new ShopNewCategory$Price_object$$Parcelable(ShopNewCategory$Price_object$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public ShopNewCategory$Price_object$$Parcelable[] newArray(int size) {
            return new ShopNewCategory$Price_object$$Parcelable[size];
        }
    };

    public ShopNewCategory$Price_object$$Parcelable(ShopNewCategory.Price_object price_object) {
        this.price_object = price_object;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags go on to write unchanged as its int argument.
        write(price_object, parcel, flags, new IdentityCollection());
    }

    public static void write(ShopNewCategory.Price_object price_object, Parcel parcel, int i, IdentityCollection identityMap) {
        int identity = identityMap.getKey(price_object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(price_object));
            parcel.writeInt(price_object.getSale_price());
        }
    }

    public static ShopNewCategory.Price_object read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // Throws instead of returning a half-built object whose identity is still only
            // reserved.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ShopNewCategory.Price_object) identityMap.get(identity);
        }
        // Reserving and putting before the sale price is read keeps the object reachable by its
        // slot while it is being filled. The final put ties it to the identity read from the
        // parcel.
        int i = identityMap.reserve();
        ShopNewCategory.Price_object price_object = new ShopNewCategory.Price_object();
        identityMap.put(i, price_object);
        price_object.setSale_price(parcel.readInt());
        identityMap.put(identity, price_object);
        return price_object;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ShopNewCategory.Price_object getParcel() {
        return price_object;
    }
}
