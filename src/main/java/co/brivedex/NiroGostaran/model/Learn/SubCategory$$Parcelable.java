/*
 * Writes a SubCategory to an Android Parcel and rebuilds it through Parceler's identity tracking.
 * writeToParcel and createFromParcel each start a new IdentityCollection and call the static write
 * and read. These pass that same collection to SubCategory$Results$$Parcelable, so an object
 * reached twice in the tree is written once and read back as one instance. read consumes values in
 * exactly the order write produces them: identity, results, developer message, success, user
 * message.
 */
package co.brivedex.NiroGostaran.model.Learn;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SubCategory$$Parcelable
    implements Parcelable, ParcelWrapper<SubCategory> {
  private SubCategory subCategory$$0;

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<SubCategory$$Parcelable> CREATOR = new Parcelable.Creator<SubCategory$$Parcelable>() {
    @Override
    public SubCategory$$Parcelable createFromParcel(Parcel parcel) {
      return new SubCategory$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SubCategory$$Parcelable[] newArray(int size) {
      return new SubCategory$$Parcelable[size];
    }
  };

  public SubCategory$$Parcelable(SubCategory parcel) {
    this.subCategory$$0 = parcel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(subCategory$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(SubCategory parcel, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an object not yet written; a known object is written as its identity
    // number alone.
    int identity = identityMap$$0.getKey(parcel);
    if (identity != -1) {
      parcel$$0.writeInt(identity);
    } else {
      // put assigns the new identity, which precedes the fields so the reader can register the
      // object before reading them.
      parcel$$0.writeInt(identityMap$$0.put(parcel));
      co.brivedex.NiroGostaran.model.Learn.SubCategory$Results$$Parcelable.write(parcel.getResults(), parcel$$0, flags, identityMap$$0);
      parcel$$0.writeString(parcel.getDeveloper_message());
      parcel$$0.writeInt(parcel.getSuccess());
      parcel$$0.writeString(parcel.getUser_message());
    }
  }

  public static SubCategory read(Parcel parcel$$0, IdentityCollection identityMap$$0) {
    int identity = parcel$$0.readInt();
    // An identity already in the collection means the object was rebuilt earlier in this parcel,
    // so the same instance is returned.
    if (identityMap$$0.containsKey(identity)) {
      if (identityMap$$0.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SubCategory) identityMap$$0.get(identity);
    }
    // The empty instance is placed in a reserved slot before nested reads, so a nested record
    // pointing back to it can resolve to this object.
    int reservation = identityMap$$0.reserve();
    co.brivedex.NiroGostaran.model.Learn.SubCategory subCategory$$1;
    subCategory$$1 = new co.brivedex.NiroGostaran.model.Learn.SubCategory();
    identityMap$$0.put(reservation, subCategory$$1);
    subCategory$$1.setResults(co.brivedex.NiroGostaran.model.Learn.SubCategory$Results$$Parcelable.read(parcel$$0, identityMap$$0));
    subCategory$$1.setDeveloper_message(parcel$$0.readString());
    subCategory$$1.setSuccess(parcel$$0.readInt());
    subCategory$$1.setUser_message(parcel$$0.readString());
    // Registered under the identity read from the parcel, which later references in the stream
    // use.
    identityMap$$0.put(identity, subCategory$$1);
    return subCategory$$1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public SubCategory getParcel() {
    return subCategory$$0;
  }
}
