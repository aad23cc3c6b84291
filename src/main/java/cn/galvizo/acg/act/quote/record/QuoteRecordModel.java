/*
 * Parcelable snapshot of one record for one Goods: id, time, action flag and note. It can be built
 * empty, from a Goods alone, or from a server RecordDetail, and passed between components in a
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order: id,
 * goods, time, flag, note.
 */
package cn.galvizo.acg.act.quote.record;

import android.os.Parcel;
import android.os.Parcelable;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.Util;

import nano.GetGoodsRecordResponse;

public class QuoteRecordModel implements Parcelable {
    public long id = 0;
    public Goods goods;
    public long time;
    private int flag = 0;
    private String note;

    public QuoteRecordModel() {
    }

    public int getFlag() {
        return flag;
    }

    public String getNote() {
        return note;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setNote(String note) {
        // Stores an empty string when Util.isEmpty reports the input empty, otherwise the trimmed
        // text.
        this.note = Util.isEmpty(note) ? "" : note.trim();
    }

    public QuoteRecordModel(Goods goods) {
        this.goods = goods;
    }

    /**
     * Copies every field straight from the server detail; the note is taken as given, without
     * setNote's trimming.
     */
    public QuoteRecordModel(GetGoodsRecordResponse.GetGoodsRecord_Response.RecordDetail detail, Goods goods) {
        this.id = detail.getId();
        this.goods = goods;
        this.time = detail.getTime();
        this.flag = detail.getFlag();
        this.note = detail.getNote();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in QuoteRecordModel(Parcel), or fields are
     * read into the wrong slots.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeParcelable(this.goods, flags);
        dest.writeLong(this.time);
        dest.writeInt(this.flag);
        dest.writeString(this.note);
    }

    protected QuoteRecordModel(Parcel in) {
        this.id = in.readLong();
        // Goods' own class loader is needed to recreate the nested Parcelable.
        this.goods = in.readParcelable(Goods.class.getClassLoader());
        this.time = in.readLong();
        this.flag = in.readInt();
        this.note = in.readString();
    }

    /**
     * Required by the Parcelable contract to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<QuoteRecordModel> CREATOR = new Parcelable.Creator<QuoteRecordModel>() {
        @Override
        public QuoteRecordModel createFromParcel(Parcel source) {
            return new QuoteRecordModel(source);
        }

        @Override
        public QuoteRecordModel[] newArray(int size) {
            return new QuoteRecordModel[size];
        }
    };
}
