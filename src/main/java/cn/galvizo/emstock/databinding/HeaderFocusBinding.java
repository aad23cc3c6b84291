package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;

/**
 * Base of HeaderFocusBindingImpl: the views it maps and the variables it binds.
 */
public abstract class HeaderFocusBinding extends ViewDataBinding {

    @NonNull
    public final cn.galvizo.acg.widget.BannerEx banner;

    @NonNull
    public final cn.galvizo.acg.widget.GridViewEx gridView;

    @NonNull
    public final android.widget.TextView textViewA;

    @NonNull
    public final android.widget.TextView textViewB;

    @NonNull
    public final android.widget.TextView textViewC;

    @NonNull
    public final android.widget.TextView textViewD;

    @NonNull
    public final android.widget.TextView popularityEntry;

    @NonNull
    public final android.widget.TextView strategyEntry;

    @NonNull
    public final android.widget.TextView styleEntry;

    @NonNull
    public final android.widget.TextView vipEntry;

    @Bindable
    protected cn.galvizo.acg.act.focus.LiveDynamicFragment mViewModel;

    @NonNull
    public final cn.galvizo.acg.widget.GridViewEx liveRoomList;

    /**
     * Six views arrive here; the five fields that follow them are second names for the grid and
     * the four text views.
     */
    protected HeaderFocusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.acg.widget.BannerEx banner
        , cn.galvizo.acg.widget.GridViewEx gridView
        , android.widget.TextView textViewA
        , android.widget.TextView textViewB
        , android.widget.TextView textViewC
        , android.widget.TextView textViewD) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.gridView = gridView;
        this.textViewA = textViewA;
        this.textViewB = textViewB;
        this.textViewC = textViewC;
        this.textViewD = textViewD;
        // These share views with the fields above. popularityEntry is textViewD, liveRoomList is
        // gridView, strategyEntry is textViewA, styleEntry is textViewB and vipEntry is textViewC.
        // A listener set through either name lands on the same view.
        this.popularityEntry = textViewD;
        this.liveRoomList = gridView;
        this.strategyEntry = textViewA;
        this.styleEntry = textViewB;
        this.vipEntry = textViewC;
    }

    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.focus.LiveDynamicFragment ViewModel);

    /**
     * Returns the last fragment stored in mViewModel, or null if none was stored.
     */
    @Nullable
    public cn.galvizo.acg.act.focus.LiveDynamicFragment getViewModel() {
        return mViewModel;
    }
}
