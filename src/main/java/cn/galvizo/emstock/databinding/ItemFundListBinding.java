/*
 * Declares the binding for a fund list row. It exposes a guideline, the price, name and code
 * texts, and a divider, and holds the bindable row data, an int color index, a text size and four
 * boolean switches. A concrete subclass implements every abstract setter.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemFundListBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final DigitalTextView priceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final View divider;

  @Bindable
  protected FundListItem mFundListItem;

  /**
   * Plain ints and booleans start at 0 and false until their setters run.
   */
  @Bindable
  protected int mColorIndex;

  @Bindable
  protected int mTextSize;

  @Bindable
  protected boolean mShowTips;

  @Bindable
  protected boolean mShowRank;

  @Bindable
  protected boolean mShowDivider;

  @Bindable
  protected boolean mSelected;

  protected ItemFundListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, DigitalTextView priceText, TextView nameText, TextView codeText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.priceText = priceText;
    this.nameText = nameText;
    this.codeText = codeText;
    this.divider = divider;
  }

  public abstract void setFundListItem(@Nullable FundListItem fundListItem);

  public abstract void setColorIndex(int colorIndex);

  public abstract void setTextSize(int textSize);

  public abstract void setShowTips(boolean showTips);

  public abstract void setShowRank(boolean showRank);

  public abstract void setShowDivider(boolean showDivider);

  public abstract void setSelected(boolean selected);

  /**
   * Forwards to setFundListItem, so a caller that binds rows through setItem reaches the same
   * variable; a null value is passed on unchanged.
   */
  public void setItem(FundListItem value) {
    setFundListItem(value);
  }
}
