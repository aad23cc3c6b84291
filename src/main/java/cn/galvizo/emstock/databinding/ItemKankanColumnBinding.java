/*
 * Base type for the column item binding. It holds the footer binding passed in by the subclass,
 * plus the two bindable values (a column view model and an expanded flag) that the subclass sets
 * and binds.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.kankan.ColumnItemViewModel;

public abstract class ItemKankanColumnBinding extends ViewDataBinding {
  @NonNull
  public final FooterItemKankanColumnBinding footer;

  @Bindable
  protected ColumnItemViewModel mViewModel;

  @Bindable
  protected boolean mExpanded;

  protected ItemKankanColumnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FooterItemKankanColumnBinding footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
  }
}
