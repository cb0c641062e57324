/*
 * Moves a Market through an Android Parcel, keeping instance identity with an IdentityCollection.
 * write emits a key, and emits id and title only the first time an instance appears. Later
 * appearances emit the key alone. read follows the same sequence and returns the already-built
 * Market for a repeated key, so one object written twice comes back as one object. Any change to
 * the field order in write must be made in read too.
 */
package co.brivedex.NiroGostaran.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for Market, a leaf type with one int and one string.
 */
public class Market$$Parcelable
    implements Parcelable, ParcelWrapper<Market>
{
    /**
     * Used by Android to recreate the wrapper. The IdentityCollection is new for each parcel read.
     */
    public final static Creator<Market$$Parcelable> CREATOR = new Creator<Market$$Parcelable>() {


        @Override
        public Market$$Parcelable createFromParcel(Parcel parcel) {
            return new Market$$Parcelable(Market$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Market$$Parcelable[] newArray(int size) {
            return new Market$$Parcelable[size];
        }

    };

    private Market market;

    public Market$$Parcelable(Market market) {
        this.market = market;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection each time, so keys start over for every parcel.
        write(market, parcel, flags, new IdentityCollection());
    }

    /**
     * id comes first, then title.
     */
    public static void write(Market market, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet written in this parcel.
        int identity = identityMap.getKey(market);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new key goes out ahead of the fields so the reader can map it to the object it
            // builds.
            parcel.writeInt(identityMap.put(market));
            parcel.writeInt(market.getId());
            parcel.writeString(market.getTitle());
        }
    }

    @Override
    public Market getParcel() {
        return market;
    }

    /**
     * Must consume exactly what write produced: a key, then an int and a string only when the key
     * is new.
     */
    public static Market read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key belongs to a Market still under construction, so there is no complete
            // object to hand back.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((Market) identityMap.get(identity));
            }
        } else {
            // Registering the empty Market before filling it follows the same reserve-then-fill
            // order for every object read.
            int reservation = identityMap.reserve();
            Market market = new Market();
            identityMap.put(reservation, market);
            market.setId((int) parcel.readInt());
            market.setTitle((String) parcel.readString());
            // Mapped under the writer's key so repeated keys later in the parcel return this same
            // Market.
            identityMap.put(identity, market);
            return market;
        }
    }

}
