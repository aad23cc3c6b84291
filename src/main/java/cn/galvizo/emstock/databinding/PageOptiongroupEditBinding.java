/*
 * Declares the view references and the view-model slot of the option-group edit page, which the
 * binding implementation fills through the protected constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.option.OptionGroupEditModel;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class PageOptiongroupEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Binding of the included fixed-item row; the implementation sets its group name.
   */
  @NonNull
  public final ItemOptiongroupEditFixedBinding fixedItem;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Stored by the implementation's setViewModel, the only setter declared here.
   */
  @Bindable
  protected OptionGroupEditModel viewModel;

  /**
   * The local field count tells the base class how many observable slots a subclass may register.
   */
  protected PageOptiongroupEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, RecyclerView optionList, TitleBar titleBar,
      ItemOptiongroupEditFixedBinding fixedItem, View dividerTop, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.optionList = optionList;
    this.titleBar = titleBar;
    this.fixedItem = fixedItem;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  public abstract void setViewModel(@Nullable OptionGroupEditModel vm);
}
