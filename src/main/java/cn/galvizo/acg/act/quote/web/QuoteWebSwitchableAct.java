/*
 * Shows one web page for a stock and lets the user step through a list of stocks with the
 * prev/next arrows in the title bar. The page is told about each change through a changeStock
 * JavaScript call instead of being reloaded. Stocks arrive as intent extras written by the two
 * static start methods and are resolved from the local database into the shared state. A search
 * result with a matching op code restarts the activity on the chosen stock. Subclasses supply the
 * URL, title, op code and search hint.
 */
package cn.galvizo.acg.act.quote.web;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import cn.galvizo.acg.act.browser.EMJavascriptObject;
import cn.galvizo.acg.act.browser.GeneralWebPage;
import cn.galvizo.acg.act.common.CommonSearchAct;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.rxbus.SearchGoodsEvent;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.databinding.ActQuoteWebSwtichableBinding;
import cn.galvizo.emstock.databinding.ViewTitleGuzhidaiBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.page.PageRecord;

import cn.galvizo.emstock.R;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.Arrays;
import java.util.List;

public class QuoteWebSwitchableAct extends BindingActivityImpl {
    private ActQuoteWebSwtichableBinding binding;
    private ViewTitleGuzhidaiBinding titleBinding;

    protected QuoteWebStockState state;

    private GeneralWebPage webPage;

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void initView() {
        super.initView();

        binding = (ActQuoteWebSwtichableBinding) bindContentView(R.layout.act_quote_web_swtichable);
        titleBinding = ViewTitleGuzhidaiBinding.inflate(LayoutInflater.from(this));

        // state must exist before readIntentGoods fills it and before initWebPage, whose getUrl
        // reads the current goods.
        state = new QuoteWebStockState();
        setTitleBarId(2131298551);
        readIntentGoods();

        initWebPage();

        bindEvents();
    }

    protected String getPageTitle() {
        return state.currentGoods.get() == null ? "" : state.currentGoods.get().getName();
    }

