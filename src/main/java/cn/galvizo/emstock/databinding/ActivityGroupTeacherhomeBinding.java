/*
 * Declares the teacher home screen's binding: a pull-to-refresh list with a header, footer, status
 * text, avatar, progress bar and title bar, plus a GroupListViewModel supplied through
 * setViewModel. The subclass passes these views up from its binding slots.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.motif.GroupListViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class ActivityGroupTeacherhomeBinding extends ViewDataBinding {
  @Bindable
  protected GroupListViewModel mViewModel;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final PullableRecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TitleBar titleBar;

  public final PullToRefreshLayout ptrLayout;
  public final LinearLayout tagContainer;
  protected ActivityGroupTeacherhomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headerLayout, TextView statusText,
      PullableRecyclerView recyclerView, ProgressBar progressBar,
      PullToRefreshLayout refreshLayout, SimpleDraweeView avatarImage, LinearLayout footerLayout,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.statusText = statusText;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.avatarImage = avatarImage;
    this.footerLayout = footerLayout;
    this.titleBar = titleBar;
    // These assignments come after the primary fields; tagContainer reads this.footerLayout, so it
    // must follow that assignment.
    this.ptrLayout = refreshLayout;
    this.tagContainer = this.footerLayout;
  }

  public abstract void setViewModel(@Nullable GroupListViewModel viewModel);
}
