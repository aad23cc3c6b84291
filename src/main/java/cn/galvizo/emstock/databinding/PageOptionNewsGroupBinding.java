package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/page_option_news_group, with the views its callers read.
 */
public abstract class PageOptionNewsGroupBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView groupLabel;

    @NonNull
    public final android.view.View groupSelector;

    @NonNull
    public final android.view.View tabAll;

    @NonNull
    public final android.view.View tabType1;

    @NonNull
    public final android.view.View tabType2;

    @NonNull
    public final android.view.View tabType3;

    @NonNull
    public final android.view.View tabType4;

    /**
     * The regulation tab. The Impl shows it only while showRegulation is true.
     */
    @NonNull
    public final android.view.View tabType5;

    @NonNull
    public final android.view.View tabType6;

    @NonNull
    public final android.view.View tabType7;

    @Bindable
    protected String mGroupName;

    /**
     * An ObservableInt, so the Impl follows later changes to the selected tab without another set
     * call.
     */
    @Bindable
    protected androidx.databinding.ObservableInt mSelectedIndex;

    @Bindable
    protected boolean mShowRegulation;

    public boolean getShowRegulation() {
        return mShowRegulation;
    }

    /**
     * Parameters follow the field order; the Impl passes its mapped views 1 to 10 in that order.
     */
    protected PageOptionNewsGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView groupLabel
        , android.view.View groupSelector
        , android.view.View tabAll
        , android.view.View tabType1
        , android.view.View tabType2
        , android.view.View tabType3
        , android.view.View tabType4
        , android.view.View tabType5
        , android.view.View tabType6
        , android.view.View tabType7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupLabel = groupLabel;
        this.groupSelector = groupSelector;
        this.tabAll = tabAll;
        this.tabType1 = tabType1;
        this.tabType2 = tabType2;
        this.tabType3 = tabType3;
        this.tabType4 = tabType4;
        this.tabType5 = tabType5;
        this.tabType6 = tabType6;
        this.tabType7 = tabType7;
    }

    /**
     * The Impl stores the name and rebinds the label.
     */
    public abstract void setGroupName(@Nullable String groupName);

    public abstract void setSelectedIndex(@Nullable androidx.databinding.ObservableInt selectedIndex);

    public abstract void setShowRegulation(boolean showRegulation);
}
