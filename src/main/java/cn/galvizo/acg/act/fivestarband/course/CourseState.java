/*
 * Holds the course id that CourseAct parses and passes to each tab.
 */
package cn.galvizo.acg.act.fivestarband.course;

import cn.galvizo.acg.uibase.BaseViewModel;

public class CourseState extends BaseViewModel {

    public int courseId;

    @Override
    public void initData() {

    }
}
