/*
 * Edits the parameters of one indicator. start passes a title and an indicator name in a Bundle,
 * and receiveData reads them and resolves the name to an IndicatorConfig. onInitViews hands that
 * IndicatorConfig to an IndSettingPresenter bound to the layout. Both back paths go through
 * checkParamAndFinish, which closes the screen only when presenter.save() returns true.
 */
package cn.galvizo.acg.act.quote.ind;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;

import app.dialog.DialogHelper;

import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityIndSettingDetailBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 指标个性化参数配置
 */
public class IndSettingDetailAct extends BindingActivityImpl {

    private ActivityIndSettingDetailBinding binding;
    private IndSettingPresenter presenter;
    private String title;
    private IndicatorConfig indType;

    @Override
    protected void onInitViews() {
        // The presenter is created once and reused. Before this runs, binding must be set by
        // initView and indType by receiveData.
        if (presenter == null) {
            presenter = new IndSettingPresenter();
        }
        presenter.setIndicator(indType);
        binding.setIndSetting(presenter);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void initView() {

        super.initView();
        binding = bindContentView(R.layout.activity_ind_setting_detail);
        setTitleBarId(R.id.titlebar_ind_setting_detail);
    }

    @Override
    public void receiveData(Intent intent) {
        super.receiveData(intent);
        title = intent.getStringExtra("title");
        // indType is later read in onPageStay without a null check, so the name must resolve to a
        // known indicator.
        indType = IndicatorConfig.findByName(intent.getStringExtra("name"));
    }

    @Override
    public void goBack() {
        checkParamAndFinish();
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        View backView = LayoutInflater.from(this)
                .inflate(R.layout.button_back_normal, null);
        BarItem backItem = new ViewItem(Menu.NONE, backView);
        backItem.setTag(TitleBar.Region2.LEFT);
        menu.add(backItem);

        //设置Title
        BarItem item = new TextItem(1, title);
        item.setTag(TitleBar.Region2.CENTER);
        menu.add(item);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        super.onMenuItemSelected(item);
        if (item.getResourceId() == Menu.NONE) {
            checkParamAndFinish();
            return;
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Goods_IndSetting_Detail,
                AnalysisUtil.getJsonString("name", indType.indName)
        );
    }

    public static void start(EMActivity activity, String title, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("name", name);
        activity.startActivityWithBundle(bundle, IndSettingDetailAct.class);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> helpers = new ArrayList<>();
        // The presenter is added as a lifecycle helper only once it exists; before onInitViews the
        // returned list is empty.
        if (presenter != null) {
            helpers.add(presenter);
        }
        return helpers;
    }

    private void checkParamAndFinish() {
        // If save fails, the screen stays open and a toast says the parameters cannot be empty.
        // While presenter is still null, the back action does nothing.
        if (presenter != null) {
            if (presenter.save()) {
                finish();
            } else {
                DialogHelper.showToast("参数不能为空");
            }
        }
    }
}
