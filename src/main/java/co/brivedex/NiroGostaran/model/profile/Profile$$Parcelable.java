/*
 * Moves a Profile through an Android Parcel, using Parceler's IdentityCollection to track objects
 * already handled. An object met a second time is written only as its number. The CREATOR and
 * writeToParcel each start a fresh collection. The static write and read pass theirs on to the
 * Results wrapper, so nested objects share one numbering. read must consume values in exactly the
 * order write produced them, or every later field shifts.
 */
package co.brivedex.NiroGostaran.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for Profile: identity, results, developer message, success, user message.
 */
public class Profile$$Parcelable
        implements Parcelable, ParcelWrapper<Profile> {
    private Profile profile$$0;
    public static final Parcelable.Creator<Profile$$Parcelable> CREATOR = new Parcelable.Creator<Profile$$Parcelable>() {
        public Profile$$Parcelable createFromParcel(Parcel parcel) {
            return new Profile$$Parcelable(Profile$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Profile$$Parcelable[] newArray(int size) {
            return new Profile$$Parcelable[size];
        }
    };

    public Profile$$Parcelable(Profile profile$$2) {
        profile$$0 = profile$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(profile$$0, parcel, flags, new IdentityCollection());
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public Profile getParcel() {
        return profile$$0;
    }

    public static void write(Profile profile, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for an object not yet in this parcel. Any other value means it was
        // written earlier, so only its number goes out.
        int identity = identityCollection.getKey(profile);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put registers the profile and returns its new number. That number precedes the fields so
        // read can tie the rebuilt object back to it.
        parcel.writeInt(identityCollection.put(profile));
        Profile$Results$$Parcelable.write(profile.getResults(), parcel, flags, identityCollection);
        parcel.writeString(profile.getDeveloper_message());
        parcel.writeInt(profile.getSuccess());
        parcel.writeString(profile.getUser_message());
    }

    public static Profile read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known number points either to a finished object, which is returned as is, or to one
        // still being built. The second case is a reference cycle, and reading stops with
        // ParcelerRuntimeException.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Profile) identityCollection.get(identity);
        }
        // The empty profile is registered under a freshly reserved key before the nested results
        // are read. The key taken from the parcel is bound only at the end, once every field is
        // set.
        int identity2 = identityCollection.reserve();
        Profile profile = new Profile();
        identityCollection.put(identity2, profile);
        profile.setResults(Profile$Results$$Parcelable.read(parcel, identityCollection));
        profile.setDeveloper_message(parcel.readString());
        profile.setSuccess(parcel.readInt());
        profile.setUser_message(parcel.readString());
        identityCollection.put(identity, profile);
        return profile;
    }
}
