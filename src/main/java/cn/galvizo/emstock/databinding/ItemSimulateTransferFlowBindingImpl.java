/*
 * Binds a transfer-flow list row from a TransactionResponse Transaction and the shared theme
 * colors, using a dirty mask where 0x1 means theme, 0x2 means transaction and 0x4 means
 * everything. setTransaction and theme change events set bits and request a rebind.
 * executeBindings takes and clears the mask, recolors views when 0x1 or 0x4 is set and rewrites
 * texts when 0x2 or 0x4 is set. The sign of the deal money picks the sign label, its absolute
 * value is shown as the amount, and a zero transfer result selects the success text.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.data.protocol.simulate.SimulateUtil;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;

import java.text.SimpleDateFormat;

import nano.TransactionResponse;

public class ItemSimulateTransferFlowBindingImpl extends ItemSimulateTransferFlowBinding  {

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
    private final android.widget.LinearLayout llContainer;
    @NonNull
    private final android.widget.TextView tvLabel;
    @NonNull
    private final android.widget.TextView tvSign;
    @NonNull
    private final android.widget.TextView tvDate;
    @NonNull
    private final android.widget.TextView tvTime;
    @NonNull
    private final android.widget.TextView tvAmount;
    @NonNull
    private final android.widget.TextView tvMoneyName;
    @NonNull
    private final android.widget.TextView tvResult;

    // bit 0: theme changed, bit 1: transaction changed
    private long mDirtyFlags = -1L;
    public ItemSimulateTransferFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots: slot 8 becomes viewBackground in the base class, and slots 0
        // to 7 become the private views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSimulateTransferFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            );
        this.llContainer = (android.widget.LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.tvLabel = (android.widget.TextView) bindings[1];
        this.tvLabel.setTag(null);
        this.tvSign = (android.widget.TextView) bindings[2];
        this.tvSign.setTag(null);
        this.tvDate = (android.widget.TextView) bindings[3];
        this.tvDate.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[4];
        this.tvTime.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[5];
        this.tvAmount.setTag(null);
        this.tvMoneyName = (android.widget.TextView) bindings[6];
        this.tvMoneyName.setTag(null);
        this.tvResult = (android.widget.TextView) bindings[7];
        this.tvResult.setTag(null);
        this.viewBackground.setTag(null);
        setRootTag(root);
        // Starts with the all-values bit so the first pass sets every color and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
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
        boolean variableSet = true;
        // Only id 155 maps to setTransaction; a non-Transaction object for it throws at the cast.
        if (155 == variableId) {
            setTransaction((TransactionResponse.Transaction_Response.Transaction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return handleThemeChange((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean handleThemeChange(ObservableField<ThemeColors> themeHolder, int fieldId) {
        // A whole-value change of the theme holder sets bit 0x1; other field ids leave the mask
        // alone and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    public void setTransaction(@Nullable TransactionResponse.Transaction_Response.Transaction Transaction) {
        // mTransaction is written first so the scheduled pass binds the new value; null yields a
        // zero-amount row with the success text.
        this.mTransaction = Transaction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the mask under the lock so later changes start a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransactionResponse.Transaction_Response.Transaction transaction = this.mTransaction;
        int t1Color;
        int l2Color;
        int c5Color;
        int c1Color;
        themeBlock: {
            // If ThemeUtil.theme or its value is null, the four colors fall to 0, and color 0
            // makes the texts and the background drawable fully transparent.
            if ((dirtyFlags & 0x5L) != 0) {
                ObservableField<ThemeColors> themeHolder = ThemeUtil.theme;
                updateRegistration(0, themeHolder);
                ThemeColors themeColors;
                if (themeHolder != null) {
                    themeColors = themeHolder.get();
                } else {
                    themeColors = null;
                }
                if (themeColors != null) {
                    t1Color = themeColors.t1Color;
                    l2Color = themeColors.l2Color;
                    c5Color = themeColors.c5Color;
                    c1Color = themeColors.c1Color;
                    break themeBlock;
                }
            }
            c1Color = 0;
            t1Color = 0;
            l2Color = 0;
            c5Color = 0;
        }
        long transactionDirty = dirtyFlags & 0x6L;
        String floatStrTransactionDealmoney;
        String valTvResultTransTxt;
        String formatDayY_M_D;
        String transactionMoneyname;
        String tvSignTxt;
        String formatInfoDate;
        // A theme-only pass (mask 1) skips this block and leaves the texts as they are.
        if (transactionDirty != 0) {
            SimpleDateFormat mFormatHHmmss = DateUtils.mFormatHHmmss;
            SimpleDateFormat mFormatDayY_M_D = DateUtils.mFormatDayY_M_D;
            long transactionDealmoney;
            int transactionTransresult;
            long transactionEntrusttime;
            // A null transaction gives entry time 0, deal money 0 and result 0, so the row shows a
            // zero amount, the non-income sign label and the success text.
            if (transaction != null) {
                transactionDealmoney = transaction.getDealmoney();
                transactionMoneyname = transaction.getMoneyname();
                transactionTransresult = transaction.getTransresult();
                transactionEntrusttime = transaction.getEntrusttime();
            } else {
                transactionEntrusttime = 0L;
                transactionDealmoney = 0L;
                transactionMoneyname = null;
                transactionTransresult = 0;
            }
            boolean transferSucceeded = true;
            // Only strictly positive deal money counts as income: -5000 gives isIncome false and
            // an absolute 5000, so the simulate_trade_qry_bank_a label is used, and 0 takes that
            // label too.
            boolean isIncome = transactionDealmoney > 0L;
            long transactionDealmoneyAbs = Math.abs(transactionDealmoney);
            // Any non-zero transfer result, positive or negative, counts as failure.
            if (transactionTransresult != 0) {
                transferSucceeded = false;
            }
            // The time text uses DateUtils.formatInfoDate with the shared HHmmss format, and the
            // date uses the shared day format directly.
            formatInfoDate = DateUtils.formatInfoDate(transactionEntrusttime, mFormatHHmmss);
            if (transactionDirty != 0) {
                dirtyFlags |= isIncome ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= transferSucceeded ? 0x40L : 0x20L;
            }
            // A null shared day format leaves the date text null instead of throwing.
            formatDayY_M_D = mFormatDayY_M_D != null ? mFormatDayY_M_D.format(transactionEntrusttime) : null;
            tvSignTxt = this.tvSign.getResources().getString(isIncome ? R.string.simulate_trade_qry_bank_q : R.string.simulate_trade_qry_bank_a);
            // The amount is formatted from the absolute value, so only tvSign shows the direction
            // of the money.
            floatStrTransactionDealmoney = SimulateUtil.formatPrice(transactionDealmoneyAbs);
            Resources tvResultResources;
            int resultTextRes;
            if (transferSucceeded) {
                tvResultResources = this.tvResult.getResources();
                resultTextRes = R.string.simulate_trade_qry_bank_succ;
            } else {
                tvResultResources = this.tvResult.getResources();
                resultTextRes = R.string.simulate_trade_qry_bank_fail;
            }
            valTvResultTransTxt = tvResultResources.getString(resultTextRes);
        } else {
            formatDayY_M_D = null;
            formatInfoDate = null;
            floatStrTransactionDealmoney = null;
            tvSignTxt = null;
            transactionMoneyname = null;
            valTvResultTransTxt = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
                    this.tvLabel.setTextColor(t1Color);
                    // tvSign takes c5Color and tvResult takes c1Color, while the label, date,
                    // time, amount and money name share t1Color.
                    this.tvSign.setTextColor(c5Color);
                    this.tvDate.setTextColor(t1Color);
                    this.tvTime.setTextColor(t1Color);
                    this.tvAmount.setTextColor(t1Color);
                    this.tvMoneyName.setTextColor(t1Color);
                    this.tvResult.setTextColor(c1Color);
                    ViewBindingAdapter.setBackground(this.viewBackground, Converters.convertColorToDrawable(l2Color));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                    // tvLabel is only recolored, never given text here.
                    TextViewBindingAdapter.setText(this.tvSign, tvSignTxt);
                    TextViewBindingAdapter.setText(this.tvDate, formatDayY_M_D);
                    TextViewBindingAdapter.setText(this.tvTime, formatInfoDate);
                    TextViewBindingAdapter.setText(this.tvAmount, floatStrTransactionDealmoney);
                    TextViewBindingAdapter.setText(this.tvMoneyName, transactionMoneyname);
                    TextViewBindingAdapter.setText(this.tvResult, valTvResultTransTxt);
        }
    }
}
