/*
 * Writes a Currency into an Android Parcel and reads it back, using an IdentityCollection to track
 * which instances are already in the parcel. The first time an instance is written, the output is
 * a new key followed by id and name. Writing it again outputs only its key. read consumes the same
 * sequence and returns the cached instance for a key it has already seen, so shared references
 * stay shared. write and read must agree exactly on field order.
 */
package co.brivedex.NiroGostaran.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for Currency, a leaf type with one int and one string.
 */
public class Currency$$Parcelable
    implements Parcelable, ParcelWrapper<Currency>
{
    /**
     * Android calls this to rebuild the wrapper. Each call starts a fresh IdentityCollection, so
     * keys never carry over between parcels.
     */
    public final static Creator<Currency$$Parcelable> CREATOR = new Creator<Currency$$Parcelable>() {


        @Override
        public Currency$$Parcelable createFromParcel(Parcel parcel) {
            return new Currency$$Parcelable(Currency$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Currency$$Parcelable[] newArray(int size) {
            return new Currency$$Parcelable[size];
        }

    };

    private Currency currency;

    public Currency$$Parcelable(Currency currency) {
        this.currency = currency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection for each top-level write, matching the fresh one that CREATOR
        // gives read.
        write(currency, parcel, flags, new IdentityCollection());
    }

    /**
     * id comes first, then name.
     */
    public static void write(Currency currency, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this instance has not yet been written into this parcel.
        int identity = identityMap.getKey(currency);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key that put assigns is written before the fields, so read can register the
            // object under it.
            parcel.writeInt(identityMap.put(currency));
            parcel.writeInt(currency.getId());
            parcel.writeString(currency.getName());
        }
    }

    @Override
    public Currency getParcel() {
        return currency;
    }

    /**
     * Reads a key first. A known key returns the stored object. An unknown key means id and name
     * follow, in that order.
     */
    public static Currency read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key marks an object whose read has started but not finished, so no
            // finished instance exists to return.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((Currency) identityMap.get(identity));
            }
        } else {
            // The slot is reserved and filled before the fields are read, so the object is
            // registered while it is being built.
            int reservation = identityMap.reserve();
            Currency currency = new Currency();
            identityMap.put(reservation, currency);
            currency.setId((int) parcel.readInt());
            currency.setName((String) parcel.readString());
            // Also stored under the writer's key, so later back-references in this parcel resolve
            // to this same instance.
            identityMap.put(identity, currency);
            return currency;
        }
    }

}
