/*
 * Renders one row of an index list from a QuoteStockPopViewModel and the position index. The row
 * shows only when the model has goods at that position, and its text is that goods name. The text
 * colour, the row background and the second view all depend on the current theme and on whether
 * the model's selectedIndex equals index. Setters and observable changes only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes those bits and updates only the
 * views they touch. A click on the row reaches onItemClick, which asks the model to select this
 * row's index.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.listener.ClickListener;

/**
 * Binds a single index row: the row is hidden when the model has no goods at index, and its
 * colours and underline flip when index is the selected index. Clicks go through onItemClick.
 */
public class IncludeQuoteStockIndexRightItemBindingImpl extends IncludeQuoteStockIndexRightItemBinding implements ClickListener.ViewClickCallback {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.view.View mboundView2;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback;

  /**
   * Bits of pending work: 0x1 theme, 0x2 selectedIndex, 0x4 index, 0x8 indexItem, 0x20 everything.
   * The start value of -1 marks every bit dirty until invalidateAll narrows it to 0x20.
   */
  private long mDirtyFlags = -1L;

  public IncludeQuoteStockIndexRightItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the three tagged views into bindings[0..2]. No included layouts and no
    // id-only views are involved, since both lookup tables are null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private IncludeQuoteStockIndexRightItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots: slot 0 holds the theme holder and slot 1 the model's selectedIndex,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // mapBindings found each view by its tag, so the tag is cleared once the view is held in a
    // field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.view.View) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback = new ClickListener(this, 1);
    // Starts with a full refresh, so the first pass also installs the click listener, which only
    // the 0x20 bit sets.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This is an assignment, not an OR. 0x20 is part of every mask in executeBindings, so this
      // one bit rewrites every view; the 0x400 to 0x2000 choice bits are derived there.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including bits added since the last pass, means a rebind is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false, so the caller knows the variable does not belong to this binding.
    // A null value for the index id fails when the Integer is unboxed for setIndex(int).
    if (202 == variableId) {
      setIndex((Integer) variable);
    }
    else if (284 == variableId) {
      setIndexItem((cn.galvizo.acg.widget.chart.QuoteStockPopViewModel) variable);
    }
    else if (102 == variableId) {
      setLabel((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The slot number picks the handler; executeBindings registers slot 0 to
        // ThemeUtil.themeHolder and slot 1 to selectedIndex.
        return onChangeThemeField((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
      case 1 :
        return onChangeSelectedIndex((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeThemeField(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeField, int fieldId) {
    switch (fieldId) {
      // Only a whole-object change (BR._all) marks the theme dirty and returns true to trigger a
      // rebind; other field ids return false.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeSelectedIndex(androidx.databinding.ObservableInt indexItemSelectedIndex, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          // Bit 0x2 is in the 0x2e and 0x2f masks but not in 0x2c, so a selection change does not
          // reread the goods name or row visibility.
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are read and cleared under the lock, so a setter that runs while the views update
      // leaves its bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int index = this.index;
    cn.galvizo.acg.widget.chart.QuoteStockPopViewModel indexItem = this.indexItem;
    int indexItemHasGoodsAtIndexVisibility = 0;
    int mboundView0Background = 0;
    int mboundView1TextColor = 0;
    boolean indexItemHasGoodsAtIndex = false;
    java.lang.String javaLangStringIndexItemIndex = null;
    androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
    cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;
    androidx.databinding.ObservableInt indexItemSelectedIndex = null;
    int indexItemSelectedIndexGet = 0;
    boolean indexItemSelectedIndexIsIndex = false;
    int indexItemSelectedIndexVisibility = 0;
    int themeColorsBBottom3Color = 0;
    int themeColorsL2Color = 0;
    int themeColorsT1Color = 0;
    int themeColorsC1Color = 0;

    // Runs on a theme change or a full refresh. It reads l2Color for mboundView2's background and
    // registers slot 0, so a later theme swap sets bit 0x1; with no theme the colour stays 0.
    if ((dirtyFlags & 0x21L) != 0) {
        // read ThemeUtil.themeHolder
        themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
        updateRegistration(0, themeHolder);
        if (themeHolder != null) {
            // read ThemeUtil.themeHolder.get()
            themeColors = themeHolder.get();
        }
        if (themeColors != null) {
            // read ThemeUtil.themeHolder.get().l2Color
            themeColorsL2Color = themeColors.l2Color;
        }
    }
    // 0x2f covers theme, selectedIndex, index, indexItem and full refresh. The theme bit is
    // included because the selected and unselected colours are chosen here.
    if ((dirtyFlags & 0x2fL) != 0) {
        // Looks up the goods only when index, the model or everything changed. With a null model
        // the row counts as having no goods, so it is GONE and its text is null.
        if ((dirtyFlags & 0x2cL) != 0) {
            if (indexItem != null) {
                // read indexItem.hasGoodsAt(index)
                indexItemHasGoodsAtIndex = indexItem.hasGoodsAt(index);
                // read indexItem.getGoodsName(index)
                javaLangStringIndexItemIndex = indexItem.getGoodsName(index);
            }
            if((dirtyFlags & 0x2cL) != 0) {
                if(indexItemHasGoodsAtIndex) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read indexItemHasGoodsAtIndex ? 0 : 8
            indexItemHasGoodsAtIndexVisibility = ((indexItemHasGoodsAtIndex) ? (View.VISIBLE) : (View.GONE));
        }

        // With a null model, selectedIndex stays null, slot 1 is unregistered and the selected
        // value reads as 0. Row index 0 then compares as selected.
        if (indexItem != null) {
            // read indexItem.selectedIndex
            indexItemSelectedIndex = indexItem.selectedIndex;
        }
        // Registering on every pass follows a replaced model, so only the current model's
        // selectedIndex sets bit 0x2.
        updateRegistration(1, indexItemSelectedIndex);
        if (indexItemSelectedIndex != null) {
            // read indexItem.selectedIndex.get()
            indexItemSelectedIndexGet = indexItemSelectedIndex.get();
        }

        // read indexItem.selectedIndex.get() == index
        indexItemSelectedIndexIsIndex = (indexItemSelectedIndexGet) == (index);
        if((dirtyFlags & 0x2eL) != 0) {
            if(indexItemSelectedIndexIsIndex) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        // A selected row sets 0x800 (read c1Color) and 0x2000; an unselected row sets 0x400 (read
        // t1Color) and 0x1000 (read bBottom3Color). The theme block below reads only the colours
        // the taken branch needs.
        if((dirtyFlags & 0x2fL) != 0) {
            if(indexItemSelectedIndexIsIndex) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
            }
        }
        // Example: with selectedIndex 3, row index 3 makes mboundView2 INVISIBLE and row index 4
        // makes it VISIBLE. INVISIBLE keeps the view's space in the layout, unlike GONE.
        if((dirtyFlags & 0x2eL) != 0) {
            // read indexItem.selectedIndex.get() == index ? View.INVISIBLE : View.VISIBLE
            indexItemSelectedIndexVisibility = ((indexItemSelectedIndexIsIndex) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
    }

    // theme colours only needed for the current selected / unselected state
    if ((dirtyFlags & 0x1c00L) != 0) {
        // read ThemeUtil.themeHolder
        themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
        // This block also runs on a pure selection or index change, when the first theme block was
        // skipped, so the holder is read and registered here as well.
        updateRegistration(0, themeHolder);
        if (themeHolder != null) {
            // read ThemeUtil.themeHolder.get()
            themeColors = themeHolder.get();
        }
        // 0x2000 is not in the 0x1c00 mask, because a selected row needs only c1Color; its
        // background is transparent.
        if ((dirtyFlags & 0x1000L) != 0 && themeColors != null) {
            // read ThemeUtil.themeHolder.get().bBottom3Color
            themeColorsBBottom3Color = themeColors.bBottom3Color;
        }
        if ((dirtyFlags & 0x400L) != 0 && themeColors != null) {
            // read ThemeUtil.themeHolder.get().t1Color
            themeColorsT1Color = themeColors.t1Color;
        }
        if ((dirtyFlags & 0x800L) != 0 && themeColors != null) {
            // read ThemeUtil.themeHolder.get().c1Color
            themeColorsC1Color = themeColors.c1Color;
        }
    }

    // Example: a selected row gets c1Color text on a transparent background, and an unselected row
    // gets t1Color text on bBottom3Color. Missing theme colours fall back to 0.
    if ((dirtyFlags & 0x2fL) != 0) {
            // read indexItem.selectedIndex.get() == index ? themeColors.c1Color : themeColors.t1Color
            mboundView1TextColor = (indexItemSelectedIndexIsIndex) ? (themeColorsC1Color) : (themeColorsT1Color);
            // read indexItem.selectedIndex.get() == index ? getColorFromResource(mboundView0, android.R.color.transparent) : themeColors.bBottom3Color
            mboundView0Background = (indexItemSelectedIndexIsIndex) ? (getColorFromResource(mboundView0, android.R.color.transparent)) : (themeColorsBBottom3Color);
    }
    // The row's visibility and goods name are written only when index, the model or everything
    // changed.
    if ((dirtyFlags & 0x2cL) != 0) {
        this.mboundView0.setVisibility(indexItemHasGoodsAtIndexVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringIndexItemIndex);
    }
    if ((dirtyFlags & 0x2fL) != 0) {
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView0Background));
        this.mboundView1.setTextColor(mboundView1TextColor);
    }
    // The click listener never changes, so it is attached only on a full refresh.
    if ((dirtyFlags & 0x20L) != 0) {
        this.mboundView0.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x21L) != 0) {
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsL2Color));
    }
    if ((dirtyFlags & 0x2eL) != 0) {
        this.mboundView2.setVisibility(indexItemSelectedIndexVisibility);
    }
  }

  /**
   * Both callback arguments are ignored. The index and model fields are copied to locals, and when
   * there is no model the click does nothing; otherwise the model is asked to select this row's
   * index.
   */
  @Override
  public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
    // localize variables for thread safety
    boolean indexItemJavaLangObjectNull = false;
    int index = this.index;
    cn.galvizo.acg.widget.chart.QuoteStockPopViewModel indexItem = this.indexItem;

    indexItemJavaLangObjectNull = (indexItem) != (null);
    if (indexItemJavaLangObjectNull) {
            indexItem.selectIndex(index);
    }
  }

  /**
   * Only stores title; no dirty bit, property notification or rebind follows.
   */
  public void setLabel(@Nullable java.lang.String Label) {
    this.title = Label;
  }
  /**
   * Each setter stores the value, sets its dirty bit under the lock, notifies listeners of this
   * binding's property and schedules a rebind. Index uses bit 0x4.
   */
  @Override
  public void setIndex(int index) {
    this.index = index;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(202);
    super.requestRebind();
  }
  /**
   * Bit 0x8 reaches both the goods lookup and the selectedIndex registration, since both depend on
   * the model.
   */
  @Override
  public void setIndexItem(@Nullable cn.galvizo.acg.widget.chart.QuoteStockPopViewModel indexItem) {
    this.indexItem = indexItem;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(284);
    super.requestRebind();
  }

}
