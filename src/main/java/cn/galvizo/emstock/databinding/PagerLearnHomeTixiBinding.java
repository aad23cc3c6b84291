/*
 * Declares the bindable state and view handles for a learning-home page that shows a course and
 * its videos: a video-info callback, a page position and a course model, written through abstract
 * setters and read back through plain getters.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.learn.LearnHomeTixiCourseModel;
import cn.galvizo.acg.data.protocol.webapi.learn.TixiVideoInfo;
import cn.galvizo.acg.share.ValueCallback2;

public abstract class PagerLearnHomeTixiBinding extends ViewDataBinding {
    @Bindable
    protected ValueCallback2<TixiVideoInfo> mVideoInfoSource;
    @Bindable
    protected int mPagePosition;
    @Bindable
    protected LearnHomeTixiCourseModel mCourseModel;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView categoryView;
    @NonNull
    public final RelativeLayout footerMore;

    /**
     * footerMore is given the same RelativeLayout reference as relativeLayout, so both fields name
     * one view.
     */
    protected PagerLearnHomeTixiBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, RelativeLayout relativeLayout, TextView titleView, TextView categoryView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.relativeLayout = relativeLayout;
        this.titleView = titleView;
        this.categoryView = categoryView;
        this.footerMore = relativeLayout;
    }

    public abstract void setVideoInfoSource(@Nullable ValueCallback2<TixiVideoInfo> videoInfoSource);

    public abstract void setPagePosition(int pagePosition);

    public abstract void setCourseModel(@Nullable LearnHomeTixiCourseModel courseModel);

    /**
     * The getters return the stored fields directly and schedule no binding work; only the setters
     * in the concrete class do that.
     */
    @Nullable
    public ValueCallback2<TixiVideoInfo> getVideoInfoSource() {
        return mVideoInfoSource;
    }

    public int getPagePosition() {
        return mPagePosition;
    }

    @Nullable
    public LearnHomeTixiCourseModel getCourseModel() {
        return mCourseModel;
    }

}
