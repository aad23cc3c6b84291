/*
 * Binds a list page's title bar visibility to a boolean, and binds its colors and the recycler
 * view background to the shared theme holder. setVisible and theme changes each set their own
 * dirty bit and request a rebind. executeBindings snapshots and clears the bits under the lock,
 * then updates only the views whose inputs changed. The theme holder is observed through local
 * slot 0, which the 1 passed to the parent constructor reserves, so theme switches arrive through
 * onFieldChange.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;

public class PageFinancialHgListBindingImpl extends PageFinancialHgListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
        sIncludes = null;
        // No id map is needed because the root, title bar and recycler view are all found by their
        // binding tags and land in slots 0, 1 and 2.
        sViewsWithIds = null;
    }

  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  public PageFinancialHgListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
  private PageFinancialHgListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (TitleBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first pass applies both the visibility and the theme
        // colors.
        invalidateAll();
    }

  // dirty flags: 0x1 theme holder changed, 0x2 visible changed, 0x4 invalidate all
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        boolean visible = false;
    int titleBarV = 0;
    int titleBarBg = 0;
    ObservableField<ThemeColors> themeHolder = null;
    ThemeColors themeHolderGet = null;
    int recyclerViewBg = 0;
    int titleBarTxt_color = 0;
    int titleBarTxt_bottom_color = 0;

            visible = mVisible;
            // 0x6 means visible changed or invalidate all. For example, after setVisible(true)
            // only 0x2 is set, so the title bar becomes VISIBLE here, while the theme block is
            // skipped because 0x2 & 0x5 is 0.
            if ((dirtyFlags & 0x6L) != 0) {
                        if(visible) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
                        titleBarV = ((visible) ? (View.VISIBLE) : (View.GONE));
            }

            // 0x5 means theme changed or invalidate all. The holder is re-registered on each such
            // pass, so if the static field now points at a different object, that object is
            // observed from then on. If the holder or its value is null, every color stays 0 and
            // the views get transparent backgrounds.
            if ((dirtyFlags & 0x5L) != 0) {
                themeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);
                if (themeHolder != null) {
                    themeHolderGet = themeHolder.get();
                }
                if (themeHolderGet != null) {
                    recyclerViewBg = themeHolderGet.b2Color;
                    titleBarTxt_bottom_color = themeHolderGet.l2Color;
                    titleBarBg = themeHolderGet.titleBgColor;
                    titleBarTxt_color = themeHolderGet.t5Color;
                }
            }

        if ((dirtyFlags & 0x6L) != 0) {
                this.titleBar.setVisibility(titleBarV);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                ViewBindingAdapter.setBackground(this.recyclerView, Converters.convertColorToDrawable(recyclerViewBg));
                this.titleBar.setTitle_txt_color(titleBarTxt_color);
                this.titleBar.setTitle_bottom_color(titleBarTxt_bottom_color);
                ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(titleBarBg));
        }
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
  public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (245 == variableId) {
            setVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

  @Override
  public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers before scheduling the rebind that applies the new
        // visibility.
        notifyPropertyChanged(245);
        super.requestRebind();
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeThemeHolder(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-object change of the field sets the theme bit and returns true, which makes
        // the library schedule a rebind. Any other field id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
