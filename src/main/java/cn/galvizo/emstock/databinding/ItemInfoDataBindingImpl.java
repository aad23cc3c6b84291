/*
 * Binds one NewsItem2 and the app theme to a list row: the category text, the title text, a
 * publish-time text, a plain View colored with l2Color, and the root LinearLayout. Setters and
 * theme changes only set bits in mDirtyFlags and request a rebind. executeBindings then copies and
 * clears those bits and updates the views whose mask overlaps them. Most colors come from
 * ThemeUtil.themeHolder, and the title color also depends on whether the item is checked.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.info.news.NewsItem2;
import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemInfoDataBindingImpl extends ItemInfoDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final View mboundView1;
  @NonNull
  private final TextView mboundView4;
  /**
   * Bits are 0x1 theme, 0x2 newsItem and 0x4 full invalidation. 0x8 (unchecked) and 0x10 (checked)
   * are added only to the local copy inside executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ItemInfoDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemInfoDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only one observable slot is used, for the theme. Index 1 is the category text, index 3 the
    // title, and index 2 is held in mboundView1.
    super(bindingComponent, root, 1
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        );
    this.categoryText.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (View) bindings[2];
    this.mboundView1.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x4 alone is enough, because masks 0x7, 0x6 and 0x5 all include it.
            mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
    // 185 matches the id that setNewsItem notifies with; any other id returns false.
    if (185 == variableId) {
      setNewsItem((NewsItem2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setNewsItem(@Nullable NewsItem2 NewsItem) {
    this.mNewsItem = NewsItem;
    synchronized(this) {
      // Bit 0x2 recomputes the three texts and the title color, but leaves the theme-only views
      // unchanged.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(185);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the theme holder, is ever registered.
    switch (localFieldId) {
      case 0 :
        return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
    // Only a whole-object change (BR._all) of the theme holder marks bit 0x1.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a change that arrives during this pass
      // schedules another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String newsItemNewsCategoryName = null;
    String newsItemNewsTitle = null;
    News newsItemNews = null;
    boolean newsItemChecked = false;
    ObservableField<ThemeColors> mTheme = null;
    ThemeColors THEMEH = null;
    long newsItemNewsPublishTime = 0;
    String formatDate = null;
    int shapeNoticeDivider = 0;
    int selectorListItem = 0;
    int c5Color = 0;
    int t1Color = 0;
    int t3Color = 0;
    int l2Color = 0;
    NewsItem2 newsItem = mNewsItem;

    if ((dirtyFlags & 0x7L) != 0) {


        // News text branch, run for bit 0x2 or 0x4. Example: a null item or null News leaves the
        // three strings null and passes publish time 0 to InfoUtils.formatDate.
        if ((dirtyFlags & 0x6L) != 0) {

                if (newsItem != null) {
                    // read cn.galvizo.acg.data.protocol.webapi.info.News
                    newsItemNews = newsItem.getNews();
                }


                if (newsItemNews != null) {
                    // read cn.galvizo.acg.data.protocol.webapi.info.News.PublishTime
                    newsItemNewsPublishTime = newsItemNews.getPublishTime();
                    // read cn.galvizo.acg.data.protocol.webapi.info.News.CategoryName
                    newsItemNewsCategoryName = newsItemNews.getCategoryName();
                    // read cn.galvizo.acg.data.protocol.webapi.info.News.Title
                    newsItemNewsTitle = newsItemNews.getTitle();
                }


                // read InfoUtils.formatDate(cn.galvizo.acg.data.protocol.webapi.info.News.PublishTime)
                formatDate = InfoUtils.formatDate(newsItemNewsPublishTime);
        }

                // Checked is read whenever any bit in 0x7 is set. Adding 0x8 or 0x10 makes the
                // block below fetch the matching theme color.
                if (newsItem != null) {
                    // read newsItem.Checked
                    newsItemChecked = newsItem.isChecked();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(newsItemChecked) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
    }

    // Theme branch for bit 0x1 or 0x4. Slot 0 is re-registered so the binding follows the current
    // themeHolder object.
    if ((dirtyFlags & 0x5L) != 0) {

        mTheme = ThemeUtil.themeHolder;
        updateRegistration(0, mTheme);


        if (mTheme != null) {
            // read Theme.get()
            THEMEH = mTheme.get();
        }


        if (THEMEH != null) {
            // read Theme.get().selectorListItem
            selectorListItem = THEMEH.selectorListItem;
            // read Theme.get().c5Color
            c5Color = THEMEH.c5Color;
            // read Theme.get().t3Color
            t3Color = THEMEH.t3Color;
            // read Theme.get().l2Color
            l2Color = THEMEH.l2Color;
        }
    }
    // Runs whenever the 0x7 block ran, because that block always adds 0x8 or 0x10. Example:
    // setNewsItem with a checked item gives flags 0x2|0x10, so t3Color is read and the title turns
    // t3Color while the category and backgrounds stay as they were.
    if ((dirtyFlags & 0x18L) != 0) {

        mTheme = ThemeUtil.themeHolder;
        updateRegistration(0, mTheme);


        if (mTheme != null) {
            // read Theme.get()
            THEMEH = mTheme.get();
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if (THEMEH != null) {
                // read Theme.get().t1Color
                t1Color = THEMEH.t1Color;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if (THEMEH != null) {
                // read Theme.get().t3Color
                t3Color = THEMEH.t3Color;
            }
        }
    }
    // shapeNoticeDivider holds the title color: t3Color when checked, t1Color otherwise, and 0
    // when the theme has no colors.
    if ((dirtyFlags & 0x7L) != 0) {

                // read newsItem.Checked ? Theme.get().t3Color : Theme.get().t1Color
                shapeNoticeDivider = ((newsItemChecked) ? (t3Color) : (t1Color));
    }

    // The root and the category share the selectorListItem background, and mboundView4 takes
    // t3Color from the read under 0x5.
    if ((dirtyFlags & 0x5L) != 0) {

        this.categoryText.setTextColor(c5Color);
        this.categoryText.setBackgroundResource(selectorListItem);
        this.mboundView0.setBackgroundResource(selectorListItem);
        ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(l2Color));
        this.mboundView4.setTextColor(t3Color);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        this.titleText.setTextColor(shapeNoticeDivider);
    }
    // The category and title texts come straight from News, and mboundView4 shows the publish time
    // formatted by InfoUtils.formatDate.
    if ((dirtyFlags & 0x6L) != 0) {

        TextViewBindingAdapter.setText(this.categoryText, newsItemNewsCategoryName);
        TextViewBindingAdapter.setText(this.mboundView4, formatDate);
        TextViewBindingAdapter.setText(this.titleText, newsItemNewsTitle);
    }
  }
}
