/*
 * Moves a ShopNewCategory.Results, which holds only a product list, through an Android Parcel with
 * the Parceler library. After the integer identity, write sends the list size and then each
 * product through the Products wrapper, all under one IdentityCollection. read mirrors this and
 * rebuilds the list as an ArrayList, whatever List type was written.
 */
package co.brivedex.NiroGostaran.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

public class ShopNewCategory$Results$$Parcelable implements Parcelable, ParcelWrapper<ShopNewCategory.Results> {
    private ShopNewCategory.Results results;

    public static final Parcelable.Creator<ShopNewCategory$Results$$Parcelable> CREATOR = new Parcelable.Creator<ShopNewCategory$Results$$Parcelable>() {
        @Override
        public ShopNewCategory$Results$$Parcelable createFromParcel(Parcel parcel) {
            return new ShopNewCategory$Results$$Parcelable(ShopNewCategory$Results$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public ShopNewCategory$Results$$Parcelable[] newArray(int size) {
            return new ShopNewCategory$Results$$Parcelable[size];
        }
    };

    public ShopNewCategory$Results$$Parcelable(ShopNewCategory.Results results) {
        this.results = results;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(results, parcel, flags, new IdentityCollection());
    }

    public static void write(ShopNewCategory.Results results, Parcel parcel, int i, IdentityCollection identityMap) {
        int identity = identityMap.getKey(results);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(results));
            // -1 marks a null product list
            if (results.getProducts() == null) {
                parcel.writeInt(-1);
            } else {
                // Example: a list of three products writes 3 and then three product records. An
                // empty list writes 0 and nothing more, and reads back as an empty ArrayList
                // rather than null.
                parcel.writeInt(results.getProducts().size());
                // Every element goes through the shared identity collection, so a product that
                // appears twice in the list is written in full once and as a bare key the second
                // time.
                for (ShopNewCategory.Products products : results.getProducts()) {
                    ShopNewCategory$Products$$Parcelable.write(products, parcel, i, identityMap);
                }
            }
        }
    }

    public static ShopNewCategory.Results read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ShopNewCategory.Results) identityMap.get(identity);
        }
        int i = identityMap.reserve();
        ShopNewCategory.Results results = new ShopNewCategory.Results();
        identityMap.put(i, results);
        ArrayList<ShopNewCategory.Products> arrayList;
        int size = parcel.readInt();
        // Any negative size, not just -1, restores a null list.
        if (size < 0) {
            arrayList = null;
        } else {
            // The size read sets the initial capacity and the exact number of product reads. A
            // wrong count would misread everything after the list.
            arrayList = new ArrayList<>(size);
            for (int index = 0; index < size; index++) {
                arrayList.add(ShopNewCategory$Products$$Parcelable.read(parcel, identityMap));
            }
        }
        results.setProducts(arrayList);
        identityMap.put(identity, results);
        return results;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ShopNewCategory.Results getParcel() {
        return results;
    }
}
