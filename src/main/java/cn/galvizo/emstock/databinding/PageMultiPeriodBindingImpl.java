/*
 * Binds the multi-period page: it colours the bar, header, dividers, icons and text from the
 * shared theme, and passes the negation of loading to bindGoneUnless for the root layout and the
 * fourth divider. setLoading sets bit 0x4, a whole-object theme notification sets 0x1, and
 * invalidateAll sets 0x8. Each of these then leads to a rebind request. executeBindings takes and
 * clears the flags, then applies visibility for mask 0xc and colours for mask 0x9, so a loading
 * change never recolours and a theme change never touches visibility.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.multiperiod.page.MultiPeriodViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageMultiPeriodBindingImpl extends PageMultiPeriodBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; three id-only views get slots 11, 12 and 13.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_periods, 11);
        sViewsWithIds.put(R.id.icon_select_all, 12);
        sViewsWithIds.put(R.id.view_divider4, 13);
    }
    // views
    @NonNull
    private final LinearLayout layoutHeader;
    @NonNull
    private final android.view.View viewDivider1;
    @NonNull
    private final android.view.View viewDivider2;
    @NonNull
    private final android.view.View viewDivider3;
    @NonNull
    private final android.view.View viewDivider4;

    public PageMultiPeriodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the number of slots, 0 to 13, that mapBindings fills from the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PageMultiPeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means only a single observable slot, slot 0 for the theme field, is used.
        super(bindingComponent, root, 1
            , (ImageView) bindings[13]
            , (ImageView) bindings[12]
            , (ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        // Tags are cleared only on views that take part in binding expressions; the views from
        // slots 11, 12 and 13 are left as they are.
        this.imgCheck.setTag(null);
        this.layoutRoot.setTag(null);
        this.layoutBar.setTag(null);
        this.layoutHeader = (LinearLayout) bindings[0];
        this.layoutHeader.setTag(null);
        this.viewDivider1 = (android.view.View) bindings[1];
        this.viewDivider1.setTag(null);
        this.viewDivider2 = (android.view.View) bindings[3];
        this.viewDivider2.setTag(null);
        this.viewDivider3 = (android.view.View) bindings[6];
        this.viewDivider3.setTag(null);
        this.viewDivider4 = (android.view.View) bindings[9];
        this.viewDivider4.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.imgMore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 on its own satisfies both the 0x9 colour mask and the 0xc visibility mask,
                // so the next pass applies everything.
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
    public void setLoading(boolean loading) {
        // The field is written before the dirty bit is set, so the pass started by requestRebind
        // reads the new value; 125 is the same property id that setVariable uses for loading.
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    public void setPageState(@Nullable MultiPeriodViewModel pageState) {
        this.pageState = pageState;
    }

    /**
     * Id 287 routes to setPageState and id 125 to setLoading; any other id returns false. The
     * (boolean) cast unboxes, so passing null for id 125 throws a NullPointerException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (287 == variableId) {
            setPageState((MultiPeriodViewModel) variable);
        }
        else if (125 == variableId) {
            setLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot in use; notifications from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeObservableField, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All colours stay 0 when the theme or its value is null, which gives transparent
        // backgrounds and a text colour of 0.
        int imgCheckAndlayoutRootAndlayoutBarAndimgMoreDrawableThemeBg3 = 0;
        int viewDivider1AndviewDivider2AndviewDivider3AndviewDivider4 = 0;
        int layoutHeaderDrawableThemeBg2 = 0;
        int tvTitleAndtvSubtitle = 0;
        boolean loadingNotLoading = false;
        // loading is read once here from the field, so every block in this pass sees the same
        // value.
        boolean loading = mLoading;
        cn.galvizo.acg.helper.theme.ThemeColors theme = null;

        if ((dirtyFlags & 0x9L) != 0) {

                ObservableField<ThemeColors> themeObservable = ThemeUtil.theme;
                updateRegistration(0, themeObservable);
                if (themeObservable != null) {
                    theme = themeObservable.get();
                }

                if (theme != null) {
                    tvTitleAndtvSubtitle = theme.textColor;
                    layoutHeaderDrawableThemeBg2 = theme.contentBgColor;
                    imgCheckAndlayoutRootAndlayoutBarAndimgMoreDrawableThemeBg3 = theme.barBgColor;
                    viewDivider1AndviewDivider2AndviewDivider3AndviewDivider4 = theme.dividerColor;
                }
        }
        // The mask 0xc combines the loading bit 0x4 and rebind-all 0x8. For example,
        // setLoading(true) leaves a snapshot of 0x4: 0x4 & 0xc is nonzero, so false is passed to
        // bindGoneUnless, while 0x4 & 0x9 is 0, so no colours change.
        if ((dirtyFlags & 0xcL) != 0) {

                // read !loading
                loadingNotLoading = !loading;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.layoutRoot, loadingNotLoading);
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.viewDivider4, loadingNotLoading);
        }
        // The bar colour goes to imgCheck, layoutRoot, layoutBar and imgMore, the content colour
        // to the header, and the divider colour to all four dividers. The text colour goes to the
        // title and the subtitle.
        if ((dirtyFlags & 0x9L) != 0) {

            ViewBindingAdapter.setBackground(this.imgCheck, Converters.convertColorToDrawable(imgCheckAndlayoutRootAndlayoutBarAndimgMoreDrawableThemeBg3));
            ViewBindingAdapter.setBackground(this.layoutRoot, Converters.convertColorToDrawable(imgCheckAndlayoutRootAndlayoutBarAndimgMoreDrawableThemeBg3));
            ViewBindingAdapter.setBackground(this.layoutBar, Converters.convertColorToDrawable(imgCheckAndlayoutRootAndlayoutBarAndimgMoreDrawableThemeBg3));
            ViewBindingAdapter.setBackground(this.layoutHeader, Converters.convertColorToDrawable(layoutHeaderDrawableThemeBg2));
            ViewBindingAdapter.setBackground(this.viewDivider1, Converters.convertColorToDrawable(viewDivider1AndviewDivider2AndviewDivider3AndviewDivider4));
            ViewBindingAdapter.setBackground(this.viewDivider2, Converters.convertColorToDrawable(viewDivider1AndviewDivider2AndviewDivider3AndviewDivider4));
            ViewBindingAdapter.setBackground(this.viewDivider3, Converters.convertColorToDrawable(viewDivider1AndviewDivider2AndviewDivider3AndviewDivider4));
            ViewBindingAdapter.setBackground(this.viewDivider4, Converters.convertColorToDrawable(viewDivider1AndviewDivider2AndviewDivider3AndviewDivider4));
            this.tvTitle.setTextColor(tvTitleAndtvSubtitle);
            this.tvSubtitle.setTextColor(tvTitleAndtvSubtitle);
            ViewBindingAdapter.setBackground(this.imgMore, Converters.convertColorToDrawable(imgCheckAndlayoutRootAndlayoutBarAndimgMoreDrawableThemeBg3));
        }
    }
    // dirty flag: 0x1 theme, 0x4 loading, 0x8 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
