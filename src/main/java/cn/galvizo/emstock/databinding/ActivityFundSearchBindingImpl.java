/*
 * Binds the fund search screen's layout to the app-wide theme. On the first pass, and whenever the
 * shared ThemeUtil.themeHolder reports a change, executeBindings copies three colours from its
 * current ThemeColors onto the title bar. Dirty bits in mDirtyFlags drive this: invalidateAll and
 * onThemeChanged set bits under the object's lock, requestRebind schedules a pass, and
 * executeBindings swaps the bits out and applies the colours. The view model can be set but is
 * never read when binding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ActivityFundSearchBindingImpl extends ActivityFundSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Tags the view with this resource id as binding slot 2, the content frame. The total of 3
        // slots passed to mapBindings must stay larger than every index used here.
        // the frame FundSearchAct shows its default and result pages in
        sViewsWithIds.put(cn.galvizo.emstock.R.id.root_layout, 2);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityFundSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array in which slot 0 is the root LinearLayout and slot 1
        // the title bar, the two views cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFundSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for the theme holder registration that
        // onFieldChange case 0 handles.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the view tags that mapBindings used to find these views once they are captured.
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the bits rather than adding to them: 0x4 is the full-refresh bit,
                // which the 0x5 mask in executeBindings catches along with the theme bit 0x1.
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
        // 284 is the only id accepted; any other id leaves the binding untouched and returns
        // false.
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.fund.search.FundSearchState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.fund.search.FundSearchState ViewModel) {
        // Only stores the model: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder_themeColors, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme bit; any other field id returns
        // false and marks nothing.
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
        // Bits are copied and cleared together under the lock, so a change that arrives during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsL2Color = 0;
        int androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsBgColor = 0;
        int androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsT5Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderThemeColors = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;

        if ((dirtyFlags & 0x5L) != 0) {



                if (themeHolder != null) {
                    // read theme.get()
                    themeHolderThemeColors = themeHolder.get();
                }
                // Re-registers the holder as local field 0 on each qualifying pass, so later theme
                // changes reach onThemeChanged through onFieldChange.
                updateRegistration(0, themeHolder);


                // With no current ThemeColors the three colours stay 0, so the title bar gets a
                // fully transparent background and colour 0 for its text and bottom line.
                if (themeHolderThemeColors != null) {
                    // read theme.get().l2Color
                    androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsL2Color = themeHolderThemeColors.l2Color;
                    // read theme.get().titleBarBgColor
                    androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsBgColor = themeHolderThemeColors.titleBarBgColor;
                    // read theme.get().t5Color
                    androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsT5Color = themeHolderThemeColors.t5Color;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsBgColor));
            this.titleBar.setTitle_bottom_color(androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsL2Color);
            this.titleBar.setTitle_txt_color(androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsT5Color);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeHolder.themeColors
        flag 2 (0x4L): null
    flag mapping end*/
}
