/*
 * Holds a mutable pair of values of any two types in public fields, and declares itself Parcelable
 * so Android can pass it through a Parcel.
 */
package cn.galvizo.acg.helper;

import android.os.Parcel;
import android.os.Parcelable;

public class FixPair<F, S> implements Parcelable {
    public FixPair(F f, S s) {
        first = f;
        second = s;
    }

    protected FixPair(Parcel in) {}

    /**
     * CREATOR is what the platform calls to unmarshal: it builds single instances through the
     * Parcel constructor and allocates typed arrays of the requested size.
     */
    public static final Creator<FixPair> CREATOR = new Creator<FixPair>() {
        @Override
        public FixPair createFromParcel(Parcel in) {
            return new FixPair(in);
        }

        @Override
        public FixPair[] newArray(int size) {
            return new FixPair[size];
        }
    };

    public F first;
    public S second;

    @Override
    public int describeContents() {
        // Returns 0, declaring that no file descriptors are among the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
