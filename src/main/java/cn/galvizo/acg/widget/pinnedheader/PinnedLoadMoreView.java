package cn.galvizo.acg.widget.pinnedheader;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import cn.galvizo.emstock.R;

/**
 * 列表底部的加载更多行：加载中、加载失败 (点击重试)、没有更多。
 * A data-binding layout: the list adapters inflate their rows, this one too, through DataBindingUtil.
 */
public class PinnedLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        // The three ids below must exist in this layout, because the base class toggles their
        // visibility by load state.
        return R.layout.view_info_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
