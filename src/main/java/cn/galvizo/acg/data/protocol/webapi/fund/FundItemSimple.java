/*
 * Minimal fund identity that converts both ways with a Goods object and also travels in Android
 * Parcels. toGoods passes id, abbreviation and code to the Goods constructor and stores name, type
 * and videoAction under negative numeric keys through setValue. The Goods constructor reads those
 * keys back, so the key numbers must match on both sides. The Parcel constructor and writeToParcel
 * must keep the same field order: long, three strings, int, string.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import android.os.Parcel;
import android.os.Parcelable;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.Util;

public class FundItemSimple implements Parcelable {
    public long fundId;
    public String fundCode;
    public String fundAbbr;
    public String fundName;
    public int fundType;
    public String videoAction;
    // 场内基金
    public boolean inHouse;

    public FundItemSimple() {
    }

    public FundItemSimple cloneSimple(){
        FundItemSimple fundItemSimple = new FundItemSimple();
        fundItemSimple.fundId = this.fundId;
        fundItemSimple.fundCode = this.fundCode;
        fundItemSimple.fundAbbr = this.fundAbbr;
        fundItemSimple.fundName = this.fundName;
        fundItemSimple.fundType = this.fundType;
        fundItemSimple.videoAction = this.videoAction;
        return fundItemSimple;
    }

    /**
     * Skips null, so no key is stored for an absent value; anything else is stored as
     * String.valueOf, e.g. fundType 3 becomes "3".
     */
    protected void setValue(Goods goods, int fid, Object obj) {
        if (obj == null) {
            return;
        }
        goods.setValue(fid, String.valueOf(obj));
    }

    public Goods toGoods() {
        // fundId is narrowed to int here, so an id above Integer.MAX_VALUE wraps around.
        Goods good = new Goods((int) fundId, fundAbbr, fundCode);
        setValue(good, -50012, fundId);
        setValue(good, -50016, fundName);
        setValue(good, -50015, fundType);
        setValue(good, -50017, videoAction);
        return good;
    }

    public FundItemSimple(Goods goods) {
        if (goods == null)
            return;

        fundId = goods.getGoodsId();
        fundAbbr = goods.getName();
        fundCode = goods.getCode();
        fundType = Util.parseInt(goods.getValue(-50015), 0);
        fundName = goods.getValue(-50016);
        videoAction = goods.getValue(-50017);
    }

    protected FundItemSimple(Parcel in) {
        fundId = in.readLong();
        fundCode = in.readString();
        fundAbbr = in.readString();
        fundName = in.readString();
        fundType = in.readInt();
        videoAction = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(fundId);
        dest.writeString(fundCode);
        dest.writeString(fundAbbr);
        dest.writeString(fundName);
        dest.writeInt(fundType);
        dest.writeString(videoAction);
    }

    public static final Creator<FundItemSimple> CREATOR = new Creator<FundItemSimple>() {
        @Override
        public FundItemSimple createFromParcel(Parcel in) {
            return new FundItemSimple(in);
        }

        @Override
        public FundItemSimple[] newArray(int size) {
            return new FundItemSimple[size];
        }
    };
}
