/*
 * Lets an OrderCreate response travel inside an Android Parcel by flattening it into ints and
 * strings and rebuilding it on the other side. writeToParcel and CREATOR each start a new
 * IdentityCollection and pass it to the static write and read methods. Those methods pass the same
 * map down to the Results wrapper, so an object reached twice is stored once. read must take
 * values in exactly the order write puts them out: identity key, results, developer message,
 * success value, user message.
 */
package co.brivedex.NiroGostaran.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderCreate$$Parcelable
    implements Parcelable, ParcelWrapper<OrderCreate>
{

    /**
     * Android finds this field by name to rebuild the wrapper. Each createFromParcel call makes
     * its own identity map, so keys from one parcel never mix with keys from another.
     */
    public final static Creator<OrderCreate$$Parcelable> CREATOR = new Creator<OrderCreate$$Parcelable>() {


        @Override
        public OrderCreate$$Parcelable createFromParcel(Parcel parcel) {
            return new OrderCreate$$Parcelable(OrderCreate$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public OrderCreate$$Parcelable[] newArray(int size) {
            return new OrderCreate$$Parcelable[size] ;
        }

    };

    private OrderCreate orderCreate;

    public OrderCreate$$Parcelable(OrderCreate orderCreate) {
        this.orderCreate = orderCreate;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
            write(orderCreate, parcel, flags, new IdentityCollection());
    }

    /**
     * A key other than -1 means this instance was already written in this pass, so only its key is
     * written. Otherwise put assigns a new key, and that key is written ahead of the fields so
     * read can tell the two cases apart.
     */
    public static void write(OrderCreate orderCreate, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(orderCreate);
        if (identity != -1) {
            parcel.writeInt(identity)  ;
        } else {
            parcel.writeInt(identityMap.put(orderCreate))  ;
            OrderCreate$Results$$Parcelable.write(orderCreate.getResults(), parcel, flags, identityMap);
            parcel.writeString(orderCreate.getDeveloper_message())  ;
            // getSuccess and both message getters are not declared in OrderCreate, so they are
            // inherited from BaseResponse.
            parcel.writeInt(orderCreate.getSuccess())  ;
            parcel.writeString(orderCreate.getUser_message())  ;
        }
    }

    @Override
    public OrderCreate getParcel() {
        return orderCreate;
    }

    public static OrderCreate read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else  {
                return ((OrderCreate) identityMap.get(identity));
            }
        } else {
            int reservation = identityMap.reserve();
            // The empty instance is stored under a reserved key before any nested value is read.
            // Only after every field is set is it stored under the key read from the parcel, so
            // later references to that key get the finished object.
            OrderCreate orderCreate = new OrderCreate()  ;
            identityMap.put(reservation, orderCreate);
            orderCreate.setResults((OrderCreate.Results)OrderCreate$Results$$Parcelable.read(parcel, identityMap));
            orderCreate.setDeveloper_message((String) parcel.readString())  ;
            orderCreate.setSuccess((int) parcel.readInt())  ;
            orderCreate.setUser_message((String) parcel.readString())  ;
            identityMap.put(identity, orderCreate);
            return orderCreate;
        }
    }

}
