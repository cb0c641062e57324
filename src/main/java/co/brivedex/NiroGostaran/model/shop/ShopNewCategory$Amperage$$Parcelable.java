/*
 * Moves a ShopNewCategory.Amperage through an Android Parcel with the Parceler library. Its only
 * field, the title, is written as one string after an integer identity. The static write and read
 * take a shared IdentityCollection so the Products wrapper can nest them, while writeToParcel and
 * CREATOR start a new one for a standalone parcel.
 */
package co.brivedex.NiroGostaran.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShopNewCategory$Amperage$$Parcelable implements Parcelable, ParcelWrapper<ShopNewCategory.Amperage> {
    private ShopNewCategory.Amperage amperage;

    public static final Parcelable.Creator<ShopNewCategory$Amperage$$Parcelable> CREATOR = new Parcelable.Creator<ShopNewCategory$Amperage$$Parcelable>() {
        @Override
        public ShopNewCategory$Amperage$$Parcelable createFromParcel(Parcel parcel) {
            return new ShopNewCategory$Amperage$$Parcelable(ShopNewCategory$Amperage$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public ShopNewCategory$Amperage$$Parcelable[] newArray(int size) {
            return new ShopNewCategory$Amperage$$Parcelable[size];
        }
    };

    public ShopNewCategory$Amperage$$Parcelable(ShopNewCategory.Amperage amperage) {
        this.amperage = amperage;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(amperage, parcel, flags, new IdentityCollection());
    }

    public static void write(ShopNewCategory.Amperage amperage, Parcel parcel, int i, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet in this collection. Any other value means the
        // object was written before, so only that key is written.
        int identity = identityMap.getKey(amperage);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(amperage));
            parcel.writeString(amperage.getTitle());
        }
    }

    public static ShopNewCategory.Amperage read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ShopNewCategory.Amperage) identityMap.get(identity);
        }
        // For a new identity, the empty object is stored under a reserved slot before the title is
        // read. It is stored again under the parcel's identity at the end, so later repeats of
        // that identity return this same instance.
        int i = identityMap.reserve();
        ShopNewCategory.Amperage amperage = new ShopNewCategory.Amperage();
        identityMap.put(i, amperage);
        amperage.setTitle(parcel.readString());
        identityMap.put(identity, amperage);
        return amperage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ShopNewCategory.Amperage getParcel() {
        return amperage;
    }
}
