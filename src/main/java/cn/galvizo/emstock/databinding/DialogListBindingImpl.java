/*
 * Colors the list dialog's title, footer, list container and six more views from the shared theme,
 * and gives the title a background drawable obtained through ThemeUtil.getDrawble from the theme's
 * selectorListItem resource. The layout declares no variables, so the only inputs are the theme
 * holder observed in slot 0 and full invalidation. Both lead to the same single block in
 * executeBindings, which rewrites every styled view each time. The dirtyFlags long is shared
 * between the theme callback and the binding pass, and it is always accessed under the object
 * lock.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class DialogListBindingImpl extends DialogListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // content_scroll is looked up by id into index 9 rather than bound. That is why the scroll
        // view gets no setTag call and no styling below, while it still reaches the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.galvizo.emstock.R.id.content_scroll, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;

    // dirty flag
    private  long dirtyFlags = -1L;
    public DialogListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten views are mapped, at indices 0 to 9; index 9 is found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, for the theme holder. The base class receives listContainer from
        // index 3, the scroll view from 9, titleText from 8 and footerText from 2.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.footerText.setTag(null);
        this.listContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full pass and 0x1 a theme change. The 0x3 mask in
                // executeBindings treats the two alike, so either one restyles everything.
                dirtyFlags = 0x2L;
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
        // No variables exist for this layout, so every id is reported as accepted and nothing is
        // stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ObservableTheme, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a theme change during this pass
            // marks bits for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Theme.b4Color
        int ThemeB4Color = 0;
        // Theme.b1Color
        int ThemeB1Color = 0;
        // Theme.t1Color
        int ThemeT1Color = 0;
        // Theme.c5Color
        int ThemeC5Color = 0;
        // Theme
        cn.galvizo.acg.helper.theme.ThemeColors Theme = null;
        // Theme.selectorListItem
        int ThemeSelectorListItem = 0;
        // ThemeUtil.getDrawble(Theme.selectorListItem)
        android.graphics.drawable.Drawable androidxAppcompatContentResAppCompatResourcesGetDrawableTitleTextGetContextThemeSelectorListItem = null;
        // Theme.l2Color
        int ThemeL2Color = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // Theme = ThemeUtil.themeHolder.get()
                androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // Registering slot 0 routes later theme holder changes to onThemeChanged, which
                // sets bit 0x1.
                updateRegistration(0, ThemeHolder);
                if (ThemeHolder != null) {
                    Theme = ThemeHolder.get();
                }

            // With no theme, every value stays 0 and each color background becomes a fully
            // transparent color drawable.
            if (Theme != null) {
                // read Theme.selectorListItem
                ThemeSelectorListItem = Theme.selectorListItem;
                // read Theme.t1Color
                ThemeT1Color = Theme.t1Color;
                // read Theme.b1Color
                ThemeB1Color = Theme.b1Color;
                // read Theme.b4Color
                ThemeB4Color = Theme.b4Color;
                // read Theme.c5Color
                ThemeC5Color = Theme.c5Color;
                // read Theme.l2Color
                ThemeL2Color = Theme.l2Color;
            }
            // read ThemeUtil.getDrawble(Theme.selectorListItem)
            androidxAppcompatContentResAppCompatResourcesGetDrawableTitleTextGetContextThemeSelectorListItem = cn.galvizo.acg.util.ThemeUtil.getDrawble(ThemeSelectorListItem);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Backgrounds come from three colors: b1 for footerText, listContainer and
            // mboundView7; b4 for mboundView1, mboundView4 and mboundView6; l2 for mboundView5
            // alone.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.footerText, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeB1Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.listContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeB1Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeB4Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeB4Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeL2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeB4Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeB1Color));
            // titleText is the only view given a drawable rather than a plain color. Its text uses
            // c5, while footerText's text uses t1.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleText, androidxAppcompatContentResAppCompatResourcesGetDrawableTitleTextGetContextThemeSelectorListItem);
            this.titleText.setTextColor(ThemeC5Color);
            this.footerText.setTextColor(ThemeT1Color);
        }
    }
}
