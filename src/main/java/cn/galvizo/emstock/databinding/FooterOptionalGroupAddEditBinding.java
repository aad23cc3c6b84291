/*
 * Abstract binding holding one ImageView, addEditIcon, plus static factories that inflate
 * R.layout.footer_optional_group_add_edit and return the binding created for it. inflate supplies
 * DataBindingUtil's default component and forwards to inflateWithComponent.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FooterOptionalGroupAddEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addEditIcon;

  /**
   * Called by the concrete subclass with the icon view it found in the inflated layout; the field
   * is final and set only here.
   */
  protected FooterOptionalGroupAddEditBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , android.widget.ImageView addEditIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.addEditIcon = addEditIcon;

  }

    @NonNull
    public static FooterOptionalGroupAddEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FooterOptionalGroupAddEditBinding inflateWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // R.layout.footer_optional_group_add_edit is the layout resource id, and the cast holds only if that layout produces
        // this binding type.
        return (FooterOptionalGroupAddEditBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.footer_optional_group_add_edit, root, attachToRoot, component);
    }
}
