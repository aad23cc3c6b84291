/*
 * Drives the strategy-pool entry bar on the K-line screen from JSON maps that the hosting activity
 * passes in its extras, each keyed by a goods' position in the activity's list. refreshDjjgBar
 * decides from the current goods' pool id and the volume setting whether the view model goes full
 * screen, sets a title from the tag day, and binds the bar's click. A click fills a configured URL
 * with the goods of the same pool, opens it through the router and logs an analytics event.
 */
package cn.galvizo.acg.act.quote.kline;

import cn.galvizo.emstock.R;
import android.os.Bundle;
import android.view.View;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.config.DynamicConfig;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.databinding.KFragBinding;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * K线页策略池（djjg）入口条控制类
 */
public class DjjgBarHelper {

    private QuoteHomeAct activity;
    private KlineViewModel viewModel;
    private KFragBinding binding;
    private String title;

    public DjjgBarHelper(QuoteHomeAct activity, KlineViewModel viewModel, KFragBinding binding, String title) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.binding = binding;
        this.title = title;
    }

    private Bundle getActivityBundle() {
        QuoteHomeAct act = getActivity();
        if (act != null) {
            return act.getExtraData();
        } else {
            // With no activity an empty bundle is returned, so every lookup falls back to "{}" and
            // yields -1 or null.
            return new Bundle();
        }
    }

    private int getStrategyPoolId() {
        try {
            if (getActivity() != null) {
                return lookupStrategyPoolId(getActivity().getCurrentIndex());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    private int lookupStrategyPoolId(int index) {
        try {
            if (getActivity() != null) {
                // The extra maps a list index, as a string key, to a pool id stored as a string; a
                // missing extra, missing index or unparsable value all give -1.
                JSONObject json = new JSONObject(getActivityBundle().getString("KLINEPAGE_KEY_STRATEGY_POOL_IDS", "{}"));
                if (json.has("" + index)) {
                    return Integer.parseInt(json.getString("" + index));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    private void onDjjgBarClick(View view) {
        // Nothing happens until the dynamic service config has loaded.
        if (DynamicConfig.getInstance().getServices() == null) {
            return;
        }

        String djjg = DynamicConfig.getInstance().getServices().djjg_url;
        StringBuilder goodsStr = new StringBuilder();

        QuoteHomeAct act = getActivity();
        int goodsIndex = act.getCurrentIndex();
        // 只收集同一策略池的品种，并把当前下标换算为在该列表中的位置
        for (int i = 0; i < act.getGoodsJson().size(); i++) {
            // Example: pools [80034, other, 80034, 80034] with current index 3 give the ids of
            // entries 0, 2 and 3 and index 2, since one skipped entry lies before it.
            if (lookupStrategyPoolId(i) == 80034) {
                goodsStr.append(act.getGoodsAt(i).getGoodsId());
                if (i != act.getGoodsJson().size() - 1) {
                    goodsStr.append(",");
                }
            } else {
                if (goodsIndex > i) {
                    goodsIndex--;
                }
            }
        }
        try {
            // Fills the {code} and {index} placeholders, matched in lower- and upper-case
            // percent-encoded form, with URL-encoded values; any failure here is logged and the
            // route is not opened.
            String json = djjg.replace("%7bcode%7d",
                    URLEncoder.encode(goodsStr.toString(), "utf-8")).replace("%7Bcode%7D",
                    URLEncoder.encode(goodsStr.toString(), "utf-8"))
                    .replace("%7bindex%7d",
                            URLEncoder.encode("" + goodsIndex, "utf-8")).replace("%7Bindex%7D",
                            URLEncoder.encode("" + goodsIndex, "utf-8"));
            AppRouter.openRoute(getActivity(), json, title);
            AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ClickDjjgBar, PageId.getInstance().Goods_Portrait,
                    AnalysisUtil.getJsonString("url", json, "goodsId", viewModel.goods.get().getGoodsId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public QuoteHomeAct getActivity() {
        return activity;
    }

    /**
     * Gives the tag name for the current list index, or null when it is absent, the goods is unset
     * or parsing fails; errors are swallowed without logging.
     */
    public String getStrategyTagName() {
        try {
            if (viewModel.goods.get() != null && getActivity() != null) {
                int goodsIndex = getActivity().getCurrentIndex();
                JSONObject json = new JSONObject(getActivityBundle().getString("KLINEPAGE_KEY_STRATEGY_TAG_NAME", "{}"));
                if (json.has("" + goodsIndex)) {
                    return json.getString("" + goodsIndex);
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    public int getStrategyTagTime() {
        try {
            if (viewModel.goods.get() != null && getActivity() != null) {
                int goodsIndex = getActivity().getCurrentIndex();
                // Same lookup for the tag day, read as an int; refreshDjjgBar treats it as
                // yyyyMMdd and -1 means absent or unparsable.
                JSONObject json = new JSONObject(getActivityBundle().getString("KLINEPAGE_KEY_STRATEGY_TAG_TIME", "{}"));
                if (json.has("" + goodsIndex)) {
                    return Integer.parseInt(json.getString("" + goodsIndex));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public void refreshDjjgBar() {
        if (viewModel == null || viewModel.goods.get() == null) {
            return;
        }
        // Full screen is on only when volume is hidden and the current goods belongs to pool
        // 80034.
        viewModel.isFullScreen.set(!viewModel.showVolume.get() && getStrategyPoolId() == 80034);
        if (viewModel.isFullScreen.get()) {
            int tagTime = getStrategyTagTime();
            if (tagTime != -1) {
                // Reformats the tag day from yyyyMMdd to a month-day form for the title; a tag
                // time of -1 leaves the title unchanged.
                String date = DateUtils.convert(tagTime + "", "yyyyMMdd", "MM月dd日");
                viewModel.title.set(ResUtil.getRes().getString(R.string.quote_djjg_info, date));
            }
        }
        // The click handler is bound on every refresh, whatever the full-screen result.
        Util.singleClick(binding.djjgBar, this::onDjjgBarClick);
    }
}
