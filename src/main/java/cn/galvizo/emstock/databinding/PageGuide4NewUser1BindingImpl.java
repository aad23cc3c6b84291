/*
 * Colors a guide page from the app theme. The message gets accent-colored text and a background
 * drawn with the highlight and border colors, and ten further text views get the primary or
 * secondary text color. There is no item to set: only a change of ThemeUtil.currentTheme (bit 0x1)
 * or invalidateAll (bit 0x2) marks the binding dirty. executeBindings then reads the five theme
 * colors once and applies them to every view.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

public class PageGuide4NewUser1BindingImpl extends PageGuide4NewUser1Binding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits 0x1 (theme changed) and 0x2 (full refresh); any nonzero value means a rebind is
     * pending.
     */
    private long mDirtyFlags;
    /**
     * These views have no public field; this binding only recolors them and never gives them
     * content.
     */
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final TextView textView1;
    @NonNull
    private final TextView textView10;
    @NonNull
    private final TextView textView2;
    @NonNull
    private final TextView textView3;
    @NonNull
    private final TextView textView4;
    @NonNull
    private final TextView textView5;
    @NonNull
    private final TextView textView6;
    @NonNull
    private final TextView textView7;
    @NonNull
    private final TextView textView8;
    @NonNull
    private final TextView textView9;

    public PageGuide4NewUser1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 is the scroll view, 1 to 10 are the numbered text views and 11 is the
        // message.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PageGuide4NewUser1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the theme field in executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[11]
        );
        // All bits stay set until invalidateAll below replaces the value with 2.
        this.mDirtyFlags = -1L;
        this.message.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.textView1 = (android.widget.TextView) bindings[1];
        this.textView1.setTag(null);
        this.textView10 = (android.widget.TextView) bindings[10];
        this.textView10.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[2];
        this.textView2.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[3];
        this.textView3.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[4];
        this.textView4.setTag(null);
        this.textView5 = (android.widget.TextView) bindings[5];
        this.textView5.setTag(null);
        this.textView6 = (android.widget.TextView) bindings[6];
        this.textView6.setTag(null);
        this.textView7 = (android.widget.TextView) bindings[7];
        this.textView7.setTag(null);
        this.textView8 = (android.widget.TextView) bindings[8];
        this.textView8.setTag(null);
        this.textView9 = (android.widget.TextView) bindings[9];
        this.textView9.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-refresh bit, which lies in the 0x3 mask that executeBindings checks.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeColors, int fieldId) {
        // Only a whole-object change marks bit 0x1; a true result lets the base class schedule the
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a theme change during binding
            // stays pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors theme = null;
        long themeFlags = dirtyFlags & 0x3L;
        int accentColor = 0;
        int primaryTextColor;
        int highlightBgColor;
        int borderColor;
        int secondaryTextColor;
        // The labeled block exits early once all five colors come from a theme. If no pass bit is
        // set, or the field or theme is null, it falls through and every color stays 0.
        readTheme: {
            if (themeFlags != 0) {
                ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
                // Registering slot 0 on the theme field routes its later changes to
                // onThemeChanged.
                this.updateRegistration(0, themeField);
                if (themeField != null) {
                    theme = themeField.get();
                }
                if (theme != null) {
                    borderColor = theme.borderColor;
                    primaryTextColor = theme.primaryTextColor;
                    highlightBgColor = theme.highlightBgColor;
                    secondaryTextColor = theme.secondaryTextColor;
                    accentColor = theme.accentColor;
                    break readTheme;
                }
            }
            secondaryTextColor = 0;
            primaryTextColor = 0;
            highlightBgColor = 0;
            borderColor = 0;
        }
        if (themeFlags != 0) {
            // Example: with no theme, every color is 0, so each text color and both background
            // colors passed here are 0.
            this.message.setTextColor(accentColor);
            // The message background takes the highlight color as its fill, a dimension resource
            // read at bind time, and borderColor as the final argument.
            Drawables.applyBackground(this.message, 0, highlightBgColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.message.getResources().getDimension(2131166943), 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null,
                    null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null,
                    null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0, null,
                    0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null,
                    0.0F, null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null,
                    null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null,
                    null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0, null,
                    0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null,
                    0.0F, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, borderColor);
            // Views 1, 2, 3, 5, 7 and 9 take the primary text color, and views 4, 6, 8 and 10 take
            // the secondary one.
            this.textView1.setTextColor(primaryTextColor);
            this.textView10.setTextColor(secondaryTextColor);
            this.textView2.setTextColor(primaryTextColor);
            this.textView3.setTextColor(primaryTextColor);
            this.textView4.setTextColor(secondaryTextColor);
            this.textView5.setTextColor(primaryTextColor);
            this.textView6.setTextColor(secondaryTextColor);
            this.textView7.setTextColor(primaryTextColor);
            this.textView8.setTextColor(secondaryTextColor);
            this.textView9.setTextColor(primaryTextColor);
        }
    }
}
