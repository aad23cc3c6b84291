/*
 * Paints a privacy settings layout with the shared theme colors and repaints it when the theme
 * holder changes. The constructor sorts the inflated views into slots, then invalidateAll marks a
 * full rebind and requests a pass. executeBindings reads ThemeUtil.themeHolder, registers a
 * listener on it as observable slot 0, and sets the colors of the root, the background view and
 * the title bar. A later theme change comes back through onFieldChange and onThemeChange, which
 * set dirty bit 0x1 so the next pass repeats the same work.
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

import cn.galvizo.acg.act.my.setting.PrivacySettingViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;

public class ActPrivacySettingBindingImpl extends ActPrivacySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // One view found by ID fills slot 3, the RecyclerView; slots 0 to 2 come from the layout's
        // binding tags.
        sViewsWithIds.put(2131298182, 3);
    }

    /**
     * Bit 0x1 means the theme holder changed and 0x4 means a full rebind; executeBindings tests
     * both at once with mask 0x5. The initial all-ones value is replaced by 0x4 as soon as the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View backgroundView;

    public ActPrivacySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots: 0 root layout, 1 title bar, 2 background view, 3 RecyclerView.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ActPrivacySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[3], (TitleBar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundView = (View) bindings[2];
        this.backgroundView.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (284 == variableId) {
            setViewModel((PrivacySettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PrivacySettingViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeChange((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onThemeChange(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        // A set() on an ObservableField is reported as BR._all, so only that id marks the theme
        // dirty; returning true asks the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int ThemeHolderB2Color = 0;
        int ThemeHolderTitleBackgroundColor = 0;
        int ThemeHolderL2Color = 0;
        int ThemeHolderT5Color = 0;
        ThemeColors ThemeHolder = null;

        synchronized (this) {
            // Copying and clearing the flags under the lock means a change arriving mid-pass sets
            // fresh bits and triggers another pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            ObservableField<ThemeColors> ThemeHolder1 = ThemeUtil.themeHolder;
            // Registering on every pass moves the listener to a new holder if the static field was
            // replaced.
            updateRegistration(0, ThemeHolder1);
            if (ThemeHolder1 != null) {
                ThemeHolder = ThemeHolder1.get();
            }


            // With no holder or no value every color stays 0, which convertColorToDrawable turns
            // into a transparent drawable.
            if (ThemeHolder != null) {
                ThemeHolderB2Color = ThemeHolder.b2Color;
                ThemeHolderTitleBackgroundColor = ThemeHolder.titleBackgroundColor;
                ThemeHolderL2Color = ThemeHolder.l2Color;
                ThemeHolderT5Color = ThemeHolder.t5Color;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(ThemeHolderB2Color));
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(ThemeHolderL2Color));
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(ThemeHolderTitleBackgroundColor));
            // The l2 color serves both the background view and the title bar's bottom line.
            this.titleBar.setTitle_bottom_color(ThemeHolderL2Color);
            this.titleBar.setTitle_txt_color(ThemeHolderT5Color);
        }
    }

}
