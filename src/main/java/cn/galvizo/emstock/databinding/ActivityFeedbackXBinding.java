/*
 * Declares the views of a feedback form screen and a bindable FeedbackViewModel. The views include
 * the content and contact fields, option icons, the category radio group and its scroll container,
 * the title bar, the count and submit texts, and a divider. The constructor stores each view it
 * receives in a final field, so the references stay fixed for the life of the binding. A subclass
 * supplies setViewModel and the update logic.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.feedback.n.FeedbackViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActivityFeedbackXBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final EditText contactEdit;

  @NonNull
  public final FrameLayout sendLayout;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final ImageView emojiIcon;

  @NonNull
  public final ImageView pictureIcon;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final ImageView keyboardIcon;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final HorizontalScrollView typeScroll;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RadioButton firstCategoryRadio;

  @NonNull
  public final RadioButton secondCategoryRadio;

  @NonNull
  public final RadioButton thirdCategoryRadio;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentCountText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final View divider;

  @Bindable
  protected FeedbackViewModel mViewModel;

  /**
   * Several parameters share a type: two EditTexts, five ImageViews, three LinearLayouts, three
   * RadioButtons and three TextViews. A caller that swaps two of them still compiles but wires the
   * wrong view to the field.
   */
  protected ActivityFeedbackXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contentEdit, EditText contactEdit, FrameLayout sendLayout, ImageView micIcon,
      ImageView emojiIcon, ImageView pictureIcon, ImageView cameraIcon, ImageView keyboardIcon,
      LinearLayout optionsLayout, LinearLayout typeLayout, LinearLayout imageLayout,
      RadioGroup typeGroup, HorizontalScrollView typeScroll, TitleBar titleBar,
      RadioButton firstCategoryRadio, RadioButton secondCategoryRadio, RadioButton thirdCategoryRadio,
      TextView titleText, TextView contentCountText, TextView submitText, View divider) {
    // _localFieldCount is handed to the base class as the number of observable slots a subclass
    // will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEdit = contentEdit;
    this.contactEdit = contactEdit;
    this.sendLayout = sendLayout;
    this.micIcon = micIcon;
    this.emojiIcon = emojiIcon;
    this.pictureIcon = pictureIcon;
    this.cameraIcon = cameraIcon;
    this.keyboardIcon = keyboardIcon;
    this.optionsLayout = optionsLayout;
    this.typeLayout = typeLayout;
    this.imageLayout = imageLayout;
    this.typeGroup = typeGroup;
    this.typeScroll = typeScroll;
    this.titleBar = titleBar;
    this.firstCategoryRadio = firstCategoryRadio;
    this.secondCategoryRadio = secondCategoryRadio;
    this.thirdCategoryRadio = thirdCategoryRadio;
    this.titleText = titleText;
    this.contentCountText = contentCountText;
    this.submitText = submitText;
    this.divider = divider;
  }

  /**
   * A subclass decides how a new view model is stored and whether it triggers a rebind.
   */
  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);
}
