/*
 * Shows the market auto-refresh interval choices for Wi-Fi and mobile networks. onInitViews loads
 * both stored intervals into the DataModule globals. It then converts each one to its position in
 * the view model's refreshIntervals array and attaches the view model to the layout. It reads the
 * binding that initView creates, so initView must run first.
 */
package cn.galvizo.acg.act.my.setting;

import android.view.LayoutInflater;
import android.view.View;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityAutorefreshSettingBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.TextItem;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 行情自动刷新频率
 *
 */
public class AutoRefreshSettingAct extends BindingActivityImpl {

    private ActivityAutorefreshSettingBinding binding;
    private AutoRefreshViewModel viewModel;

    @Override
    protected void onInitViews() {
        // Created only when missing, so a repeated onInitViews keeps the same view model instance.
        if (viewModel == null) {
            viewModel = new AutoRefreshViewModel();
        }
        // Each stored value falls back to the current global when the key is absent, and the
        // result overwrites that global, so other code reading DataModule sees the stored choice.
        DataModule.G_WIFIREFRESHTIMEINTERVAL = Util.getDBHelper().getInt("key_wifirefreshtimeinterval", DataModule.G_WIFIREFRESHTIMEINTERVAL);
        DataModule.G_MOBLIEREFRESHTIMEINTERVAL = Util.getDBHelper().getInt("key_moblierefreshtimeinterval", DataModule.G_MOBLIEREFRESHTIMEINTERVAL);
        // Matches by value, not by position: if the stored Wi-Fi interval equals
        // refreshIntervals[2], wifiInterval becomes 2. A value missing from the array leaves the
        // index as it was, and a value found twice would take the later index.
        for(int i=0; i<viewModel.refreshIntervals.length; i++){
            if(DataModule.G_WIFIREFRESHTIMEINTERVAL == viewModel.refreshIntervals[i]){
                viewModel.wifiInterval.set(i);
            }
            if(DataModule.G_MOBLIEREFRESHTIMEINTERVAL == viewModel.refreshIntervals[i]){
                viewModel.mobileInterval.set(i);
            }
        }
        binding.setAutoRefreshSetting(viewModel);
    }

    @Override
    public void initView() {
        super.initView();
        binding = bindContentView(R.layout.activity_autorefresh_setting);

        setTitleBarId(R.id.pub_title_bar);
    }

    @Override
    protected void onInitData() {
    }

    @Override
    public boolean onConfigTitleBar(Bar titleBar, BarMenu menu) {
        View customLeftView = LayoutInflater.from(this).inflate(2131494173, null);
        BarItem resource = new ViewItem(0, customLeftView);
        resource.setTag(TitleBar.Region2.LEFT);
        menu.add(resource);

        BarItem title = new TextItem(1, "行情刷新频率");
        title.setTag(TitleBar.Region2.CENTER);
        menu.add(title);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        // Id 0 is the custom left view added in onConfigTitleBar; here it simply finishes the
        // activity.
        if (item.getResourceId() == 0) {
            finish();
        }
    }

    @Override
    protected void onPageStay(long time) {
        super.onPageStay(time);
        AnalysisUtil.addPageRecord(time, PageId.getInstance().Settings_Refresh, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> vml = new ArrayList<>();
        vml.add(viewModel);
        return vml;
    }
}
