/*
 * Binds one stock-news row in the global search list from a NewsItem2, a keyword list and the
 * shared theme. Setters and the theme listener set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits and derives further bits that pick the content
 * source: fragment or summary. It derives others that pick the title color: checked or unchecked.
 * It then updates the title, content and time texts, and the colors, each under its own mask.
 */
package cn.galvizo.emstock.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.info.news.NewsItem2;
import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.FontUtils;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.BR;

import java.util.List;

public class ItemGlobalSearchStockNewsBindingImpl extends ItemGlobalSearchStockNewsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Without a view-id map, only the tagged views are found, which is why mapBindings needs just
    // four slots.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mContainer;

  @NonNull
  private final android.widget.TextView mTitleView;

  @NonNull
  private final cn.galvizo.acg.widget.DigitalTextView mTimeView;

  public ItemGlobalSearchStockNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slots 0 to 3 hold the container, title view, content view and time view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemGlobalSearchStockNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Binding index 2 is the content view held by the base class; local field count 1 is the theme
    // holder.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        );
    this.mContainer = (android.widget.LinearLayout) bindings[0];
    this.mContainer.setTag(null);
    this.mTitleView = (android.widget.TextView) bindings[1];
    this.mTitleView.setTag(null);
    this.mTimeView = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
    this.mTimeView.setTag(null);
    this.contentView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 belongs to every mask checked in executeBindings (0xf, 0xa, 0x9, 0xb), so it
        // refreshes every view.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Unknown ids return false, and the ids match the ones each setter passes to
    // notifyPropertyChanged.
    boolean variableSet = true;
    if (185 == variableId) {
      setItem((cn.galvizo.acg.act.info.news.NewsItem2) variable);
    }
    else if (88 == variableId) {
      setKeywords((java.util.List<java.lang.String>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable cn.galvizo.acg.act.info.news.NewsItem2 Item) {
    // Setting the item marks bit 0x2, which touches texts, the time, and the title color but not
    // theme-only colors.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(185);
    super.requestRebind();
  }

  public void setKeywords(@Nullable java.util.List<java.lang.String> Keywords) {
    // Keywords only affect the two highlighted texts under mask 0xf.
    this.mKeywords = Keywords;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(88);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is the theme holder registered in executeBindings; true schedules a rebind.
    switch (localFieldId) {
      case 0 :
      return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged,
      int fieldId) {
    switch (fieldId) {
      // Only BR._all marks the theme dirty, so other field ids are ignored.
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock keeps bits set by setters during binding for
    // the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // localize variables for thread safety
    NewsItem2 item = mItem;
    List<String> keywords = mKeywords;
    SpannableString noHighlight = null;
    News news;
    ThemeColors theme;
    String newsFragment;
    int themeC3Color;
    boolean isEmptyFragment;
    SpannableString highlightNewsTitleKeywords;
    String publishTimeText;
    int themeT2Color;
    int themeT3Color;
    int themeSelectorListItem;
    boolean itemIsChecked;
    // Mask 0xf covers every input bit, so any change re-registers the theme holder and recomputes
    // the title highlight.
    if ((dirtyFlags & 0xfL) != 0) {
      ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
      // Re-registering on each pass keeps the listener attached to whatever holder
      // ThemeUtil.themeHolder refers to now.
      updateRegistration(0, themeHolder);
      if (item != null) {
        news = item.getNews();
      } else {
        news = null;
      }
      if (themeHolder != null) {
        theme = themeHolder.get();
      } else {
        theme = null;
      }
      String newsTitle;
      if (news != null) {
        newsFragment = news.getFragment();
        newsTitle = news.getTitle();
      } else {
        newsTitle = null;
        newsFragment = null;
      }
      if (theme != null) {
        themeC3Color = theme.c3Color;
      } else {
        themeC3Color = 0;
      }
      // A missing news object leaves the fragment null, and Util.isEmpty decides whether the
      // summary is used instead.
      isEmptyFragment = Util.isEmpty(newsFragment);
      highlightNewsTitleKeywords = FontUtils.highlightKeyword(themeC3Color, newsTitle, keywords);
      if ((dirtyFlags & 0xfL) != 0) {
        // The choice becomes bit 0x20 (fragment empty, use the summary) or 0x10 (use the
        // fragment). The summary is read only when 0x20 is set.
        if (isEmptyFragment) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
      // The publish time is formatted only when the item changed or all is invalidated (mask 0xa);
      // a missing news object passes 0 to InfoUtils.formatDate.
      publishTimeText = (dirtyFlags & 0xaL) != 0 ? InfoUtils.formatDate(news != null ? news.getPublishTime() : 0L) : null;
      // The three theme colors are refreshed only for theme or invalidate-all (mask 0x9) and are 0
      // without a theme.
      if ((dirtyFlags & 0x9L) != 0 && theme != null) {
        themeT2Color = theme.t2Color;
        themeT3Color = theme.t3Color;
        themeSelectorListItem = theme.selectorListItem;
      } else {
        themeT2Color = 0;
        themeT3Color = 0;
        themeSelectorListItem = 0;
      }
      // Mask 0xb is theme, item or invalidate-all, the inputs of the title color.
      if ((dirtyFlags & 0xbL) != 0) {
        if (item != null) {
          itemIsChecked = item.isChecked();
        } else {
          itemIsChecked = false;
        }
        if ((dirtyFlags & 0xbL) != 0) {
          // Checked sets 0x80 and unchecked sets 0x40; the lines below use these to choose between
          // t3Color and t1Color.
          if (itemIsChecked) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          }
        }
      } else {
        itemIsChecked = false;
      }
    } else {
      highlightNewsTitleKeywords = null;
      theme = null;
      publishTimeText = null;
      news = null;
      newsFragment = null;
      itemIsChecked = false;
      themeT2Color = 0;
      themeT3Color = 0;
      themeSelectorListItem = 0;
      themeC3Color = 0;
      isEmptyFragment = false;
    }
    String newsSummary = (dirtyFlags & 0x20L) != 0 && news != null ? news.getSummary() : null;
    // An unchecked item takes the theme's t1Color, and 0 when there is no theme.
    int titleColor = (dirtyFlags & 0x40L) != 0 && theme != null ? theme.t1Color : 0;
    // t3Color is read again here because a checked item needs it even when mask 0x9 did not load
    // it above.
    if ((dirtyFlags & 0x80L) != 0 && theme != null) {
      themeT3Color = theme.t3Color;
    }
    // the content shows the matched fragment, or the summary when there is none
    SpannableString highlightContentKeywords = (dirtyFlags & 0xfL) != 0
        ? FontUtils.highlightKeyword(themeC3Color, isEmptyFragment ? newsSummary : newsFragment, keywords)
        : noHighlight;
    // For example, a checked item with a theme ends up with titleColor equal to t3Color, while an
    // unchecked one keeps t1Color. When neither the theme nor the item changed, the color is left
    // at 0 and not applied.
    if ((dirtyFlags & 0xbL) != 0) {
      if (itemIsChecked) {
        titleColor = themeT3Color;
      }
    } else {
      titleColor = 0;
    }
    // Theme-only colors: list selector background, time color and content color.
    if ((dirtyFlags & 0x9L) != 0) {
      this.mContainer.setBackgroundResource(themeSelectorListItem);
      this.mTimeView.setTextColor(themeT3Color);
      this.contentView.setTextColor(themeT2Color);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      this.mTitleView.setTextColor(titleColor);
    }
    // Both highlighted texts are reapplied for any input change, including a keyword change.
    if ((dirtyFlags & 0xfL) != 0) {
      TextViewBindingAdapter.setText(this.mTitleView, highlightNewsTitleKeywords);
      TextViewBindingAdapter.setText(this.contentView, highlightContentKeywords);
    }
    // The time text is updated only under mask 0xa, so a keyword or theme change leaves it as it
    // was.
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.mTimeView, publishTimeText);
    }
  }
  // dirty flag: 0x1 theme, 0x2 item, 0x4 keywords, 0x8 invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
