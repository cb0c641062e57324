/*
 * Moves a Basket.Results between an Android Parcel and memory with paired static read and write
 * methods that keep one fixed order: identity, market, discount, payable, price, count, received
 * points, min_succeed flag, currency, tax and then the product list. Nested market, currency and
 * product records go through their own wrappers with the same IdentityCollection, so shared
 * instances are written once and rebuilt as one object. Basket$$Parcelable calls these methods for
 * a basket's results, while CREATOR and writeToParcel handle the record on its own.
 */
package co.brivedex.NiroGostaran.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

/**
 * Parcel wrapper for Basket.Results.
 */
public class Basket$Results$$Parcelable
        implements Parcelable, ParcelWrapper<Basket.Results> {
    public static final Parcelable.Creator<Basket$Results$$Parcelable> CREATOR
            = new Parcelable.Creator<Basket$Results$$Parcelable>() {
        @Override
        public Basket$Results$$Parcelable createFromParcel(Parcel parcel) {
            return new Basket$Results$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Basket$Results$$Parcelable[] newArray(int size) {
            return new Basket$Results$$Parcelable[size];
        }
    };
    private Basket.Results results$$0;

    public Basket$Results$$Parcelable(Basket.Results results) {
        results$$0 = results;
    }

    /**
     * A known identity returns the earlier instance, and one still reserved means a loop back into
     * an unfinished object, which throws ParcelerRuntimeException.
     */
    public static Basket.Results read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Basket.Results) identityMap.get(identity);
        }
        int key = identityMap.reserve();
        Basket.Results results = new Basket.Results();
        identityMap.put(key, results);
        results.setMarket(Market$$Parcelable.read(parcel, identityMap));
        results.setTotal_discount(parcel.readInt());
        results.setPayable(parcel.readInt());
        results.setTotal_price(parcel.readInt());
        results.setTotal_count(parcel.readInt());
        results.setTotal_received_points(parcel.readInt());
        // Only 1 reads back as true, matching write, which emits 1 for true and 0 for false.
        results.setMin_succeed(parcel.readInt() == 1);
        results.setCurrency(Currency$$Parcelable.read(parcel, identityMap));
        results.setTotal_tax(parcel.readInt());
        // A size of -1 restores null, while 0 yields an empty ArrayList, so null and empty survive
        // the round trip as different values; a size of 2 reads two product records in order.
        int size = parcel.readInt();
        ArrayList<co.brivedex.NiroGostaran.model.shop.Product> list;
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<co.brivedex.NiroGostaran.model.shop.Product>(size);
            for (int i = 0; i < size; i++) {
                list.add(Product$$Parcelable.read(parcel, identityMap));
            }
        }
        results.setProducts(list);
        // Files the record under the identity read first, so later references in the same parcel
        // share this object.
        identityMap.put(identity, results);
        return results;
    }

    public static void write(Basket.Results results, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(results);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the new identity that read will look up, and it must be written before
            // any field.
            parcel.writeInt(identityMap.put(results));
            Market$$Parcelable.write(results.getMarket(), parcel, flags, identityMap);
            parcel.writeInt(results.getTotal_discount());
            parcel.writeInt(results.getPayable());
            parcel.writeInt(results.getTotal_price());
            parcel.writeInt(results.getTotal_count());
            parcel.writeInt(results.getTotal_received_points());
            parcel.writeInt(results.getMin_succeed() ? 1 : 0);
            Currency$$Parcelable.write(results.getCurrency(), parcel, flags, identityMap);
            parcel.writeInt(results.getTotal_tax());
            // A null list is marked by -1 in place of a size; otherwise the size comes first,
            // followed by that many product records, and a product already written appears only as
            // its identity.
            if (results.getProducts() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(results.getProducts().size());
                for (co.brivedex.NiroGostaran.model.shop.Product product : results.getProducts()) {
                    Product$$Parcelable.write(product, parcel, flags, identityMap);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Basket.Results getParcel() {
        return results$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(results$$0, parcel, flags, new IdentityCollection());
    }


}
