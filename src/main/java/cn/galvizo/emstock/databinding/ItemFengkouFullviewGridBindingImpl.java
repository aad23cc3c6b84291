/*
 * Binds one grid cell that shows a hot-spot block's name and count in a single TextView, colored
 * from the shared ThemeUtil.theme. Setting the block sets bit 0x2 in mDirtyFlags and a theme
 * change sets bit 0x1, and each requests a rebind. executeBindings later takes and clears the
 * flags under the lock and recomputes only what they select. Bit 0x4 forces everything, so mask
 * 0x6 drives the text path and mask 0x5 drives the color path.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

import cn.galvizo.acg.helper.theme.ThemeColors;

public class ItemFengkouFullviewGridBindingImpl extends ItemFengkouFullviewGridBinding {

    /**
     * Both are null because this layout has no included layouts and no views looked up by id, so
     * the views are found by their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemFengkouFullviewGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's two bound views into an array, the root FrameLayout at slot 0 and
        // the TextView at slot 1, and the private constructor then casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFengkouFullviewGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding watches; its only slot, 0, is
        // ThemeUtil.theme, which executeBindings registers.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves only the invalidateAll bit set, so the first executeBindings fills both the text
        // and the colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every flag with 0x4, which both masks in executeBindings include, so
                // the next pass rebinds every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a theme change that no setter
            // caused.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 162 is the one variable id this binding accepts; any other id leaves the binding
        // untouched and returns false.
        if (162 == variableId) {
            // A value of another type throws ClassCastException here, while null is accepted and
            // later shows as an empty block.
            setHotSpotBlock((cn.galvizo.acg.data.protocol.webapi.godeye.FengkouHotSpotBlockModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHotSpotBlock(@Nullable cn.galvizo.acg.data.protocol.webapi.godeye.FengkouHotSpotBlockModel HotSpotBlock) {
        // executeBindings reads mHotSpotBlock only after it has taken the flags, so a pass that
        // sees bit 0x2 uses this value.
        this.mHotSpotBlock = HotSpotBlock;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        // Local field 0 is the theme ObservableField, the only one declared in the constructor.
        case 0 :
            return onChangeField((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeField(ObservableField<ThemeColors> field, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all, which ObservableField.set reports) marks the
            // theme bit; any other field id is ignored and returns false.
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
        // Taking and clearing the flags together under the lock means a setter that runs during
        // this pass sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors themeUtilTColor = null;
        java.lang.String javaLangStringCount22 = null;
        ObservableField<ThemeColors> themeUtilT = null;
        int BKNameTitle = 0;
        // Read once into a local so the whole pass works from one block even if the setter runs
        // meanwhile.
        cn.galvizo.acg.data.protocol.webapi.godeye.FengkouHotSpotBlockModel hotSpotBlock = mHotSpotBlock;
        java.lang.String bkName = null;
        java.lang.String bkNamejavaLangStringCount22 = null;
        java.lang.String bkNamejavaLangStringCount22j = null;
        int Count = 0;
        int blackWhiteBKNameTitleBottomLineColor = 0;
        cn.galvizo.acg.data.protocol.webapi.StockInfo bk = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With no block, bk stays null and the count stays 0.
                if (hotSpotBlock != null) {
                    // read hotSpotBlock.bk
                    bk = hotSpotBlock.bk;
                    // read hotSpotBlock.count
                    Count = hotSpotBlock.count;
                }


                if (bk != null) {
                    // read bk.name
                    bkName = bk.name;
                }


                // read bkName + " "
                bkNamejavaLangStringCount22 = bkName + " ";


                // read (bkName + " ") + (count)
                bkNamejavaLangStringCount22j = bkNamejavaLangStringCount22 + ((Integer) Count);
                java.lang.String bkNamejavaLangStringCount22jjavaLangStringCount = bkNamejavaLangStringCount22j + " 次";

                // read (((bkName + " ") + (count)) + (" 次"))
                javaLangStringCount22 = bkNamejavaLangStringCount22jjavaLangStringCount;
        }


        if ((dirtyFlags & 0x5L) != 0) {

                // read ThemeUtil.theme
                themeUtilT = ThemeUtil.theme;
            // Registering slot 0 again on every theme pass keeps the listener on whatever object
            // ThemeUtil.theme holds now.
            updateRegistration(0, themeUtilT);


                if (themeUtilT != null) {
                    // read ThemeUtil.theme.get()
                    themeUtilTColor = themeUtilT.get();
                }


                // With no theme object both colors stay 0, so the text color and the background
                // color are set to 0.
                if (themeUtilTColor != null) {
                    // read ThemeUtil.theme.get().itemBackgroundColor
                    blackWhiteBKNameTitleBottomLineColor = themeUtilTColor.itemBackgroundColor;
                    // read ThemeUtil.theme.get().textColor
                    BKNameTitle = themeUtilTColor.textColor;
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringCount22);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setTextColor(BKNameTitle);
            // itemBackgroundColor is wrapped into a color drawable for the background, while
            // textColor goes straight to the text.
            ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(blackWhiteBKNameTitleBottomLineColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): hotSpotBlock
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
