/*
 * Binds a panel whose visibility follows the quote's subZLDD flag and whose image, backgrounds and
 * label colors come from the shared theme. It watches three slots: the theme field, quote.subZLDD
 * and the included matrix layout binding. The included binding is invalidated, checked for pending
 * work, given the lifecycle owner and executed together with this one, so callers drive both
 * through this object. Setters and change callbacks set dirty bits under the object lock, and
 * executeBindings clears them and updates only the affected views.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.MinuteZLDDViewModel;
import cn.galvizo.acg.util.ThemeUtil;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.emstock.BR;

public class IncludeMinuteMatrixBindingImpl extends IncludeMinuteMatrixBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 6 matches the array size passed to mapBindings. Index 0 is the root view holding the
        // include, and slot 5 of the bindings array receives its binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_layout_minute_matrix"},
            new int[] {5},
            new int[] {cn.galvizo.emstock.R.layout.include_layout_minute_matrix});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.view.View backgroundView;
    @NonNull
    private final android.widget.TextView labelText1;
    @NonNull
    private final android.widget.TextView labelText2;

    public IncludeMinuteMatrixBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeMinuteMatrixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the theme, 1 for quote.subZLDD, 2 for the included
        // binding. setContainedBinding attaches the child to this binding.
        super(bindingComponent, root, 3
            , (cn.galvizo.emstock.databinding.IncludeLayoutMinuteMatrixBinding) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        this.setContainedBinding(this.includeLayout);
        this.matrixImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundView = (android.view.View) bindings[1];
        this.backgroundView.setTag(null);
        this.labelText1 = (android.widget.TextView) bindings[2];
        this.labelText1.setTag(null);
        this.labelText2 = (android.widget.TextView) bindings[3];
        this.labelText2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidate bit here and also invalidates the child, so both
                // refresh on the next pass.
                mDirtyFlags = 0x10L;
        }
        includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this object has any bit set or the included binding still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the quote variable is accepted; any other id returns false and marks nothing.
        if (318 == variableId) {
            setQuote((MinuteZLDDViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuote(@Nullable MinuteZLDDViewModel Quote) {
        this.mQuote = Quote;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(318);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeObject((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeQuoteSubZLDD((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIncludeLayout((cn.galvizo.emstock.databinding.IncludeLayoutMinuteMatrixBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeObject(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeObject, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuoteSubZLDD(androidx.databinding.ObservableBoolean QuoteSubZLDD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in neither mask used in executeBindings, so a rebind caused by it only reaches
     * executeBindingsOn(includeLayout).
     */
    private boolean onChangeIncludeLayout(cn.galvizo.emstock.databinding.IncludeLayoutMinuteMatrixBinding IncludeLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        ObservableField<ThemeColors> Theme = null;
        int QuoteSubZLDDViewModeViewVISIBLEViewGONE = 0;
        ObservableBoolean QuoteSubZLDD = null;
        Drawable matrixImageAndroidDrawableDrawable = null;
        int ThemeZlddMatrixBrJavaLangObjectNull = 0;
        ThemeColors Theme1 = null;
        int ThemeTextAssistJavaLangObjectNull = 0;
        MinuteZLDDViewModel quote = mQuote;
        int ThemeBackgroundJavaLangObjectNull = 0;
        int ThemeBgBottomJavaLangObjectNull = 0;

        // The mask 0x11 means a theme change or a full invalidate. When the theme or its value is
        // null, the colors and the resource id stay 0, and the image is still fetched through
        // getDrawble with 0.
        if ((dirtyFlags & 0x11L) != 0) {



                    // read Theme
                    Theme = ThemeUtil.currentTheme;
                    updateRegistration(0, Theme);


                    if (Theme != null) {
                        // read Theme.get()
                        Theme1 = Theme.get();
                    }


                    if (Theme1 != null) {
                        // read Theme.get().zlddMatrixBr
                        ThemeZlddMatrixBrJavaLangObjectNull = Theme1.imgIndShadow;
                        // read Theme.get().colorMatrixText
                        ThemeTextAssistJavaLangObjectNull = Theme1.t3Color;
                        // read Theme.get().matrixBackground
                        ThemeBackgroundJavaLangObjectNull = Theme1.shapeBorderL2BgB1;
                        // read Theme.get().colorBgBottom
                        ThemeBgBottomJavaLangObjectNull = Theme1.b2Color;
                    }

                    matrixImageAndroidDrawableDrawable = ThemeUtil.getDrawble(ThemeZlddMatrixBrJavaLangObjectNull);
        }
        // The mask 0x1a means quote, subZLDD or full invalidate. Re-registering slot 1 moves the
        // observation to the current quote's field, and null clears the slot. Example: get() true
        // gives VISIBLE; false, or a null quote or field, gives GONE.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (quote != null) {
                    // read quote.subZLDD
                    QuoteSubZLDD = quote.subZLDD;
                }
                updateRegistration(1, QuoteSubZLDD);

                boolean QuoteSubZLDDGet = false;
                if (QuoteSubZLDD != null) {
                    // read quote.subZLDD.get()
                    QuoteSubZLDDGet = QuoteSubZLDD.get();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (QuoteSubZLDDGet) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                QuoteSubZLDDViewModeViewVISIBLEViewGONE = QuoteSubZLDDGet ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.matrixImage, matrixImageAndroidDrawableDrawable);
            // The background is set from a resource id, while backgroundView gets a color
            // converted to a drawable. With a null theme, the id is 0 and the root has no
            // background.
            this.rootLayout.setBackgroundResource(ThemeBackgroundJavaLangObjectNull);
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(ThemeBgBottomJavaLangObjectNull));
            this.labelText1.setTextColor(ThemeTextAssistJavaLangObjectNull);
            this.labelText2.setTextColor(ThemeTextAssistJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.rootLayout.setVisibility(QuoteSubZLDDViewModeViewVISIBLEViewGONE);
        }
        // Runs on every pass, after this object's views are written, so the child's own dirty
        // state is handled even when none of the masks above matched.
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: theme
        0x2L: quote.subZLDD
        0x4L: includeLayout
        0x8L: quote
        0x10L: invalidate all
    flag mapping end*/
}
