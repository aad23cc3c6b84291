/*
 * Adds or edits one holding, identified by the goods id of the model's holdItem. start() sends
 * logged-out users to login and otherwise launches with KEY_HOLD_ID, which OptionHoldDetailModel
 * reads from the extras. On each resume, whether HoldRepository already holds the item picks the
 * title and the visibility of the delete button, and loadValue refreshes the fields. Losing focus
 * on any input field reformats price and quantity through the model. Save formats again and sends
 * amount and rate to the server, and on success it records the item in memory if it was new.
 * Delete asks for confirmation, then removes the item on the server and in memory and closes.
 */
package cn.galvizo.acg.act.market.option;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.dialog.ButtonClickListener;
import app.dialog.DialogHelper;

import cn.galvizo.acg.act.market.option.hold.HoldRepository;
import cn.galvizo.acg.act.my.login.LoginAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.InputMethodUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActHoldSetBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class OptionHoldSetAct extends BindingActivityImpl {

    private OptionHoldDetailModel viewModel;
    private ActHoldSetBinding binding;

    private TextItem titleItem;

    public static void start(Activity activity, int holdId) {
        // A logged-out user gets the login screen and this screen is not opened.
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginAct.launch(activity, "3");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_HOLD_ID", holdId);
        Intent intent = new Intent(activity, OptionHoldSetAct.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public boolean onConfigTitleBar(Bar titleBar, BarMenu menu) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_back_act, null);
        // The back item gets resource id 0, which onMenuItemSelected checks to close the screen.
        BarItem backItem = new ViewItem(0, view);
        backItem.setTag(TitleBar.Region2.LEFT);
        menu.add(backItem);

        // The title text is only a starting value; onResume replaces it according to whether the
        // holding exists.
        titleItem = new TextItem(1, "编辑持仓");
        titleItem.setTag(TitleBar.Region2.CENTER);
        menu.add(titleItem);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        super.onMenuItemSelected(item);
        // Only the back item, id 0, closes the screen; the title item, id 1, does nothing here.
        if (item.getResourceId() == 0) finish();
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onInitViews() {
    }

    private void bindFocusListeners() {
        // All four fields share one behaviour on blur: the model reformats from the current price
        // and quantity text.
        binding.priceEdit.setOnFocusChangeListener(this::onPriceFocusChanged);
        binding.quantityEdit.setOnFocusChangeListener(this::onQuantityFocusChanged);
        binding.costEdit.setOnFocusChangeListener(this::onCostFocusChanged);
        binding.remarkEdit.setOnFocusChangeListener(this::onRemarkFocusChanged);
    }

    /**
     * Acts only when focus is lost, so the value the user typed is reformatted after editing ends
     * and not during it.
     */
    private void onPriceFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            String price = binding.priceEdit.getText().toString();
            String quantity = binding.quantityEdit.getText().toString();
            viewModel.formatValues(price, quantity);
        }
    }

    private void onQuantityFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            String priceStr = binding.priceEdit.getText().toString();
            String quantityStr = binding.quantityEdit.getText().toString();
            viewModel.formatValues(priceStr, quantityStr);
        }
    }

    /**
     * The cost and remark fields also reformat from price and quantity only; their own text is not
     * read here.
     */
    private void onCostFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            String priceStr = binding.priceEdit.getText().toString();
            String quantityStr = binding.quantityEdit.getText().toString();
            viewModel.formatValues(priceStr, quantityStr);
        }
    }

    private void onRemarkFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            String priceStr = binding.priceEdit.getText().toString();
            String quantityStr = binding.quantityEdit.getText().toString();
            viewModel.formatValues(priceStr, quantityStr);
        }
    }

    /**
     * formatValues runs first so that amountText and rateText reflect the latest input before they
     * are converted to doubles.
     */
    private void onSaveClick(View v) {
        double rate, amount;
        String priceStr = binding.priceEdit.getText().toString();
        String quantityStr = binding.quantityEdit.getText().toString();
        //格式化
        viewModel.formatValues(priceStr, quantityStr);

        //调用repository提交服务器
        amount = DataUtils.convertToDouble(viewModel.amountText.get());
        rate = DataUtils.convertToDouble(viewModel.rateText.get());
        HoldRepository.upsertPosition(viewModel.holdItem, false, amount, rate)
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        // Membership is checked when the response arrives. A holding already in
                        // memory means an edit and gets the "设置" message; otherwise the action was
                        // an add.
                        boolean contains = HoldRepository.getInstance().containsHold(viewModel.holdItem.getGoodsId());
                        if (success) {
                            if (contains)
                                DialogHelper.showToast("设置持仓成功");
                            else {
                                // A new holding is put into memory only after the server reports
                                // success, so a failed add leaves memory unchanged.
                                HoldRepository.getInstance().addHold(viewModel.holdItem, true);
                                DialogHelper.showToast("添加持仓成功");
                            }
                            // The screen closes only on success, so after a failure the user stays
                            // here with their input and can retry.
                            finish();
                        } else {
                            if (contains)
                                DialogHelper.showToast("设置持仓失败");
                            else {
                                DialogHelper.showToast("添加持仓失败");
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A request error shows the same failure message that an unsuccessful
                        // response would.
                        if (HoldRepository.getInstance().containsHold(viewModel.holdItem.getGoodsId())) {
                            DialogHelper.showToast("设置持仓失败");
                        } else {
                            DialogHelper.showToast("添加持仓失败");
                        }
                    }
                });

        // The commit event is recorded as soon as the request is subscribed, whatever its outcome.
        AnalysisUtil.addEventRecord(EventId.getInstance().Optional_HoldSet_Commit, PageId.getInstance().Optional_HoldSet, AnalysisUtil.getJsonString("goodsId", viewModel.holdItem.getGoodsId()));
    }

    //delete position data
    private void onDeleteClick(View v) {
        DialogHelper.showDialog(v.getContext(), "删除持仓", "确认要删除该条持仓数据?", "确认", "取消", new ButtonClickListener() {
            @Override
            public void onClickConfirmBtn() {
                // The server call is not awaited: its result goes to a NoopObserver, and the
                // memory removal and finish happen straight away.
                int id = viewModel.holdItem.getGoodsId();
                //1.server
                HoldRepository.deleteZxgPosition(id).subscribe(new NoopObserver());
                //2.memory
                HoldRepository.getInstance().removeHoldById(id);
                // 3.统计
                AnalysisUtil.addEventRecord(EventId.getInstance().Optional_HoldSet_Del, PageId.getInstance().Optional_HoldSet, AnalysisUtil.getJsonString("goodsId", viewModel.holdItem.getGoodsId()));
                //4.exit
                finish();
            }

            @Override
            public void onClickCancelBtn() {

            }
        });
    }

    private void subscribeData() {
        viewModel.loadValue(new SimpleObserver<ApiResult>() {
            @Override
            public void onNext(ApiResult result) {
                // The binding is refreshed only when the result is non-null with code 0; any other
                // result leaves the fields as they are.
                if (result != null && result.code == 0) {
                    binding.invalidateAll();
                }
            }
        });
    }

    private void bindClicks() {
        Util.singleClick(binding.saveButton, this::onSaveClick);
        Util.singleClick(binding.deleteButton, this::onDeleteClick);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // This screen has no lifecycle helpers.
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        binding = (ActHoldSetBinding) bindContentView(R.layout.act_hold_set);
        // Creating the model from the extras gives it the KEY_HOLD_ID set in start().
        viewModel = new OptionHoldDetailModel(getIntent().getExtras());
        binding.setViewModel(viewModel);
        // The title bar is registered after the content view exists, since its id lives in that
        // layout.
        setTitleBarId(R.id.titlebar);

        //focusChangeListener
        bindFocusListeners();
        //click listener
        bindClicks();
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // This page record uses the key "id", while the commit and delete events use "goodsId".
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Optional_HoldSet, AnalysisUtil.getJsonString("id", viewModel.holdItem.getGoodsId()));
    }

    @Override
    protected void onPause() {
        // The soft keyboard is closed before the base pause runs, so it does not stay open over
        // the next screen.
        InputMethodUtil.closeSoftKeyBoard(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Decided again on every resume from the in-memory holdings: an existing holding gets the
        // edit title and a delete button, and a new one gets the add title with delete hidden.
        if (HoldRepository.getInstance().containsHold(viewModel.holdItem.getGoodsId())) {
            titleItem.setText("编辑持仓");
            binding.deleteButton.setVisibility(View.VISIBLE);
        } else {
            titleItem.setText("加入持仓");
            binding.deleteButton.setVisibility(View.GONE);
        }
        // Reloading the bar items makes the changed title text appear.
        getTitleBar().reloadItems();
        // The values are reloaded on every resume, and the binding is redrawn only when the load
        // succeeds.
        subscribeData();
    }
}
