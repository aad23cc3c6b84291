/*
 * Shows answers for option goods in a web view, with a horizontal tab strip of chosen goods and a
 * 4-column popup grid of further goods, both from OptionAnswerViewModel. Choosing a tab or a grid
 * item loads a url for that goods id, and an id of 0 or less loads one url for all goods ids.
 * lastGoodsId is reloaded on each resume, but a goods id restored from saved state is applied on
 * the next resume instead. The popup is the grid plus the mask view, shown and hidden together,
 * and back closes it first.
 */
package cn.galvizo.acg.act.message;

import cn.galvizo.emstock.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.databinding.PageOptionAnswerBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class OptionAnswerPage extends BindingPageImpl {
    /**
     * The Bundle key read in onViewStateRestored.
     */
    public static String SELECT_GOODS_ID_KEY = "select_goodsid_default";
    /**
     * internal widget
     **/
    private PageOptionAnswerBinding binding;
    private OptionAnswerViewModel viewModel;
    /**
     * The goods id restored from saved state, with 0 meaning none. onPageResume consumes it and
     * resets it.
     */
    private int pendingGoodsId = 0;

    /**
     * A comma-joined list of all goods ids, built on first need and reused unchanged while
     * non-empty.
     */
    private String goodsIds = "";

    /**
     * 记录上一次显示的goodsId
     */
    private int lastGoodsId = -1;

    /**
     * Does nothing until the page has resumed, so earlier calls neither load nor change
     * lastGoodsId.
     */
    private void loadUrl(int goodsId) {
        if (!resumed) {
            return;
        }
        lastGoodsId = goodsId;
        String url;
        // A positive id puts that single id in place of {stockid}.
        if (goodsId > 0) {
            url = RequestUrl.OPTION_ANSWER.replace("{stockid}", String.valueOf(goodsId));
        } else {
            if (Util.isEmpty(goodsIds)) {
                // Example: ids 600 and 601 give "600,601" in place of {stockid}.
                goodsIds = TextUtils.join(",", OptionGoodsManager.getInstance().getAllGoodsIds());
            }
            url = RequestUrl.OPTION_ANSWER.replace("{stockid}", goodsIds);
        }
        binding.webView.loadUrl(url);
    }

    private void initListeners() {
        viewModel.tabAdapter.setListener(tab -> onTabClicked(tab));
        binding.titleText.setOnClickListener(v -> onToggleClicked(binding.titleText));
        Util.singleClick(binding.loadingView, v -> onMaskClicked(v));
        viewModel.moreAdapter.setOnItemClickListener((adapter, view, position) -> onGoodsItemClicked(adapter, view, position));
    }

    private void showPopup() {
        binding.optionListView.setVisibility(View.VISIBLE);
        // loadingView serves as the mask, and clicking it hides the popup.
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    private void onGoodsSelected(@Nullable Goods goods) {
        if (goods == null) {
            return;
        }
        loadUrl(goods.getGoodsId());

        AnalysisUtil.addEventRecord(EventId.getInstance().Message_Answer_ClickGoods, getPageId(), AnalysisUtil.getJsonString(
                "goodsId", goods.getGoodsId()
        ));
    }

    private String getPageId() {
        return PageId.getInstance().Message_Answer;
    }

    private void hidePopup() {
        binding.optionListView.setVisibility(View.INVISIBLE);
        binding.loadingView.setVisibility(View.INVISIBLE);
    }

    private void initRecyclers() {
        binding.answerListView.setLayoutManager(new LinearLayoutManager(getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        viewModel.tabAdapter.bindToRecyclerView(binding.answerListView);
        binding.optionListView.setLayoutManager(new GridLayoutManager(getHostActivity(), 4));
        viewModel.moreAdapter.bindToRecyclerView(binding.optionListView);
    }

    private void onTabClicked(OptionAnswerTabAdapter.OptionAnswerItem tab) {
        // isShown checks the view's visibility and that of its ancestors. The popup is closed
        // before the tab's goods are selected.
        if (binding.optionListView.isShown()) {
            hidePopup();
        }
        onGoodsSelected(tab.goods);
    }

    private void onToggleClicked(View v) {
        if (binding.optionListView.isShown()) {
            hidePopup();
        } else {
            showPopup();

            AnalysisUtil.addEventRecord(EventId.getInstance().Message_Answer_PopMoreItems, getPageId(), "");
        }
    }

    private void onMaskClicked(View v) {
        hidePopup();
    }

    private void onGoodsItemClicked(BaseQuickAdapter adapter, View view, int position) {
        Goods goods = viewModel.moreAdapter.getItem(position);
        // addOrSelectGoods returns the goods' index in the tab strip, which is then scrolled to
        // that index.
        int index = viewModel.addOrSelectGoods(goods);
        // 滚动到相应位置
        binding.answerListView.scrollToPosition(index);
        hidePopup();
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {
        // Binds the view model to the layout's variable.
        binding.setAnswer(viewModel);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> helpers = new ArrayList<>();
        helpers.add(viewModel);
        return helpers;
    }

    @Override
    public boolean onBackPressed() {
        if (binding.optionListView.isShown()) {
            hidePopup();
            // Back is consumed while the popup is open, so only the popup closes.
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();

        setBgColor(-2);
        binding = (PageOptionAnswerBinding) inflateBinding(R.layout.page_option_answer);
        // Page scripts may not change the web view's height.
        binding.webView.setCanChangeHeightByJs(false);

        viewModel = new OptionAnswerViewModel();

        initRecyclers();
        initListeners();

        // Redraws both lists once their adapters are bound.
        viewModel.tabAdapter.notifyDataSetChanged();
        viewModel.moreAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageDestroy() {
        // The web view is released before the base teardown runs.
        binding.webView.release();
        super.onPageDestroy();
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
        binding.webView.onPause();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        binding.webView.onResume();

        // hasGoods is recomputed on each resume from whether the manager holds any goods ids.
        viewModel.hasGoods.set(Util.isNotEmpty(OptionGoodsManager.getInstance().getAllGoodsIds()));

        // The pending id is looked up in goodsList and selected only if it is found. It is reset
        // either way, so it applies once.
        if (pendingGoodsId > 0) {
            Goods newGoods = null;
            for (Goods g : viewModel.goodsList) {
                if (g.getGoodsId() == pendingGoodsId) {
                    newGoods = g;
                    break;
                }
            }
            if (newGoods != null) {
                int index = viewModel.addOrSelectGoods(newGoods);
                binding.answerListView.scrollToPosition(index);
            }

            pendingGoodsId = 0;
        } else {
            // lastGoodsId starts at -1, so the first resume loads the url for all goods.
            loadUrl(lastGoodsId);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null && savedInstanceState.containsKey(SELECT_GOODS_ID_KEY)) {
            // Read only when the key is present and applied at the next onPageResume.
            pendingGoodsId = savedInstanceState.getInt(SELECT_GOODS_ID_KEY);
        }
    }
}
