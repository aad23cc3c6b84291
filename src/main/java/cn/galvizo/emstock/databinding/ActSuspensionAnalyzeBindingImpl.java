/*
 * Binds a layout of a title bar and a content frame to the app-wide theme held in
 * ThemeUtil.themeHolder. Construction maps three views, sets the dirty flags and asks for a
 * rebind. Each change to the theme holder goes through onFieldChange and onChangeTheme, which set
 * bit 0. executeBindings then takes the current ThemeColors and applies the title bar's
 * background, bottom-line color and text color.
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

public class ActSuspensionAnalyzeBindingImpl extends ActSuspensionAnalyzeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The content frame carries no binding expression, so it is found by this id and stored in
        // slot 2.
        sViewsWithIds.put(R.id.content_frame, 2);
    }

    public ActSuspensionAnalyzeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots: 0 the root LinearLayout, 1 the title bar and 2 the content
        // frame found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    private ActSuspensionAnalyzeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, which the theme holder occupies as slot 0.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (TitleBar) bindings[1]
        );
        // -1 leaves all bits set, so nothing is treated as clean until invalidateAll sets the
        // flags to the full-rebind bit.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks a full rebind, which executeBindings covers with the same mask 3 as a
            // theme change.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the theme holder; any other id is not watched here and returns false.
        switch (localFieldId) {
            case 0:
                return this.onChangeTheme((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTheme(ObservableField<ThemeColors> ThemeUtil_themeHolder, int fieldId) {
        // ObservableField.set fires BR._all, so a replaced ThemeColors sets bit 0 and returns true
        // to request a rebind; other property ids do nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are read and zeroed inside the lock, so a change arriving mid-update sets a
        // fresh bit rather than being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // If the holder or its current value is null these stay 0, giving a transparent title-bar
        // background and zero line and text colors.
        int ThemeUtil_themeHolderT5Color = 0;
        int ThemeUtil_themeHolderTitleBgColor = 0;
        int ThemeUtil_themeHolderL2Color = 0;
        ThemeColors ThemeUtil_themeHolderGet = null;
        ObservableField<ThemeColors> ThemeUtil_themeHolder = ThemeUtil.themeHolder;

        // bit 0: theme changed, bit 1: full rebind
        if ((dirtyFlags & 3L) != 0) {
            // Registering on every theme or full pass keeps the listener on the object
            // ThemeUtil.themeHolder refers to at that moment.
            this.updateRegistration(0, ThemeUtil_themeHolder);
            if (ThemeUtil_themeHolder != null) {
                ThemeUtil_themeHolderGet = ThemeUtil_themeHolder.get();
            }

            if (ThemeUtil_themeHolderGet != null) {
                ThemeUtil_themeHolderT5Color = ThemeUtil_themeHolderGet.t5Color;
                ThemeUtil_themeHolderTitleBgColor = ThemeUtil_themeHolderGet.titleBgColor;
                ThemeUtil_themeHolderL2Color = ThemeUtil_themeHolderGet.l2Color;
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            // Example: the first pass after construction has flags 2, and 2 & 3 is nonzero, so
            // titleBgColor, l2Color and t5Color are all applied.
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(ThemeUtil_themeHolderTitleBgColor));
            this.titleBar.setTitle_bottom_color(ThemeUtil_themeHolderL2Color);
            this.titleBar.setTitle_txt_color(ThemeUtil_themeHolderT5Color);
        }

    }
}
