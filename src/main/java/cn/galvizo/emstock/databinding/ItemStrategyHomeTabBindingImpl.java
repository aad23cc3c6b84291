/*
 * Draws one strategy home tab from a StrategyHomeTabItem: a title whose text colour, background
 * and visibility depend on item.selected, and a count view showing item.count that is hidden when
 * the count is not positive. Three observables are watched as local fields 0 to 2:
 * ThemeUtil.theme, item.count and item.selected. Their changes, and setItem, OR bits into
 * mDirtyFlags and request a rebind. executeBindings then runs only the branches whose masks meet
 * those bits, so a count change, for example, touches just the count view's text and visibility.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.act.strategy.home.StrategyHomeTabItem;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.emstock.BR;

public class ItemStrategyHomeTabBindingImpl extends ItemStrategyHomeTabBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final FrameLayout mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final AutoShrinkDigitalTextView mboundView3;

  public ItemStrategyHomeTabBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four views: 0 is the root, 1 the frame that gets the title background, 2 the title TextView
    // and 3 the count view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemStrategyHomeTabBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 3
    );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (AutoShrinkDigitalTextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x10 is part of every mask tested first in executeBindings (0x11, 0x1a, 0x18, 0x1d,
      // 0x1c), so this bit alone refreshes every view property.
      mDirtyFlags = 0x10L;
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
    if (162 == variableId) {
      setItem((StrategyHomeTabItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable StrategyHomeTabItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // A new item sets 0x8, which lies inside the count, title and selection masks but not 0x11,
      // so the count view's theme colours are kept.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(162);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
      case 1 :
        return onCountChanged((ObservableInt) object, fieldId);
      case 2 :
        return onFlagChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onThemeChanged(ObservableField<ThemeColors> ThemeChanged,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2 meets only mask 0x1a, so a count change updates the count view's text and visibility
   * and nothing else.
   */
  private boolean onCountChanged(ObservableInt CountChanged, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 meets masks 0x1d and 0x1c, so the title colour, background and visibility are redone
   * but not the title text.
   */
  private boolean onFlagChanged(ObservableBoolean Flag, int fieldId) {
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
      mDirtyFlags = 0;
    }
    StrategyHomeTabItem item = mItem;
    ObservableField<ThemeColors> t = null;
    ThemeColors colors = null;
    String itemTitle = null;
    ObservableInt count = null;
    int count2 = 0;
    int badgeBackground = 0;
    int badgeTextColor = 0;
    ObservableBoolean selected = null;
    boolean selected2 = false;
    String totalValue = null;
    boolean totalTvVisibility = false;
    boolean titleTvVisibility = false;

    // The count view's background resource and text colour come from the theme and are read only
    // when the theme changed or everything was invalidated.
    if ((dirtyFlags & 0x11L) != 0) {
        // read theme
        t = ThemeUtil.theme;
        updateRegistration(0, t);
        // read theme.get()
        colors = (t != null) ? t.get() : null;

        if (colors != null) {
            badgeBackground = colors.shapeRoundRed;
            badgeTextColor = colors.labelTextColor;
        }
    }

    if ((dirtyFlags & 0x1fL) != 0) {
        if ((dirtyFlags & 0x1aL) != 0) {
                if (item != null) {
                    // read item.count
                    count = item.getCount();
                }
                // Visible is the default. It drops to false below when the count is zero or
                // negative, or when there is no item or no count observable, because count2 then
                // stays 0.
                totalTvVisibility = true;
                updateRegistration(1, count);
                // read item.count.get()
                count2 = count != null ? count.get() : 0;

                if (count2 <= 0) {
                    totalTvVisibility = false;
                }
                // Example: a count of 5 gives the text "5" and a visible view; a count of 0 gives
                // "0", but the view is passed to setVisibleOrGone with false.
                totalValue = ("" + count2);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // Mask 0x1d includes the theme bit, so a theme change also rereads selected2, which the
        // colour choice below needs.
        if ((dirtyFlags & 0x1dL) != 0) {
                if (item != null) {
                    // read item.selected
                    selected = item.getSelected();
                }
                updateRegistration(2, selected);
                // read item.selected.get()
                selected2 = selected != null ? selected.get() : false;
            // True sets the local bits 0x40, 0x100 and 0x400, and false sets 0x20, 0x80 and 0x200.
            // They are not written back to mDirtyFlags and only choose which theme values are read
            // below.
            if ((dirtyFlags & 0x1dL) != 0) {
                if (selected2) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (selected2) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // The title is shown only while the item is selected.
                    titleTvVisibility = selected2;
            }
        }
    }

    int tabTextColor;
    int selectedBackground;
    int normalBackground;
    int highlightColor;
    // 0x1e0 covers the four colour branch bits. The theme is read again here because a
    // selection-only change skips the first theme block, which would leave colors null and every
    // colour at 0.
    if ((dirtyFlags & 0x1e0L) != 0) {
        t = ThemeUtil.theme;
        updateRegistration(0, t);
        if (t != null) {
            colors = t.get();
        }
        // Example: unselected sets 0x20 and 0x80, so tabTextColor and
        // shapeBorderL2BgTransparentRadius are read; selected sets 0x40 and 0x100, giving
        // highlightColor and shapeBorderC1BgTransparentRadius.
        tabTextColor = ((dirtyFlags & 0x20L) != 0 && colors != null) ? colors.tabTextColor : 0;
        selectedBackground = ((dirtyFlags & 0x100L) != 0 && colors != null) ? colors.shapeBorderC1BgTransparentRadius : 0;
        normalBackground = ((dirtyFlags & 0x80L) != 0 && colors != null) ? colors.shapeBorderL2BgTransparentRadius : 0;
        highlightColor = ((dirtyFlags & 0x40L) != 0 && colors != null) ? colors.highlightColor : 0;
    } else {
        normalBackground = 0;
        highlightColor = 0;
        selectedBackground = 0;
        tabTextColor = 0;
    }

    int titleTvColor;
    int titleTvBackground;
    if ((dirtyFlags & 0x1dL) != 0) {
        titleTvColor = selected2 ? highlightColor : tabTextColor;
        titleTvBackground = selected2 ? selectedBackground : normalBackground;
    } else {
        titleTvColor = 0;
        titleTvBackground = 0;
    }

    if ((dirtyFlags & 0x1dL) != 0) {
        // setBackgroundResource receives a theme value used as a resource id; with no theme it
        // gets 0, which on Android clears the background.
        this.mboundView1.setBackgroundResource(titleTvBackground);
        this.mboundView2.setTextColor(titleTvColor);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        BindingAdapters.setVisible(this.mboundView2, titleTvVisibility);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        this.mboundView3.setBackgroundResource(badgeBackground);
        this.mboundView3.setTextColor(badgeTextColor);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        TextViewBindingAdapter.setText(this.mboundView3, totalValue);
        BindingAdapters.setVisibleOrGone(this.mboundView3, totalTvVisibility);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): theme
      flag 1 (0x2L): item.count
      flag 2 (0x4L): item.selected
      flag 3 (0x8L): item
      flag 4 (0x10L): invalidate all
      flags 5-10 (0x20L-0x400L): values picked by item.selected.get()
    flag mapping end*/
}
