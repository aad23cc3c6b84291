/*
 * Binds one selectable item: a label showing the item's name, and a second view that is shown only
 * when the item's index equals the selected index. The selected index is an ObservableInt
 * registered in slot 1 and the theme field in slot 0, so a change to either sets a dirty bit and
 * triggers a rebind; setting the item sets bit 0x4. executeBindings recomputes the selection and
 * applies text, colour, visibility and background according to which bits are set.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.quote.kgame.KGamePageVM;
import cn.galvizo.acg.util.ThemeUtil;

import cn.galvizo.acg.helper.theme.ThemeColors;

import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.emstock.BR;

public class ItemKgameIndbarIndBindingImpl extends ItemKgameIndbarIndBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootLayout;
  @NonNull
  private final android.widget.TextView label;
  @NonNull
  private final android.view.View mboundView2;

  public ItemKgameIndbarIndBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemKgameIndbarIndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
      );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.label = (android.widget.TextView) bindings[1];
    this.label.setTag(null);
    this.mboundView2 = (android.view.View) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is in every mask tested in executeBindings, so invalidation reruns all of them.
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
    boolean variableSet = true;
    // Any id other than these two returns false and stores nothing.
    if (176 == variableId) {
      setItem((KGamePageVM.KGameIndItem) variable);
    }
    else if (253 == variableId) {
      setSelectedIndex((androidx.databinding.ObservableInt) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable KGamePageVM.KGameIndItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(176);
    super.requestRebind();
  }
  @Override
  public void setSelectedIndex(@Nullable ObservableInt SelectedIndex) {
    // updateRegistration moves slot 1's listener to the new ObservableInt, so later changes to a
    // previously set index no longer reach this binding.
    updateRegistration(1, SelectedIndex);
    this.mSelectedIndex = SelectedIndex;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(253);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeThemeColors((ObservableField<ThemeColors>) object, fieldId);
      case 1 :
        return onChangeSelectedIndex((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeThemeColors(ObservableField<ThemeColors> ThemeColors, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSelectedIndex(ObservableInt SelectedIndex, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock keeps bits from setters that run during the pass for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final KGamePageVM.KGameIndItem item = mItem;
    final androidx.databinding.ObservableInt selectedIndex = mSelectedIndex;
    int highlightColor = 0;
    int normalTextColor = 0;
    boolean isSelect = false;
    java.lang.String stringType = null;
    ThemeColors themeColors = null;
    ObservableField<ThemeColors> currentTheme = null;
    boolean selectedIndexBooleanValue = false;
    int selectedIndexInt = 0;
    int itemIndex = 0;

    // Mask 0x9 covers theme and invalidation. The highlight colour read here feeds both the label
    // colour and the second view's background.
    if ((dirtyFlags & 0x9L) != 0) {

        if ((dirtyFlags & 0x9L) != 0) {
                    // read ThemeUtil.currentTheme
                    currentTheme = ThemeUtil.currentTheme;
                    updateRegistration(0, currentTheme);
                    if (currentTheme != null) {
                        themeColors = currentTheme.get();
                    }
        }


        if (themeColors != null) {
            // read themeColors.highlightColor
            highlightColor = themeColors.highlightColor;
        }
    }
    if ((dirtyFlags & 0xfL) != 0) {



                // A null item or a null selected index counts as 0. So with both null, or an item
                // at index 0 against a null selection, the item is treated as selected.
                if (item != null) {
                    // read item.getIndex()
                    itemIndex = item.getIndex();
                }
                if (selectedIndex != null) {
                    // read selectedIndex.get()
                    selectedIndexInt = selectedIndex.get();
                }


                // read item.getIndex() == selectedIndex.get()
                selectedIndexBooleanValue = (itemIndex) == (selectedIndexInt);
        // Bits 0x20 and 0x10 live only in the local copy and decide below whether the highlight or
        // the normal text colour is read. They are never written back to mDirtyFlags.
        if((dirtyFlags & 0xfL) != 0) {
            if(selectedIndexBooleanValue) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
    }
    // Example: item index 2 with selected index 2 gives true, sets 0x20 and reads highlightColor.
    // Selected index 3 sets 0x10 and reads normalTextColor instead, leaving highlightColor at 0
    // unless mask 0x9 already filled it.
    if ((dirtyFlags & 0x30L) != 0) {

        if ((dirtyFlags & 0x30L) != 0) {
                    // read ThemeUtil.currentTheme
                    currentTheme = ThemeUtil.currentTheme;
                    updateRegistration(0, currentTheme);
                    if (currentTheme != null) {
                        themeColors = currentTheme.get();
                    }
        }


        if ((dirtyFlags & 0x20L) != 0) {

                if (themeColors != null) {
                    // read themeColors.highlightColor
                    highlightColor = themeColors.highlightColor;
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (themeColors != null) {
                    // read themeColors.normalTextColor
                    normalTextColor = themeColors.normalTextColor;
                }
        }
    }

    // isSelect stays false unless the comparison held, and it drives both the label colour and the
    // second view's visibility.
    if ((dirtyFlags & 0xfL) != 0) {

        if (selectedIndexBooleanValue) {
                    isSelect = selectedIndexBooleanValue;
        }
    }
    // Mask 0xc reruns only for an item change or invalidation. A null item sets the label text to
    // null.
    if ((dirtyFlags & 0xc) != 0) {

        if (item != null) {
            // read item.getIndName()
            stringType = item.getIndName();
        }


        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, stringType);
    }
    if ((dirtyFlags & 0xfL) != 0) {

        // The text colour reruns on any of the four bits, since both selection and theme affect
        // it.
        this.label.setTextColor(isSelect ? highlightColor : normalTextColor);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // Visibility ignores theme-only changes because bit 0x1 is outside mask 0xe.
        BindingAdapters.setShown(this.mboundView2, isSelect);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        // The highlight colour is wrapped as a drawable for the background. This runs only on
        // theme change or invalidation, so selection changes leave it as is.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(highlightColor));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): ThemeUtil.currentTheme
      flag 1 (0x2L): selectedIndex
      flag 2 (0x4L): item
      flag 3 (0x8L): null
      flag 4 (0x10L): isSelect ? themeColors.highlightColor : themeColors.normalTextColor
      flag 5 (0x20L): isSelect ? themeColors.highlightColor : themeColors.normalTextColor
    flag mapping end*/
}
