/*
 * Declares the views and bindable variables for a sent image chat row, including an avatar, a
 * picture, its content frame and a send frame; the implementation class binds them.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.my.feedback.FeedbackChatItem;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemChatMsgImageRightBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final SimpleDraweeView pictureView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * A frame that sits beside the content frame in this sent-message row; the received image row
   * has no such frame.
   */
  @NonNull
  public final FrameLayout sendFrame;

  /**
   * The chat item rendered by this row; its setter has to mark the row dirty so that the bound
   * views refresh.
   */
  @Bindable
  protected FeedbackChatItem mItem;

  /**
   * Bound separately from the item; in the received image row a flag like this drives the time
   * include's visibility.
   */
  @Bindable
  protected boolean mSelected;

  protected ItemChatMsgImageRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatarView, SimpleDraweeView pictureView, FrameLayout contentFrame,
      FrameLayout sendFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.pictureView = pictureView;
    this.contentFrame = contentFrame;
    this.sendFrame = sendFrame;
  }
}
