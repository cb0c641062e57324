/*
 * Writes every field of one Car_types entry to a Parcel and reads them back into a fresh instance.
 * The fields go as three strings and nine ints in a fixed order that differs from their
 * declaration order in the model, and read must match it exactly because a Parcel stores no field
 * names. The shared IdentityCollection decides whether an entry is written in full or only as the
 * key of an earlier copy.
 */
package co.brivedex.NiroGostaran.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShopCarTypeCategory$Car_types$$Parcelable implements Parcelable, ParcelWrapper<ShopCarTypeCategory.Car_types> {

    private ShopCarTypeCategory.Car_types car_types;

    public static final Parcelable.Creator<ShopCarTypeCategory$Car_types$$Parcelable> CREATOR = new Parcelable.Creator<ShopCarTypeCategory$Car_types$$Parcelable>() {
        @Override
        public ShopCarTypeCategory$Car_types$$Parcelable createFromParcel(Parcel parcel) {
            return new ShopCarTypeCategory$Car_types$$Parcelable(ShopCarTypeCategory$Car_types$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ShopCarTypeCategory$Car_types$$Parcelable[] newArray(int size) {
            return new ShopCarTypeCategory$Car_types$$Parcelable[size];
        }
    };

    public ShopCarTypeCategory$Car_types$$Parcelable(ShopCarTypeCategory.Car_types car_types) {
        this.car_types = car_types;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(car_types, parcel, flags, new IdentityCollection());
    }

    public static void write(ShopCarTypeCategory.Car_types car_types, Parcel parcel, int flags, IdentityCollection parcelRegistry) {
        // -1 means this entry has not been seen yet in this pass; for the same object added to the
        // list twice, the second write is just the earlier key, and reading that key returns the
        // one instance.
        int identity = parcelRegistry.getKey(car_types);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The registry key comes before the fields and is unrelated to the entry's own id,
            // which is written later among the ints.
            parcel.writeInt(parcelRegistry.put(car_types));
            // The order here is the wire format: cover, filtered, children_count, length, width,
            // products_count, description, tonnage, id, title, capacity, height.
            parcel.writeString(car_types.getCover());
            parcel.writeInt(car_types.getFiltered());
            parcel.writeInt(car_types.getChildren_count());
            parcel.writeInt(car_types.getLength());
            parcel.writeInt(car_types.getWidth());
            parcel.writeInt(car_types.getProducts_count());
            parcel.writeString(car_types.getDescription());
            parcel.writeInt(car_types.getTonnage());
            parcel.writeInt(car_types.getId());
            parcel.writeString(car_types.getTitle());
            parcel.writeInt(car_types.getCapacity());
            parcel.writeInt(car_types.getHeight());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ShopCarTypeCategory.Car_types getParcel() {
        return car_types;
    }

    public static ShopCarTypeCategory.Car_types read(Parcel parcel, IdentityCollection parcelRegistry) {
        int id = parcel.readInt();
        // A key already present means this entry was fully read earlier in the same parcel, so the
        // existing object is shared and no fields are read.
        if (parcelRegistry.containsKey(id)) {
            if (parcelRegistry.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ShopCarTypeCategory.Car_types) parcelRegistry.get(id);
        } else {
            // reserve a slot first so a reference back to this instance is detected while it is built
            int reservation = parcelRegistry.reserve();
            // Relies on the implicit public no-argument constructor of the static nested class.
            ShopCarTypeCategory.Car_types car_types = new ShopCarTypeCategory.Car_types();
            parcelRegistry.put(reservation, car_types);
            // Swapping two of the int reads below would raise no error; the values would just land
            // in the wrong fields, for example width taking the value written for length.
            car_types.setCover(parcel.readString());
            car_types.setFiltered(parcel.readInt());
            car_types.setChildren_count(parcel.readInt());
            car_types.setLength(parcel.readInt());
            car_types.setWidth(parcel.readInt());
            car_types.setProducts_count(parcel.readInt());
            car_types.setDescription(parcel.readString());
            car_types.setTonnage(parcel.readInt());
            car_types.setId(parcel.readInt());
            car_types.setTitle(parcel.readString());
            car_types.setCapacity(parcel.readInt());
            car_types.setHeight(parcel.readInt());
            // Registers the finished entry under the key from the parcel so later references to
            // that key resolve to it.
            parcelRegistry.put(id, car_types);
            return car_types;
        }
    }
}
