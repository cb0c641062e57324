/*
 * Holds one group entry with a selection flag, a title and an id, which Gson fills from JSON and
 * Android can carry in a Parcel. writeToParcel and the private Parcel constructor must keep the
 * same order (selected, then title, then id), or values land in the wrong fields.
 */
package co.brivedex.NiroGostaran.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SelectableGroup implements Serializable, Parcelable {
    @Expose
    @SerializedName("selected")
    private int selected;
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("id")
    private int id;

    /**
     * Private and used only by CREATOR, so code outside this class cannot build an instance
     * directly.
     */
    private SelectableGroup(Parcel in) {
        selected = in.readInt();
        title = in.readString();
        id = in.readInt();
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        // Returns only the title, possibly null, so views that show items by toString display the
        // group name.
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(selected);
        dest.writeString(title);
        dest.writeInt(id);
    }

    public static final Creator<SelectableGroup> CREATOR = new Creator<SelectableGroup>() {
        @Override
        public SelectableGroup createFromParcel(Parcel in) {
            return new SelectableGroup(in);
        }

        @Override
        public SelectableGroup[] newArray(int size) {
            return new SelectableGroup[size];
        }
    };
}
