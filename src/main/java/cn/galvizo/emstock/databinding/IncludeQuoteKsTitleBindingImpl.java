/*
 * Binds a title layout made of a FrameLayout root, a divider and two text views. The title string
 * goes into one text view and the text CharSequence into the other, while colours from
 * ThemeUtil.themeHolder tint both texts and the divider background. Setters and theme changes set
 * bits in mDirtyFlags (0x1 theme, 0x2 title, 0x4 text, 0x8 full) and request a rebind.
 * executeBindings then updates only the views whose bits are set.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class IncludeQuoteKsTitleBindingImpl extends IncludeQuoteKsTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleTextView;

    public IncludeQuoteKsTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 divider, 2 titleView, 3 titleTextView. With no includes or id
        // table, all of them are found through binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteKsTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, used for the theme holder in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTextView = (android.widget.TextView) bindings[3];
        this.titleTextView.setTag(null);
        this.titleView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in each of the masks 0x9, 0xa and 0xc, so this single bit rebinds
                // title, text and theme colours.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false; the two ids here match those that setTitle and setText pass to
        // notifyPropertyChanged.
        if (39 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (272 == variableId) {
            setText((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            // For example, setTitle alone gives 0x2, which matches 0xa but not 0x9 or 0xc, so only
            // titleTextView's text is updated.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.CharSequence Text) {
        this.text = Text;
        synchronized(this) {
            // Text uses 0x4, tested by mask 0xc, so it updates titleView without touching colours.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolderTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolderTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolderTheme, int fieldId) {
        // Only a whole-object change of the theme field sets 0x1; other field ids are ignored and
        // return false.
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
            // Takes a snapshot and clears it under the lock, so updates arriving mid-bind set new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.CharSequence text = this.text;
        int ThemeColorViewC1BorderColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeColors = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolderTheme = null;
        int ThemeColorTitleTextViewT3TextColor = 0;
        int ThemeColorTitleViewT1TextColor = 0;

        if ((dirtyFlags & 0x9L) != 0) {



                        themeHolderTheme = ThemeUtil.themeHolder;

                // Re-registering on every theme pass keeps the listener on the current
                // ThemeUtil.themeHolder object.
                updateRegistration(0, themeHolderTheme);


                if ((dirtyFlags & 0x9L) != 0) {
                        if (themeHolderTheme != null) {
                            // read ThemeUtil.themeHolder.get()
                            ThemeColors = themeHolderTheme.get();
                        }
                    // With a null theme value, all three colours stay 0, which is fully
                    // transparent.
                    if(ThemeColors != null) {
                        // read ThemeUtil.themeHolder.get().dividerColor
                        ThemeColorViewC1BorderColor = ThemeColors.dividerColor;
                        // read ThemeUtil.themeHolder.get().primaryTextColor
                        ThemeColorTitleViewT1TextColor = ThemeColors.primaryTextColor;
                        // read ThemeUtil.themeHolder.get().tertiaryTextColor
                        ThemeColorTitleTextViewT3TextColor = ThemeColors.tertiaryTextColor;
                    }
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The title string is written to titleTextView, while text goes to titleView in the
            // next block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, text);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.titleTextView.setTextColor(ThemeColorTitleTextViewT3TextColor);
            this.titleView.setTextColor(ThemeColorTitleViewT1TextColor);
            // The divider colour is passed along with a dimension read from resources; every other
            // positional argument is zero or null.
            cn.galvizo.acg.widget.nodrawables.Drawables.setViewBackground(this.divider, 0,ThemeColorViewC1BorderColor,0,0f,0,0f,0f,0f,this.divider.getResources().getDimension(2131167098),0f,0f,0f,0f,0f,0f,0f,0f,null,null,null,0,0,null,null,0f,null,null,null,null,null,null,null,null,null,null,0,null,0,0f,0,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,null,null,null,0,0,null,null,0f,null,null,null,null,null,null,null,null,null,null,0,null,0,0f,0,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,null,null,null,0,0,null,null,0f,null,null,null,null,null,null,null,null,null,null,0,null,0,0f,0,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,null,null,null,0,0,null,null,0f,null,null,null,null,null,null,null,null,null,null,0,null,0,0f,0,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,null,null,null,0,0,null,null,0f,null,null,null,null,null,null,null,null,null,null,0,null,0,0f,0,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,null,null,null,0,0,null,null,0f,null,null,null,null,null,null,null,null,null,null,0,null,0,0f,0,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,null,null,null,0,0,null,null,0f,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
