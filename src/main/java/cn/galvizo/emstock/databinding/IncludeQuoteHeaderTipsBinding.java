/*
 * Declares the binding for the header tips layout: it exposes the tips view and the count text and
 * holds the tips list, and inflate builds it from the include_quote_header_tips layout.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.QuoteHeaderInfoTipsView;
import cn.galvizo.acg.widget.DigitalTextView;

import java.util.List;

public abstract class IncludeQuoteHeaderTipsBinding extends ViewDataBinding {
  @NonNull
  public final QuoteHeaderInfoTipsView tipsView;

  @NonNull
  public final DigitalTextView countText;

  /**
   * Tips list that is bound into the tips view; the implementation's setTips writes it and marks
   * it dirty.
   */
  @Bindable
  protected List<QuoteHeaderInfoTipsView.TipItem> mTips;

  protected IncludeQuoteHeaderTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuoteHeaderInfoTipsView tipsView, DigitalTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipsView = tipsView;
    this.countText = countText;
  }

  @NonNull
  public static IncludeQuoteHeaderTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeQuoteHeaderTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding created for it, hence the cast.
    return (IncludeQuoteHeaderTipsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.include_quote_header_tips, root, attachToRoot, bindingComponent);
  }
}
