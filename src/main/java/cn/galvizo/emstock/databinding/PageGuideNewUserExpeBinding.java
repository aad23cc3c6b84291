/*
 * Declares the typed view fields and the bindable GuideNewUserViewModel for the
 * page_guide_new_user_expe layout, and inflates that layout into a binding. Callers get an
 * instance from inflate and then supply the model through setViewModel, which the implementing
 * class handles.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.guide4newuser.GuideNewUserViewModel;
import cn.galvizo.acg.widget.GridViewEx;

public abstract class PageGuideNewUserExpeBinding extends ViewDataBinding {
  protected PageGuideNewUserExpeBinding(Object _bindingComponent,
      View _root, int _localFieldCount,
      TextView expeTitle, GridViewEx gridView, NestedScrollView scrollView,
      TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expeTitle = expeTitle;
    this.gridView = gridView;
    this.scrollView = scrollView;
    this.descText = descText;
  }

  /**
   * Set through setViewModel and kept protected, so only the implementation reads it when binding.
   */
  @Bindable
  protected GuideNewUserViewModel viewModel;

  @NonNull
  public final TextView expeTitle;

  @NonNull
  public final GridViewEx gridView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView descText;

  public abstract void setViewModel(@Nullable GuideNewUserViewModel viewModel);

  @NonNull
  public static PageGuideNewUserExpeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the app-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageGuideNewUserExpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return (PageGuideNewUserExpeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.page_guide_new_user_expe, null, false, component);
  }
}
