/*
 * Runs a three-page onboarding flow in a ViewPager: a questionnaire page, a page that lists
 * recommended features with a login prompt, and an experience page. Answering both questions and
 * pressing next saves the answers as JSON, picks one of six fixed feature lists from the pair of
 * answer ids, fills the view model's function list and scrolls to the second page. Coming back to
 * the activity on that page after logging in either moves on to the third page or closes the
 * activity, depending on the user's trial state. Feature, apply, login, skip and next clicks, plus
 * the page stay time, are reported through AnalysisUtil under one page id.
 */
package cn.galvizo.acg.act.guide4newuser;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.act.my.login.LoginAct;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.guide.GuideInfo;
import cn.galvizo.acg.data.protocol.guide.GuideQuestionItem;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActGuide4NewUserBinding;
import cn.galvizo.emstock.databinding.PageGuideNewUserExpeBinding;
import cn.galvizo.emstock.databinding.PageGuideNewUserLoginBinding;
import cn.galvizo.emstock.databinding.PageGuideNewUserQuestionBinding;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Owns the view model that the activity and all three pages bind to, so state set on one page
 * (answers, feature list, visibility flags) is seen on the others.
 */
public class Guide4NewUserAct extends BindingActivityImpl {

    /**
     * Root binding of the activity layout, assigned in initView; holds the pager and the skip
     * view.
     */
    private ActGuide4NewUserBinding binding;
    /**
     * The single view model shared by the activity binding and every page binding; it holds the
     * question items, the chosen answers keyed by question id, the feature list and the visibility
     * flags.
     */
    private GuideNewUserViewModel viewModel;


    /**
     * Feature list for answers 2 then 1. Like the other five builders it returns a fresh list: one
     * entry of type 1, then two entries of type 2 with null texts and 0 that open sections, the
     * first followed by type-3 entries and the second by type-4 entries.
     */
    private List<GuideInfo> bulidStockGuideWithHelper() {
        List<GuideInfo> list = new ArrayList<>();
        list.add(new GuideInfo(1, "操盘手·智盈", "为你优选以下智盈VIP核心功能体验", 2131231646, "股票买卖好帮手"));
        list.add(new GuideInfo(2, "好股好功能", null, 0, null));
        list.add(new GuideInfo(3, "操盘线（K线BS买卖点）", "智能提示B点买入，S点卖出，简单有效", 2131231655, "股票买卖好帮手\n"));
        list.add(new GuideInfo(3, "策略股池", "3个抄底池+3个突破池+5个基本面股池", 2131231664, "体验期含1个股池"));
        list.add(new GuideInfo(3, "个股三分钟（基本面诊股）", "股票好不好，买前必看，避免踩雷", 2131231667, null));
        list.add(new GuideInfo(2, "好课好战法", null, 0, null));
        list.add(new GuideInfo(4, "实战好课", "全天候股票+基金实战课程+战法", 2131231648, null));
        list.add(new GuideInfo(4, "3类益盟特色选基工具锁定长跑冠军", null, 2131231651, null));
        return list;
    }

    /**
     * Chosen for answers 2 then 2; it differs from the list above only in the last argument of its
     * first two entries.
     */
    private List<GuideInfo> bulidStockGuideNoHelper() {
        List<GuideInfo> list = new ArrayList<>();
        list.add(new GuideInfo(1, "操盘手·智盈", "为你优选以下智盈VIP核心功能体验", 2131231646, null));
        list.add(new GuideInfo(2, "好股好功能", null, 0, null));
        list.add(new GuideInfo(3, "操盘线（K线BS买卖点）", "智能提示B点买入，S点卖出，简单有效", 2131231655, "股票买卖好帮手"));
        list.add(new GuideInfo(3, "策略股池", "3个抄底池+3个突破池+5个基本面股池", 2131231664, "体验期含1个股池"));
        list.add(new GuideInfo(3, "个股三分钟（基本面诊股）", "股票好不好，买前必看，避免踩雷", 2131231667, null));
        list.add(new GuideInfo(2, "好课好战法", null, 0, null));
        list.add(new GuideInfo(4, "实战好课", "全天候股票+基金实战课程+战法", 2131231648, null));
        list.add(new GuideInfo(4, "3类益盟特色选基工具锁定长跑冠军", null, 2131231651, null));
        return list;
    }

