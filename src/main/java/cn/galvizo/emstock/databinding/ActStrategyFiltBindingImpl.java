/*
 * Binds a layout made of a title bar and a content frame to the app-wide theme in
 * ThemeUtil.themeHolder. The constructor maps the inflated views into slots, marks the binding
 * dirty and schedules a rebind. A theme notification comes in through onFieldChange, sets a dirty
 * bit and asks for another rebind. executeBindings then reads the current ThemeColors and applies
 * the text, bottom-line and background colors to the title bar.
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

public class ActStrategyFiltBindingImpl extends ActStrategyFiltBinding {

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
        // The content frame has no binding expression, so it is found by its id and put in slot 2
        // of the bindings array.
        sViewsWithIds.put(R.id.act_strategy_filter_content, 2);
    }

    public ActStrategyFiltBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 3 slots: slot 0 is the root LinearLayout, slot 1 the title bar and
        // slot 2 the content frame found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    private ActStrategyFiltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, and slot 0 is filled with the theme holder in
        // executeBindings.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (TitleBar) bindings[1]
        );
        // -1 sets every bit, so the binding never reads as clean before invalidateAll narrows the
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
            // Value 2 is the full-rebind bit, which falls under mask 3 in executeBindings just
            // like a theme change.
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
        // Local field 0 is the theme holder registered in executeBindings; any other id is not
        // watched and reports no change.
        switch (localFieldId) {
            case 0:
                return this.onChangeTheme((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTheme(ObservableField<ThemeColors> ThemeUtil_themeHolder, int fieldId) {
        // ObservableField.set notifies with BR._all, so a new ThemeColors value sets bit 0 and
        // returning true asks for a rebind; other property ids are ignored.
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
        // The flags are copied and cleared under the lock, so a theme change that arrives while
        // the views are being updated sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Every color stays 0 when the holder or its value is null, so the title bar then gets a
        // transparent background and zero text and line colors.
        int ThemeUtil_themeHolderT5Color = 0;
        int ThemeUtil_themeHolderTitleBgColor = 0;
        int ThemeUtil_themeHolderL2Color = 0;
        ThemeColors ThemeUtil_themeHolderGet = null;
        ObservableField<ThemeColors> ThemeUtil_themeHolder = ThemeUtil.themeHolder;

        // bit 0: theme changed, bit 1: full rebind
        if ((dirtyFlags & 3L) != 0) {
            // Registering again on each theme or full pass keeps the listener on whatever object
            // ThemeUtil.themeHolder currently refers to.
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
            this.titleBar.setTitle_txt_color(ThemeUtil_themeHolderT5Color);
            this.titleBar.setTitle_bottom_color(ThemeUtil_themeHolderL2Color);
            // Example: after invalidateAll the flags are 2, and 2 & 3 is nonzero, so t5Color,
            // l2Color and titleBgColor are applied; with flags 0 both blocks are skipped.
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(ThemeUtil_themeHolderTitleBgColor));
        }

    }
}
