/*
 * Declares the view and variable fields for a forwarded "normal" feed item: an ellipsizing text
 * layout, header, forward header and footer includes, a single image, nine multi-image includes
 * and the root layout. The constructor only stores the views handed to it, and subclasses supply
 * the variable setters and the binding logic.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.kankan.KankanEllipsizeTextLayout;
import cn.galvizo.acg.act.kankan.KankanItemEntity;
import cn.galvizo.acg.act.kankan.OnClickActionListener;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public abstract class ItemKankanContentForwardNormalBinding extends ViewDataBinding {
  @NonNull
  public final KankanEllipsizeTextLayout ellipsizeLayout;

  @NonNull
  public final FooterItemKankanContentBinding footerBinding;

  @NonNull
  public final HeaderItemKankanContentBinding headerBinding;

  @NonNull
  public final HeaderItemKankanContentForwardBinding forwardHeaderBinding;

  @NonNull
  public final SimpleDraweeView imageView;

  /**
   * Nine separate includes of the same multi-image layout, numbered 1 to 9; each is its own
   * binding object.
   */
  @NonNull
  public final IncludeKankanMultiImgBinding multiImg1;

  @NonNull
  public final IncludeKankanMultiImgBinding multiImg2;

  @NonNull
  public final IncludeKankanMultiImgBinding multiImg3;

  @NonNull
  public final IncludeKankanMultiImgBinding multiImg4;

  @NonNull
  public final IncludeKankanMultiImgBinding multiImg5;

  @NonNull
  public final IncludeKankanMultiImgBinding multiImg6;

  @NonNull
  public final IncludeKankanMultiImgBinding multiImg7;

  @NonNull
  public final IncludeKankanMultiImgBinding multiImg8;

  @NonNull
  public final IncludeKankanMultiImgBinding multiImg9;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Bindable variables a subclass fills through its setters: the item, the expanded state, the
   * click callback and the keys to highlight.
   */
  @Bindable
  protected KankanItemEntity mItem;

  @Bindable
  protected boolean mExpanded;

  @Bindable
  protected OnClickActionListener mCallback;

  @Bindable
  protected List<String> mHighlightKeys;

  /**
   * _localFieldCount is passed to the base class and sets how many observable local fields a
   * subclass may register; every view and include reference is stored as given.
   */
  protected ItemKankanContentForwardNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, KankanEllipsizeTextLayout ellipsizeLayout,
      FooterItemKankanContentBinding footerBinding, HeaderItemKankanContentBinding headerBinding,
      HeaderItemKankanContentForwardBinding forwardHeaderBinding, SimpleDraweeView imageView,
      IncludeKankanMultiImgBinding multiImg1, IncludeKankanMultiImgBinding multiImg2,
      IncludeKankanMultiImgBinding multiImg3, IncludeKankanMultiImgBinding multiImg4,
      IncludeKankanMultiImgBinding multiImg5, IncludeKankanMultiImgBinding multiImg6,
      IncludeKankanMultiImgBinding multiImg7, IncludeKankanMultiImgBinding multiImg8,
      IncludeKankanMultiImgBinding multiImg9, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ellipsizeLayout = ellipsizeLayout;
    this.footerBinding = footerBinding;
    this.headerBinding = headerBinding;
    this.forwardHeaderBinding = forwardHeaderBinding;
    this.imageView = imageView;
    this.multiImg1 = multiImg1;
    this.multiImg2 = multiImg2;
    this.multiImg3 = multiImg3;
    this.multiImg4 = multiImg4;
    this.multiImg5 = multiImg5;
    this.multiImg6 = multiImg6;
    this.multiImg7 = multiImg7;
    this.multiImg8 = multiImg8;
    this.multiImg9 = multiImg9;
    this.rootLayout = rootLayout;
  }

  /**
   * Both abstract setters take an OnClickActionListener; only setCallback declares its argument
   * nullable.
   */
  public abstract void setCallback(@Nullable OnClickActionListener callback);

    public abstract void setClickHandler(OnClickActionListener value);
}
