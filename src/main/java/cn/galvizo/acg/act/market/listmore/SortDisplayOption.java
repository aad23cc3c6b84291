/*
 * Holds how a header's sort is shown: the field to match, the displayType passed to
 * HeaderStyler.setSortType, and the style passed to addHeader. It is parcelable so it can be
 * passed as a page argument.
 */
package cn.galvizo.acg.act.market.listmore;

import android.os.Parcel;
import android.os.Parcelable;

public class SortDisplayOption implements Parcelable{
	public int field = -99999;
	public int displayType;
	public int style;
	
	/**
	 * Leaves the field at -99999 and displayType at 0, so only the style is set.
	 */
	public SortDisplayOption(int style) {
		this(-99999, 0, style);
	}
	
	public SortDisplayOption(int field, int displayType, int style) {
		super();
		this.field = field;
		this.displayType = displayType;
		this.style = style;
	}

	/**
	 * Reads field, displayType and style in the same order writeToParcel writes them.
	 */
	protected SortDisplayOption(Parcel in) {
		field = in.readInt();
		displayType = in.readInt();
		style = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(field);
		dest.writeInt(displayType);
		dest.writeInt(style);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<SortDisplayOption> CREATOR = new Creator<SortDisplayOption>() {
		@Override
		public SortDisplayOption createFromParcel(Parcel in) {
			return new SortDisplayOption(in);
		}

		@Override
		public SortDisplayOption[] newArray(int size) {
			return new SortDisplayOption[size];
		}
	};
}
