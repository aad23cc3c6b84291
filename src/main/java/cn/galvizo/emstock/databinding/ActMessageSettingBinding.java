/*
 * Declares the abstract binding for a settings layout made of a title bar over a recycler view. It
 * holds both views plus a bindable view model field, which subclasses fill through setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.my.setting.MessageSettingViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActMessageSettingBinding extends ViewDataBinding {

    /**
     * The implementation in this document stores the model in messageSetting and leaves the view
     * fields as they were set at construction.
     */
    public abstract void setViewModel(@Nullable MessageSettingViewModel ViewModel);

    @Bindable
    protected MessageSettingViewModel messageSetting;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;

    protected ActMessageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView, TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
}
