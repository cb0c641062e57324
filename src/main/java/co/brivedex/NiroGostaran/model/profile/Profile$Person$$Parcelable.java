/*
 * Copies a Profile.Person to and from an Android Parcel: its name, contact and identity strings,
 * the gender option list, and the gender, province and city values. Each object is numbered in an
 * IdentityCollection so a repeated object is written as a back-reference. read builds a new Person
 * through its setters, taking values in the same order write emitted them.
 */
package co.brivedex.NiroGostaran.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for Profile.Person. The gender options are Parcelable themselves and follow their
 * count; -1 marks a null list.
 */
public class Profile$Person$$Parcelable implements Parcelable, ParcelWrapper<Profile.Person> {
    private Profile.Person person$$0;
    public static final Parcelable.Creator<Profile$Person$$Parcelable> CREATOR = new Parcelable.Creator<Profile$Person$$Parcelable>() {
        public Profile$Person$$Parcelable createFromParcel(Parcel parcel) {
            return new Profile$Person$$Parcelable(Profile$Person$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Profile$Person$$Parcelable[] newArray(int size) {
            return new Profile$Person$$Parcelable[size];
        }
    };

    public Profile$Person$$Parcelable(Profile.Person person$$2) {
        person$$0 = person$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(person$$0, parcel, flags, new IdentityCollection());
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public Profile.Person getParcel() {
        return person$$0;
    }

    public static void write(Profile.Person person, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 from getKey means this person is not yet in the parcel. Any other number is written
        // alone as a back-reference and the fields are skipped.
        int identity = identityCollection.getKey(person);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(person));
        parcel.writeString(person.getFull_name());
        parcel.writeString(person.getFirst_name());
        parcel.writeString(person.getLast_name());
        parcel.writeString(person.getMobile());
        parcel.writeString(person.getTel());
        parcel.writeString(person.getBirth_date());
        parcel.writeString(person.getEmail());
        parcel.writeString(person.getMy_reagent_code());
        parcel.writeString(person.getReagent_full_name());
        if (person.getGender_options() == null) {
            parcel.writeInt(-1);
        } else {
            // An empty list writes a count of 0 and reads back as an empty ArrayList, so it stays
            // distinct from null.
            parcel.writeInt(person.getGender_options().size());
            for (SelectableGroup selectableGroup : person.getGender_options()) {
                // writeParcelable stores each option's class name before its data, so every
                // SelectableGroup must itself be Parcelable.
                parcel.writeParcelable(selectableGroup, flags);
            }
        }
        // From here the order gender label, gender, province id and label, city id and label must
        // match the setters in read exactly. Two swapped values of the same type would go
        // unnoticed.
        parcel.writeString(person.getGender_label());
        parcel.writeInt(person.getGender());
        parcel.writeInt(person.getProvince_id());
        parcel.writeString(person.getProvince_label());
        parcel.writeInt(person.getCity_id());
        parcel.writeString(person.getCity_label());
    }

    public static Profile.Person read(Parcel parcel, IdentityCollection identityCollection) {
        ArrayList<SelectableGroup> readGenderOptions;
        int identity = parcel.readInt();
        // A number seen before returns the object already rebuilt, so shared references stay
        // shared. A number still reserved signals a cycle and reading stops with an exception.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Profile.Person) identityCollection.get(identity);
        }
        // The new person sits under a reserved key while its fields are read. The parcel's own key
        // is bound at the end.
        int identity2 = identityCollection.reserve();
        Profile.Person person = new Profile.Person();
        identityCollection.put(identity2, person);
        person.setFull_name(parcel.readString());
        person.setFirst_name(parcel.readString());
        person.setLast_name(parcel.readString());
        person.setMobile(parcel.readString());
        person.setTel(parcel.readString());
        person.setBirth_date(parcel.readString());
        person.setEmail(parcel.readString());
        person.setMy_reagent_code(parcel.readString());
        person.setReagent_full_name(parcel.readString());
        int size = parcel.readInt();
        // Any negative count, not only -1, restores a null list.
        if (size < 0) {
            readGenderOptions = null;
        } else {
            // The list is sized from the stored count, so it does not grow while filling.
            readGenderOptions = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                // This class's loader lets Android find the stored option class. The cast throws
                // if a different Parcelable type was written at this spot.
                readGenderOptions.add((SelectableGroup) parcel.readParcelable(Profile$Person$$Parcelable.class.getClassLoader()));
            }
        }
        person.setGender_options(readGenderOptions);
        person.setGender_label(parcel.readString());
        person.setGender(parcel.readInt());
        person.setProvince_id(parcel.readInt());
        person.setProvince_label(parcel.readString());
        person.setCity_id(parcel.readInt());
        person.setCity_label(parcel.readString());
        // Binding the parcel's key only after all setters have run means later back-references
        // always get a complete person.
        identityCollection.put(identity, person);
        return person;
    }
}
