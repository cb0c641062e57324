/*
 * Moves a ShopNewCategory.Products through an Android Parcel with the Parceler library. After an
 * integer identity, write sends the cover, amperage, brief description, price object, name, id,
 * product group and unique code, handing the three nested objects to their own wrappers with the
 * same IdentityCollection. read takes them back in that very order. Sharing one collection lets a
 * nested object that appears twice be sent once and rebuilt as one instance.
 */
package co.brivedex.NiroGostaran.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShopNewCategory$Products$$Parcelable implements Parcelable, ParcelWrapper<ShopNewCategory.Products> {
    private ShopNewCategory.Products products;

    public static final Parcelable.Creator<ShopNewCategory$Products$$Parcelable> CREATOR = new Parcelable.Creator<ShopNewCategory$Products$$Parcelable>() {
        @Override
        public ShopNewCategory$Products$$Parcelable createFromParcel(Parcel parcel) {
            return new ShopNewCategory$Products$$Parcelable(ShopNewCategory$Products$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public ShopNewCategory$Products$$Parcelable[] newArray(int size) {
            return new ShopNewCategory$Products$$Parcelable[size];
        }
    };

    public ShopNewCategory$Products$$Parcelable(ShopNewCategory.Products products) {
        this.products = products;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(products, parcel, flags, new IdentityCollection());
    }

    public static void write(ShopNewCategory.Products products, Parcel parcel, int i, IdentityCollection identityMap) {
        int identity = identityMap.getKey(products);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(products));
            parcel.writeString(products.getCover());
            // The nested wrapper writes its own identity and fields inline here, between the cover
            // and the brief description, so its values sit in the middle of this product's record.
            ShopNewCategory$Amperage$$Parcelable.write(products.getAmperage(), parcel, i, identityMap);
            parcel.writeString(products.getBrief_description());
            ShopNewCategory$Price_object$$Parcelable.write(products.getPrice_object(), parcel, i, identityMap);
            parcel.writeString(products.getName());
            // id is written as a plain int with no identity, unlike the nested objects.
            parcel.writeInt(products.getId());
            ShopNewCategory$Product_group$$Parcelable.write(products.getProduct_group(), parcel, i, identityMap);
            parcel.writeString(products.getUnique_code());
        }
    }

    public static ShopNewCategory.Products read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ShopNewCategory.Products) identityMap.get(identity);
        }
        int i = identityMap.reserve();
        ShopNewCategory.Products products = new ShopNewCategory.Products();
        identityMap.put(i, products);
        products.setCover(parcel.readString());
        // Each nested read consumes exactly what the matching nested write emitted. A wrapper that
        // wrote more or less would shift every field that follows.
        products.setAmperage(ShopNewCategory$Amperage$$Parcelable.read(parcel, identityMap));
        products.setBrief_description(parcel.readString());
        products.setPrice_object(ShopNewCategory$Price_object$$Parcelable.read(parcel, identityMap));
        products.setName(parcel.readString());
        products.setId(parcel.readInt());
        products.setProduct_group(ShopNewCategory$Product_group$$Parcelable.read(parcel, identityMap));
        products.setUnique_code(parcel.readString());
        // Example: if two products share one Amperage, the first read builds it and stores its
        // identity. The second read finds that identity and returns the same instance.
        identityMap.put(identity, products);
        return products;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ShopNewCategory.Products getParcel() {
        return products;
    }
}
