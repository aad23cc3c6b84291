/*
 * Abstract binding that holds final references to a pull-to-refresh layout, its recycler view, a
 * title bar and three text views, each passed in once by its subclass, which also applies theme
 * colors to them.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class ActFivestarBandYidongBinding extends ViewDataBinding {
  
  @NonNull
  public final PullToRefreshLayout pullToRefreshLayout;
  
  @NonNull
  public final PullableRecyclerView recyclerView;
  
  @NonNull
  public final TitleBar titleBar;
  
  @NonNull
  public final TextView firstTextView;
  
  @NonNull
  public final TextView secondTextView;
  
  @NonNull
  public final TextView thirdTextView;
  
  /**
   * localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields from
   * it; the subclass passes 1 for the theme holder.
   */
  protected ActFivestarBandYidongBinding(Object bindingComponent, View root, int localFieldCount, PullToRefreshLayout pullToRefreshLayout, PullableRecyclerView recyclerView, TitleBar titleBar, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
    super(bindingComponent, root, localFieldCount);
    this.pullToRefreshLayout = pullToRefreshLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }
}
