/*
 * Holds a course adapter for the learn-home tixi list and refills it from a server response.
 * loadCourses replaces the adapter's whole course list and then notifies the adapter, so each call
 * shows only the latest response.
 */
package cn.galvizo.acg.act.learn.tixi;

import cn.galvizo.acg.data.protocol.webapi.learn.LearnHomeTixiCourseModel;
import cn.galvizo.acg.data.protocol.webapi.learn.LearnHomeTixiResponse;
import cn.galvizo.acg.uibase.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LearnHomeTixiPage extends BaseViewModel {

    private final LearnHomeTixiPageAdapter adapter;

    public LearnHomeTixiPage() {
        adapter = new LearnHomeTixiPageAdapter(new ArrayList<>());
    }

    @Override
    public void initData() {

    }

    @NotNull
    public final LearnHomeTixiPageAdapter getAdapter() {
        return adapter;
    }

    /**
     * The list is cleared first. A null response, a null detail or a null course list therefore
     * leaves the adapter empty rather than showing stale courses, and the adapter is still
     * notified.
     */
    public final void loadCourses(@Nullable LearnHomeTixiResponse response) {
        adapter.getCourses().clear();

        LearnHomeTixiResponse.Detail detail = response == null ? null : response.detail;
        if (detail != null) {
            List<LearnHomeTixiCourseModel> courses = detail.courses;
            if (courses != null) {
                for (LearnHomeTixiCourseModel course : courses) {
                    getAdapter().getCourses().add(course);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
