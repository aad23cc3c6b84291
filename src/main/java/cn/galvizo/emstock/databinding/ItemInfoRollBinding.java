/*
 * Declares the eight view references of a rolling news item layout and four bindable values: the
 * roll item and the selected, expanded and highlighted flags. The setters for all four are
 * abstract and supplied by a concrete binding. Selected and highlighted can be read back through
 * getters that return the stored fields.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.info.news.roll.RollNewsItem;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemInfoRollBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView coverView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final LinearLayout bodyRow;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView countView;

  /**
   * Null until setRollItem stores an item.
   */
  @Bindable
  protected RollNewsItem mRollItem;

  /**
   * The three flags stay false until their setters run.
   */
  @Bindable
  protected boolean mSelected;

  @Bindable
  protected boolean mExpanded;

  @Bindable
  protected boolean mHighlighted;

  protected ItemInfoRollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView coverView, ImageView arrowView, LinearLayout headerRow,
      LinearLayout footerRow, LinearLayout bodyRow, TextView titleView, TextView timeView,
      TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverView = coverView;
    this.arrowView = arrowView;
    this.headerRow = headerRow;
    this.footerRow = footerRow;
    this.bodyRow = bodyRow;
    this.titleView = titleView;
    this.timeView = timeView;
    this.countView = countView;
  }

  public boolean getSelected() {
    return mSelected;
  }

  /**
   * Abstract, so each concrete binding decides how a new value is stored and applied to the views.
   */
  public abstract void setSelected(boolean selected);

  public abstract void setExpanded(boolean expanded);

  public abstract void setRollItem(@Nullable RollNewsItem rollItem);

  public abstract void setHighlighted(boolean highlighted);

  public boolean getHighlighted() {
    return mHighlighted;
  }
}
