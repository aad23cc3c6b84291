/*
 * Binds a footer made of a TextView and a plain View to two inputs: the SectionGroupFooter given
 * through setFooter or setVariable, and the shared ThemeUtil.themeHolder theme. Each input owns a
 * dirty bit, footer 0x2 and theme 0x1. invalidateAll sets 0x4, which both masks include.
 * executeBindings recomputes only the parts whose bits are set. footer.buildText() becomes the
 * label text. The theme's b1, t3 and l2 colors become the label background, the label text color
 * and the plain View's background.
 */
package cn.galvizo.emstock.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class FooterGroupdetailListBindingImpl extends FooterGroupdetailListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    public FooterGroupdetailListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the TextView, and 2 the plain View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FooterGroupdetailListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is tested by both the 0x5 theme mask and the 0x6 footer mask, so one full
                // pass refreshes the text and all colors.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 220 is the generated id of the footer variable. Any other id leaves the binding
        // unchanged and returns false.
        if (220 == variableId) {
            setFooter((cn.galvizo.acg.act.motif.SectionGroupFooter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFooter(@Nullable cn.galvizo.acg.act.motif.SectionGroupFooter Footer) {
        this.footer = Footer;
        synchronized(this) {
            // The bit is set before notifyPropertyChanged and requestRebind, so the scheduled pass
            // already sees the footer as dirty.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeField((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeField(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so a single pass works with a single footer even if
        // setFooter runs meanwhile.
        cn.galvizo.acg.act.motif.SectionGroupFooter footer = this.footer;
        SpannableString footerBuildText = null;
        int themeFieldB1Color = 0;
        int themeFieldL2Color = 0;
        int themeFieldT3Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeField = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null footer leaves footerBuildText null, and the 0x6 branch below still passes
                // that null to setText.
                if (footer != null) {
                    // read footer.buildText()
                    footerBuildText = footer.buildText();
                }
        }
        // Example: after setFooter alone the flags are 0x2. Then 0x2 & 0x5 = 0 skips the theme
        // read, while 0x2 & 0x6 = 0x2 rewrites the text.
        if ((dirtyFlags & 0x5L) != 0) {



                // Re-registered under local id 0 on every theme pass. If the holder object has
                // changed, the listener moves to the new one, so theme changes keep arriving
                // through onFieldChange.
                updateRegistration(0, ThemeUtil.themeHolder);
                if (ThemeUtil.themeHolder != null) {
                    // read ThemeUtil.themeHolder
                    themeField = ThemeUtil.themeHolder.get();
                }


                // Without a holder or ThemeColors, all three colors stay 0, which is fully
                // transparent.
                if (themeField != null) {
                    // read themeField.b1Color
                    themeFieldB1Color = themeField.b1Color;
                    // read themeField.t3Color
                    themeFieldT3Color = themeField.t3Color;
                    // read themeField.l2Color
                    themeFieldL2Color = themeField.l2Color;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // setBackground takes a Drawable, so each color int is wrapped by
            // convertColorToDrawable first.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(themeFieldB1Color));
            this.mboundView1.setTextColor(themeFieldT3Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(themeFieldL2Color));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, footerBuildText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): footer
        flag 2 (0x4L): null
        flag mapping end*/
}
