/*
 * Screen for moving simulated funds into the trading account. bindListeners keeps the amount field
 * a decimal with at most two places. It also wires a balance button that opens
 * SimulateTransferBalanceAct and a transfer button that logs an event and then calls
 * submitTransfer. submitTransfer scales the typed amount by 10000 and sends it negated through the
 * view model's transferOut. On success it shows a toast and closes the screen; on a non-zero code
 * it shows the server message inline. Each onResume queries bank details again behind a loading
 * dialog.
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
import cn.galvizo.emstock.databinding.ActSimulateTransferInBinding;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 模拟银证转账 转入
 */
public class SimulateTransferInAct extends BindingActivityImpl {

    /**
     * Set in initView; bindListeners and submitTransfer read its views.
     */
    private ActSimulateTransferInBinding binding;
    /**
     * Created in onInitViews and bound to the layout; also returned by getLifecycleHelpers.
     */
    private SimulateTransferViewModel model;

    private void bindListeners() {
        binding.amountInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 最多保留两位小数
                if (s.toString().contains(".")) {
                    // Counts the digits after the point. For example, "12.345" has length 6 and
                    // its point at index 2, which gives 3 digits, so it is cut to "12.34" and the
                    // cursor moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        // setText fires this watcher again, but the new text no longer breaks the
                        // rule, so the second pass changes nothing.
                        binding.amountInput.setText(s);
                        binding.amountInput.setSelection(s.length());
                    }
                }
                // 以 . 开头时补 0
                if (s.toString().trim().equals(".")) {
                    // A lone "." becomes "0." with the cursor after the point, so a leading point
                    // still parses as a number.
                    s = "0" + s;
                    binding.amountInput.setText(s);
                    binding.amountInput.setSelection(2);
                }

                // 0 后面只能跟 .
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    // For example, in "05" the second character is not a point, so the text is
                    // reset to "0"; "0.5" is kept as it is.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        binding.amountInput.setText(s.subSequence(0, 1));
                        binding.amountInput.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.queryBalanceButton.setOnClickListener(v -> {
            AnalysisUtil.addEventRecord(EventId.getInstance().SimulateTrade_In_ClickQueryFund,
                    PageId.getInstance().SimulateTrade_Transfer_In, AnalysisUtil.getJsonString());
            SimulateTransferBalanceAct.start(SimulateTransferInAct.this);
        });
        binding.transferButton.setOnClickListener(v -> {
            AnalysisUtil.addEventRecord(EventId.getInstance().SimulateTrade_In_ClickTransfer,
                    PageId.getInstance().SimulateTrade_Transfer_In, AnalysisUtil.getJsonString());
            submitTransfer();
        });
    }

    /**
     * The result goes only into the view model. Both terminal callbacks close the loading dialog,
     * and the empty cancel callback does not stop the query.
     */
    private void loadAccountData() {
        DialogHelper.showLoading(this, new LoadingDialog.CancelCallback() {
            @Override
            public void onCancelProgressDialog() {

            }
        });
        model.queryBankDetail(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult res) {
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

    private void submitTransfer() {
        String amountStr = binding.amountInput.getText().toString();
        // An empty field returns at once, with no request and no message.
        if (TextUtils.isEmpty(amountStr)) {
            return;
        }
        // Hides any earlier error before sending, so only the latest server message is shown.
        binding.errorText.setVisibility(View.INVISIBLE);
        // Scales the amount by 10000 and then truncates it: "1.5" gives 15000.0, which is sent as
        // -15000.
        double amount = Double.parseDouble(amountStr) * 10000;
        // The transfer in is sent through transferOut with the negated value.
        model.transferOut(-(long) amount, new Observer<ApiResult>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult res) {
                if (res != null) {
                    if (res.code == 0) {
                        // finish runs only on code 0, so after a failure the user stays on the
                        // screen and can change the amount.
                        DialogHelper.showToast("您的转入已成功");
                        finish();
                    } else {
                        // When the message is empty, the error line stays hidden.
                        if (!TextUtils.isEmpty(res.message)) {
                            binding.errorText.setText(res.message);
                            binding.errorText.setVisibility(View.VISIBLE);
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
    public void initView() {
        super.initView();
        setBgColor(-2);
        binding = (ActSimulateTransferInBinding) bindContentView(R.layout.act_simulate_transfer_in);
        setTitleBarId(R.id.titleBar);
        bindListeners();
    }


    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        View v = LayoutInflater.from(this).inflate(R.layout.view_titlebar_back, null);
        ViewItem min = new ViewItem(0, v);
        min.setTag(TitleBar.Region2.LEFT);
        menu.add(min);

        TextItem text = new TextItem(1, "资金转入");
        text.setTag(TitleBar.Region2.CENTER);
        menu.add(text);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        if (item.getResourceId() == 0) {
            finish();
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        JSONObject ja = new JSONObject();
        ja.put("accountId", SimulateInfo.getInstance().getDefaultAccount().accId);
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().SimulateTrade_Transfer_In, ja.toString());
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
        model = new SimulateTransferViewModel();
        binding.setViewModel(model);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queries again on every return to the screen, for example after coming back from the
        // balance page.
        loadAccountData();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Unlike the hub and balance screens, this one returns its view model for lifecycle
        // handling.
        List<BaseViewModel> viewModels = new ArrayList<>();
        viewModels.add(model);
        return viewModels;
    }
}
