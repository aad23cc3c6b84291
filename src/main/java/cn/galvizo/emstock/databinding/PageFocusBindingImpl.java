/*
 * Colors a page's title bar from the shared theme holder and leaves its frame layout untouched. A
 * theme change arrives through onFieldChange for local slot 0 and sets the theme bit.
 * executeBindings then reads the current colors and applies the title text color and the
 * background. invalidateAll sets a separate bit, so the first pass applies the same colors.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.bar.TitleBar;

public class PageFocusBindingImpl extends PageFocusBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
            // Only the frame layout needs an id. The title bar is found by its binding tag and
            // placed in slot 1, which is why its tag is cleared in the constructor.
            sViewsWithIds.put(R.id.frame_layout, 2);
        }

  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  public PageFocusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
  private PageFocusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which is used for the theme holder registration.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[2]
            , (TitleBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

  // dirty flags: 0x1 theme holder changed, 0x2 invalidate all
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int titleBarTxt_color = 0;
    int titleBarBg = 0;
    ObservableField<ThemeColors> themeHolder = null;
    ThemeColors themeHolderGet = null;

                // 0x3 covers both bits, so a theme change and a full invalidate take the same
                // path. If the holder or its value is null, both colors remain 0, giving a
                // transparent title bar background and a text color of 0.
                if ((dirtyFlags & 0x3L) != 0) {
                themeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);
                if (themeHolder != null) {
                    themeHolderGet = themeHolder.get();
                }
                if (themeHolderGet != null) {
                    titleBarBg = themeHolderGet.titleBgColor;
                    titleBarTxt_color = themeHolderGet.t5Color;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                this.titleBar.setTitle_txt_color(titleBarTxt_color);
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
        // Returns true only for a whole-object change, which adds the theme bit and makes the
        // library schedule a rebind. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
