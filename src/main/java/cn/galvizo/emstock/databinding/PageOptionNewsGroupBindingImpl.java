package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

/**
 * Binds layout/page_option_news_group: the group's name, the selected news type tab (selected state and accent
 * colour) and the regulation tab, shown only with showRegulation.
 * Dirty bits: 0x1 theme, 0x2 selectedIndex, 0x4 groupName, 0x8 showRegulation, 0x10 selectedIndex variable,
 * 0x20 invalidate-all.
 */
public class PageOptionNewsGroupBindingImpl extends PageOptionNewsGroupBinding {

    @NonNull
    private final LinearLayout mboundView0;

    public PageOptionNewsGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    private PageOptionNewsGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]);
        this.groupLabel.setTag(null);
        this.groupSelector.setTag(null);
        this.tabAll.setTag(null);
        this.tabType1.setTag(null);
        this.tabType2.setTag(null);
        this.tabType3.setTag(null);
        this.tabType4.setTag(null);
        this.tabType5.setTag(null);
        this.tabType6.setTag(null);
        this.tabType7.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    public void setGroupName(@Nullable String groupName) {
        this.mGroupName = groupName;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    public void setShowRegulation(boolean showRegulation) {
        this.mShowRegulation = showRegulation;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    public void setSelectedIndex(@Nullable ObservableInt selectedIndex) {
        this.mSelectedIndex = selectedIndex;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
        updateRegistration(0, themeHolder);
        ThemeColors theme = themeHolder != null ? themeHolder.get() : null;
        ObservableInt selectedIndex = mSelectedIndex;
        updateRegistration(1, selectedIndex);
        int selected = selectedIndex != null ? selectedIndex.get() : 0;
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.groupLabel, mGroupName);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.tabType5.setVisibility(mShowRegulation ? View.VISIBLE : View.GONE);
        }
        View[] tabs = {tabAll, tabType1, tabType2, tabType3, tabType4, tabType5, tabType6, tabType7};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == selected);
            if (theme != null && tabs[i] instanceof TextView) {
                ((TextView) tabs[i]).setTextColor(i == selected ? theme.accentColor : theme.t1Color);
            }
        }
        if (theme != null) {
            this.groupLabel.setTextColor(theme.t1Color);
            if (this.groupSelector instanceof TextView) ((TextView) this.groupSelector).setTextColor(theme.t3Color);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
