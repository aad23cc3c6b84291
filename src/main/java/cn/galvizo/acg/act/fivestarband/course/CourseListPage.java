/*
 * Lists the courses of one strategy and one course type inside a tab of CourseAct. newInstance
 * stores the id and type as arguments, and readArguments copies them into a CourseListViewModel.
 * setupViews wires that model's adapter, loading flag and empty view to the RecyclerView and
 * pull-to-refresh layout. Data is loaded on every resume and on each pull-down, and the refresh
 * indicator is finished when the load succeeds or fails. Item clicks open the course video and
 * record an analytics event.
 */
package cn.galvizo.acg.act.fivestarband.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.video.VideoAty;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.emstock.databinding.PageFivestarBandCourselistBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：课程列表页
 */
public class CourseListPage extends BindingPageImpl {

    private PageFivestarBandCourselistBinding binding;
    private EmptyViewSimpleBinding emptyBinding;

    private CourseListViewModel viewModel;

    private String getPageId() {
        return PageId.getInstance().FiveStarBand_Course;
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Reports the time spent on the page together with the course type and strategy id.
        AnalysisUtil.addPageRecord(duration, getPageId(),
                AnalysisUtil.getJsonString(
                        "type", viewModel.courseType,
                        "id", viewModel.strategyId));
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> helpers = new ArrayList<>();
        helpers.add(viewModel);
        return helpers;
    }

    @Override
    public void initView() {
        super.initView();
        binding = (PageFivestarBandCourselistBinding) inflateBinding(R.layout.page_fivestar_band_courselist);

        emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(getPageContext()));
        viewModel = new CourseListViewModel();

        // Must follow creation of the view model, since it writes into it, and must precede any
        // load, which reads those values.
        readArguments();

        setupViews();

        setupPullListener();

    }

    @Override
    public void onPageResume() {
        super.onPageResume();

        // Reloads each time the page resumes, so returning to a tab refreshes its list.
        loadData();
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }


    private void readArguments() {
        try {
            if (getArguments() != null) {
                // Absent arguments leave id and type at 0.
                viewModel.strategyId = getArguments().getInt("id", 0);
                viewModel.courseType = getArguments().getInt("type", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setupViews() {
        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getPageContext()));
        binding.refreshLayout.setPullDownEnable(true);
        // Only pull-down refresh is enabled; there is no paging, so onLoadMore stays empty.
        binding.refreshLayout.setPullUpEnable(false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
        viewModel.adapter.bindToRecyclerView(binding.recyclerView);

        // The empty view shares the model's loading flag, so it can show loading while a request
        // is in flight.
        emptyBinding.setLoading(viewModel.loading);
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());

        viewModel.adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        //点击条目事件回调
        DailyCourseInfo info = viewModel.adapter.getItem(position);

        // Opens the video for the clicked course, passing the course's videoSourceId and the fixed
        // value "0".
        VideoAty.startVideo(getPageContext(), info.videoSourceId, "0");

        AnalysisUtil.addEventRecord(EventId.getInstance().FiveStarBand_Course_ClickListItem,
                getPageId(),
                AnalysisUtil.getJsonString(
                        "id",viewModel.strategyId,
                        "type",viewModel.courseType,
                        "videoid",info.videoSourceId));

    }

    /**
     * The keys must match those read in readArguments.
     */
    public static CourseListPage newInstance(int courseId, int courseType) {

        Bundle args = new Bundle();

        args.putInt("id", courseId);
        args.putInt("type", courseType);
        //实例化当前page
        CourseListPage fragment = new CourseListPage();
        fragment.setArguments(args);

        return fragment;

    }

    private void loadData() {
        viewModel.loadCourses(new SimpleObserver() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // The refresh is finished with 1 on error and with 0 in onNext on success.
                binding.refreshLayout.finishRefresh(1);
            }

            @Override
            public void onNext(Object o) {
                //完成刷新
                binding.refreshLayout.finishRefresh(0);
            }
        });
    }

    private void setupPullListener() {
        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                //加载数据
                loadData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });
    }

}
