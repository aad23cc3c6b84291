/*
 * Shows the account's phone binding and lets the user bind a phone, unbind it through a
 * confirmation dialog, or open the password reset screen. initView creates the binding and
 * AccountBindViewModel and wires the three click handlers. It also subscribes to RefreshEvent2 so
 * the account status reloads whenever that event arrives. onResume reloads the status and asks
 * again whether unbinding is allowed. The unbind flow keeps one UnbindPhoneDialog in a field:
 * onUnbindClick creates it, and the result callbacks in unbindPhone update or dismiss that same
 * instance.
 */
package cn.galvizo.acg.act.my.setting;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import app.dialog.DialogHelper;
import app.dialog.UnbindPhoneDialog;

import cn.galvizo.acg.act.my.login.PhoneBindAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.rxbus.RefreshEvent2;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActAccountBindBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.http.ApiResult;

import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号绑定界面
 */
public class AccountBindAct extends BindingActivityImpl {

    private ActAccountBindBinding binding;
    private AccountBindViewModel viewModel;
    private UnbindPhoneDialog dialog;

    private String getPageName() {
        return PageId.getInstance().Settings_Bind;
    }

    /**
     * Does nothing when phoneBound is already true, so a bound account cannot start a second
     * binding; otherwise it opens PhoneBindAct and logs the click event for this page.
     */
    private void onBindPhoneClick(View view) {
        if (!viewModel.phoneBound.get()) {
            PhoneBindAct.launch(this, "4");
            AnalysisUtil.addEventRecord(EventId.getInstance().Settings_Bind_ClickBindPhone, getPageName(), null);
        }
    }

    private void onUnbindClick(View view) {
        // Dismisses any dialog left from an earlier tap before the field is replaced, so only one
        // unbind dialog is on screen and the result callbacks reach the newest one.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UnbindPhoneDialog(this, viewModel.phoneAccount.get(), new UnbindPhoneDialog.UnbindListener() {
            @Override
            public boolean onConfirm(String phone, UnbindPhoneDialog dialog) {
                // Reads the number typed into the dialog rather than the phone argument; if it is
                // null, a toast asks the user to complete it, false is returned and no unbind
                // request starts.
                String phoneInput = dialog.getPhone();
                if (phoneInput == null) {
                    DialogHelper.showToast("请补全手机号码");
                    return false;
                }
                unbindPhone(phoneInput);
                return true;
            }

            @Override
            public void onCancel() {
            }
        }).setCanceledOnTouchOutside(true).setCancelable(true);

        dialog.show();
    }


    /**
     * Sends the typed number through the view model and turns the ApiResult code into dialog
     * feedback. Code 0 dismisses the dialog and shows a success toast, and code 1 shows a
     * wrong-number tip. Codes 2, 3 or any other value show a generic failure tip. Every case
     * except 0 leaves the dialog open so the user can try again.
     */
    private void unbindPhone(String phone) {
        viewModel.unbindPhone(phone, new Observer<ApiResult>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull ApiResult result) {

                if (dialog != null) {
                    switch (result.code) {
                        case 0:
                            // 成功
                            dialog.dismiss();
                            DialogHelper.showToast("手机号已解绑");
                            break;
                        case 1:
                            dialog.resetTip(true, "手机号输入错误");
                            break;
                        case 2:
                        case 3:
                        default:
                            dialog.resetTip(true, "解绑失败");
                            break;
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                dialog.resetTip(true, "解绑失败");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void onResetPasswordClick(View view) {
        ResetEMAccountPwdAct.start(this);
    }

    public static void start(Context context) {
        Intent i = new Intent(context, AccountBindAct.class);
        context.startActivity(i);
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

    private void initExtras() {
    }

    /**
     * The view bound as tvPassword opens the unbind dialog and the one bound as tvPhone opens
     * password reset; each listener goes through Util.singleClick.
     */
    private void bindClickListeners() {
        Util.singleClick(binding.rlBindPhone, v -> onBindPhoneClick(v));
        Util.singleClick(binding.tvPassword, v -> onUnbindClick(v));
        Util.singleClick(binding.tvPhone, v -> onResetPasswordClick(v));
    }

    @Override
    public void initView() {
        super.initView();
        setBgColor(0xFFFFFFFE);
        // The binding must exist before the view model is attached and before bindClickListeners
        // reads its views.
        binding = bindContentView(R.layout.act_account_bind);
        viewModel = new AccountBindViewModel();
        binding.setViewModel(viewModel);

        setTitleBarId(R.id.pub_title_bar);

        initExtras();
        bindClickListeners();
        viewModel.queryUnbindPhoneAllowed();    // 查询帐号是否允许解绑手机号

        // 收到刷新事件时刷新账号状态
        RxBus.getInstance().toObservable(RefreshEvent2.class).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ActionObserver<RefreshEvent2>() {
                    @Override
                    public void handleValue(RefreshEvent2 value) {
                        // The subscription is composed with bindUntilEvent(ActivityEvent.DESTROY),
                        // so these refreshes stop once the activity is destroyed.
                        viewModel.refreshAccountStatus();
                    }
                });

    }

    @Override
    public boolean onConfigTitleBar(Bar titleBar, BarMenu menu) {
        // Item id 0 is the custom view on the left and id 1 the centred title; onMenuItemSelected
        // treats a tap on id 0 as back.
        View customLeftView = LayoutInflater.from(this).inflate(2131494173, null);
        BarItem resource = new ViewItem(0, customLeftView);
        resource.setTag(TitleBar.Region2.LEFT);
        menu.add(resource);

        BarItem title = new TextItem(1, "我的账号");
        title.setTag(TitleBar.Region2.CENTER);
        menu.add(title);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        if (item.getResourceId() == 0) {
            goBack();
        }
    }

    @Override
    protected void onPageStay(long time) {
        super.onPageStay(time);
        AnalysisUtil.addPageRecord(time, getPageName(), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.refreshAccountStatus();        // 刷新账号绑定信息
        viewModel.queryUnbindPhoneAllowed();    // 查询帐号是否允许解绑手机号
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> vml = new ArrayList<>();
        vml.add(viewModel);
        return vml;
    }


}