    /**
     * Chosen for answers 3 then 1; here the fund section comes first and the stock section second.
     */
    private List<GuideInfo> bulidFundGuideBasic() {
        List<GuideInfo> list = new ArrayList<>();
        list.add(new GuideInfo(1, "操盘手·智盈", "理念+实战，守护新手上路", 2131231645, null));
        list.add(new GuideInfo(2, "基金入门必备", null, 0, null));
        list.add(new GuideInfo(3, "一键锁定好基金", "3类益盟特色选基工具锁定长跑冠军", 2131231651, null));
        list.add(new GuideInfo(3, "实战好课", "全天候股票+基金实战课程+战法", 2131231648, null));
        list.add(new GuideInfo(2, "股票快速入门", null, 0, null));
        list.add(new GuideInfo(4, "股票100讲", "从基础到进阶，新手上路必备炒股知识", 2131231659, null));
        list.add(new GuideInfo(4, "策略股池（智能选股）", "不同行情，匹配不同的选股池，帮助你选股", 2131231664, null));
        list.add(new GuideInfo(4, "操盘线（K线BS买卖点）", "股票买卖简单有效，智能提示B点买，S点卖", 2131231655, null));
        return list;
    }

    /**
     * Chosen for answers 3 then 2; it has the same entries as the basic fund list with the
     * sections swapped, extra last arguments on two stock entries and a changed subtitle on the
     * fund tool entry.
     */
    private List<GuideInfo> bulidFundGuideAdvanced() {
        List<GuideInfo> list = new ArrayList<>();
        list.add(new GuideInfo(1, "操盘手·智盈", "理念+实战，守护新手上路", 2131231645, null));
        list.add(new GuideInfo(2, "股票快速入门", null, 0, null));
        list.add(new GuideInfo(3, "股票100讲", "从基础到进阶，新手上路必备炒股知识", 2131231659, null));
        list.add(new GuideInfo(3, "策略股池（智能选股）", "不同行情，匹配不同的选股池，帮助你选股", 2131231664, "体验期含1个股池"));
        list.add(new GuideInfo(3, "操盘线（K线BS买卖点）", "股票买卖简单有效，智能提示B点买，S点卖", 2131231655, "股票买卖好帮手"));
        list.add(new GuideInfo(2, "基金入门必备", null, 0, null));
        list.add(new GuideInfo(4, "一键锁定好基金", "基金小知识+3类益盟特色选基工具", 2131231651, null));
        list.add(new GuideInfo(4, "实战好课", "全天候股票+基金实战课程+战法", 2131231648, null));
        return list;
    }

    /**
     * Chosen for answers 1 then 1.
     */
    private List<GuideInfo> bulidStockGuideExpert() {
        List<GuideInfo> list = new ArrayList<>();
        list.add(new GuideInfo(1, "操盘手·智盈", "为你优选以下智盈VIP核心功能体验", 2131231646, null));
        list.add(new GuideInfo(2, "好股好功能", null, 0, null));
        list.add(new GuideInfo(3, "操盘线（K线BS买卖点）", "行业首创，19年实战验证，简单有效", 2131231655, null));
        list.add(new GuideInfo(3, "策略股池", "3个抄底池+3个突破池+5个基本面股池", 2131231664, "体验期含1个股池"));
        list.add(new GuideInfo(3, "个股三分钟（基本面诊股）", "3分钟深度剖析个股基本面，避免踩雷", 2131231667, null));
        list.add(new GuideInfo(2, "好课好战法", null, 0, null));
        list.add(new GuideInfo(4, "一键锁定好基金", "3类益盟特色选基工具锁定长跑冠军", 2131231651, null));
        list.add(new GuideInfo(4, "全天候股票+基金实战课程+战法", null, 2131231648, null));
        return list;
    }

