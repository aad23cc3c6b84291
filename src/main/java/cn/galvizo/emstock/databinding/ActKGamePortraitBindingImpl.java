package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.kgame.KGameViewModel;
import cn.galvizo.acg.util.DataUtils;

/**
 * Binds layout/act_k_game_portrait: the portrait panels or the landscape bar by viewModel.landscape, the buy and sell
 * words, the bars left and the return with its word; replay (mode 1) steps with 下一步, a game of one's own
 * (mode 0) restarts with 再来一局; share once the round is over (state 2), apply to 精华圈 for one's own question.
 */
public class ActKGamePortraitBindingImpl extends ActKGamePortraitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ActKGamePortraitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 28 slots: the root at 0, the unnamed views at 1 to 8, and the 19 named fields
        // at 9 to 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActKGamePortraitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are eight observable slots, 0 to 7, one for each observable registered in
        // executeBindings.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvStockName.setTag(null);
        this.tvStockCode.setTag(null);
        this.tvDateRange.setTag(null);
        this.ivShare.setTag(null);
        this.ivChosen.setTag(null);
        this.tvBuy.setTag(null);
        this.tvSell.setTag(null);
        this.tvNext.setTag(null);
        this.tvRestart.setTag(null);
        this.btnCloseLand.setTag(null);
        this.tvStockNameLand.setTag(null);
        this.tvStockCodeLand.setTag(null);
        this.tvDateRangeLand.setTag(null);
        this.tvBuyLand.setTag(null);
        this.tvSellLand.setTag(null);
        this.tvNextLand.setTag(null);
        this.tvRestartLand.setTag(null);
        this.ivShareLand.setTag(null);
        this.ivChosenLand.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for everything, so every change rebinds the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is taken. The cast throws if the value is not a KGameViewModel.
        if (cn.galvizo.emstock.BR.viewModel == variableId) {
            setViewModel((KGameViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable KGameViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding's viewModel property are told before the rebind is scheduled.
        notifyPropertyChanged(cn.galvizo.emstock.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Whichever of the eight fields changed, the whole layout is marked dirty.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the model is read, so a change during binding schedules
            // another pass.
            mDirtyFlags = 0;
        }
        KGameViewModel vm = mViewModel;
        // With no model, the views keep whatever the last pass wrote.
        if (vm == null) {
            return;
        }
        // Slots 0 to 7 match the count given to super. These getters are read again with get()
        // below, so each must return a non-null observable.
        updateRegistration(0, vm.getLandscape());
        updateRegistration(1, vm.getState());
        updateRegistration(2, vm.getRate());
        updateRegistration(3, vm.getRateDesc());
        updateRegistration(4, vm.getRemainCount());
        updateRegistration(5, vm.getBuyText());
        updateRegistration(6, vm.getSellText());
        updateRegistration(7, vm.isMyQuestion());
        boolean land = vm.getLandscape().get();
        boolean over = vm.getState().get() == 2;
        // getMode() is not observed, so a mode change shows only on the next rebind that something
        // else triggers.
        boolean replay = vm.getMode() == 1;
        boolean mine = vm.isMyQuestion().get();
        // Views 1 to 4 are the portrait panels and view 5 is the landscape bar, so exactly one set
        // is visible.
        mboundView1.setVisibility(land ? View.GONE : View.VISIBLE);
        mboundView2.setVisibility(land ? View.GONE : View.VISIBLE);
        mboundView3.setVisibility(land ? View.GONE : View.VISIBLE);
        mboundView4.setVisibility(land ? View.GONE : View.VISIBLE);
        mboundView5.setVisibility(land ? View.VISIBLE : View.GONE);
        int remain = vm.getRemainCount().get();
        // A negative count shows as "--". A count of 12 shows as "剩余K线 12 根".
        mboundView6.setText(remain < 0 ? "剩余K线 --" : "剩余K线 " + remain + " 根");
        mboundView7.setText("收益 " + DataUtils.formatZDF(vm.getRate().get()));
        // The rate description appears only once the round is over (state 2) and is blank before
        // that.
        mboundView8.setText(over ? vm.getRateDesc().get() : "");
        tvBuy.setText(vm.getBuyText().get());
        tvBuyLand.setText(vm.getBuyText().get());
        tvSell.setText(vm.getSellText().get());
        tvSellLand.setText(vm.getSellText().get());
        // Next and restart never show together. Replay (mode 1) steps with next, and any other
        // mode restarts.
        int nextVisibility = replay ? View.VISIBLE : View.GONE;
        int tradeVisibility = replay ? View.GONE : View.VISIBLE;
        tvNext.setVisibility(nextVisibility);
        tvNextLand.setVisibility(nextVisibility);
        tvRestart.setVisibility(tradeVisibility);
        tvRestartLand.setVisibility(tradeVisibility);
        ivShare.setVisibility(over ? View.VISIBLE : View.GONE);
        ivShareLand.setVisibility(over ? View.VISIBLE : View.GONE);
        // The 精华圈 entry needs both an ended round and one's own question.
        ivChosen.setVisibility(over && mine ? View.VISIBLE : View.GONE);
        ivChosenLand.setVisibility(over && mine ? View.VISIBLE : View.GONE);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
