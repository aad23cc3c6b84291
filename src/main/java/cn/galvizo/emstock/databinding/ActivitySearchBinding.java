/*
 * Abstract binding for the search screen. It exposes the screen's views as final fields assigned
 * once in the constructor: two included keyboard bindings, a grid, a RecyclerView, a TitleBar,
 * layouts and two text views. It also holds a bindable SearchViewModel that subclasses set through
 * setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.search.SearchViewModel;
import cn.galvizo.acg.widget.GridViewEx;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final IncludeKeyboardDigitBinding keyboardDigit;

  @NonNull
  public final IncludeKeyboardEnglishBinding keyboardEnglish;

  @NonNull
  public final GridViewEx gridView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView searchText;

  @Bindable
  protected SearchViewModel viewModel;

  /**
   * In the parameter list headerLayout comes before recyclerView, while the fields are assigned by
   * name, so callers must pass the views in parameter order and not in field order.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeKeyboardDigitBinding keyboardDigit, IncludeKeyboardEnglishBinding keyboardEnglish,
      GridViewEx gridView, RelativeLayout rootLayout, LinearLayout linearLayout,
      RelativeLayout headerLayout, RecyclerView recyclerView, TitleBar titleBar, TextView hintText,
      TextView searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyboardDigit = keyboardDigit;
    this.keyboardEnglish = keyboardEnglish;
    this.gridView = gridView;
    this.rootLayout = rootLayout;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.headerLayout = headerLayout;
    this.titleBar = titleBar;
    this.hintText = hintText;
    this.searchText = searchText;
  }

  /**
   * Accepts null; what a new model triggers is decided by the concrete subclass.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
