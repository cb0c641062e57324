/*
 * Writes a SubCategory.Categories, a name and id pair, to a Parcel and rebuilds it. It runs on its
 * own through CREATOR and as the innermost step of the Posts writer and reader. In the second case
 * it shares their IdentityCollection, so a Categories object listed under several posts is written
 * once and read back as one instance. The record is an identity number, then name, then id, and
 * read takes them in that order.
 */
package co.brivedex.NiroGostaran.model.Learn;

import android.os.Parcel;
import android.os.Parcelable;

import co.brivedex.NiroGostaran.model.Learn.SubCategory.Categories;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SubCategory$Categories$$Parcelable
    implements Parcelable, ParcelWrapper<Categories> {
  private Categories categories$$0;

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<SubCategory$Categories$$Parcelable> CREATOR = new Parcelable.Creator<SubCategory$Categories$$Parcelable>() {
    @Override
    public SubCategory$Categories$$Parcelable createFromParcel(Parcel parcel) {
      return new SubCategory$Categories$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SubCategory$Categories$$Parcelable[] newArray(int size) {
      return new SubCategory$Categories$$Parcelable[size];
    }
  };

  public SubCategory$Categories$$Parcelable(Categories parcel) {
    this.categories$$0 = parcel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(categories$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(Categories parcel, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    // -1 means this object has not been written in this parcel yet; otherwise only its identity
    // goes out.
    int identity = identityMap$$0.getKey(parcel);
    if (identity != -1) {
      parcel$$0.writeInt(identity);
    } else {
      // The identity from put is written first, then name and id, matching the order in read.
      parcel$$0.writeInt(identityMap$$0.put(parcel));
      parcel$$0.writeString(parcel.getName());
      parcel$$0.writeInt(parcel.getId());
    }
  }

  public static Categories read(Parcel parcel$$0, IdentityCollection identityMap$$0) {
    int identity = parcel$$0.readInt();
    // A known identity returns the instance already rebuilt, so two posts sharing one category
    // share it again after reading.
    if (identityMap$$0.containsKey(identity)) {
      if (identityMap$$0.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Categories) identityMap$$0.get(identity);
    }
    // The empty instance is put in a reserved slot before its fields are read.
    int reservation = identityMap$$0.reserve();
    co.brivedex.NiroGostaran.model.Learn.SubCategory.Categories categories$$1;
        categories$$1 = new Categories();
    identityMap$$0.put(reservation, categories$$1);
    // Name is read before id because write put them in that order; swapping either side would
    // misread the parcel.
    categories$$1.setName(parcel$$0.readString());
    categories$$1.setId(parcel$$0.readInt());
    identityMap$$0.put(identity, categories$$1);
    return categories$$1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Categories getParcel() {
    return categories$$0;
  }
}
