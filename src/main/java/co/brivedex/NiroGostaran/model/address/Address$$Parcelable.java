/*
 * Turns an Address and its list of results into Parcel data and back, so an Address can travel in
 * Android Parcels. CREATOR and writeToParcel each start a single IdentityCollection and pass it
 * down through write or read into Address$Results$$Parcelable. Because of that, an object met
 * twice in one pass is written once and comes back as one shared instance.
 */
package co.brivedex.NiroGostaran.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Address$$Parcelable
        implements Parcelable, ParcelWrapper<Address> {
    private Address address$$0;
    public static final Parcelable.Creator<Address$$Parcelable> CREATOR = new Parcelable.Creator<Address$$Parcelable>() {
        public Address$$Parcelable createFromParcel(Parcel parcel) {
            return new Address$$Parcelable(Address$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Address$$Parcelable[] newArray(int size) {
            return new Address$$Parcelable[size];
        }
    };

    public Address$$Parcelable(Address address$$2) {
        address$$0 = address$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(address$$0, parcel, flags, new IdentityCollection());
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public Address getParcel() {
        return address$$0;
    }

    /**
     * Writes the fields in a fixed order that read must mirror: the identity key, the results
     * count (-1 for a null list), each result, and then the inherited developer message, success
     * value and user message. If the collection already holds this Address, only its existing key
     * is written. For example, the same Address reached twice gives its full data once and a bare
     * key the second time.
     */
    public static void write(Address address, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(address);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(address));
        if (address.getResults() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(address.getResults().size());
            for (Address.Results results : address.getResults()) {
                Address$Results$$Parcelable.write(results, parcel, flags, identityCollection);
            }
        }
        parcel.writeString(address.getDeveloper_message());
        parcel.writeInt(address.getSuccess());
        parcel.writeString(address.getUser_message());
    }

    /**
     * Reads back what write produced. A key that is already filled maps to the instance built
     * earlier. A key that is still only reserved means that object is mid-construction, so the
     * method throws instead of returning a half-built one. Otherwise a slot is reserved for the
     * new Address before its results are read, and the parcel key is bound to it only after every
     * field is set.
     */
    public static Address read(Parcel parcel, IdentityCollection identityCollection) {
        ArrayList<Address.Results> readresults;
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Address) identityCollection.get(identity);
        }
        int identity2 = identityCollection.reserve();
        Address address = new Address();
        identityCollection.put(identity2, address);
        int size = parcel.readInt();
        // A negative count restores null, so a null list and an empty one stay distinct: an empty
        // list was written as 0 and comes back as an empty ArrayList.
        if (size < 0) {
            readresults = null;
        } else {
            readresults = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                readresults.add(Address$Results$$Parcelable.read(parcel, identityCollection));
            }
        }
        address.setResults(readresults);
        address.setDeveloper_message(parcel.readString());
        address.setSuccess(parcel.readInt());
        address.setUser_message(parcel.readString());
        identityCollection.put(identity, address);
        return address;
    }
}
