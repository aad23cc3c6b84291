package cn.galvizo.acg.widget.pinnedheader;

/**
 * 列表底部的加载更多行，同 PinnedLoadMoreView。
 */
public class LoadMoreFooterView extends PinnedLoadMoreView {
}
