/*
 * Declares the views and bindable variables for a sent audio chat row; the implementation class
 * fills them from the inflated layout and keeps them in step with the item.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.my.feedback.FeedbackChatItem;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemChatMsgAudioRightBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final ImageView bubbleImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout statusFrame;

  @NonNull
  public final FrameLayout retryFrame;

  @NonNull
  public final TextView durationText;

  /**
   * The chat item rendered by this row; its setter must also mark the row dirty so the views
   * refresh.
   */
  @Bindable
  protected FeedbackChatItem mItem;

  /**
   * A separate flag from the item's own selected observable; the implementation uses it only for
   * the time include's visibility.
   */
  @Bindable
  protected boolean mSelected;

  /**
   * The views arrive already found and cast, and are stored as final fields, so they cannot be
   * swapped after construction.
   */
  protected ItemChatMsgAudioRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatarView, ImageView bubbleImage, FrameLayout contentFrame,
      FrameLayout statusFrame, FrameLayout retryFrame, TextView durationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.bubbleImage = bubbleImage;
    this.contentFrame = contentFrame;
    this.statusFrame = statusFrame;
    this.retryFrame = retryFrame;
    this.durationText = durationText;
  }
}
