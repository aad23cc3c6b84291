/*
 * Colors a sixteen-slot layout from the shared theme. ThemeUtil.themeHolder is the only observable
 * (local field 0, bit 0x1), and invalidateAll sets bit 0x4. Both bits fall inside mask 0x5, so
 * executeBindings re-reads the theme and writes the title bar, one background and several text
 * colors. A presenter can be set through setVariable, but no binding step reads it.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.BR;

public class ActivityOptionImportListBindingImpl extends ActivityOptionImportListBinding {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 8 to 15 hold views with ids but no binding expression; mapBindings fills them by
        // id, while slots 0 to 7 come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297626, 8);
        sViewsWithIds.put(2131297527, 9);
        sViewsWithIds.put(2131297627, 10);
        sViewsWithIds.put(2131297335, 11);
        sViewsWithIds.put(2131297337, 12);
        sViewsWithIds.put(2131297336, 13);
        sViewsWithIds.put(2131297855, 14);
        sViewsWithIds.put(2131298182, 15);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityOptionImportListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots, indexes 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityOptionImportListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field. The casts pass slots in a mixed order such as 11, 13, 15, 9,
        // so each index must stay in line with its parameter when the layout changes.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing the tags mapBindings used leaves the tag of each bound view free.
        this.titleBar.setTag(null);
        this.deleteText.setTag(null);
        this.selectAllText.setTag(null);
        this.selectText.setTag(null);
        this.titleCount.setTag(null);
        this.titleHint.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x5, so the first pass applies the theme.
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
        // 284 routes to setViewModel; any other id returns false, which tells the caller the
        // variable is not in this layout.
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.market.option.importimage.OptionImportPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the presenter; executeBindings never reads it, so no dirty bit is set and no
     * rebind is requested.
     */
    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.market.option.importimage.OptionImportPresenter ViewModel) {
        this.viewModel = ViewModel;
    }

    /**
     * Slot 0 is the theme holder, the only registration made in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeColors((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeColors(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeColors, int fieldId) {
        // Only whole-value changes mark bit 0x1 and lead to a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a theme change sets 0x1, and 0x1 & 0x5 is non-zero, so the writes below run with
     * fresh colors.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapped under the lock so bits set during the pass carry over to the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeColorsT3Color = 0;
        int themeColorsL2Color = 0;
        int themeColorsT5Color = 0;
        int themeColorsT2Color = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;
        int themeColorsC1Color = 0;
        int themeColorsTitleBgColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // read ThemeUtil.themeHolder
                themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // Re-registered each pass so the listener follows the current holder object.
                updateRegistration(0, themeHolder);

                // A null holder or null colors leaves each color at 0, which draws as transparent.
                if (themeHolder != null) {
                    themeColors = themeHolder.get();
                }

                if (themeColors != null) {
                    // read themeColors.t2Color
                    themeColorsT2Color = themeColors.t2Color;
                    // read themeColors.t3Color
                    themeColorsT3Color = themeColors.t3Color;
                    // read themeColors.l2Color
                    themeColorsL2Color = themeColors.l2Color;
                    // read themeColors.t5Color
                    themeColorsT5Color = themeColors.t5Color;
                    // read themeColors.c1Color
                    themeColorsC1Color = themeColors.c1Color;
                    // read themeColors.titleBgColor
                    themeColorsTitleBgColor = themeColors.titleBgColor;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsTitleBgColor));
            this.titleBar.setTitle_bottom_color(themeColorsL2Color);
            this.titleBar.setTitle_txt_color(themeColorsT5Color);
            // deleteText takes a c1Color background with t5Color text, the same text color as the
            // title bar's title.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.deleteText, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsC1Color));
            this.deleteText.setTextColor(themeColorsT5Color);
            // Four text views share t3Color; tipText alone uses t2Color.
            this.selectAllText.setTextColor(themeColorsT3Color);
            this.selectText.setTextColor(themeColorsT3Color);
            this.titleCount.setTextColor(themeColorsT3Color);
            this.titleHint.setTextColor(themeColorsT3Color);
            this.tipText.setTextColor(themeColorsT2Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 2 (0x4L): null
    flag mapping end*/
}
