/*
 * Writes a SubCategory.Posts, with its list of categories, to a Parcel and rebuilds it. The record
 * is an identity number, then the categories list, then id, publication string, title, index image
 * and HTML content. Each category goes through SubCategory$Categories$$Parcelable with the same
 * IdentityCollection. Results' reader and writer call this class for each post, so the whole post
 * tree shares one identity map.
 */
package co.brivedex.NiroGostaran.model.Learn;

import android.os.Parcel;
import android.os.Parcelable;

import co.brivedex.NiroGostaran.model.Learn.SubCategory.Categories;
import co.brivedex.NiroGostaran.model.Learn.SubCategory.Posts;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SubCategory$Posts$$Parcelable
    implements Parcelable, ParcelWrapper<Posts> {
  private Posts posts$$0;

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<SubCategory$Posts$$Parcelable> CREATOR = new Parcelable.Creator<SubCategory$Posts$$Parcelable>() {
    @Override
    public SubCategory$Posts$$Parcelable createFromParcel(Parcel parcel) {
      return new SubCategory$Posts$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SubCategory$Posts$$Parcelable[] newArray(int size) {
      return new SubCategory$Posts$$Parcelable[size];
    }
  };

  public SubCategory$Posts$$Parcelable(Posts parcel) {
    this.posts$$0 = parcel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(posts$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(Posts parcel, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    // An already written post is sent as its identity alone; the reader returns the matching
    // instance.
    int identity = identityMap$$0.getKey(parcel);
    if (identity != -1) {
      parcel$$0.writeInt(identity);
    } else {
      parcel$$0.writeInt(identityMap$$0.put(parcel));
      // A null list is written as -1; otherwise the size comes first and then that many category
      // records. For example, two categories write 2, then two records, and the second may be only
      // an identity if that category was already written.
      List<Categories> categories$$3 = parcel.getCategories();
      if (categories$$3 == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(categories$$3.size());
        for (Categories categories$$4 : categories$$3) {
          co.brivedex.NiroGostaran.model.Learn.SubCategory$Categories$$Parcelable.write(categories$$4, parcel$$0, flags, identityMap$$0);
        }
      }
      // Scalar fields follow the list in a fixed order that read must repeat exactly.
      parcel$$0.writeInt(parcel.getId());
      parcel$$0.writeString(parcel.getPublished_at());
      parcel$$0.writeString(parcel.getTitle());
      parcel$$0.writeString(parcel.getIndex_image());
      parcel$$0.writeString(parcel.getContent_html());
    }
  }

  public static Posts read(Parcel parcel$$0, IdentityCollection identityMap$$0) {
    int identity = parcel$$0.readInt();
    if (identityMap$$0.containsKey(identity)) {
      if (identityMap$$0.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Posts) identityMap$$0.get(identity);
    }
    // The empty post is placed in a reserved slot before any nested category is read.
    int reservation = identityMap$$0.reserve();
    co.brivedex.NiroGostaran.model.Learn.SubCategory.Posts posts$$1;
        posts$$1 = new Posts();

    identityMap$$0.put(reservation, posts$$1);
    List<Categories> categories$$1;
    // A negative count restores null, so null and empty stay distinct: -1 gives null, 0 gives an
    // empty ArrayList.
    int int1 = parcel$$0.readInt();
    if (int1 < 0) {
      categories$$1 = null;
    } else {
      // The list is sized to the count read, then filled by reading that many category records in
      // order.
      categories$$1 = new ArrayList<Categories>(int1);
      for (int int2 = 0; int2 < int1; int2++) {
        categories$$1.add(co.brivedex.NiroGostaran.model.Learn.SubCategory$Categories$$Parcelable.read(parcel$$0, identityMap$$0));
      }
    }
    posts$$1.setCategories(categories$$1);
    // Read in the order write used: id, publication string, title, index image, HTML content.
    posts$$1.setId(parcel$$0.readInt());
    posts$$1.setPublished_at(parcel$$0.readString());
    posts$$1.setTitle(parcel$$0.readString());
    posts$$1.setIndex_image(parcel$$0.readString());
    posts$$1.setContent_html(parcel$$0.readString());
    // Registered under the parcel's identity, so later references to this post return this
    // instance.
    identityMap$$0.put(identity, posts$$1);
    return posts$$1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Posts getParcel() {
    return posts$$0;
  }
}
