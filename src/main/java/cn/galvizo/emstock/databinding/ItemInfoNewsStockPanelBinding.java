/*
 * Holds the panel, frame and dateView references and the bindable news item for the stock-panel
 * news row. A concrete subclass supplies the inflated views to the constructor and applies the
 * item; callers reach these views through this type.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.info.news.NewsItem2;

public abstract class ItemInfoNewsStockPanelBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout panel;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView dateView;

  @Bindable
  protected NewsItem2 mNewsItem;

  protected ItemInfoNewsStockPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout panel, FrameLayout frame, TextView dateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.panel = panel;
    this.frame = frame;
    this.dateView = dateView;
  }
}
