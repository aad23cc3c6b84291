/*
 * Binds an app-function search result: the name is shown with the keywords highlighted in the
 * theme's c5 color, the description is set as plain text, and the row background, text colors and
 * an outlined tag follow the shared theme. The setters and the theme listener OR bits into
 * mDirtyFlags (0x1 theme, 0x2 function, 0x4 keywords, 0x8 invalidate all) and request a rebind.
 * executeBindings takes and clears them and refreshes only the views those bits reach.
 */
package cn.galvizo.emstock.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.globalsearch.AppFunction;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.FontUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

import java.util.List;

public class ItemGlobalSearchFunctionBindingImpl extends ItemGlobalSearchFunctionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id map, all four views are found through the layout's binding tags.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final TextView descriptionView;

  public ItemGlobalSearchFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemGlobalSearchFunctionBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot 2 becomes nameView and slot 1 becomes tagView; descriptionView in slot 3 is kept only
    // in this class.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.container.setTag(null);
    this.descriptionView = (TextView) bindings[3];
    this.descriptionView.setTag(null);
    this.nameView.setTag(null);
    this.tagView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 matches each mask in executeBindings, so the next pass sets the background, the
      // colors, the tag outline and both texts.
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
    // Function and keywords are the only accepted variables; anything else returns false.
    if (185 == variableId) {
      setFunction((cn.galvizo.acg.data.protocol.webapi.globalsearch.AppFunction) variable);
    }
    else if (88 == variableId) {
      setKeywords((java.util.List<java.lang.String>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFunction(@Nullable AppFunction Function) {
    this.function = Function;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(185);
    super.requestRebind();
  }
  public void setKeywords(@Nullable List<String> Keywords) {
    this.keywords = Keywords;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(88);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
      return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme,
      int fieldId) {
    // Only a whole-object change notification marks the theme dirty; any other property id returns
    // false and causes no rebind.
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
      // Taking and clearing under the lock keeps any flag raised during this pass for the next
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AppFunction function = this.function;
    List<String> keywords = this.keywords;
    String longDescription = null;
    int theThemeGetSelectorListItem = 0;
    int theThemeGetT1Color = 0;
    int theThemeGetT3Color = 0;
    int highlightColor = 0;
    SpannableString nameText = null;

    if ((dirtyFlags & 0xfL) != 0) {
      ObservableField<ThemeColors> theme1 = ThemeUtil.theme;
      updateRegistration(0, theme1);
      // The description is read only on function or full changes; otherwise it stays null and is
      // not applied below.
      if ((dirtyFlags & 0xaL) != 0 && function != null) {
        longDescription = function.description;
      }
      String longName = function != null ? function.name : null;
      ThemeColors theme = null;
      if (theme1 != null) {
        theme = theme1.get();
      }
      if ((dirtyFlags & 0x9L) != 0 && theme != null) {
        theThemeGetSelectorListItem = theme.selectorListItem;
        theThemeGetT1Color = theme.t1Color;
        theThemeGetT3Color = theme.t3Color;
      }
      // The highlight color is read on every pass through this block because the name spans use
      // it, and the tag styling below uses it too.
      if (theme != null) {
        highlightColor = theme.c5Color;
      }
      // Example: setKeywords alone gives 0x4, which passes 0xf but not 0x9 or 0xa, so only the
      // name spans are rebuilt and set.
      nameText = FontUtils.highlightKeyword(highlightColor, longName, keywords);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // Theme styling runs only on theme or full changes; the tag's text color and its outline
      // both use the highlight color.
      this.container.setBackgroundResource(theThemeGetSelectorListItem);
      this.descriptionView.setTextColor(theThemeGetT3Color);
      this.nameView.setTextColor(theThemeGetT1Color);
      this.tagView.setTextColor(highlightColor);
      // outlined tag: stroke in the highlight color, 1.5 corner radius
      Drawables.applyDrawables(this.tagView, 0, null, highlightColor, 0.0F, 1, 0.0F, 0.0F, 1.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
          null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
          null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
          null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
          null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
          null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
          null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
          null, null, null, null, null, null, null, null, 0);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // A null function leaves the description null, and that null is set on the view.
      TextViewBindingAdapter.setText(this.descriptionView, longDescription);
    }
    if ((dirtyFlags & 0xfL) != 0) {
      TextViewBindingAdapter.setText(this.nameView, nameText);
    }
  }
}
