/*
 * Declares the five views and the bindable course info for a course row;
 * ItemDailyImgTxtBindingImpl fills them and implements setCourseInfo.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.acg.widget.DashView;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemDailyImgTxtBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView tagView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final DashView dashView;
    @NonNull
    public final SimpleDraweeView coverImage;
    /**
     * Holds the item last passed to setCourseInfo and is read by the subclass when it rebinds.
     */
    @Bindable
    protected DailyCourseInfo courseInfo;

    /**
     * The views arrive already looked up, in the order title, tag, time, dash and cover, and are
     * stored as given.
     */
    protected ItemDailyImgTxtBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView tagView
        , TextView timeView
        , DashView dashView
        , SimpleDraweeView coverImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.tagView = tagView;
        this.timeView = timeView;
        this.dashView = dashView;
        this.coverImage = coverImage;
    }
    /**
     * Implemented by the subclass, which stores the info, sets its dirty bit and schedules a
     * rebind.
     */
    public abstract void setCourseInfo(@Nullable DailyCourseInfo CourseInfo);
}
