/*
 * Keeps a bottom row's dashed line and background in step with the theme held in
 * ThemeUtil.themeHolder. executeBindings registers that observable as local field 0, then applies
 * l3Color as the DashView line color and imgRadarBgBottom as the LinearLayout background resource.
 * When the holder notifies, onFieldChange routes to onThemeChanged, which sets dirty bit 1 and
 * returns true so a rebind follows. invalidateAll sets bit 2, and either bit passes mask 3 and
 * reapplies both values.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DashView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemMarketYdBottomBindingImpl extends ItemMarketYdBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only image_view is mapped by id, into slot 3 of the four-slot bindings array;
        // mapBindings fills slots 0 to 2 from the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 3);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final LinearLayout linearLayout;

    public ItemMarketYdBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemMarketYdBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observable, the theme holder registered in
        // executeBindings.
        super(bindingComponent, root, 1, (DashView) bindings[1], (ImageView) bindings[3]);
        this.dashView.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[2];
        this.linearLayout.setTag(null);
        this.setRootTag(root);
        // Replaces the initial -1 with bit 2, so the first bind applies the theme.
        this.invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }


        // Both values stay 0 when the holder or its value is null, so the line color becomes 0 and
        // setBackgroundResource(0) is called.
        int themeImgRadarBg = 0;
        int themeLineColor = 0;

        long themeDirty = dirtyFlags & 3;
        if (themeDirty != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registers the shared holder as local field 0 each time the theme part is rebound, so
            // later set() calls on it reach onFieldChange.
            updateRegistration(0, themeHolder);
            ThemeColors colors = themeHolder != null ? themeHolder.get() : null;

            if (colors != null) {
                themeLineColor = colors.l3Color;
                themeImgRadarBg = colors.imgRadarBgBottom;
            }
        }


        // Uses the same mask as themeDirty, so a theme change (1) or a full rebind (2) pushes both
        // values.
        if ((dirtyFlags & 3) != 0) {
            this.dashView.setLineColor(themeLineColor);
            this.linearLayout.setBackgroundResource(themeImgRadarBg);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onThemeChanged(ObservableField<ThemeColors> themeColors, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme dirty; any other field id returns
        // false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
