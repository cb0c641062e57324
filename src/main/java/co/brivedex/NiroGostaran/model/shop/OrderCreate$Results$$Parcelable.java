/*
 * Flattens OrderCreate.Results into a Parcel and rebuilds it, handing each nested object to that
 * type's own wrapper in a fixed order: market, factor details, the order detail list, then the
 * order. The IdentityCollection passed in goes through every nested call, so an object reached by
 * more than one path is written in full once and after that only by key. The list is written as a
 * length followed by its entries, with -1 standing for null, so read can tell a missing list from
 * an empty one.
 */
package co.brivedex.NiroGostaran.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class OrderCreate$Results$$Parcelable
    implements Parcelable, ParcelWrapper<OrderCreate.Results>
{
    public final static Creator<OrderCreate$Results$$Parcelable> CREATOR = new Creator<OrderCreate$Results$$Parcelable>() {


        @Override
        public OrderCreate$Results$$Parcelable createFromParcel(Parcel parcel) {
            return new OrderCreate$Results$$Parcelable(OrderCreate$Results$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public OrderCreate$Results$$Parcelable[] newArray(int size) {
            return new OrderCreate$Results$$Parcelable[size] ;
        }

    };

    private OrderCreate.Results results;

    public OrderCreate$Results$$Parcelable(OrderCreate.Results results) {
        this.results = results;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
            write(results, parcel, flags, new IdentityCollection());
    }

    /**
     * Sharing reaches across the whole tree. If the same Product object appears in two order
     * details, the second OrderDetail write puts out only the Product's key, and read gives both
     * details one Product instance.
     */
    public static void write(OrderCreate.Results results, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(results);
        if (identity != -1) {
            parcel.writeInt(identity)  ;
        } else {
            parcel.writeInt(identityMap.put(results))  ;
            Market$$Parcelable.write(results.getMarket(), parcel, flags, identityMap);
            OrderCreate$Factor_details$$Parcelable.write(results.getFactor_details(), parcel, flags, identityMap);
            // a null list is written as length -1
            if(results.getOrder_details() == null) {
                parcel.writeInt(-1)  ;
            } else {
                // Example: a list of two details writes 2 and then each OrderDetail in turn. An
                // empty list writes 0 and reads back as an empty ArrayList, not null.
                parcel.writeInt(results.getOrder_details().size())  ;
                for (OrderDetail orderDetail : results.getOrder_details()) {
                    OrderDetail$$Parcelable.write(orderDetail, parcel, flags, identityMap);
                }
            }
            Order$$Parcelable.write(results.getOrder(), parcel, flags, identityMap);
        }
    }

    @Override
    public OrderCreate.Results getParcel() {
        return results;
    }

    public static OrderCreate.Results read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else  {
                return ((OrderCreate.Results) identityMap.get(identity));
            }
        } else {
            int reservation = identityMap.reserve();
            OrderCreate.Results results = new OrderCreate.Results()  ;
            identityMap.put(reservation, results);
            results.setMarket((Market)Market$$Parcelable.read(parcel, identityMap));
            results.setFactor_details((co.brivedex.NiroGostaran.model.shop.OrderCreate.Factor_details)OrderCreate$Factor_details$$Parcelable.read(parcel, identityMap));
            int length = parcel.readInt();
            List<OrderDetail> list;
            // Any negative length gives null, not just the -1 that write uses.
            if(length < 0) 
            {
                list = null  ;
            } else 
            {
                // The capacity comes from the length written ahead of the list. read then takes
                // exactly that many OrderDetail records before going on to the order.
                list = new ArrayList<OrderDetail >(length)  ;
                for (int i = 0; i < length; i++)
                {
                    list.add((OrderDetail)OrderDetail$$Parcelable.read(parcel, identityMap))  ;
                }
            }
            results.setOrder_details(list);
            // The order is read last because write puts it out after the list. Adding a field here
            // means adding it at the same position in write.
            results.setOrder((Order)Order$$Parcelable.read(parcel, identityMap));
            identityMap.put(identity, results);
            return results;
        }
    }

}
