/*
 * Parcels a single Address.Results entry field by field and rebuilds it, using the same
 * identity-key scheme as Address$$Parcelable. It runs either on its own through CREATOR and
 * writeToParcel with a fresh IdentityCollection, or nested inside an Address pass that shares one
 * collection. In the nested case, a result that appears twice in a list is written once and read
 * back as the same instance.
 */
package co.brivedex.NiroGostaran.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Address$Results$$Parcelable implements Parcelable, ParcelWrapper<Address.Results> {
    private Address.Results results$$0;
    public static final Parcelable.Creator<Address$Results$$Parcelable> CREATOR = new Parcelable.Creator<Address$Results$$Parcelable>() {
        public Address$Results$$Parcelable createFromParcel(Parcel parcel) {
            return new Address$Results$$Parcelable(Address$Results$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Address$Results$$Parcelable[] newArray(int size) {
            return new Address$Results$$Parcelable[size];
        }
    };

    public Address$Results$$Parcelable(Address.Results results$$2) {
        results$$0 = results$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(results$$0, parcel, flags, new IdentityCollection());
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public Address.Results getParcel() {
        return results$$0;
    }

    /**
     * After the identity key, the fourteen fields go out in this exact sequence of strings,
     * doubles and ints, and read consumes the same sequence. Adding, removing or reordering a
     * field here without the same change in read shifts every later value onto the wrong setter. A
     * result that was already seen writes only its key.
     */
    public static void write(Address.Results results, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(results);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(results));
        parcel.writeString(results.getAddress());
        parcel.writeString(results.getDistance());
        parcel.writeDouble(results.getLng());
        parcel.writeString(results.getCreated_at());
        parcel.writeString(results.getTitle());
        parcel.writeInt(results.getIs_default());
        parcel.writeString(results.getCity_label());
        parcel.writeString(results.getContact_number());
        parcel.writeInt(results.getDelivery_cost());
        parcel.writeInt(results.getId());
        parcel.writeString(results.getPostal_code());
        // The selection flag is stored as an int: 1 for true and 0 for false.
        parcel.writeInt(results.isSelected() ? 1 : 0);
        parcel.writeDouble(results.getLat());
        parcel.writeInt(results.getCity_id());
    }

    /**
     * Returns the earlier instance when the key is already filled, and throws when the key is only
     * reserved, since that object is still being built. A new entry is registered under a reserved
     * slot first, and under the parcel key only after its last field is read.
     */
    public static Address.Results read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Address.Results) identityCollection.get(identity);
        }
        int identity2 = identityCollection.reserve();
        Address.Results results = new Address.Results();
        identityCollection.put(identity2, results);
        results.setAddress(parcel.readString());
        results.setDistance(parcel.readString());
        results.setLng(parcel.readDouble());
        results.setCreated_at(parcel.readString());
        results.setTitle(parcel.readString());
        results.setIs_default(parcel.readInt());
        results.setCity_label(parcel.readString());
        results.setContact_number(parcel.readString());
        results.setDelivery_cost(parcel.readInt());
        results.setId(parcel.readInt());
        results.setPostal_code(parcel.readString());
        // Only exactly 1 counts as selected; any other int, including 0, reads as false.
        results.setSelected(parcel.readInt() == 1);
        results.setLat(parcel.readDouble());
        results.setCity_id(parcel.readInt());
        identityCollection.put(identity, results);
        return results;
    }
}
