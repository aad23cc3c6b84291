/*
 * Declares the global search screen's binding surface: two included keyboard bindings, a content
 * frame, a RelativeLayout and a title bar, plus a GlobalSearchCountModel that the subclass accepts
 * through setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.globalsearch.GlobalSearchCountModel;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActivityGlobalSearchBinding extends ViewDataBinding {
  @Bindable
  protected GlobalSearchCountModel mViewModel;

  /**
   * Included layouts appear as their own binding objects rather than views, so their inner views
   * are reached through these.
   */
  @NonNull
  public final IncludeKeyboardDigitBinding keyboardDigit;

  @NonNull
  public final IncludeKeyboardEnglishBinding keyboardEnglish;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TitleBar titleBar;

  protected ActivityGlobalSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeKeyboardDigitBinding keyboardDigit, IncludeKeyboardEnglishBinding keyboardEnglish,
      FrameLayout contentFrame, RelativeLayout rootLayout, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyboardDigit = keyboardDigit;
    this.keyboardEnglish = keyboardEnglish;
    this.contentFrame = contentFrame;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable GlobalSearchCountModel viewModel);
}
