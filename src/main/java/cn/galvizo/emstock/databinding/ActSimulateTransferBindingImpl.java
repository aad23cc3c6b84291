/*
 * Binds a themed layout whose only observed source is ThemeUtil.themeHolder, tracked in local slot
 * 0. A theme change or invalidateAll sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then clears the bits, re-registers the holder and writes background and text
 * colors into the cached views and the title bar. Five rows found by id through sViewsWithIds are
 * handed to the base class without being bound here.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ActSimulateTransferBindingImpl extends ActSimulateTransferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps five view ids to array slots 15 to 19 so mapBindings can place views referenced by id
     * rather than by binding tag; the constructor passes those slots to the base class as
     * LinearLayouts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_input, 15);
        sViewsWithIds.put(R.id.item_input_account, 16);
        sViewsWithIds.put(R.id.item_start_time, 17);
        sViewsWithIds.put(R.id.item_period, 18);
        sViewsWithIds.put(R.id.item_rate, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRoot;
    @NonNull
    private final android.view.View mDividerTop;
    @NonNull
    private final android.widget.TextView mLabelTop;
    @NonNull
    private final android.view.View mDividerMiddle;
    @NonNull
    private final android.widget.TextView mLabelMiddle;
    @NonNull
    private final android.view.View mDividerBottom;
    @NonNull
    private final android.widget.LinearLayout mRowBlock;
    @NonNull
    private final android.widget.TextView mLabelFirst;
    @NonNull
    private final android.view.View mDividerA;
    @NonNull
    private final android.widget.TextView mLabelSecond;
    @NonNull
    private final android.view.View mDividerB;
    @NonNull
    private final android.view.View mDividerC;
    @NonNull
    private final android.widget.LinearLayout mRowLast;
    @NonNull
    private final android.widget.TextView mLabelLast;

    private long mDirtyFlags = 0xffffffffffffffffL;
    public ActSimulateTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: 0 is the root, 1 the TitleBar, 2 to 14 the bound views and 15 to 19 the
        // id-only rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActSimulateTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, the theme holder registered as local id 0. The id-only rows are
        // passed in slot order 17, 19, 18, 15, 16, not sorted.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mDividerTop = (android.view.View) bindings[10];
        this.mDividerTop.setTag(null);
        this.mLabelTop = (android.widget.TextView) bindings[11];
        this.mLabelTop.setTag(null);
        this.mDividerMiddle = (android.view.View) bindings[12];
        this.mDividerMiddle.setTag(null);
        this.mLabelMiddle = (android.widget.TextView) bindings[13];
        this.mLabelMiddle.setTag(null);
        this.mDividerBottom = (android.view.View) bindings[14];
        this.mDividerBottom.setTag(null);
        this.mRowBlock = (android.widget.LinearLayout) bindings[2];
        this.mRowBlock.setTag(null);
        this.mLabelFirst = (android.widget.TextView) bindings[3];
        this.mLabelFirst.setTag(null);
        this.mDividerA = (android.view.View) bindings[4];
        this.mDividerA.setTag(null);
        this.mLabelSecond = (android.widget.TextView) bindings[5];
        this.mLabelSecond.setTag(null);
        this.mDividerB = (android.view.View) bindings[6];
        this.mDividerB.setTag(null);
        this.mDividerC = (android.view.View) bindings[7];
        this.mDividerC.setTag(null);
        this.mRowLast = (android.widget.LinearLayout) bindings[8];
        this.mRowLast.setTag(null);
        this.mLabelLast = (android.widget.TextView) bindings[9];
        this.mLabelLast.setTag(null);
        this.titleBar.setTag(null);
        // Tags the root with this binding, then invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; executeBindings tests 0x3, so either this bit
                // or the theme bit 0x1 rewrites all colors.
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
        // Stores nothing and returns true for every variableId and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only case; any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> theme, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (fieldId equal to BR._all) marks 0x1 and returns true to
            // get a rebind; other fieldIds return false.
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
        // Snapshot and clear under the lock, so a theme change during this pass keeps its bit for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemLabelColor = 0;
        int titleSubColor = 0;
        int commonBackgroundColor = 0;
        int titleBgColor = 0;
        int itemValueColor = 0;
        int colorDivider = 0;
        cn.galvizo.acg.helper.theme.ThemeColors theme = null;
        int mainLments = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // read ThemeUtil.themeHolder
                ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registers slot 0 on the holder ThemeUtil.themeHolder refers to now, replacing any
            // earlier registration.
            updateRegistration(0, themeHolder);

                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    theme = themeHolder.get();
                }

                    // A null holder or theme leaves every color at 0, which is applied as a
                    // transparent background or text color.
                    if (theme != null) {
                        // read theme.b1Color
                        itemLabelColor = theme.b1Color;
                        // read theme.t3Color
                        titleSubColor = theme.t3Color;
                        // read theme.b2Color
                        commonBackgroundColor = theme.b2Color;
                        // read theme.titleBgColor
                        titleBgColor = theme.titleBgColor;
                        // read theme.t1Color
                        itemValueColor = theme.t1Color;
                        // read theme.l2Color
                        colorDivider = theme.l2Color;
                        // read theme.t5Color
                        mainLments = theme.t5Color;
                    }
        }
        // theme.l2Color fills every divider and the title bar's bottom color, theme.b1Color the
        // two row blocks and theme.b2Color the root. theme.t1Color and theme.t3Color color the
        // label texts, theme.t5Color the title text, and theme.titleBgColor the title bar
        // background.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mRoot, androidx.databinding.adapters.Converters.convertColorToDrawable(commonBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mDividerTop, androidx.databinding.adapters.Converters.convertColorToDrawable(colorDivider));
            this.mLabelTop.setTextColor(itemValueColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mDividerMiddle, androidx.databinding.adapters.Converters.convertColorToDrawable(colorDivider));
            this.mLabelMiddle.setTextColor(itemValueColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mDividerBottom, androidx.databinding.adapters.Converters.convertColorToDrawable(colorDivider));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mRowBlock, androidx.databinding.adapters.Converters.convertColorToDrawable(itemLabelColor));
            this.mLabelFirst.setTextColor(titleSubColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mDividerA, androidx.databinding.adapters.Converters.convertColorToDrawable(colorDivider));
            this.mLabelSecond.setTextColor(titleSubColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mDividerB, androidx.databinding.adapters.Converters.convertColorToDrawable(colorDivider));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mDividerC, androidx.databinding.adapters.Converters.convertColorToDrawable(colorDivider));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mRowLast, androidx.databinding.adapters.Converters.convertColorToDrawable(itemLabelColor));
            this.mLabelLast.setTextColor(itemValueColor);
            this.titleBar.setTitle_txt_color(mainLments);
            this.titleBar.setTitle_bottom_color(colorDivider);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(titleBgColor));
        }
    }
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
