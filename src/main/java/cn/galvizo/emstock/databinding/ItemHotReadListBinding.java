/*
 * Declares the views and bindable variables of a hot-read list row. ItemHotReadListBindingImpl
 * fills the views once in its constructor and implements the four setters, each of which stores a
 * value and schedules a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.focus.ReDuListResponse;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemHotReadListBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final DigitalTextView extraTextView;

  @NonNull
  public final DigitalTextView zanCountView;

  // variables
  @Bindable
  protected String mExtraText;

  @Bindable
  protected boolean mCollapsed;

  @Bindable
  protected ReDuListResponse.ReDuItem mReDuItem;

  @Bindable
  protected boolean mShowIndicator;

  /**
   * Each view field is final and assigned exactly once here. localFieldCount is the number of
   * observable slots the subclass may register; ItemHotReadListBindingImpl passes 1, for the theme
   * field.
   */
  protected ItemHotReadListBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView iconView,
      LinearLayout backgroundLayout,
      RelativeLayout contentLayout,
      LinearLayout statusLayout,
      DigitalTextView extraTextView,
      DigitalTextView zanCountView) {
    super(bindingComponent, root, localFieldCount);
    this.iconView = iconView;
    this.backgroundLayout = backgroundLayout;
    this.contentLayout = contentLayout;
    this.statusLayout = statusLayout;
    this.extraTextView = extraTextView;
    this.zanCountView = zanCountView;
  }

  /**
   * Implementations store the value, mark it dirty and notify its variable id; the views change
   * only on the next executeBindings.
   */
  public abstract void setExtraText(@Nullable String ExtraText);

  public abstract void setCollapsed(boolean Collapsed);

  public abstract void setShowIndicator(boolean ShowIndicator);

  public abstract void setReDuItem(@Nullable ReDuListResponse.ReDuItem ReDuItem);
}
