/*
 * Runs a developer settings screen bound to a DebugViewModel. From it the user can pick a server
 * environment, edit host addresses and a detail-page target, toggle stored switches, add or remove
 * push tags and set refresh intervals, and the screen shows a block of build, account, push and
 * device details. initView creates the binding and wires the view-level listeners. onInitViews,
 * which needs that binding, then creates and binds the view model and attaches the remaining
 * listeners, and onInitData fills the details text. Host and target edits reach DebugConfig and
 * RequestUrl only through applyConfig, which runs from the save handler or the reset button.
 */
package cn.galvizo.acg.act.debug;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;

import app.dialog.DialogHelper;

import cn.campusapp.router.Router;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.AppUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.codetest.FundPkLauncher;
import cn.galvizo.emim.IM;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityDebugBinding;
import cn.galvizo.ind.Indicator;
import cn.galvizo.libempushxinge.PushHelper;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.device.DeviceInfo2;
import cn.galvizo.sky.libs.device.HashUtils;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DebugAct extends BindingActivityImpl implements View.OnClickListener {

    /**
     * 页面绑定事件
     */
    private void bindListeners() {
        // Each radio button maps to an environment code: rb_hs to 3, rb_bjhs to 2, rb_rel to 1 and
        // rb_dev to 0. checkRadioButton holds the reverse mapping, so both must change together. A
        // selection only updates the view model, and nothing is stored until applyConfig runs.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_hs:
                        viewModel.applyEnvType(3);
                        break;
                    case R.id.rb_bjhs:
                        viewModel.applyEnvType(2);
                        break;
                    case R.id.rb_rel:
                        viewModel.applyEnvType(1);
                        break;
                    case R.id.rb_dev:
                        viewModel.applyEnvType(0);
                        break;
                    default:
                        break;
                }
            }
        });
        binding.disconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重置
                DebugConfig.reset();
                viewModel.envType = DebugConfig.getHostType();
                viewModel.applyEnvType(viewModel.envType);
                checkRadioButton(viewModel.envType);
                viewModel.haoguName.set("");
                viewModel.haoguId.set("");
                viewModel.haoguType.set("");
                viewModel.searchText.set("");
                applyConfig();
                DialogHelper.showToast("重置为默认配置。即时生效");
            }
        });
        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FundPkLauncher.printNumber();
            }
        });
        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                throw new NullPointerException();
            }
        });
        binding.testButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three trimmed values must be non-empty before the detail route is built from
                // them as query parameters.
                String id = viewModel.haoguId.get().trim();
                String name = viewModel.haoguName.get().trim();
                String type = viewModel.haoguType.get().trim();
                if (TextUtils.isEmpty(id)
                        || TextUtils.isEmpty(name)
                        || TextUtils.isEmpty(type)) {
                    DialogHelper.showToast("参数填写不全");
                    return;
                }
                Router.open(DebugAct.this, "skstock://haogudetail?id=" + id + "&name=" + name + "&type=" + type);

            }
        });
        binding.loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // User debug mode turns on only when the trimmed input, hashed, suffixed and
                // hashed again, equals the fixed digest. Any other input only shows a toast.
                String password = binding.passwordEdit.getText().toString().trim();
                String digest = HashUtils.hash(HashUtils.hash(password) + "ROC");
                if ("4467a99d0029ff39d427badd8f64df6d".equals(digest)) {
                    DebugConfig.applyUserDebug(true);
                    viewModel.userDebug.set(true);
                } else {
                    DialogHelper.showToast("hello :)");
                }
            }
        });
        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap opens the entered route once.
        RxView.clicks(binding.exitButton)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        String text = viewModel.searchText.get();
                        AppRouter.openRoute(DebugAct.this, text, PageId.getInstance().Settings_Debug);
                    }
                });

        binding.startButton.setOnClickListener(this::addPushTag);
        binding.resetButton.setOnClickListener(this::removePushTag);
    }

    /**
     * 根据配置设置ui
     */
    private void bindViews() {
        binding.saveButton.setOnClickListener(this);
        binding.connectButton.setOnClickListener(this);

        // Each switch starts from its stored boolean and writes its new state back on every click,
        // so the stored value follows the visible one.
        boolean pushTest = Util.getDBHelper().getBoolean("webview_debug", false);
        binding.switchTwo.setOpened(pushTest);
        binding.switchTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.getDBHelper().putBoolean("webview_debug", binding.switchTwo.isOpened());
            }
        });

        // Returning true consumes the long press, so the click handler on the same view does not
        // also fire.
        binding.infoText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                //复制到剪切板
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("text", binding.infoText.getText().toString()));
                DialogHelper.showToast("已复制到剪切版");
                return true;
            }
        });
        //接口请求
        binding.infoText.setOnClickListener(this);

        boolean trade_test = Util.getDBHelper().getBoolean("trade_test", false);
        binding.switchOne.setOpened(trade_test);
        binding.switchOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.getDBHelper().putBoolean("trade_test", binding.switchOne.isOpened());
            }
        });

        // The text shows both bs hosts as RequestUrl holds them when the views are built. Nothing
        // shown here refreshes it after applyConfig.
        StringBuilder builder = new StringBuilder();
        builder.append("当前").append("bs:")
                .append("\nbs: ").append(RequestUrl.bsHost)
                .append("\nbs1: ").append(RequestUrl.bsHost1);
        binding.statusText.setText(builder.toString());

    }

    /**
     * Both push tag handlers read the same value field, and an empty value makes them do nothing.
     */
    private void addPushTag(View view) {
        String value = binding.valueEdit.getText().toString();
        if (Util.isNotEmpty(value)) {
            PushHelper.addTag(value);
        }
    }

    private void removePushTag(View view) {
        String value = binding.valueEdit.getText().toString();
        if (Util.isNotEmpty(value)) {
            PushHelper.deleteTag(value);
        }

    }


    /**
     * 跳转页面
     */
    public static void start(EMActivity activity) {
        Intent intent = new Intent(activity, DebugAct.class);
        activity.startIntentSafely(intent);
    }

    /**
     * 应用设置
     */
    private void applyConfig() {
        // Copies every host field, the environment code and the trimmed detail target from the
        // view model into DebugConfig. All these setters run before RequestUrl.resetHOST and
        // before the push account prefix is updated from the request tag.
        DebugConfig.setHostBs(viewModel.hostBs.get());
        DebugConfig.setHostBsSecondary(viewModel.hostBsSecondary.get());
        DebugConfig.setHostSecureBs(viewModel.hostSecureBs.get());
        DebugConfig.setHostWebApi(viewModel.hostWebApi.get());
        DebugConfig.setHostWebStatic(viewModel.hostWebStatic.get());
        DebugConfig.setHostWebAnalysis(viewModel.hostWebAnalysis.get());
        DebugConfig.setHostIm(viewModel.hostIm.get());
        DebugConfig.setHostType(viewModel.envType);
        DebugConfig.setHaoguInfo(viewModel.haoguId.get().trim(), viewModel.haoguName.get().trim(), viewModel.haoguType.get().trim());

        RequestUrl.resetHOST();
        PushHelper.setAccountPrefix(RequestUrl.getRequestUrlTag());
    }

    //qq unionId
    public static String qqUnionId;

    /**
     * This is the reverse of the radio listener, and an unknown code leaves the selection as it
     * is. RadioGroup.check fires the change listener when the selection changes, so once
     * bindListeners has run this also calls applyEnvType with the same code.
     */
    private void checkRadioButton(int envType) {
        switch (envType) {
            case 3:
                binding.radioGroup.check(R.id.rb_hs);
                break;
            case 2:
                binding.radioGroup.check(R.id.rb_bjhs);
                break;
            case 1:
                binding.radioGroup.check(R.id.rb_rel);
                break;
            case 0:
                binding.radioGroup.check(R.id.rb_dev);
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onConfigTitleBar(Bar topbar, BarMenu menus) {
        // The back item gets resource id 0 and the title gets id 1, and onMenuItemSelected
        // finishes the activity only for id 0.
        View view = LayoutInflater.from(this).inflate(R.layout.bar_back, null);
        BarItem leftItem = new ViewItem(0, view);
        leftItem.setTag(TitleBar.Region2.LEFT);
        menus.add(leftItem);

        BarItem item = new TextItem(1, "调试");
        item.setTag(TitleBar.Region2.CENTER);
        menus.add(item);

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
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Settings_Debug, null);
    }

    private DebugViewModel viewModel;
    private ActivityDebugBinding binding;

    @Override
    public void initView() {
        super.initView();

        binding = bindContentView(R.layout.activity_debug);
        setTitleBarId(R.id.title_bar);
        bindViews();
    }

    @Override
    protected void onInitViews() {
        // The view model is created only once and seeded with a route prefix for the search field.
        // binding must already exist here, because it is created in initView.
        if (viewModel == null) {
            viewModel = new DebugViewModel();
            viewModel.searchText.set("skstock://");
        }
        binding.setDebugInfo(viewModel);

        bindListeners();
        // This runs after bindListeners, so selecting the stored environment also triggers the
        // radio listener.
        checkRadioButton(DebugConfig.getHostType());
    }


    @Override
    public void onClick(View v) {

        // The handler dispatches on view id and handles only btn_save and startButton. A click
        // from any other view routed here does nothing.
        if (v.getId() == R.id.btn_save) {
            applyConfig();
            DialogHelper.showToast("配置已保存并生效，建议重启应用");
        } else if (v.getId() == R.id.startButton) {//设置刷新频率
            // Both intervals must be filled in, and Integer.valueOf throws NumberFormatException
            // on non-numeric text. Each value is set in DataModule for the running app and is also
            // stored.
            String WifiInteval = binding.tagEdit.getText().toString();
            String MobilInteval = binding.noteEdit.getText().toString();
            if (TextUtils.isEmpty(WifiInteval)) {
                DialogHelper.showToast("请输入WIFI的刷新频率");
                return;
            }
            if (TextUtils.isEmpty(MobilInteval)) {
                DialogHelper.showToast("请输入4G的刷新频率");
                return;
            }
            DataModule.G_WIFIREFRESHTIMEINTERVAL = Integer.valueOf(WifiInteval);
            Util.getDBHelper().putInt("key_wifirefreshtimeinterval", DataModule.G_WIFIREFRESHTIMEINTERVAL);
            DataModule.G_MOBLIEREFRESHTIMEINTERVAL = Integer.valueOf(MobilInteval);
            Util.getDBHelper().putInt("key_moblierefreshtimeinterval", DataModule.G_MOBLIEREFRESHTIMEINTERVAL);
            DialogHelper.showToast("刷新频率保存成功");
        }

    }


    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Returns a list holding only the view model, which is null until onInitViews creates it.
        List<BaseViewModel> helpers = new ArrayList<>();
        helpers.add(viewModel);
        return helpers;
    }

    @Override
    protected void onInitData() {
        // Collects account, build, channel, library, push, trading and device details into one
        // text for envTitle, so viewModel must already exist. StringBuilder.append writes a null
        // reference as the text null, and the pc entry is blank when no PC account model is set.
        StringBuilder builder = new StringBuilder();
        builder
                .append("UId: ").append(UserManager.getInstance().getUid())
                .append("\nToken: ").append(UserManager.getInstance().getToken())
                .append("\nVersion: ").append(DataModule.G_APK_VERSION_NAME)
                .append("\nBuildCode: ").append(DataModule.G_APK_VERSION_CODE)
                .append("\nGradleBuildRelease: ").append("2021/07/21 14:31:26")
                .append("\nChannelId: ").append(DataModule.G_APK_CHANEL)
                .append("\nPackChannelTime: ").append(DateUtils.formatInfoDate(DataModule.G_APKBUILDTIME, DateUtils.mFormatDayFull_1))
                .append("\n码表版本: ").append(DataModule.G_DATABASE_VERNUMBER)
                .append("\n指标so版本: ").append(Indicator.getVersion())
                .append("\nIM so版本: ").append(IM.instance.getVersion())
                .append("\nGUID: ").append(AppUtil.getHardwareFingerprint())
                .append("\nPushSetting: ").append(PushHelper.getPushStatus())
                .append("\nPushToken: ").append(PushHelper.getToken())
                .append("\nPushToken-Device: ").append(PushHelper.getOtherPushDesc())
                .append("\nPushAccount: ").append(PushHelper.getBoundAccount())
                .append("\n模拟的交易: ").append(SimulateInfo.getInstance().getDefaultAccount().accId)
                .append("\nQQUnionId: ").append(qqUnionId)
                .append("\npc: ").append(UserManager.getInstance().getPcAccountModel() != null ? UserManager.getInstance().getPcAccountModel().toJson() : "")
                .append("\nmsaOaId: ").append(DeviceInfo2.getInstance().mMsaOaId)
                .append("\nUMengTest: ").append(DeviceInfo2.getTestDeviceJson(Util.getApplicationContext()));

        viewModel.envTitle.set(builder.toString());
    }

}
