/*
 * A home-screen board that inflates a data-bound layout, builds its own SystemViewModel and starts
 * loading the learning-system detail during construction. Tapping the outer layout opens
 * SystemPage, and tapping the inner frame starts a video picked from the loaded units. Both tap
 * paths check login first and launch the login screen instead when the user is logged out. They
 * record an analytics event only on the logged-in branch. When a load succeeds, onNext copies the
 * view model's current step and up to four unit names into the progress view and asks it to
 * redraw.
 */
package cn.galvizo.acg.act.learn.system;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.my.login.LoginAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.learn.SystemItem;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.video.VideoAty;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutLearnSystemBoardBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.http.ApiResult;

import java.util.ArrayList;
import java.util.List;

public class LearnSystemBoardLayout extends FrameLayout {

    private LayoutLearnSystemBoardBinding binding;
    private SystemViewModel viewModel;

    public LearnSystemBoardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LearnSystemBoardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates with attachToRoot true, so the layout's root becomes this FrameLayout's child;
        // rootLayout, rootFrame and progressView are later read from this binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_learn_system_board, this, true);
        viewModel = new SystemViewModel();
        binding.setModel(viewModel);
        // The view model must already be assigned at this point, because bindListeners ends by
        // calling loadData, which uses it.
        bindListeners();
    }

    private void bindListeners() {
        binding.rootLayout.setOnClickListener(this::onMoreClick);
        binding.rootFrame.setOnClickListener(this::onLearnClick);
        loadData();
    }

    private void onMoreClick(View view) {
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginAct.launch(getContext(), "10");
        } else {
            // The view has to live in an EMActivity context for this cast to hold.
            ActivityShell.start((EMActivity) getContext(), SystemPage.class, null);
            AnalysisUtil.addEventRecord(EventId.getInstance().Learning_Home_ClickSystemMore, PageId.getInstance().Learning_Home, null);
        }
    }

    private void onLearnClick(View view) {
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginAct.launch(getContext(), "10");
        } else {
            openStudyingVideo();
            // The event extras carry the view model's progress and total study time observables as
            // filled by the last successful load.
            AnalysisUtil.addEventRecord(EventId.getInstance().Learning_Home_ClickSystemLearn, PageId.getInstance().Learning_Home, AnalysisUtil.getJsonString("num", viewModel.progress, "time", viewModel.totalStudyTime));
        }
    }

    /**
     * Prefers the unit flagged as studying and its studying video. Otherwise it takes the first
     * section of the first class of the first unit. An empty video id opens SystemPage instead;
     * for example, with no units loaded and no studying unit, mVideoId stays "" and the list page
     * opens.
     */
    private void openStudyingVideo() {
        SystemItem studyingclass = viewModel.studyingUnit;
        String mVideoId = "";
        if (studyingclass != null) {
            String mClassId = studyingclass.getStudyingClassID();
            mVideoId = studyingclass.getStudyingVideoID();
        } else if (Util.lengthEx(viewModel.units) > 0) {
            SystemItem unit = viewModel.units.get(0);
            if (Util.lengthEx(unit.classes) > 0) {
                SystemItem.SystemItemClass clz = unit.classes.get(0);
                String mClassId = clz.id;
                if (Util.lengthEx(clz.sections) > 0) {
                    mVideoId = clz.sections.get(0).videoIdentity;
                }
            }
        }
        if (!TextUtils.isEmpty(mVideoId)) {
            VideoAty.startVideo(getContext(), mVideoId, "0");
        } else {
            ActivityShell.start((EMActivity) getContext(), SystemPage.class, null);
        }
    }

    public void loadData() {
        viewModel.loadDetail(new SimpleObserver<ApiResult>() {

            @Override
            public void onNext(ApiResult value) {
                // curStep is already current here: buildResult runs applyDetail before emitting
                // the result that reaches onNext.
                binding.progressView.setCurStep(viewModel.curStep.get());
                List<String> sl = new ArrayList<>(4);
                // Capped at four because the progress view draws four nodes. Six units give the
                // first four names; two units give two labels, and the last two nodes stay
                // unlabeled.
                for(int i = 0; i < 4 && i < viewModel.units.size(); i++) {
                    sl.add(viewModel.units.get(i).name);
                }
                binding.progressView.setStepLabels(sl);
                binding.progressView.refresh();
            }
        });
    }
}
