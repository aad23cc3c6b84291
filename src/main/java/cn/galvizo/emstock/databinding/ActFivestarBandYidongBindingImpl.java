/*
 * Keeps a list screen with a title bar and several text views in the app's current theme colors.
 * The constructor stores views from a nine-slot array and ends with invalidateAll, which sets bit
 * 0x2 so the first executeBindings pass paints everything. ThemeUtil.themeHolder is observed as
 * local field 0; its whole-object changes set bit 0x1 through onFieldChange and request a rebind.
 * executeBindings reads the holder once per pass and writes five colors; the pull-to-refresh
 * layout and recycler view are stored but never themed here.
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
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;
import cn.galvizo.emstock.R;

public class ActFivestarBandYidongBindingImpl extends ActFivestarBandYidongBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds;
  
  private long mDirtyFlags;
  
  @NonNull
  private final TextView mboundView3;
  
  @NonNull
  private final LinearLayout mboundView2;
  
  @NonNull
  private final LinearLayout rootLayout;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // The ID given as a literal number maps to slot 7, the PullToRefreshLayout, and the recycler
    // view maps to slot 8; neither has a binding expression.
    sparseIntArray.put(2131298104, 7);
    sViewsWithIds.put(R.id.recycler_view, 8);
  }
  
  public ActFivestarBandYidongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  
  private ActFivestarBandYidongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the title bar and slots 4, 6 and 5 become the first, second and third text views;
    // slot 3 is the extra text view kept privately.
    super(bindingComponent, root, 1, (PullToRefreshLayout)bindings[7], (PullableRecyclerView)bindings[8], (TitleBar)bindings[1], (TextView)bindings[4], (TextView)bindings[6], (TextView)bindings[5]);
    this.mDirtyFlags = -1L;
    LinearLayout linearLayout = (LinearLayout)bindings[0];
    this.rootLayout = linearLayout;
    linearLayout.setTag(null);
    linearLayout = (LinearLayout)bindings[2];
    this.mboundView2 = linearLayout;
    linearLayout.setTag(null);
    TextView textView = (TextView)bindings[3];
    this.mboundView3 = textView;
    textView.setTag(null);
    this.titleBar.setTag(null);
    this.firstTextView.setTag(null);
    this.secondTextView.setTag(null);
    this.thirdTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  private boolean onThemeFieldChanged(ObservableField<ThemeColors> themeField, int fieldId) {
    // Any property id other than BR._all returns false, so no rebind is scheduled for it.
    if (fieldId == BR._all)
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      }  
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Reading and clearing under one lock means a theme change arriving during this pass sets
      // bit 0x1 again and triggers another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    ThemeColors themeColors = null;
    long themeDirty = dirtyFlags & 0x3L;
    int backgroundColor = 0, textColor = 0, titleBottomColor = 0, titleBarColor = 0, titleTextColor = 0;
    if (themeDirty != 0L) {
      ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
      // If ThemeUtil.themeHolder or its ThemeColors is null, all five colors stay 0 and are still
      // applied below, which gives transparent backgrounds and text.
      updateRegistration(0, themeHolder);
      if (themeHolder != null)
        themeColors = themeHolder.get(); 
      if (themeColors != null) {
        backgroundColor = themeColors.b2Color;
        textColor = themeColors.t3Color;
        titleBottomColor = themeColors.l2Color;
        titleBarColor = themeColors.titleBarColor;
        titleTextColor = themeColors.t5Color;
      } 
    } 
    if (themeDirty != 0L) {
      ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(backgroundColor));
      // t3Color is shared by the private slot-3 text view and all three public text views, so they
      // always change together.
      this.mboundView3.setTextColor(textColor);
      this.titleBar.setTitle_txt_color(titleTextColor);
      this.titleBar.setTitle_bottom_color(titleBottomColor);
      ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(titleBarColor));
      this.firstTextView.setTextColor(textColor);
      this.secondTextView.setTextColor(textColor);
      this.thirdTextView.setTextColor(textColor);
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0)
      return false; 
    return onThemeFieldChanged((ObservableField<ThemeColors>)object, fieldId);
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
