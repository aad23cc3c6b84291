package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/act_fivestar_band_guanzhu, with the views its callers read.
 */
public abstract class ActFivestarBandGuanzhuBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the slots the implementation maps; none of these view
     * fields is ever null.
     */
    @NonNull
    public final android.widget.LinearLayout bottomLayout;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final EmptyLoadingTxtViewBinding emptyLoadingBinding;

    /**
     * Declared as a plain View, but the implementation casts it to TextView to show the month, so
     * the layout must put a TextView here.
     */
    @NonNull
    public final android.view.View headerFrame;

    @NonNull
    public final cn.galvizo.sky.libs.widget.FixedHeaderListview listView;

    @NonNull
    public final android.widget.TextView rightText;

    /**
     * Typed Object, so any value can be set, but the month is read only from an
     * AttentionPoolViewModel; any other value binds as no month.
     */
    @Bindable
    protected Object mViewModel;

    protected ActFivestarBandGuanzhuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bottomLayout
        , android.widget.LinearLayout contentLayout
        , EmptyLoadingTxtViewBinding emptyLoadingBinding
        , android.view.View headerFrame
        , cn.galvizo.sky.libs.widget.FixedHeaderListview listView
        , android.widget.TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.emptyLoadingBinding = emptyLoadingBinding;
        this.headerFrame = headerFrame;
        this.listView = listView;
        this.rightText = rightText;
    }

    /**
     * Stores the model and schedules a rebind; it is the only way in, because setVariable accepts
     * no id.
     */
    public abstract void setViewModel(@Nullable Object viewModel);
}
