/*
 * Binds the search panel layout to the current theme, a visibility flag, an adapter and a goods
 * list. Setters and observer callbacks only record what changed as bits in mDirtyFlags and then
 * request a rebind. executeBindings later reads and clears those bits and updates just the
 * affected views. Theme colors come from the shared ThemeUtil.currentTheme field, observed as
 * local field 0, while the goods list is observed as local field 1. Bit 0x10, set by
 * invalidateAll, makes every group of views refresh.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.search.SeachPageAdapter;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class IncludeSimulateSearchBindingImpl extends IncludeSimulateSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No id lookup table is supplied, so mapBindings fills its slots from the layout's tagged
    // views alone.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout root;

  @NonNull
  private final RelativeLayout contentLayout;

  @NonNull
  private final TextView labelText;

  @NonNull
  private final View dividerView;

  public IncludeSimulateSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are seven slots: index 0 is the root LinearLayout, and indexes 1 to 6 hold the views
    // that the private constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private IncludeSimulateSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed local fields are declared, 0 for the theme and 1 for the goods list. Slots 1, 6
    // and 4 become the public edit, list and result views.
    super(bindingComponent, root, 2
        , (android.widget.EditText) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[4]
    );
    // Each captured view has its binding tag cleared; setRootTag then attaches this binding to the
    // root.
    this.searchEdit.setTag(null);
    this.root = (android.widget.LinearLayout) bindings[0];
    this.root.setTag(null);
    this.contentLayout = (android.widget.RelativeLayout) bindings[2];
    this.contentLayout.setTag(null);
    this.labelText = (android.widget.TextView) bindings[3];
    this.labelText.setTag(null);
    this.dividerView = (android.view.View) bindings[5];
    this.dividerView.setTag(null);
    this.recyclerView.setTag(null);
    this.resultText.setTag(null);
    setRootTag(root);
    // Starts with the full-refresh bit, so the first executeBindings applies theme, visibility,
    // adapter and list together.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This is an assignment, not an OR: any pending bits are replaced by 0x10, which every mask
      // in executeBindings includes (0x11, 0x14, 0x18, 0x12).
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // An unknown id leaves the binding unchanged and returns false.
    boolean variableSet = true;
    if (218 == variableId) {
      setGoodsList((ObservableArrayList<Goods>) variable);
    }
    else if (123 == variableId) {
      setVisible((boolean) variable);
    }
    else if (216 == variableId) {
      setAdapter((SeachPageAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGoodsList(@Nullable ObservableArrayList<Goods> GoodsList) {
    // Moves the list observer to the new list before storing it, so later content changes of this
    // list set bit 0x2 through onChangeGoodsList.
    updateRegistration(1, GoodsList);
    this.goodsList = GoodsList;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(218);
    super.requestRebind();
  }

  @Override
  public void setVisible(boolean Visible) {
    // Bit 0x4 affects only contentLayout. For example, setVisible(false) sets 0x4; the 0x14 check
    // passes, contentLayout becomes GONE, and the theme views are left untouched.
    this.visible = Visible;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(123);
    super.requestRebind();
  }

  @Override
  public void setAdapter(@Nullable SeachPageAdapter Adapter) {
    // The adapter is not observed, so only this setter marks bit 0x8.
    this.adapter = Adapter;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(216);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the updateRegistration calls: 0 in executeBindings for the theme, 1 in
    // setGoodsList for the list.
    switch (localFieldId) {
      case 0 :
        return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
      case 1 :
        return onChangeGoodsList((ObservableArrayList<Goods>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
    switch (fieldId) {
      // Only a whole-object change marks the theme bit; any other property id returns false and
      // causes no rebind.
      case BR._all: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeGoodsList(ObservableArrayList<Goods> GoodsList, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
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
    synchronized (this) {
      // The flags are snapshotted and cleared under the lock, so a setter running during binding
      // sets its bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int contentLayoutVisibility = 0;
    ObservableArrayList<Goods> goodsList = this.goodsList;
    boolean visible = this.visible;
    SeachPageAdapter adapter = this.adapter;
    ThemeColors theme = null;
    int themeEditBackground = 0;
    int themePrimaryTextColor = 0;
    int themeBackgroundColor = 0;
    int themeSecondaryTextColor = 0;
    int themeHintTextColor = 0;
    int themeDividerColor = 0;

    // The 0x11 mask means the theme changed or everything was invalidated.
    if ((dirtyFlags & 0x11L) != 0) {
      ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
      // The theme comes from a static field rather than a setter, so it is registered here; each
      // refresh re-points local field 0 at the current ObservableField.
      updateRegistration(0, themeField);
      if (themeField != null) {
        theme = themeField.get();
      }
      // With no theme every value stays 0: setBackgroundResource(0) removes the edit background,
      // and each color becomes fully transparent.
      if (theme != null) {
        themeEditBackground = theme.editBackgroundRes;
        themePrimaryTextColor = theme.primaryTextColor;
        themeBackgroundColor = theme.backgroundColor;
        themeSecondaryTextColor = theme.secondaryTextColor;
        themeHintTextColor = theme.hintTextColor;
        themeDividerColor = theme.dividerColor;
      }
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // visible true gives View.VISIBLE; false gives View.GONE, so the panel takes no space.
      contentLayoutVisibility = visible ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x11L) != 0) {
      this.searchEdit.setBackgroundResource(themeEditBackground);
      this.searchEdit.setHintTextColor(themeHintTextColor);
      this.searchEdit.setTextColor(themePrimaryTextColor);
      ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(themeBackgroundColor));
      ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(themeBackgroundColor));
      this.labelText.setTextColor(themeHintTextColor);
      ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(themeDividerColor));
      this.resultText.setTextColor(themeSecondaryTextColor);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.contentLayout.setVisibility(contentLayoutVisibility);
    }
    // The adapter (bit 0x8) is applied before the list (bit 0x2) within one pass, so when both
    // change together the adapter is attached first.
    if ((dirtyFlags & 0x18L) != 0) {
      BindingAdapters.bindRecyclerAdapter(this.recyclerView, adapter);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      BindingAdapters.bindRecyclerData(this.recyclerView, goodsList);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
