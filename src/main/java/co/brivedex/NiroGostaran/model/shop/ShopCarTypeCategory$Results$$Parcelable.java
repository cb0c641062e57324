/*
 * Parcels the Results wrapper, whose only data is the list of car types. write emits an identity
 * key, then the list length, or -1 for a null list, then each entry through the Car_types wrapper
 * with the same registry; read rebuilds the list from that length. Sharing the registry means an
 * entry repeated in the list is written once and read back as the same object.
 */
package co.brivedex.NiroGostaran.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShopCarTypeCategory$Results$$Parcelable implements Parcelable, ParcelWrapper<ShopCarTypeCategory.Results> {

    private ShopCarTypeCategory.Results results;

    public static final Parcelable.Creator<ShopCarTypeCategory$Results$$Parcelable> CREATOR = new Parcelable.Creator<ShopCarTypeCategory$Results$$Parcelable>() {
        @Override
        public ShopCarTypeCategory$Results$$Parcelable createFromParcel(Parcel parcel) {
            return new ShopCarTypeCategory$Results$$Parcelable(ShopCarTypeCategory$Results$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ShopCarTypeCategory$Results$$Parcelable[] newArray(int size) {
            return new ShopCarTypeCategory$Results$$Parcelable[size];
        }
    };

    public ShopCarTypeCategory$Results$$Parcelable(ShopCarTypeCategory.Results results) {
        this.results = results;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(results, parcel, flags, new IdentityCollection());
    }

    public static void write(ShopCarTypeCategory.Results results, Parcel parcel, int flags, IdentityCollection parcelRegistry) {
        int identity = parcelRegistry.getKey(results);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelRegistry.put(results));
            // -1 marks a null list so read can tell it apart from an empty one, which is written
            // as size 0.
            if (results.getCar_types() == null) {
                parcel.writeInt(-1);
            } else {
                // For example, two entries give the int 2 followed by each entry's key and fields,
                // or only a key for an entry already written.
                parcel.writeInt(results.getCar_types().size());
                for (ShopCarTypeCategory.Car_types car_types : results.getCar_types()) {
                    ShopCarTypeCategory$Car_types$$Parcelable.write(car_types, parcel, flags, parcelRegistry);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ShopCarTypeCategory.Results getParcel() {
        return results;
    }

    public static ShopCarTypeCategory.Results read(Parcel parcel, IdentityCollection parcelRegistry) {
        int id = parcel.readInt();
        if (parcelRegistry.containsKey(id)) {
            if (parcelRegistry.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ShopCarTypeCategory.Results) parcelRegistry.get(id);
        } else {
            // reserve a slot first so a reference back to this instance is detected while it is built
            int reservation = parcelRegistry.reserve();
            ShopCarTypeCategory.Results results = new ShopCarTypeCategory.Results();
            parcelRegistry.put(reservation, results);
            // Stays null when the size read is -1, so a null list survives the round trip as null
            // rather than as an empty list.
            List<ShopCarTypeCategory.Car_types> car_types = null;
            int car_types_size = parcel.readInt();
            // A size of 0 passes this check and yields an empty ArrayList, matching an empty list
            // on the write side.
            if (car_types_size >= 0) {
                // Capacity is preset to the count so adding the entries does not grow the list
                // again.
                car_types = new ArrayList<ShopCarTypeCategory.Car_types>(car_types_size);
                for (int i = 0; i < car_types_size; i++) {
                    // Entries are read in the order written, and the shared registry turns a
                    // repeated key into the instance already built.
                    car_types.add(ShopCarTypeCategory$Car_types$$Parcelable.read(parcel, parcelRegistry));
                }
            }
            // Set only after every entry is read, so the list is complete when it is attached.
            results.setCar_types(car_types);
            parcelRegistry.put(id, results);
            return results;
        }
    }
}
