package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.acg.data.protocol.webapi.learn.VideoHistoryModel;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ItemLearnHistoryContentWithImageBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemLearnHistoryContentWithImageBinding extends ViewDataBinding {

    /**
     * A Guideline only positions other views and draws nothing.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView thumb;

    @NonNull
    public final android.widget.ImageView thumbView;

    @NonNull
    public final android.widget.TextView teacherText;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView progressText;

    /**
     * Parameters follow the field order, and the implementation must pass mapped views in that
     * order. The three TextViews would still compile if swapped.
     */
    protected ItemLearnHistoryContentWithImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline
        , com.facebook.drawee.view.SimpleDraweeView thumb
        , android.widget.ImageView thumbView
        , android.widget.TextView teacherText
        , android.widget.TextView titleText
        , android.widget.TextView progressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.thumb = thumb;
        this.thumbView = thumbView;
        this.teacherText = teacherText;
        this.titleText = titleText;
        this.progressText = progressText;
    }

    /**
     * Set through setVideoHistory, and may be null.
     */
    @Bindable
    protected VideoHistoryModel videoHistory;

    public abstract void setVideoHistory(@Nullable VideoHistoryModel videoHistory);
}
