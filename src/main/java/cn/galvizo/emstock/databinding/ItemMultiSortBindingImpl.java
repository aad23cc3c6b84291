/*
 * Binds an item whose field name, sort-order text and visibility follow a SortState variable,
 * while its text and background colours follow the shared theme. SortState's asc and fieldModel
 * observables are registered in slots 1 and 2 and the theme field in slot 0, so a change to any of
 * them sets its own dirty bit; setSortInfo sets 0x8. executeBindings snapshots the bits and reruns
 * only the blocks whose masks they hit.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.util.ThemeUtil;

import cn.galvizo.acg.helper.theme.ThemeColors;

import app.market.sort.SortState;

import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.emstock.BR;

public class ItemMultiSortBindingImpl extends ItemMultiSortBinding  {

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
  private final android.widget.TextView mboundView5;

  public ItemMultiSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemMultiSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local field slots: theme, sortInfo.asc and sortInfo.fieldModel. Binding slots 0 to 4
    // become the base binding's view fields, and slot 5 becomes the extra text view kept here.
    super(bindingComponent, root, 3
      , (android.view.View) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    this.sortLayout.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.divider.setTag(null);
    this.fieldNameText.setTag(null);
    this.sortOrderText.setTag(null);
    this.labelText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is in every mask of executeBindings (0x1c, 0x1a, 0x11), so invalidation reruns all
        // blocks.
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
    // Any other id returns false and leaves mSortInfo untouched.
    if (282 == variableId) {
      setSortInfo((SortState) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setSortInfo(@Nullable SortState SortInfo) {
    this.mSortInfo = SortInfo;
    synchronized(this) {
      // Bit 0x8 is in masks 0x1c and 0x1a, so a new SortState refreshes both the field-model and
      // order parts but not the colours.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(282);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case marks its bit only when the whole observable changed. The slot numbers match the
    // updateRegistration calls in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeThemeColors((ObservableField<ThemeColors>) object, fieldId);
      case 1 :
        return onChangeSortInfoAsc((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeSortInfoFieldModel((ObservableField<FieldModel>) object, fieldId);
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
  private boolean onChangeSortInfoAsc(ObservableBoolean SortInfoAsc, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSortInfoFieldModel(ObservableField<FieldModel> SortInfoFieldModel, int fieldId) {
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
      // Copying and clearing under the lock keeps bits set by observers during the pass for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String sortInfoAscBooleanTrueJavaLangObjectNullBooleanFalse = null;
    boolean sortInfoAsc = false;
    int sortInfoFieldModelGetParamInt = 0;
    boolean sortInfoFieldModelIsShow = false;
    java.lang.String sortInfoFieldModelGetNameJavaLangStringNull = null;
    final SortState sortInfo = mSortInfo;
    int panelBackgroundColor = 0;
    int primaryTextColor = 0;
    FieldModel sortInfoFieldModel = null;
    int secondaryTextColor = 0;
    androidx.databinding.ObservableField<FieldModel> sortInfoFieldModelField = null;
    androidx.databinding.ObservableBoolean sortInfoAscField = null;
    ThemeColors themeColors = null;
    ObservableField<ThemeColors> currentTheme = null;

    if ((dirtyFlags & 0x1cL) != 0) {



                if (sortInfo != null) {
                    // read sortInfo.fieldModel
                    sortInfoFieldModelField = sortInfo.fieldModel;
                }
                // Registration runs even when the field is null. That drops any listener left from
                // a previous SortState, so its changes stop reaching this binding.
                updateRegistration(2, sortInfoFieldModelField);


                if (sortInfoFieldModelField != null) {
                    // read sortInfo.fieldModel.get()
                    sortInfoFieldModel = sortInfoFieldModelField.get();
                }
                // A null sortInfo, fieldModel field or value leaves param at 0 and name null.
                // isShow is param != -99999, so 0 or 5 give true and only -99999 gives false; that
                // result is what setVisible receives for the layout and the order text.
                if (sortInfoFieldModel != null) {
                    // read sortInfo.fieldModel.get().getParam()
                    sortInfoFieldModelGetParamInt = sortInfoFieldModel.getParam();
                    // read sortInfo.fieldModel.get().getName()
                    sortInfoFieldModelGetNameJavaLangStringNull = sortInfoFieldModel.getName();
                }


                // read sortInfo.fieldModel.get().getParam() != -99999
                sortInfoFieldModelIsShow = (sortInfoFieldModelGetParamInt) != (-99999);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        if ((dirtyFlags & 0x1aL) != 0) {



                    if (sortInfo != null) {
                        // read sortInfo.asc
                        sortInfoAscField = sortInfo.asc;
                    }
                    updateRegistration(1, sortInfoAscField);


                    if (sortInfoAscField != null) {
                        // read sortInfo.asc.get()
                        sortInfoAsc = sortInfoAscField.get();
                    }
            // Bits 0x40 and 0x20 are set only on the local copy, and nothing later reads them. The
            // order label below is one of two fixed strings picked by asc, where a null sortInfo
            // or asc field reads as false and picks the second.
            if((dirtyFlags & 0x1aL) != 0) {
                if(sortInfoAsc) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read sortInfo.asc.get()
                sortInfoAscBooleanTrueJavaLangObjectNullBooleanFalse = (sortInfoAsc) ? "\u5347\u5e8f" : "\u964d\u5e8f";
        }
    }
    if ((dirtyFlags & 0x11L) != 0) {

        if ((dirtyFlags & 0x11L) != 0) {
                    // read ThemeUtil.currentTheme
                    currentTheme = ThemeUtil.currentTheme;
                    updateRegistration(0, currentTheme);
                    if (currentTheme != null) {
                        themeColors = currentTheme.get();
                    }
        }


        // A null theme field or value leaves all three colours at 0.
        if (themeColors != null) {
            // read themeColors.panelBackgroundColor
            panelBackgroundColor = themeColors.panelBackgroundColor;
            // read themeColors.primaryTextColor
            primaryTextColor = themeColors.primaryTextColor;
            // read themeColors.secondaryTextColor
            secondaryTextColor = themeColors.secondaryTextColor;
        }
    }
    // Field-model results are applied on mask 0x1c, so an asc change alone touches neither
    // visibility nor the name.
    if ((dirtyFlags & 0x1cL) != 0) {

        BindingAdapters.setVisible(this.sortLayout, sortInfoFieldModelIsShow);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fieldNameText, sortInfoFieldModelGetNameJavaLangStringNull);
        BindingAdapters.setVisible(this.sortOrderText, sortInfoFieldModelIsShow);
    }
    if ((dirtyFlags & 0x11L) != 0) {

        // Only theme or invalidation bits reach this block. The panel colour is turned into a
        // drawable for the layout background.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sortLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(panelBackgroundColor));
        this.mboundView5.setTextColor(primaryTextColor);
        this.fieldNameText.setTextColor(secondaryTextColor);
        this.sortOrderText.setTextColor(secondaryTextColor);
        this.labelText.setTextColor(primaryTextColor);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // The order text updates on mask 0x1a, so an asc change alone rewrites just this text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortOrderText, sortInfoAscBooleanTrueJavaLangObjectNullBooleanFalse);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): ThemeUtil.currentTheme
      flag 1 (0x2L): sortInfo.asc
      flag 2 (0x4L): sortInfo.fieldModel
      flag 3 (0x8L): sortInfo
      flag 4 (0x10L): null
      flag 5 (0x20L): sortInfo.asc.get() ? "升序" : "降序"
      flag 6 (0x40L): sortInfo.asc.get() ? "升序" : "降序"
    flag mapping end*/
}
