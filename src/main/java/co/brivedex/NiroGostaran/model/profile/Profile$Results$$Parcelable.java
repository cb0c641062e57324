/*
 * Moves a Profile.Results, the person record plus the avatar text, through an Android Parcel. The
 * nested person goes to the Person wrapper with the same IdentityCollection, so the whole Profile
 * tree shares one numbering. The CREATOR and writeToParcel start a fresh collection when a Results
 * is parcelled on its own.
 */
package co.brivedex.NiroGostaran.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for Profile.Results: identity, person, avatar.
 */
public class Profile$Results$$Parcelable implements Parcelable, ParcelWrapper<Profile.Results> {
    private Profile.Results results$$0;
    public static final Parcelable.Creator<Profile$Results$$Parcelable> CREATOR = new Parcelable.Creator<Profile$Results$$Parcelable>() {
        public Profile$Results$$Parcelable createFromParcel(Parcel parcel) {
            return new Profile$Results$$Parcelable(Profile$Results$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Profile$Results$$Parcelable[] newArray(int size) {
            return new Profile$Results$$Parcelable[size];
        }
    };

    public Profile$Results$$Parcelable(Profile.Results results$$2) {
        results$$0 = results$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(results$$0, parcel, flags, new IdentityCollection());
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public Profile.Results getParcel() {
        return results$$0;
    }

    public static void write(Profile.Results results, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 means this results object is new to the parcel. Any other number is written alone,
        // and neither the person nor the avatar is repeated.
        int identity = identityCollection.getKey(results);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(results));
        // The person goes out before the avatar, and read takes them in that same order.
        Profile$Person$$Parcelable.write(results.getPerson(), parcel, flags, identityCollection);
        parcel.writeString(results.getAvatar());
    }

    public static Profile.Results read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // When the number was seen before, the earlier object is reused, so two holders of one
        // Results still share a single instance after reading.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Profile.Results) identityCollection.get(identity);
        }
        int identity2 = identityCollection.reserve();
        Profile.Results results = new Profile.Results();
        identityCollection.put(identity2, results);
        // The person is rebuilt first, while this object sits under a reserved key. The key read
        // from the parcel is bound after the avatar is set.
        results.setPerson(Profile$Person$$Parcelable.read(parcel, identityCollection));
        results.setAvatar(parcel.readString());
        identityCollection.put(identity, results);
        return results;
    }
}
