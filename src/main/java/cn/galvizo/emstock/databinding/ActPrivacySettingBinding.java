/*
 * Declares the view handles and bindable view model for a privacy settings layout whose exposed
 * views are a title bar and a RecyclerView. A concrete subclass resolves both views from the
 * inflated layout, passes them here, and implements the setter.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.my.setting.PrivacySettingViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActPrivacySettingBinding extends ViewDataBinding {

    @Bindable
    protected PrivacySettingViewModel viewModel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    protected ActPrivacySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    /**
     * Implemented by the subclass; null is accepted.
     */
    public abstract void setViewModel(@Nullable PrivacySettingViewModel viewModel);

}
