package cn.galvizo.acg.act.strategy.home

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

/** One tab of the strategy home strip: its id picks the child page, name is the shown title. */
class StrategyHomeTabItem(val id: String, val name: String?) {
    /**
     * title and count return the same objects as name and notifyNum, so a binding to either name
     * sees the same value.
     */
    val title: String? get() = name
    /** Badge number; the tab row shows it as count. */
    val notifyNum = ObservableInt(0)
    val count: ObservableInt get() = notifyNum
    val selected = ObservableBoolean(false)
}
