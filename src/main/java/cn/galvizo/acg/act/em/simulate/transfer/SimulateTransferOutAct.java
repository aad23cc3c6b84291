/*
 * Page where the user enters an amount and submits a transfer for the default simulated account.
 * On every resume it shows a loading dialog and loads the fund account detail. Once that emits, it
 * loads the bank account detail, and it closes the dialog when the second load ends or either load
 * fails. A text watcher keeps the amount field to at most two decimals and a single leading zero.
 * The transfer button scales that text to a long and submits it, then closes the page on success
 * or shows the server's message. Page stay time and button taps are recorded through AnalysisUtil.
 */
package cn.galvizo.acg.act.em.simulate.transfer;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import app.dialog.DialogHelper;
import app.dialog.LoadingDialog;

import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActSimulateTransferOutBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SimulateTransferOutAct extends BindingActivityImpl {
    /**
     * Assigned in initView; every method that touches views depends on it.
     */
    private ActSimulateTransferOutBinding binding;
    private TransferViewModel viewModel;

    private void bindListeners() {
        binding.etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Setting text from inside onTextChanged fires this watcher again. The re-entered
                // call sees text that already passes every check below, so it returns without
                // making another change.
                if (s.toString().contains(".")) {
                    // Counts the digits after the dot. For "12.345" that is 6 - 1 - 2 = 3, which
                    // is above 2, so the text is cut to indexOf + 3 characters, "12.34", and the
                    // cursor moves to the end.
                    if ((s.length() - 1 - s.toString().indexOf(".")) > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        binding.etMoney.setText(s);
                        binding.etMoney.setSelection(s.length());
                    }
                }
                // A lone dot becomes "0." with the cursor placed after it.
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    binding.etMoney.setText(s);
                    binding.etMoney.setSelection(2);
                }

                // A leading zero followed by anything other than a dot collapses to "0", so "05"
                // and "00" both become "0", while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        binding.etMoney.setText(s.subSequence(0, 1));
                        binding.etMoney.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.tvQueryBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisUtil.addEventRecord(EventId.getInstance().SimulateTrade_Out_ClickQueryFund, PageId.getInstance().SimulateTrade_Transfer_Out, AnalysisUtil.getJsonString());
                // Coming back from that page resumes this one, and onResume then reloads the
                // account state.
                SimulateTransferBalanceAct.start(SimulateTransferOutAct.this);
            }
        });
        binding.btnTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisUtil.addEventRecord(EventId.getInstance().SimulateTrade_Out_ClickTransfer, PageId.getInstance().SimulateTrade_Transfer_Out, AnalysisUtil.getJsonString());
                submitTransfer();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setBgColor(-2);

        // The binding must exist before bindListeners below attaches its listeners.
        binding = (ActSimulateTransferOutBinding) bindContentView(R.layout.act_simulate_transfer_out);
        setTitleBarId(R.id.bar_title);

        bindListeners();
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu barMenu) {
        View v = LayoutInflater.from(this).inflate(R.layout.layout_view_left_text_back, null);
        // Id 0 marks the back item, which onMenuItemSelected uses to finish the page.
        BarItem item1 = new ViewItem(0, v);
        item1.setTag(TitleBar.Region2.LEFT);
        barMenu.add(item1);

        BarItem titleBarItem = new TextItem(1, "资金转出");
        titleBarItem.setTag(TitleBar.Region2.CENTER);
        barMenu.add(titleBarItem);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        // Only the back item built with id 0 closes the page; the title item with id 1 is ignored.
        if (item.getResourceId() == 0) {
            finish();
        }
    }

    @Override
    protected void onPageStay(long stay) {
        super.onPageStay(stay);

        // The stay record carries the default account id inside a JSON object.
        JSONObject obj = new JSONObject();
        obj.put("accountId", SimulateInfo.getInstance().getDefaultAccount().accId);
        AnalysisUtil.addPageRecord(stay, PageId.getInstance().SimulateTrade_Transfer_Out, obj.toString());
    }

    @Override
    protected void onInitViews() {
        // refreshAccountState and submitTransfer both dereference viewModel, so this must have run
        // before either of them.
        viewModel = new TransferViewModel();
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the figures are reloaded each time the page comes back to the
        // front.
        refreshAccountState();
    }

    @Override
    protected void onInitData() {

    }

    private void queryBalance() {
        // Closes the loading dialog opened by refreshAccountState on completion or on error; the
        // emitted result itself is not inspected.
        viewModel.loadBankAccountDetail(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {

            }

            @Override
            public void onError(Throwable e) {
                DialogHelper.dismissLoading();
            }

            @Override
            public void onComplete() {
                DialogHelper.dismissLoading();
            }
        });
    }

    /**
     * 刷新账户信息
     */
    private void refreshAccountState() {
        // The dialog stays up across both loads: first the fund detail, then the balance query
        // started from its onNext.
        DialogHelper.showLoading(this, new LoadingDialog.CancelCallback() {
            @Override
            public void onCancelProgressDialog() {
            }
        });

        viewModel.loadFundAccountDetail(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {
                // Balance is loaded only after the account call emits a value; if it fails,
                // onError closes the dialog instead.
                queryBalance();
            }

            @Override
            public void onError(Throwable e) {
                DialogHelper.dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void submitTransfer() {
        String money = binding.etMoney.getText().toString();
        // Empty input sends nothing and leaves any earlier error tip as it is.
        if (TextUtils.isEmpty(money)) {
            return;
        }

        // Hides the previous error before a new attempt, because it is shown again only when the
        // server sends a message.
        binding.tvErrorTip.setVisibility(View.INVISIBLE);
        // amount is sent in units of 1/10000
        long out = (long) (Double.parseDouble(money) * 10000);
        // For "1.5" the amount is 1.5 * 10000 = 15000; the cast drops any fraction left after
        // scaling.
        viewModel.transfer(out, new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {
                // Code 0 shows a success toast and closes the page. Any other code shows the
                // server's message under the field, and shows nothing when that message is empty.
                if (apiResult != null) {
                    if (apiResult.code == 0) {
                        DialogHelper.showToast("您的转出已成功");
                        finish();
                    } else {
                        if (!TextUtils.isEmpty(apiResult.message)) {
                            binding.tvErrorTip.setText(apiResult.message);
                            binding.tvErrorTip.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }
}
