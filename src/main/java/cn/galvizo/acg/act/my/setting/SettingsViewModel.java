/*
 * Runs the main settings screen. A single click handler dispatches on the clicked view's id to
 * open sub-screens, confirm and clear caches, log out, show the account-closing hotline dialog or
 * open account binding, recording analytics events along the way. Observable fields expose a busy
 * flag, phone, cache size and version text to the layout. Clearing deletes the app file directory
 * and Fresco's image caches on the io scheduler, then dismisses the loading dialog, sets cacheSize
 * and shows a toast on the main thread. The message-setting, cache and logout branches cast
 * view.getContext() to EMActivity, so the hosting context must be one.
 */
package cn.galvizo.acg.act.my.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.dialog.ButtonClickListener;
import app.dialog.DialogHelper;
import app.dialog.LoadingDialog;
import app.dialog.MessageDialog2;

import cn.galvizo.acg.R;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.config.DynamicConfig;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.LoginManager;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.device.FileUtils2;
import cn.galvizo.sky.libs.widget.dialog.OptionDialogBuilder;
import cn.galvizo.sky.libs.widget.dialog.LinkTextHelper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettingsViewModel extends BaseViewModel {
    public ObservableBoolean busy;
    public ObservableBoolean enabled;
    public ObservableField<String> phone;
    public ObservableField<String> cacheSize;
    public ObservableField<String> versionText;

    @Override
    public void initData() {
        busy = new ObservableBoolean(false);
        phone = new ObservableField<>();
        enabled = new ObservableBoolean(true);

        cacheSize = new ObservableField<>();
        // The version text is fixed at init from DataModule.G_APK_VERSION_NAME with a "V" prefix
        // and is not updated later.
        versionText = new ObservableField<>("V" + DataModule.G_APK_VERSION_NAME);
    }

    //点击事件
    public void onItemClick(final View view) {
        // Ids are compared in sequence, and an id that matches no branch does nothing.
        if (view.getId() == R.id.layout_refresh) {//刷新设置
            view.getContext().startActivity(new Intent(view.getContext(), AutoRefreshSettingAct.class));
            AnalysisUtil.addEventRecord(EventId.getInstance().Settings_ClickRefresh, PageId.getInstance().Settings_Home, AnalysisUtil.getJsonString());
        } else if (view.getId() == R.id.layout_messagesetting) {//消息推送设置
            MessageSettingsAct.start((EMActivity) view.getContext());
        } else if (view.getId() == R.id.layout_cache) {//清除缓存
            // Deletion starts only from the confirm callback, which logs the event before
            // clearCache; the cancel callback is empty.
            DialogHelper.showDialog((EMActivity) view.getContext(),
                    ResUtil.getRString(R.string.tip),
                    "确定要删除所有缓存吗?",
                    ResUtil.getRString(R.string.confirm),
                    ResUtil.getRString(R.string.cancel), new ButtonClickListener() {
                        @Override
                        public void onClickCancelBtn() {
                        }

                        @Override
                        public void onClickConfirmBtn() {
                            AnalysisUtil.addEventRecord(EventId.getInstance().Settings_ClearCache, PageId.getInstance().Settings_Home, AnalysisUtil.getJsonString());
                            clearCache((EMActivity) view.getContext());
                        }
                    });

        } else if (view.getId() == R.id.layout_privacy) {//隐私设置
            view.getContext().startActivity(new Intent(view.getContext(), PrivacySettingAct.class));

        } else if (view.getId() == R.id.btn_logout) {//退出账号
            DialogHelper.showDialog(view.getContext(),
                    "退出登录",
                    "您确定要退出当前登录账号吗?",
                    ResUtil.getRString(R.string.confirm),
                    ResUtil.getRString(R.string.cancel), new ButtonClickListener() {
                        @Override
                        public void onClickCancelBtn() {
                        }

                        @Override
                        public void onClickConfirmBtn() {
                            AnalysisUtil.addEventRecord(EventId.getInstance().Settings_ClickLogout, PageId.getInstance().Settings_Home, AnalysisUtil.getJsonString());
                            // new Handler() binds to the calling thread's Looper, and the activity
                            // is finished 300 ms after logout rather than immediately.
                            LoginManager.logout(2);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ((EMActivity) view.getContext()).finish();
                                }
                            }, 300);
                        }
                    });

        } else if (view.getId() == R.id.layout_cancellation) {//注销账号
            AnalysisUtil.addEventRecord(EventId.getInstance().Settings_ClickCloseAccount, PageId.getInstance().Settings_Home, null);

            String closeAccount_phone;
            // The hotline comes from dynamic config when its services section exists, otherwise
            // from the local fallback number below.
            if (DynamicConfig.getInstance().getServices() != null) {
                closeAccount_phone = DynamicConfig.getInstance().getServices().closeAccount_phone;
            } else {
                // 本地配置
                closeAccount_phone = "400-123-4567";
            }
            // Copied into a final local so the dialog callbacks and the deferred lambda can
            // capture it.
            final String phoneNumber = closeAccount_phone;
            // onClickCancelBtn dials the hotline and logs type 1, and onClickConfirmBtn only logs
            // type 2. Tapping the highlighted number, set up below, dials and logs type 3.
            final MessageDialog2 dlg = DialogHelper.showDialog(view.getContext(), "", "请拨打客服热线 " + closeAccount_phone + " 认证个人信息，完成注销流程", "取消", "确定", new ButtonClickListener() {
                @Override
                public void onClickCancelBtn() {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                    view.getContext().startActivity(intent);
                    AnalysisUtil.addEventRecord(EventId.getInstance().Settings_ClickCloseAccountDialog
                            , PageId.getInstance().Settings_Home
                            , AnalysisUtil.getJsonString("type", 1));
                }

                @Override
                public void onClickConfirmBtn() {
                    AnalysisUtil.addEventRecord(EventId.getInstance().Settings_ClickCloseAccountDialog
                            , PageId.getInstance().Settings_Home
                            , AnalysisUtil.getJsonString("type", 2));
                }
            });

            // 高亮 号码
            dlg.getMessageView().postDelayed(() -> {
                // Runs 10 ms later through the message view's own queue. It left-aligns the
                // message and turns the phone number into a link in the theme highlight color,
                // with no underline and a click that opens the dialer.
                dlg.getMessageView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                OptionDialogBuilder builder = new OptionDialogBuilder(phoneNumber)
                        .setTextColor(ThemeUtil.getTheme().highlightColor)
                        .setUnderline(false)
                        .setOnClickListener(v -> {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                            view.getContext().startActivity(intent);
                            AnalysisUtil.addEventRecord(EventId.getInstance().Settings_ClickCloseAccountDialog
                                    , PageId.getInstance().Settings_Home
                                    , AnalysisUtil.getJsonString("type", 3));
                        });

                LinkTextHelper
                        .on(dlg.getMessageView())
                        .add(builder)
                        .apply();
            }, 10);

        } else if (view.getId() == R.id.layout_accountbind) {//绑定账号
            AccountBindAct.start(view.getContext());
            AnalysisUtil.addEventRecord(EventId.getInstance().Settings_ClickBind, PageId.getInstance().Settings_Home, null);
        }
    }

    /**
     * The loading dialog's cancel callback is empty, and the deletion below runs to its end
     * independently of it.
     */
    private void clearCache(EMActivity activity) {
        DialogHelper.showLoadingWithMessage(activity, "正在删除缓存...", new LoadingDialog.CancelCallback() {
            @Override
            public void onCancelProgressDialog() {

            }
        });
        // File deletion and cache clearing run on the io scheduler. Only the UI updates in onNext
        // run on the main thread.
        Observable.create((ObservableEmitter<String> emitter) -> {
            FileUtils2.deleteFileOfDir(EMFileUtils.getEMAPPFilePath());
            //清除缓存
            Fresco.getImagePipelineFactory();
            ImagePipelineFactory.getInstance().getImagePipeline().clearCaches();
            // The emitted "0" is not read by the observer; onNext only signals that the work
            // finished.
            emitter.onNext("0");
            emitter.onComplete();

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        DialogHelper.dismissLoading();
                        // The size text is set to "0 M" directly rather than being recomputed from
                        // disk.
                        cacheSize.set("0 M");
                        DialogHelper.showToast("删除成功");
                    }
                });
    }

}
