/*
 * Binds a list page's header, summary strip and index-type icons to a BsIndexViewModel and to the
 * shared theme in ThemeUtil.theme. setViewModel, or a change on one of three registered
 * observables (the model's summary, its index type and the theme), sets bits in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the object lock,
 * reads only the values whose bits are set, and pushes them into the views. invalidateAll runs
 * once at the end of construction and sets the one bit that every section tests, so the first pass
 * writes every view, including two backgrounds that are applied only on such passes.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.act.fund.bs.BsIndexViewModel;
import cn.galvizo.acg.data.protocol.webapi.fund.bssel.FundBsIndexSummaryResponse;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.acg.helper.theme.ThemeColors;

/**
 * The public view fields live in PageFundBsIndexListmoreBinding; this class adds the views it
 * needs but the superclass does not expose, and keeps the dirty-flag state.
 */
public class PageFundBsIndexListmoreBindingImpl extends PageFundBsIndexListmoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other bound layouts, so mapBindings creates no
        // child bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The header cells' row has no binding expressions; mapBindings stores it in slot 13 by its
        // id without touching its tag.
        sViewsWithIds.put(R.id.ll_header_slidetab_content, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The number in each mboundView name is the bindings array index it is read from in the
     * constructor, e.g. mboundView10 is bindings[10].
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView9;

    /**
     * mapBindings walks the inflated tree under root and fills an array indexed by slot, which the
     * private constructor then unpacks.
     */
    public PageFundBsIndexListmoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: tagged views 0 to 12 plus the id-only view at 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PageFundBsIndexListmoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three is the number of observable slots: 0 for the summary, 1 for the theme and 2 for
        // the index type, matching the updateRegistration calls in executeBindings and the cases
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (cn.galvizo.sky.libs.widget.FixedHeaderListview) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Each view found by its binding tag has that tag cleared once it is held in a field;
        // setRootTag below then ties the root view to this binding.
        this.containerLayout.setTag(null);
        this.listView.setTag(null);
        this.headerLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.titleText.setTag(null);
        this.subText.setTag(null);
        this.actionText.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        // Must come last, after every field is assigned, since it schedules the first
        // executeBindings, which reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is part of every mask executeBindings tests (0x1d,
                // 0x19, 0x1c, 0x12), so this single bit makes every section run and stands in for
                // any partial bits that were pending.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included child bindings, so pending work is just a non-zero flag word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setViewModel also announces is accepted; any other id returns false, so
        // the caller learns that this layout has no such variable.
        if (303 == variableId) {
            setViewModel((BsIndexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BsIndexViewModel viewModel) {
        // The field is written outside the lock; the flag set below is what makes the next
        // executeBindings read the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x1d, 0x19 and 0x1c but not in 0x12, so a new model re-reads
            // and re-registers the summary and index type while the theme work is skipped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(303);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false, so
        // no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSummary((androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.fund.bssel.FundBsIndexSummaryResponse.SummaryModel>) object, fieldId);
            case 1 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2 :
                return onChangeViewModelIndexType((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSummary(androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.fund.bssel.FundBsIndexSummaryResponse.SummaryModel> ViewModelSummary, int fieldId) {
        // Only a whole-object notification (BR._all, which ObservableField sends on set) marks the
        // summary dirty; returning true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Same rule as for the summary, but for the theme field registered in slot 1; it sets bit
        // 0x2, which only mask 0x12 tests.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndexType(androidx.databinding.ObservableInt ViewModelIndexType, int fieldId) {
        // Same rule for the ObservableInt in slot 2; bit 0x4 is tested by masks 0x1d and 0x1c, so
        // only the index-type work reruns.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change that lands during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0, so a missing model, summary or theme binds empty
        // text, hidden summary views, visible icons and zero colors instead of throwing.
        java.lang.String viewModelSummaryBtnText = null;
        androidx.databinding.ObservableField<FundBsIndexSummaryResponse.SummaryModel> viewModelSummary = null;
        ThemeColors themeColors = null;
        boolean viewModelSummaryBtnTextNotEmpty = false;
        boolean viewModelSummaryNotNull = false;
        BsIndexViewModel viewModel = mViewModel;
        boolean indexTypeEqualsOne = false;
        boolean indexTypeEqualsTwo = false;
        boolean indexTypeEqualsThree = false;
        boolean indexTypeOneOrThree = false;
        boolean indexTypeTwoOrThree = false;
        int indexTypeOneOrThreeVisibility = 0;
        int indexTypeTwoOrThreeVisibility = 0;
        java.lang.String viewModelSummaryText = null;
        int indexType = 0;
        FundBsIndexSummaryResponse.SummaryModel viewModelSummaryGet = null;
        androidx.databinding.ObservableInt viewModelIndexType = null;
        int themeBackgroundColor = 0;
        int themePrimaryIconRes = 0;
        int themeTextColor = 0;
        int themeDividerColor = 0;
        int themeSecondaryIconRes = 0;
        int themeSeparatorColor = 0;
        int themeLabelColor = 0;
        Drawable primaryIcon = null;
        Drawable secondaryIcon = null;

        // 0x1d covers summary (0x1), index type (0x4), model (0x8) and full invalidation (0x10);
        // the two inner masks split it so that a summary change alone skips the index-type reads,
        // and an index-type change alone skips the summary reads.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getSummary()
                    viewModelSummary = viewModel.getSummary();
                }
                // Called even with null, which drops any listener on an earlier model's summary
                // field so only the current one can mark slot 0 dirty.
                updateRegistration(0, viewModelSummary);


                if (viewModelSummary != null) {
                    // read viewModel.getSummary().get()
                    viewModelSummaryGet = viewModelSummary.get();
                }


                // With a null summary both strings stay null, so the texts below are cleared
                // rather than left stale.
                if (viewModelSummaryGet != null) {
                    // read viewModel.getSummary().get().btnText
                    viewModelSummaryBtnText = viewModelSummaryGet.btnText;
                    // read viewModel.getSummary().get().text
                    viewModelSummaryText = viewModelSummaryGet.text;
                }


                // read ((viewModel.getSummary().get()) != (null))
                viewModelSummaryNotNull = (viewModelSummaryGet) != (null);
                // read cn.galvizo.acg.util.Util.isNotEmpty(viewModel.getSummary().get().btnText)
                viewModelSummaryBtnTextNotEmpty = cn.galvizo.acg.util.Util.isNotEmpty(viewModelSummaryBtnText);
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getIndexType()
                    viewModelIndexType = viewModel.getIndexType();
                }
                updateRegistration(2, viewModelIndexType);


                if (viewModelIndexType != null) {
                    // read viewModel.getIndexType().get()
                    indexType = viewModelIndexType.get();
                }


                // Each equality result is recorded as a branch bit: type 1 sets 0x1000 and 0x200,
                // type 2 sets 0x800 and 0x400, and type 3 sets 0x800 and 0x200.
                indexTypeEqualsOne = indexType == 1;
                indexTypeEqualsTwo = indexType == 2;
                if((dirtyFlags & 0x1cL) != 0) {
                    if(indexTypeEqualsOne) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(indexTypeEqualsTwo) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }
        // 0x12 is the theme bit plus the full-invalidation bit; a new model alone does not re-read
        // the theme, because the theme comes from the static ThemeUtil.theme and not from the view
        // model.
        if ((dirtyFlags & 0x12L) != 0) {



                androidx.databinding.ObservableField<ThemeColors> themeField = null;
                if (cn.galvizo.acg.util.ThemeUtil.theme != null) {
                    // read ThemeUtil.theme
                    themeField = cn.galvizo.acg.util.ThemeUtil.theme;
                }
            // Registering slot 1 on the static field means setting a new value on ThemeUtil.theme
            // marks bit 0x2 here.
            updateRegistration(1, themeField);


                if (themeField != null) {
                    // read ThemeUtil.theme.get()
                    themeColors = themeField.get();
                }


            if ((dirtyFlags & 0x12L) != 0) {
                // With no theme value, every color and icon resource id stays 0.
                if(themeColors != null) {
                    themeBackgroundColor = themeColors.backgroundColor;
                    themePrimaryIconRes = themeColors.imgIconExpand;
                    themeTextColor = themeColors.textColor;
                    themeDividerColor = themeColors.dividerColor;
                    themeSecondaryIconRes = themeColors.imgIconCollapse;
                    themeSeparatorColor = themeColors.separatorColor;
                    themeLabelColor = themeColors.labelColor;
                }
            }
            // Both icons are resolved from the theme's resource ids in this block, so they change
            // only when the theme or a full invalidation does.
            primaryIcon = cn.galvizo.acg.util.ThemeUtil.getDrawble(themePrimaryIconRes);
            secondaryIcon = cn.galvizo.acg.util.ThemeUtil.getDrawble(themeSecondaryIconRes);
        }
        // index type 3 only matters on the branches where the type is not 1 or not 2
        if ((dirtyFlags & 0xa00L) != 0) {
            // Whenever the index-type block ran, at least one of 0x800 or 0x200 is set, since a
            // value cannot equal both 1 and 2, so this test always runs before the OR expressions
            // below read its result.
            indexTypeEqualsThree = indexType == 3;
        }
        // Traced: type 1 makes OneOrThree true and TwoOrThree false, so mboundView10 turns
        // INVISIBLE and mboundView9 VISIBLE; type 2 gives the reverse; type 3 hides both; any
        // other value, including 0 when the model or its index type is null, shows both.
        if ((dirtyFlags & 0x1cL) != 0) {
            indexTypeTwoOrThree = indexTypeEqualsTwo ? true : indexTypeEqualsThree;
            indexTypeOneOrThree = indexTypeEqualsOne ? true : indexTypeEqualsThree;
            if((dirtyFlags & 0x1cL) != 0) {
                if(indexTypeTwoOrThree) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if(indexTypeOneOrThree) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // INVISIBLE rather than GONE keeps each icon's space in the layout, so the row does
            // not shift when the type changes.
            indexTypeTwoOrThreeVisibility = indexTypeTwoOrThree ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            indexTypeOneOrThreeVisibility = indexTypeOneOrThree ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only when 0x10 is set, and only invalidateAll sets that bit, so this background
            // and the next are built on the first pass and after a full invalidation, never on a
            // model, summary, index-type or theme change.
            cn.galvizo.acg.widget.nodrawables.Drawables.setViewBackground(this.containerLayout, 0, ColorUtils.formatColor(10, ViewDataBinding.getColorFromResource(this.containerLayout, 2131100482)), 0,
                    0.0F, 0, 0.0F, 0.0F, 0.0F, this.containerLayout.getResources().getDimension(2131166544), 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null,
                    null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null,
                    null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null,
                    null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null,
                    null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null,
                    null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null,
                    null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, 0);


            // actionText gets the same resource color without the formatColor step and a dimension
            // from its own resources; like the container, it is not refreshed when the theme
            // changes.
            cn.galvizo.acg.widget.nodrawables.Drawables.setViewBackground(this.actionText, 0, ViewDataBinding.getColorFromResource(this.actionText, 2131100482), 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.actionText.getResources().getDimension(2131167321),
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);

        }
        // Theme results reach the views only under the same 0x12 mask that filled the theme
        // locals; colors pass through convertColorToDrawable because setBackground takes a
        // drawable.
        if ((dirtyFlags & 0x12L) != 0) {
            this.listView.setLoadMoreLabelColor(themeLabelColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.headerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(themeBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, primaryIcon);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView11, androidx.databinding.adapters.Converters.convertColorToDrawable(themeDividerColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(themeSeparatorColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, secondaryIcon);



            // Both title views share the theme's text color.
            this.titleText.setTextColor(themeTextColor);
            this.subText.setTextColor(themeTextColor);
        }
            // mboundView1 and mboundView5 show only when a summary exists, and actionText only
            // when its btnText passes Util.isNotEmpty; text is set even while hidden, so the views
            // always match the current summary.
            if ((dirtyFlags & 0x19L) != 0) {
                BindingAdapters.setVisible(this.mboundView1, viewModelSummaryNotNull);
                BindingAdapters.setVisible(this.mboundView5, viewModelSummaryNotNull);
                BindingAdapters.setVisible(this.actionText, viewModelSummaryBtnTextNotEmpty);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, viewModelSummaryBtnText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelSummaryText);
            }
        // Applies the visibilities computed above, and only when the model, its index type or a
        // full invalidation changed.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView10.setVisibility(indexTypeOneOrThreeVisibility);
            this.mboundView9.setVisibility(indexTypeTwoOrThreeVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getSummary()
        flag 1 (0x2L): ThemeUtil.theme
        flag 2 (0x4L): viewModel.getIndexType()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L) / 6 (0x40L): index type is 2 or 3, false / true
        flag 7 (0x80L) / 8 (0x100L): index type is 1 or 3, false / true
        flag 9 (0x200L) / 10 (0x400L): index type == 2, false / true
        flag 11 (0x800L) / 12 (0x1000L): index type == 1, false / true
    flag mapping end*/
}
