/*
 * Flattens a ShopCarTypeCategory into an Android Parcel and rebuilds it from one. write emits an
 * identity key, then the nested Results through its own wrapper, then the developer message,
 * success flag and user message, and read consumes them in that same order. One IdentityCollection
 * is passed down through the nested write and read calls, so an object met twice is written once
 * and afterwards referenced only by its key.
 */
package co.brivedex.NiroGostaran.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShopCarTypeCategory$$Parcelable implements Parcelable, ParcelWrapper<ShopCarTypeCategory> {

    private ShopCarTypeCategory shopCarTypeCategory;

    public static final Parcelable.Creator<ShopCarTypeCategory$$Parcelable> CREATOR = new Parcelable.Creator<ShopCarTypeCategory$$Parcelable>() {
        @Override
        public ShopCarTypeCategory$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts with an empty registry, so keys from one parcel never
            // resolve against objects from another.
            return new ShopCarTypeCategory$$Parcelable(ShopCarTypeCategory$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ShopCarTypeCategory$$Parcelable[] newArray(int size) {
            return new ShopCarTypeCategory$$Parcelable[size];
        }
    };

    public ShopCarTypeCategory$$Parcelable(ShopCarTypeCategory shopCarTypeCategory) {
        this.shopCarTypeCategory = shopCarTypeCategory;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(shopCarTypeCategory, parcel, flags, new IdentityCollection());
    }

    public static void write(ShopCarTypeCategory shopCarTypeCategory, Parcel parcel, int flags, IdentityCollection parcelRegistry) {
        // A result of -1 means this instance has not been written yet in this pass; any other
        // value is the key it got earlier, and only that key is written.
        int identity = parcelRegistry.getKey(shopCarTypeCategory);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelRegistry.put(shopCarTypeCategory));
            // Results is nested inline before the other fields; read must call the Results reader
            // at the same point, or every later field is read from the wrong place.
            ShopCarTypeCategory$Results$$Parcelable.write(shopCarTypeCategory.getResults(), parcel, flags, parcelRegistry);
            parcel.writeString(shopCarTypeCategory.getDeveloper_message());
            parcel.writeInt(shopCarTypeCategory.getSuccess());
            parcel.writeString(shopCarTypeCategory.getUser_message());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ShopCarTypeCategory getParcel() {
        return shopCarTypeCategory;
    }

    public static ShopCarTypeCategory read(Parcel parcel, IdentityCollection parcelRegistry) {
        int id = parcel.readInt();
        if (parcelRegistry.containsKey(id)) {
            // When isReserved reports this key, it is treated as the instance loop named in the
            // message, and reading stops with an exception instead of returning the object.
            if (parcelRegistry.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ShopCarTypeCategory) parcelRegistry.get(id);
        } else {
            // reserve a slot first so a reference back to this instance is detected while it is built
            int reservation = parcelRegistry.reserve();
            ShopCarTypeCategory shopCarTypeCategory = new ShopCarTypeCategory();
            parcelRegistry.put(reservation, shopCarTypeCategory);
            shopCarTypeCategory.setResults(ShopCarTypeCategory$Results$$Parcelable.read(parcel, parcelRegistry));
            shopCarTypeCategory.setDeveloper_message(parcel.readString());
            shopCarTypeCategory.setSuccess(parcel.readInt());
            shopCarTypeCategory.setUser_message(parcel.readString());
            // Registering under the key read from the parcel lets later references to that key
            // return this same instance.
            parcelRegistry.put(id, shopCarTypeCategory);
            return shopCarTypeCategory;
        }
    }
}
