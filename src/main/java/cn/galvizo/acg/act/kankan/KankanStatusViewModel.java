/*
 * Holds a bindable unread count and visibility flag, created in initData as 0 and false; both stay
 * null until initData runs.
 */
package cn.galvizo.acg.act.kankan;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.uibase.BaseViewModel;

public class KankanStatusViewModel extends BaseViewModel {

    public ObservableInt unreadCount;

    public ObservableBoolean isVisible;


    @Override
    public void initData() {
        unreadCount = new ObservableInt(0);
        isVisible = new ObservableBoolean(false);
    }
}
