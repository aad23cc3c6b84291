/*
 * Holds the eight views of a pull-to-refresh header as final public fields, so callers can reach
 * them without lookups: refresh and success icons, two ring views, three relative layouts and a
 * status text. The subclass builds the views and passes them in; this class only stores them.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import cn.galvizo.acg.widget.RingProgressView;
import cn.galvizo.acg.widget.RingShaderView;

public abstract class IncludePtrHeader2Binding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivRefresh;

    @NonNull
    public final RingShaderView ringShaderView;

    @NonNull
    public final android.widget.ImageView ivSuccess;

    @NonNull
    public final RingProgressView ringProgressView;

    @NonNull
    public final android.widget.RelativeLayout layoutFirst;

    @NonNull
    public final android.widget.RelativeLayout layoutSecond;

    @NonNull
    public final android.widget.RelativeLayout layoutThird;

    @NonNull
    public final android.widget.TextView tvStatus;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots; the subclass
     * passes 1 for its theme holder.
     */
    protected IncludePtrHeader2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivRefresh
        , RingShaderView ringShaderView
        , android.widget.ImageView ivSuccess
        , RingProgressView ringProgressView
        , android.widget.RelativeLayout layoutFirst
        , android.widget.RelativeLayout layoutSecond
        , android.widget.RelativeLayout layoutThird
        , android.widget.TextView tvStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRefresh = ivRefresh;
        this.ringShaderView = ringShaderView;
        this.ivSuccess = ivSuccess;
        this.ringProgressView = ringProgressView;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.tvStatus = tvStatus;
    }
}
