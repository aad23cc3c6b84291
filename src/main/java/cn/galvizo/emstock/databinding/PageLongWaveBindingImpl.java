/*
 * Binds the long-wave page layout to the shared theme colours, so that its views repaint whenever
 * the theme holder changes. The constructor collects the layout's views into an array. It hands
 * three of them to the base class and keeps the rest, then marks everything dirty. When the
 * ObservableField in ThemeUtil.themeHolder changes, onThemeChanged sets a dirty bit.
 * executeBindings later reads the colours and applies them to the views. mDirtyFlags is shared
 * between the notifying thread and the binding pass, so every read or write of it happens under
 * the instance lock.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageLongWaveBindingImpl extends PageLongWaveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids are given fixed slots 6 and 7 in the bindings array, and the constructor
        // reads them back at those positions.
        sViewsWithIds.put(R.id.empty_view, 6);
        sViewsWithIds.put(R.id.wave_web_view, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout relativeLayoutRoot;
    @NonNull
    private final android.widget.TextView firstTextView;
    @NonNull
    private final android.widget.TextView secondTextView;
    @NonNull
    private final cn.galvizo.acg.widget.RadiusTextView radiusTextView;
    @NonNull
    private final android.widget.FrameLayout backgroundFrameLayout;

    public PageLongWaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 8 and covers slots 0 through 7, all of which the private constructor
        // indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludedLayouts, sViewsWithIds));
    }
    private PageLongWaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which executeBindings later fills
        // with the theme holder.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (cn.galvizo.acg.widget.WebViewEx) bindings[7]
            );
        // Clearing each view's tag after lookup leaves the tags free for other use once the views
        // are mapped.
        this.imageView.setTag(null);
        this.relativeLayoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.relativeLayoutRoot.setTag(null);
        this.firstTextView = (android.widget.TextView) bindings[1];
        this.firstTextView.setTag(null);
        this.secondTextView = (android.widget.TextView) bindings[2];
        this.secondTextView.setTag(null);
        this.radiusTextView = (cn.galvizo.acg.widget.RadiusTextView) bindings[3];
        this.radiusTextView.setTag(null);
        this.backgroundFrameLayout = (android.widget.FrameLayout) bindings[5];
        this.backgroundFrameLayout.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flag value with bit 1 only, which is enough to force
        // the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 means "rebind everything"; the 0x3 mask in executeBindings treats it the
                // same as a theme change.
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
        // Every id is reported as handled and the value is ignored, because this layout declares
        // no variables of its own.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the theme holder registered in executeBindings, so any notification
            // arriving here is a theme change.
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolderThemeHolder, int fieldId) {
        // Only a whole-object change marks the binding dirty; a change to a single property
        // returns false and sets no flag.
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        // If the holder or its value is null, the colours stay 0 and every view gets a fully
        // transparent colour.
        int theme_b2Color = 0;
        int colorWithAlpha = 0;
        int theme_t5Color = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGetThemeColors = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // ThemeHolder
            ThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            // Registering on each pass re-attaches the observer to whatever holder is current, so
            // later changes call onFieldChange again.
            updateRegistration(0, ThemeHolder);


            if (ThemeHolder != null) {
                // read ThemeHolder.get()
                themeHolderGetThemeColors = ThemeHolder.get();
            }


            if (themeHolderGetThemeColors != null) {
                // read ThemeHolder.get().b2Color
                theme_b2Color = themeHolderGetThemeColors.b2Color;
                // read ThemeHolder.get().t5Color
                theme_t5Color = themeHolderGetThemeColors.t5Color;
            }


            // read cn.galvizo.acg.util.ColorUtils.formatColor(60, ThemeHolder.get().t5Color)
            colorWithAlpha = cn.galvizo.acg.util.ColorUtils.formatColor(60, theme_t5Color);
        }
        // Using the same mask as above means the views are written only when the colours were just
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imageView, androidx.databinding.adapters.Converters.convertColorToDrawable(theme_b2Color));
            this.firstTextView.setTextColor(theme_t5Color);
            this.secondTextView.setTextColor(colorWithAlpha);
            this.radiusTextView.setTextColor(theme_t5Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundFrameLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(theme_b2Color));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