    /**
     * Chosen for answers 1 then 2; it differs from the list above only in its last two entries.
     */
    private List<GuideInfo> bulidStockGuideExpertAlt() {
        List<GuideInfo> list = new ArrayList<>();
        list.add(new GuideInfo(1, "操盘手·智盈", "为你优选以下智盈VIP核心功能体验", 2131231646, null));
        list.add(new GuideInfo(2, "好股好功能", null, 0, null));
        list.add(new GuideInfo(3, "操盘线（K线BS买卖点）", "行业首创，19年实战验证，简单有效", 2131231655, null));
        list.add(new GuideInfo(3, "策略股池", "3个抄底池+3个突破池+5个基本面股池", 2131231664, "体验期含1个股池"));
        list.add(new GuideInfo(3, "个股三分钟（基本面诊股）", "3分钟深度剖析个股基本面，避免踩雷", 2131231667, null));
        list.add(new GuideInfo(2, "好课好战法", null, 0, null));
        list.add(new GuideInfo(4, "实战好课", "全天候股票+基金实战课程+战法", 2131231648, null));
        list.add(new GuideInfo(4, "3类益盟特色选基工具", null, 2131231651, "基金理财必备"));
        return list;
    }

    /**
     * Every analytics record and browser launch in this activity uses this id as its page.
     */
    private String getPageId() {
        return PageId.getInstance().WelcomeNewUser_Home;
    }

    /**
     * Builds the third page; parent only supplies the context, and instantiateItem attaches the
     * returned view to the container.
     */
    private View createExperienceView (ViewGroup parent) {
        PageGuideNewUserExpeBinding _binding = PageGuideNewUserExpeBinding.inflate(LayoutInflater.from(parent.getContext()));
        _binding.setViewModel(viewModel);

        // 体验功能点击
        _binding.gridView.setOnItemClickListener((parent1, view, position, id) -> onFunctionItemClick(parent1, view, position, id));

        // 点击申请
        Util.singleClick(_binding.expeTitle, view -> onApplyClick(view));

        return _binding.getRoot();
    }

    /**
     * Builds the second page, which shows the feature list that submitAnswersAndAdvance fills
     * through the shared view model.
     */
    private View createLoginView (ViewGroup parent) {
        PageGuideNewUserLoginBinding _binding = PageGuideNewUserLoginBinding.inflate(LayoutInflater.from(parent.getContext()));
        _binding.setViewModel(viewModel);
        _binding.functionList.setLayoutManager(new LinearLayoutManager(this));

        Util.singleClick(_binding.titleText, view -> onLoginClick(view));

        return _binding.getRoot();
    }

    /**
     * Called once from initView; the adapter creates its pages only when the pager lays them out.
     */
    private void initPager () {
        GuidePagerAdapter adapter = new GuidePagerAdapter();
        binding.pager.setAdapter(adapter);

        // Skip belongs to the activity layout rather than to a page, so it works from all three
        // pages.
        Util.singleClick(binding.skipView, view -> onSkipClick(view));
    }


