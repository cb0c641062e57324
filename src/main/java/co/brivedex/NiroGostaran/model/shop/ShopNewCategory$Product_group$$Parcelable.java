/*
 * Moves a ShopNewCategory.Product_group, which carries just a name, through an Android Parcel with
 * the Parceler library. Each object becomes an integer identity followed by the name string the
 * first time it is seen, and the bare identity after that. CREATOR rebuilds a standalone one with
 * a fresh IdentityCollection, while the Products wrapper calls the static read and write with its
 * own collection so shared groups come back as one instance.
 */
package co.brivedex.NiroGostaran.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShopNewCategory$Product_group$$Parcelable implements Parcelable, ParcelWrapper<ShopNewCategory.Product_group> {
    private ShopNewCategory.Product_group product_group;

    /**
     * Android reads this public static field to unparcel the wrapper. newArray only sizes an array
     * whose slots start as null.
     */
    public static final Parcelable.Creator<ShopNewCategory$Product_group$$Parcelable> CREATOR = new Parcelable.Creator<ShopNewCategory$Product_group$$Parcelable>() {
        @Override
        public ShopNewCategory$Product_group$$Parcelable createFromParcel(Parcel parcel) {
            return new ShopNewCategory$Product_group$$Parcelable(ShopNewCategory$Product_group$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public ShopNewCategory$Product_group$$Parcelable[] newArray(int size) {
            return new ShopNewCategory$Product_group$$Parcelable[size];
        }
    };

    public ShopNewCategory$Product_group$$Parcelable(ShopNewCategory.Product_group product_group) {
        this.product_group = product_group;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(product_group, parcel, flags, new IdentityCollection());
    }

    public static void write(ShopNewCategory.Product_group product_group, Parcel parcel, int i, IdentityCollection identityMap) {
        int identity = identityMap.getKey(product_group);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(product_group));
            parcel.writeString(product_group.getName());
        }
    }

    public static ShopNewCategory.Product_group read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ShopNewCategory.Product_group) identityMap.get(identity);
        }
        int i = identityMap.reserve();
        ShopNewCategory.Product_group product_group = new ShopNewCategory.Product_group();
        identityMap.put(i, product_group);
        // The name is read in the same place write put it, right after the identity. Adding a
        // field means changing both methods in the same order.
        product_group.setName(parcel.readString());
        identityMap.put(identity, product_group);
        return product_group;
    }

    @Override
    public int describeContents() {
        // 0 reports that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public ShopNewCategory.Product_group getParcel() {
        return product_group;
    }
}
