/*
 * Maps app route URLs to redirect targets and to handlers that open screens, with all tables
 * filled by static initializers when the class first loads. Three string-to-string tables rewrite
 * one route URL into another: a table that sends protected routes to the login route, a
 * main-screen tab table, and a table of bare aliases. A fourth table maps each route URL to a
 * RouteHandler that reads the parsed query parameters and starts an activity, a page inside
 * ActivityShell, a browser page or an outside app. The static blocks run in textual order, so
 * putHomeTabRedirects writes into mainRedirects after that field exists. The two public open
 * methods pass their arguments unchanged to AppRouter.openRoute.
 */
package cn.galvizo.acg.helper.router;

import cn.galvizo.emstock.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.dialog.DialogHelper;
import app.account.api.FundHelper;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.act.common.CommonSearchAct;
import cn.galvizo.acg.act.em.simulate.positions.SimulatePositionDetailAct;
import cn.galvizo.acg.act.em.simulate.query.SimulateQueryHomeAct;
import cn.galvizo.acg.act.em.simulate.transaction.SimulateTransactionsAct;
import cn.galvizo.acg.act.focus.AnalyseMarketPage;
import cn.galvizo.acg.act.fund.list.FundListItem2;
import cn.galvizo.acg.act.fund.list.multi.FundMultiListPage;
import cn.galvizo.acg.act.fund.rank.FundRankPage;
import cn.galvizo.acg.act.haogu.HaoguHomePage;
import cn.galvizo.acg.act.home.HomePage;
import cn.galvizo.acg.act.info.general.GeneralNewsAct;
import cn.galvizo.acg.act.kankan.KankanHelper;
import cn.galvizo.acg.act.kankan.publish.PublishArticleAct;
import cn.galvizo.acg.act.learn.system.SystemPage;
import cn.galvizo.acg.act.main.MainAct;
import cn.galvizo.acg.act.market.business.ashare.HuShenTopListMoreAct;
import cn.galvizo.acg.act.market.business.more.MoreProductPage;
import cn.galvizo.acg.act.market.l2.L2Page;
import cn.galvizo.acg.act.market.listmore.ListMoreArgument;
import cn.galvizo.acg.act.market.listmore.ListMoreHomeAct;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.market.listmore.SortDisplayOption;
import cn.galvizo.acg.act.market.option.OptionNewsGroupPage;
import cn.galvizo.acg.act.market.option.importimage.OptionImportListAct;
import cn.galvizo.acg.act.market.suspensionAnalyze.SuspensionAnalyzeHomeAct;
import cn.galvizo.acg.act.motif.GroupListHomePage;
import cn.galvizo.acg.act.my.UserPage;
import cn.galvizo.acg.act.my.login.LoginAct;
import cn.galvizo.acg.act.my.onlineservice.OnlineServiceAct;
import cn.galvizo.acg.act.my.orders.MyOrdersHomeAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.quote.kanalysis.KAnalysisAct;
import cn.galvizo.acg.act.quote.record.QuoteRecordModel;
import cn.galvizo.acg.act.quote.record.QuoteRecordNoteEditAty;
import cn.galvizo.acg.act.topic.TopicAct;
import cn.galvizo.acg.act.trade.TradeHelper;
import cn.galvizo.acg.act.value.detail.StrategyDetailHomeAct;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.data.config.CommonConfig;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyGroupInfo;
import cn.galvizo.acg.helper.LoginManager;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.helper.social.WeChatApi;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.PermissionUtil;
import cn.galvizo.acg.util.QQUtils;
import cn.galvizo.acg.util.URLUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.log.Logger;

import app.market.sort.ListMoreHelper;

import com.alibaba.fastjson.JSON;

import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nano.SortedListRequest;

public class UrlRouter {

    /**
     * Every key here maps to the same login route, so the redirect drops any query the caller
     * sent. Some of these keys, such as simulate-transaction, simulate-query,
     * simulate-positiondetail and myorders, also have handlers in routeHandlers below. The
     * declared type is HashMap, but the LinkedHashMap instance keeps entries in insertion order
     * when iterated.
     */
    public static final HashMap<String, String> loginRedirects = new LinkedHashMap<>();

    static {
        //以下路由重定向到登录
        loginRedirects.put("skstock://simulatehome", "skstock://login");//-模拟交易
        loginRedirects.put("skstock://simulate-transaction", "skstock://login");//-交易（可带goodsid+type）
        loginRedirects.put("skstock://simulate-revoke", "skstock://login");//-全部撤单
        loginRedirects.put("skstock://simulate-position", "skstock://login");//-持仓
        loginRedirects.put("skstock://simulate-positiondetail", "skstock://login");//-持仓详情
        loginRedirects.put("skstock://simulate-query", "skstock://login");
        loginRedirects.put("skstock://simulate-transfer", "skstock://login");//转账
        loginRedirects.put("skstock://simulate-reset", "skstock://login");//重置
        loginRedirects.put("skstock://simulate-transferbalance", "skstock://login");//资金
        loginRedirects.put("skstock://simulate-transferin", "skstock://login");//转入
        loginRedirects.put("skstock://simulate-transferout", "skstock://login");//转出
        loginRedirects.put("skstock://myorders", "skstock://login");//我的订单
        loginRedirects.put("skstock://rt_suspension_analyze", "skstock://login");
    }

    //重定向
    public static final HashMap<String, String> mainRedirects = new LinkedHashMap<>();

