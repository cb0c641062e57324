/*
 * Carries a Basket across an Android Parcel through static read and write methods that must visit
 * the same fields in the same order: an identity number, the nested results record, the developer
 * message, the success code and the user message. Both methods share an IdentityCollection, so an
 * instance already seen travels as just its identity number. CREATOR and writeToParcel each start
 * a fresh collection, while other wrappers call the static methods to reuse one collection across
 * a whole graph.
 */
package co.brivedex.NiroGostaran.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for Basket.
 */
public class Basket$$Parcelable
        implements Parcelable, ParcelWrapper<Basket> {
    /**
     * The platform uses this to rebuild the wrapper, and each call decodes with its own empty
     * IdentityCollection.
     */
    public static final Parcelable.Creator<Basket$$Parcelable> CREATOR
            = new Parcelable.Creator<Basket$$Parcelable>() {
        @Override
        public Basket$$Parcelable createFromParcel(Parcel parcel) {
            return new Basket$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Basket$$Parcelable[] newArray(int size) {
            return new Basket$$Parcelable[size];
        }
    };
    private Basket basket$$0;

    public Basket$$Parcelable(Basket basket) {
        basket$$0 = basket;
    }

    public static Basket read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A repeated identity returns the instance built earlier, but one still reserved means the
        // graph loops back into an object under construction, so decoding stops with an exception.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Basket) identityMap.get(identity);
        }
        int key = identityMap.reserve();
        Basket basket = new Basket();
        identityMap.put(key, basket);
        basket.setResults(Basket$Results$$Parcelable.read(parcel, identityMap));
        basket.setDeveloper_message(parcel.readString());
        basket.setSuccess(parcel.readInt());
        basket.setUser_message(parcel.readString());
        // Files the finished basket under the identity read first, so later occurrences in the
        // same parcel return this same instance.
        identityMap.put(identity, basket);
        return basket;
    }

    /**
     * getKey gives -1 for a basket not yet in this collection, and only then are all fields
     * written; otherwise just the identity goes out, so the same basket written twice costs one
     * int the second time.
     */
    public static void write(Basket basket, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(basket);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(basket));
            Basket$Results$$Parcelable.write(basket.getResults(), parcel, flags, identityMap);
            parcel.writeString(basket.getDeveloper_message());
            parcel.writeInt(basket.getSuccess());
            parcel.writeString(basket.getUser_message());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Basket getParcel() {
        return basket$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(basket$$0, parcel, flags, new IdentityCollection());
    }


}
