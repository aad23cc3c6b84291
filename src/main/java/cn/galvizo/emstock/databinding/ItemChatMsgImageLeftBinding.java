/*
 * Declares the views and bindable variables for a received image chat row, including an avatar, a
 * picture and its frame; the implementation class binds them.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.my.feedback.FeedbackChatItem;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemChatMsgImageLeftBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final SimpleDraweeView pictureView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * The chat item rendered by this row; it supplies the avatar and time label in the
   * implementation.
   */
  @Bindable
  protected FeedbackChatItem mItem;

  /**
   * Drives only the visibility of the time include, not the picture.
   */
  @Bindable
  protected boolean mSelected;

  protected ItemChatMsgImageLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatarView, SimpleDraweeView pictureView, FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.pictureView = pictureView;
    this.contentFrame = contentFrame;
  }
}
