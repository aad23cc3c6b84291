/*
 * Binds a landscape quote popup's three indicator labels, a divider, a row container and two
 * images to a LandscapeGoodsViewModel and two int variables. Setters and observable callbacks each
 * set one bit in mDirtyFlags under the object's lock and then request a rebind. executeBindings
 * later takes and clears those bits in one step and refreshes only the views whose inputs changed.
 * The indicators list supplies the label texts, and indicatorValid gates each label through
 * bindGoneUnless. selectedIndex picks each label's color, hasValidIndicator gates the divider and
 * the row, and the two ints become the visibilities of the two images.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;

public class PopQuoteLandIndsBindingImpl extends PopQuoteLandIndsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // list_inds has no binding expression, but mapBindings still captures it at slot 8, and
        // the superclass receives it from there as the QuoteIndListView.
        sViewsWithIds.put(R.id.list_inds, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Bit layout: 0x1 indicators list, 0x2 indicatorValid list, 0x4 selectedIndex, 0x8
     * hasValidIndicator, 0x10 the view model variable, 0x20 mIndicatorBackground, 0x40
     * mIndicatorColor, 0x80 full invalidation. Starting at -1 marks everything dirty until the
     * constructor's invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public PopQuoteLandIndsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 9-slot array: slots 0 to 7 come from tagged
        // views and slot 8 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PopQuoteLandIndsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // The 4 is the number of observable fields this binding can listen to, and it matches
        // local field ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (android.view.View) bindings[5]
                , (cn.galvizo.acg.act.quote.ind.QuoteIndListView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // The binding tags are cleared once mapping is done, and setRootTag stores this binding on
        // the root so DataBindingUtil.getBinding can find it.
        this.divider.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.nameText.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        setRootTag(root);
        // Forces a first full bind; without it the views keep their layout defaults until
        // something is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x80 is part of every mask in executeBindings, so this bit
            // alone runs every block.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a lone 0x20 or 0x40 from the int setters.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id changes nothing and returns false. For ids 51 and 277 the value is unboxed
        // into an int parameter, so a null Integer throws.
        if (287 == variableId) {
            setIndicator((cn.galvizo.acg.act.quote.landscape.LandscapeGoodsViewModel) variable);
        } else if (51 == variableId) {
            setIndicatorBackground((Integer) variable);
        } else if (277 == variableId) {
            setIndicatorColor((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIndicator(@Nullable cn.galvizo.acg.act.quote.landscape.LandscapeGoodsViewModel ViewModel) {
        // Only the dirty bit is written under the lock. Bit 0x10 matches all four view-model
        // masks, so swapping the view model re-reads every list and re-registers every observable.
        this.mIndicator = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    public void setIndicatorBackground(int rightVisibility) {
        // The stored value is applied in executeBindings as the visibility of mboundView7 (mask
        // 0xa0).
        this.mIndicatorBackground = rightVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setIndicatorColor(int leftVisibility) {
        // Bit 0x40 reaches only the mask 0xc0 block, which sets the visibility of mboundView6.
        this.mIndicatorColor = leftVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration in executeBindings.
        // Returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelQuoteList((androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.quote.ind.IndGroup>) object, fieldId);
            case 1:
                return onChangeViewModelCheckedList((androidx.databinding.ObservableArrayList<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelQuoteList(androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.quote.ind.IndGroup> ViewModelQuoteList, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1; any other field id returns false and
        // leaves the bindings untouched.
        if (fieldId == cn.galvizo.emstock.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCheckedList(androidx.databinding.ObservableArrayList<java.lang.Boolean> ViewModelCheckedList, int fieldId) {
        // Same pattern as the list handler above, with bit 0x2 here, 0x4 for the index and 0x8 for
        // the flag.
        if (fieldId == cn.galvizo.emstock.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIndex(androidx.databinding.ObservableInt ViewModelIndex, int fieldId) {
        if (fieldId == cn.galvizo.emstock.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFlag(androidx.databinding.ObservableBoolean ViewModelFlag, int fieldId) {
        if (fieldId == cn.galvizo.emstock.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the clear happen in one locked step. A change that arrives while
            // views are being updated sets fresh bits for the next pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals once, so the whole pass works from one consistent
        // set.
        cn.galvizo.acg.act.quote.landscape.LandscapeGoodsViewModel viewModel = this.mIndicator;
        int rightVisibility = this.mIndicatorBackground;
        int leftVisibility = this.mIndicatorColor;
        java.lang.String viewModelQuoteListGetName1 = null;
        java.lang.String viewModelQuoteListGetName0 = null;
        java.lang.Boolean viewModelCheckedListGet1 = null;
        int textColorLambda1Android1 = 0;
        cn.galvizo.acg.act.quote.ind.IndGroup viewModelQuoteListGet0 = null;
        java.lang.Boolean viewModelCheckedListGet2 = null;
        java.lang.Boolean viewModelCheckedListGet = null;
        boolean viewModelFlagGet = false;
        int viewModelIndexGet = 0;
        androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.quote.ind.IndGroup> viewModelQuoteList = null;
        int textColorLambda2Android2 = 0;
        cn.galvizo.acg.act.quote.ind.IndGroup viewModelQuoteListGet1 = null;
        androidx.databinding.ObservableArrayList<java.lang.Boolean> viewModelCheckedList = null;
        cn.galvizo.acg.act.quote.ind.IndGroup viewModelQuoteListGet2 = null;
        androidx.databinding.ObservableBoolean viewModelFlag = null;
        java.lang.String viewModelQuoteListGetName2 = null;
        int textColorLambda0Android1 = 0;
        androidx.databinding.ObservableInt viewModelIndex = null;
        boolean viewModelCheckedListGetInverseLambda0 = false;
        boolean viewModelCheckedListGet1InverseLambda1 = false;
        boolean viewModelCheckedListGet2InverseLambda2 = false;
        boolean viewModelIndexGetIndLambda0 = false;
        boolean viewModelIndexGetIndLambda1 = false;
        boolean viewModelIndexGetIndLambda2 = false;

        // Mask 0x91 covers invalidation, a new view model, or a list change. With a null view
        // model the list stays null, every name stays null, and all three labels receive null
        // text.
        if ((dirtyFlags & 0x91L) != 0) {

                if (viewModel != null) {
                    // read viewModel.quoteList
                    viewModelQuoteList = viewModel.indicators;
                }
                // Registering a null list drops the listener on any previous list, so a replaced
                // view model's list no longer triggers rebinds.
                updateRegistration(0, viewModelQuoteList);

                // getFromList returns null for an index past the end. A list with only two groups
                // therefore leaves the third name null instead of throwing.
                if (viewModelQuoteList != null) {
                    // read viewModel.quoteList[1]
                    viewModelQuoteListGet1 = androidx.databinding.ViewDataBinding.getFromList(viewModelQuoteList, 1);
                    // read viewModel.quoteList[2]
                    viewModelQuoteListGet2 = androidx.databinding.ViewDataBinding.getFromList(viewModelQuoteList, 2);
                    // read viewModel.quoteList[0]
                    viewModelQuoteListGet0 = androidx.databinding.ViewDataBinding.getFromList(viewModelQuoteList, 0);
                }

                if (viewModelQuoteListGet1 != null) {
                    // read viewModel.quoteList[1].name
                    viewModelQuoteListGetName1 = viewModelQuoteListGet1.name;
                }
                if (viewModelQuoteListGet2 != null) {
                    // read viewModel.quoteList[2].name
                    viewModelQuoteListGetName2 = viewModelQuoteListGet2.name;
                }
                if (viewModelQuoteListGet0 != null) {
                    // read viewModel.quoteList[0].name
                    viewModelQuoteListGetName0 = viewModelQuoteListGet0.name;
                }
        }
        // Mask 0x92. safeUnbox turns a null or missing entry into false; with only two entries in
        // indicatorValid, unitText receives false.
        if ((dirtyFlags & 0x92L) != 0) {

                if (viewModel != null) {
                    // read viewModel.checkedList
                    viewModelCheckedList = viewModel.indicatorValid;
                }
                updateRegistration(1, viewModelCheckedList);

                if (viewModelCheckedList != null) {
                    // read viewModel.checkedList[1]
                    viewModelCheckedListGet1 = androidx.databinding.ViewDataBinding.getFromList(viewModelCheckedList, 1);
                    // read viewModel.checkedList[2]
                    viewModelCheckedListGet2 = androidx.databinding.ViewDataBinding.getFromList(viewModelCheckedList, 2);
                    // read viewModel.checkedList[0]
                    viewModelCheckedListGet = androidx.databinding.ViewDataBinding.getFromList(viewModelCheckedList, 0);
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkedList[1])
                viewModelCheckedListGet1InverseLambda1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedListGet1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkedList[2])
                viewModelCheckedListGet2InverseLambda2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedListGet2);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkedList[0])
                viewModelCheckedListGetInverseLambda0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedListGet);
        }
        // Mask 0x94. A null selectedIndex leaves the index at 0, which gives nameText the matching
        // color.
        if ((dirtyFlags & 0x94L) != 0) {

                if (viewModel != null) {
                    // read viewModel.index
                    viewModelIndex = viewModel.selectedIndex;
                }
                updateRegistration(2, viewModelIndex);

                if (viewModelIndex != null) {
                    // read viewModel.index.get()
                    viewModelIndexGet = viewModelIndex.get();
                }

                // read (viewModel.index.get()) == (0)
                viewModelIndexGetIndLambda0 = (viewModelIndexGet) == (0);
                // read (viewModel.index.get()) == (2)
                viewModelIndexGetIndLambda2 = (viewModelIndexGet) == (2);
                // read (viewModel.index.get()) == (1)
                viewModelIndexGetIndLambda1 = (viewModelIndexGet) == (1);
        if((dirtyFlags & 0x94L) != 0) {
            if(viewModelIndexGetIndLambda0) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        if((dirtyFlags & 0x94L) != 0) {
            if(viewModelIndexGetIndLambda2) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0x94L) != 0) {
            if(viewModelIndexGetIndLambda1) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

                // each label is colored by whether its position equals the index
                textColorLambda0Android1 = androidx.databinding.ViewDataBinding.getColorFromResource(this.nameText,
                    viewModelIndexGetIndLambda0 ? 2131100060 : 2131100512);
                // Example for an index of 1: valueText gets the first color resource, while
                // nameText and unitText get the second. An index outside 0 to 2 gives all three
                // labels the second color.
                textColorLambda2Android2 = androidx.databinding.ViewDataBinding.getColorFromResource(this.unitText,
                    viewModelIndexGetIndLambda2 ? 2131100060 : 2131100512);
                textColorLambda1Android1 = androidx.databinding.ViewDataBinding.getColorFromResource(this.valueText,
                    viewModelIndexGetIndLambda1 ? 2131100060 : 2131100512);
        }
        // Mask 0x98; a null hasValidIndicator is read as false.
        if ((dirtyFlags & 0x98L) != 0) {

                if (viewModel != null) {
                    // read viewModel.flag
                    viewModelFlag = viewModel.hasValidIndicator;
                }
                updateRegistration(3, viewModelFlag);

                if (viewModelFlag != null) {
                    // read viewModel.flag.get()
                    viewModelFlagGet = viewModelFlag.get();
                }
        }

        // The divider and the mboundView1 row follow the same flag.
        if ((dirtyFlags & 0x98L) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.divider, viewModelFlagGet);
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.mboundView1, viewModelFlagGet);
        }
        // Mask 0xc0 covers invalidation or setIndicatorColor. The int goes unchanged to
        // setVisibility, so it is expected to be one of the View visibility constants.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView6.setVisibility(leftVisibility);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.mboundView7.setVisibility(rightVisibility);
        }
        // Colors are applied only under 0x94 because they are computed only there; any other pass
        // would otherwise write color 0.
        if ((dirtyFlags & 0x94L) != 0) {
            this.nameText.setTextColor(textColorLambda0Android1);
            this.valueText.setTextColor(textColorLambda1Android1);
            this.unitText.setTextColor(textColorLambda2Android2);
        }
        // Position 0 goes to nameText, 1 to valueText and 2 to unitText, and the color and gating
        // blocks use the same mapping.
        if ((dirtyFlags & 0x91L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelQuoteListGetName0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelQuoteListGetName1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, viewModelQuoteListGetName2);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.nameText, viewModelCheckedListGetInverseLambda0);
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.valueText, viewModelCheckedListGet1InverseLambda1);
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.unitText, viewModelCheckedListGet2InverseLambda2);
        }
    }
}
