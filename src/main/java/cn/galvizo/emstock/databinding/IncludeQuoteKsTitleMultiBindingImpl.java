/*
 * Binds a header that has a tab indicator, a DigitalTextView and a divider inside a
 * ConstraintLayout. The title string fills the text view, and colours from ThemeUtil.themeHolder
 * set its text colour and the divider background. setTitle and theme changes set bits in
 * mDirtyFlags (0x1 theme, 0x2 title, 0x4 full) and request a rebind. executeBindings applies only
 * the parts those bits cover, and the tab indicator is located but never bound here.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class IncludeQuoteKsTitleMultiBindingImpl extends IncludeQuoteKsTitleMultiBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The tab indicator is found by its view id rather than by a binding tag, and is placed in
    // slot 3.
    sViewsWithIds.put(2131297041, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public IncludeQuoteKsTitleMultiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slots: 0 root, 1 divider, 2 digitalText, 3 tab indicator.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private IncludeQuoteKsTitleMultiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (cn.galvizo.sky.libs.widget.TabPageIndicator) bindings[3]
        , (cn.galvizo.acg.widget.DigitalTextView) bindings[2]
        , (android.view.View) bindings[1]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.digitalText.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 falls in both masks 0x5 and 0x6, so it rebinds the title and the theme colours
      // together.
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
    // Only the title id is handled; every other id returns false.
    if (39 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    this.title = Title;
    synchronized(this) {
      // For example, setTitle alone gives 0x2: it matches 0x6, so the text is set, but not 0x5, so
      // the colours are kept.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeThemeHolderTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeThemeHolderTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolderTheme, int fieldId) {
    // Only a whole-object change (BR._all) of the theme field sets 0x1 and leads to a rebind.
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
      // Copies and clears under the lock, so a change during binding is kept for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = this.title;
    int ThemeColorDividerC1BorderColor = 0;
    int ThemeColorDigitalTextViewT3TextColor = 0;
    cn.galvizo.acg.helper.theme.ThemeColors ThemeColors = null;
    androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolderTheme = null;


    if ((dirtyFlags & 0x5L) != 0) {



      themeHolderTheme = ThemeUtil.themeHolder;

      // Keeps the listener on whatever object ThemeUtil.themeHolder currently holds.
      updateRegistration(0, themeHolderTheme);


      if ((dirtyFlags & 0x5L) != 0) {
        if (themeHolderTheme != null) {
          // read ThemeUtil.themeHolder.get()
          ThemeColors = themeHolderTheme.get();
        }
        // A null theme leaves both colours at 0, which is fully transparent.
        if(ThemeColors != null) {
          // read ThemeUtil.themeHolder.get().dividerColor
          ThemeColorDividerC1BorderColor = ThemeColors.dividerColor;
          // read ThemeUtil.themeHolder.get().tertiaryTextColor
          ThemeColorDigitalTextViewT3TextColor = ThemeColors.tertiaryTextColor;
        }
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.digitalText, title);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      this.digitalText.setTextColor(ThemeColorDigitalTextViewT3TextColor);
      // Same call shape as the single-title layout: only the divider colour and a dimension from
      // resources are non-default arguments.
      cn.galvizo.acg.widget.nodrawables.Drawables.setViewBackground(this.divider, 0,ThemeColorDividerC1BorderColor,0,0f,0,0f,0f,0f,this.divider.getResources().getDimension(2131167098),0f,0f,0f,0f,0f,0f,0f,0f,null,null,null,0,0,null,null,0f,null,null,null,null,null,null,null,null,null,null,0,null,0,0f,0,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,null,null,null,0,0,null,null,0f,null,null,null,null,null,null,null,null,null,null,0,null,0,0f,0,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,null,null,null,0,0,null,null,0f,null,null,null,null,null,null,null,null,null,null,0,null,0,0f,0,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,null,null,null,0,0,null,null,0f,null,null,null,null,null,null,null,null,null,null,0,null,0,0f,0,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,null,null,null,0,0,null,null,0f,null,null,null,null,null,null,null,null,null,null,0,null,0,0f,0,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,null,null,null,0,0,null,null,0f,null,null,null,null,null,null,null,null,null,null,0,null,0,0f,0,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,null,null,null,0,0,null,null,0f,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
