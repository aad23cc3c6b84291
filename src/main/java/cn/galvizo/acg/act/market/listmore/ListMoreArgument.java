/*
 * Carries a list page's title, request options and sort display options between Android components
 * as a Parcelable.
 */
package cn.galvizo.acg.act.market.listmore;

import android.os.Parcel;
import android.os.Parcelable;

public class ListMoreArgument implements Parcelable {

    public String title;
    public RequestOption requestOption;
    public SortDisplayOption sortOption;

    public ListMoreArgument() {
    }

    /**
     * Fields are read in the same order writeToParcel writes them (title, requestOption,
     * sortOption); changing one side without the other misreads the parcel.
     */
    protected ListMoreArgument(Parcel in) {
        title = in.readString();
        requestOption = in.readParcelable(RequestOption.class.getClassLoader());
        sortOption = in.readParcelable(SortDisplayOption.class.getClassLoader());
    }

    public static final Creator<ListMoreArgument> CREATOR = new Creator<ListMoreArgument>() {
        @Override
        public ListMoreArgument createFromParcel(Parcel in) {
            return new ListMoreArgument(in);
        }

        @Override
        public ListMoreArgument[] newArray(int size) {
            return new ListMoreArgument[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeParcelable(requestOption, i);
        parcel.writeParcelable(sortOption, i);
    }

    public ListMoreArgument(String title, RequestOption requestOption, SortDisplayOption sortOption) {
        this.title = title;
        this.requestOption = requestOption;
        this.sortOption = sortOption;
    }
}
