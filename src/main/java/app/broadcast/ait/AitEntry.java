/*
 * Holds one entry produced by AitParser, a control code paired with a URL, as a media3 metadata
 * entry that can also travel through a Parcel. CREATOR rebuilds it by reading the fields in the
 * same order writeToParcel writes them.
 */
package app.broadcast.ait;

import androidx.media3.common.Metadata;

import android.os.Parcel;
import android.os.Parcelable;

public final class AitEntry implements Metadata.Entry {
    public static final Parcelable.Creator<AitEntry> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // The string is read first because writeToParcel writes url before controlCode. The
            // getClass() call throws NullPointerException if the parcel held a null string.
            String readString = parcel.readString();
            readString.getClass();
            return new AitEntry(parcel.readInt(), readString);
        }

        @Override
        public final Object[] newArray(int size) {
            return new AitEntry[size];
        }
    };
    public final int controlCode;
    public final String url;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "Ait(controlCode=" + this.controlCode + ",url=" + this.url + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }

    public AitEntry(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }
}
