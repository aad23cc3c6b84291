package cn.galvizo.acg.helper.rxbus;

import java.util.List;
import cn.galvizo.acg.data.protocol.webapi.learn.TrainingModule;

/** 打开某页：页面类、类型、模块列表与选中的模块 */
public class PageOpenEvent {
    public Class<?> pageClass;
    public int type;
    public List<TrainingModule> modules;
    /**
     * Index into modules. It is not checked against the list size here, so readers must bound it.
     */
    public int selectIndex;

    public PageOpenEvent(Class<?> pageClass, int type, List<TrainingModule> modules, int selectIndex) {
        this.pageClass = pageClass;
        this.type = type;
        this.modules = modules;
        this.selectIndex = selectIndex;
    }
}
