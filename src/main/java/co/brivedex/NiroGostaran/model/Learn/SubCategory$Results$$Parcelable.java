/*
 * Writes a SubCategory.Results, which holds only a list of posts, to a Parcel and rebuilds it. The
 * record is an identity number, then a count and that many post records written by
 * SubCategory$Posts$$Parcelable. SubCategory's reader and writer call this class with their
 * IdentityCollection, so identities stay shared from the response down to each category. read must
 * mirror write's order exactly.
 */
package co.brivedex.NiroGostaran.model.Learn;

import android.os.Parcel;
import android.os.Parcelable;

import co.brivedex.NiroGostaran.model.Learn.SubCategory.Posts;
import co.brivedex.NiroGostaran.model.Learn.SubCategory.Results;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SubCategory$Results$$Parcelable
    implements Parcelable, ParcelWrapper<Results> {
  private Results results$$0;

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<SubCategory$Results$$Parcelable> CREATOR = new Parcelable.Creator<SubCategory$Results$$Parcelable>() {
    @Override
    public SubCategory$Results$$Parcelable createFromParcel(Parcel parcel) {
      return new SubCategory$Results$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SubCategory$Results$$Parcelable[] newArray(int size) {
      return new SubCategory$Results$$Parcelable[size];
    }
  };

  public SubCategory$Results$$Parcelable(Results parcel) {
    this.results$$0 = parcel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(results$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(Results parcel, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    // -1 marks a Results not yet written; a known one is written as its identity number only.
    int identity = identityMap$$0.getKey(parcel);
    if (identity != -1) {
      parcel$$0.writeInt(identity);
    } else {
      parcel$$0.writeInt(identityMap$$0.put(parcel));
      // A null posts list is encoded as -1; otherwise the size is followed by each post's record,
      // so three posts write 3 and then three records.
      List<Posts> posts$$3 = parcel.getPosts();
      if (posts$$3 == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(posts$$3.size());
        for (Posts posts$$4 : posts$$3) {
          co.brivedex.NiroGostaran.model.Learn.SubCategory$Posts$$Parcelable.write(posts$$4, parcel$$0, flags, identityMap$$0);
        }
      }
    }
  }

  public static Results read(Parcel parcel$$0, IdentityCollection identityMap$$0) {
    int identity = parcel$$0.readInt();
    // A known identity returns the Results already rebuilt from this parcel.
    if (identityMap$$0.containsKey(identity)) {
      if (identityMap$$0.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Results) identityMap$$0.get(identity);
    }
    // The empty Results sits in a reserved slot while its posts are read.
    int reservation = identityMap$$0.reserve();
    co.brivedex.NiroGostaran.model.Learn.SubCategory.Results results$$1 = new co.brivedex.NiroGostaran.model.Learn.SubCategory.Results();
    identityMap$$0.put(reservation, results$$1);
    List<Posts> posts$$1;
    // A negative count gives a null list and 0 an empty one, so null survives the round trip.
    int int1 = parcel$$0.readInt();
    if (int1 < 0) {
      posts$$1 = null;
    } else {
      posts$$1 = new ArrayList<Posts>(int1);
      for (int int2 = 0; int2 < int1; int2++) {
        posts$$1.add(co.brivedex.NiroGostaran.model.Learn.SubCategory$Posts$$Parcelable.read(parcel$$0, identityMap$$0));
      }
    }
    results$$1.setPosts(posts$$1);
    // Registered under the identity read first, which any later reference to this Results uses.
    identityMap$$0.put(identity, results$$1);
    return results$$1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Results getParcel() {
    return results$$0;
  }
}
