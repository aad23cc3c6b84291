/*
 * Declares an abstract binding for a record row. It exposes the code and name text views and holds
 * a RecordPreviewItem that subclasses bind through setItem.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.record.QuoteAllRecordAdapter;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemQuoteAllRecordBinding extends ViewDataBinding {
  @NonNull
  public final DigitalTextView codeText;

  @NonNull
  public final AutoShrinkTextView nameText;

  /**
   * The item supplies the goods name and code as observables plus a plain date string; the
   * implementation's executeBindings reads all of them.
   */
  @Bindable
  protected QuoteAllRecordAdapter.RecordPreviewItem mItem;

  protected ItemQuoteAllRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DigitalTextView codeText, AutoShrinkTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeText = codeText;
    this.nameText = nameText;
  }

  public abstract void setItem(@Nullable QuoteAllRecordAdapter.RecordPreviewItem item);
}
