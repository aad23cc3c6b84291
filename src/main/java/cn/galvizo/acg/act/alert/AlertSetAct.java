/*
 * Screen for setting price alerts on one goods item. It reads a goods id from the launching
 * intent, loads that goods and any existing alarm into a GoodsAlarmViewModel bound to the layout,
 * and wires four threshold inputs plus two point checkboxes. While the user types, debounced text
 * streams switch the matching condition on and show a bubble hint worked out from the latest price
 * or the previous close. Save runs checkInput, then viewModel.saveAlarm, and finishes the activity
 * on success. initView must run before any handler, since every handler uses the binding,
 * viewModel and popups it creates.
 */
package cn.galvizo.acg.act.alert;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import app.dialog.ButtonClickListener;
import app.dialog.DialogHelper;
import app.dialog.MessageDialog2;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.AlarmGoodsHelper;
import cn.galvizo.acg.helper.BubbleTextBuilder;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.MoneyInputFilter;
import cn.galvizo.acg.util.PermissionUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageAlertSetBinding;
import cn.galvizo.emstock.databinding.ViewMenuTextBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.device.DeviceInfo2;
import cn.galvizo.sky.libs.http.ApiException;

import com.cpiz.android.bubbleview.RelativePos;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AlertSetAct extends BindingActivityImpl {

    private PageAlertSetBinding binding;
    /**
     * Created in initView and handed to the base class through getLifecycleHelpers; every handler
     * reads goods and condition state from it.
     */
    private GoodsAlarmViewModel viewModel;

    /**
     * hintPopup is non-focusable with a 1500 ms duration and is used mostly for live feedback
     * while typing; errorPopup reports save-time validation failures next to the field.
     */
    private BubbleTextBuilder hintPopup;
    private BubbleTextBuilder errorPopup;

    /**
     * Used only to open the soft keyboard when a checkbox that has an input is checked.
     */
    private InputMethodManager inputMethodManager;

    /**
     * Stops at the first failing rule, shows it as a toast or a bubble anchored to the field, and
     * returns false. Checks run in order: goods present, at least one condition, latest price
     * available, then price above, price below, rise and fall. Returns true only when every
     * enabled field parses and lies in range.
     */
    private boolean checkInput() {
        if (viewModel.goods.get() == null)
            return false;

        // Failing either check shows a toast asking the user to select at least one condition.
        if (!viewModel.hasAnyConditionEnabled()) {
            DialogHelper.showToast("至少选中一个条件");
            return false;
        }

        // This pass counts alarmEnabled as a condition alongside the four threshold flags.
        if (!viewModel.alarmEnabled.get()
                && !viewModel.enableChangeAbove.get()
                && !viewModel.enablePriceAbove.get()
                && !viewModel.enableChangeBelow.get()
                && !viewModel.enablePriceBelow.get()) {
            DialogHelper.showToast("至少选中一个条件");
            return false;
        }

        // getLatestPrice returns 0 both when there is no goods and when the quote value cannot be
        // parsed, so a zero price blocks saving with a network error toast.
        final double latestPrice = getLatestPrice();
        if (latestPrice == 0) {
            DialogHelper.showToast("网络异常");
            return false;
        }

        if (viewModel.enablePriceAbove.get()) {
            try {
                final double price = Double.valueOf(viewModel.priceAbove.get());
                // The upper price must be strictly above the latest price and at most 1000 times
                // it. For example, with a latest price of 12.34, the field accepts 12.35 up to
                // 12340 but rejects 12.34 itself.
                if (price > latestPrice * 1000) {
                    errorPopup.setTextFromString("价格过高").showAt(binding.etPriceAbove);
                    return false;
                } else if (price <= latestPrice) {
                    errorPopup.setTextFromString("填入的价格低于最新价").showAt(binding.etPriceAbove);
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                errorPopup.setTextFromString("价格无效").showAt(binding.etPriceAbove);
                return false;
            }
        }

        if (viewModel.enablePriceBelow.get()) {
            try {
                final double price = Double.valueOf(viewModel.priceBelow.get());
                // The lower price must be strictly below the latest price and nonzero. For
                // example, with a latest price of 12.34, the field accepts 12.33 but rejects 12.34
                // and 0.
                if (price >= latestPrice) {
                    errorPopup.setTextFromString("填入的价格高于最新价").showAt(binding.etPriceBelow);
                    return false;
                } else if (price == 0) {
                    errorPopup.setTextFromString("价格无效").showAt(binding.etPriceBelow);
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                errorPopup.setTextFromString("价格无效").showAt(binding.etPriceBelow);
                return false;
            }
        }

        if (viewModel.enableChangeAbove.get()) {
            try {
                // The field holds a percentage, so 5 becomes 0.05. The rise must be above 0 and at
                // most 10, that is at most 1000 percent.
                final double rate = Double.valueOf(viewModel.changeAbove.get()) / 100;
                if (rate > 10) {
                    errorPopup.setTextFromString("涨幅过高").showAt(binding.etChangeAbove);
                    return false;
                } else if (rate <= 0) {
                    errorPopup.setTextFromString("日涨幅无效,请重新填写").showAt(binding.etChangeAbove);
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                errorPopup.setTextFromString("日涨幅无效,请重新填写").showAt(binding.etChangeAbove);
                return false;
            }
        }

        if (viewModel.enableChangeBelow.get()) {
            try {
                // The fall rate must satisfy 0 < rate < 1, so the percentage is strictly between 0
                // and 100. A fall of 100 or more would make prevClose * (1 - rate) zero or
                // negative.
                final double rate = Double.valueOf(viewModel.changeBelow.get()) / 100;
                if (rate >= 1) {
                    hintPopup.setTextFromString("跌幅过高").showAt(binding.etChangeBelow);
                    return false;
                } else if (rate <= 0) {
                    errorPopup.setTextFromString("日跌幅无效, 请重新填写").showAt(binding.etChangeBelow);
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                errorPopup.setTextFromString("日跌幅无效, 请重新填写").showAt(binding.etChangeBelow);
                return false;
            }
        }

        return true;
    }

    /**
     * Reads value 6 of the goods as a long scaled by 10000, so 123400 yields 12.34. Returns 0 when
     * there is no goods or the value is not a valid long, and callers treat that as no quote.
     */
    private double getLatestPrice() {
        if (viewModel.goods.get() == null)
            return 0;

        try {
            return Long.valueOf(viewModel.goods.get().getValue(6)) * 1.0D / 10000D;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    private String getPageId() {
        return PageId.getInstance().Goods_AlertSet;
    }

    /**
     * Uses the same 10000 scaling as getLatestPrice but reads value 106. It is the base for the
     * rise and fall percentage hints.
     */
    private double getPrevClosePrice() {
        if (viewModel.goods.get() == null)
            return 0;

        try {
            return Long.valueOf(viewModel.goods.get().getValue(106)) * 1.0D / 10000D;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 初始化提示控件属性
     */
    private void initInputFilters() {
        // Must run after loadGoodsFromIntent, because the decimal count for the price fields
        // depends on the loaded goods.
        hintPopup = new BubbleTextBuilder(this)
                .setPosition(new RelativePos(0, 1))
                .setFocusable(false)
                .setDuration(1500L);

        errorPopup = new BubbleTextBuilder(this)
                .setPosition(new RelativePos(0, 1));

        binding.etChangeAbove.setFilters(new InputFilter[]{new MoneyInputFilter().setDecimalLength(2)});
        binding.etChangeBelow.setFilters(new InputFilter[]{new MoneyInputFilter().setDecimalLength(2)});

        // Percent fields allow two decimals. Price fields allow three when DataUtils.isHK holds
        // for the goods and two otherwise; with no goods loaded, isHk is false.
        final boolean isHk = viewModel.goods.get() != null && DataUtils.isHK(viewModel.goods.get().exchange, viewModel.goods.get().category);
        binding.etPriceAbove.setFilters(new InputFilter[]{new MoneyInputFilter().setDecimalLength(isHk ? 3 : 2)});
        binding.etPriceBelow.setFilters(new InputFilter[]{new MoneyInputFilter().setDecimalLength(isHk ? 3 : 2)});
    }

    /**
     * Checking a box that has an input focuses that input and opens the keyboard. The b and s
     * point boxes pass a null input, so for them only the event is logged. Every click logs the
     * condition name, the goods id (0 when there is none) and 1 or 0 for the new checked state.
     */
    private void onCheckChanged(CheckBox v, EditText input, String condition, View view) {
        if (v.isChecked() && input != null) {
            input.requestFocus();
            inputMethodManager.showSoftInput(input, 0);
        }

        int goodsId = (viewModel.goods.get() != null) ? viewModel.goods.get().getGoodsId() : 0;
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_AlertSet_Checkbox, getPageId(),
                AnalysisUtil.getJsonString("type", condition, "goodsId", goodsId, "value", v.isChecked() ? 1 : 0));
    }

    private void onSaveClick(View view) {
        // While app notifications are disabled, saving is blocked before any validation. A dialog
        // is shown whose cancel callback opens the permission settings page.
        if (!DeviceInfo2.isNotificationEnabled(getApplicationContext())) {
            final MessageDialog2 dialog = DialogHelper.showDialog(AlertSetAct.this, null, ResUtil.getRString(R.string.tips_push_permission_df), "取消", "去开启", new ButtonClickListener() {
                @Override
                public void onClickCancelBtn() {
                    PermissionUtil.startSettingPage(AlertSetAct.this);
                }

                @Override
                public void onClickConfirmBtn() {

                }
            });
            // Posted to the button so the accent colour is applied on a later pass of the UI
            // thread, after showDialog has returned.
            dialog.getConfirmButton().post(() -> dialog.getConfirmButton().setTextColor(ThemeUtil.getTheme().accentColor));
            return;
        }
        if (!checkInput())
            return;

        // goods.get() cannot be null here, because checkInput returns false when goods is missing.
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_AlertSet_SaveBtn, getPageId(),
                AnalysisUtil.getJsonString("goodsId", viewModel.goods.get().getGoodsId()));

        // The loading dialog is closed in onComplete or onError. onNext shows a success toast and
        // finishes the activity.
        DialogHelper.showLoading(AlertSetAct.this, null);
        viewModel.saveAlarm(new SimpleObserver() {
            @Override
            public void onComplete() {
                super.onComplete();
                DialogHelper.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The server's own message is shown only for an ApiException with code -1 and a
                // non-empty message; any other error shows a generic save-failed toast.
                if (e instanceof ApiException && ((ApiException) e).getCode() == -1 && Util.isNotEmpty(((ApiException) e).getErrorMessage())) {
                    DialogHelper.showToast(((ApiException) e).getErrorMessage());
                } else {
                    DialogHelper.showToast("保存失败");
                }
                DialogHelper.dismissLoading();
            }

            @Override
            public void onNext(Object data) {
                DialogHelper.showToast("保存成功");
                AlertSetAct.this.finish();
            }
        });
    }

    private void clearFallPercent(View view) {
        viewModel.changeBelow.set("");
    }

    private void onDeleteClick(View view) {
        // Does nothing unless the goods already has an alarm. A successful delete just finishes
        // the activity, and a failure only dismisses the loading dialog, without a message.
        if (!viewModel.hasAlarmData.get())
            return;

        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_AlertSet_DeleteBtn, getPageId(),
                AnalysisUtil.getJsonString("goodsId", viewModel.goods.get().getGoodsId()));

        DialogHelper.showLoading(AlertSetAct.this, null);
        viewModel.deleteAlarm(new SimpleObserver() {
            @Override
            public void onComplete() {
                super.onComplete();
                DialogHelper.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DialogHelper.dismissLoading();
            }

            @Override
            public void onNext(Object data) {
                AlertSetAct.this.finish();
            }
        });
    }

    /**
     * Debounced handler for the upper price field. It ignores empty text and returns while
     * alarmLoaded is set or no goods is loaded. Otherwise it switches the price-above condition on
     * and shows a hint. It parses viewModel.priceAbove rather than the emitted text. Example: with
     * a latest price of 10 and an entry of 11, it shows a rise of (11 - 10) * 100 / 10 = 10
     * percent.
     */
    private void onHighPriceInput(CharSequence text) throws Exception {
        if (Util.isEmpty(text))
            return;

        if (viewModel.alarmLoaded || viewModel.goods.get() == null)
            return;
        // Empty text has already returned, so this always sets the flag to true.
        viewModel.enablePriceAbove.set(Util.isNotEmpty(text));

        final double latestPrice = getLatestPrice();
        // With no quote, the condition is still enabled, but no hint is shown.
        if (latestPrice == 0) return;

        try {
            final double price = Double.valueOf(viewModel.priceAbove.get());
            if (price > latestPrice * 1000) {
                hintPopup.setTextFromString("价格过高");
            } else if (price <= latestPrice) {
                hintPopup.setTextFromString("填入的价格低于最新价");
            } else {
                hintPopup.setTextFromString("较当前涨" + DataUtils.mDecimalFormat2.format((price - latestPrice) * 100 / latestPrice) + "%");
            }
            hintPopup.showAt(binding.etPriceAbove);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of onHighPriceInput for the lower price, measured as a fall from the latest price.
     * Example: with a latest price of 10 and an entry of 9, it shows a fall of (10 - 9) * 100 / 10
     * = 10 percent.
     */
    private void onLowPriceInput(CharSequence text) throws Exception {
        if (Util.isEmpty(text))
            return;
        if (viewModel.alarmLoaded || viewModel.goods.get() == null)
            return;

        viewModel.enablePriceBelow.set(Util.isNotEmpty(text));

        final double latestPrice = getLatestPrice();
        if (latestPrice == 0) return;

        try {
            final double price = Double.valueOf(viewModel.priceBelow.get());
            if (price >= latestPrice) {
                hintPopup.setTextFromString("填入的价格高于最新价");
            } else if (price == 0) {
                hintPopup.setTextFromString("价格无效,请重新填写");
            } else {
                hintPopup.setTextFromString("较当前跌" + DataUtils.mDecimalFormat2.format((latestPrice - price) * 100 / latestPrice) + "%");
            }
            hintPopup.showAt(binding.etPriceBelow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works from the previous close, not the latest price, and shows the price that the entered
     * rise implies. Example: with a previous close of 20 and an entry of 5, rate is 0.05 and the
     * hint shows 20 * 1.05 = 21.
     */
    private void onRisePercentInput(CharSequence text) throws Exception {
        if (Util.isEmpty(text))
            return;
        if (viewModel.alarmLoaded || viewModel.goods.get() == null)
            return;

        viewModel.enableChangeAbove.set(Util.isNotEmpty(text));

        final double prevClose = getPrevClosePrice();
        if (prevClose == 0) return;

        try {
            final double rate = Double.valueOf(viewModel.changeAbove.get()) / 100;
            if (rate > 10) {
                hintPopup.setTextFromString("涨幅过高");
            } else if (rate <= 0) {
                hintPopup.setTextFromString("日涨幅无效,请重新填写");
            } else {
                //linkage price
                hintPopup.setTextFromString("股价" + DataUtils.mDecimalFormat2.format(prevClose * (1 + rate)) + "元");
            }
            hintPopup.showAt(binding.etChangeAbove);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the price that the entered fall implies from the previous close. Example: with a
     * previous close of 20 and an entry of 5, the hint shows 20 * 0.95 = 19.
     */
    private void onFallPercentInput(CharSequence text) throws Exception {
        if (Util.isEmpty(text))
            return;
        if (viewModel.alarmLoaded || viewModel.goods.get() == null)
            return;

        viewModel.enableChangeBelow.set(Util.isNotEmpty(text));

        final double prevClose = getPrevClosePrice();
        if (prevClose == 0) return;

        try {
            final double rate = Double.valueOf(viewModel.changeBelow.get()) / 100;
            if (rate >= 1) {
                hintPopup.setTextFromString("跌幅过高");
            } else if (rate <= 0) {
                hintPopup.setTextFromString("日跌幅无效,请重新填写");
            } else {
                //linkage price
                hintPopup.setTextFromString("股价" + DataUtils.mDecimalFormat2.format(prevClose * (1 - rate)) + "元");
            }
            hintPopup.showAt(binding.etChangeBelow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only empties priceAbove and leaves its enable flag as it is; onHighPriceInput returns early
     * on the resulting empty text.
     */
    private void clearHighPrice(View view) {
        viewModel.priceAbove.set("");
    }

    private void clearLowPrice(View view) {
        viewModel.priceBelow.set("");
    }

    private void clearRisePercent(View view) {
        viewModel.changeAbove.set("");
    }

    /**
     * The id travels as the string extra "goodsid", which loadGoodsFromIntent parses back with
     * Integer.valueOf.
     */
    public static void startGoodsAlert(Context context, int goodsId) {
        Intent intent = new Intent(context, AlertSetAct.class);
        intent.putExtra("goodsid", goodsId + "");
        context.startActivity(intent);
    }

    /**
     * A missing extra, non-numeric text or an id of 0 or less leaves goods unset. A goods absent
     * from the local database is replaced by a bare new Goods(id), so later code still has an id
     * to send.
     */
    private void loadGoodsFromIntent(Intent intent) {
        if (intent == null || !intent.hasExtra("goodsid"))
            return;

        try {
            int goodsId = Integer.valueOf(intent.getStringExtra("goodsid"));
            if (goodsId > 0) {
                Goods goods = DbHelperHolder.getInstance().getHelper().getGoodsById(goodsId);
                if (goods == null)
                    goods = new Goods(goodsId);

                viewModel.goods.set(goods);

                viewModel.hasAlarmData.set(AlarmGoodsHelper.isAlarmGoods(goodsId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses a click listener rather than a checked-change listener, so only user clicks are handled
     * and logged, not setChecked calls made in code.
     */
    private void bindCheckBox(final CheckBox v, final EditText input, final String condition) {
        v.setOnClickListener(view -> onCheckChanged(v, input, condition, view));
    }

    /**
     * Each input gets a textChanges stream debounced by 500 ms, so its handler runs only after
     * typing pauses. textChanges also emits the current text once at subscribe time. Debounce
     * emits on RxJava's computation scheduler, so observeOn moves back to the main thread before
     * views are touched.
     */
    private void bindEvents() {
        Util.singleClick(binding.btnSave, v -> this.onSaveClick(v));
        Util.singleClick(binding.btnDelete, v -> this.onDeleteClick(v));

        RxTextView.textChanges(binding.etPriceAbove).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> onHighPriceInput(text));
        RxTextView.textChanges(binding.etPriceBelow).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> onLowPriceInput(text));
        RxTextView.textChanges(binding.etChangeAbove).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> onRisePercentInput(text));
        RxTextView.textChanges(binding.etChangeBelow).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> onFallPercentInput(text));

        Util.singleClick(binding.btnClearPriceAbove, v -> this.clearHighPrice(v));
        Util.singleClick(binding.btnClearPriceBelow, v -> this.clearLowPrice(v));
        Util.singleClick(binding.btnClearChangeAbove, v -> this.clearRisePercent(v));
        Util.singleClick(binding.btnClearChangeBelow, v -> this.clearFallPercent(v));

        bindCheckBox(binding.cbPriceAbove, binding.etPriceAbove, "股价上涨");
        bindCheckBox(binding.cbPriceBelow, binding.etPriceBelow, "股价下跌");
        bindCheckBox(binding.cbChangeAbove, binding.etChangeAbove, "涨幅");
        bindCheckBox(binding.cbChangeBelow, binding.etChangeBelow, "跌幅");
        bindCheckBox(binding.cbBPoint, null, "b点");
        bindCheckBox(binding.cbSPoint, null, "s点");
    }

    /**
     * Each refresh reloads goods info through the view model and ignores the result with a
     * NoopObserver.
     */
    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        viewModel.loadGoodsInfo(new NoopObserver<>());
    }

    /**
     * The order matters. The binding and viewModel must exist before loadGoodsFromIntent. The
     * goods must be loaded before initInputFilters checks it. The popups must exist before
     * bindEvents subscribes, since each stream emits right away. loadAlarm runs last, once the
     * goods is set.
     */
    @Override
    public void initView() {
        super.initView();
        binding = (PageAlertSetBinding) bindContentView(R.layout.page_alert_set);
        viewModel = new GoodsAlarmViewModel();
        setTitleBarId(R.id.bar);

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        loadGoodsFromIntent(getIntent());

        initInputFilters();

        bindEvents();

        viewModel.loadAlarm(new NoopObserver<>());
    }

    /**
     * Item ids 0 and 3 are the ones onMenuItemSelected matches; title item 1 has no action.
     */
    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        View backView = LayoutInflater.from(this).inflate(R.layout.view_menu_back, null);
        BarItem backItem = new ViewItem(0, backView);
        backItem.setRegion(TitleBar.Region2.LEFT);
        menu.add(backItem);

        BarItem titleItem = new TextItem(1, "设置预警");
        titleItem.setRegion(TitleBar.Region2.CENTER);
        menu.add(titleItem);

        final ViewMenuTextBinding menuBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_menu_text, null, false);
        menuBinding.setMenuText("全部");
        BarItem allItem = new ViewItem(3, menuBinding.getRoot());
        allItem.setRegion(TitleBar.Region2.RIGHT);
        menu.add(allItem);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        int id = item.getResourceId();
        switch (id) {
            case 0:  //back
                finish();
                break;

            case 3: {//全部
                AlertAllAct.start(this);
                break;
            }

            default:
                break;
        }
    }

    @Override
    protected void onPageStay(long stay) {
        super.onPageStay(stay);

        // Logs the stay duration with the goods id, or 0 when no goods is loaded.
        int goodsId = (viewModel.goods.get() != null) ? viewModel.goods.get().getGoodsId() : 0;
        AnalysisUtil.addPageRecord(stay, getPageId(), AnalysisUtil.getJsonString("goodsId", goodsId));
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the alarm for the goods already held; the new intent's extras are not read.
        viewModel.loadAlarm(new NoopObserver<>());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshed on every resume, so the alarmEnabled condition follows the current access
        // state.
        viewModel.alarmEnabled.set(AccessManager.getInstance().hasCpxAccess());

        // For goods where isHK holds, a single refresh runs now. Otherwise startDefaultAutoRefresh
        // is called, unless autoRefreshing is already set.
        if (viewModel.goods.get() != null && DataUtils.isHK(viewModel.goods.get().exchange, viewModel.goods.get().category)) {
            onAutoRefresh();
        } else if (!autoRefreshing) {
            startDefaultAutoRefresh();
        }

        // Rechecked on each resume, so the flag matches AlarmGoodsHelper each time the user
        // returns to the screen.
        if (viewModel.goods.get() != null)
            viewModel.hasAlarmData.set(AlarmGoodsHelper.isAlarmGoods(viewModel.goods.get().getGoodsId()));
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> models = new ArrayList<>();
        models.add(viewModel);
        return models;
    }
}
