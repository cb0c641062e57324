/*
 * Lets a ShopNewCategory cross an Android Parcel through the Parceler library. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and hand off to the static write and read, which
 * record each object once under an integer identity. The results tree goes first through the
 * Results wrapper, followed by the inherited developer message, success value and user message.
 * read must pull values in exactly the order write pushes them, since the parcel carries no field
 * names.
 */
package co.brivedex.NiroGostaran.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShopNewCategory$$Parcelable implements Parcelable, ParcelWrapper<ShopNewCategory> {
    private ShopNewCategory shopNewCategory;

    public static final Parcelable.Creator<ShopNewCategory$$Parcelable> CREATOR = new Parcelable.Creator<ShopNewCategory$$Parcelable>() {
        @Override
        public ShopNewCategory$$Parcelable createFromParcel(Parcel parcel) {
            return new ShopNewCategory$$Parcelable(ShopNewCategory$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ShopNewCategory$$Parcelable[] newArray(int size) {
            return new ShopNewCategory$$Parcelable[size];
        }
    };

    public ShopNewCategory$$Parcelable(ShopNewCategory shopNewCategory) {
        this.shopNewCategory = shopNewCategory;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(shopNewCategory, parcel, flags, new IdentityCollection());
    }

    /**
     * Both branches write the identity key first, so read can always start with readInt to tell a
     * repeat from a new object.
     */
    public static void write(ShopNewCategory shopNewCategory, Parcel parcel, int i, IdentityCollection identityMap) {
        int identity = identityMap.getKey(shopNewCategory);
        if (identity != -1) {
            // already written: only its identity goes into the parcel
            parcel.writeInt(identity);
        } else {
            // put registers the object and returns its new key before the fields go out, so later
            // references to the same instance inside results write only that key.
            parcel.writeInt(identityMap.put(shopNewCategory));
            ShopNewCategory$Results$$Parcelable.write(shopNewCategory.getResults(), parcel, i, identityMap);
            parcel.writeString(shopNewCategory.getDeveloper_message());
            parcel.writeInt(shopNewCategory.getSuccess());
            parcel.writeString(shopNewCategory.getUser_message());
        }
    }

    public static ShopNewCategory read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity means this object was already rebuilt. A reserved one means it is still
        // being rebuilt higher up the stack, which is a loop.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ShopNewCategory) identityMap.get(identity);
        }
        // Claims a slot and fills it with the empty object before the nested reads, so a nested
        // reference back to it resolves to this instance.
        int i = identityMap.reserve();
        ShopNewCategory shopNewCategory = new ShopNewCategory();
        identityMap.put(i, shopNewCategory);
        shopNewCategory.setResults(ShopNewCategory$Results$$Parcelable.read(parcel, identityMap));
        shopNewCategory.setDeveloper_message(parcel.readString());
        shopNewCategory.setSuccess(parcel.readInt());
        shopNewCategory.setUser_message(parcel.readString());
        identityMap.put(identity, shopNewCategory);
        return shopNewCategory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ShopNewCategory getParcel() {
        return shopNewCategory;
    }
}
