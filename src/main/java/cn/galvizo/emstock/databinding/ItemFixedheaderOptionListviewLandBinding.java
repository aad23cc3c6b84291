/*
 * Declares a landscape row binding with eight final view references and four bindable inputs: a
 * list item, a cell count per screen, a display mode and a cell fixed width. A subclass must
 * implement the four setters, and those setters fill the protected fields.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.FixedHeaderItemView;

public abstract class ItemFixedheaderOptionListviewLandBinding extends ViewDataBinding {
  @Bindable
  protected GoodsListItem mListItem;

  @Bindable
  protected int mCellCountOneScreen;

  @Bindable
  protected int mDisplayMode;

  @Bindable
  protected int mCellFixedWidth;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final DigitalTextView codeView;

  @NonNull
  public final AutoShrinkTextView nameView;

  @NonNull
  public final DigitalTextView priceView;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final FixedHeaderItemView fixedHeaderView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * _localFieldCount is the number of observables the subclass tracks. The view arguments are
   * stored as given, in parameter order.
   */
  protected ItemFixedheaderOptionListviewLandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, DigitalTextView codeView,
      AutoShrinkTextView nameView, DigitalTextView priceView, LinearLayout tagLayout,
      FixedHeaderItemView fixedHeaderView, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.codeView = codeView;
    this.nameView = nameView;
    this.priceView = priceView;
    this.tagLayout = tagLayout;
    this.fixedHeaderView = fixedHeaderView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * These abstract setters are the only way to feed the protected bindable fields from outside the
   * subclass.
   */
  public abstract void setListItem(@Nullable GoodsListItem listItem);

  public abstract void setCellCountOneScreen(int cellCountOneScreen);

  public abstract void setDisplayMode(int displayMode);

  public abstract void setCellFixedWidth(int cellFixedWidth);
}
