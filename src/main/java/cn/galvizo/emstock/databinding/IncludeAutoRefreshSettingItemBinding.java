/*
 * Declares the base binding for one auto-refresh setting row, holding the row's index, an enabled
 * flag and the AutoRefreshViewModel it reads from, with the three setters left to the subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.my.setting.AutoRefreshViewModel;

public abstract class IncludeAutoRefreshSettingItemBinding extends ViewDataBinding {

    @Bindable
    protected int mSelectedIndex;

    @Bindable
    protected boolean mEnabled;

    @Bindable
    protected AutoRefreshViewModel mSettingItem;

    protected IncludeAutoRefreshSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSelectedIndex(int SelectedIndex);

    public abstract void setEnabled(boolean Enabled);

    public abstract void setSettingItem(@Nullable AutoRefreshViewModel SettingItem);
}
