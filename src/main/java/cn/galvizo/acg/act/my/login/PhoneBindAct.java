/*
 * Screen that verifies or binds a phone number with an SMS code. The caller picks a mode through
 * the "type" extra. The mode sets the title, whether a skip item appears, and whether a masked
 * number from the user record is shown read-only. Sending a code goes through sendCode; a server
 * code 101 first routes it through an image-code dialog, and a success starts a 60-second resend
 * countdown. Confirming checks both fields and calls bindPhone, which on success refreshes stock
 * account info, caches the encrypted number and closes the screen. Errors are shown by writing the
 * view model's hint field.
 */
package cn.galvizo.acg.act.my.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.dialog.DialogHelper;
import app.dialog.ImageCodeDialog;
import app.dialog.LoadingDialog;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.BitmapUtils;
import cn.galvizo.acg.util.InputMethodUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.EMApplication;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActPhoneBindBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.device.SearchInputChecker;
import cn.galvizo.sky.libs.http.ApiResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PhoneBindAct extends BindingActivityImpl implements View.OnClickListener {

    /**
     * Created on the first 101 response and reused for later ones, so its listener always reads
     * the current imageKey field.
     */
    private ImageCodeDialog imageCodeDialog;

    private ActPhoneBindBinding binding;
    private PhoneVerifyViewModel viewModel;

    /**
     * Key of the image challenge now on screen; each 101 response and each image refresh
     * overwrites it, and it is sent with the typed image code.
     */
    private String imageKey;

    /**
     * Countdown length in seconds; the button shows this value first, then one less per tick.
     */
    private final int countdownTotal = 60;
    private final String countdownFormat = "%d秒";
    /**
     * True while a countdown runs; sendCode returns early while it is set, so the button cannot
     * start a new request mid-countdown.
     */
    private boolean isCounting = false;
    private int countdownSeconds = countdownTotal;
    /**
     * Handle of the running interval, kept so cancelCountdown and onDestroy can stop it; null when
     * none is active.
     */
    private Disposable countdownDisposable = null;

    /**
     * Only the "type" extra is set here, so "identifytag" is absent and viewModel.phoneNumber
     * stays null when the screen is opened this way.
     */
    public static void launch(Context context, String type) {
        Intent intent = new Intent(context, PhoneBindAct.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Writes a hint and returns false for an empty field or for a number that isPhoneValid
     * rejects; callers stop on false.
     */
    private boolean checkPhoneInput() {
        String phone = binding.etPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showError("请输入正确的手机号码");
            return false;
        } else {
            if (!isPhoneValid(phone)) {
                showError(ResUtil.getRString(R.string.hint_input_phone_number_only_china));
                return false;
            }
        }
        return true;
    }

    private void clearErrorMessage() {
        viewModel.hint.set("");
    }

    /**
     * Stops the interval before clearing isCounting, so no later tick can overwrite the "重新发送"
     * text.
     */
    private void resetSendButton() {
        cancelCountdown();
        isCounting = false;
        binding.btGetVerification.setText("重新发送");
    }

    @Override
    public void initView() {
        super.initView();
        binding = (ActPhoneBindBinding) bindContentView(R.layout.act_phone_bind);
        setTitleBarId(R.id.bar_title);

        viewModel = new PhoneVerifyViewModel();
        // When extras exist, a missing "type" falls back to "2"; without any extras the view model
        // keeps its own defaults.
        if (getIntent().getExtras() != null) {
            viewModel.mode = getIntent().getExtras().getString("type", "2");
            viewModel.phoneNumber = getIntent().getExtras().getString("identifytag", null);
        }

        initViews();
    }


    private void initViews() {
        // Outside mode "3", a masked number from the user record is shown read-only and loading is
        // set true. That flag later makes isPhoneValid skip the format check and skips the phone
        // watcher below.
        if (!"3".equals(viewModel.mode)) {
            if (Util.isNotEmpty(UserManager.getInstance().phoneNumMask)) {
                viewModel.loading.set(true);

                binding.etPhoneNumber.setText(UserManager.getInstance().phoneNumMask);
                binding.etPhoneNumber.setEnabled(false);
                binding.ivClearPhoneNumber.setVisibility(View.INVISIBLE);
            }
        }
        // Runs before the watchers are attached, so the confirm button starts disabled unless both
        // fields already hold text.
        updateButtonState();

        binding.ivClearPhoneNumber.setOnClickListener(this);
        binding.ivClearVerification.setOnClickListener(this);
        binding.btGetVerification.setOnClickListener(this);
        binding.btConfirm.setOnClickListener(this);

        // The phone watcher is added only when the field is editable; a prefilled, disabled field
        // does not change.
        if (!viewModel.loading.get()) {
            binding.etPhoneNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Toggles the clear icon, re-evaluates the confirm button and drops any stale
                    // error as soon as the user edits.
                    if (TextUtils.isEmpty(binding.etPhoneNumber.getText().toString())) {
                        binding.ivClearPhoneNumber.setVisibility(View.INVISIBLE);
                    } else {
                        binding.ivClearPhoneNumber.setVisibility(View.VISIBLE);
                    }
                    updateButtonState();
                    clearErrorMessage();
                }
            });
        }

        binding.etVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(binding.etVerification.getText().toString())) {
                    binding.ivClearVerification.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivClearVerification.setVisibility(View.VISIBLE);
                }

                updateButtonState();
                clearErrorMessage();
            }
        });
    }

    /**
     * While loading is true the field holds the masked number, so any text passes; otherwise
     * SearchInputChecker decides.
     */
    private boolean isPhoneValid(String p) {
        if (viewModel.loading.get()) {
            return true;
        }

        return SearchInputChecker.isPhoneNumber(p);
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);

        // Logs the stay duration together with the mode, so records from different modes can be
        // told apart.
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Login_PhoneBind, AnalysisUtil.getJsonString("type", viewModel.mode));
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        View viewLeft = LayoutInflater.from(this).inflate(R.layout.bar_item_left_back, null);
        BarItem item1 = new ViewItem(0, viewLeft);
        item1.setTag(TitleBar.Region2.LEFT);
        menu.add(item1);

        // isVerifyRequired chooses between the "验证" title and the account title.
        TextItem item2 = new TextItem(1, viewModel.isVerifyRequired() ? "验证" : "益盟股票账号");
        item2.setTag(TitleBar.Region2.CENTER);
        menu.add(item2);

        // Only mode "4" offers a skip item; it has id 2 and is handled in onMenuItemSelected.
        if ("4".equals(viewModel.mode)) {
            View view = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_simple_text, null, false).getRoot();
            TextView labelTv = view.findViewById(R.id.item_text);
            labelTv.setText("跳过");

            ViewItem item3 = new ViewItem(2, view);
            item3.setTag(TitleBar.Region2.RIGHT);
            menu.add(item3);
        }

        return true;
    }


    @Override
    public void onMenuItemSelected(BarItem item) {
        super.onMenuItemSelected(item);
        // Id 0 is the back view and id 2 the skip text; both close the screen, but only skip
        // records an event.
        if (item.getResourceId() == 0 || item.getResourceId() == 2) {
            if(item.getResourceId() == 2) {
                //如果是跳过
                AnalysisUtil.addEventRecord(EventId.getInstance().PhoneBind_Jump, PageId.getInstance().Login_PhoneBind, null);
            }
            closeAndFinish();
        }
    }

    /**
     * Closes the soft keyboard before finishing, so it is not left open over the previous screen.
     */
    private void closeAndFinish() {
        InputMethodUtil.closeSoftKeyBoard(this);
        finish();
    }

    @Override
    public int getEnterAnim() {
        return R.anim.anim_activity_enter;
    }

    @Override
    public int getExitAnim() {
        return R.anim.anim_activity_exit;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Passes no image code or key; those are supplied only when the image-code dialog
            // calls sendCode again.
            case R.id.bt_get_verification:
                sendCode(null, null);
                break;
            case R.id.bt_confirm:
                // Checks the phone first and then the code, so the first failing field's message
                // is the one shown.
                if (!checkPhoneInput()) return;

                String code = binding.etVerification.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    showError("请输入正确的验证码");
                    return;
                }

                // The account comes from the "identifytag" extra and the number from the field,
                // which holds the masked value when prefilled.
                bindPhone(viewModel.phoneNumber, binding.etPhoneNumber.getText().toString(), code);
                break;
            case R.id.iv_clear_phone_number:
                binding.etPhoneNumber.setText("");
                break;
            case R.id.iv_clear_verification:
                binding.etVerification.setText("");
                break;
        }
    }

    /**
     * Shows a cancellable verifying dialog, then subscribes to verifySmsCode. onComplete or
     * onError dismisses the dialog, and a success also finishes the activity.
     */
    private void bindPhone(String account, String phoneNumber, String smsCode) {
        AnalysisUtil.addEventRecord(EventId.getInstance().PhoneBind_Bind, PageId.getInstance().Login_PhoneBind, AnalysisUtil.getJsonString("num", phoneNumber, "type", viewModel.mode));

        showVerifyingDialog();
        PhoneVerifyViewModel.verifySmsCode(account, phoneNumber, smsCode, viewModel.isStockVerifyRequired()).subscribe(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult result) {
                // Code 0 means success; any other code shows the server message or a default and
                // keeps the screen open for another try.
                if (result.code == 0) {
                    DialogHelper.showToast("验证成功");

                    // Account info is refreshed only when a stock service connection exists.
                    if (EMApplication.getInstance().getStockServiceConnection() != null) {
                        EMApplication.getInstance().getStockServiceConnection().fetchAccountInfo();
                    }
                    //本地缓存(交易)
                    if (SearchInputChecker.isPhoneNumber(phoneNumber)) {
                        // Only a number that passes the format check is cached, so a masked
                        // prefilled value is skipped. The key embeds the user id; for example, uid
                        // 42 gives key_trade_phone_num_ver1_42.
                        String encrypted = Util.encrypt(phoneNumber);
                        Util.getDBHelper().putString(String.format("key_trade_phone_num_ver1_%s", UserManager.getInstance().getUid()), encrypted);
                    }

                    AnalysisUtil.addEventRecord(EventId.getInstance().PhoneBind_BindResult, PageId.getInstance().Login_PhoneBind, AnalysisUtil.getJsonString("num", phoneNumber, "result", "succ", "type", viewModel.mode));

                    closeAndFinish();
                } else {
                    showError(Util.isEmpty(result.message) ? "验证错误，请重新输入" : result.message);

                    AnalysisUtil.addEventRecord(EventId.getInstance().PhoneBind_BindResult, PageId.getInstance().Login_PhoneBind, AnalysisUtil.getJsonString("num", phoneNumber, "result", "failed", "type", viewModel.mode));
                }
            }

            @Override
            public void onError(Throwable e) {
                DialogHelper.dismissLoading();
                showError("验证错误，请重新输入");

                AnalysisUtil.addEventRecord(EventId.getInstance().PhoneBind_BindResult, PageId.getInstance().Login_PhoneBind, AnalysisUtil.getJsonString("num", phoneNumber, "result", "failed", "type", viewModel.mode));
            }

            @Override
            public void onComplete() {
                DialogHelper.dismissLoading();
            }
        });
    }

    /**
     * code and key are null on a button press and set when the image dialog calls back in;
     * isCounting blocks resends during the countdown.
     */
    private void sendCode(String code, final String key) {
        if (isCounting) {
            return;
        }

        if (!checkPhoneInput()) return;

        AnalysisUtil.addEventRecord(EventId.getInstance().PhoneBind_Sendcode, PageId.getInstance().Login_PhoneBind, AnalysisUtil.getJsonString("num", binding.etPhoneNumber.getText().toString()));

        clearErrorMessage();
        DialogHelper.showLoadingWithMessage(this, "正在发送...", null);
        viewModel.sendSmsCode(binding.etPhoneNumber.getText().toString(), code, key, new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult result) {
                DialogHelper.dismissLoading();
                // 0 starts the countdown, 101 means an image challenge is required, and anything
                // else shows an error.
                if (result != null && result.code == 0) {
                    startCountdown();
                } else if (result != null && result.code == 101) {
                    // 需要图片验证码
                    JSONObject jsonObject = JSON.parseObject((String) result.data);
                    // data is a JSON string holding the challenge key and a Base64 image; the key
                    // is stored for the next sendCode call.
                    imageKey = jsonObject.getString("key");
                    String imageString = jsonObject.getString("image");
                    try {
                        // An empty image string opens the dialog with no bitmap; on a decode
                        // failure the stack trace is printed and the dialog is not shown.
                        showImageCodeDialog(TextUtils.isEmpty(imageString) ? null : BitmapUtils.bytes2Bimap(
                                Base64.decode(imageString, Base64.NO_WRAP)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (!TextUtils.isEmpty(result.message))
                        showError(result.message);
                    else {
                        // Shown when the server sends no message of its own.
                        showError("发送失败,请重试");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                DialogHelper.dismissLoading();
                showError("发送失败,请重试");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Builds the dialog only once; later calls just swap the bitmap and show it again.
     */
    private void showImageCodeDialog(Bitmap bitmap) {
        if (imageCodeDialog == null) {
            imageCodeDialog = new ImageCodeDialog(PhoneBindAct.this, new ImageCodeDialog.ImageCodeListener() {
                @Override
                public void onConfirm(String code, ImageCodeDialog dialog) {
                    // An empty entry keeps the dialog open and shows a toast; otherwise the dialog
                    // closes and sendCode retries with the code and the latest imageKey.
                    if (TextUtils.isEmpty(code)) {
                        DialogHelper.showToast(ResUtil.getRString(R.string.hint_input_verification_code));
                    } else {
                        dialog.dismiss();
                        sendCode(code, imageKey);
                    }
                }

                @Override
                public void onCancel() {
                    // Cancel requests a fresh challenge and replaces both the key and the image in
                    // the existing dialog; a failed request changes nothing.
                    viewModel.fetchVerificationImage(new Observer<ApiResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ApiResult result) {
                            if (result != null && result.code == 0) {
                                JSONObject jsonObject = JSON.parseObject((String) result.data);
                                imageKey = jsonObject.getString("key");
                                String imageString = jsonObject.getString("image");

                                if (!TextUtils.isEmpty(imageString))
                                    try {
                                        imageCodeDialog.setImage(BitmapUtils.bytes2Bimap(Base64.decode(imageString, Base64.NO_WRAP)));
                                    } catch (Exception e) {
                                        e.printStackTrace();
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
            });
        }
        imageCodeDialog.setImage(bitmap);
        imageCodeDialog.show();
    }

    /**
     * Cancelling the verifying dialog calls releaseResources rather than only dismissing it.
     */
    private void showVerifyingDialog() {
        DialogHelper.showLoadingWithMessage(this, "正在验证...", new LoadingDialog.CancelCallback() {
            @Override
            public void onCancelProgressDialog() {
                releaseResources();
            }
        });
    }

    /**
     * Resets to 60, shows "60秒" at once, and disposes any earlier interval before subscribing a
     * new one.
     */
    private void startCountdown() {
        isCounting = true;
        countdownSeconds = countdownTotal;
        binding.btGetVerification.setText(String.format(countdownFormat, countdownSeconds));
        cancelCountdown();
        // Ticks are delivered on the main thread, so the button text can be set directly.
        Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Starting from 60, the ticks show 59 down to 0; the 61st tick makes it -1
                        // and resets the button, so the wait lasts about 61 seconds.
                        countdownSeconds--;
                        if (countdownSeconds < 0) {
                            resetSendButton();
                            return;
                        }
                        binding.btGetVerification.setText(String.format(countdownFormat, countdownSeconds));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Can be called repeatedly; it disposes only a live subscription and always clears the field.
     */
    private void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed())
            countdownDisposable.dispose();
        countdownDisposable = null;
    }

    /**
     * Confirm is enabled only when both fields hold text; whether they are valid is checked later,
     * in onClick.
     */
    private void updateButtonState() {
        String phoneNumber = binding.etPhoneNumber.getText().toString();
        String verification = binding.etVerification.getText().toString();
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(verification)) {
            binding.btConfirm.setBackgroundResource(ThemeUtil.getTheme().btnBgDisabled);
            binding.btConfirm.setEnabled(false);
        } else {
            binding.btConfirm.setBackgroundResource(ThemeUtil.getTheme().btnBgEnabled);
            binding.btConfirm.setEnabled(true);
        }
    }

    private void showError(String error) {
        viewModel.hint.set(error);
    }

    /**
     * Supplies the view model as the single lifecycle helper.
     */
    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> lifecycleHelpers = new ArrayList<>();
        lifecycleHelpers.add(viewModel);
        return lifecycleHelpers;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the interval so that no tick updates the binding after the activity is destroyed.
        cancelCountdown();
    }
}
