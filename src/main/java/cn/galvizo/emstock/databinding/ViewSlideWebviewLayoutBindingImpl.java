/*
 * Binds the slide panel layout: it maps eighteen views, applies colours and images from
 * ThemeUtil.themeColors, writes title and subtitle into two text views each, and shows one of two
 * label rows according to state. Each setter stores its value, ORs in its own dirty bit, notifies
 * property observers and requests a rebind. A theme change sets bit 0x1 through onFieldChange, and
 * invalidateAll sets 0x10. executeBindings takes the bits and runs only the groups whose mask
 * matches, so a title change touches only the two title views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewSlideWebviewLayoutBindingImpl extends ViewSlideWebviewLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 to 17 are found by id; slots 0 to 9 are the views whose tags the constructor
        // clears.
        sViewsWithIds.put(cn.galvizo.emstock.R.id.top_frame, 10);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.web_view, 11);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.right_frame, 12);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.right_label_layout, 13);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.left_frame, 14);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.left_label_layout, 15);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.left_bar, 16);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.bottom_panel, 17);
    }

    // views
    @NonNull
    private final cn.galvizo.acg.widget.RadiusFrameLayout mboundView3;
    @NonNull
    private final cn.galvizo.acg.widget.RadiusTextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final cn.galvizo.acg.widget.RadiusTextView mboundView9;

    public ViewSlideWebviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: ten tag-cleared views plus eight found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ViewSlideWebviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot for the theme field; leftPanel receives slot 0, which is the layout
        // root.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (cn.galvizo.acg.act.value.SimpleGestureView) bindings[17]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (cn.galvizo.acg.widget.sharewebview.ShareWebview) bindings[11]
            );
        this.rootFrame.setTag(null);
        this.closeIcon.setTag(null);
        this.leftPanel.setTag(null);
        this.leftLabelLayout.setTag(null);
        this.rightLabelLayout.setTag(null);
        // The five mboundView fields have no public name and are kept only so executeBindings can
        // set their colours and text.
        this.mboundView3 = (cn.galvizo.acg.widget.RadiusFrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (cn.galvizo.acg.widget.RadiusTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (cn.galvizo.acg.widget.RadiusTextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in all four masks used by executeBindings (0x11, 0x18, 0x14, 0x12), so
                // a full invalidation reruns every group.
                mDirtyFlags = 0x10L;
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
        // Ids 212, 175 and 225 are the ones setSubtitle, setTitle and setState pass to
        // notifyPropertyChanged; any other id returns false and nothing is stored.
        if (212 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (175 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (225 == variableId) {
            // The value is cast to Integer and unboxed, so it must be a non-null Integer; null or
            // another type throws.
            setState((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolderThemeColors((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolderThemeColors(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolderThemeColors, int fieldId) {
        // Only a new value (BR._all) marks the theme bit; other field ids return false and
        // schedule nothing.
        if (fieldId == cn.galvizo.emstock.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The value is stored before the bit is set, so the pass that the request triggers reads the
     * new text. Example: setSubtitle alone gives dirtyFlags 0x2, which matches only the 0x12 mask,
     * so only mboundView6 and mboundView9 are rewritten.
     */
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }
    /**
     * Example: setTitle alone gives 0x4, which matches only 0x14, so mboundView5 and mboundView8
     * get the new text and theme colours are not reread.
     */
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    /**
     * Bit 0x8 falls only in the 0x18 mask, so a state change reruns just the label-row visibility
     * step.
     */
    @Override
    public void setState(int State) {
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and reset under the lock, so bits set during this pass lead to
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every group in this pass uses the same values.
        java.lang.String subtitle = this.subtitle;
        java.lang.String title = this.title;
        int state = this.state;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolderThemeColors = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderThemeColorsGet = null;
        int themeHolderThemeColorsImgBgSlidelayout = 0;
        int themeHolderThemeColorsB1Color = 0;
        int themeHolderThemeColorsT3Color = 0;
        int themeHolderThemeColorsL2Color = 0;
        int themeHolderThemeColorsImgIconSlideUp = 0;
        int themeHolderThemeColorsT5Color = 0;
        int themeHolderThemeColorsC1Color = 0;
        boolean stateInt0 = false;
        boolean stateInt1 = false;

        if ((dirtyFlags & 0x11L) != 0) {



                themeHolderThemeColors = cn.galvizo.acg.util.ThemeUtil.themeColors;
                // Re-registering each time moves the listener to whatever object
                // ThemeUtil.themeColors holds now and drops it from a replaced one.
                updateRegistration(0, themeHolderThemeColors);
                if (themeHolderThemeColors != null) {
                    // read ThemeUtil.themeColors
                    themeHolderThemeColorsGet = themeHolderThemeColors.get();
                }


                // With a null field or value all seven ints stay 0: setBackgroundResource(0)
                // removes the background, and 0 as a colour is fully transparent.
                if (themeHolderThemeColorsGet != null) {
                    // read ThemeUtil.themeColors.imgBgSlidelayout
                    themeHolderThemeColorsImgBgSlidelayout = themeHolderThemeColorsGet.imgBgSlidelayout;
                    // read ThemeUtil.themeColors.b1Color
                    themeHolderThemeColorsB1Color = themeHolderThemeColorsGet.b1Color;
                    // read ThemeUtil.themeColors.t3Color
                    themeHolderThemeColorsT3Color = themeHolderThemeColorsGet.t3Color;
                    // read ThemeUtil.themeColors.l2Color
                    themeHolderThemeColorsL2Color = themeHolderThemeColorsGet.l2Color;
                    // read ThemeUtil.themeColors.imgIconSlideUp
                    themeHolderThemeColorsImgIconSlideUp = themeHolderThemeColorsGet.imgIconSlideUp;
                    // read ThemeUtil.themeColors.t5Color
                    themeHolderThemeColorsT5Color = themeHolderThemeColorsGet.t5Color;
                    // read ThemeUtil.themeColors.c1Color
                    themeHolderThemeColorsC1Color = themeHolderThemeColorsGet.c1Color;
                }
        }
        // Runs when state changed (0x8) or on a full refresh (0x10). Example: state 1 gives
        // stateInt0 false and stateInt1 true.
        if ((dirtyFlags & 0x18L) != 0) {



                    // read state == 0
                    stateInt0 = (state) == (0);
                    // read state == 1
                    stateInt1 = (state) == (1);
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            // The theme group sets the panel background, the close icon image, the fill and stroke
            // of mboundView3, t3Color on both plain TextViews, and t5Color with c1Color on both
            // RadiusTextViews.
            this.rootFrame.setBackgroundResource(themeHolderThemeColorsImgBgSlidelayout);
            cn.galvizo.acg.share.binding.BindingAdapters.imageSrc(this.closeIcon, themeHolderThemeColorsImgIconSlideUp);
            this.mboundView3.setSolidColor(themeHolderThemeColorsB1Color);
            this.mboundView3.setStrokeColor(themeHolderThemeColorsL2Color);
            this.mboundView5.setTextColor(themeHolderThemeColorsT5Color);
            this.mboundView5.setSolidColor(themeHolderThemeColorsC1Color);
            this.mboundView6.setTextColor(themeHolderThemeColorsT3Color);
            this.mboundView8.setTextColor(themeHolderThemeColorsT3Color);
            this.mboundView9.setTextColor(themeHolderThemeColorsT5Color);
            this.mboundView9.setSolidColor(themeHolderThemeColorsC1Color);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With state 0, rightLabelLayout gets true and leftLabelLayout false, and state 1
            // reverses this; any other value passes false to both.
            cn.galvizo.acg.share.binding.BindingAdapters.invisibleUnless(this.leftLabelLayout, stateInt1);
            cn.galvizo.acg.share.binding.BindingAdapters.invisibleUnless(this.rightLabelLayout, stateInt0);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The same title goes to mboundView5 and mboundView8; a null title is passed to
            // setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The subtitle goes to mboundView6 and mboundView9, the views the theme group colours
            // like the title pair.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeColors
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): title
        flag 3 (0x8L): state
        flag 4 (0x10L): null
        flag mapping end*/
}
