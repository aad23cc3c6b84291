/*
 * Binds a KAnalysisViewModel and the shared theme to an interval-info layout that holds two nested
 * item-data bindings: one inside headerLayout is fed from selectedGoods, and one inside
 * nameContainer is fed from compareGoods. Setters and observable callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits and
 * clears them, then reads only the sources whose bits are set. It registers listeners on the
 * observables it reads, writes the views, and then runs both child bindings in the same pass. The
 * children share this binding's lifecycle owner, invalidation and pending state.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.kanalysis.KAnalysisViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class IncludeKAnalysisIntervalInfoBindingImpl extends IncludeKAnalysisIntervalInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots: entries 0 to 7 are this layout's own views, and entries 8 and 9 hold
        // the two included item-data bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The include under view 1 (headerLayout) lands in slot 8 and becomes upItemsBinding; the
        // one under view 4 (nameContainer) lands in slot 9 and becomes downItemsBinding, so these
        // indices must match the constructor's casts.
        sIncludes.setIncludes(1, 
            new String[] {"include_k_analysis_interval_items_data"},
            new int[] {8},
            new int[] {R.layout.include_k_analysis_interval_items_data});
        sIncludes.setIncludes(4, 
            new String[] {"include_k_analysis_interval_items_data"},
            new int[] {9},
            new int[] {R.layout.include_k_analysis_interval_items_data});
        // Null means no extra id-only views are mapped besides the tagged ones.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    /**
     * Child for selectedGoods. It is dereferenced without a null check in invalidateAll,
     * hasPendingBindings, setLifecycleOwner and executeBindings, so mapBindings must fill slot 8.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeKAnalysisIntervalItemsDataBinding upItemsBinding;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView priceView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView cycleView;
    @NonNull
    private final android.widget.LinearLayout nameContainer;
    /**
     * Child for compareGoods, filled from slot 9 and used unchecked in the same methods as
     * upItemsBinding.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeKAnalysisIntervalItemsDataBinding downItemsBinding;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView nameView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView intervalView;

    /**
     * Maps the inflated root into a 10-entry array, then hands it to the private constructor that
     * unpacks it.
     */
    public IncludeKAnalysisIntervalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IncludeKAnalysisIntervalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable listener slots, matching registration ids 0 to 5 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 6
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        // The tag has already been used by mapBindings to locate this view, so it is cleared here.
        this.container.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.upItemsBinding = (cn.galvizo.emstock.databinding.IncludeKAnalysisIntervalItemsDataBinding) bindings[8];
        // Marks this binding as the child's container; the child is then bound through
        // executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.upItemsBinding);
        this.priceView = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.priceView.setTag(null);
        this.cycleView = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.cycleView.setTag(null);
        this.nameContainer = (android.widget.LinearLayout) bindings[4];
        this.nameContainer.setTag(null);
        this.downItemsBinding = (cn.galvizo.emstock.databinding.IncludeKAnalysisIntervalItemsDataBinding) bindings[9];
        setContainedBinding(this.downItemsBinding);
        this.divider = (android.view.View) bindings[5];
        this.divider.setTag(null);
        this.nameView = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.nameView.setTag(null);
        this.intervalView = (cn.galvizo.acg.widget.DigitalTextView) bindings[7];
        this.intervalView.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from it.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; invalidateAll replaces
        // that with bit 0x80 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every source mask tested in executeBindings (0x81, 0xfe, 0xc2 to
                // 0xe0), so this single bit makes the next pass recompute theme colors and every
                // interval-derived value.
                mDirtyFlags = 0x80L;
        }
        // The children keep their own flags, so each one has to be invalidated separately.
        upItemsBinding.invalidateAll();
        downItemsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x80 invalidate bit, means a pass is due; a pending child
            // also counts as pending for this binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (upItemsBinding.hasPendingBindings()) {
            return true;
        }
        if (downItemsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 287 is the only variable id this binding accepts, and setInterval reports the same id.
        // Any other id returns false; a non-null value of the wrong type throws ClassCastException
        // at the cast.
        if (287 == variableId) {
            setInterval((cn.galvizo.acg.act.quote.kanalysis.KAnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInterval(@Nullable cn.galvizo.acg.act.quote.kanalysis.KAnalysisViewModel Interval) {
        // Sets bit 0x40, which appears in every interval mask but not in the theme mask 0x81. The
        // next pass re-reads all five observables of the new model and moves the listeners onto
        // them, but leaves the theme colors alone. With null, each read falls back to null, false
        // or 0.
        this.mInterval = Interval;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so both nested bindings use the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        upItemsBinding.setLifecycleOwner(lifecycleOwner);
        downItemsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so both
        // places must stay aligned: 0 theme, 1 selectedGoods, 2 sortMode, 3 compareGoods, 4
        // hintText, 5 selectedIndex. Returning true makes the framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onGoodsChanged((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
            case 2 :
                return onCycleChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onOtherGoodsChanged((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
            case 4 :
                return onLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onIndexChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id sent when an observable's whole value changes,
     * and ORs in its one bit; any other id is ignored and returns false.
     */
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onGoodsChanged(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> Goods, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCycleChanged(androidx.databinding.ObservableInt Cycle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onOtherGoodsChanged(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> OtherGoods, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLabelChanged(androidx.databinding.ObservableField<java.lang.String> Label, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIndexChanged(androidx.databinding.ObservableInt Index, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KAnalysisViewModel interval = mInterval;
        int themePrimaryTextColor = 0;
        int themeBackgroundColor = 0;
        int themeSecondaryTextColor = 0;
        int themeDividerColor = 0;
        Goods goodsGet = null;
        java.lang.String cycleConcatPeriod = null;
        Goods otherGoodsGet = null;
        java.lang.String otherGoodsName = null;
        boolean otherGoodsNotNull = false;
        java.lang.String labelGet = null;
        int indexGet = 0;
        boolean indexIsUnset = false;
        java.lang.String intervalIndexLabel = null;

        // The theme is read on a theme change or a full invalidate; with no current theme, all
        // four colors stay 0.
        if ((dirtyFlags & 0x81L) != 0) {
            // read ThemeUtil.currentTheme
            ObservableField<ThemeColors> themeHolder = ThemeUtil.currentTheme;
            // Keeps a listener on the shared theme holder, which leads to onThemeChanged.
            updateRegistration(0, themeHolder);
            ThemeColors themeColors = (themeHolder != null) ? themeHolder.get() : null;
            if (themeColors != null) {
                themePrimaryTextColor = themeColors.primaryTextColor;
                themeBackgroundColor = themeColors.backgroundColor;
                themeSecondaryTextColor = themeColors.secondaryTextColor;
                themeDividerColor = themeColors.dividerColor;
            }
        }

        // 0xfe covers any interval-related bit plus 0x80. Each inner block runs only when its own
        // bit, the 0x40 model bit or the 0x80 bit is set.
        if ((dirtyFlags & 0xfeL) != 0) {

            if ((dirtyFlags & 0xc2L) != 0) {
                // read interval.goods
                ObservableField<Goods> goods = (interval != null) ? interval.selectedGoods : null;
                // Re-registering slot 1 moves the listener to the current model's selectedGoods; a
                // null model passes null here, which drops the old listener.
                updateRegistration(1, goods);
                if (goods != null) {
                    goodsGet = goods.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // read interval.cycle
                ObservableInt cycle = (interval != null) ? interval.sortMode : null;
                updateRegistration(2, cycle);
                // The cycle text comes from sortMode, which counts as 0 when absent, followed by a
                // fixed suffix; a sortMode of 5 gives "5" plus that suffix.
                cycleConcatPeriod = ((cycle != null) ? cycle.get() : 0) + "\u5468\u671f";
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // read interval.otherGoods
                ObservableField<Goods> otherGoods = (interval != null) ? interval.compareGoods : null;
                updateRegistration(3, otherGoods);
                if (otherGoods != null) {
                    otherGoodsGet = otherGoods.get();
                }
                otherGoodsName = (otherGoodsGet != null) ? otherGoodsGet.getName() : null;
                // The name and the visibility flag come from the same compareGoods value, so
                // nameView and nameContainer are updated together.
                otherGoodsNotNull = otherGoodsGet != null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                // read interval.label
                ObservableField<java.lang.String> label = (interval != null) ? interval.hintText : null;
                updateRegistration(4, label);
                if (label != null) {
                    labelGet = label.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                // read interval.index
                ObservableInt index = (interval != null) ? interval.selectedIndex : null;
                updateRegistration(5, index);
                if (index != null) {
                    indexGet = index.get();
                }
                // an index of -1 shows a placeholder instead of the count
                indexIsUnset = indexGet == -1;
                // Bits 0x100 and 0x200 are set only in this local copy, never in mDirtyFlags, and
                // they pick the label branch below. A missing selectedIndex reads as 0, not -1, so
                // it gives "0" plus the suffix.
                if (indexIsUnset) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        if ((dirtyFlags & 0x100L) != 0) {
            // Worked case: selectedIndex 3 sets 0x100 and gives "3" followed by the suffix.
            intervalIndexLabel = indexGet + "\u5468\u671f";
        }

        if ((dirtyFlags & 0xe0L) != 0) {
            if (indexIsUnset) {
                // For -1, the number is replaced by "-- " before the same suffix.
                intervalIndexLabel = "-- \u5468\u671f";
            }
        }
        else {
            // The value is unused here, because intervalView text is written only under the same
            // 0xe0 mask.
            intervalIndexLabel = null;
        }
        // batch finished
        if ((dirtyFlags & 0x81L) != 0) {
            // The container background takes the theme background color and the divider color; the
            // remaining arguments are constants.
            Drawables.setViewBackground(this.container, 0, themeBackgroundColor, themeDividerColor, 0.0F, 1, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, 0);
            this.priceView.setTextColor(themePrimaryTextColor);
            this.cycleView.setTextColor(themeSecondaryTextColor);
            // The divider is painted by turning the divider color into a drawable.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(themeDividerColor));
            this.intervalView.setTextColor(themeSecondaryTextColor);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // This only marks the child's goods bit; the child formats the values when
            // executeBindingsOn runs it below.
            this.upItemsBinding.setGoods(goodsGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, labelGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.cycleView, cycleConcatPeriod);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // nameContainer holds downItemsBinding, so its visibility flag, the second data row
            // and the name all follow the same compareGoods value.
            BindingAdapters.bindGoneUnless(this.nameContainer, otherGoodsNotNull);
            this.downItemsBinding.setGoods(otherGoodsGet);
            TextViewBindingAdapter.setText(this.nameView, otherGoodsName);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.intervalView, intervalIndexLabel);
        }
        // The children bind last, so they format the goods that were just assigned above within
        // this same pass.
        executeBindingsOn(upItemsBinding);
        executeBindingsOn(downItemsBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): interval.goods
        flag 2 (0x4L): interval.cycle
        flag 3 (0x8L): interval.otherGoods
        flag 4 (0x10L): interval.label
        flag 5 (0x20L): interval.index
        flag 6 (0x40L): interval
        flag 7 (0x80L): null
        flag 8 (0x100L): interval.index != -1
        flag 9 (0x200L): interval.index == -1
    flag mapping end*/
    // end
}