    static {
        // The tab number in the key is one-based and the third index is zero-based, so
        // market?tab=1 gives buildIndexParams(0, 0, 0) and market?tab=6 gives buildIndexParams(0,
        // 0, 5). Each target string is built once, at class load.
        mainRedirects.put("skstock://market?tab=1", "skstock://main?" + MainAct.buildIndexParams(0, 0, 0));
        mainRedirects.put("skstock://market?tab=2", "skstock://main?" + MainAct.buildIndexParams(0, 0, 1));
        mainRedirects.put("skstock://market?tab=3", "skstock://main?" + MainAct.buildIndexParams(0, 0, 2));
        mainRedirects.put("skstock://market?tab=4", "skstock://main?" + MainAct.buildIndexParams(0, 0, 3));
        mainRedirects.put("skstock://market?tab=5", "skstock://main?" + MainAct.buildIndexParams(0, 0, 4));
        mainRedirects.put("skstock://market?tab=6", "skstock://main?" + MainAct.buildIndexParams(0, 0, 5));
        // The same one-based to zero-based shift applies here: live?tab=2 becomes
        // buildIndexParams(4, 1).
        mainRedirects.put("skstock://live?tab=1", "skstock://main?" + MainAct.buildIndexParams(4, 0));
        mainRedirects.put("skstock://live?tab=2", "skstock://main?" + MainAct.buildIndexParams(4, 1));
        // A bare focushome and a bare home, added in putHomeTabRedirects, both resolve to
        // buildIndexParams(2).
        mainRedirects.put("skstock://focushome", "skstock://main?" + MainAct.buildIndexParams(2));//关注
        // Called in the middle of this block, so the focushome and home tab entries sit between
        // focushome and tactics in the map's insertion order.
        putHomeTabRedirects();
        // The bare tactics key and the tactics?tab=N keys are separate exact strings; tab=0 here
        // keeps its number as is, unlike the market and live keys, which shift by one.
        mainRedirects.put("skstock://tactics", "skstock://main?" + MainAct.buildIndexParams(1));//策略
        mainRedirects.put("skstock://tactics?tab=0", "skstock://main?" + MainAct.buildIndexParams(1, 0));
        mainRedirects.put("skstock://tactics?tab=1", "skstock://main?" + MainAct.buildIndexParams(1, 1));
        mainRedirects.put("skstock://tactics?tab=2", "skstock://main?" + MainAct.buildIndexParams(1, 2));
        mainRedirects.put("skstock://fund", "skstock://main?" + MainAct.buildIndexParams(3));//基金
        // These two targets are not main-screen URLs but another route with a tab query, so one
        // redirect can lead to a further route; jlxj opens tab 0 and gsxj opens tab 1.
        mainRedirects.put("skstock://fund-jlxj", "skstock://fund-gsxj-jlxj?tab=0");
        mainRedirects.put("skstock://fund-gsxj", "skstock://fund-gsxj-jlxj?tab=1");
    }

    /**
     * These keys carry no query string, while the tab variants of market and live sit in
     * mainRedirects. band and value both map to buildIndexParams(3, 1).
     */
    public static final HashMap<String, String> aliasRedirects = new LinkedHashMap<>();

    static {
        aliasRedirects.put("skstock://market", "skstock://main?" + MainAct.buildIndexParams(0, 0));//市场
        aliasRedirects.put("skstock://live", "skstock://main?" + MainAct.buildIndexParams(4));//直播
        aliasRedirects.put("skstock://band", "skstock://main?" + MainAct.buildIndexParams(3, 1));//波段
        aliasRedirects.put("skstock://value", "skstock://main?" + MainAct.buildIndexParams(3, 1));//价值
        // The target carries exactly one id, one name and one type, which meets the
        // strategy-detail-home handler's rule that the three comma lists have equal lengths.
        aliasRedirects.put("skstock://darkhorseradar", "skstock://strategy-detail-home?ids=70037&name=黑马雷达&type=波段");//黑马雷达
    }

    /**
     * The handlers below return false when the parameters they need are missing or do not fit, or
     * the context is the wrong kind. They return true once the route counts as handled, even when
     * they only show a toast or swallow an exception without opening anything.
     */
    public interface RouteHandler {
        /**
         * params holds the query values keyed by name. Several handlers read from it without a
         * null check, and some replace a null context with the application context.
         */
        boolean handle(Context context, String url, HashMap<String, String> params);
    }

    /**
     * Keyed by the scheme and host of the route with no query; put replaces any earlier handler
     * under the same key.
     */
    public static final HashMap<String, RouteHandler> routeHandlers = new LinkedHashMap<>();

