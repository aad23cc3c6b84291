/*
 * Binds a page layout to the global theme and to a SuspensionLonghuViewModel. The layout holds a
 * segment group of five radio buttons, four labels, several text, image and divider views, and a
 * recycler view. Changes arrive in three ways: setViewModel, the theme ObservableField in
 * ThemeUtil, and the model's dateText and topCount fields. Each of these only sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock, reads only the values whose bits are set, re-registers the observed fields, and then
 * writes colors, an image and text to the views.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.suspensionAnalyze.longhulist.SuspensionLonghuViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.SegmentGroup;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageGeGuBindingImpl extends PageGeGuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps view ids to binding slots 20 to 22 so mapBindings can place views found by id;
        // slots 0 to 19 are filled from the views' binding tags.
        sViewsWithIds.put(R.id.filterFrame, 20);
        sViewsWithIds.put(R.id.contentFrame, 21);
        sViewsWithIds.put(R.id.recyclerView, 22);
    }
    /**
     * Views without a public field that still receive theme colors or text in executeBindings; the
     * number in each name is its index in the bindings array.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final View mboundView14;
    @NonNull
    private final View mboundView19;
    @NonNull
    private final DigitalTextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final View mboundView6;
    // local field ids of the observed fields
    private static final int THEME = 0;
    /**
     * Slot ids passed to updateRegistration and switched on in onFieldChange; there are three,
     * matching the local field count of 3 given to the base constructor.
     */
    private static final int VIEW_MODEL_DATE_TEXT = 1;
    private static final int VIEW_MODEL_TOP_COUNT = 2;

    /**
     * One bit per change source, as listed in the flag mapping. It starts with every bit set, and
     * the constructor's invalidateAll then replaces that with 0x10.
     */
    private long mDirtyFlags = -1L;

    public PageGeGuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the bindings array, one entry for each index 0 to 22 used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private PageGeGuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves the three observed-field slots. The casts must follow the base constructor's
        // parameter order, so if a layout change moves a view to another slot, these indexes must
        // change with it.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[21]
            , (FrameLayout) bindings[7]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[11]
            , (RadioButton) bindings[12]
            , (SegmentGroup) bindings[8]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[13]
            , (RecyclerView) bindings[22]
            , (TextView) bindings[17]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            , (TextView) bindings[16]
            );
        // Resets to null the tags that mapBindings read to find each bound view.
        this.contentFrame.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView19 = (View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (DigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.radioButtonFirst.setTag(null);
        this.radioButtonSecond.setTag(null);
        this.radioButtonThird.setTag(null);
        this.segmentGroup.setTag(null);
        this.radioButtonFourth.setTag(null);
        this.radioButtonFifth.setTag(null);
        this.labelThird.setTag(null);
        this.labelFirst.setTag(null);
        this.labelFourth.setTag(null);
        this.labelSecond.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view, including the
        // fixed radio-button text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 falls inside every mask tested in executeBindings
                // (0x11, 0x1e, 0x1a, 0x1c, 0x10), so any bits it overwrites are covered anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings stay pending while any bit is set, that is, until executeBindings has taken
            // and cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 287 is the variable id routed to setViewModel; any other id returns false. A value of
        // the wrong type for this id throws ClassCastException at the cast.
        if (287 == variableId) {
            setViewModel((SuspensionLonghuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SuspensionLonghuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls in masks 0x1a and 0x1c but not in the theme mask 0x11. So the next
            // pass re-reads both dateText and topCount from the new model and leaves the theme
            // colors as they are.
            mDirtyFlags |= 0x8L;
        }
        // Notifies this binding's own property listeners under the same id 287 before scheduling
        // the rebind.
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable fires. Returning true tells the base class a rebind
        // is needed; an unknown slot or an ignored change returns false.
        switch (localFieldId) {
            case THEME :
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
            case VIEW_MODEL_DATE_TEXT :
                return onChangeViewModelDateText((ObservableField<String>) object, fieldId);
            case VIEW_MODEL_TOP_COUNT :
                return onChangeViewModelTopCount((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        // Only a BR._all notification, as sent by ObservableField.set, marks the theme dirty; any
        // other property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateText(ObservableField<String> ViewModelDateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: dateText.set(...) sets bit 0x2. 0x2 matches 0x1e and 0x1a but not
                    // 0x1c or 0x11, so only mboundView4's text is re-read and rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopCount(ObservableField<String> ViewModelTopCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 matches only 0x1e and 0x1c among the masks, so only mboundView2's
                    // text is refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits in one locked step. A change that arrives while views
        // are being written sets a fresh bit and another rebind, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<ThemeColors> theme = null;
        ThemeColors themeValue = null;
        int themeImgIconExpand = 0;
        int themeT1Color = 0;
        int themeB1Color = 0;
        int themeB2Color = 0;
        int themeT3Color = 0;
        int themeL2Color = 0;
        int themeT5Color = 0;
        int themeC5Color = 0;
        int themeC1Color = 0;
        SuspensionLonghuViewModel viewModel = this.mViewModel;
        ObservableField<String> viewModelDateText = null;
        String dataDateText = null;
        ObservableField<String> viewModelTopCount = null;
        String topCountText = null;

        // 0x11 is the theme bit 0x1 plus the invalidate-all bit 0x10.
        if ((dirtyFlags & 0x11L) != 0) {
            theme = ThemeUtil.theme;
            // Registers the theme field again under slot THEME on each such pass, so the binding
            // follows ThemeUtil.theme even if it now points to another ObservableField.
            updateRegistration(THEME, theme);

            if (theme != null) {
                themeValue = theme.get();
            }

            // With no theme or no theme value, every color stays 0 (fully transparent as an ARGB
            // color) and the image id stays 0. These defaults are still applied below.
            if (themeValue != null) {
                themeImgIconExpand = themeValue.imgIconExpand;
                themeT1Color = themeValue.t1Color;
                themeB1Color = themeValue.b1Color;
                themeB2Color = themeValue.b2Color;
                themeT3Color = themeValue.t3Color;
                themeL2Color = themeValue.l2Color;
                themeT5Color = themeValue.t5Color;
                themeC5Color = themeValue.c5Color;
                themeC1Color = themeValue.c1Color;
            }
        }
        // 0x1e groups every bit that can change dateText or topCount: their own bits, the view
        // model bit and the invalidate-all bit.
        if ((dirtyFlags & 0x1eL) != 0) {

            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelDateText = viewModel.dateText;
                    }
                    // Called even when the model or field is null, so a field no longer reachable
                    // from the current model stops triggering rebinds.
                    updateRegistration(VIEW_MODEL_DATE_TEXT, viewModelDateText);

                    if (viewModelDateText != null) {
                        dataDateText = viewModelDateText.get();
                    }
            }
            // 0x1c is topCount 0x4 plus view model 0x8 plus invalidate-all 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        viewModelTopCount = viewModel.topCount;
                    }
                    updateRegistration(VIEW_MODEL_TOP_COUNT, viewModelTopCount);

                    if (viewModelTopCount != null) {
                        topCountText = viewModelTopCount.get();
                    }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // All reads happen above; from here on, views are only written. Each block is guarded
            // by the same mask that computed its values, so a pass never writes a value it did not
            // compute.
            ViewBindingAdapter.setBackground(this.contentFrame, Converters.convertColorToDrawable(themeB2Color));
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(themeB1Color));
            this.mboundView1.setTextColor(themeT1Color);
            ViewBindingAdapter.setBackground(this.mboundView14, Converters.convertColorToDrawable(themeL2Color));
            ViewBindingAdapter.setBackground(this.mboundView19, Converters.convertColorToDrawable(themeL2Color));
            this.mboundView2.setTextColor(themeC5Color);
            this.mboundView3.setTextColor(themeT1Color);
            this.mboundView4.setTextColor(themeT1Color);
            BindingAdapters.bindImageSrc(this.mboundView5, themeImgIconExpand);
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(themeL2Color));
            // Five theme colors reach the segment group in one call, in the parameter order of
            // BindingAdapters.bindSegmentGroupColors.
            BindingAdapters.bindSegmentGroupColors(this.segmentGroup, themeL2Color, themeC1Color, themeT5Color, themeT1Color, themeB1Color);
            this.labelThird.setTextColor(themeT3Color);
            this.labelFirst.setTextColor(themeT3Color);
            this.labelFourth.setTextColor(themeT3Color);
            this.labelSecond.setTextColor(themeT3Color);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null topCount, from a missing model or field, is passed to the text view as is.
            TextViewBindingAdapter.setText(this.mboundView2, topCountText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, dataDateText);
        }
        // Bit 0x10 is set only by invalidateAll. So these fixed labels are written on the first
        // pass and after later invalidateAll calls, never on ordinary model or theme changes.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setText(this.radioButtonFirst, "全部");
            TextViewBindingAdapter.setText(this.radioButtonSecond, "国家队");
            TextViewBindingAdapter.setText(this.radioButtonThird, "敢死队");
            TextViewBindingAdapter.setText(this.radioButtonFourth, "机构");
            TextViewBindingAdapter.setText(this.radioButtonFifth, "庄家围猎");
        }
    }
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.theme
        flag 1 (0x2L): viewModel.dateText
        flag 2 (0x4L): viewModel.topCount
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