    /**
     * Builds the first page and makes the question list act as a single choice per question.
     */
    private View createQuestionView (ViewGroup parent) {
        PageGuideNewUserQuestionBinding _binding = PageGuideNewUserQuestionBinding.inflate(LayoutInflater.from(parent.getContext()));
        _binding.setViewModel(viewModel);
        _binding.questionList.setLayoutManager(new LinearLayoutManager(this));
        _binding.questionList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on an option's value group count. Options of all questions sit in one
                // flat list, so position indexes viewModel.questionItems directly.
                if (view.getId() == R.id.value_group) {
                    GuideQuestionItem item = viewModel.questionItems.get(position);
                    // Unchecks every option that shares the tapped option's qId, including the
                    // tapped one, then checks it, so each question keeps at most one checked
                    // option. Example: options A and B of question 1 with A checked; tapping B
                    // clears both, then checks B.
                    for (GuideQuestionItem temp : viewModel.questionItems) {
                        if (temp.qId == item.qId) {
                            temp.checked = false;
                        }
                    }
                    item.checked = true;

                    // Replaces any earlier answer for this question, keyed by qId.
                    viewModel.questionMap.put(item.qId, item);

                    // questionVisible also serves as the all-answered flag that onNextClick
                    // checks.
                    viewModel.questionVisible.set(isAllQuestionsAnswered());

                    // A full refresh is needed because the unchecked options can be anywhere in
                    // the list.
                    viewModel.questionAdapter.notifyDataSetChanged();
                }
            }
        });

        Util.singleClick(_binding.titleText, view -> onNextClick(view));

        return _binding.getRoot();
    }

    /**
     * Returns false as soon as any map value is null. Only keys already in the map are checked, so
     * an empty map gives true.
     */
    private boolean isAllQuestionsAnswered () {
        for (Map.Entry<Integer, GuideQuestionItem> entry : viewModel.questionMap.entrySet()) {
            if (entry.getValue() == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the tapped experience item in the in-app browser by appending its tabName to the guide
     * function URL, then records the item's name.
     */
    private void onFunctionItemClick (AdapterView parent1, View view, int position, long id) {
        BrowserAct.startWithPageId(this, RequestUrl.GUIDE_FUNCTION + viewModel.expeItems.get(position).tabName, getPageId());

        AnalysisUtil.addEventRecord(EventId.getInstance().WelcomeNewUser_ClickFunction, getPageId(),
                AnalysisUtil.getJsonString("name", viewModel.expeItems.get(position).name));
    }

    /**
     * The event is still recorded after finish() because finish only schedules the activity's
     * teardown.
     */
    private void onApplyClick (View view) {
        finish();

        AnalysisUtil.addEventRecord(EventId.getInstance().WelcomeNewUser_ClickApply, getPageId(), null);
    }

    /**
     * Only launches login; what happens once the user comes back is handled in onResume.
     */
    private void onLoginClick (View view) {
        LoginAct.launchWithNavRouter(this, "16", null);

        AnalysisUtil.addEventRecord(EventId.getInstance().WelcomeNewUser_LoginBtn, getPageId(), null);
    }

    private void onSkipClick (View view) {
        AnalysisUtil.addEventRecord(EventId.getInstance().WelcomeNewUser_SkipBtn, getPageId(), null);

        finish();
    }

    /**
     * Stops the user from moving on before every question has an answer, because
     * submitAnswersAndAdvance reads the answers to questions 1 and 2 without null checks.
     */
    private void onNextClick (View view) {
        if (!viewModel.questionVisible.get()) {
            DialogHelper.showToast("请完成选择，让智盈更好地服务你");
            return;
        }

        submitAnswersAndAdvance();

    }

    /**
     * Saves and reports the answers, then replaces the feature list with the one that matches the
     * answer ids.
     */
    private void submitAnswersAndAdvance () {
        saveAnswers();

        AnalysisUtil.addEventRecord(EventId.getInstance().WelcomeNewUser_ClickNext, getPageId(), null);

        // Cleared first so that a repeated submission does not append to the earlier list.
        viewModel.functionItems.clear();

        // These are the ids of the options chosen for questions 1 and 2. A pair outside 1–3 by 1–2
        // matches no branch and leaves the list empty. Example: answers 2 and 1 select the list
        // from bulidStockGuideWithHelper.
        int q1 = viewModel.questionMap.get(new Integer(1)).id;
        int q2 = viewModel.questionMap.get(new Integer(2)).id;

        if (q1 == 1 && q2 == 1) {
            viewModel.functionItems.addAll(bulidStockGuideExpert());
        } else if (q1 == 1 && q2 == 2) {
            viewModel.functionItems.addAll(bulidStockGuideExpertAlt());
        } else if (q1 == 2 && q2 == 1) {
            viewModel.functionItems.addAll(bulidStockGuideWithHelper());
        } else if (q1 == 2 && q2 == 2) {
            viewModel.functionItems.addAll(bulidStockGuideNoHelper());
        } else if (q1 == 3 && q2 == 1) {
            viewModel.functionItems.addAll(bulidFundGuideBasic());
        } else if (q1 == 3 && q2 == 2) {
            viewModel.functionItems.addAll(bulidFundGuideAdvanced());
        }

        // Moves to the login page; that page binds the same view model, so the refresh below shows
        // the new items there.
        binding.pager.setCurrentItem(1, true);

        viewModel.functionAdapter.notifyDataSetChanged();

        viewModel.functionVisible.set(true);
    }

    /**
     * A plain launch with no extras; all state is built in initView.
     */
    public static void start (Context context) {
        Intent intent = new Intent(context, Guide4NewUserAct.class);
        context.startActivity(intent);
    }

    /**
     * Writes the answers as an object whose Items array holds one QuestionId/AnswerId pair per
     * answer, stored under key_guide_answers and overwriting any earlier value, and sends one
     * question event per answer.
     */
    private void saveAnswers () {
        JSONObject result = new JSONObject();
        JSONArray array = new JSONArray();
        for (Map.Entry<Integer, GuideQuestionItem> entry : viewModel.questionMap.entrySet()) {
            JSONObject temp = new JSONObject();
            temp.put("QuestionId", entry.getValue().qId);
            temp.put("AnswerId", entry.getValue().id);
            array.add(temp);
            AnalysisUtil.addEventRecord(EventId.getInstance().WelcomeNewUser_ClickQuestion, getPageId(),
                    AnalysisUtil.getJsonString("id", entry.getValue().qId, "result", entry.getValue().id));
        }
        result.put("Items", array);

        Util.getDBHelper().putString("key_guide_answers", result.toJSONString());
    }

    /**
     * The enter animation is used only while the title bar is visible; 0 means none.
     */
    @Override
    public int getEnterAnim() {
        return isTitleBarVisible()? R.anim.n_7f010021 : 0;
    }

    @Override
    public int getExitAnim() {
        return isTitleBarVisible()? R.anim.n_7f010026 : 0;
    }

    /**
     * Adds this guide's page record on top of the base class handling.
     */
    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, getPageId(), null);
    }

    /**
     * Creates pages on demand by position: 0 is the questions page, 1 the feature list and login
     * page, and any other position the experience page. Each call builds a new view.
     */
    class GuidePagerAdapter extends PagerAdapter {

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view;
            if (position == 0) {
                view = createQuestionView(container);
            } else if (position == 1) {
                view = createLoginView(container);
            } else {
                view = createExperienceView(container);
            }
            // The view itself is the page key, which is why isViewFromObject compares by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);

        }

        @Override
        public int getCount() {
            // Fixed at three pages, so positions never go past 2.
            return 3;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    /**
     * The binding and view model are created before initPager so that the pages the pager builds
     * later can bind to viewModel. The guide key is written every time this runs.
     */
    @Override
    public void initView() {
        super.initView();

        setLightStatusBar(true);
        binding = (ActGuide4NewUserBinding) bindContentView(R.layout.act_guide_4_new_user);
        viewModel = new GuideNewUserViewModel();
        setTitleBarId(R.id.title_bar);

        Util.getDBHelper().putInt("keyShowGuide", 1030500);

        initPager();
    }

    @Override
    protected void onInitData() {

    }

    /**
     * Handles the return from login, but only on the second page and only when the user is logged
     * in. Trial users move to the experience page with the feature list hidden; other logged-in
     * users leave the guide.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (binding.pager.getCurrentItem() == 1 && UserManager.getInstance().isLoggedIn()) {
            if (UserManager.getInstance().isZyTrial()) {
                binding.pager.setCurrentItem(2, true);
                viewModel.functionVisible.set(false);
            } else {
                finish();
            }
        }
    }

    /**
     * Returns a new list that holds only the shared view model.
     */
    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> helpers = new ArrayList<>();
        helpers.add(viewModel);
        return helpers;
    }

    public void onEmptyEvent() {

    }
}
