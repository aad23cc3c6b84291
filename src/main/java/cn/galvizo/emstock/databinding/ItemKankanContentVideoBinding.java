/*
 * Holds the view handles and bindable state for a video variant of the content item: expandable
 * text, header and footer bindings, an image view and a video container. A subclass sets the final
 * fields once through the protected constructor. Unlike the normal item it has no handler field
 * and no image grid.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.kankan.KankanEllipsizeTextLayout;
import cn.galvizo.acg.act.kankan.KankanItemEntity;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public abstract class ItemKankanContentVideoBinding extends ViewDataBinding {

  @NonNull
  public final KankanEllipsizeTextLayout ellipsizeLayout;

  @NonNull
  public final FooterItemKankanContentBinding footer;

  @NonNull
  public final HeaderItemKankanContentBinding header;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final ConstraintLayout videoLayout;

  @Bindable
  protected KankanItemEntity mItem;

  @Bindable
  protected List<String> mHighlightKeys;

  @Bindable
  protected boolean mExpanded;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The five views are stored as given.
   */
  protected ItemKankanContentVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, KankanEllipsizeTextLayout ellipsizeLayout,
      FooterItemKankanContentBinding footer, HeaderItemKankanContentBinding header,
      SimpleDraweeView image, ConstraintLayout videoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ellipsizeLayout = ellipsizeLayout;
    this.footer = footer;
    this.header = header;
    this.image = image;
    this.videoLayout = videoLayout;
  }
}
