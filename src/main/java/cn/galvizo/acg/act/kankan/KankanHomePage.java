/*
 * Hosts the Kankan home with hot and attention tabs, a Jinghua entry, an avatar entry and a
 * publish button. initView creates the binding and view model, sets the publish button's
 * visibility and shows the hot page first. bindListeners then wires the tabs: each tab sets the
 * view model's unreadCount to 0 or 1, and a change callback swaps a fresh page into the content
 * container. Each child page gets a pull interceptor that defers to a checker set from outside.
 * refresh is forwarded to whichever page is current.
 */
package cn.galvizo.acg.act.kankan;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.Observable;

import cn.galvizo.acg.act.kankan.attention.KankanAttentionPage;
import cn.galvizo.acg.act.kankan.hot.KankanHotPage;
import cn.galvizo.acg.act.kankan.jinghua.KankanJinghuaHomeAct;
import cn.galvizo.acg.act.kankan.lecturer.KankanLecturerDetailAct;
import cn.galvizo.acg.act.kankan.more.KankanMoreHomeAct;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.Refreshable;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageKankanHomeBinding;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.page.PageRecord;

import com.jingchen.pulltorefresh.PullInterceptor;

import java.util.Arrays;
import java.util.List;

/**
 * @desc: 看看首页，包含热门和关注两个子页
 */
public class KankanHomePage extends BindingPageImpl implements Refreshable {

    private PageKankanHomeBinding pageBinding;
    private KankanStatusViewModel viewModel;
    private Runnable refreshCallback;
    /**
     * The page last placed in the content container; refresh forwards to it.
     */
    private Page currentPage;
    /**
     * External rule for pull-to-refresh; null means pulling is always allowed.
     */
    private PullInterceptor pullRefreshChecker;

    private void onAvatarClick(View v) {
        // Lecturers go to their own detail page; other users go to the more-home screen with
        // argument 0.
        if (UserManager.getInstance().isKankanLecturer.get()) {
            KankanLecturerDetailAct.start(getEMActivity(), UserManager.getInstance().getKankanUser().lecturerId, UserManager.getInstance().getKankanUser().tagCode);
        } else {
            KankanMoreHomeAct.start(getEMActivity(), 0);
        }
    }

    private void onPublishClick(View v) {
        new KankanPublishPop(getEMActivity()).showPopupWindow();
    }

    public static KankanHomePage newInstance(boolean showPublishBtn) {
        Bundle args = new Bundle();
        // The showPublishBtn flag is stored under this key and read back in initHidePublishState.
        args.putBoolean(KEY_HIDE_PUBLISH_BTN, showPublishBtn);
        KankanHomePage fragment = new KankanHomePage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitViews() {
        pageBinding.setViewModel(viewModel);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return Arrays.asList(viewModel);
    }

    private void bindListeners() {
        Util.singleClick(pageBinding.tabHot, this::onHotTabClick);
        Util.singleClick(pageBinding.tabAttention, this::onAttentionTabClick);
        Util.singleClick(pageBinding.tabJinghua, this::onJinghuaClick);
        Util.singleClick(pageBinding.avatar, this::onAvatarClick);
        // The value set by the tab clicks picks the page: 0 builds a hot page, 1 an attention
        // page, and any other value changes nothing.
        viewModel.unreadCount.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                BindingPageImpl page;
                switch (viewModel.unreadCount.get()) {
                    case 0:
                        page = new KankanHotPage().setPullInterceptor(getPullInterceptorInner());
                        break;
                    case 1:
                        page = new KankanAttentionPage().setPullInterceptor(getPullInterceptorInner());
                        break;
                    default:
                        return;
                }
                // Each switch creates a new page instance, so a tab's state is not kept across
                // switches.
                currentPage = page;
                PageRecord rec = new PageRecord(null, page);
                rec.applyVisibility(false);
                rec.setFlags(1);
                showPage(R.id.fl_container_content, rec, false);
            }
        });
        Util.singleClick(pageBinding.btnPublish, this::onPublishClick);
    }

    private String getPageId() {
        return PageId.getInstance().Kankan_Main;
    }

    @Override
    public void initView() {
        super.initView();
        // The binding and view model must exist before initHidePublishState and bindListeners,
        // which both use them.
        pageBinding = (PageKankanHomeBinding) inflateBinding(R.layout.page_kankan_home);
        viewModel = new KankanStatusViewModel();
        initHidePublishState();
        showHotPage();
        bindListeners();
    }

    private void initHidePublishState() {
        // Missing arguments mean false; a missing key falls back to the view model's current
        // visibility.
        boolean hidePublish = getArguments() != null && getArguments().getBoolean(KEY_HIDE_PUBLISH_BTN, viewModel.isVisible.get());
        // The button shows only if the argument allows it and the stored flag, which defaults to
        // G_SHOW_PUBLISH_BTN, is also true.
        viewModel.isVisible.set(hidePublish && Util.getDBHelper().getBoolean(KEY_HIDE_PUBLISH_BTN
                , DataModule.G_SHOW_PUBLISH_BTN.get()));
    }

    private static final String KEY_HIDE_PUBLISH_BTN = "key_hide_publish_btn";

    private void showHotPage() {
        // Sets currentPage directly, so refresh works before any tab is clicked.
        currentPage = new KankanHotPage().setPullInterceptor(getPullInterceptorInner());
        showPage(R.id.fl_container_content, new PageRecord(null, currentPage), false);
    }

    private void onHotTabClick(View view) {
        viewModel.unreadCount.set(0);
    }

    private void onAttentionTabClick(View view) {
        viewModel.unreadCount.set(1);
    }

    private void onJinghuaClick(View view) {
        KankanJinghuaHomeAct.start(getEMActivity());
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Runs the host's callback on every resume, not only the first.
        if (refreshCallback != null) {
            refreshCallback.run();
        }
        // With no Kankan user cached yet, a Kankan login is started on resume.
        if (UserManager.getInstance().getKankanUser() == null) {
            KankanHelper.loginKankan();
        }
    }

    public void setRefreshCallback(Runnable refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    @Override
    public void refresh() {
        if (currentPage != null && currentPage instanceof Refreshable) {
            ((Refreshable) currentPage).refresh();
        }
    }

    private PullInterceptor getPullInterceptorInner() {
        // The checker is read at pull time, so one set after the child pages exist still applies.
        return new PullInterceptor() {
            @Override
            public boolean allowPull() {
                if (pullRefreshChecker == null) {
                    return true;
                } else {
                    return pullRefreshChecker.allowPull();
                }
            }
        };
    }

    public KankanHomePage setPullRefreshChecker(PullInterceptor checker) {
        this.pullRefreshChecker = checker;
        return this;
    }

    @Override
    protected void onPageStay(long pageResumeTime) {
        super.onPageStay(pageResumeTime);
        // Records the time spent on this page under the Kankan main page id.
        AnalysisUtil.addPageRecord(pageResumeTime, getPageId(), null);
    }
}
