/*
 * Moves a Product.Amperage, which holds only a title string, through a Parcel and rebuilds it. It
 * can travel alone through writeToParcel and CREATOR, or nested inside a Product through the
 * static write and read, which share the caller's IdentityCollection. Each instance is written as
 * an int key, followed by its title only the first time it is seen.
 */
package co.brivedex.NiroGostaran.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({ "unchecked" })
public class Product$Amperage$$Parcelable
    implements Parcelable, ParcelWrapper<Product.Amperage>
{

    // The wrapped Amperage that getParcel returns and writeToParcel flattens.
    private Product.Amperage amperage$$0;

    public final static Parcelable.Creator<Product$Amperage$$Parcelable> CREATOR = new Creator<Product$Amperage$$Parcelable>() {


        @Override
        public Product$Amperage$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Product$Amperage$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public Product$Amperage$$Parcelable[] newArray(int size) {
            return new Product$Amperage$$Parcelable[size] ;
        }

    }
    ;

    public Product$Amperage$$Parcelable(Product.Amperage amperage$$2) {
        amperage$$0 = amperage$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Standalone use starts a fresh collection, so keys deduplicate only within this one
        // write.
        write(amperage$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Product.Amperage amperage$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(amperage$$1);
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            // put records the instance and returns its new key, which is written before the title
            // so that read meets it first.
            identity$$1 = identityMap$$1 .put(amperage$$1);
            parcel$$1 .writeInt(identity$$1);
            parcel$$1 .writeString(amperage$$1 .getTitle());
        }
    }

    @Override
    public Product.Amperage getParcel() {
        return amperage$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Product.Amperage read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
        // Reads the key the matching write put first; if the collection already holds that key, no
        // title follows it in the stream.
        int identity$$2 = parcel$$3 .readInt();
        if (identityMap$$2 .containsKey(identity$$2)) {
            // A reserved but unfinished key means the object refers back to itself mid-build,
            // which this reader cannot resolve.
            if (identityMap$$2 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Product.Amperage) identityMap$$2 .get(identity$$2);
            }
        } else {
            int pId$$2 = identityMap$$2 .reserve();
            Product.Amperage amperage$$2 = new Product.Amperage();
            // Registered under the reserved key before the title is read, the same sequence the
            // other readers use.
            identityMap$$2 .put(pId$$2, amperage$$2);
            amperage$$2 .setTitle(parcel$$3 .readString());
            // The final mapping uses the key from the stream, which is what a later repeat of this
            // Amperage will carry.
            identityMap$$2 .put(identity$$2, amperage$$2);
            return amperage$$2;
        }
    }

}
