/*
 * Flattens an OrderDetail.Count_unit, made of an int id and a title string, into a Parcel and
 * rebuilds it. OrderDetail$$Parcelable calls the static write and read with its shared
 * IdentityCollection, so one unit object used by several line items is written once. writeToParcel
 * and CREATOR start a new map when the unit is parcelled alone. read takes the identity key, the
 * id and then the title, matching the order of write.
 */
package co.brivedex.NiroGostaran.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderDetail$Count_unit$$Parcelable
    implements Parcelable, ParcelWrapper<OrderDetail.Count_unit>
{
    public final static Creator<OrderDetail$Count_unit$$Parcelable> CREATOR = new Creator<OrderDetail$Count_unit$$Parcelable>() {


        @Override
        public OrderDetail$Count_unit$$Parcelable createFromParcel(Parcel parcel) {
            return new OrderDetail$Count_unit$$Parcelable(OrderDetail$Count_unit$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public OrderDetail$Count_unit$$Parcelable[] newArray(int size) {
            return new OrderDetail$Count_unit$$Parcelable[size] ;
        }

    };

    private OrderDetail.Count_unit count_unit;

    public OrderDetail$Count_unit$$Parcelable(OrderDetail.Count_unit count_unit) {
        this.count_unit = count_unit;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
            write(count_unit, parcel, flags, new IdentityCollection());
    }

    /**
     * Returns after writing only the key when the map already holds this instance. Otherwise the
     * new key from put is followed by the id and title.
     */
    public static void write(OrderDetail.Count_unit count_unit, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(count_unit);
        if (identity != -1) {
            parcel.writeInt(identity)  ;
        } else {
            parcel.writeInt(identityMap.put(count_unit))  ;
            parcel.writeInt(count_unit.getId())  ;
            // A null title round-trips as null, because Parcel.writeString accepts null and
            // readString returns it.
            parcel.writeString(count_unit.getTitle())  ;
        }
    }

    @Override
    public OrderDetail.Count_unit getParcel() {
        return count_unit;
    }

    /**
     * A reserved key causes the exception below, and a finished key returns the shared instance. A
     * new key builds the unit, which has no nested references, so it is filed right after its two
     * values are read.
     */
    public static OrderDetail.Count_unit read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else  {
                return ((OrderDetail.Count_unit) identityMap.get(identity));
            }
        } else {
            int reservation = identityMap.reserve();
            OrderDetail.Count_unit count_unit = new OrderDetail.Count_unit()  ;
            identityMap.put(reservation, count_unit);
            count_unit.setId((int) parcel.readInt())  ;
            count_unit.setTitle((String) parcel.readString())  ;
            identityMap.put(identity, count_unit);
            return count_unit;
        }
    }

}
