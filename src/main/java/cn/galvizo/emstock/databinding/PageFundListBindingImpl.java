/*
 * Keeps the fund list page's views in step with two bound objects, a FundListViewModel and an
 * ExpandSubModel, and with the shared ThemeUtil.themeHolder theme colors. The setters and the
 * observable callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits, reads only the values whose bits are set, and then writes text,
 * colors, backgrounds and visibility to the matching views. onFieldChange maps six observable slot
 * numbers back to their own bits. The included lock layout has its own binding, which is
 * invalidated, queried, given the lifecycle owner and executed along with this one.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.share.VisibilityUtils;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageFundListBindingImpl extends PageFundListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView9;

    static {
        // mapBindings fills a 17-slot array. The include_fund_list_lock layout nested in view slot
        // 7 lands in slot 13. The three views listed below are found by id into slots 14 to 16,
        // and executeBindings writes nothing to them.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(7, new String[]{"include_fund_list_lock"}, new int[]{13}, new int[]{R.layout.include_fund_list_lock});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bar, 14);
        sViewsWithIds.put(R.id.layout_refresh, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
    }

    /**
     * Bits are 0x1 listModel.themeColor, 0x2 theme holder, 0x4 lock binding, 0x8 yieldLabel, 0x10
     * showFeatureTip, 0x20 showEmptyTip, 0x40 expandModel, 0x80 listModel and 0x100 full refresh.
     * Starting at all ones means every mask test passes until the first assignment.
     */
    private long mDirtyFlags = -1L;

    public PageFundListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * The 6 passed up is the number of observable slots (0 to 5) that onFieldChange handles. Each
     * cast takes the slot that mapBindings filled for that view and hands it to the base class's
     * public view fields.
     */
    private PageFundListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6,
                (android.widget.LinearLayout) bindings[8], (IncludeFundListLockBinding) bindings[13],
                (android.widget.LinearLayout) bindings[14], (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[15],
                (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[16], (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3]);
        // Each bound view's tag is reset to null once its slot has been captured.
        this.layoutContent.setTag(null);
        // Links the included lock binding as a child of this one.
        setContainedBinding(this.lockBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.textName.setTag(null);
        this.textAction.setTag(null);
        this.textYieldLabel.setTag(null);
        this.textValueA.setTag(null);
        this.textValueB.setTag(null);
        setRootTag(root);
        // This runs after every field is assigned, because it schedules the first full bind, which
        // touches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask tested in executeBindings, so the next pass re-reads and
            // rewrites everything. The lock binding keeps its flags elsewhere, so it is
            // invalidated on its own.
            mDirtyFlags = 0x100L;
        }
        lockBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if this binding has any dirty bit or the included lock binding
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lockBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable ids 61 and 287 are accepted, the same ids that the two setters report
        // through notifyPropertyChanged. Any other id returns false and changes nothing. A value
        // of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (61 == variableId) {
            setExpandModel((cn.galvizo.acg.act.fund.list.expand.ExpandSubModel) variable);
        }
        else if (287 == variableId) {
            setListModel((cn.galvizo.acg.act.fund.list.FundListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpandModel(@Nullable cn.galvizo.acg.act.fund.list.expand.ExpandSubModel ExpandModel) {
        // The field is written before the bit is set, so the pass that requestRebind schedules
        // reads the new object. A null model is allowed and leads executeBindings to set null text
        // on textName and textAction.
        this.mExpandModel = ExpandModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setListModel(@Nullable cn.galvizo.acg.act.fund.list.FundListViewModel ListModel) {
        // Bit 0x80 is in masks 0x181, 0x180, 0x188, 0x190 and 0x1a0. A new list model therefore
        // re-reads every value derived from it and re-registers each of its observables.
        this.mListModel = ListModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so that the included layout observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        lockBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; slot 2 belongs to the lock
        // binding. Returning true asks for a rebind, and false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeThemeModel((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2 :
                return onChangeLockBinding((IncludeFundListLockBinding) object, fieldId);
            case 3 :
                return onChangeYieldLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeShowFeatureTip((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeShowEmptyTip((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the bit. A notification for a single named
     * property returns false and causes no rebind. The other five handlers follow the same
     * pattern, each with its own bit.
     */
    private boolean onChangeThemeColor(androidx.databinding.ObservableInt ListModelThemeColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeModel(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLockBinding(IncludeFundListLockBinding LockBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYieldLabel(androidx.databinding.ObservableField<java.lang.String> ListModelYieldName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowFeatureTip(androidx.databinding.ObservableBoolean CheckedFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowEmptyTip(androidx.databinding.ObservableBoolean ExpandFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock. A change that arrives while views are being
        // written sets a fresh bit and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both models are read once into locals, so one pass works with a single pair of objects
        // even if a setter runs during it.
        cn.galvizo.acg.act.fund.list.expand.ExpandSubModel expandModel = mExpandModel;
        cn.galvizo.acg.act.fund.list.FundListViewModel listModel = mListModel;
        java.lang.String listModelInfoActionText = null;
        java.lang.String listModelInfoName = null;
        int listModelThemeColor = 0;
        androidx.databinding.ObservableInt listModelThemeColorField = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> listModelThemeColorGet = null;
        boolean showEmpty = false;
        int listModelTP1 = 0;
        int listModelCompatDrawable2BColor = 0;
        androidx.databinding.ObservableBoolean listModelShowFeatureTip = null;
        androidx.databinding.ObservableField<java.lang.String> listModelYieldLabel = null;
        boolean showFilter = false;
        boolean showIcon = false;
        int listModelTC5 = 0;
        int showBar = 0;
        androidx.databinding.ObservableBoolean listModelShowEmptyTipInvert = null;
        int listModelTV3 = 0;
        boolean invert = false;
        java.lang.String yieldLabel = null;
        cn.galvizo.acg.helper.theme.ThemeColors listModelThemeColorColors = null;
        int listModelTC1 = 0;
        int listModelCompatDrawable3BColor = 0;

        // 0x140 means expandModel was replaced or a full refresh is under way.
        if ((dirtyFlags & 0x140L) != 0) {

                if (expandModel != null) {
                    // read expandModel.actionText
                    listModelInfoActionText = expandModel.getActionText();
                    // read expandModel.name
                    listModelInfoName = expandModel.name;
                }
        }
        // The theme holder is a static ObservableField. Registering it in slot 1 makes a theme
        // switch set 0x2 and run this block again. A null holder or null ThemeColors leaves all
        // six colors at 0.
        if ((dirtyFlags & 0x102L) != 0) {

                // read ThemeUtil.themeHolder
                listModelThemeColorGet = cn.galvizo.acg.util.ThemeUtil.themeHolder;

                updateRegistration(1, listModelThemeColorGet);


                if (listModelThemeColorGet != null) {
                    // read ThemeUtil.themeHolder.get()
                    listModelThemeColorColors = listModelThemeColorGet.get();
                }


                if (listModelThemeColorColors != null) {
                    listModelTP1 = listModelThemeColorColors.titleTextColor;
                    listModelTV3 = listModelThemeColorColors.bodyTextColor;
                    listModelCompatDrawable2BColor = listModelThemeColorColors.dividerColor;
                    listModelTC5 = listModelThemeColorColors.iconRes;
                    listModelTC1 = listModelThemeColorColors.actionTextColor;
                    listModelCompatDrawable3BColor = listModelThemeColorColors.labelTextColor;
                }
        }
        // 0x1b9 is the union of the five listModel masks below, so this group is skipped when only
        // the theme, the expand model or the lock binding changed. Example: if only showEmptyTip
        // fires, dirty is 0x20. Then 0x1b9 & 0x20 is nonzero, and of the inner blocks only the
        // 0x1a0 one runs.
        if ((dirtyFlags & 0x1b9L) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    // read listModel.themeColor
                    listModelThemeColorField = listModel != null ? listModel.themeColor : null;

                    // updateRegistration moves the slot-0 listener onto the current model's field,
                    // or drops it when that field is null. A replaced model's field then no longer
                    // triggers rebinds.
                    updateRegistration(0, listModelThemeColorField);


                    if (listModelThemeColorField != null) {
                        // read listModel.themeColor.get()
                        listModelThemeColor = listModelThemeColorField.get();
                    }
            }
            // Mode 0, also used when listModel is null, hides the filter views and the icon. Mode
            // 1 shows both. Any other mode, for example 2, shows the filter views but hides the
            // icon.
            if ((dirtyFlags & 0x180L) != 0) {

                    // read listModel.selectedMode
                    int selectedMode = listModel != null ? listModel.getSelectedMode() : 0;
                    showFilter = selectedMode != 0;
                    showIcon = selectedMode == 1;
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    // read listModel.yieldLabel
                    listModelYieldLabel = listModel != null ? listModel.yieldLabel : null;

                    updateRegistration(3, listModelYieldLabel);


                    if (listModelYieldLabel != null) {
                        // read listModel.yieldLabel.get()
                        yieldLabel = listModelYieldLabel.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    // read listModel.showFeatureTip
                    listModelShowFeatureTip = listModel != null ? listModel.showFeatureTip : null;

                    updateRegistration(4, listModelShowFeatureTip);


                    boolean showFeatureTip = false;
                    if (listModelShowFeatureTip != null) {
                        // read listModel.showFeatureTip.get()
                        showFeatureTip = listModelShowFeatureTip.get();
                    }
                    dirtyFlags |= showFeatureTip ? 0x400L : 0x200L;
                    // The lock layout is VISIBLE only while showFeatureTip is true. A null model
                    // or a null field counts as false and gives GONE.
                    showBar = showFeatureTip ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // read listModel.showEmptyTip
                    listModelShowEmptyTipInvert = listModel != null ? listModel.showEmptyTip : null;

                    updateRegistration(5, listModelShowEmptyTipInvert);


                    if (listModelShowEmptyTipInvert != null) {
                        // read listModel.showEmptyTip.get()
                        showEmpty = listModelShowEmptyTipInvert.get();
                    }
                    // textYieldLabel and textValueA get opposite flags. With a null model,
                    // showEmpty stays false, so the yield label gets true and the value text gets
                    // false.
                    invert = !showEmpty;
            }
        }

        // Writes start here. Each block uses the same mask as the read that produced its values,
        // so a view is touched only when its inputs may have changed.
        if ((dirtyFlags & 0x181L) != 0) {

            // A theme color of 0, from a null model or a null field, becomes a transparent color
            // drawable.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(listModelThemeColor));
        }
        if ((dirtyFlags & 0x180L) != 0) {

            VisibilityUtils.bindVisible(this.layoutContent, showFilter);
            VisibilityUtils.bindVisible(this.mboundView12, showFilter);
            VisibilityUtils.bindVisible(this.mboundView9, showIcon);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The included layout's root is shown or hidden directly, without going through
            // VisibilityUtils.
            this.lockBinding.getRoot().setVisibility(showBar);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // One divider color backs both separator views. bodyTextColor colors mboundView2 and
            // both value texts, and iconRes is handed over as the icon's resource.
            ViewBindingAdapter.setBackground(this.mboundView12, Converters.convertColorToDrawable(listModelCompatDrawable2BColor));
            this.mboundView2.setTextColor(listModelTV3);
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(listModelCompatDrawable2BColor));
            VisibilityUtils.bindImageResource(this.mboundView9, listModelTC5);
            this.textName.setTextColor(listModelTP1);
            this.textAction.setTextColor(listModelTC1);
            this.textYieldLabel.setTextColor(listModelCompatDrawable3BColor);
            this.textValueA.setTextColor(listModelTV3);
            this.textValueB.setTextColor(listModelTV3);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // textName gets its text from expandModel here and its color from the theme block, so
            // each can change without the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, listModelInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAction, listModelInfoActionText);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textYieldLabel, yieldLabel);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            VisibilityUtils.bindVisible(this.textYieldLabel, invert);
            VisibilityUtils.bindVisible(this.textValueA, showEmpty);
        }
        // The included binding runs last, after the lock root's visibility has been set in this
        // pass.
        executeBindingsOn(lockBinding);
    }
}
