/*
 * Carries an Order across an Android Parcel with static read and write methods that handle the
 * same fields in the same order: identity, address record, received points, creation text,
 * description, id, tracking code and status. The address goes through Address$Results$$Parcelable
 * and the status through Status$$Parcelable, both sharing one IdentityCollection, so an instance
 * repeated in the graph is stored once. CREATOR and writeToParcel each begin with a new
 * collection.
 */
package co.brivedex.NiroGostaran.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import co.brivedex.NiroGostaran.model.address.Address$Results$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for Order.
 */
public class Order$$Parcelable
        implements Parcelable, ParcelWrapper<Order> {
    public static final Creator<Order$$Parcelable> CREATOR
            = new Creator<Order$$Parcelable>() {
        @Override
        public Order$$Parcelable createFromParcel(Parcel parcel) {
            return new Order$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Order$$Parcelable[] newArray(int size) {
            return new Order$$Parcelable[size];
        }
    };
    private Order order$$0;

    public Order$$Parcelable(Order order) {
        order$$0 = order;
    }

    /**
     * A known identity returns the earlier Order, and a still-reserved one signals a loop and
     * throws ParcelerRuntimeException.
     */
    public static Order read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Order) identityMap.get(identity);
        }
        // The order goes into a reserved slot before its address and status are read, and it is
        // filed under the read identity only once all fields are set.
        int key = identityMap.reserve();
        Order order = new Order();
        identityMap.put(key, order);
        order.setAddress(Address$Results$$Parcelable.read(parcel, identityMap));
        order.setTotal_received_points(parcel.readInt());
        order.setCreated_at(parcel.readString());
        order.setDescription(parcel.readString());
        order.setId(parcel.readInt());
        order.setTracking_code(parcel.readString());
        order.setStatus(Status$$Parcelable.read(parcel, identityMap));
        identityMap.put(identity, order);
        return order;
    }

    /**
     * getKey gives -1 for an order not yet in this collection, and then a new identity and all
     * fields are written; otherwise only the existing identity goes out, so an order written twice
     * costs one int the second time.
     */
    public static void write(Order order, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(order);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(order));
            Address$Results$$Parcelable.write(order.getAddress(), parcel, flags, identityMap);
            parcel.writeInt(order.getTotal_received_points());
            parcel.writeString(order.getCreated_at());
            parcel.writeString(order.getDescription());
            parcel.writeInt(order.getId());
            parcel.writeString(order.getTracking_code());
            Status$$Parcelable.write(order.getStatus(), parcel, flags, identityMap);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Order getParcel() {
        return order$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(order$$0, parcel, flags, new IdentityCollection());
    }


}
