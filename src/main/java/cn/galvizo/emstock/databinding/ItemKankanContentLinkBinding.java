/*
 * Holds the typed view references and included bindings for a Kankan link item layout, along with
 * three bindable inputs (expanded flag, item, highlight keys) that a concrete subclass turns into
 * view updates. The subclass maps the view tree and hands every reference to this constructor,
 * which stores each one once in a final field. It then points container and titleView at the same
 * objects as ellipsizeText and shareAvatar.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.kankan.KankanEllipsizeTextLayout;
import cn.galvizo.acg.act.kankan.KankanItemEntity;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public abstract class ItemKankanContentLinkBinding extends ViewDataBinding {
  @NonNull
  public final KankanEllipsizeTextLayout ellipsizeText;

  @NonNull
  public final FooterItemKankanContentBinding footerBinding;

  @NonNull
  public final HeaderItemKankanContentBinding headerBinding;

  @NonNull
  public final SimpleDraweeView shareAvatar;

  @NonNull
  public final ConstraintLayout shareContainer;

  @NonNull
  public final TextView shareContent;

  @NonNull
  public final TextView shareTitle;

  /**
   * The bindable inputs are written by the subclass setters and read once per binding pass.
   */
  @Bindable
  protected boolean mExpanded;

  @Bindable
  protected KankanItemEntity mKankanItem;

  @Bindable
  protected List<String> mHighlightKeys;

  /**
   * These are not separate views. The constructor assigns container the same object as
   * ellipsizeText, and titleView the same object as shareAvatar.
   */
  public final KankanEllipsizeTextLayout container;
  public final SimpleDraweeView titleView;
  protected ItemKankanContentLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KankanEllipsizeTextLayout ellipsizeText, FooterItemKankanContentBinding footerBinding,
      HeaderItemKankanContentBinding headerBinding, SimpleDraweeView shareAvatar,
      ConstraintLayout shareContainer, TextView shareContent, TextView shareTitle) {
    // The local field count is passed straight through to ViewDataBinding and fixes how many
    // observable slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.ellipsizeText = ellipsizeText;
    this.footerBinding = footerBinding;
    this.headerBinding = headerBinding;
    this.shareAvatar = shareAvatar;
    this.shareContainer = shareContainer;
    this.shareContent = shareContent;
    this.shareTitle = shareTitle;
    this.container = this.ellipsizeText;
    this.titleView = this.shareAvatar;
  }
}
