/*
 * Abstract binding for a screen with a pull-to-refresh list: it stores final references to the
 * refresh layout, its recycler view and a title bar, and holds a bindable
 * FundCourseChapterViewModel whose setter is left to a subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.course.FundCourseChapterViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class ActFundCourseBinding extends ViewDataBinding {
  
  @NonNull
  public final PullToRefreshLayout pullToRefreshLayout;
  
  @NonNull
  public final PullableRecyclerView recyclerView;
  
  @NonNull
  public final TitleBar titleBar;
  
  @Bindable
  protected FundCourseChapterViewModel course;
  
  protected ActFundCourseBinding(Object bindingComponent, View root, int localFieldCount, PullToRefreshLayout pullToRefreshLayout, PullableRecyclerView recyclerView, TitleBar titleBar) {
    super(bindingComponent, root, localFieldCount);
    this.pullToRefreshLayout = pullToRefreshLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
  
  public abstract void setCourse(@Nullable FundCourseChapterViewModel course);

  @Nullable
  public FundCourseChapterViewModel getCourse() {
    return course;
  }
}
