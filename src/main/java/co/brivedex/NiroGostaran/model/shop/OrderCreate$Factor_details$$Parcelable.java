/*
 * Flattens an OrderCreate.Factor_details, which holds the order totals, into a Parcel and rebuilds
 * it. The Results wrapper calls the static write and read methods with its own IdentityCollection,
 * while writeToParcel and CREATOR start a new one when this object is parcelled alone. The fields
 * go out in a fixed order: total discount, total price, total count, received points, currency,
 * payable price. read takes them back in the same order, so swapping two lines on one side only
 * would shift every value after them.
 */
package co.brivedex.NiroGostaran.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderCreate$Factor_details$$Parcelable
    implements Parcelable, ParcelWrapper<OrderCreate.Factor_details>
{
    public final static Parcelable.Creator<OrderCreate$Factor_details$$Parcelable> CREATOR = new Parcelable.Creator<OrderCreate$Factor_details$$Parcelable>() {


        @Override
        public OrderCreate$Factor_details$$Parcelable createFromParcel(Parcel parcel) {
            return new OrderCreate$Factor_details$$Parcelable(OrderCreate$Factor_details$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public OrderCreate$Factor_details$$Parcelable[] newArray(int size) {
            return new OrderCreate$Factor_details$$Parcelable[size] ;
        }

    };

    private OrderCreate.Factor_details factor_details;

    public OrderCreate$Factor_details$$Parcelable(OrderCreate.Factor_details factor_details) {
        this.factor_details = factor_details;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
            write(factor_details, parcel, flags, new IdentityCollection());
    }

    /**
     * Callers must pass the same identityMap for the whole parcel. The map is what lets a Currency
     * shared with another object be written once and then referred to by key.
     */
    public static void write(OrderCreate.Factor_details factor_details, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(factor_details);
        if (identity != -1) {
            parcel.writeInt(identity)  ;
        } else {
            parcel.writeInt(identityMap.put(factor_details))  ;
            parcel.writeInt(factor_details.getTotal_discount())  ;
            parcel.writeInt(factor_details.getTotal_price())  ;
            parcel.writeInt(factor_details.getTotal_count())  ;
            parcel.writeInt(factor_details.getTotal_received_points())  ;
            // The Currency goes through the shared map. If a Factor_details and a later
            // OrderDetail hold the same Currency object, this call writes it in full and the
            // OrderDetail write puts out only its key. On read, both fields then get one shared
            // instance.
            Currency$$Parcelable.write(factor_details.getCurrency_unit(), parcel, flags, identityMap);
            parcel.writeInt(factor_details.getPayable_price())  ;
        }
    }

    @Override
    public OrderCreate.Factor_details getParcel() {
        return factor_details;
    }

    public static OrderCreate.Factor_details read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is present but still reserved belongs to an object whose read has not
            // finished. Returning it would hand out a half-filled instance, so the exception stops
            // the read.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else  {
                return ((OrderCreate.Factor_details) identityMap.get(identity));
            }
        } else {
            int reservation = identityMap.reserve();
            OrderCreate.Factor_details factor_details = new OrderCreate.Factor_details()  ;
            identityMap.put(reservation, factor_details);
            factor_details.setTotal_discount((int) parcel.readInt())  ;
            factor_details.setTotal_price((int) parcel.readInt())  ;
            factor_details.setTotal_count((int) parcel.readInt())  ;
            factor_details.setTotal_received_points((int) parcel.readInt())  ;
            factor_details.setCurrency_unit((Currency)Currency$$Parcelable.read(parcel, identityMap));
            // Payable price is read after the currency, as write puts it, so the Currency's own
            // values lie between received points and payable price in the parcel.
            factor_details.setPayable_price((int) parcel.readInt())  ;
            identityMap.put(identity, factor_details);
            return factor_details;
        }
    }

}
