/*
 * Changes reach the views through bits in mDirtyFlags: setModel, the two observable callbacks and
 * invalidateAll each set bits and request a rebind. executeBindings later takes the bits under the
 * object lock, re-reads only the sources whose mask they hit, and writes colors, backgrounds and
 * visibility. The constructor maps six view slots, clears their tags and forces a full first pass.
 * Listeners are re-attached on every pass by updateRegistration, so a replaced model or theme
 * holder is followed without extra calls.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.BR;

/**
 * Binds the multistock screen. Theme colors come from the shared ThemeUtil.themeHolder, and the
 * model's hasGroupData frameLayout decides whether the frameLayout view is shown.
 */
public class ActivityMultistockBindingImpl extends ActivityMultistockBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression; mapBindings looks them up by id and stores
     * each at the slot given as the value.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Lands in slot 4, which the constructor casts to the RecyclerView.
        sViewsWithIds.put(2131298199, 4);
        // Lands in slot 5, which the constructor casts to the PageSwitcher.
        sViewsWithIds.put(2131298006, 5);
    }
    /**
     * Slot 0, the view passed as root; kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Six is the slot count, one more than the highest slot index used below.
     */
    public ActivityMultistockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMultistockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching ids 0 and 1 in onFieldChange
        // and updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            , (cn.galvizo.sky.libs.widget.PageSwitcher) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags that mapBindings used to find the views leaves those tags free for
        // other code.
        this.frameLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        this.titleTextView.setTag(null);
        // Marks the root so the binding can later be found again from its view.
        setRootTag(root);
        // Without this the views would keep their layout defaults until some source changed.
        invalidateAll();
    }

    /**
     * Assigning 0x8 instead of OR-ing is enough, because 0x8 & 0x9 and 0x8 & 0xe are both
     * non-zero, so the next pass re-reads both theme and model.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit set by a setter, callback or invalidateAll has not yet been consumed by
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 287 is the same id setModel announces; any other id yields false, which tells the caller the
     * variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (287 == variableId) {
            setModel((cn.galvizo.acg.act.multistock.list.StockListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cn.galvizo.acg.act.multistock.list.StockListViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x4 is only in mask 0xe. A new model therefore refreshes hasGroupData and the
            // frameLayout's visibility without re-reading theme colors.
            mDirtyFlags |= 0x4L;
        }
        // Property observers of this binding hear of the change first; requestRebind then
        // schedules executeBindings instead of running it at once.
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 for the theme holder, 1 for
     * hasGroupData.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeColors((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeModelHasGroupData((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) marks bit 0x1, and returning true makes ViewDataBinding
     * schedule a rebind; any other field id is ignored.
     */
    private boolean onChangeThemeColors(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeColors, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the theme callback, but it marks bit 0x2, which only mask 0xe tests.
     */
    private boolean onChangeModelHasGroupData(androidx.databinding.ObservableBoolean ModelHasGroupData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after a theme change alone the flags are 0x1, so 0x1 & 0x9 re-reads colors while
     * 0x1 & 0xe is zero and visibility is left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving during this pass sets fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one model even if setModel runs meanwhile.
        cn.galvizo.acg.act.multistock.list.StockListViewModel modelObj = model;
        int modelT5Color = 0;
        int modelT3Color = 0;
        int modelTitleBgColor = 0;
        boolean modelHasGroupData = false;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;
        int modelB1Color = 0;
        androidx.databinding.ObservableBoolean modelHasGroupData1 = null;
        int modelL2Color = 0;

        if ((dirtyFlags & 0x9L) != 0) {

                // read ThemeUtil.themeHolder
                themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // Re-registering on each pass moves the listener to whatever object themeHolder
                // holds now.
                updateRegistration(0, themeHolder);

                // A null holder or null colors leaves every color at 0, which draws as
                // transparent.
                if (themeHolder != null) {
                    themeColors = themeHolder.get();
                }

                if (themeColors != null) {
                    // read themeColors.t5Color
                    modelT5Color = themeColors.t5Color;
                    // read themeColors.t3Color
                    modelT3Color = themeColors.t3Color;
                    // read themeColors.titleBgColor
                    modelTitleBgColor = themeColors.titleBgColor;
                    // read themeColors.b1Color
                    modelB1Color = themeColors.b1Color;
                    // read themeColors.l2Color
                    modelL2Color = themeColors.l2Color;
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (modelObj != null) {
                    // read model.hasGroupData
                    modelHasGroupData1 = modelObj.hasGroupData;
                }
                // Called even with null, which detaches any listener left on a previous model's
                // field.
                updateRegistration(1, modelHasGroupData1);

                // A null model or null field counts as false, so the frameLayout view is hidden.
                if (modelHasGroupData1 != null) {
                    // read model.hasGroupData.get()
                    modelHasGroupData = modelHasGroupData1.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Visibility is written only when a model bit or the full-invalidation bit is set.
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.frameLayout, modelHasGroupData);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // setBackground takes a Drawable, so each int color is wrapped first.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.frameLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(modelB1Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(modelTitleBgColor));
            this.titleBar.setTitle_bottom_color(modelL2Color);
            this.titleBar.setTitle_txt_color(modelT5Color);
            this.titleTextView.setTextColor(modelT3Color);
        }
    }
    // dirty frameLayout
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* frameLayout mapping
        frameLayout 0 (0x1L): ThemeUtil.themeHolder
        frameLayout 1 (0x2L): model.hasGroupData
        frameLayout 2 (0x4L): model
        frameLayout 3 (0x8L): null
    frameLayout mapping end*/
}
