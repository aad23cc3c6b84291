/*
 * Binds a tab-settings screen to the shared theme and to a TabFocusCustomSetViewModel, switching
 * label, hint text and colors between a normal and an edit mode. ThemeUtil.themeHolder is observed
 * as local field 0 and the model's editMode as local field 1; their changes set dirty bits 0x1 and
 * 0x2, setTabSet sets 0x4 and invalidateAll sets 0x8. executeBindings snapshots those bits,
 * recomputes only the groups whose masks they hit and writes views in the same groups. Without a
 * model, editMode reads as false and normal mode is shown.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.focus.tabset.TabFocusCustomSetViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;

public class ActFocusTabCustomSetBindingImpl extends ActFocusTabCustomSetBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds;
  
  private long mDirtyFlags;
  
  @NonNull
  private final LinearLayout rootLayout;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(2131298206, 5);
  }
  
  public ActFocusTabCustomSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  
  private ActFocusTabCustomSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed fields are declared; slot 1 is the title bar and slots 4, 3 and 2 become the
    // first, second and third text views, so firstTextView (also editButton) is slot 4.
    super(bindingComponent, root, 2, (RecyclerView)bindings[5], (TitleBar)bindings[1], (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[2]);
    this.mDirtyFlags = -1L;
    LinearLayout linearLayout = (LinearLayout)bindings[0];
    this.rootLayout = linearLayout;
    linearLayout.setTag(null);
    this.titleBar.setTag(null);
    this.firstTextView.setTag(null);
    this.secondTextView.setTag(null);
    this.thirdTextView.setTag(null);
    setRootTag(root);
    // invalidateAll overwrites the -1 above with 0x8, which every group mask includes, so the
    // first pass fills all views.
    invalidateAll();
  }
  
  private boolean onStateFlagChanged(ObservableBoolean stateFlag, int fieldId) {
    if (fieldId == BR._all)
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      }  
    return false;
  }
  
  private boolean onThemeFieldChanged(ObservableField<ThemeColors> themeField, int fieldId) {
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
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    TabFocusCustomSetViewModel viewModel = this.tabSet;
    String hintText = null;
    int hintTextColor = 0;
    ThemeColors themeColors = null;
    int titleTextColor = 0, titleBarColor = 0, editTextColor = 0;
    // bit 0x1: theme, bit 0x2: edit mode, bit 0x4: view model
    if ((dirtyFlags & 0x9L) != 0L) {
      // Mask 0x9 reloads theme colors on a theme change or a full invalidate; a change to editMode
      // or the model alone leaves the title bar and edit button colors untouched.
      ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
      updateRegistration(0, themeHolder);
      if (themeHolder != null)
        themeColors = themeHolder.get(); 
      if (themeColors != null) {
        titleTextColor = themeColors.t1Color;
        titleBarColor = themeColors.b1Color;
        editTextColor = themeColors.c1Color;
      } 
    } 
    boolean editMode = false;
    String editText = null;
    if ((dirtyFlags & 0xFL) != 0L) {
      ObservableBoolean observableBoolean;
      if (viewModel != null) {
        observableBoolean = viewModel.editMode;
      } else {
        observableBoolean = null;
      } 
      // Re-registering here moves the field-1 listener to the current model's editMode, so
      // replacing the model through setTabSet stops updates from the old one; a null model clears
      // it.
      updateRegistration(1, observableBoolean);
      if (observableBoolean != null)
        editMode = observableBoolean.get(); 
      if ((dirtyFlags & 0xEL) != 0L) {
        if (editMode) {
          dirtyFlags |= 0x20L | 0x80L;
        } else {
          dirtyFlags |= 0x10L | 0x40L;
        } 
      } 
      if ((dirtyFlags & 0xFL) != 0L)
        if (editMode) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }  
      // Texts are recomputed only for bits 0x2, 0x4 or 0x8; a theme change alone keeps the current
      // label and hint text, since 0xE excludes the theme bit.
      if ((dirtyFlags & 0xEL) != 0L) {
        if (editMode) {
          hintText = "拖动排序";
        } else {
          hintText = "点击进入栏目";
        } 
        if (editMode) {
          editText = "完成";
        } else {
          editText = "编辑";
        } 
      } 
    } 
    int normalTextColor = 0;
    // the theme text color is only needed outside edit mode
    if ((dirtyFlags & 0x100L) != 0L) {
      // The holder is read again because the 0x9 block may have been skipped: with dirty bits 0x2
      // and editMode false, only this read supplies t3Color for the hint.
      ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
      updateRegistration(0, themeHolder);
      if (themeHolder != null)
        themeColors = themeHolder.get(); 
      if (themeColors != null)
        normalTextColor = themeColors.t3Color; 
    } 
    long hintColorFlags = dirtyFlags & 0xFL;
    // Trace: after setTabSet with editMode true the bits are 0x4, so the hint color comes from a
    // color resource; with editMode false and only a theme change (0x1) it is t3Color from the
    // lookup above.
    if (hintColorFlags != 0L) {
      if (editMode) {
        hintTextColor = getColorFromResource(this.secondTextView, 2131100480);
      } else {
        hintTextColor = normalTextColor;
      } 
    } 
    if ((dirtyFlags & 0x9L) != 0L) {
      // The title bar takes b1Color as background and t1Color as title text, thirdTextView also
      // gets t1Color, and the edit button gets c1Color for its text and its background.
      ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(titleBarColor));
      this.titleBar.setTitle_txt_color(titleTextColor);
      this.firstTextView.setTextColor(editTextColor);
      TextView textView = this.firstTextView;
      // The edit button's background is built from editTextColor plus one dimension read from the
      // view's resources; most other arguments are zero or null.
      Drawables.setViewBackground(textView, 0, null, editTextColor, 0.0F, 2, 0.0F, 0.0F, 0.0F, textView.getResources().getDimension(2131166788), 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
          null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
          null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
          null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
          null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
          null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
          null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
          null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
      this.thirdTextView.setTextColor(titleTextColor);
    } 
    if ((dirtyFlags & 0xEL) != 0L) {
      TextViewBindingAdapter.setText(this.firstTextView, editText);
      TextViewBindingAdapter.setText(this.secondTextView, hintText);
    } 
    if (hintColorFlags != 0L)
      this.secondTextView.setTextColor(hintTextColor); 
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
      this.mDirtyFlags = 8L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 1 is the editMode observable and field 0 the theme holder, matching the
    // updateRegistration calls in executeBindings; any other id is ignored.
    if (localFieldId != 0) {
      if (localFieldId != 1)
        return false; 
      return onStateFlagChanged((ObservableBoolean)object, fieldId);
    } 
    return onThemeFieldChanged((ObservableField<ThemeColors>)object, fieldId);
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean bool = true;
    // 283 is the same id setTabSet announces through notifyPropertyChanged; any other id returns
    // false and stores nothing.
    if (283 == variableId) {
      setTabSet((TabFocusCustomSetViewModel)variable);
    } else {
      bool = false;
    } 
    return bool;
  }
  
  @Override
  public void setTabSet(@Nullable TabFocusCustomSetViewModel tabSet) {
    // Stores the model, sets bit 0x4 so executeBindings re-reads editMode and both texts, notifies
    // listeners of the variable and schedules the rebind; a null model is accepted and yields
    // normal mode.
    this.tabSet = tabSet;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(283);
    super.requestRebind();
  }
}
