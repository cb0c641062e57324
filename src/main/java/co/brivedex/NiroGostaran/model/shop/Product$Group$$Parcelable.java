/*
 * Moves a Product.Group, whose only state is a name string, through a Parcel and back. CREATOR and
 * writeToParcel handle a Group on its own with a new IdentityCollection. Product's reader and
 * writer call the static read and write with their shared collection, so one Group referenced
 * twice in a stream is rebuilt as one object.
 */
package co.brivedex.NiroGostaran.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({ "unchecked" })
public class Product$Group$$Parcelable
    implements Parcelable, ParcelWrapper<Product.Group>
{

    // The Group this wrapper carries, returned unchanged by getParcel.
    private Product.Group group$$0;

    public final static Parcelable.Creator<Product$Group$$Parcelable> CREATOR = new Creator<Product$Group$$Parcelable>() {


        @Override
        public Product$Group$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Product$Group$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public Product$Group$$Parcelable[] newArray(int size) {
            return new Product$Group$$Parcelable[size] ;
        }

    }
    ;

    public Product$Group$$Parcelable(Product.Group group$$2) {
        group$$0 = group$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write gets its own IdentityCollection, so keys never carry over between
        // parcels.
        write(group$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Product.Group group$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(group$$1);
        // -1 marks a Group not yet written in this pass; otherwise the earlier key alone stands in
        // for it.
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            identity$$1 = identityMap$$1 .put(group$$1);
            parcel$$1 .writeInt(identity$$1);
            // The name is the only payload, and read takes it back with one readString in the same
            // position.
            parcel$$1 .writeString(group$$1 .getName());
        }
    }

    @Override
    public Product.Group getParcel() {
        return group$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Product.Group read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$3 .readInt();
        if (identityMap$$2 .containsKey(identity$$2)) {
            // Reaching a key that is reserved but not finished means a cycle, and reading stops
            // with ParcelerRuntimeException.
            if (identityMap$$2 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Product.Group) identityMap$$2 .get(identity$$2);
            }
        } else {
            // The slot is reserved and filled before the name is read, following the same pattern
            // as the other readers.
            int pId$$2 = identityMap$$2 .reserve();
            Product.Group group$$2 = new Product.Group();
            identityMap$$2 .put(pId$$2, group$$2);
            group$$2 .setName(parcel$$3 .readString());
            // Mapping the stream's key to the object lets a repeated key later in this parcel
            // return this same Group.
            identityMap$$2 .put(identity$$2, group$$2);
            return group$$2;
        }
    }

}
