/*
 * Declares the typed fields a forwarded video feed item layout binding exposes: an ellipsized text
 * layout, a header, a forward header, a footer, an image view and a content container, plus the
 * bindable item, showBottom flag and highlight keywords. A concrete binding subclass fills them
 * through the protected constructor and implements how the bindable values reach the views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.kankan.KankanEllipsizeTextLayout;
import cn.galvizo.acg.act.kankan.KankanItemEntity;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public abstract class ItemKankanContentForwardVideoBinding extends ViewDataBinding {
  @NonNull
  public final KankanEllipsizeTextLayout ellipsizeText;

  @NonNull
  public final FooterItemKankanContentBinding footerBinding;

  @NonNull
  public final HeaderItemKankanContentBinding headerBinding;

  @NonNull
  public final HeaderItemKankanContentForwardBinding forwardHeaderBinding;

  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final LinearLayout contentContainer;

  @Bindable
  protected KankanItemEntity itemModel;

  @Bindable
  protected boolean showBottom;

  @Bindable
  protected List<String> highlightKeys;

  /**
   * The local field count tells ViewDataBinding how many observable slots to allocate; the view
   * references are stored once and never reassigned.
   */
  protected ItemKankanContentForwardVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, KankanEllipsizeTextLayout ellipsizeText,
      FooterItemKankanContentBinding footerBinding,
      HeaderItemKankanContentBinding headerBinding,
      HeaderItemKankanContentForwardBinding forwardHeaderBinding,
      SimpleDraweeView avatarView, LinearLayout contentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ellipsizeText = ellipsizeText;
    this.footerBinding = footerBinding;
    this.headerBinding = headerBinding;
    this.forwardHeaderBinding = forwardHeaderBinding;
    this.avatarView = avatarView;
    this.contentContainer = contentContainer;
  }
}
