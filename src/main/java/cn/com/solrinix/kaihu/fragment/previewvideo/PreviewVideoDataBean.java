/*
 * Parcelable holder for a recorded video's file path and its recording time, so the pair can
 * travel inside a Bundle.
 */
package cn.com.solrinix.kaihu.fragment.previewvideo;

import android.os.Parcel;
import android.os.Parcelable;

public class PreviewVideoDataBean implements Parcelable {
    private String VideoPath;
    private long RecordTime;

    public PreviewVideoDataBean(String videoPath, long recordTime) {
        VideoPath = videoPath;
        RecordTime = recordTime;
    }

    public long getRecordTime() {
        return RecordTime;
    }

    public String getVideoPath() {
        return VideoPath;
    }

    /**
     * The field order here must match the Parcel constructor, string first and then long; swapping
     * one side would misread the data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.VideoPath);
        dest.writeLong(this.RecordTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected PreviewVideoDataBean(Parcel in) {
        this.VideoPath = in.readString();
        this.RecordTime = in.readLong();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel; newArray
     * only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<PreviewVideoDataBean> CREATOR = new Parcelable.Creator<PreviewVideoDataBean>() {
        @Override
        public PreviewVideoDataBean createFromParcel(Parcel source) {
            return new PreviewVideoDataBean(source);
        }

        @Override
        public PreviewVideoDataBean[] newArray(int size) {
            return new PreviewVideoDataBean[size];
        }
    };
}
