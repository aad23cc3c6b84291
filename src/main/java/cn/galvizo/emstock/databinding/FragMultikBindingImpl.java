/*
 * Binds a layout of fifteen mapped views to the shared theme colours in ThemeUtil.themeHolder and
 * to a selected flag. Each bit in mDirtyFlags records one kind of change: 0x1 means the observed
 * theme field changed, 0x4 means the selected state changed, and 0x8 means a full invalidation.
 * The theme listener and setSelected set bits and request a rebind. executeBindings later takes
 * the bits and repaints only the views that depend on them. A theme change recolours backgrounds,
 * dividers and text, while the selected state drives the header and the fourth divider.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class FragMultikBindingImpl extends FragMultikBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sparseIndexes;
    static {
        includedLayouts = null;
        // Views at slots 11 to 14 are located by their view id, and mapBindings puts each at the
        // index given here. The other slots, 0 to 10, are filled by mapBindings from the layout
        // itself.
        sparseIndexes = new android.util.SparseIntArray();
        sparseIndexes.put(R.id.frag_ll_container, 11);
        sparseIndexes.put(R.id.list_items, 12);
        sparseIndexes.put(R.id.iv_close_kline, 13);
        sparseIndexes.put(R.id.iv_expand, 14);
    }
    /**
     * Starts as all ones, so the binding counts as pending from construction. invalidateAll in the
     * constructor then replaces the value with 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.view.View firstDivider;
    @NonNull
    private final android.view.View secondDivider;
    @NonNull
    private final android.view.View thirdDivider;
    @NonNull
    private final android.view.View fourthDivider;

    public FragMultikBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 15-slot array. The private constructor casts each slot to a fixed
        // view type, so every index must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, sparseIndexes));
    }
    private FragMultikBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0, the slot executeBindings registers for the
        // theme field. Views passed to the superclass become its public fields, while the
        // container and the four dividers stay private here.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tags mapBindings used to find these views, so the views no longer carry them.
        this.iconThird.setTag(null);
        this.layoutHeader.setTag(null);
        this.layoutFooter.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.firstDivider = (android.view.View) bindings[1];
        this.firstDivider.setTag(null);
        this.secondDivider = (android.view.View) bindings[3];
        this.secondDivider.setTag(null);
        this.thirdDivider = (android.view.View) bindings[6];
        this.thirdDivider.setTag(null);
        this.fourthDivider = (android.view.View) bindings[9];
        this.fourthDivider.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconClose.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags rather than ORing them. 0x8 lies inside both masks tested in
        // executeBindings (0x9 and 0xc), so one pass repaints every bound view.
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1, means a bind is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the theme ObservableField registered in executeBindings, is handled;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolder(((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme dirty, and returning true lets the
        // base class schedule a rebind. A change reported under any other property id returns
        // false and repaints nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are matched by number: 287 sets the model and 125 sets the selected state, which is
        // the same id setSelected notifies. An unknown id returns false. A null value for id 125
        // throws NullPointerException when the cast unboxes it.
        if (287 == variableId) {
            setMultiStockItem((cn.galvizo.acg.act.multistock.list.MultiKlineListViewModel) variable);
        }
        else if (125 == variableId) {
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(boolean SelectedState) {
        this.selected = SelectedState;
        synchronized(this) {
            // Bit 0x4 makes executeBindings update only the two visibility-bound views and leave
            // the theme colours alone.
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding hear about the change before the rebind is queued.
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setMultiStockItem(@Nullable cn.galvizo.acg.act.multistock.list.MultiKlineListViewModel MultiStockItem) {
        this.model = MultiStockItem;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A change that arrives while views are
        // being set raises a new bit, which the next pass handles instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selectedState = selected;
        int themeHolderTextColor = 0;
        int themeHolderBackgroundColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolder = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelectedStateSelectedStateColorsOfIndicatorCustomSettingParameter = false;
        int themeHolderSecondaryBackgroundColor = 0;
        int themeHolderDividerColor = 0;

        // Mask 0x9 is the theme bit or the full-invalidation bit. Example: after only setSelected
        // the flags are 0x4, and 0x4 & 0x9 is 0, so the theme is not read again.
        if ((dirtyFlags & 0x9L) != 0) {

                    // read ThemeHolder
                    androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolderField = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                    // Registering on every pass keeps slot 0 on the current field object, so a
                    // change to that field reaches onChangeThemeHolder. A null field or null value
                    // leaves every colour at 0.
                    updateRegistration(0, themeHolderField);
                    if (themeHolderField != null) {
                        themeHolder = themeHolderField.get();
                    }
                    // read ThemeHolder.textColor
                    themeHolderTextColor = (themeHolder!=null) ? themeHolder.textColor : 0;
                    // read ThemeHolder.backgroundColor
                    themeHolderBackgroundColor = (themeHolder!=null) ? themeHolder.backgroundColor : 0;
                    // read ThemeHolder.secondaryBackgroundColor
                    themeHolderSecondaryBackgroundColor = (themeHolder!=null) ? themeHolder.secondaryBackgroundColor : 0;
                    // read ThemeHolder.dividerColor
                    themeHolderDividerColor = (themeHolder!=null) ? themeHolder.dividerColor : 0;
        }
        // Mask 0xc is the selected bit or the full-invalidation bit. With flags 0x4, 0x4 & 0xc is
        // 4, so this block runs.
        if ((dirtyFlags & 0xcL) != 0) {

                    // read !selectedState
                    androidxDatabindingViewDataBindingSafeUnboxSelectedStateSelectedStateColorsOfIndicatorCustomSettingParameter = !selectedState;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Colour 0 becomes a ColorDrawable of 0, which is fully transparent. Without a theme
            // these backgrounds are therefore replaced, not left as before.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iconThird, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderSecondaryBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutHeader, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderSecondaryBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutFooter, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderSecondaryBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.firstDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderDividerColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.secondDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderDividerColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.thirdDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderDividerColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fourthDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderDividerColor));
            // Text colour 0 is fully transparent ARGB, which is the value used when no theme is
            // present.
            this.titleText.setTextColor(themeHolderTextColor);
            this.subtitleText.setTextColor(themeHolderTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iconClose, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderSecondaryBackgroundColor));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both views receive the negated selected state: selected true passes false, and
            // selected false passes true.
            cn.galvizo.acg.share.VisibilityUtils.bindToGoneView(this.layoutHeader, androidxDatabindingViewDataBindingSafeUnboxSelectedStateSelectedStateColorsOfIndicatorCustomSettingParameter);
            cn.galvizo.acg.share.VisibilityUtils.bindToGoneView(this.fourthDivider, androidxDatabindingViewDataBindingSafeUnboxSelectedStateSelectedStateColorsOfIndicatorCustomSettingParameter);
        }
    }

    /**
     * Forwards to setMultiStockItem, so both setter names store the same model.
     */
    public void setModel(@Nullable cn.galvizo.acg.act.multistock.list.MultiKlineListViewModel value) {
        setMultiStockItem(value);
    }
}
