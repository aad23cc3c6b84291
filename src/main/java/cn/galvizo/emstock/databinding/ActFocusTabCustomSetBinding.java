/*
 * Abstract binding for a tab-settings list screen: it keeps final references to a recycler view, a
 * title bar and three text views, plus the bindable tabSet view model whose editMode flag the
 * subclass observes. setTabSet is left to the subclass, which stores the model and schedules a
 * rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.focus.tabset.TabFocusCustomSetViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActFocusTabCustomSetBinding extends ViewDataBinding {
  
  @NonNull
  public final RecyclerView recyclerView;
  
  @NonNull
  public final TitleBar titleBar;
  
  @NonNull
  public final TextView firstTextView;
  
  @NonNull
  public final TextView secondTextView;
  
  @NonNull
  public final TextView thirdTextView;
  
  @Bindable
  protected TabFocusCustomSetViewModel tabSet;
  
  public final TextView editButton;
  protected ActFocusTabCustomSetBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TitleBar titleBar, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    // editButton is a second name for firstTextView, not a separate view; the subclass writes the
    // edit label into that same view.
    this.editButton = this.firstTextView;
  }
  
  public abstract void setTabSet(@Nullable TabFocusCustomSetViewModel tabSet);
}
