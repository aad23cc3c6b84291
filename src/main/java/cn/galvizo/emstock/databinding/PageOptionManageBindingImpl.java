/*
 * Binds the option-management page to an OptionGoodsEditModel and the shared theme colors. Theme
 * values paint backgrounds, text colors and button color lists. The model's selectAllState sets
 * the confirm text and whether cancel is enabled, its groupId sets the visibility of two text
 * views, and the size of its goodsList enables confirm. Four observer slots (theme 0,
 * selectAllState 1, groupId 2, goodsList 3) and the model reference map to bits in mDirtyFlags.
 * Setters and change callbacks set those bits, and executeBindings applies only the affected
 * groups. Clicks on both buttons pass through ClickListener into onItemClick, which forwards them
 * to the model.
 */
package cn.galvizo.emstock.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.market.option.OptionEditItem;
import cn.galvizo.acg.act.market.option.OptionGoodsEditModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.listener.ClickListener;

public class PageOptionManageBindingImpl extends PageOptionManageBinding  implements ClickListener.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // option_list has no binding expression, so mapBindings finds it by id and stores it in
        // slot 12 instead of locating it by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.option_list, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.view.View mboundView9;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    public PageOptionManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots cover tags 0 to 11 plus the id-mapped list in slot 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PageOptionManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observer slots are reserved, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.cancelView.setTag(null);
        this.confirmView.setTag(null);
        setRootTag(root);
        // The listeners are created once, with source ids 2 and 1, which onItemClick switches on.
        // They are attached to cancelView and confirmView only during a full-rebind pass.
        mCallback22 = new ClickListener(this, 2);
        mCallback21 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone refreshes everything because every mask tested in executeBindings
                // (0x21, 0x3e, 0x32, 0x34, 0x38, 0x20) contains it.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // 284 is the BR id for viewModel; any other id is rejected with false.
        if (284 == variableId) {
            setViewModel((OptionGoodsEditModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OptionGoodsEditModel ViewModel) {
        // The model itself gets no observer. Bit 0x10 is part of masks 0x32, 0x34 and 0x38, so the
        // next pass re-registers slots 1 to 3 on the new model's fields, or on null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeSelectAllState((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelGroupId((ObservableLong) object, fieldId);
            case 3 :
                return onChangeViewModelGoodsList((ObservableArrayList<OptionEditItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(ObservableField<ThemeColors> themeHolder, int fieldId) {
        // Each callback reacts only to BR._all and sets its own bit. Returning true asks the base
        // class for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectAllState(ObservableInt SelectAllState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupId(ObservableLong ViewModelGroupId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsList(ObservableArrayList<OptionEditItem> ViewModelGoodsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        OptionGoodsEditModel viewModel = this.mViewModel;
        int themeHolderValueB2;
        int themeHolderValueT3;
        int themeHolderValueL2;
        int themeHolderValueNav4;
        ColorStateList cancelTextColors;
        ColorStateList confirmTextColors;
        // Mask 0x21 covers theme and full rebind. When there is no theme value, every color and
        // both selector values fall back to 0 before the color lists are built.
        if ((dirtyFlags & 0x21L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            ThemeColors themeHolderValue;
            if (themeHolder != null) {
                themeHolderValue = themeHolder.get();
            } else {
                themeHolderValue = null;
            }
            int cancelTextSelector;
            int confirmTextSelector;
            if (themeHolderValue != null) {
                cancelTextSelector = themeHolderValue.selectorBtnTxtC5T3;
                themeHolderValueB2 = themeHolderValue.b2;
                themeHolderValueT3 = themeHolderValue.t3;
                themeHolderValueL2 = themeHolderValue.l2;
                confirmTextSelector = themeHolderValue.selectorBtnTxtC1;
                themeHolderValueNav4 = themeHolderValue.nav4;
            } else {
                themeHolderValueNav4 = 0;
                cancelTextSelector = 0;
                themeHolderValueB2 = 0;
                themeHolderValueT3 = 0;
                themeHolderValueL2 = 0;
                confirmTextSelector = 0;
            }
            cancelTextColors = ThemeUtil.getColorStateList(cancelTextSelector);
            confirmTextColors = ThemeUtil.getColorStateList(confirmTextSelector);
        } else {
            themeHolderValueNav4 = 0;
            cancelTextColors = null;
            themeHolderValueB2 = 0;
            themeHolderValueT3 = 0;
            themeHolderValueL2 = 0;
            confirmTextColors = null;
        }
        boolean selectAllStateOfInt0;
        boolean viewModelGoodsListNotEmpty;
        boolean viewModelGroupIdGet_1;
        String confirmText;
        if ((dirtyFlags & 0x3eL) != 0) {
            // Mask 0x32 covers selectAllState, the model and full rebind. A missing model or field
            // counts as state 0.
            long selectAllDirtyFlags = dirtyFlags & 0x32L;
            if (selectAllDirtyFlags != 0L) {
                ObservableInt selectAllState;
                if (viewModel != null) {
                    selectAllState = viewModel.selectAllState;
                } else {
                    selectAllState = null;
                }
                updateRegistration(1, selectAllState);
                int selectAllStateValue;
                if (selectAllState != null) {
                    selectAllStateValue = selectAllState.get();
                } else {
                    selectAllStateValue = 0;
                }
                // For example, state 0 disables cancel and shows select_all, state 1 enables
                // cancel and shows select_all, and state 2 enables cancel and shows unselect_all.
                boolean selectAllStateOfInt2 = selectAllStateValue == 2;
                selectAllStateOfInt0 = selectAllStateValue != 0;
                if (selectAllDirtyFlags != 0L) {
                    dirtyFlags |= selectAllStateOfInt2 ? 0x80L : 0x40L;
                }
                // text resource chosen by whether everything is selected
                confirmText = this.confirmView.getResources().getString(selectAllStateOfInt2 ? R.string.unselect_all : R.string.select_all);
            } else {
                selectAllStateOfInt0 = false;
                confirmText = null;
            }
            // Mask 0x34 covers groupId, the model and full rebind. Only a groupId of exactly -1
            // gives false; a missing field reads as 0, so for example 0 or 7 gives true.
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableLong viewModelGroupId;
                if (viewModel != null) {
                    viewModelGroupId = viewModel.groupId;
                } else {
                    viewModelGroupId = null;
                }
                updateRegistration(2, viewModelGroupId);
                viewModelGroupIdGet_1 = (viewModelGroupId != null ? viewModelGroupId.get() : 0L) != -1L;
            } else {
                viewModelGroupIdGet_1 = false;
            }
            // Mask 0x38 covers goodsList, the model and full rebind. A null or empty list gives
            // false, which later disables confirmView.
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableArrayList<OptionEditItem> viewModelGoodsList;
                if (viewModel != null) {
                    viewModelGoodsList = viewModel.goodsList;
                } else {
                    viewModelGoodsList = null;
                }
                updateRegistration(3, viewModelGoodsList);
                viewModelGoodsListNotEmpty = (viewModelGoodsList != null ? viewModelGoodsList.size() : 0) != 0;
            } else {
                viewModelGoodsListNotEmpty = false;
            }
        } else {
            viewModelGoodsListNotEmpty = false;
            selectAllStateOfInt0 = false;
            confirmText = null;
            viewModelGroupIdGet_1 = false;
        }
        // The section background uses b2, the four text views use t3, dividers use l2 and
        // mboundView8 uses nav4. The two buttons get the color lists built from their theme
        // selectors.
        if ((dirtyFlags & 0x21L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(themeHolderValueB2));
            this.mboundView2.setTextColor(themeHolderValueT3);
            this.mboundView3.setTextColor(themeHolderValueT3);
            this.mboundView4.setTextColor(themeHolderValueT3);
            this.mboundView5.setTextColor(themeHolderValueT3);
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(themeHolderValueL2));
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(themeHolderValueL2));
            ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(themeHolderValueNav4));
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(themeHolderValueL2));
            this.cancelView.setTextColor(cancelTextColors);
            this.confirmView.setTextColor(confirmTextColors);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Both views follow the same groupId test, so they are always shown or hidden
            // together.
            BindingAdapters.setVisible(this.mboundView4, viewModelGroupIdGet_1);
            BindingAdapters.setVisible(this.mboundView5, viewModelGroupIdGet_1);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.cancelView.setEnabled(selectAllStateOfInt0);
            TextViewBindingAdapter.setText(this.confirmView, confirmText);
        }
        // Listeners depend on no variable, so they are attached only on full-rebind passes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.cancelView.setOnClickListener(mCallback22);
            this.confirmView.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.confirmView.setEnabled(viewModelGoodsListNotEmpty);
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        cn.galvizo.acg.act.market.option.OptionGoodsEditModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBatchAction(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBatchAction(callbackArg_0);
                }
                break;
            }
        }
    }
    // bit 0: theme, bit 1: selectAllState, bit 2: viewModel.groupId, bit 3: viewModel.goodsList, bit 4: viewModel, bit 5: full rebind
    private  long mDirtyFlags = -1L;
}
