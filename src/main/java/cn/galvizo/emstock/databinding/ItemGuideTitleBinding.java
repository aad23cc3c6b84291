/*
 * Declares the guide title row's bindable GuideInfo variable and exposes its description TextView;
 * the Impl subclass fills both.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.guide.GuideInfo;

public abstract class ItemGuideTitleBinding extends ViewDataBinding {
  @Bindable
  protected GuideInfo mGuideInfo;

  @NonNull
  public final TextView descriptionView;

  /**
   * Receives the description view from the subclass's mapped bindings; the field is final, so it
   * is set once here.
   */
  protected ItemGuideTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionView;
  }
}
