/*
 * Abstract base for the option-answer page binding. It holds seven views that the generated
 * subclass locates and passes in: a loading view, two background views, two RecyclerViews, a title
 * TextView and a WebViewEx. It also holds the bindable answer view model, which the subclass
 * stores and applies through setAnswer.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.message.OptionAnswerViewModel;
import cn.galvizo.acg.widget.WebViewEx;

public abstract class PageOptionAnswerBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBackground;

  @NonNull
  public final RecyclerView optionListView;

  @NonNull
  public final RecyclerView answerListView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebViewEx webView;

  @NonNull
  public final View topBackground;

  /**
   * Written only by the subclass's setAnswer and may be null. In that case bindings treat hasGoods
   * as false.
   */
  @Bindable
  protected OptionAnswerViewModel mAnswer;

  @NonNull
  public final View loadingView;

  /**
   * The parameter order differs from the field declaration order. Subclasses must pass the views
   * in this parameter order, not in field order.
   */
  protected PageOptionAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View loadingView, View bottomBackground, View topBackground, RecyclerView optionListView,
      RecyclerView answerListView, TextView titleText, WebViewEx webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBackground = bottomBackground;
    this.optionListView = optionListView;
    this.answerListView = answerListView;
    this.titleText = titleText;
    this.webView = webView;
    this.topBackground = topBackground;
    this.loadingView = loadingView;
  }

  /**
   * Accepts null. The implementation stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setAnswer(@Nullable OptionAnswerViewModel answer);
}
