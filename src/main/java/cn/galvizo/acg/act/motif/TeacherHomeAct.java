/*
 * Shows an advisor's home page: a title bar with a back item and the advisor's name, a row of
 * tags, and a list of the advisor's portfolios held by a GroupListViewModel built from the launch
 * extras. initView binds the layout and creates the viewModel before the list is set up. onResume
 * reloads the advisor info and the portfolio list every time the screen comes back. The
 * viewModel's loadState field is shared with the empty view and acts as a guard: a non-zero value
 * blocks another list request. Row taps open GroupDetailAct with the full id list, and
 * follow-button taps check login before sending a follow request.
 */
package cn.galvizo.acg.act.motif;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.my.login.LoginAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityGroupTeacherhomeBinding;
import cn.galvizo.emstock.databinding.EmptyViewMotifListBinding;
import cn.galvizo.emstock.databinding.IncludeGroupTeachertagBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TeacherHomeAct extends BindingActivityImpl {

    /**
     * start writes these keys into the bundle that initView hands to GroupListViewModel.
     */
    public static String KEY_TEACHER_ID = "KEY_TEACHER_ID";
    public static String KEY_TEACHER_NAME = "KEY_TEACHER_NAME";
    public static String KEY_TEACHER_PIC = "KEY_TEACHER_PIC";

    private ActivityGroupTeacherhomeBinding binding;
    private GroupListViewModel viewModel;
    private EmptyViewMotifListBinding emptyBinding;

    @Override
    public void initView() {
        super.initView();
        binding = (ActivityGroupTeacherhomeBinding) bindContentView(R.layout.activity_group_teacherhome);
        // Created before initViews because that method configures viewModel.adapter and binds
        // viewModel.loadState.
        viewModel = new GroupListViewModel(getIntent().getExtras());

        initViews();
        setUseThemeBackground(false);
        setTitleBarId(2131298551);
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        // This view item has id 0, which onMenuItemSelected treats as a back action and finishes
        // the screen.
        View view = LayoutInflater.from(this).inflate(2131494173, null);
        BarItem item = new ViewItem(0, view);
        item.setRegion(TitleBar.Region2.LEFT);
        menu.addItem(item);

        // The title is read from viewModel.author once, when the bar is configured, so the author
        // must already be set by then.
        BarItem itemText = new TextItem(1, viewModel.author.get().name);
        itemText.setRegion(TitleBar.Region2.CENTER);
        menu.addItem(itemText);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        if (item.getItemId() == 0) {
            finish();
        }
    }

    private void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new RecyclerViewDivider(this, 0, 1,
                ThemeUtil.getTheme().dividerColor));

        InfoNewsPtrHeaderView ptrHeader = new InfoNewsPtrHeaderView(this);
        binding.ptrLayout.setCustomHeaderView(ptrHeader);
        // Both pull gestures are off; data refreshes only through onResume.
        binding.ptrLayout.setPullUpEnable(false);
        binding.ptrLayout.setPullDownEnable(false);

        emptyBinding = (EmptyViewMotifListBinding) DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.empty_view_motif_list, null, false);
        // The empty view is bound to loadState, so it can show the loading state while the list is
        // empty.
        emptyBinding.setVariable(210, viewModel.loadState);
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());

        viewModel.adapter.setLoadMoreView(new PinnedLoadMoreView());
        // Load-more is disabled, so the list comes in one request.
        viewModel.adapter.setEnableLoadMore(false);

        viewModel.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check drops taps on positions no longer in groupIds. The whole list
                // and the position are passed so the detail screen knows the neighbouring groups.
                if (position >= 0 && position < viewModel.groupIds.size()) {
                    GroupDetailAct.start(TeacherHomeAct.this, viewModel.groupIds, position);
                    AnalysisUtil.addEventRecord(EventId.getInstance().Group_EnterDetail, PageId.getInstance().Group_TeacherHome
                            , AnalysisUtil.getJsonString("groupId", viewModel.groupIds.get(position)));
                }
            }
        });

        viewModel.adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (position >= 0 && position < viewModel.groupIds.size()) {
                    // The row's id is looked up in GroupPool to get the groupId that the follow
                    // request sends.
                    final int groupId = GroupPool.getInstance().getGroup(viewModel.groupIds.get(position).intValue()).groupId;

                    switch (view.getId()) {
                        // Only the follow button is handled; taps on other child views fall
                        // through the switch and do nothing.
                        case R.id.btn_follow:
                            if (!UserManager.getInstance().isLoggedIn()) {
                                LoginAct.launch(TeacherHomeAct.this, "6");
                                return;
                            }

                            // focus is logged as true because this path only ever follows.
                            AnalysisUtil.addEventRecord(EventId.getInstance().Group_Focus, PageId.getInstance().Group_TeacherHome
                                    , AnalysisUtil.getJsonString("focus", true, "groupId", groupId));

                            viewModel.requestFollow(groupId, new Observer<ApiResult>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(ApiResult result) {
                                    if (result.code == 0) {
                                        // On success only the tapped row is redrawn; a failed or
                                        // errored request changes nothing on screen.
                                        viewModel.adapter.notifyItemChanged(position);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                            break;
                    }
                }
            }
        });
    }

    /**
     * Copies the author id, name and picture from the group into the launch bundle under the keys
     * above.
     */
    public static void start(EMActivity activity, GroupDetailItem group) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TEACHER_ID, group.authorId);
        bundle.putString(KEY_TEACHER_NAME, group.authorName);
        bundle.putString(KEY_TEACHER_PIC, group.authorHeadPic);
        activity.startActivityWithBundle(bundle, TeacherHomeAct.class);
    }

    @Override
    protected void onPageStay(long pagetime) {
        super.onPageStay(pagetime);
        AnalysisUtil.addPageRecord(pagetime, PageId.getInstance().Group_TeacherHome, AnalysisUtil.getJsonString("teacherId", viewModel.author.get().authorId));
    }

    private void loadGroupList(int type) {
        // 0 means idle; a non-zero value means a load is under way, so a second onResume during a
        // request does not start another.
        if (viewModel.loadState.get() != 0) {
            return;
        }

        viewModel.loadState.set(type);
        viewModel.requestGroupList(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult result) {
                // The guard is reset on both success and error so the next onResume can load
                // again; if neither callback fires, it stays set.
                viewModel.loadState.set(0);
            }

            @Override
            public void onError(Throwable e) {
                viewModel.loadState.set(0);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void loadTeacherInfo() {
        viewModel.requestAuthorDetail(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult result) {
                if (result.code == 0) {
                    // Tags are rebuilt only when the call reports code 0.
                    showTeacherTags(viewModel.author.get().tagExpert);
                }

                viewModel.loadState.set(0);
            }

            @Override
            public void onError(Throwable e) {
                viewModel.loadState.set(0);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** 显示投顾标签，最多4个 */
    private void showTeacherTags(String tags) {
        try {
            // The container is emptied first so reloading on each resume does not pile up
            // duplicate tags.
            binding.tagContainer.removeAllViews();
            binding.tagContainer.removeAllViewsInLayout();

            if (tags != null) {
                // tags must be a JSON array string; at most four are shown, so six tags show the
                // first four. If parsing fails, the exception is printed and any tags already
                // added stay.
                JSONArray array = new JSONArray(tags);
                for (int i = 0; i < array.length() && i < 4; i++) {
                    IncludeGroupTeachertagBinding view = (IncludeGroupTeachertagBinding) DataBindingUtil.inflate(LayoutInflater.from(this),
                            R.layout.include_group_teachertag, null, false);
                    view.setText(array.getString(i));
                    binding.tagContainer.addView(view.getRoot());
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The list holds this screen's viewModel as its only lifecycle helper.
        List<BaseViewModel> models = new ArrayList<>(1);
        models.add(viewModel);
        return models;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both loads run on every resume, so returning from the detail or login screen shows fresh
        // follow states.
        loadTeacherInfo();
        loadGroupList(1);
    }
}
