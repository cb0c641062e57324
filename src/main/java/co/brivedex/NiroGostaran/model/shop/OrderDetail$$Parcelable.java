/*
 * Flattens one OrderDetail line item into a Parcel and rebuilds it. The Results wrapper calls it
 * once per list entry, with its shared IdentityCollection. The static write puts out eight ints
 * and three nested objects (product, count unit, currency) in an order that differs from how
 * OrderDetail declares its fields. read must take them back in that exact write order, or every
 * later value lands in the wrong setter. The nested objects go to their own wrappers with the same
 * map, so a Product, Count_unit or Currency shared between line items is written once.
 */
package co.brivedex.NiroGostaran.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderDetail$$Parcelable
    implements Parcelable, ParcelWrapper<OrderDetail>
{
    /**
     * Used when an OrderDetail is parcelled alone, for example as a single extra. A new identity
     * map means nothing is shared with any other parcel.
     */
    public final static Creator<OrderDetail$$Parcelable> CREATOR = new Creator<OrderDetail$$Parcelable>() {


        @Override
        public OrderDetail$$Parcelable createFromParcel(Parcel parcel) {
            return new OrderDetail$$Parcelable(OrderDetail$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public OrderDetail$$Parcelable[] newArray(int size) {
            return new OrderDetail$$Parcelable[size] ;
        }

    };

    private OrderDetail orderDetail;

    public OrderDetail$$Parcelable(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
            write(orderDetail, parcel, flags, new IdentityCollection());
    }

    /**
     * The first time an OrderDetail is written, put gives it a new key and the full field set
     * follows. If the same instance appears again in the list, only that key is written, and read
     * returns the instance it already built.
     */
    public static void write(OrderDetail orderDetail, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(orderDetail);
        if (identity != -1) {
            parcel.writeInt(identity)  ;
        } else {
            parcel.writeInt(identityMap.put(orderDetail))  ;
            parcel.writeInt(orderDetail.getTax_amount())  ;
            parcel.writeInt(orderDetail.getReceived_points())  ;
            // The Product is written between received points and total price, so the Product's own
            // values interrupt the run of ints at this point.
            Product$$Parcelable.write(orderDetail.getProduct(), parcel, flags, identityMap);
            parcel.writeInt(orderDetail.getTotal_price())  ;
            parcel.writeInt(orderDetail.getDiscount_amount())  ;
            parcel.writeInt(orderDetail.getPrice())  ;
            parcel.writeInt(orderDetail.getCount())  ;
            // The count unit goes through its own wrapper. An equal but separate Count_unit object
            // gets its own key and full copy, because the map matches instances, not values.
            OrderDetail$Count_unit$$Parcelable.write(orderDetail.getCount_unit(), parcel, flags, identityMap);
            parcel.writeInt(orderDetail.getDiscount())  ;
            parcel.writeInt(orderDetail.getTax())  ;
            Currency$$Parcelable.write(orderDetail.getCurrency_unit(), parcel, flags, identityMap);
        }
    }

    @Override
    public OrderDetail getParcel() {
        return orderDetail;
    }

    /**
     * Expects the stream to start at this object's identity key, exactly as write left it.
     */
    public static OrderDetail read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // Reaching a reserved key means a nested read referred back to an object still being
            // built. The read cannot go on, so it throws instead of returning a partial object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else  {
                return ((OrderDetail) identityMap.get(identity));
            }
        } else {
            int reservation = identityMap.reserve();
            OrderDetail orderDetail = new OrderDetail()  ;
            // The reserved slot holds the empty instance while the three nested reads run. They
            // use the same map and may add entries of their own.
            identityMap.put(reservation, orderDetail);
            orderDetail.setTax_amount((int) parcel.readInt())  ;
            orderDetail.setReceived_points((int) parcel.readInt())  ;
            orderDetail.setProduct((Product)Product$$Parcelable.read(parcel, identityMap));
            orderDetail.setTotal_price((int) parcel.readInt())  ;
            orderDetail.setDiscount_amount((int) parcel.readInt())  ;
            orderDetail.setPrice((int) parcel.readInt())  ;
            orderDetail.setCount((int) parcel.readInt())  ;
            orderDetail.setCount_unit((co.brivedex.NiroGostaran.model.shop.OrderDetail.Count_unit)OrderDetail$Count_unit$$Parcelable.read(parcel, identityMap));
            orderDetail.setDiscount((int) parcel.readInt())  ;
            orderDetail.setTax((int) parcel.readInt())  ;
            orderDetail.setCurrency_unit((Currency)Currency$$Parcelable.read(parcel, identityMap));
            // Only after the last field is read is the object filed under the parcel's key. From
            // then on, a later reference to that key returns this instance.
            identityMap.put(identity, orderDetail);
            return orderDetail;
        }
    }

}