    static {

        routeHandlers.put("skstock://browser", new RouteHandler() {

            @Override
            public boolean handle(Context context, String url, HashMap<String, String> params) {
                // The target link is read once and used by all three launch paths below.
                String targeturl = params.get("url");
                int titlebarstyle = 0;
                // Reads the key spelled titlebarstytle. A value that does not parse leaves the
                // style at 0, and the failure is only printed.
                if (params.containsKey("titlebarstytle")) {
                    try {
                        titlebarstyle = Integer.parseInt(params.get("titlebarstytle"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The thirdapp check runs before isvideo, so with thirdapp=true and isvideo=true
                // the link opens in an outside viewer through ACTION_VIEW and the video path never
                // runs. Boolean.valueOf is true only for the text "true" in any letter case.
                if (params.containsKey("thirdapp") && Boolean.valueOf(params.get("thirdapp"))) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(targeturl);
                    intent.setData(content_url);
                    context.startActivity(intent);
                    return true;
                }
                if (params.containsKey("isvideo")) {
                    // Boolean.valueOf(String) never returns null; isvideo=false falls through to
                    // the normal browser start.
                    Boolean isvideo = Boolean.valueOf(params.get("isvideo"));
                    if (isvideo) {
                        // Video playback needs the context cast to EMActivity.
                        BrowserAct.startVideo((EMActivity) context, targeturl, "", isvideo, "");
                        return true;
                    }
                }

                // Default path: a normal browser page with the parsed title bar style and the
                // optional sourcePath value.
                BrowserAct.startWithAdSource(context, targeturl, titlebarstyle, "", params.get("sourcePath"));
                return true;
            }

        });

        routeHandlers.put("skstock://simulate-transaction", new RouteHandler() {

            @Override
            public boolean handle(Context context, String url, HashMap<String, String> params) {
                // With no logged-in simulate account, this starts the account setup and shows a
                // toast, and the route still reports handled.
                if (!SimulateInfo.getInstance().isAccountLogin()) {
                    LoginManager.initSimulateAccount();
                    DialogHelper.showToastResource(R.string.login_invalide_no_operate);
                } else {
                    int type = 0;
                    Goods goods = null;
                    // Each parameter is optional and parsed on its own. A bad goodsid leaves goods
                    // null and a bad type leaves type 0, so goodsid=abc&type=1 opens the screen
                    // with type 1 and no goods.
                    if (params.size() > 0) {
                        if (params.containsKey("goodsid")) {
                            try {
                                int goodsId = Integer.parseInt(params.get("goodsid"));
                                // The goods record comes from the local database helper by numeric
                                // id. The result may be null if no record matches, and it is
                                // passed on as is.
                                goods = DbHelperHolder.getInstance().getHelper().getGoodsById(goodsId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (params.containsKey("type")) {
                            try {
                                type = Integer.parseInt(params.get("type"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Only an EMActivity can start the screen; any other context returns true with
                    // nothing opened.
                    if (context instanceof EMActivity) {
                        SimulateTransactionsAct.start((EMActivity) context, type, goods);
                    }
                }
                return true;
            }

        });
        routeHandlers.put("skstock://simulate-query", new RouteHandler() {

            @Override
            public boolean handle(Context context, String url, HashMap<String, String> params) {
                if (!SimulateInfo.getInstance().isAccountLogin()) {
                    LoginManager.initSimulateAccount();
                    DialogHelper.showToastResource(R.string.login_invalide_no_operate);
                } else {
                    // This route defaults to type 2 when type is absent or does not parse, unlike
                    // simulate-transaction, which defaults to 0.
                    int type = 2;
                    if (params.size() > 0) {
                        if (params.containsKey("type")) {
                            try {
                                type = Integer.parseInt(params.get("type"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (context instanceof EMActivity) {
                        SimulateQueryHomeAct.start((EMActivity) context, type);
                    }
                }
                return true;
            }

        });
        routeHandlers.put("skstock://simulate-positiondetail", new RouteHandler() {

            @Override
            public boolean handle(Context context, String url, HashMap<String, String> params) {
                if (!SimulateInfo.getInstance().isAccountLogin()) {
                    LoginManager.initSimulateAccount();
                    DialogHelper.showToastResource(R.string.login_invalide_no_operate);
                } else {
                    // Both values default to 0 and are parsed separately, so a bad resetno still
                    // keeps a good goodsid.
                    int goodsid = 0;
                    int resetno = 0;
                    if (params.size() > 0) {
                        if (params.containsKey("goodsid")) {
                            try {
                                goodsid = Integer.parseInt(params.get("goodsid"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (params.containsKey("resetno")) {
                            try {
                                resetno = Integer.parseInt(params.get("resetno"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (context instanceof EMActivity) {
                        SimulatePositionDetailAct.startWithReset((EMActivity) context, goodsid, resetno);
                    }
                }
                return true;
            }

        });
        routeHandlers.put("skstock://financialskill", new RouteHandler() {

            @Override
            public boolean handle(Context context, String url, HashMap<String, String> params) {
                // Takes no parameters; title, news path and page id are fixed.
                GeneralNewsAct.launchWithSearchMenu((EMActivity) context, "理财技巧", "news/financing/skills",
                        PageId.getInstance().Financial_SkillList, false);
                return true;
            }

        });
        routeHandlers.put("skstock://optionimport", new RouteHandler() {
            @Override
            public boolean handle(Context context, String url, HashMap<String, String> params) {
                // Wraps the comma-separated goodsids value in square brackets to form array text,
                // so goodsids=600000,600001 becomes "[600000,600001]".
                String goodsids = "[" + params.get("goodsids") + "]";
                String title = params.get("title");

                OptionImportListAct.startFromGoodsIds((EMActivity) context, title, goodsids, 4);
                return true;
            }
        });
        routeHandlers.put("skstock://optionnews", new RouteHandler() {
            @Override
            public boolean handle(Context context, String url, HashMap<String, String> params) {
                if (context instanceof EMActivity) {
                    // Opens OptionNewsGroupPage in the ActivityShell with a fixed title and no
                    // arguments.
                    ActivityShell.startWithTitle((EMActivity) context, OptionNewsGroupPage.class, null, "自选新闻");
                }
                return true;
            }
        });
        routeHandlers.put("skstock://level2", new RouteHandler() {
            @Override
            public boolean handle(Context context, String url, HashMap<String, String> params) {
                if (context instanceof EMActivity) {
                    // The bundle stays null unless tab is given. The tab value is passed through
                    // as a string without parsing.
                    Bundle bundle = null;
                    if (params.containsKey("tab")) {
                        bundle = new Bundle();
                        bundle.putString("tab", params.get("tab"));
                    }
                    ActivityShell.startWithTitle((EMActivity) context, L2Page.class, bundle, "深度Level-2");
                }
                return true;
            }
        });
        routeHandlers.put("skstock://viewpoint", new RouteHandler() {
            @Override
            public boolean handle(Context context, String url, HashMap<String, String> params) {
                if (context instanceof EMActivity) {
                    // Opens AnalyseMarketPage with no arguments and no title.
                    ActivityShell.start((EMActivity) context, AnalyseMarketPage.class, null);
                }
                return true;
            }
        });
        routeHandlers.put("skstock://strategy-detail-home", new RouteHandler() {
            @Override
            public boolean handle(Context context, String url, HashMap<String, String> params) {
                // The ids, name and type lists are all required below, so an empty parameter map
                // fails early.
                if (Util.isEmpty(params)) {
                    return false;
                }

                String strategyIds = params.get("ids");
                final List<Integer> ids = new ArrayList<>();
                if (Util.isNotEmpty(strategyIds)) {
                    // Each comma-separated piece goes through Integer.valueOf, so ids=70037,70038
                    // gives [70037, 70038]. String.split drops trailing empty pieces, so "1,2,"
                    // gives two ids.
                    String[] split = strategyIds.split(",");
                    if (Util.isNotEmpty(split)) {
                        for (String s : split) {
                            ids.add(Integer.valueOf(s));
                        }
                    }
                }
                String strategyNames = params.get("name");
                String[] names = null;
                if (Util.isNotEmpty(strategyNames)) {
                    names = strategyNames.split(",");
                }
                String strategyTypes = params.get("type");
                String[] types = null;
                if (Util.isNotEmpty(strategyTypes)) {
                    types = strategyTypes.split(",");
                }

                // index and tab go through DataUtils.convertToInt whether or not they are present.
                int targetIndex = DataUtils.convertToInt(params.get("index"));
                int targetTab = DataUtils.convertToInt(params.get("tab"));
                // Kept as a nullable Integer so that a missing pool_id can be told apart from
                // pool_id=0; only a present key selects the pool launch below.
                Integer target_pool_id = null;
                if (params.containsKey("pool_id")) {
                    target_pool_id = DataUtils.convertToInt(params.get("pool_id"));
                }

                // All three lists must be non-empty and of equal length. ids=1,2 with name=a,b and
                // type=x gives lengths 2, 2 and 1, so the route returns false and opens nothing.
                if (!Util.isNotEmpty(ids)
                        || !Util.isNotEmpty(names)
                        || !Util.isNotEmpty(types)
                        || ids.size() != names.length
                        || names.length != types.length) {
                    return false;
                }

                final ArrayList<StrategyGroupInfo> groupsInfo = new ArrayList<>();
                // Builds one StrategyGroupInfo per position, pairing the i-th id, name and type.
                for (int i = 0; i < ids.size(); i++) {
                    StrategyGroupInfo groupInfo = new StrategyGroupInfo();
                    groupInfo.strategyId = ids.get(i);
                    groupInfo.strategyName = names[i];
                    groupInfo.type = types[i];
                    groupsInfo.add(groupInfo);
                }

                // A present pool_id chooses startWithPool; otherwise the plain start gets the same
                // group list, index and tab.
                if (target_pool_id == null) {
                    StrategyDetailHomeAct.start((EMActivity) context, groupsInfo, targetIndex, targetTab);
                } else {
                    StrategyDetailHomeAct.startWithPool((EMActivity) context, groupsInfo, targetIndex, targetTab, target_pool_id);
                }
                return true;
            }
        });
        routeHandlers.put("skstock://haogu", new RouteHandler() {
            @Override
            public boolean handle(Context context, String url, HashMap<String, String> params) {
                // Opens HaoguHomePage with no arguments.
                ActivityShell.start((EMActivity) context, HaoguHomePage.class, null);
                return true;
            }
        });
        routeHandlers.put("skstock://group", new RouteHandler() {
            @Override
            public boolean handle(Context context, String url, HashMap<String, String> params) {
                // Every query parameter is copied into the bundle as a string under its own key;
                // with no parameters the page gets a null bundle.
                Bundle bundle = null;
                if (Util.isNotEmpty(params)) {
                    bundle = new Bundle();
                    for (Map.Entry<String, String> next : params.entrySet()) {
                        bundle.putString(next.getKey(), next.getValue());
                    }
                }
                ActivityShell.start((EMActivity) context, GroupListHomePage.class, bundle);
                return true;
            }
        });


        routeHandlers.put("skstock://wxminiprogram", new RouteHandler() {
            @Override
            public boolean handle(Context context, String url, HashMap<String, String> params) {
                // An id is required to launch, so an empty parameter map fails before any work.
                if (Util.isEmpty(params)) {
                    return false;
                }

                try {
                    if (context == null) {
                        // A null caller context is replaced with the application context so the
                        // launch can still go ahead.
                        context = Util.getApplicationContext();
                    }

                    String id = params.get("id");
                    String path = null;
                    // An empty path stays null rather than an empty string.
                    if (Util.isNotEmpty(params.get("path"))) {
                        path = params.get("path");
                    }

                    // 0、1、2 原样传递，其余值按 0 处理
                    int miniProgramType = 0;
                    if (params.containsKey("type")) {
                        // A type that is not a number throws here; the catch below logs the url
                        // and the route still returns true without launching.
                        int type = Integer.parseInt(params.get("type"));
                        switch (type) {
                            case 0:
                                miniProgramType = 0;
                                break;
                            case 1:
                                miniProgramType = 1;
                                break;
                            case 2:
                                miniProgramType = 2;
                                break;

                            default:
                                break;
                        }
                    }

                    WeChatApi.getInstance().launchMiniProgram(context, id, path, miniProgramType);
                } catch (Exception e) {
                    // Logs the whole route url so a failed launch can be traced; the handler still
                    // reports handled.
                    Logger.log("router 出现异常:" + url);
                    e.printStackTrace();
                }
                return true;
            }
        });

        routeHandlers.put("skstock://onlineservice", new RouteHandler() {
            @Override
            public boolean handle(Context context, String url, HashMap<String, String> params) {
                // code starts empty and is set only when the map is non-empty and holds the key;
                // an empty value then falls back to the fixed default below.
                String code = "";
                if (Util.isNotEmpty(params) && params.containsKey("code")) {
                    code = params.get("code");
                }
                try {
                    if (context == null) {
                        context = Util.getApplicationContext();
                    }
                    if (Util.isEmpty(code)) {
                        code = "个人中心-客服-在线客服";
                    }
                    // The method name suggests a login check happens inside; this handler itself
                    // never returns false once past this point.
                    OnlineServiceAct.startIfLoggedIn(context, code);
                } catch (Exception e) {
                    Logger.log("router 出现异常:" + url);
                    e.printStackTrace();
                }
                return true;
            }
        });

        routeHandlers.put("skstock://system-phonecall", new RouteHandler() {
            @Override
            public boolean handle(Context context, String url, HashMap<String, String> params) {
                // Requires parameters, since the phone number comes from phonenum.
                if (Util.isEmpty(params)) {
                    return false;
                }

                try {
                    if (context == null) {
                        context = Util.getApplicationContext();
                    }

                    String phone_num = params.get("phonenum");
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call. The number is appended after tel: without encoding.
                    context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_num)));
                } catch (Exception e) {
                    Logger.log("router 出现异常:" + url);
                    e.printStackTrace();
                }
                return true;
            }
        });

        routeHandlers.put("skstock://openqq", new RouteHandler() {
            @Override
            public boolean handle(Context context, String url, HashMap<String, String> params) {
                // Requires parameters; the number passed on is read from the url key.
                if (Util.isEmpty(params)) {
                    return false;
                }
                try {
                    if (context == null) {
                        context = Util.getApplicationContext();
                    }
                    String q_num = params.get("url");
                    // Failures inside are caught below, logged with the route url and reported as
                    // handled.
                    QQUtils.openService(context, q_num);
                } catch (Exception e) {
                    Logger.log("router 出现异常:" + url);
                    e.printStackTrace();
                }
                return true;
            }
        });

        routeHandlers.put("skstock://suspensioninfo", new RouteHandler() {

            @Override
            public boolean handle(Context context, String url, HashMap<String, String> params) {
                // Tabs 0, 1 and 2 share one pattern, each with its own permission key and purchase
                // link. Without a login type the user only gets a toast; without the permission
                // the purchase page opens in the browser; otherwise the analysis home opens on
                // that tab. A missing tab or any other value returns false.
                if (params.containsKey("tab") && params.get("tab").equals("0")) {
                    if (!UserManager.getInstance().hasLoginType()) {
                        DialogHelper.showToastResource(R.string.login_invalide_no_operate);
                    } else {
                        if (!AccessManager.getInstance().hasPermission("daban")) {
                            // The purchase link comes from the live CommonConfig instance, with
                            // the URL prefix added, each time the route runs.
                            BrowserAct.startWithPageId(context, URLUtils.addUrlPrefix(CommonConfig.getInstance().buyurl.dblq), "");
                        } else {
                            SuspensionAnalyzeHomeAct.startWithTab((EMActivity) context, 0);
                        }
                    }
                    return true;
                } else if (params.containsKey("tab") && params.get("tab").equals("1")) {
                    if (!UserManager.getInstance().hasLoginType()) {
                        DialogHelper.showToastResource(R.string.login_invalide_no_operate);
                    } else {
                        if (!AccessManager.getInstance().hasPermission("zhangting")) {
                            BrowserAct.startWithPageId(context, URLUtils.addUrlPrefix(CommonConfig.getInstance().buyurl.ztfx), "");
                        } else {
                            SuspensionAnalyzeHomeAct.startWithTab((EMActivity) context, 1);
                        }
                    }
                    return true;
                } else if (params.containsKey("tab") && params.get("tab").equals("2")) {
                    if (!UserManager.getInstance().hasLoginType()) {
                        DialogHelper.showToastResource(R.string.login_invalide_no_operate);
                    } else {
                        if (!AccessManager.getInstance().hasPermission("longhubang")) {
                            BrowserAct.startWithPageId(context, URLUtils.addUrlPrefix(CommonConfig.getInstance().buyurl.lhb), "");
                        } else {
                            SuspensionAnalyzeHomeAct.startWithTab((EMActivity) context, 2);
                        }
                    }
                    return true;
                } else {
                    // Only the tab values "0", "1" and "2" are handled.
                    return false;
                }
            }
        });

        routeHandlers.put("skstock://topic", new RouteHandler() {

            @Override
            public boolean handle(Context context, String url, HashMap<String, String> params) {
                // Login is checked before permission, so a logged-out user gets only the toast and
                // the route still reports handled.
                if (!UserManager.getInstance().hasLoginType()) {
                    DialogHelper.showToastResource(R.string.login_invalide_no_operate);
                    return true;
                }
                if (!AccessManager.getInstance().hasPermission("zhuti")) {
                    // Without the zhuti permission this shows a fixed web page instead of
                    // TopicAct.
                    BrowserAct.startWithPageId(context, RequestUrl.HOME_PAGE_TOPIC, "");
                } else {
                    Intent intent = new Intent(context, TopicAct.class);
                    // Every query parameter is copied into the intent as a string extra under its
                    // own key.
                    for (Map.Entry<String, String> next : params.entrySet()) {
                        intent.putExtra(next.getKey(), next.getValue());
                    }
                    context.startActivity(intent);
                }
                return true;
            }
        });

        routeHandlers.put("skstock://trade", new RouteHandler() {
            @Override
            public boolean handle(Context context, String url, HashMap<String, String> params) {
                // Opens trading with fixed arguments 0 and 1, the same parameter slots that
                // trade-buy-sell fills from its id and type.
                TradeHelper.openTrade((EMActivity) context, 0, 1);
                return true;
            }
        });

        routeHandlers.put("skstock://trade-buy-sell", new RouteHandler() {
            @Override
            public boolean handle(Context context, String url, HashMap<String, String> params) {
                // The parameters are read in type, id order but passed to openTrade as id first,
                // then type.
                int type = DataUtils.convertToInt(params.get("type"));
                int id = DataUtils.convertToInt(params.get("id"));

                TradeHelper.openTrade((EMActivity) context, id, type);
                return true;
            }
        });

        routeHandlers.put("skstock://myorders", new RouteHandler() {

            @Override
            public boolean handle(Context context, String url, HashMap<String, String> params) {
                // The tab parameter is turned into an integer for the start call with no default
                // value.
                String tab = params.get("tab");
                MyOrdersHomeAct.start((EMActivity) context, Integer.valueOf(tab));
                return true;
            }
        });

        routeHandlers.put("skstock://learning-system", new RouteHandler() {

            @Override
            public boolean handle(Context context, String url, HashMap<String, String> params) {
                // Opens SystemPage with no arguments.
                ActivityShell.start((EMActivity) context, SystemPage.class, null);
                return true;
            }
        });

        //系统设置，推送通知权限
        routeHandlers.put("skstock://system-pushsetting", new RouteHandler() {

            @Override
            public boolean handle(Context context, String url, HashMap<String, String> params) {
                // Opening the settings page needs an Activity; any other context returns false and
                // does nothing.
                if (context instanceof Activity) {
                    PermissionUtil.startSettingPage((Activity) context);
                    return true;
                } else {
                    return false;
                }
            }
        });

        /**
         * 基金策略主题列表页面
         * type=3 BS点列表
         */
        routeHandlers.put("skstock://fund-subject", (context, url, params) -> {
            // A missing map, a missing type key or a non-EMActivity context fails before any
            // branch runs. The branches compare text, so type=7, 3 and 4 are handled and anything
            // else falls to false at the end.
            if (Util.isEmpty(params)
                    || !params.containsKey("type")
                    || !(context instanceof EMActivity)) {
                return false;
            }
            EMActivity activity = (EMActivity) context;
            String type = params.get("type");
            if (String.valueOf(7).equals(type)) {
                FundHelper.openMultiFundList(activity);
                return true;
            } else if (String.valueOf(3).equals(type)) {
                // Builds a one-item page list and sends it as fastjson text under the page key,
                // which FundMultiListPage reads from its bundle.
                List<FundListItem2> listModels = new ArrayList<>();
                listModels.add(new FundListItem2(
                        3
                        , ""
                        , ""
                        , PageId.getInstance().Fund_BSList
                        , true
                ));
                Bundle bundle = new Bundle();
                bundle.putString("page", JSON.toJSONString(listModels));
                ActivityShell.startWithTitle(
                        activity
                        , FundMultiListPage.class
                        , bundle
                        , "BS点选ETF基金"
                );
                return true;
            } else if (String.valueOf(4).equals(type)) {
                // The value 4 passed here is the same number as the type that chose this branch.
                FundHelper.openExpandFundList(activity, 4);
                return true;
            }
            return false;
        });

        //自选分析
        routeHandlers.put("skstock://option-analysis", (context, url, params) -> {
            // Without the zxgfx permission this returns false and shows nothing, unlike topic,
            // which falls back to a web page.
            if (AccessManager.getInstance().hasPermission("zxgfx")) {
                BrowserAct.startWithPageId(context, RequestUrl.STOCK_ANALYZE, null);
                return true;
            } else {
                return false;
            }
        });

        //市盈率榜单
        routeHandlers.put("skstock://list-ttm", (context, url, params) -> {
            // Takes no parameters; every request value is fixed here.
            RequestOption.RequestSort requestSort = new RequestOption.RequestSort();
            requestSort.ascending = true;
            requestSort.sortField = 15;
            // Two exchange and category pairs are packed into a ClassTypeList, and
            // MessageNano.toByteArray turns that list into the byte payload that RequestOption
            // carries.
            SortedListRequest.SortedList_Request.ClassTypeList.ClassType classType1 = new SortedListRequest.SortedList_Request.ClassTypeList.ClassType();
            classType1.setExchange(0);
            classType1.setCategory(66L);
            SortedListRequest.SortedList_Request.ClassTypeList.ClassType classType2 = new SortedListRequest.SortedList_Request.ClassTypeList.ClassType();
            classType2.setExchange(1);
            classType2.setCategory(3138L);
            SortedListRequest.SortedList_Request.ClassTypeList.ClassType[] classTypes = new SortedListRequest.SortedList_Request.ClassTypeList.ClassType[]{
                    classType1
                    , classType2
            };
            SortedListRequest.SortedList_Request.ClassTypeList typeList = new SortedListRequest.SortedList_Request.ClassTypeList();
            typeList.exchangeCategory = classTypes;

            RequestOption option = new RequestOption(
                    159
                    , 1
                    , MessageNano.toByteArray(typeList)
                    , 0
                    , null
                    , requestSort
            );
            // Display options passed beside the request option; the first value matches the
            // sortField set on the request above.
            SortDisplayOption sortOption = new SortDisplayOption(15, 1, 3);
            // Assumes an EMActivity context, like most of the lambda handlers.
            ListMoreHomeAct.start((EMActivity) context, "市盈率榜", option, sortOption, false, true);
            return true;
        });

        routeHandlers.put("skstock://search", (context, url, params) -> {
            // With no parameters the search uses the all-stock code and the default title.
            if (Util.isEmpty(params)) {
                CommonSearchAct.start(context, "op_code_all_stock", "搜索");
            } else {
                String title = params.get("title");
                // Only type=1 selects the longhubang search code; any other or missing type
                // searches all stocks. An empty title falls back to the default.
                CommonSearchAct.start(context, "1".equals(params.get("type")) ? "op_code_longhubang" : "op_code_all_stock", Util.isEmpty(title) ? "搜索" : title);
            }
            return true;
        });

        //发布看看

        routeHandlers.put("skstock://kankan-publish", (context, url, params) -> {
            // Only type=4 is handled; every other request returns false.
            if (Util.isNotEmpty(params) && "4".equals(params.get("type"))) {
                try {
                    // The data parameter is parsed as JSON into a ContentItemModel; a parse
                    // failure is caught and the route still returns true.
                    ContentItemModel model = JSON.parseObject(params.get("data"), ContentItemModel.class);
                    // A lecturer opens the publish screen at once. When the lecturer info is not
                    // loaded yet, the model is kept in KankanHelper.pendingPublishContent and
                    // nothing opens here. When the info is loaded but the user is not a lecturer,
                    // the model is dropped.
                    if (UserManager.getInstance().isKankanLecturer.get()) {
                        PublishArticleAct.start(context, 4, model);
                    } else if (UserManager.getInstance().getKankanLecturerInfo() == null) {
                        KankanHelper.pendingPublishContent = model;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                return false;
            }
        });

        //立即登录

        routeHandlers.put("skstock://login", (context, url, params) -> {
            // Logs the url and parameters before launch; params may be null here and the code
            // below checks for that.
            Logger.log("sky-router", "login:", url, " params:", params);
            String type = null;
            String navRouter = null;
            int uiType = 0;
            // type and navrouter stay null and uiType stays 0 when no parameter map is given.
            if (params != null) {
                type = params.get("type");
                navRouter = params.get("navrouter");
                uiType = DataUtils.convertToInt(params.get("uitype"));
            }
            // Only a uitype that converts to 1 uses launchWithNavRouter; any other value uses
            // launchWithFrom with the same type and navRouter.
            if (uiType == 1) {
                LoginAct.launchWithNavRouter(context, type, navRouter);
            } else {
                LoginAct.launchWithFrom(context, type, navRouter);
            }
            return true;
        });

        //我的中心

        routeHandlers.put("skstock://usercenter", (context, url, params) -> {
            // Opens UserPage with no arguments.
            ActivityShell.start((EMActivity) context, UserPage.class, null);
            return true;
        });

        //更多板块列表跳转

        routeHandlers.put("skstock://market-list", (context, url, params) -> {
            // With no parameters the route does nothing but still returns true. The name value may
            // be null if the map lacks that key.
            if (Util.isNotEmpty(params)) {
                String name = params.get("name");
                MoreProductPage.openListByName((EMActivity) context, name);
            }
            return true;
        });

        //沪深两市模块榜单跳转

        routeHandlers.put("skstock://hushen-toplist", (context, url, params) -> {
            try {
                // 参数
                if (Util.isNotEmpty(params)) {
                    // category becomes the list type and rank the ranking key. The sort code comes
                    // from ListMoreHelper.sortCodes by rank, so a rank not in that map passes
                    // whatever get returns for a missing key.
                    String type = params.get("category");
                    String listType = params.get("rank");
                    ListMoreArgument argument = ListMoreHelper.createArgument(
                            type
                            , listType
                            , ListMoreHelper.sortCodes.get(listType)
                            , false
                    );
                    // 页面
                    HuShenTopListMoreAct.start(
                            context
                            , listType
                            , type
                            , argument.requestOption
                            , argument.sortOption
                    );
                }
            } catch (Exception e) {
                // Any failure while building the argument or starting the screen is only printed,
                // and the route still reports handled.
                e.printStackTrace();
            }
            return true;
        });

        //看盘 K线故事

        routeHandlers.put("skstock://stock-klinestory", (context, url, params) -> {
            if (Util.isNotEmpty(params)) {
                int defaultVal = 0;
                // A missing or non-numeric goodsid gives 0 through the default value.
                int goodsId = Util.parseInt(params.get("goodsid"), defaultVal);
                // Nothing opens when no goods matches the id; the route still returns true.
                Goods goods = DbHelperHolder.getInstance().getHelper().getGoodsById(goodsId);
                if (goods != null) {
                    Bundle bundle = new Bundle();
                    // The enter-chart extra is set to a fixed value read by QuoteHomeAct;
                    // stock-ind below sets the same key to a different value.
                    bundle.putInt("extra_data_key_enter_chart", -200);

                    List<Goods> goodsList = new ArrayList<>();
                    goodsList.add(goods);
                    // The quote screen gets a list of one item and starts at index 0.
                    QuoteHomeAct.launchWithExtras(context, goodsList, 0, bundle);
                }
            }
            return true;
        });

        //看盘 K线分析

        routeHandlers.put("skstock://stock-klineanalysis", (context, url, params) -> {
            if (Util.isNotEmpty(params)) {
                int defaultVal = 0;
                // Same goodsid parsing and lookup as klinestory, but opens KAnalysisAct directly
                // with the goods.
                int goodsId = Util.parseInt(params.get("goodsid"), defaultVal);
                Goods goods = DbHelperHolder.getInstance().getHelper().getGoodsById(goodsId);
                if (goods != null) {
                    KAnalysisAct.launch(context, goods);
                }
            }
            return true;
        });

        //看盘 指标

        routeHandlers.put("skstock://stock-ind", (context, url, params) -> {
            if (Util.isNotEmpty(params)) {
                int defaultVal = 0;
                int goodsId = Util.parseInt(params.get("goodsid"), defaultVal);
                Goods goods = DbHelperHolder.getInstance().getHelper().getGoodsById(goodsId);
                // ind is read even when the goods lookup fails, but it is used only when goods is
                // found.
                String ind = params.get("ind");
                if (goods != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("extra_data_key_enter_chart", 10000);
                    // The indicator name is passed as given, with no check, alongside the fixed
                    // enter-chart value.
                    bundle.putString("extra_data_key_enter_ind", ind);

                    List<Goods> goodsList = new ArrayList<>();
                    goodsList.add(goods);
                    QuoteHomeAct.launchWithExtras(context, goodsList, 0, bundle);
                }
            }
            return true;
        });

        //看盘 记事编辑

        routeHandlers.put("skstock://quoterecord-edit", (context, url, params) -> {
            // Defaults are used for every field when params is null, and goodsId 0 then stops the
            // route early.
            int goodsId = 0;
            String content = "";
            int type = 0;
            long createTime = 0;
            int id = 0;
            if (params != null) {
                goodsId = DataUtils.convertToInt(params.get("goodsid"));
                type = DataUtils.convertToInt(params.get("type"));
                id = DataUtils.convertToInt(params.get("id"));
                createTime = DataUtils.convertToLong(params.get("time"));
                content = params.get("content");
            }
            // goodsid is the only required value; 0 means absent or unconvertible, and the route
            // returns true without opening anything.
            if (goodsId == 0) {
                return true;
            }
            Goods goods = DbHelperHolder.getInstance().getHelper().getGoodsById(goodsId);
            // An id with no matching goods record also returns true without opening the editor.
            if (goods == null) {
                return true;
            }

            // Flag, note, time and record id are copied from the parameters; time goes through
            // convertToLong, so it is not cut to int.
            QuoteRecordModel model = new QuoteRecordModel(goods);
            model.setFlag(type);
            model.setNote(content);
            model.time = createTime;
            model.id = id;
            // The context is cast to Activity here, not EMActivity as elsewhere.
            QuoteRecordNoteEditAty.start((Activity) context, model);

            return true;
        });

        //基金排行榜单

        routeHandlers.put("skstock://fund-rank", (context, url, params) -> {
            // Opens FundRankPage with no arguments.
            ActivityShell.start((EMActivity) context, FundRankPage.class, null);
            return true;
        });
    }

    //=============首页=================

    public static void putHomeTabRedirects() {
        // Adds the same twelve tab names under two key families, focushome?tab= and home?tab=,
        // which lead to the same main-screen targets. Tab indexes come from HomePage.getTabIndex
        // at the time of the call, so a later call recomputes them and overwrites the same keys.
        // It is public and writes to the shared mainRedirects table.
        mainRedirects.put("skstock://focushome?tab=盘口"
                , "skstock://main?" + MainAct.buildIndexParams(2, HomePage.getTabIndex("盘口")));//首页关注盘口
        mainRedirects.put("skstock://focushome?tab=要闻"
                , "skstock://main?" + MainAct.buildIndexParams(2, HomePage.getTabIndex("要闻")));//首页关注要闻
        mainRedirects.put("skstock://focushome?tab=看看"
                , "skstock://main?" + MainAct.buildIndexParams(2, HomePage.getTabIndex("看看")));//首页关注看看
        mainRedirects.put("skstock://focushome?tab=热读"
                , "skstock://main?" + MainAct.buildIndexParams(2, HomePage.getTabIndex("热读")));//首页关注热读
        mainRedirects.put("skstock://focushome?tab=滚动"
                , "skstock://main?" + MainAct.buildIndexParams(2, HomePage.getTabIndex("滚动")));//首页关注滚动
        mainRedirects.put("skstock://focushome?tab=自选"
                , "skstock://main?" + MainAct.buildIndexParams(2, HomePage.getTabIndex("自选")));//首页关注自选
        mainRedirects.put("skstock://focushome?tab=话题"
                , "skstock://main?" + MainAct.buildIndexParams(2, HomePage.getTabIndex("话题")));//首页关注话题
        mainRedirects.put("skstock://focushome?tab=产业"
                , "skstock://main?" + MainAct.buildIndexParams(2, HomePage.getTabIndex("产业")));//首页关注产业
        mainRedirects.put("skstock://focushome?tab=公司"
                , "skstock://main?" + MainAct.buildIndexParams(2, HomePage.getTabIndex("公司")));//首页关注公司
        mainRedirects.put("skstock://focushome?tab=数据"
                , "skstock://main?" + MainAct.buildIndexParams(2, HomePage.getTabIndex("数据")));//首页关注数据
        mainRedirects.put("skstock://focushome?tab=推荐"
                , "skstock://main?" + MainAct.buildIndexParams(2, HomePage.getTabIndex("推荐")));//首页关注推荐
        mainRedirects.put("skstock://focushome?tab=热股"
                , "skstock://main?" + MainAct.buildIndexParams(2, HomePage.getTabIndex("热股")));//首页关注热股

        // The bare home key gives the same target as the bare focushome key, buildIndexParams(2)
        // with no tab index.
        mainRedirects.put("skstock://home", "skstock://main?" + MainAct.buildIndexParams(2));//首页
        mainRedirects.put("skstock://home?tab=盘口"
                , "skstock://main?" + MainAct.buildIndexParams(2, HomePage.getTabIndex("盘口")));//首页盘口
        mainRedirects.put("skstock://home?tab=要闻"
                , "skstock://main?" + MainAct.buildIndexParams(2, HomePage.getTabIndex("要闻")));//首页要闻
        mainRedirects.put("skstock://home?tab=看看"
                , "skstock://main?" + MainAct.buildIndexParams(2, HomePage.getTabIndex("看看")));//首页看看
        mainRedirects.put("skstock://home?tab=热读"
                , "skstock://main?" + MainAct.buildIndexParams(2, HomePage.getTabIndex("热读")));//首页热读
        mainRedirects.put("skstock://home?tab=滚动"
                , "skstock://main?" + MainAct.buildIndexParams(2, HomePage.getTabIndex("滚动")));//首页滚动
        mainRedirects.put("skstock://home?tab=自选"
                , "skstock://main?" + MainAct.buildIndexParams(2, HomePage.getTabIndex("自选")));//首页自选
        mainRedirects.put("skstock://home?tab=话题"
                , "skstock://main?" + MainAct.buildIndexParams(2, HomePage.getTabIndex("话题")));//首页话题
        mainRedirects.put("skstock://home?tab=产业"
                , "skstock://main?" + MainAct.buildIndexParams(2, HomePage.getTabIndex("产业")));//首页产业
        mainRedirects.put("skstock://home?tab=公司"
                , "skstock://main?" + MainAct.buildIndexParams(2, HomePage.getTabIndex("公司")));//首页公司
        mainRedirects.put("skstock://home?tab=数据"
                , "skstock://main?" + MainAct.buildIndexParams(2, HomePage.getTabIndex("数据")));//首页数据
        mainRedirects.put("skstock://home?tab=推荐"
                , "skstock://main?" + MainAct.buildIndexParams(2, HomePage.getTabIndex("推荐")));//首页推荐
        mainRedirects.put("skstock://home?tab=热股"
                , "skstock://main?" + MainAct.buildIndexParams(2, HomePage.getTabIndex("热股")));//首页热股
    }

    public static boolean open(Activity activity, String url, String pageId) {
        // Passes activity, url and pageId to AppRouter.openRoute unchanged and returns its result.
        return AppRouter.openRoute(activity, url, pageId);
    }

    public static boolean openUrl(Activity activity, String url, String pageId) {
        // Does exactly what open does; both call AppRouter.openRoute with the same arguments.
        return AppRouter.openRoute(activity, url, pageId);
    }
}
