/*
 * Binds the header views to the app-wide theme held in ThemeUtil.theme. A theme change or a full
 * invalidation sets a bit in mDirtyFlags, and requestRebind leads to executeBindings. That pass
 * reads the theme's night-mode flag, picks one of two drawables for both icons, and picks one of
 * two colors each for the status text and the ring progress. Only one observable is watched, in
 * slot 0, and no variable is stored. Every read and write of mDirtyFlags happens under
 * synchronized(this), so a listener that fires during a pass is not lost.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.RingProgressView;
import cn.galvizo.acg.widget.RingShaderView;

public class IncludeHomePtrHeaderBindingImpl extends IncludeHomePtrHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots so that mapBindings also captures views that have ids but
        // no binding expressions. Slots 5, 6 and 7 end up as containerCenter, containerLeft and
        // ringShader.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298108, 5);
        sViewsWithIds.put(R.id.pullLayout, 6);
        sViewsWithIds.put(R.id.linearlayout_head_title, 7);
    }

    public IncludeHomePtrHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7. Indices 0 to 4 are found through binding tags and 5 to
        // 7 through sViewsWithIds, and sIncludes is null because no layout is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeHomePtrHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single registration of
        // ThemeUtil.theme. Each array entry is cast to its field's type, so a layout change that
        // moves a view to another index fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (RingShaderView) bindings[7]
            , (ImageView) bindings[3]
            , (RingProgressView) bindings[2]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find these five views. The id-mapped views are
        // left alone.
        this.refreshIcon.setTag(null);
        this.arrowIcon.setTag(null);
        this.ringProgress.setTag(null);
        this.containerRoot.setTag(null);
        this.textStatus.setTag(null);
        setRootTag(root);
        // Guarantees at least one executeBindings pass, so the theme is applied even if
        // ThemeUtil.theme never changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and this also replaces the all-ones initial value. Bit
                // 0x2 alone already makes executeBindings redo every theme-driven view, so a
                // pending theme bit is covered anyway.
                mDirtyFlags = 0x2L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the ThemeUtil.theme field registered in executeBindings. Any other slot id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> t,
        int fieldId) {
        // Only a whole-object notification, BR._all, marks bit 0; ObservableField sends this when
        // its value is set. Returning true lets the base class schedule a rebind, while any other
        // field id is ignored.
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
            // Copies and clears the flags under the lock, so a change arriving while the views are
            // being updated sets fresh bits and causes another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long themeDirty = dirtyFlags & 0x3L;
        ThemeColors theme = null;
        Drawable refreshIconDrawable = null;
        boolean nightMode = false;
        int ringProgressColor = 0;
        int textStatusColor;
        Drawable arrowIconDrawable;

        if (themeDirty != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;

            // Re-registers slot 0 on every theme-driven pass, so the listener follows whatever
            // field ThemeUtil.theme refers to at that moment.
            updateRegistration(0, themeField);

            if (themeField != null) {
                theme = themeField.get();
            }
            // A null field or a null theme leaves nightMode false, so the day resources are used.
            if (theme != null) {
                nightMode = theme.isNightMode();
            }
            if (themeDirty != 0) {
                if (nightMode) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

            Context context = arrowIcon.getContext();
            // Both icons get the same pair of drawables, chosen by nightMode. The text and ring
            // colors are resolved through the views' resources on each pass.
            arrowIconDrawable = nightMode ? AppCompatResources.getDrawable(context, 2131232205)
                    : AppCompatResources.getDrawable(context, 2131232206);
            textStatusColor = getColorFromResource(textStatus, nightMode ? 2131100409 : 2131100473);
            refreshIconDrawable = nightMode ? AppCompatResources.getDrawable(refreshIcon.getContext(), 2131232205)
                    : AppCompatResources.getDrawable(refreshIcon.getContext(), 2131232206);
            ringProgressColor = getColorFromResource(ringProgress, nightMode ? 2131100407 : 2131100405);
        } else {
            arrowIconDrawable = null;
            textStatusColor = 0;
        }
        // The higher bits ORed in above never reach this test, so it passes exactly when
        // themeDirty was non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.refreshIcon, refreshIconDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, arrowIconDrawable);
            this.ringProgress.setRingProgressColor(ringProgressColor);
            this.textStatus.setTextColor(textStatusColor);
        }
    }
    // bit 0: theme changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
