/*
 * One picked stock that can travel through an Android Parcel. PickStockModel.createGoodsList turns
 * a list of these into Goods entries, ids and tag entities.
 */
package cn.galvizo.acg.data.protocol.webapi.l2;

import android.os.Parcel;
import android.os.Parcelable;

public class StockSelStockModel implements Parcelable {
	public int stock;
	public String name;
	public String code;
	public int exchange;
	public int category;
	public int session;
	public String tagName;
	public int tagType;

	public StockSelStockModel() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.stock);
		dest.writeString(this.name);
		dest.writeString(this.code);
		dest.writeInt(this.exchange);
		dest.writeInt(this.category);
		dest.writeInt(this.session);
		dest.writeString(this.tagName);
		dest.writeInt(this.tagType);
	}

	/**
	 * Reads fields back in the order writeToParcel wrote them; any mismatch shifts every later
	 * value.
	 */
	protected StockSelStockModel(Parcel in) {
		this.stock = in.readInt();
		this.name = in.readString();
		this.code = in.readString();
		this.exchange = in.readInt();
		this.category = in.readInt();
		this.session = in.readInt();
		this.tagName = in.readString();
		this.tagType = in.readInt();
	}

	/**
	 * Android uses this CREATOR to rebuild single instances and arrays from a Parcel.
	 */
	public static final Creator<StockSelStockModel> CREATOR = new Creator<StockSelStockModel>() {
		@Override
		public StockSelStockModel createFromParcel(Parcel source) {
			return new StockSelStockModel(source);
		}

		@Override
		public StockSelStockModel[] newArray(int size) {
			return new StockSelStockModel[size];
		}
	};
}
