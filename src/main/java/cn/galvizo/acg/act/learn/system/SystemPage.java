/*
 * A full page that lists learning units, with a title bar, a hint that can be dismissed and tap
 * handlers that start video playback. onPageCreate inflates the binding, creates the view model,
 * wires the list and sets the hint's visibility. onInitViews attaches the view model to the
 * binding. Each onPageStart reloads the detail into the units list that the adapter shares. Row
 * taps, study-button taps and class-button taps all end in startLearning, which resolves class and
 * video ids, records them in an event and launches the video.
 */
package cn.galvizo.acg.act.learn.system;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.learn.SystemItem;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.video.VideoAty;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageSystemBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/*
 * 体系课程
 */
public class SystemPage extends BindingPageImpl {

    private PageSystemBinding binding;
    private SystemViewModel viewModel;

    /**
     * Checks pos against the unit list; the class index is bounds-checked later inside
     * startLearning.
     */
    private void startClassAt(int pos, int clzidx) {
        if (viewModel.units != null && viewModel.units.size() > pos) {
            startLearning(viewModel.units.get(pos), clzidx, "课程");
        }
    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(manager);
        // The adapter belongs to the view model and shares its units list, so applyDetail's
        // notifyDataSetChanged refreshes this RecyclerView.
        viewModel.adapter.bindToRecyclerView(binding.recyclerView);
        viewModel.adapter.setOnItemClickListener(this::onItemClick);
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Class buttons 1 to 4 map to class indices 0 to 3. The study button passes -1,
                // which means the studying class or else the first class.
                switch (view.getId()) {
                    case R.id.tv_class1:
                        startClassAt(position, 0);
                        break;
                    case R.id.tv_class2:
                        startClassAt(position, 1);
                        break;
                    case R.id.tv_class3:
                        startClassAt(position, 2);
                        break;
                    case R.id.tv_class4:
                        startClassAt(position, 3);
                        break;
                    case R.id.tv_study:
                        startLearning(viewModel.units.get(position), -1, "单元");
                        break;
                }
            }
        });

        binding.topImage.setOnClickListener(this::onHintClose);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        if (viewModel.units != null && viewModel.units.size() > pos) {
            startLearning(viewModel.units.get(pos), -1, "单元");
        }
    }

    /**
     * The stored flag is read in onPageCreate, so once dismissed the hint stays hidden on later
     * visits.
     */
    private void onHintClose(View view) {
        binding.contentFrame.setVisibility(View.GONE);
        Util.getDBHelper().putBoolean("keyLearnSystemHint", true);
    }

    private void refreshData() {
        // The callbacks do nothing. Loaded data reaches the screen only through the view model's
        // observables and the adapter refresh in applyDetail.
        viewModel.loadDetail(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The ids default to empty strings, and those strings go into both the event and the video
     * launch. For example, clazzidx 2 on a unit with two classes leaves clazzId and videoId as "".
     */
    private void startLearning(SystemItem unit, int clazzidx, String location) {
        String unitId = "";
        String clazzId = "";
        String videoId = "";
        if (unit != null) {
            unitId = unit.id;
            // The studying shortcut applies only when no class was chosen. An explicit class tap
            // always uses that class, even in the unit being studied.
            if (unit.isStudying && clazzidx == -1) {
                clazzId = unit.getStudyingClassID();
                videoId = unit.getStudyingVideoID();
            } else {
                // -1 falls back to the first class when the unit is not being studied.
                if (clazzidx == -1) {
                    clazzidx = 0;
                }
                if (unit.classes != null && unit.classes.size() > clazzidx) {
                    clazzId = unit.classes.get(clazzidx).id;
                    if (unit.classes.get(clazzidx).sections != null && unit.classes.get(clazzidx).sections.size() > 0) {
                        videoId = unit.classes.get(clazzidx).sections.get(0).videoIdentity;
                    }
                }
            }
        }
        // The event is recorded before the video starts, with where the tap came from as location.
        AnalysisUtil.addEventRecord(EventId.getInstance().Learning_System_ClickToLearn, PageId.getInstance().Learning_System, AnalysisUtil.getJsonString(
                "unitid", unitId,
                "classid", clazzId,
                "videoid", videoId,
                "location", location
        ));
        VideoAty.startVideo(getActivity(), videoId, "0");
    }

    @Override
    public boolean canConfigureBar(Bar bar, BarMenu barMenu) {
        // The back item uses id 0 and the title uses id 1; onBarMenuSelected matches id 0 to go
        // back.
        View backView = LayoutInflater.from(getContext()).inflate(R.layout.layout_bar_icon_float_back_nomargin, null);
        BarItem backItem = new ViewItem(0, backView);
        backItem.setTag(TitleBar.Region2.LEFT);
        barMenu.add(backItem);
        BarItem textItem = new TextItem(1, "体系视频课");
        textItem.setTag(TitleBar.Region2.CENTER);
        barMenu.add(textItem);
        return true;
    }

    @Override
    public void onBarMenuSelected(BarItem item) {
        super.onBarMenuSelected(item);
        if (item.getResourceId() == 0) {
            goBack();
        }
    }

    @Override
    protected void onPageStay(long stayed) {
        super.onPageStay(stayed);
        // Reports how long the page was shown under the system page id.
        AnalysisUtil.addPageRecord(stayed, PageId.getInstance().Learning_System, null);
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onInitData() {
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Hands the page's one view model to the base class as its lifecycle helper.
        List<BaseViewModel> vms = new ArrayList<>();
        vms.add(viewModel);
        return vms;
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        binding = (PageSystemBinding) inflateBinding(R.layout.page_system);
        // initList reads viewModel.adapter, so the view model and its adapter must exist before
        // that call.
        viewModel = new SystemViewModel();
        initList();
        // Defaults to false, so the hint shows until the user closes it.
        boolean hideHint = Util.getDBHelper().getBoolean("keyLearnSystemHint", false);
        if (hideHint) {
            binding.contentFrame.setVisibility(View.GONE);
        } else {
            binding.contentFrame.setVisibility(View.VISIBLE);
        }
        setTitleBarId(R.id.title_bar);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPageStart() {
        super.onPageStart();
        // Reloads each time the page starts, including on return from a launched video.
        refreshData();
    }
}
