/*
 * Holds the view handles and bindable state for a feed content item: a title, expandable summary
 * text, one large image, a grid of nine image cells, and included header and footer bindings. The
 * fields are final and are set once by a subclass through the protected constructor. The four
 * bindable fields hold the item, highlight keys, expanded state and click handler that the
 * subclass reads when it updates the views. Only setHandler is declared abstract here, so callers
 * holding this type can swap the handler without knowing the subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.kankan.KankanEllipsizeTextLayout;
import cn.galvizo.acg.act.kankan.KankanItemEntity;
import cn.galvizo.acg.act.kankan.OnClickActionListener;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public abstract class ItemKankanContentNormalBinding extends ViewDataBinding {

  @NonNull
  public final KankanEllipsizeTextLayout ellipsizeLayout;

  @NonNull
  public final FooterItemKankanContentBinding footer;

  @NonNull
  public final HeaderItemKankanContentBinding header;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final IncludeKankanMultiImgBinding imageEight;

  @NonNull
  public final IncludeKankanMultiImgBinding imageFive;

  @NonNull
  public final IncludeKankanMultiImgBinding imageFour;

  @NonNull
  public final IncludeKankanMultiImgBinding imageNine;

  /**
   * The nine cells are named one to nine by grid order. The constructor takes them in that order,
   * which differs from the alphabetical order of the field declarations.
   */
  @NonNull
  public final IncludeKankanMultiImgBinding imageOne;

  @NonNull
  public final IncludeKankanMultiImgBinding imageSeven;

  @NonNull
  public final IncludeKankanMultiImgBinding imageSix;

  @NonNull
  public final IncludeKankanMultiImgBinding imageThree;

  @NonNull
  public final IncludeKankanMultiImgBinding imageTwo;

  @NonNull
  public final TextView title;

  /**
   * These fields are written by the subclass setters and read during its binding pass. They are
   * not views, so they start null or false until set.
   */
  @Bindable
  protected KankanItemEntity mItem;

  @Bindable
  protected List<String> mHighlightKeys;

  @Bindable
  protected boolean mExpanded;

  @Bindable
  protected OnClickActionListener mHandler;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding and must match the number of observed
   * slots the subclass handles.
   */
  protected ItemKankanContentNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KankanEllipsizeTextLayout ellipsizeLayout, FooterItemKankanContentBinding footer,
      HeaderItemKankanContentBinding header, SimpleDraweeView image,
      IncludeKankanMultiImgBinding imageOne, IncludeKankanMultiImgBinding imageTwo,
      IncludeKankanMultiImgBinding imageThree, IncludeKankanMultiImgBinding imageFour,
      IncludeKankanMultiImgBinding imageFive, IncludeKankanMultiImgBinding imageSix,
      IncludeKankanMultiImgBinding imageSeven, IncludeKankanMultiImgBinding imageEight,
      IncludeKankanMultiImgBinding imageNine, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ellipsizeLayout = ellipsizeLayout;
    this.footer = footer;
    this.header = header;
    this.image = image;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.imageEight = imageEight;
    this.imageNine = imageNine;
    this.title = title;
  }

  /**
   * The handler may be null. The subclass stores it and applies it on the next binding pass.
   */
  public abstract void setHandler(@Nullable OnClickActionListener handler);
}
