/*
 * Holds a pick type, a follow time and a count, and flattens them into an Android Parcel so the
 * object can travel in an Intent or Bundle; CREATOR rebuilds it through the Parcel constructor.
 */
package cn.galvizo.acg.act.market.l2.stockselection;

import android.os.Parcel;
import android.os.Parcelable;

public class FllowInfo implements Parcelable {
    public int pickType;
    public long followTime;
    public int count;

    public FllowInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pickType);
        dest.writeLong(this.followTime);
        dest.writeInt(this.count);
    }

    public FllowInfo(int pickType, long followTime, int count) {
        this.pickType = pickType;
        this.followTime = followTime;
        this.count = count;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them (int, long, int); changing one
     * side without the other shifts every later value.
     */
    protected FllowInfo(Parcel in) {
        this.pickType = in.readInt();
        this.followTime = in.readLong();
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<FllowInfo> CREATOR = new Parcelable.Creator<FllowInfo>() {
        @Override
        public FllowInfo createFromParcel(Parcel source) {
            return new FllowInfo(source);
        }

        @Override
        public FllowInfo[] newArray(int size) {
            return new FllowInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
