/*
 * Declares the views of a row layout for one SectionGroupExchangeRecord: eight text views, three
 * of them DigitalTextView, plus the bindable record. Subclasses receive the views already resolved
 * through the constructor. They implement setExchangeRecord to store the record and refresh the
 * views from it.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.motif.SectionGroupExchangeRecord;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemGroupdetailExchangerecordBinding extends ViewDataBinding {
  @NonNull
  public final DigitalTextView exchangeAmountView;

  @NonNull
  public final DigitalTextView exchangeChangeView;

  @NonNull
  public final TextView exchangeDetailView;

  @NonNull
  public final TextView exchangeNoteView;

  @NonNull
  public final DigitalTextView exchangePriceView;

  @NonNull
  public final TextView exchangeStatusView;

  @NonNull
  public final TextView exchangeTimeView;

  @NonNull
  public final TextView exchangeTypeView;

  /**
   * Record last given to setExchangeRecord, which the subclass reads when filling the views; it
   * may be null.
   */
  @Bindable
  protected SectionGroupExchangeRecord exchangeRecord;

  /**
   * Parameters follow a different order from the fields (amount, detail, change, note, status,
   * time, price, type), so callers must pass views positionally in this order; each is stored in
   * its same-named field.
   */
  protected ItemGroupdetailExchangerecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DigitalTextView exchangeAmountView, TextView exchangeDetailView,
      DigitalTextView exchangeChangeView, TextView exchangeNoteView, TextView exchangeStatusView,
      TextView exchangeTimeView, DigitalTextView exchangePriceView, TextView exchangeTypeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exchangeAmountView = exchangeAmountView;
    this.exchangeChangeView = exchangeChangeView;
    this.exchangeDetailView = exchangeDetailView;
    this.exchangeNoteView = exchangeNoteView;
    this.exchangePriceView = exchangePriceView;
    this.exchangeStatusView = exchangeStatusView;
    this.exchangeTimeView = exchangeTimeView;
    this.exchangeTypeView = exchangeTypeView;
  }

  public abstract void setExchangeRecord(@Nullable SectionGroupExchangeRecord exchangeRecord);
}
