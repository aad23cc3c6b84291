package cn.galvizo.acg.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.account.api.FundDataManager;
import app.account.api.FundListStore;

import cn.galvizo.acg.act.debug.DebugConfig;
import cn.galvizo.acg.act.fivestaryb.FiveStarYbHomeAct;
import cn.galvizo.acg.act.fund.FundMainAct;
import cn.galvizo.acg.act.fund.fundoption.FundOptionPage;
import cn.galvizo.acg.act.fund.learn.FundLearnHomePage;
import cn.galvizo.acg.act.fund.list.expand.ExpandFundListAct;
import cn.galvizo.acg.act.fund.pick.home.FundSelHomePage;
import cn.galvizo.acg.act.market.MarketHomePage;
import cn.galvizo.acg.act.quote.component.QuoteClkpBar;
import cn.galvizo.acg.act.market.option.OptionHotGoodsInfo;
import cn.galvizo.acg.act.market.option.OptionHotGoodsPop;
import cn.galvizo.acg.act.market.option.selection.OptionItemState;
import cn.galvizo.acg.act.strategyradar.filt.StrategyFiltAct;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyData;
import cn.galvizo.acg.share.DataCallback;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.emstock.EMApplication;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.protobuf.nano.Any;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nano.BaseResponse;
import nano.SortedListRequest;
import nano.SortedListResponse;
import nano.StrategySelectionResponse;
import nano.TrendLineResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The screens written against other versions of the base classes open on data this machine serves and
 * show it: each Activity as the system starts it, each page in the app's page host ActivityShell.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class BroughtInScreensTest {
    private final Map<String, byte[]> served = new HashMap<>();
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private HttpServer server;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = served.get(exchange.getRequestURI().getPath());
            String requestId = exchange.getRequestHeaders().getFirst("X-Request-Id"); // the quote server hands the request's id back
            if (requestId != null) exchange.getResponseHeaders().add("X-Request-Id", requestId);
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            exchange.close();
        });
        server.start();
        String here = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
        DebugConfig.setHostBs(here);
        DebugConfig.setHostSecureBs(here);
        DebugConfig.setHostWebApi(here);
        DebugConfig.setHostWebStatic(here);
        DebugConfig.setHostType(2);
        RequestUrl.resetHOST();
        EMApplication.initState = 0; // booted, as BootAct leaves it
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = new java.io.File("target/jni").getAbsolutePath();
        Fresco.initialize(RuntimeEnvironment.getApplication());
    }

    /** Closes the screens the test opened (their timers stop with them) and the server. */
    @After
    public void stop() {
        cn.galvizo.acg.data.DataModule.G_AUTO_REFRESH = true;
        for (ActivityController<? extends Activity> c : opened) c.pause().stop().destroy();
        server.stop(0);
    }

    @Test
    public void strategyFilterListsTheSelectedStocks() throws Exception {
        StrategySelectionResponse.StrategySelection_Response selection = new StrategySelectionResponse.StrategySelection_Response();
        selection.outputParam = new StrategySelectionResponse.StrategySelection_Response.Result_Detail[]{
                new StrategySelectionResponse.StrategySelection_Response.Result_Detail().setId(600519).setName("星河科技").setCode("600519").setExchange(1)};
        served.put("/strategy/9900", pb(selection));
        served.put("/2100", quotes(new int[]{6, 84, 85, 90}, 600519, "185000", "185000", "523", "812"));
        assertShows(open(StrategyFiltAct.class), "星河科技", "5.23%");
    }

    @Test
    public void hotGoodsPopShowsItsStocks() throws Exception {
        Activity act = open(ActivityShell.class);
        OptionHotGoodsInfo info = new OptionHotGoodsInfo();
        OptionItemState state = new OptionItemState();
        state.goods.set(new Goods(600519, "星河科技", "600519"));
        info.items.add(state);
        OptionHotGoodsPop pop = new OptionHotGoodsPop(act, info, null);
        pop.showPopupWindow();
        assertShows(act, "星河科技");
    }

    @Test
    public void fundMainShowsTheFundTabsAndLoadsTheFavourites() throws Exception {
        served.put("/Fund/My/Favorites", json("{\"result\":{\"code\":0},\"detail\":[{\"fundId\":1001,\"fundAbbr\":\"稳健成长混合\"}]}"));
        assertShows(open(FundMainAct.class, "index", "0"), "基金排行", "我的");
        assertTrue(FundListStore.getInstance().getItem(1001) != null);
    }

    @Test
    public void marketHomeHostsTheMarketTabsUnderItsBar() throws Exception {
        assertShows(open(ActivityShell.class, "ROOT_PAGE_INTENT", MarketHomePage.class.getName()), "自选 • 行情", "沪深");
    }

    @Test
    public void slideWebPanelsShowTheirTabsAndSwitch() throws Exception {
        Activity act = open(ActivityShell.class);
        ViewGroup content = act.findViewById(android.R.id.content);
        cn.galvizo.acg.act.value.SlideWebViewLayout value = new cn.galvizo.acg.act.value.SlideWebViewLayout(act, null);
        cn.galvizo.acg.act.strategy.SlideWebViewLayout strategy = new cn.galvizo.acg.act.strategy.SlideWebViewLayout(act, null);
        content.addView(value);
        assertShows(act, "解盘", "问答");
        act.findViewById(cn.galvizo.emstock.R.id.right_label_layout).performClick();
        idle();
        assertEquals(1, value.getCurrentSelectTab());
        content.removeView(value);
        content.addView(strategy);
        act.findViewById(cn.galvizo.emstock.R.id.right_label_layout).performClick();
        idle();
        assertEquals(1, strategy.getCurrentSelectTab());
    }

    @Test
    public void fiveStarReportHomeListsTodaysReports() throws Exception {
        served.put("/SmartInvestment/FiveStar/JinRiJingXuan", json("{\"result\":{\"code\":0},\"detail\":[{\"reportid\":7,\"totalScore\":4.5,"
                + "\"title\":\"星河科技：业绩超预期\",\"stock\":{\"id\":600519,\"name\":\"星河科技\",\"code\":\"600519\"}}]}"));
        assertShows(open(FiveStarYbHomeAct.class), "星河科技：业绩超预期");
    }

    @Test
    public void quoteStrategyBarShowsTheSwitchedOnStrategies() throws Exception {
        Activity act = open(ActivityShell.class);
        cn.galvizo.acg.util.Util.getDBHelper().putBoolean("app_config:strategy:3:1", true); // the user's switch for this strategy tab
        StrategyData.Group group = new StrategyData.Group();
        group.baseList = new ArrayList<>();
        for (int id : new int[]{3, 4}) {
            StrategyData.Item item = new StrategyData.Item();
            item.strategyId = id;
            item.tabIndex = 1;
            item.text = "龙头战法" + id;
            group.baseList.add(item);
        }
        QuoteClkpBar bar = new QuoteClkpBar(act);
        ((ViewGroup) act.findViewById(android.R.id.content)).addView(bar);
        bar.setData(group);
        assertShows(act, "龙头战法3");
        List<String> seen = new ArrayList<>();
        texts(act.getWindow().getDecorView(), seen);
        assertTrue(!seen.contains("龙头战法4"));
    }

    @Test
    public void fundLearnHomeShowsItsSections() throws Exception {
        served.put("/Fund/Learn/Home", json("{\"result\":{\"code\":0},\"detail\":{\"liveSection\":{\"videos\":[{\"title\":\"定投的三个误区\"}]},"
                + "\"combatSection\":{\"courseBags\":[{\"title\":\"指数基金入门\",\"videoSum\":6}]}}}"));
        assertShows(open(ActivityShell.class, "ROOT_PAGE_INTENT", FundLearnHomePage.class.getName()), "定投的三个误区", "指数基金入门");
    }

    @Test
    public void fundOptionPageListsTheFavouriteFunds() throws Exception {
        served.put("/Fund/My/Favorites", json("{\"result\":{\"code\":0},\"detail\":[{\"fundId\":1001,\"fundAbbr\":\"稳健成长混合\",\"fundName\":\"稳健成长混合\"}]}"));
        app.account.api.FundHelper.subscribeFavorites(new DataCallback<>()); // as sign-in loads them
        for (int i = 0; i < 100 && FundListStore.getInstance().getItems().isEmpty(); i++) idle();
        assertShows(open(ActivityShell.class, "ROOT_PAGE_INTENT", FundOptionPage.class.getName()), "稳健成长混合");
    }

    @Test
    public void fundPickingHomeShowsTheStrategies() throws Exception {
        served.put("/Fund/Pick/StrategySel", json("{\"result\":{\"code\":0},\"detail\":{\"sectionList\":[{\"type\":3,\"title\":\"稳健增值策略\",\"fundList\":[]}]}}"));
        assertShows(open(ActivityShell.class, "ROOT_PAGE_INTENT", FundSelHomePage.class.getName()), "  策略选基  ", "稳健增值策略");
    }

    @Test
    public void fundOptionEditListsTheFollowedFundsOverSelectAllAndDelete() throws Exception {
        served.put("/Fund/My/Favorites", json("{\"result\":{\"code\":0},\"detail\":[{\"fundId\":1001,\"fundAbbr\":\"稳健成长混合\",\"fundName\":\"稳健成长混合\"}]}"));
        app.account.api.FundHelper.subscribeFavorites(new DataCallback<>());
        for (int i = 0; i < 100 && FundListStore.getInstance().getItems().isEmpty(); i++) idle();
        assertShows(open(cn.galvizo.acg.act.fund.my.edit.FundOptionEditAct.class), "自选基金编辑", "基金名称", "稳健成长混合", "全选", "删除");
    }

    @Test
    public void similarFundsOpenOnTheFundPicker() throws Exception {
        assertShows(open(cn.galvizo.acg.act.fund.similar.FundSimilarAct.class), "相似基金", "＋ 输入基金名称查找相似基金");
    }

    @Test
    public void strategyDetailShowsItsStockPoolUnderTheStrategy() throws Exception {
        Activity act = open(cn.galvizo.acg.act.fund.strategy.detail.FundStrategyDetailHomeAct.class, "index", "0", "list", "[{\"name\":\"稳健策略\"}]");
        assertShows(act, "稳健策略", "单位净值", "筛选");
        View range = act.findViewById(cn.galvizo.emstock.R.id.n_7f0903c8); // opens the date-range picker
        assertTrue("date-range control " + range.getWidth() + "x" + range.getHeight(), range.getWidth() >= 8 && range.getHeight() >= 8);
    }

    @Test
    public void fundPackDetailOpensWithoutItsRates() throws Exception {
        assertShows(open(cn.galvizo.acg.act.fund.pack.detail.FundPackDetailAct.class, "id", "1"), "组合详情");
    }

    @Test
    public void bsIndexListShowsTheIndexesAndSortsThem() throws Exception {
        served.put("/Fund/BsSel/IndexSummary", json("{\"result\":{\"code\":0},\"detail\":{\"text\":\"B点买入，S点卖出\",\"btnText\":\"了解BS\"}}"));
        served.put("/Fund/BsSel/IndexList", json("{\"result\":{\"code\":0},\"detail\":["
                + "{\"stockInfo\":{\"id\":1000300,\"name\":\"沪深300\",\"code\":\"000300\",\"exchange\":1},\"changeRatio\":1.25,\"cpxDay\":1,\"tracingFundCount\":12},"
                + "{\"stockInfo\":{\"id\":1000905,\"name\":\"中证500\",\"code\":\"000905\",\"exchange\":1},\"changeRatio\":-0.5,\"cpxDay\":-1,\"tracingFundCount\":8}]}"));
        Activity act = open(ActivityShell.class, "ROOT_PAGE_INTENT", cn.galvizo.acg.act.fund.bs.BsIndexPage.class.getName());
        assertShows(act, "B点买入，S点卖出", "了解BS", "名称", "涨幅↓", "沪深300", "1.25%", "B", "中证500", "-0.50%", "S");
        List<String> seen = new ArrayList<>();
        texts(act.getWindow().getDecorView(), seen);
        assertTrue(seen.indexOf("沪深300") < seen.indexOf("中证500")); // by 涨幅, highest first
        View header = act.findViewById(cn.galvizo.emstock.R.id.ll_header_slidetab_content);
        ((ViewGroup) ((ViewGroup) header).getChildAt(0)).getChildAt(0).performClick(); // 涨幅
        assertShows(act, "涨幅↑");
        seen.clear();
        texts(act.getWindow().getDecorView(), seen);
        assertTrue(seen.indexOf("中证500") < seen.indexOf("沪深300")); // a click turns the order round
    }

    @Test
    public void fundNetValuePageShowsTheLatestNetValue() throws Exception {
        served.put("/Fund/Financing/FundNavYieldList", json(NAV_YIELDS));
        assertShows(openPage(cn.galvizo.acg.act.market.financial.fundcahrt.JZPage.class), "2021-03-05", "单位净值 2.6767", "近3年");
        // type 1 draws the rows' yield, a ratio as the fund detail's history rows read it
        assertShows(openPage(cn.galvizo.acg.act.market.financial.fundcahrt.JZPage.class, 1), "2021-03-05", "累计收益 0.91%");
    }

    @Test
    public void fundYieldPageShowsTheLatestYield() throws Exception {
        served.put("/Fund/Financing/FundYieldTrend", json("{\"result\":{\"code\":0},\"detail\":["
                + "{\"date\":20210304,\"yieldItSelf\":0,\"yieldCategoryAvg\":0,\"yieldHs300\":0},"
                + "{\"date\":20210305,\"yieldItSelf\":91000,\"yieldCategoryAvg\":42000,\"yieldHs300\":-15000}]}"));
        assertShows(openPage(cn.galvizo.acg.act.market.financial.fundcahrt.YieldPage.class), "2021-03-05", "收益率 9.10%", "近1年");
    }

    @Test
    public void fundEstimatePageShowsTheEstimatedNetValue() throws Exception {
        TrendLineResponse.TrendLine_Response trend = new TrendLineResponse.TrendLine_Response();
        trend.lastData = new TrendLineResponse.TrendLine_Response.TrendLine().setClosePrice(10000);
        trend.lastData.trendLines = new TrendLineResponse.TrendLine_Response.TrendLine.TrendPoint[]{
                new TrendLineResponse.TrendLine_Response.TrendLine.TrendPoint().setTime(930).setPrice(10020),
                new TrendLineResponse.TrendLine_Response.TrendLine.TrendPoint().setTime(1000).setPrice(10100)};
        served.put("/2300", pb(trend));
        assertShows(openPage(cn.galvizo.acg.act.market.financial.fundcahrt.JZImputedPage.class), "10:00", "估算净值 1.0100  1.00%");
    }

    @Test
    public void goodsListShowsTheIndexes() throws Exception {
        served.put("/Fund/BsSel/IndexSummary", json("{\"result\":{\"code\":0},\"detail\":{\"text\":\"B点买入，S点卖出\",\"btnText\":\"了解BS\"}}"));
        served.put("/Fund/BsSel/IndexList", json("{\"result\":{\"code\":0},\"detail\":["
                + "{\"stockInfo\":{\"id\":1000300,\"name\":\"沪深300\",\"code\":\"000300\",\"exchange\":1},\"changeRatio\":1.25,\"cpxDay\":1,\"tracingFundCount\":12},"
                + "{\"stockInfo\":{\"id\":1000905,\"name\":\"中证500\",\"code\":\"000905\",\"exchange\":1},\"changeRatio\":-0.5,\"cpxDay\":-1,\"tracingFundCount\":8}]}"));
        assertShows(open(ActivityShell.class, "ROOT_PAGE_INTENT", cn.galvizo.acg.act.fund.goodslink.GoodsListPage.class.getName()), "B点买入，S点卖出", "了解BS", "名称", "沪深300", "1.25%", "中证500", "-0.50%");
    }

    @Test
    public void fundKLinePageLoadsTheFundsDayCandles() throws Exception {
        nano.CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response k = new nano.CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response();
        k.kLines = new nano.CandleStickResponse.CandleStick_Response.CandleStick[30];
        for (int i = 0; i < 30; i++) {
            k.kLines[i] = new nano.CandleStickResponse.CandleStick_Response.CandleStick().setDatetime(20261101 + i)
                    .setOpen(10000 + i * 20).setClose(10010 + i * 20).setHigh(10040 + i * 20).setLow(9980 + i * 20).setVolume(1000 + i);
        }
        k.requestParams = new nano.CandleStickWithIndexRequest.CandleStickWithIndex_Request();
        k.requestParams.candleRequest = new nano.CandleStickRequest.CandleStick_Request().setDataPeriod(10000); // 日K
        served.put("/2402", pb(k));
        cn.galvizo.acg.data.DataModule.G_AUTO_REFRESH = false; // one load, no timer ticks racing it (the user's setting)
        cn.galvizo.acg.data.UserSetting.init(); // the chart settings (MA periods), as BootAct loads them
        Activity act = open(ActivityShell.class);
        cn.galvizo.acg.act.market.financial.fundcahrt.FundBSPage page =
                cn.galvizo.acg.act.market.financial.fundcahrt.FundBSPage.newInstance(new Goods(1001, "稳健成长混合", "1001"), 10000);
        page.setHost(new cn.galvizo.acg.act.market.financial.FundHostPage());
        cn.galvizo.sky.libs.page.PageRecord<cn.galvizo.sky.libs.page.Page> record = new cn.galvizo.sky.libs.page.PageRecord<>(null, page);
        record.setArguments(page.getArguments()); // the host shows it with the goods and period it was made with
        ((ActivityShell) act).showPage(cn.galvizo.emstock.R.id.fl_container, record, false);
        cn.galvizo.acg.act.market.financial.fundcahrt.FundBSViewModel model =
                (cn.galvizo.acg.act.market.financial.fundcahrt.FundBSViewModel) page.getLifecycleHelpers().get(0);
        for (int i = 0; i < 150 && model.klineList.size() < 30; i++) idle();
        assertEquals(30, model.klineList.size()); // the day candles it asked for (period 10000)
        List<String> drawn = drawnTexts(act.findViewById(cn.galvizo.emstock.R.id.left_move).getRootView());
        assertTrue(drawn.toString(), drawn.containsAll(java.util.Arrays.asList("2026-11-01", "2026-11-30"))); // the chart's date axis spans them
    }

    /** The texts a view draws (the charts draw theirs on the canvas). */
    private static List<String> drawnTexts(View v) {
        List<String> out = new ArrayList<>();
        v.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                out.add(text);
            }
        });
        return out;
    }

    @Test
    public void fundMinutePageDrawsTheDaysTrend() throws Exception {
        nano.TrendLineExtendResponse.TrendLineExtend_Response trend = new nano.TrendLineExtendResponse.TrendLineExtend_Response();
        trend.trendData = new TrendLineResponse.TrendLine_Response();
        trend.trendData.lastData = new TrendLineResponse.TrendLine_Response.TrendLine().setClosePrice(10000).setTradeDate(20261211).setTradeTime(1500);
        trend.trendData.lastData.trendLines = new TrendLineResponse.TrendLine_Response.TrendLine.TrendPoint[]{
                new TrendLineResponse.TrendLine_Response.TrendLine.TrendPoint().setTime(930).setPrice(10020).setAverage(10010).setVolume(1200),
                new TrendLineResponse.TrendLine_Response.TrendLine.TrendPoint().setTime(931).setPrice(10100).setAverage(10050).setVolume(900)};
        served.put("/2302", pb(trend));
        cn.galvizo.acg.data.DataModule.G_AUTO_REFRESH = false; // one load (the user's setting)
        cn.galvizo.acg.data.UserSetting.init(); // the chart switches, as BootAct loads them
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityShell.class);
        intent.putExtra("ROOT_PAGE_INTENT", cn.galvizo.acg.act.market.financial.fundcahrt.FundMinutePage.class.getName());
        intent.putExtra("key_goods", new Goods(1001, "稳健成长混合", "1001"));
        ActivityController<ActivityShell> c = Robolectric.buildActivity(ActivityShell.class, intent);
        opened.add(c);
        View root = c.setup().get().getWindow().getDecorView();
        List<String> drawn = new ArrayList<>();
        for (int i = 0; i < 150 && !drawn.contains("1.01"); i++) {
            idle();
            drawn = drawnTexts(root);
        }
        // the price axis spans the served high 1.01 (+1.00%) around the close 1.00, under the session's times
        assertTrue(drawn.toString(), drawn.containsAll(java.util.Arrays.asList("1.01", "1.00", "1.00%", "-1.00%", "09:30", "15:00")));
        // beside the chart, the order panel under its tabs 五档 (the five-level list it opens on) and 明细
        TextView five = root.findViewById(cn.galvizo.emstock.R.id.tv_five_level);
        TextView ticks = root.findViewById(cn.galvizo.emstock.R.id.tv_trade_detail);
        assertTrue(five.isShown() && ticks.isShown());
        assertEquals("五档 明细", five.getText() + " " + ticks.getText());
    }

    private static final String NAV_YIELDS = "{\"result\":{\"code\":0},\"detail\":{\"list\":["
            + "{\"endDate\":1614873600000,\"unitNv\":2.6767,\"unitAccNv\":3.1767,\"yield\":0.0091},"
            + "{\"endDate\":1614787200000,\"unitNv\":2.6526,\"unitAccNv\":3.1526,\"yield\":-0.0052}]}}";

    /** A fund page in ActivityShell, handed the fund 稳健成长混合 (and the chart's data type) as its callers hand it. */
    private Activity openPage(Class<?> page, int... type) {
        FundItemSimple fund = new FundItemSimple();
        fund.fundId = 1001;
        fund.fundType = 2;
        fund.fundAbbr = "稳健成长混合";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityShell.class);
        intent.putExtra("ROOT_PAGE_INTENT", page.getName());
        intent.putExtra("key_fund_goods", fund);
        if (type.length > 0) intent.putExtra("key_type", type[0]);
        ActivityController<ActivityShell> c = Robolectric.buildActivity(ActivityShell.class, intent);
        opened.add(c);
        return c.setup().get();
    }

    private Activity open(Class<? extends Activity> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        opened.add(c);
        return c.setup().get();
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    private static void assertShows(Activity act, String... wanted) throws InterruptedException {
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            seen.clear();
            for (View root : roots(act)) texts(root, seen);
            boolean all = true;
            for (String w : wanted) all &= seen.contains(w);
            if (all) return;
            Thread.sleep(20);
        }
        assertTrue(String.join(" ", wanted) + " not in " + seen, false);
    }

    /** The Activity's window and any popup windows shown over it. */
    private static List<View> roots(Activity act) {
        List<View> roots = new ArrayList<>();
        roots.add(act.getWindow().getDecorView());
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            roots.addAll((List<View>) Class.forName("android.view.WindowManagerGlobal").getMethod("getWindowViews").invoke(global));
        } catch (Exception ignored) {
        }
        return roots;
    }

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    private static byte[] pb(MessageNano detail) {
        BaseResponse.Base_Response base = new BaseResponse.Base_Response();
        base.result = new BaseResponse.Base_Response.Result().setCode(0);
        base.detail = new Any();
        base.detail.value = MessageNano.toByteArray(detail);
        return MessageNano.toByteArray(base);
    }

    /** A quote list (2100) answer: one goods with the given field values. */
    private static byte[] quotes(int[] fields, int goodsId, String... values) {
        SortedListResponse.SortedList_Response r = new SortedListResponse.SortedList_Response();
        r.requestParams = new SortedListRequest.SortedList_Request();
        r.requestParams.fieldsId = fields;
        SortedListResponse.SortedList_Response.ValueData row = new SortedListResponse.SortedList_Response.ValueData().setGoodsId(goodsId);
        row.fieldValue = values;
        r.valueList = new SortedListResponse.SortedList_Response.ValueData[]{row};
        return pb(r);
    }

    private static byte[] json(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
