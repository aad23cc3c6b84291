/*
 * Declares the search-result row binding: a public root LinearLayout plus a bindable item and
 * keyword, which the concrete subclass stores and renders.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.longhubang.LongHuSearchResponse;

public abstract class ItemLonghuSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  protected LongHuSearchResponse.SearchResultItem item;

  @Bindable
  protected String keyword;

  protected ItemLonghuSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * Only the keyword setter is declared here, so code holding just this type sets the item through
   * setVariable.
   */
  public abstract void setKeyword(@Nullable String keyword);
}
