package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Tip footer with no variables. Only the theme changes it.
 */
public abstract class FooterStrategyCustomListTipBinding extends ViewDataBinding {
  protected FooterStrategyCustomListTipBinding(Object _bindingComponent, View _root,
        int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
  }

    @NonNull
    public static FooterStrategyCustomListTipBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FooterStrategyCustomListTipBinding inflateWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // R.layout.footer_strategy_custom_list_tip is the layout resource id. It is inflated with no parent and not attached, so
        // the caller must add the root view.
        return (FooterStrategyCustomListTipBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.footer_strategy_custom_list_tip, null, false, component);
    }
}
