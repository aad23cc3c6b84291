/*
 * Shows topics as a cover flow with a page indicator and, for the chosen topic, a stock list and a
 * news list held by TopicDetailViewModel. On the first resume with no covers it loads the topic
 * list, then picks a start page from the "index" or "id" extra and either binds the current topic
 * or scrolls to the chosen page. Every page change updates the indicator, copies the topic fields
 * into the view model, loads that topic's detail and records an analytics event. Later resumes
 * start the default auto refresh, which only refreshes goods. initView must create the binding and
 * view model before the listeners are set.
 */
package cn.galvizo.acg.act.topic;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.subject.Subject;
import cn.galvizo.acg.data.protocol.webapi.subject.SubjectListResponse;
import cn.galvizo.acg.data.protocol.webapi.subject.SubjectNews;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityTopicBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.widget.coverflow.CoverFlow;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class TopicAct extends BindingActivityImpl {
    private ActivityTopicBinding binding;
    private TopicDetailViewModel viewModel;

    /**
     * Page id sent with every analytics record from this screen.
     */
    private String getPageId() {
        return PageId.getInstance().Topic_Home;
    }

    /**
     * A parsable "index" extra wins; a parse failure leaves -1. Otherwise it returns the position
     * whose subjectId equals the "id" extra, or -1 when covers are empty, the extra is absent or
     * unparsable, or nothing matches. Example: id "42" with subjects 10 and 42 returns 1.
     */
    private int getInitialIndex() {
        int initialIndex = -1;
        if (getIntent().hasExtra("index")) {
            try {
                initialIndex = Integer.parseInt(getIntent().getStringExtra("index"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (initialIndex != -1) {
            return initialIndex;
        }
        // Needs loaded cover data, which is why it is called only from the topic-list onNext.
        if (!Util.isNotEmpty(viewModel.coverAdapter.getData()) || !getIntent().hasExtra("id")) {
            return initialIndex;
        }
        try {
            int id = Integer.parseInt(getIntent().getStringExtra("id"));
            for (int i = 0; i < viewModel.coverAdapter.getData().size(); i++) {
                if (viewModel.coverAdapter.getData().get(i).subjectId == id) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return initialIndex;
    }

    private void bindAdapters() {
        viewModel.coverAdapter.bindToRecyclerView(binding.coverFlow);
        // The indicator starts at page 0; before data arrives the count is 0.
        binding.indicator.setCountAndSelection(viewModel.coverAdapter.getItemCount(), 0);

        binding.rvStocks.setLayoutManager(new LinearLayoutManager(this));
        viewModel.stocksAdapter.bindToRecyclerView(binding.rvStocks);
        binding.rvNews.setLayoutManager(new LinearLayoutManager(this));
        viewModel.newsAdapter.bindToRecyclerView(binding.rvNews);
    }

    private void setupViews() {
        bindAdapters();
    }

    private void setupListeners() {
        //封面图点击
        viewModel.coverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view,
                                    final int position) {
                // Only scrolls; the page-change listener below does the binding and loading.
                binding.coverFlow.scrollToItem(position);
            }
        });
        binding.coverFlow.setOnPageChangeListener(
                new CoverFlow.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int oldPage, int newPage) {
                        // The fields are set here and the detail reloaded for the new page, with
                        // its id sent to analytics.
                        binding.indicator.setCountAndSelection(viewModel.coverAdapter.getItemCount(), newPage);
                        Subject subject = viewModel.coverAdapter.getItem(newPage);
                        bindSubject(subject);
                        viewModel.loadSubjectDetail(subject.subjectId);
                        AnalysisUtil.addEventRecord(EventId.getInstance().Topic_ChangeTopic,
                                getPageId(), AnalysisUtil.getJsonString("id", subject.subjectId));
                    }
                });

        //资讯点击
        viewModel.newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view,
                                    int position) {
                SubjectNews subjectNews = viewModel.newsAdapter.getItem(position);
                AppRouter.openRoute(TopicAct.this, subjectNews.url, getPageId());

                AnalysisUtil.addEventRecord(EventId.getInstance().Topic_ClickInfoNews, getPageId(),
                        AnalysisUtil.getJsonString("url", subjectNews.url));
            }
        });
        //股票点击
        viewModel.stocksAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view,
                                    int position) {
                // Passes the whole stock list and the tapped position so the quote screen opens at
                // that stock.
                QuoteHomeAct.launchAtIndex(TopicAct.this, viewModel.stocksAdapter.getData(),
                        position);


                AnalysisUtil.addEventRecord(EventId.getInstance().Topic_ClickGoods, getPageId(), AnalysisUtil.getJsonString("goodsIds", viewModel.stocksAdapter.getItem(position).getGoodsId()));

            }
        });
        //板块点击
        binding.layoutHeaderBk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until the view model has loaded the header goods.
                if (viewModel.goods.get() != null) {
                    QuoteHomeAct.launchWithGoods(TopicAct.this, viewModel.goods.get());

                    AnalysisUtil.addEventRecord(EventId.getInstance().Topic_ClickHeaderBK, getPageId(), AnalysisUtil.getJsonString("goodsIds", viewModel.goods.get().getGoodsId()));

                }
            }
        });
    }

    /**
     * Copies the topic's summary, period and formatted time into the view model's observable
     * fields.
     */
    private void bindSubject(Subject subject) {
        viewModel.summary.set(subject.summary);
        viewModel.period.set(subject.period);
        viewModel.time.set(viewModel.formatTime(subject.time));
    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        // Auto refresh updates goods only; the topic list is not reloaded.
        viewModel.refreshGoods();
    }

    @Override
    public void initView() {
        super.initView();
        binding = (ActivityTopicBinding) bindContentView(R.layout.activity_topic);
        viewModel = new TopicDetailViewModel();
        setTitleBarId(R.id.topic_title_bar);

        setupViews();
        setupListeners();
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {

        View view = LayoutInflater.from(this).inflate(R.layout.bar_title_topic, null);
        BarItem item1 = new ViewItem(0, view);
        item1.setTag(TitleBar.Region2.LEFT);
        menu.add(item1);

        BarItem item2 = new TextItem(1, "主题聚焦");
        item2.setTag(TitleBar.Region2.CENTER);
        menu.add(item2);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        super.onMenuItemSelected(item);
        int id = item.getResourceId();
        if (id == 0) {
            finish();
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, getPageId(), null);
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The topic list loads only while covers are empty; afterwards a resume starts auto
        // refresh unless it is already running.
        if (Util.isEmpty(viewModel.coverAdapter.getData())) {
            viewModel.loadSubjectList(new SimpleObserver<SubjectListResponse>() {
                @Override
                public void onNext(SubjectListResponse o) {
                    // The indicator is shown only for more than one topic.
                    if (viewModel.coverAdapter.getData().size() > 1) {
                        binding.indicator.setVisibility(View.VISIBLE);
                        binding.indicator.setCountAndSelection(
                                viewModel.coverAdapter.getData().size(), 0);
                    } else {
                        binding.indicator.setVisibility(View.GONE);
                    }
                    // An empty list returns after the indicator update, leaving no topic bound.
                    if (Util.isEmpty(o.detail)) {
                        return;
                    }

                    int currentItem = binding.coverFlow.getCurrentItemPos();
                    // Clamps to the last position and keeps -1 as -1. Example: index 5 with 3
                    // topics gives 2.
                    int index = Math.min(getInitialIndex(),
                            viewModel.coverAdapter.getData().size() - 1);
                    // With no target, or with the target already shown, the current topic is bound
                    // and loaded here; otherwise the delayed scroll lets the page-change listener
                    // do it.
                    if (index == -1 || index == currentItem) {
                        Subject subject = o.detail.get(currentItem);
                        bindSubject(subject);
                        viewModel.loadSubjectDetail(subject.subjectId);
                    } else {
                        binding.coverFlow.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.coverFlow.scrollToItem(index);
                            }
                        }, 100);
                    }
                }
            });
        } else if (!autoRefreshing) {
            startDefaultAutoRefresh();
        }
    }


    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Hands the view model to the base activity so it follows this screen's lifecycle.
        List<BaseViewModel> helpers = new ArrayList<>();
        helpers.add(viewModel);
        return helpers;
    }
}
