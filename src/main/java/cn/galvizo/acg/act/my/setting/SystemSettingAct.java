/*
 * Shows the system settings page: refresh interval, push status, cache size and a manual update
 * check. refreshInfo runs on each resume and fills SettingsViewModel from the login state, the
 * current network's refresh interval and PushOptionsHelper. It also adds up the size of the app
 * file folder and the Fresco main disk cache. The update row is driven by an RxView click stream
 * that keeps only the first tap per second.
 */
package cn.galvizo.acg.act.my.setting;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.galvizo.acg.act.message.PushOptionsHelper;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.update.AppUpdateChecker;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivitySyssettingBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.device.FileUtils2;

import com.facebook.cache.disk.FileCache;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SystemSettingAct extends BindingActivityImpl {

    private ActivitySyssettingBinding binding;
    private SettingsViewModel viewModel = null;

    /**
     * Picks the mobile interval when the network type is 0 and the Wi-Fi interval otherwise; zero
     * or a negative value reads as no refresh, and 5 gives "5秒".
     */
    private String getRefreshIntervalText(){
        int interval = DataModule.G_CURRENT_NETWORK_TYPE == 0 ? DataModule.G_MOBLIEREFRESHTIMEINTERVAL : DataModule.G_WIFIREFRESHTIMEINTERVAL;
        if(interval <= 0){
            return "不刷新";
        }
        else{
            return "" + interval + "秒";
        }
    }

    private void refreshInfo() {
        UserManager mgr = UserManager.getInstance();
        boolean hasLogin = mgr.isTokenValid();
        // busy holds whether the login token is valid, and phone holds the interval line, for
        // example "当前选择5秒".
        viewModel.busy.set(hasLogin);
        viewModel.phone.set("当前选择" + getRefreshIntervalText());
        viewModel.enabled.set(PushOptionsHelper.hasEnabledOption());

        long cache = 0;
        // The app file folder counts only when its path is non-empty; otherwise the total holds
        // the image cache alone.
        String path = EMFileUtils.getEMAPPFilePath();
        if (!TextUtils.isEmpty(path)) {
            cache += FileUtils2.caclFileSize(new File(path));
        }

        // The Fresco main disk cache is trimmed to its minimum before its size is read, so the
        // figure shown is the size after trimming.
        Fresco.getImagePipelineFactory().getMainFileCache().trimToMinimum();
        Fresco.getImagePipelineFactory();
        FileCache cacheMain = ImagePipelineFactory.getInstance().getMainFileCache();
        if (null != cacheMain) {
            cache += cacheMain.getSize();
        }
        // Converts bytes to decimal megabytes before formatting: 2,500,000 bytes gives 2.5, which
        // is then formatted and followed by " M".
        viewModel.cacheSize.set("" + DataUtils.mDecimalFormat2_max.format(1.0f * cache / 1000f / 1000f) + " M");
    }

    @Override
    public void initView() {
        super.initView();

        binding = bindContentView(R.layout.activity_syssetting);

        setTitleBarId(R.id.pub_title_bar);
        // throttleFirst keeps only the first tap in each one-second window, so fast repeated taps
        // start one update check.
        RxView.clicks(binding.rlCheckUpdate).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                AppUpdateChecker.checkUpdateManual(SystemSettingAct.this);
                AnalysisUtil.addEventRecord(EventId.getInstance().Settings_ClickUpdate, PageId.getInstance().Settings_Home, AnalysisUtil.getJsonString());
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
    public boolean onConfigTitleBar(Bar titleBar, BarMenu menu) {
        View customLeftView = LayoutInflater.from(this).inflate(2131494173, null);
        BarItem resource = new ViewItem(0, customLeftView);
        resource.setTag(TitleBar.Region2.LEFT);
        menu.add(resource);

        BarItem title = new TextItem(1, "系统设置");
        title.setTag(TitleBar.Region2.CENTER);
        menu.add(title);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        if (item.getResourceId() == 0) {
            finish();
        }
    }

    @Override
    protected void onPageStay(long time) {
        super.onPageStay(time);
        AnalysisUtil.addPageRecord(time, PageId.getInstance().Settings_Home, null);
    }


    @Override
    protected void onInitViews() {
        // Created only when missing, so a second onInitViews reuses the same instance.
        if (viewModel == null) {
            viewModel = new SettingsViewModel();
        }
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume shows the DataModule, login and push values as they are when
        // the user comes back from another screen.
        refreshInfo();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> vml = new ArrayList<>();
        vml.add(viewModel);
        return vml;
    }

}
