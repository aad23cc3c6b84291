/*
 * Lets the user switch push message categories on or off and saves the choices when leaving. The
 * activity builds the RecyclerView and a separate empty view, and reloads the options through
 * MessageSettingViewModel on every resume. Switch taps only change each PushOptions object in
 * memory; goBack calls savePushOptions while a loading dialog is shown. onPause also turns the
 * push library on or off, depending on whether any category is still enabled.
 */
package cn.galvizo.acg.act.my.setting;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.message.PushOptionsHelper;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.push.PushOptions;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActMessageSettingBinding;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.libempushxinge.PushHelper;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.TextItem;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息推送设置
 */
public class MessageSettingsAct extends BindingActivityImpl {
    private ActMessageSettingBinding binding;
    private EmptyViewSimpleBinding emptyViewBinding;
    private MessageSettingViewModel viewModel;

    private String getPageName(){
        return PageId.getInstance().Settings_Message;
    }

    private void initRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The empty view shares the view model's loading flag and carries the retry text; the
        // adapter shows it while it has no rows.
        emptyViewBinding.setLoading(viewModel.loading);
        emptyViewBinding.setEmptyText("加载失败，点击重试");
        viewModel.adapter.setEmptyView(emptyViewBinding.getRoot());
        viewModel.adapter.bindToRecyclerView(binding.recyclerView);
    }

    private void onEmptyViewClick(View view){
        // Retries only when no load is running, so repeated taps on the empty view do not start
        // parallel requests.
        if(!emptyViewBinding.getLoading().get()){
            loadOptions();
        }
    }

    private void saveSwitchState(PushOptions option, boolean open){
        // Only updates the option in memory and logs the event with its id, name and new state; no
        // save call is made here, that happens in goBack.
        option.enable = open;
        AnalysisUtil.addEventRecord(EventId.getInstance().Settings_Message_ClickSwitch, getPageName(), AnalysisUtil.getJsonString("id", option.catalogId,
                "name", option.name,
                "open", open));
    }

    public static void start(EMActivity act) {
        act.startActivityOf(MessageSettingsAct.class);
    }

    private void bindListeners() {
        Util.singleClick(emptyViewBinding.getRoot(), v -> onEmptyViewClick(v));
        viewModel.adapter.setOnSwitchListener((option, open) -> saveSwitchState(option, open));
    }

    @Override
    public void initView() {
        super.initView();
        binding = bindContentView(R.layout.act_message_setting);
        // Inflated without a parent because the adapter takes it as its empty view in
        // initRecycler.
        emptyViewBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(this));
        viewModel = new MessageSettingViewModel();


        setTitleBarId(R.id.pub_title_bar);

        // initRecycler and bindListeners both use emptyViewBinding and viewModel, so they run only
        // after both exist.
        initRecycler();
        bindListeners();
    }


    public void loadOptions(){
        viewModel.loadPushOptions(new NoopObserver<>());
    }

    @Override
    public void goBack(){
        // Replaces the plain back action: the options are saved first and a loading dialog shows
        // while the call runs. The activity finishes on completion and also on error, so a failed
        // save never keeps the user on this screen.
        viewModel.savePushOptions(new SimpleObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                DialogHelper.showLoadingWithMessage(MessageSettingsAct.this, "正在设置", null);
            }

            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onComplete() {
                DialogHelper.dismissLoading();
                finish();
            }

            @Override
            public void onError(Throwable e) {
                DialogHelper.dismissLoading();
                finish();
            }
        });
    }

    @Override
    public boolean onConfigTitleBar(Bar titleBar, BarMenu menu) {
        View customLeftView = LayoutInflater.from(this).inflate(2131494173, null);
        BarItem resource = new ViewItem(0, customLeftView);
        resource.setTag(TitleBar.Region2.LEFT);
        menu.add(resource);

        BarItem title = new TextItem(1, "消息通知");
        title.setTag(TitleBar.Region2.CENTER);
        menu.add(title);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        // The back item goes through goBack, so leaving by the title bar also saves the options.
        if (item.getResourceId() == 0) {
            goBack();
        }
    }

    @Override
    protected void onPageStay(long time){
        super.onPageStay(time);
        AnalysisUtil.addPageRecord(time, getPageName(), null);
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // 如果所有消息项分组都关闭，则设置LibPush也为关闭
        PushHelper.setPushEnable(PushOptionsHelper.hasEnabledOption());
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the options on every resume, including the first display, so the initial list
        // comes from here.
        loadOptions();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> vml = new ArrayList<>();
        vml.add(viewModel);
        return vml;
    }

}
