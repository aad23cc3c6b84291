/*
 * Abstract data-binding base for a group-list home page. It holds a title bar, a radio tab group
 * of four buttons each paired with an icon, a divider, and a pull-to-refresh layout with a
 * pullable RecyclerView and a progress bar, all inside one container. It stores these views and
 * the MotifGroupRankViewModel and leaves setViewModel to a concrete subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.motif.MotifGroupRankViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PageGrouplistHomeBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final RadioButton firstTab;

  @NonNull
  public final RadioButton secondTab;

  @NonNull
  public final RadioButton thirdTab;

  @NonNull
  public final RadioButton fourthTab;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  /**
   * PullableRecyclerView and PullToRefreshLayout come from the com.jingchen.pulltorefresh library.
   */
  @NonNull
  public final PullableRecyclerView listView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout container;

  @Bindable
  protected MotifGroupRankViewModel mViewModel;

  /**
   * Assigns each view once into a final field. _localFieldCount is handed to ViewDataBinding,
   * which sizes its table of observed values from it.
   */
  protected PageGrouplistHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RadioGroup tabGroup, RadioButton firstTab, RadioButton secondTab,
      RadioButton thirdTab, RadioButton fourthTab, ImageView firstIcon, ImageView secondIcon,
      ImageView thirdIcon, ImageView fourthIcon, PullableRecyclerView listView,
      ProgressBar progressBar, PullToRefreshLayout refreshLayout, TitleBar titleBar,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tabGroup = tabGroup;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.fourthTab = fourthTab;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.listView = listView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.container = container;
  }

  /**
   * Abstract, so the concrete binding decides whether storing a model also marks dirty bits and
   * requests a rebind; the global-search bindings above differ on this.
   */
  public abstract void setViewModel(@Nullable MotifGroupRankViewModel viewModel);
}
