/*
 * Base binding for a ranking page with a title bar and a recycler view. It holds the
 * HkRankViewModel slot and leaves setPageData to a subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.business.hk.HkRankViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class PageHkBinding extends ViewDataBinding {
  protected PageHkBinding(Object _bindingComponent,
        View _root, int _localFieldCount, RecyclerView recyclerView, TitleBar titleBar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  public abstract void setPageData(@Nullable HkRankViewModel PageData);

  @Bindable
  protected HkRankViewModel pageData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;
}
