/*
 * Binds one link-style list item: a KankanItemEntity, an expanded flag, highlight keys and the
 * shared ThemeUtil.theme observable drive a summary text, an ellipsizing text layout, a link card
 * (container, avatar, title, content) and two included bindings. Setters OR bits into mDirtyFlags
 * and request a rebind. executeBindings copies and clears those bits under the lock, then derives
 * visibility from which strings are empty and updates only the dirty view groups. It also uses
 * extra bits, held only in its local copy, to decide which fallback emptiness checks to run. The
 * header and footer are invalidated, given the lifecycle owner and executed alongside this
 * binding.
 */
package cn.galvizo.emstock.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.kankan.KankanItemEntity;
import cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.FontUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

import java.util.List;

public class ItemKankanContentLinkBindingImpl extends ItemKankanContentLinkBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Nine slots match binding indices 0 to 8. The root at index 0 holds the header at 7 and the
    // footer at 8.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
        new String[] {"header_item_kankan_content", "footer_item_kankan_content"},
        new int[] {7, 8},
        new int[] {cn.galvizo.emstock.R.layout.header_item_kankan_content, cn.galvizo.emstock.R.layout.footer_item_kankan_content});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  @NonNull
  private final android.widget.TextView summaryText;

  // dirty flags: 0x1 theme, 0x2 header, 0x4 footer, 0x8 kankan item,
  // 0x10 expanded, 0x20 highlight keys, 0x40 full rebind
  private  long mDirtyFlags = -1L;

  public ItemKankanContentLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 9-slot array from the root view tree, and the private constructor casts
    // its entries into the typed fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemKankanContentLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 3 matches the three slots handled in onFieldChange: the theme, the
    // header and the footer.
    super(bindingComponent, root, 3
        , (cn.galvizo.acg.act.kankan.KankanEllipsizeTextLayout) bindings[1]
        , (cn.galvizo.emstock.databinding.FooterItemKankanContentBinding) bindings[8]
        , (cn.galvizo.emstock.databinding.HeaderItemKankanContentBinding) bindings[7]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    this.ellipsizeText.setTag(null);
    setContainedBinding(this.footerBinding);
    setContainedBinding(this.headerBinding);
    this.shareAvatar.setTag(null);
    this.shareContainer.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.summaryText = (android.widget.TextView) bindings[6];
    this.summaryText.setTag(null);
    this.shareContent.setTag(null);
    this.shareTitle.setTag(null);
    setRootTag(root);
    // Runs last, after every field is set, because it touches the included bindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is in every mask that executeBindings tests (0x69, 0x41, 0x48, 0x60, 0x50), so a
        // full rebind refreshes every view group.
        mDirtyFlags = 0x40L;
    }
    headerBinding.invalidateAll();
    footerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    if (footerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Unknown ids return false. A null passed for 233 fails the unboxing to boolean.
    if (155 == variableId) {
      setKankanItem((KankanItemEntity) variable);
    }
    else if (233 == variableId) {
      setExpanded((boolean) variable);
    }
    else if (88 == variableId) {
      setHighlightKeys((java.util.List<java.lang.String>) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setKankanItem(@Nullable KankanItemEntity KankanItem) {
    this.mKankanItem = KankanItem;
    synchronized(this) {
        // Bit 0x8 falls in masks 0x69 and 0x48, so the item-derived views and the highlighted
        // summary are both recomputed.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  public void setExpanded(boolean Expanded) {
    this.mExpanded = Expanded;
    synchronized(this) {
        // Bit 0x10 reaches only mask 0x50, which passes the flag to the header.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(233);
    super.requestRebind();
  }

  public void setHighlightKeys(@Nullable java.util.List<java.lang.String> HighlightKeys) {
    this.mHighlightKeys = HighlightKeys;
    synchronized(this) {
        // Bit 0x20 falls in masks 0x69 and 0x60, so the summary is highlighted again and the keys
        // go to the ellipsizing text.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(88);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
    footerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots other than 0 to 2 return false and cause no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
      case 1 :
        return onChangeHeaderBinding((cn.galvizo.emstock.databinding.HeaderItemKankanContentBinding) object, fieldId);
      case 2 :
        return onChangeFooterBinding((cn.galvizo.emstock.databinding.FooterItemKankanContentBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTheme(
      androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme,
      int fieldId) {
    // Only a whole-object notification marks the theme dirty.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHeaderBinding(
      cn.galvizo.emstock.databinding.HeaderItemKankanContentBinding HeaderBinding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeFooterBinding(
      cn.galvizo.emstock.databinding.FooterItemKankanContentBinding FooterBinding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Copying and clearing under the lock keeps bits set during this pass for the next one.
        mDirtyFlags = 0;
    }
    KankanItemEntity kankanItem = mKankanItem;
    boolean expanded = mExpanded;
    List<String> highlightKeys = mHighlightKeys;
    ContentItemModel kankanItemContentItem = null;
    int themeB3Color = 0;
    int themeImgNoImage = 0;
    int themeSummaryTextColor = 0;
    int themeSelectorListItemBg = 0;
    String externalLinkImage = null;
    CharSequence linkTitle = null;
    boolean summaryNotEmpty = false;
    boolean externalLinkTitleNotEmpty = false;
    boolean externalLinkImageNotEmpty = false;
    SpannableString highlightedSummary = null;

    // The highlighted summary depends on the theme color, the content item and the keys. A change
    // to any of those, or a full rebind, re-reads the theme and the item and re-registers slot 0.
    if ((dirtyFlags & 0x69L) != 0) {
      ObservableField<ThemeColors> theme = ThemeUtil.theme;
      updateRegistration(0, theme);
      ThemeColors themeGetValue = null;
      if (theme != null) {
        themeGetValue = theme.get();
      }
      if (kankanItem != null) {
        kankanItemContentItem = kankanItem.contentItem;
      }
      // The four theme colors are read only on a theme change or full rebind, and otherwise stay
      // 0. They are applied under the same 0x41 mask, so those zeros are never written to views.
      if ((dirtyFlags & 0x41L) != 0 && themeGetValue != null) {
        themeB3Color = themeGetValue.b3Color;
        themeImgNoImage = themeGetValue.imgNoImage;
        themeSummaryTextColor = themeGetValue.summaryTextColor;
        themeSelectorListItemBg = themeGetValue.selectorListItemBg;
      }
      // With no theme the highlight color is 0. With no content item the text is null, and the
      // result is left to FontUtils.
      highlightedSummary = FontUtils.highlightKeyword(themeGetValue != null ? themeGetValue.c5Color : 0,
          kankanItemContentItem != null ? kankanItemContentItem.externalLinkSummary_emoji : null, highlightKeys);
      if ((dirtyFlags & 0x48L) != 0) {
        String summary = null;
        String externalLinkTitle = null;
        if (kankanItemContentItem != null) {
          summary = kankanItemContentItem.summary;
          externalLinkTitle = kankanItemContentItem.externalLinkTitle;
          linkTitle = kankanItemContentItem.getLinkTitle();
          externalLinkImage = kankanItemContentItem.externalLinkImage;
        }
        summaryNotEmpty = Util.isNotEmpty(summary);
        externalLinkTitleNotEmpty = Util.isNotEmpty(externalLinkTitle);
        externalLinkImageNotEmpty = Util.isNotEmpty(externalLinkImage);
        // local flags telling which fallback checks below are needed
        dirtyFlags |= summaryNotEmpty ? 0x400L : 0x200L;
        dirtyFlags |= externalLinkTitleNotEmpty ? 0x100L : 0x80L;
      }
    }

    // without a summary, the external link summary decides the visibility of the text
    boolean externalLinkSummaryNotEmpty = (dirtyFlags & 0x200L) != 0
        ? Util.isNotEmpty(kankanItemContentItem != null ? kankanItemContentItem.externalLinkSummary : null)
        : false;
    // The image is checked for emptiness only when the external title is present (bit 0x100).
    // Otherwise the value stays false.
    boolean externalLinkImageEmpty = (dirtyFlags & 0x100L) != 0 ? Util.isEmpty(externalLinkImage) : false;
    boolean ellipsizeTextVisible = false;
    boolean shareContentVisible = false;
    if ((dirtyFlags & 0x48L) != 0) {
      // Trace: summary "" with external summary "abc" makes the text visible, and summary "x"
      // makes it visible with no further check. Share content shows only when there is a title and
      // no image: title "News" with image "" gives true, and with image "u" gives false.
      ellipsizeTextVisible = summaryNotEmpty ? true : externalLinkSummaryNotEmpty;
      shareContentVisible = !externalLinkTitleNotEmpty ? false : externalLinkImageEmpty;
    }

    if ((dirtyFlags & 0x48L) != 0) {
      BindingAdapters.bindGoneUnless(this.ellipsizeText, ellipsizeTextVisible);
      this.ellipsizeText.setItemModel(kankanItemContentItem);
      this.footerBinding.setItemModel(kankanItemContentItem);
      this.headerBinding.setContentItem(kankanItem);
      BindingAdapters.bindImageUriExt(this.shareAvatar, externalLinkImage);
      // The container is shown only when there is an external image, while share content uses the
      // opposite image test worked out above.
      BindingAdapters.bindGoneUnless(this.shareContainer, externalLinkImageNotEmpty);
      BindingAdapters.bindGoneUnless(this.shareContent, shareContentVisible);
      // Both text views show getLinkTitle(), but share content's visibility depends on
      // externalLinkTitle rather than on that value.
      this.shareContent.setText(linkTitle);
      TextViewBindingAdapter.setText(this.shareTitle, linkTitle);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      this.ellipsizeText.setHighlightKeys(highlightKeys);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      this.headerBinding.setForwardVisible(expanded);
    }
    if ((dirtyFlags & 0x41L) != 0) {
      // The failure and placeholder images share one theme value. The link card background built
      // just below uses the b3 color and a dimension read from resources.
      BindingAdapters.bindFailureImage(this.shareAvatar, themeImgNoImage);
      BindingAdapters.bindPlaceholderImage(this.shareAvatar, themeImgNoImage);
      // themed background drawable of the link card
      Drawables.setViewBackground(this.shareContainer, 0, themeB3Color, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.shareContainer.getResources().getDimension(2131167320), 0.0F, 0.0F,
              0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
              null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
              0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
              null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
              0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
              null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
              0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
              null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
              0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
              null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
              0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
              null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
              0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
              null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
      // With no theme read this is 0, and setBackgroundResource(0) clears the root background.
      this.rootLayout.setBackgroundResource(themeSelectorListItemBg);
      this.summaryText.setTextColor(themeSummaryTextColor);
    }
    if ((dirtyFlags & 0x69L) != 0) {
      // Uses the 0x69 mask because the highlighted text changes with the theme color, the item and
      // the keys.
      BindingAdapters.setSpannableText(this.summaryText, highlightedSummary);
    }
    // The header and footer run after receiving their new item and flag, so they bind in this same
    // pass.
    executeBindingsOn(headerBinding);
    executeBindingsOn(footerBinding);
  }
}
