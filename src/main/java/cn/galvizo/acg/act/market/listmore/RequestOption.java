/*
 * Carries the parameters of one list request: market, category, page size, requested field ids,
 * optional extra bytes, filter, keyword and a nested RequestSort. Both classes implement
 * Parcelable so they can travel in a Bundle, as ListMoreHomePage reads one under
 * "key_request_option".
 */
package cn.galvizo.acg.act.market.listmore;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestOption implements Parcelable {
	/**
	 * The field defaults apply to the public constructors; the Parcel constructor overwrites both
	 * version and pageSize with the values it reads.
	 */
	public int version = 2;
	public int pageSize = 30;
	public int market;
	public int category;
	public byte[] extraData;
	public int count;
	public int[] fieldIds;
	public RequestSort sort;
	public String filter;
	public String keyword;

	/**
	 * Chains to the pageSize constructor with 30, which in turn passes a null filter; no public
	 * constructor sets keyword or version.
	 */
	public RequestOption(int market, int category, byte[] extraData,
						 int count, int[] fieldIds, RequestSort sort) {
		this(30, market, category, extraData, count, fieldIds, sort);
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public RequestOption(int pageSize, int market, int category,
						 byte[] extraData, int count, int[] fieldIds, RequestSort sort) {
		this(pageSize, market, category, extraData, count, fieldIds, sort, null);
	}

	public RequestOption(int pageSize, int market, int category, byte[] extraData, int count, int[] fieldIds, RequestSort sort, String filter) {
		this.pageSize = pageSize;
		this.market = market;
		this.category = category;
		this.extraData = extraData;
		this.count = count;
		this.fieldIds = fieldIds;
		this.sort = sort;
		this.filter = filter;
	}

	/**
	 * Fields are read in exactly the order writeToParcel writes them; reordering either method
	 * without the other shifts every later value.
	 */
	protected RequestOption(Parcel in) {
		market = in.readInt();
		category = in.readInt();
		extraData = in.createByteArray();
		count = in.readInt();
		fieldIds = in.createIntArray();
		filter = in.readString();
		keyword = in.readString();
		version = in.readInt();
		// The nested sort is read with RequestSort's class loader to match the writeParcelable
		// call.
		sort = in.readParcelable(RequestSort.class.getClassLoader());
		pageSize = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(market);
		dest.writeInt(category);
		dest.writeByteArray(extraData);
		dest.writeInt(count);
		dest.writeIntArray(fieldIds);
		dest.writeString(filter);
		dest.writeString(keyword);
		dest.writeInt(version);
		dest.writeParcelable(sort, flags);
		dest.writeInt(pageSize);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<RequestOption> CREATOR = new Creator<RequestOption>() {
		@Override
		public RequestOption createFromParcel(Parcel in) {
			return new RequestOption(in);
		}

		@Override
		public RequestOption[] newArray(int size) {
			return new RequestOption[size];
		}
	};

	/**
	 * Sort field and direction for a request; the no-argument constructor uses -99999 as the
	 * field, the same default SortDisplayOption uses.
	 */
	public static class RequestSort implements Parcelable {
		public int sortField;
		public boolean ascending;

		public RequestSort(int sortField, boolean ascending) {
			super();
			this.sortField = sortField;
			this.ascending = ascending;
		}

		public RequestSort() {
			super();
			this.sortField = -99999;
			this.ascending = false;
		}

		protected RequestSort(Parcel in) {
			sortField = in.readInt();
			// The boolean is stored as one byte, 1 for ascending and 0 otherwise, and any non-zero
			// byte reads back as true.
			ascending = in.readByte() != 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(sortField);
			dest.writeByte((byte) (ascending ? 1 : 0));
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Creator<RequestSort> CREATOR = new Creator<RequestSort>() {
			@Override
			public RequestSort createFromParcel(Parcel in) {
				return new RequestSort(in);
			}

			@Override
			public RequestSort[] newArray(int size) {
				return new RequestSort[size];
			}
		};
	}
}
