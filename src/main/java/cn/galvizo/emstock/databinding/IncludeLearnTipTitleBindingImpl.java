/*
 * Binds a tip title layout in which three variables set a label's visibility, a primary text and a
 * hint text. Text colors and a divider's background color come from the shared ThemeUtil.theme
 * observable. Setters and theme changes set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears the bits and touches only the views whose inputs changed, and
 * the 0x10 bit forces all of them.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

public class IncludeLearnTipTitleBindingImpl extends IncludeLearnTipTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView primaryTextView;

    // 0x1: theme, 0x2: primaryText, 0x4: visible, 0x8: secondaryText, 0x10: full rebind
    private long dirtyFlags = -1L;

    public IncludeLearnTipTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: the root at 0, the divider at 1, the hint at 2, the primary text
        // at 3 and the label at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    private IncludeLearnTipTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the label, hint and divider views; this class keeps the root and
        // the primary text view.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryTextView = (TextView) bindings[3];
        this.primaryTextView.setTag(null);
        this.labelView.setTag(null);
        this.hintView.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // The first pass after construction runs with only the 0x10 bit and so sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, because every mask in executeBindings includes it.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id goes through its public setter, so the dirty bit and the notification
        // still happen; any unknown id returns false.
        if (254 == variableId) {
            setPrimaryText((String) variable);
        }
        else if (149 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (272 == variableId) {
            setSecondaryText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(@Nullable Boolean Visible) {
        // A null value is stored as is; executeBindings unboxes it to false and hides the label.
        this.visible = Visible;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setPrimaryText(@Nullable String PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(@Nullable String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeChanged, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets the theme bit; any other field id returns false.
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so bits set by a setter during this pass wait for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String primaryText = this.primaryText;
        Boolean visible = this.visible;
        String secondaryText = this.secondaryText;
        ThemeColors theme = null;
        int labelVisibility = 0;
        int hintTextColor;
        int dividerColor;
        int primaryTextColor;

        // On the theme bit or the full-rebind bit, re-registers slot 0 on ThemeUtil.theme and
        // reads three colors. With no observable or no theme, all three stay 0, which as an ARGB
        // color is fully transparent.
        if ((dirtyFlags & 0x11L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                theme = themeField.get();
            }
            if (theme != null) {
                hintTextColor = theme.t1Color;
                dividerColor = theme.c1Color;
                primaryTextColor = theme.t3Color;
            }
            else {
                primaryTextColor = 0;
                hintTextColor = 0;
                dividerColor = 0;
            }
        }
        else {
            primaryTextColor = 0;
            hintTextColor = 0;
            dividerColor = 0;
        }
        long visibleFlags = dirtyFlags & 0x14L;
        if (visibleFlags != 0) {
            // safeUnbox turns a null Boolean into false, so an unset visible hides the label.
            boolean isVisible = ViewDataBinding.safeUnbox(visible);
            if (visibleFlags != 0) {
                dirtyFlags |= isVisible ? 0x40L : 0x20L;
            }
            // Example: setVisible(false) leaves dirty bits 0x4, so visibleFlags is 0x4,
            // labelVisibility becomes GONE, and only labelView is updated. With true, it stays 0,
            // which is View.VISIBLE.
            if (!isVisible) {
                labelVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.primaryTextView, primaryText);
        }
        // The colors are applied together: the primary text gets t3Color, the hint gets t1Color
        // and the divider background gets c1Color.
        if ((dirtyFlags & 0x11L) != 0) {
            this.primaryTextView.setTextColor(primaryTextColor);
            this.hintView.setTextColor(hintTextColor);
            Drawables.setViewBackground(this.dividerView, 0, dividerColor, 0, 0.0F, 0, 0.0F, 0.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
        if ((dirtyFlags & 0x14L) != 0) {
            this.labelView.setVisibility(labelVisibility);
        }
        // hintView shows secondaryText and is refreshed on its own bit 0x8 or on a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.hintView, secondaryText);
        }
    }
}
