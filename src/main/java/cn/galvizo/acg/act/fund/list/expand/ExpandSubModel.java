/*
 * Carries one expanded-list entry between pages as a Parcelable. writeToParcel and the Parcel
 * constructor handle the fields in the same order. Each nullable Double is written as a byte flag,
 * 0 for null, or 1 followed by the value.
 */
package cn.galvizo.acg.act.fund.list.expand;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 展开页子页面的传递模型，用于 newInstanceWithModel() 传参
 */
public class ExpandSubModel implements Parcelable {

    public int listType;
    public String id = "";
    public String name = "";
    public Double scale;
    public Double returnRatio;
    public int itemCount;
    public int stockId;

    public ExpandSubModel() {
    }

    /**
     * itemCount and stockId stay 0 with this constructor.
     */
    public ExpandSubModel(int listType, String id, String name, Double scale, Double returnRatio) {
        this.listType = listType;
        this.id = id;
        this.name = name;
        this.scale = scale;
        this.returnRatio = returnRatio;
    }

    /**
     * Types 5 and 6 always get the details label, type 4 only when itemCount is above 0, and every
     * other case an empty string. For example, a type 4 model built with the five-argument
     * constructor has itemCount 0 and returns "".
     */
    public String getActionText() {
        if (this.listType == 5) {
            return "查看详情";
        } else if (this.listType == 4) {
            if (this.itemCount > 0) {
                return "查看详情";
            }
        } else if (this.listType == 6) {
            return "查看详情";
        }
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.listType);
        dest.writeString(this.id);
        dest.writeString(this.name);
        // The presence byte lets a null Double survive the round trip; the Parcel constructor
        // reads it at the same point.
        if (scale == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(scale);
        }
        if (returnRatio == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(returnRatio);
        }
        dest.writeInt(this.itemCount);
        dest.writeInt(this.stockId);
    }

    /**
     * Must read in exactly the order writeToParcel writes, because a Parcel stores values by
     * position, not by name.
     */
    protected ExpandSubModel(Parcel in) {
        this.listType = in.readInt();
        this.id = in.readString();
        this.name = in.readString();
        if (in.readByte() == 0) {
            scale = null;
        } else {
            scale = in.readDouble();
        }
        if (in.readByte() == 0) {
            returnRatio = null;
        } else {
            returnRatio = in.readDouble();
        }
        this.itemCount = in.readInt();
        this.stockId = in.readInt();
    }

    public static final Creator<ExpandSubModel> CREATOR = new Creator<ExpandSubModel>() {
        @Override
        public ExpandSubModel createFromParcel(Parcel source) {
            return new ExpandSubModel(source);
        }

        @Override
        public ExpandSubModel[] newArray(int size) {
            return new ExpandSubModel[size];
        }
    };
}
