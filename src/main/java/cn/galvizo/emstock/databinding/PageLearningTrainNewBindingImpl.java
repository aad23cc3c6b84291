package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/page_learning_train_new: the root and 14 views, found by their binding tags.
 */
public class PageLearningTrainNewBindingImpl extends PageLearningTrainNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PageLearningTrainNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: index 0 is the root LinearLayout, and 1 to 14 are the views passed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PageLearningTrainNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, 0 to 5, matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (cn.galvizo.acg.act.learn.train.TrainKLineChartLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnCommit.setTag(null);
        this.etHoldDays.setTag(null);
        this.etNote.setTag(null);
        this.etStopPrice.setTag(null);
        this.etTargetPrice.setTag(null);
        this.keyboardPlaceholder.setTag(null);
        this.klineChart.setTag(null);
        this.layoutContent.setTag(null);
        this.scrollView.setTag(null);
        this.tvGoods.setTag(null);
        this.tvModule.setTag(null);
        this.tvPrice.setTag(null);
        this.tvStopRate.setTag(null);
        this.tvTargetRate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
    }

    public void setViewModel(@Nullable Object viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // There is a single dirty bit, so a new view model or any field change rebinds every
            // view.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fields 0-5: the view model's goods, module, target price, stop price, plan days and reason
        synchronized(this) {
            // Runs for every field id, including ids no view reads, so it always asks for a
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    // the typed prices, days and reason go back to the view model (two-way @={...})
    private androidx.databinding.InverseBindingListener inverse(android.widget.TextView view, int field) {
        // Reads mViewModel when the text changes, not when the listener is made, so it always
        // writes to the current model. field 2 selects targetPrice, 3 stopPrice, 4 planDays and
        // any other value reason. With a null model the typed text is dropped.
        return () -> {
            cn.galvizo.acg.act.learn.train.TrainingCreateViewModel viewModel = (cn.galvizo.acg.act.learn.train.TrainingCreateViewModel) mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<String> target = field == 2 ? viewModel.targetPrice
                        : field == 3 ? viewModel.stopPrice : field == 4 ? viewModel.planDays : viewModel.reason;
                // Setting the field notifies it, which marks this binding dirty. The rebind then
                // sets the same text again, which TextViewBindingAdapter.setText leaves alone when
                // the text is unchanged, so the loop stops.
                target.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(view));
            }
        };
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared before the null check, so with a null model the pending pass is
            // dropped and the views keep their old text.
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.learn.train.TrainingCreateViewModel viewModel = (cn.galvizo.acg.act.learn.train.TrainingCreateViewModel) mViewModel;
        if (viewModel == null) {
            return;
        }
        updateRegistration(0, viewModel.goods);
        updateRegistration(1, viewModel.selectedModule);
        updateRegistration(2, viewModel.targetPrice);
        updateRegistration(3, viewModel.stopPrice);
        updateRegistration(4, viewModel.planDays);
        updateRegistration(5, viewModel.reason);
        cn.galvizo.acg.share.model.Goods goods = viewModel.goods.get();
        cn.galvizo.acg.data.protocol.webapi.learn.TrainingModule module = viewModel.selectedModule.get();
        // For example, name "平安银行" and code "000001" give "平安银行 000001".
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoods, goods != null ? goods.getName() + " " + goods.getCode() : null);
        // Shows "--" until a goods is set.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, goods != null ? cn.galvizo.acg.util.DataUtils.formatPrice(goods.getValue(6), goods.exchange, goods.category) : "--");
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvModule, module != null ? module.moduleName : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTargetPrice, viewModel.targetPrice.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etStopPrice, viewModel.stopPrice.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHoldDays, viewModel.planDays.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNote, viewModel.reason.get());
        // Both rates are recomputed from the same strings on every pass, so typing a price updates
        // its rate after the listener's round trip through the view model.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTargetRate, viewModel.formatRate(viewModel.targetPrice.get()));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStopRate, viewModel.formatRate(viewModel.stopPrice.get()));
        // A new listener is attached on every pass, each bound to the view it reads and the field
        // it writes.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTargetPrice, null, null, null, inverse(this.etTargetPrice, 2));
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etStopPrice, null, null, null, inverse(this.etStopPrice, 3));
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etHoldDays, null, null, null, inverse(this.etHoldDays, 4));
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNote, null, null, null, inverse(this.etNote, 5));
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
