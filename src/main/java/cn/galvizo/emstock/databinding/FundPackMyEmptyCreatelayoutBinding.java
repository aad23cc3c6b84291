/*
 * Abstract binding exposing a ProgressBar and a message TextView as public fields, plus a bindable
 * ObservableBoolean emptyState with an abstract setter and a getter. Static factories inflate
 * R.layout.fund_pack_my_empty_createlayout with the default component.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class FundPackMyEmptyCreatelayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageText;

  @Bindable
  protected ObservableBoolean emptyState;

  protected FundPackMyEmptyCreatelayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView emptyIcon, ProgressBar progressBar, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.messageText = messageText;
  }

  /**
   * Abstract, so every concrete binding decides how the observable is stored and observed.
   */
  public abstract void setEmptyState(@Nullable ObservableBoolean emptyState);

  @NonNull
  public static FundPackMyEmptyCreatelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FundPackMyEmptyCreatelayoutBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // R.layout.fund_pack_my_empty_createlayout is the layout resource id. It is inflated without a parent, so the caller must
    // attach the root.
    return ViewDataBinding.<FundPackMyEmptyCreatelayoutBinding>inflateInternal(inflater, R.layout.fund_pack_my_empty_createlayout, null, false, component);
  }

    /**
     * May return null when no observable has been stored.
     */
    public ObservableBoolean getEmptyState() {
        return emptyState;
    }
}
