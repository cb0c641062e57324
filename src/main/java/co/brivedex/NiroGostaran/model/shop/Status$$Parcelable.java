/*
 * Serializes a Status into an Android Parcel and back, preserving shared instances through an
 * IdentityCollection. On first sight, write records the object, outputs its new key, then id and
 * title. A repeat outputs just the key. read reverses this: new keys are followed by fields and
 * build a Status, and known keys return the stored one. The two methods must change together, or
 * reads fall out of step with the bytes.
 */
package co.brivedex.NiroGostaran.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for Status, a leaf type with one int and one string.
 */
public class Status$$Parcelable
    implements Parcelable, ParcelWrapper<Status>
{
    /**
     * Rebuilds the wrapper from a Parcel with a new IdentityCollection, so no keys are shared
     * across parcels.
     */
    public final static Creator<Status$$Parcelable> CREATOR = new Creator<Status$$Parcelable>() {


        @Override
        public Status$$Parcelable createFromParcel(Parcel parcel) {
            return new Status$$Parcelable(Status$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Status$$Parcelable[] newArray(int size) {
            return new Status$$Parcelable[size];
        }

    };

    private Status status;

    public Status$$Parcelable(Status status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection for each top-level write, so the first object written gets a
        // fresh key.
        write(status, parcel, flags, new IdentityCollection());
    }

    /**
     * id comes first, then title.
     */
    public static void write(Status status, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 signals this Status has not been written in this parcel yet.
        int identity = identityMap.getKey(status);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The assigned key precedes the fields so read can tie them to one object.
            parcel.writeInt(identityMap.put(status));
            parcel.writeInt(status.getId());
            parcel.writeString(status.getTitle());
        }
    }

    @Override
    public Status getParcel() {
        return status;
    }

    /**
     * Reads back in write's order: key, then id and title only for a key not seen before.
     */
    public static Status read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // Reserved means this key's Status is still being read, so no finished instance
            // exists.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((Status) identityMap.get(identity));
            }
        } else {
            // The reservation registers the new Status before its fields are set, the same order
            // used for every object read.
            int reservation = identityMap.reserve();
            Status status = new Status();
            identityMap.put(reservation, status);
            status.setId((int) parcel.readInt());
            status.setTitle((String) parcel.readString());
            // Stored under the writer's key so later references to it return this instance.
            identityMap.put(identity, status);
            return status;
        }
    }

}
