/*
 * Binds one feedback topic row, taking text and status icons from the FeedbackTopicItem's topic
 * model and colours and backgrounds from ThemeUtil.themeHolder. It uses dirty bits as well: 0x2
 * for the item, 0x1 for the theme and 0x4 for everything, and executeBindings updates only the
 * views whose inputs changed. An include_sp_layout binding sits inside the container FrameLayout
 * and is driven alongside this one, with invalidation, pending checks, the lifecycle owner and
 * each binding pass forwarded to it.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.my.feedback.FeedbackTopicItem;
import cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackTopicModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemFeedbackTopicalListBindingImpl extends ItemFeedbackTopicalListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: view 8, the container, holds the include, and mapBindings stores the
        // include's binding in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(8, 
            new String[] {"include_sp_layout"},
            new int[] {9},
            new int[] {cn.galvizo.emstock.R.layout.include_sp_layout});
        // No views are looked up by id; every one comes from a tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout topLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.TextView summaryText;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.widget.ImageView statusIcon;
    @NonNull
    private final android.widget.ImageView arrowIcon;
    @Nullable
    private final IncludeSpLayoutBinding spLayoutBinding;

    public ItemFeedbackTopicalListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemFeedbackTopicalListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8, 6 and 4 become the superclass's container, titleText and dateText; the other
        // views stay private to this class.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.topLayout = (android.widget.LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[2];
        this.summaryText.setTag(null);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[5];
        this.statusIcon.setTag(null);
        this.arrowIcon = (android.widget.ImageView) bindings[7];
        this.arrowIcon.setTag(null);
        this.spLayoutBinding = (IncludeSpLayoutBinding) bindings[9];
        // Registers this binding as the include's parent, so a rebind the include requests is
        // routed through this binding.
        setContainedBinding(this.spLayoutBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets this binding to a full pass and invalidates the include too; the
                // include's pass then runs from executeBindingsOn at the end of executeBindings.
                mDirtyFlags = 0x4L;
        }
        spLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included one counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (spLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 185 is the id for this layout's item variable; FeedbackTopicAdapter sets it as BR.itemTopic. Other
        // ids leave state unchanged.
        if (185 == variableId || cn.galvizo.emstock.BR.itemTopic == variableId) {
            setItem((cn.galvizo.acg.act.my.feedback.FeedbackTopicItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.galvizo.acg.act.my.feedback.FeedbackTopicItem Item) {
        // A null item is allowed and shows the defaults: no summary, the formatted date of time 0,
        // and the status icon visible because status falls back to 0.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, so both bindings follow one lifecycle.
        spLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
        // Same rule as any theme holder change: a BR._all notice marks bit 0x1 and returns true to
        // request a rebind; other ids are ignored.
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
        // The bits are taken and zeroed under the lock, so changes made during this pass set new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackTopicItem item = this.item;
        ThemeColors themeColors = null;
        int titleTextColor = 0;
        String itemModelSummary;
        String itemModelDate;
        int statusIconVisibility;
        int arrowIconVisibility;

        if ((dirtyFlags & 0x6L) != 0) {
            FeedbackTopicModel itemModel;
            if (item != null) {
                // read item.model
                itemModel = item.topic;
            } else {
                itemModel = null;
            }
            long itemModelUpdateTime;
            int itemModelStatus;
            if (itemModel != null) {
                // read item.model.updateTime
                itemModelUpdateTime = itemModel.updateTime;
                // read item.model.status
                itemModelStatus = itemModel.status;
                // read item.model.summary
                itemModelSummary = itemModel.summary;
            } else {
                // A null item or topic gives time 0, status 0 and no summary, so formatDate still
                // runs, with 0.
                itemModelUpdateTime = 0L;
                itemModelSummary = null;
                itemModelStatus = 0;
            }
            // read InfoUtils.formatDate(item.model.updateTime)
            itemModelDate = InfoUtils.formatDate(itemModelUpdateTime);
            boolean itemModelStatusIsOne = itemModelStatus == 1;
            boolean itemModelStatusIsZero = itemModelStatus == 0;
            // status branch flags; not read later in this pass
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= itemModelStatusIsOne ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= itemModelStatusIsZero ? 0x10L : 0x8L;
            }
            // Status 1 shows only the arrow, status 0 only the status icon, and any other value,
            // for example 2, hides both. INVISIBLE keeps their space in the layout.
            arrowIconVisibility = itemModelStatusIsOne ? View.VISIBLE : View.INVISIBLE;
            statusIconVisibility = itemModelStatusIsZero ? View.VISIBLE : View.INVISIBLE;
        } else {
            // These values are only placeholders on a theme-only pass, because the 0x6 block that
            // applies them is skipped.
            itemModelSummary = null;
            itemModelDate = null;
            statusIconVisibility = 0;
            arrowIconVisibility = 0;
        }

        int itemBackgroundRes = 0;
        int primaryTextColor = 0;
        int backgroundColor = 0;
        int tertiaryTextColor = 0;
        int dividerColor = 0;
        // The holder is registered only on theme or full passes (0x1 or 0x4); the first pass after
        // construction is a full one, so observation starts right away.
        if ((dirtyFlags & 0x5L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                // read ThemeUtil.themeHolder.get()
                themeColors = themeHolder.get();
            }
            // With no ThemeColors every colour and itemBackgroundRes stay 0, and
            // setBackgroundResource(0) removes contentLayout's background.
            if (themeColors != null) {
                itemBackgroundRes = themeColors.itemBackgroundRes;
                primaryTextColor = themeColors.primaryTextColor;
                backgroundColor = themeColors.backgroundColor;
                tertiaryTextColor = themeColors.tertiaryTextColor;
                dividerColor = themeColors.dividerColor;
                titleTextColor = themeColors.titleTextColor;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleText.setTextColor(titleTextColor);
            this.dateText.setTextColor(tertiaryTextColor);
            ViewBindingAdapter.setBackground(this.topLayout, Converters.convertColorToDrawable(backgroundColor));
            this.contentLayout.setBackgroundResource(itemBackgroundRes);
            this.summaryText.setTextColor(primaryTextColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
        }
        // Date, summary and icon visibility change only on item or full passes; titleText's text
        // is not set in this class.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, itemModelDate);
            TextViewBindingAdapter.setText(this.summaryText, itemModelSummary);
            this.statusIcon.setVisibility(statusIconVisibility);
            this.arrowIcon.setVisibility(arrowIconVisibility);
        }
        // Runs the include's own pending bindings after this binding's views on every pass.
        executeBindingsOn(this.spLayoutBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeColor
        flag 1 (0x2L): item
    flag mapping end*/
}
