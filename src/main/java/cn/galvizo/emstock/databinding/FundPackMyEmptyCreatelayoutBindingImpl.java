/*
 * Shows either a themed content panel or a progress bar, chosen by an observable empty-state flag.
 * It also repaints the panel background and the message text color from the app-wide theme.
 * Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits and updates just the view groups whose
 * masks match. The theme observable is registered in slot 0 during executeBindings, the
 * empty-state observable in slot 1 when it is set, and both route back through onFieldChange.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.acg.helper.theme.ThemeColors;

public class FundPackMyEmptyCreatelayoutBindingImpl extends FundPackMyEmptyCreatelayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the image view's id to slot 4 of the array mapBindings fills, so the constructor
        // can read it as bindings[4].
        sViewsWithIds.put(R.id.img_my_access_create_pack, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public FundPackMyEmptyCreatelayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, one slot for each view index 0 to 4 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FundPackMyEmptyCreatelayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots used by updateRegistration and onFieldChange: 0
        // for the theme, 1 for the empty-state flag.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view; the same is done for each bound
        // view below.
        this.frameLayout.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.progressBar.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views get theme colors and visibility without
        // waiting for a variable to be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This also replaces the all-ones value mDirtyFlags
                // starts with. Bit 0x8 alone matches both masks in executeBindings (0x9 and 0xa),
                // so both view groups are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x8 left by invalidateAll, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 204 goes to setTitle and 139 to setEmptyState. Any other id returns false, so the
        // caller knows the variable does not belong to this layout.
        if (204 == variableId) {
            setTitle((String) variable);
        }
        else if (139 == variableId) {
            setEmptyState((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setTitle(@Nullable String Title) {
    }
    @Override
    public void setEmptyState(@Nullable androidx.databinding.ObservableBoolean EmptyState) {
        // Moves the slot 1 listener to the new observable, so later changes to it reach
        // onFieldChange; a null argument drops the registration.
        updateRegistration(1, EmptyState);
        this.emptyState = EmptyState;
        synchronized(this) {
            // Bit 0x2 matches only the 0xa mask, so a new flag re-evaluates visibility but not the
            // theme colors.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 for ThemeUtil.currentTheme, 1 for the
        // empty-state flag. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeBoolean((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<ThemeColors> Theme, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme dirty. Returning true tells the
        // base class to schedule a rebind; false ignores the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBoolean(androidx.databinding.ObservableBoolean EmptyState, int fieldId) {
        // Same rule for the empty-state flag, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change arriving while views are updated
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean emptyState = this.emptyState;

        ThemeColors currentThemeGet = null;
        int themePanelBackgroundColor = 0;
        int themeTipTextColor = 0;
        boolean emptyStateGet = false;
        boolean notEmptyStateGet = false;

        // Runs for a theme change (0x1) or a full invalidate (0x8). Re-registering slot 0 here
        // keeps the listener on ThemeUtil.currentTheme.
        if ((dirtyFlags & 0x9L) != 0) {

                // read ThemeUtil.currentTheme
                androidx.databinding.ObservableField<ThemeColors> currentTheme = ThemeUtil.currentTheme;
            updateRegistration(0, currentTheme);

                if (currentTheme != null) {
                    // read ThemeUtil.currentTheme.get()
                    currentThemeGet = currentTheme.get();
                }

                // With no current theme, both colors stay 0 and are still applied below.
                if (currentThemeGet != null) {
                    themePanelBackgroundColor = currentThemeGet.panelBackgroundColor;
                    themeTipTextColor = currentThemeGet.t3Color;
                }
        }
        // Runs for an empty-state change (0x2) or a full invalidate. A null flag reads as false.
        // For example, with no flag set, the constraint layout is passed true and the progress bar
        // false.
        if ((dirtyFlags & 0xaL) != 0) {

                if (emptyState != null) {
                    // read emptyState.get()
                    emptyStateGet = emptyState.get();
                }

                // read !emptyState.get()
                notEmptyStateGet = !emptyStateGet;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The two views always receive opposite values, so exactly one of them is passed true.
            BindingAdapters.setVisible(this.constraintLayout, notEmptyStateGet);
            BindingAdapters.setVisible(this.progressBar, emptyStateGet);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.content.res.Resources constraintLayoutResources = this.constraintLayout.getResources();
            // Reads the dimension from the constraint layout's own resources on each theme pass.
            // It is handed to Drawables.applyBackground together with the theme's panel background
            // color.
            float constraintLayoutResourcesGetDimension = constraintLayoutResources.getDimension(2131166600);

            Drawables.applyBackground(this.constraintLayout, 0, themePanelBackgroundColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, constraintLayoutResourcesGetDimension, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            // messageText takes the theme's t3Color. It shares the 0x9 mask with the background,
            // so both change together.
            this.messageText.setTextColor(themeTipTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.currentTheme
        flag 1 (0x2L): emptyState
        flag 3 (0x8L): null
    flag mapping end*/
}