    @Override
    public void onBackPressedSupport() {
        // The web history is walked back first; the activity closes only when the page cannot go
        // back further.
        if (webPage.getWebLayout() != null && webPage.getWebLayout().canGoBack()) {
            webPage.getWebLayout().goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu backMenu) {
        // ViewItem ids 0, 1 and 2 are the resource ids that onMenuItemSelected switches on: 0 acts
        // as back, 2 opens search, and the centre title has no action there.
        View left = LayoutInflater.from(this).inflate(2131494173, null);
        BarItem leftItem = new ViewItem(0, left);
        leftItem.setTag(TitleBar.Region2.LEFT);
        backMenu.add(leftItem);

        titleBinding.setText(getPageTitle());
        // The prev/next arrows are visible only when there is more than one stock to cycle
        // through.
        titleBinding.iconLeft.setVisibility(state.goodsList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        titleBinding.iconRight.setVisibility(state.goodsList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        BarItem centerTitle = new ViewItem(1, titleBinding.getRoot());
        centerTitle.setTag(TitleBar.Region2.CENTER);
        backMenu.add(centerTitle);

        View right = LayoutInflater.from(this).inflate(R.layout.view_search, null);
        BarItem rightItem = new ViewItem(2, right);
        rightItem.setTag(TitleBar.Region2.RIGHT);
        backMenu.add(rightItem);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem menuItem) {
        switch (menuItem.getResourceId()) {
            case 0:
                onBackPressedSupport();
                break;
            case 2:
                CommonSearchAct.start(this, getOpCode(), getSearchHint());
                break;
        }
    }

    private void initWebPage() {
        // The URL is read once here; later stock changes reach the page through the changeStock
        // call instead of a reload.
        webPage = GeneralWebPage.newStandaloneInstance(getUrl(), "");
        webPage.setJsListener(new EMJavascriptObject.JsListenerAdapter() {
            @Override
            public void onPageLoaded() {
                super.onPageLoaded();
                // Sends the current id once the page has loaded, so the page shows the stock
                // picked in this activity.
                notifyStockChanged();
            }
        });

        PageRecord pageRecord = new PageRecord<>(null, webPage);
        pageRecord.setArguments(webPage.getArguments());
        showPage(R.id.container, pageRecord, true);
    }

    private void onPrevClick(View view) {
        switchStock(false);
    }

    private void onNextClick(View view) {
        switchStock(true);
    }

    /**
     * The current goods is located by goods id, then the index moves one step and wraps. With 3
     * stocks, going forward from index 2 gives 3, which becomes 0, and going back from 0 gives -1,
     * which becomes 2.
     */
    private void switchStock(boolean forward) {
        // stays -1 when the current goods is not in the list
        int nextIndex = -1;
        for (int i = 0; i < state.goodsList.size(); i++) {
            if (state.goodsList.get(i).getGoodsId() == state.currentGoods.get().getGoodsId()) {
                nextIndex = i;
                break;
            }
        }
        // From the -1 start, forward lands on 0 and back on -2, which wraps to the last item.
        if (forward) {
            nextIndex++;
        } else {
            nextIndex--;
        }
        if (nextIndex < 0) {
            nextIndex = state.goodsList.size() - 1;
        }
        if (nextIndex > state.goodsList.size() - 1) {
            nextIndex = 0;
        }

        state.currentGoods.set(state.goodsList.get(nextIndex));
        titleBinding.setText(getPageTitle());
        notifyStockChanged();
    }

    private void notifyStockChanged() {
        // The id is sent as a quoted JS string, so goods id 42 is passed as '42', and an empty ''
        // is sent when no goods is selected.
        webPage.callJs("changeStock", "'" + (state.currentGoods.get() == null ? "" : state.currentGoods.get().getGoodsId()) + "'");
    }

    public static void startWithGoodsId(Context context, Class<? extends QuoteWebSwitchableAct> webSwitchableAct, int goodsId) {
        Intent intent = new Intent(context, webSwitchableAct);
        // The id travels as a string extra, which readIntentGoods parses back with
        // Integer.valueOf.
        intent.putExtra("goodsid", "" + goodsId);
        context.startActivity(intent);
    }

    public static void startWithGoodsList(Context context, Class<? extends QuoteWebSwitchableAct> webSwitchableAct, List<Goods> results, int index) {
        Intent intent = new Intent(context, webSwitchableAct);
        // Ids are joined with commas and no trailing comma, e.g. goods 5, 7 and 9 give "5,7,9".
        // The index is also sent as a string.
        StringBuilder goodsids = new StringBuilder();
        for (int i = 0; i < results.size(); i++) {
            goodsids.append(results.get(i).getGoodsId());
            if (i != results.size() - 1) {
                goodsids.append(",");
            }
        }
        intent.putExtra("goodsids", goodsids.toString());
        intent.putExtra("index", "" + index);
        context.startActivity(intent);
    }

    private void bindEvents() {
        RxBus.getInstance().toObservable(SearchGoodsEvent.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SimpleObserver<SearchGoodsEvent>() {
                    @Override
                    public void onNext(SearchGoodsEvent event) {
                        onStockChangeEvent(event);
                    }
                });

        Util.singleClick(titleBinding.iconLeft, view -> onPrevClick(view));
        Util.singleClick(titleBinding.iconRight, view -> onNextClick(view));
    }

    private void onStockChangeEvent(SearchGoodsEvent event) {
        if (event == null || event.goods == null) return;
        // Only search results tagged with this page's op code are handled; this is the same code
        // passed to CommonSearchAct, so searches started from other pages are ignored.
        if (!getOpCode().equals(event.opCode)) return;

        // The page restarts as the same concrete subclass with just the picked stock, so the
        // earlier list is dropped.
        finish();
        startWithGoodsId(this, getClass(), event.goods.getGoodsId());
    }

    private void readIntentGoods() {
        if (getIntent() == null) {
            return;
        }

        // "goodsid" wins when both extras are present. Any exception while parsing or looking up
        // is printed and leaves the state as it stood.
        if (getIntent().hasExtra("goodsid")) {
            try {
                int goodsid = Integer.valueOf(getIntent().getStringExtra("goodsid"));
                state.currentGoods.set(DbHelperHolder.getInstance().getHelper().getGoodsById(goodsid));
                state.goodsList.add(state.currentGoods.get());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (getIntent().hasExtra("goodsids")) {
            try {
                String goodsIds = getIntent().getStringExtra("goodsids");
                int currentIndex = Util.parseInt(getIntent().getStringExtra("index"), 0);
                String[] goodsidArray = goodsIds.split(",");

                // Ids with no stored goods are skipped, but the index counts positions in the id
                // string. For "5,7,9" with index 1 and goods 7 not found, the list becomes 5 and
                // 9, and the fallback below picks 5.
                for (int i = 0; i < goodsidArray.length; i++) {
                    Goods mgoods = DbHelperHolder.getInstance().getHelper().getGoodsById(Util.parseInt(goodsidArray[i], 0));
                    if (mgoods != null) {
                        if (i == currentIndex) {
                            state.currentGoods.set(mgoods);
                        }
                        state.goodsList.add(mgoods);
                    }
                }

                // When the indexed goods was missing or the index lay beyond the ids, the first
                // loaded goods becomes current.
                if (state.currentGoods.get() == null) {
                    state.currentGoods.set(state.goodsList.get(0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subclasses override these hooks; the defaults give no op code, a generic search hint and an
     * empty URL.
     */
    protected String getOpCode() {
        return "";
    }

    protected String getSearchHint() {
        return "搜索";
    }

    protected String getUrl() {
        return "";
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // state is handed to the base activity's lifecycle handling through this list.
        return Arrays.asList(state);
    }
}
