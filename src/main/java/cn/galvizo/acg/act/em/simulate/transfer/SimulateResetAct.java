/*
 * Screen that resets the user's simulated trading account and lists the account's past reset
 * records. initView binds the layout, creates the view model and wires the reset button to a
 * confirmation dialog. Confirming calls resetAccount, which logs an analytics event, shows a
 * loading dialog, asks the view model to reset and then reports success or failure in a dialog.
 * onResume fetches the records through loadRecords only while the view model's list is empty or
 * absent, and onInitViews hands the same view model to the layout binding.
 */
package cn.galvizo.acg.act.em.simulate.transfer;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.ButtonClickListener;
import app.dialog.DialogHelper;
import app.dialog.LoadingDialog;

import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActSimulateResetBinding;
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
 * 模拟交易 重置.
 */
public class SimulateResetAct extends BindingActivityImpl {
    /**
     * Set in initView from bindContentView; onInitViews and the request callbacks read it.
     */
    private ActSimulateResetBinding binding;
    /**
     * Created once in initView and shared by the layout binding, both network calls and
     * getLifecycleHelpers.
     */
    private SimulateResetViewModel model;

    @Override
    public void initView() {
        super.initView();
        setBgColor(-2);
        binding = (ActSimulateResetBinding) bindContentView(R.layout.act_simulate_reset);
        model = new SimulateResetViewModel();
        setTitleBarId(R.id.titleBar);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The reset only starts from the dialog's confirm button; cancelling does nothing and
        // leaves the account as it is.
        binding.resetButton.setOnClickListener(v -> {

            DialogHelper.showDialog(SimulateResetAct.this, ResUtil.getRString(R.string.app_name),
                    "您确定要重置模拟账户？", ResUtil.getRString(R.string.btn_ok), ResUtil.getRString(R.string.btn_cancel),
                    new ButtonClickListener() {
                        @Override
                        public void onClickConfirmBtn() {
                            resetAccount();
                        }

                        @Override
                        public void onClickCancelBtn() {

                        }
                    });
        });
    }

    /**
     * Appends the server's records to model.resetRecords only when code is 0. Non-zero codes and
     * errors add nothing, so the list stays empty and the next onResume asks again.
     */
    private void loadRecords() {
        model.queryResetRecords(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult res) {
                if (res.code == 0) {
                    // The payload is cast straight to a string list, and each string is one reset
                    // record.
                    ArrayList<String> list = (ArrayList<String>) res.data;
                    model.resetRecords.addAll(list);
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

    private void resetAccount() {
        // The event is logged before the request is sent, so it counts confirmed taps even when
        // the reset later fails.
        AnalysisUtil.addEventRecord(EventId.getInstance().SimulateTrade_Reset_ClickReset,
                PageId.getInstance().SimulateTrade_Reset, AnalysisUtil.getJsonString());

        DialogHelper.showLoadingWithMessage(this, "正在重置...", new LoadingDialog.CancelCallback() {
            @Override
            public void onCancelProgressDialog() {

            }
        });
        model.resetAccount(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult res) {
                // The loading dialog is closed in both onNext and onError, because the other
                // callbacks are empty.
                DialogHelper.dismissLoading();
                if (res.code == 0) {
                    // On code 0 a success dialog is shown, and its confirm button closes this
                    // screen.
                    DialogHelper.showDialogWithListenerCancelable(SimulateResetAct.this,
                            ResUtil.getRString(R.string.app_name), "重置成功",
                            ResUtil.getRString(R.string.btn_ok), new ButtonClickListener() {
                                @Override
                                public void onClickConfirmBtn() {
                                    finish();
                                }

                                @Override
                                public void onClickCancelBtn() {

                                }
                            }, false);
                } else {
                    // On a non-zero code, shows the server message, or a generic failure text when
                    // that message is null or empty.
                    DialogHelper.showDialogWithListener(SimulateResetAct.this,
                            ResUtil.getRString(R.string.app_name), TextUtils.isEmpty(res.message) ? "重置失败" : res.message,
                            ResUtil.getRString(R.string.btn_ok), null);
                }
            }

            @Override
            public void onError(Throwable e) {
                DialogHelper.dismissLoading();
                DialogHelper.showDialogWithListener(SimulateResetAct.this,
                        ResUtil.getRString(R.string.app_name), "重置失败",
                        ResUtil.getRString(R.string.btn_ok), null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        View v = LayoutInflater.from(this).inflate(R.layout.view_titlebar_back, null);
        ViewItem min = new ViewItem(0, v);
        min.setTag(TitleBar.Region2.LEFT);
        menu.add(min);

        TextItem text = new TextItem(1, "重置");
        text.setTag(TitleBar.Region2.CENTER);
        menu.add(text);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        // 0 is the id given to the back item in onConfigTitleBar; selecting the title item (id 1)
        // does nothing.
        if (item.getResourceId() == 0) {
            finish();
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        JSONObject ja = new JSONObject();
        // Tags the stay time with the id of the default simulated account.
        ja.put("accountId", SimulateInfo.getInstance().getDefaultAccount().accId);
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().SimulateTrade_Reset, ja.toString());
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(model);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads only while no records are held, so returning to the screen does not append the
        // same records a second time.
        if (model.resetRecords == null || model.resetRecords.size() <= 0) {
            loadRecords();
        }
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> viewModels = new ArrayList<>();
        // Returns the single view model for the base class's lifecycle handling.
        viewModels.add(model);
        return viewModels;
    }

}
