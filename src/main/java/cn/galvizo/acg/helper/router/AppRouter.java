package cn.galvizo.acg.helper.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.campusapp.router.Router;
import cn.campusapp.router.router.IActivityRouteTableInitializer;
import cn.galvizo.acg.act.alert.AlertAllAct;
import cn.galvizo.acg.act.alert.AlertSetAct;
import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.act.common.CommonSearchAct;
import cn.galvizo.acg.act.em.simulate.home.SimulateAct;
import cn.galvizo.acg.act.em.simulate.positions.SimulatePositionDetailAct;
import cn.galvizo.acg.act.em.simulate.positions.SimulatePositionsAct;
import cn.galvizo.acg.act.em.simulate.query.SimulateQueryHomeAct;
import cn.galvizo.acg.act.em.simulate.revoke.SimulateRevokeListAct;
import cn.galvizo.acg.act.em.simulate.transaction.SimulateTransactionsAct;
import cn.galvizo.acg.act.em.simulate.transfer.SimulateResetAct;
import cn.galvizo.acg.act.em.simulate.transfer.SimulateTransferAct;
import cn.galvizo.acg.act.em.simulate.transfer.SimulateTransferBalanceAct;
import cn.galvizo.acg.act.em.simulate.transfer.SimulateTransferInAct;
import cn.galvizo.acg.act.em.simulate.transfer.SimulateTransferOutAct;
import cn.galvizo.acg.act.fivestarband.home.FivestarBandHomeAct;
import cn.galvizo.acg.act.fivestaryb.FiveStarYbAct;
import cn.galvizo.acg.act.fivestaryb.FiveStarYbListAct;
import cn.galvizo.acg.act.fund.course.FundCourseAct;
import cn.galvizo.acg.act.fund.list.FundCompanyAndManagerAct;
import cn.galvizo.acg.act.fund.list.FundYjyxGroupAct;
import cn.galvizo.acg.act.fund.manager.FundManagerDetailAct;
import cn.galvizo.acg.act.fund.pk.FundPkAct;
import cn.galvizo.acg.act.fund.searchbystock.FundSearchByStockAct;
import cn.galvizo.acg.act.fund.theme.FundThemeListAct;
import cn.galvizo.acg.act.fund.video.FundVideoAct;
import cn.galvizo.acg.act.globalsearch.GlobalSearchAct;
import cn.galvizo.acg.act.godeye_look.FengkouFullviewAct;
import cn.galvizo.acg.act.godeye_look.FengkouStrongBKAct;
import cn.galvizo.acg.act.haogu.HaoguListAct;
import cn.galvizo.acg.act.home.megatrends.MegatrendFundamentals;
import cn.galvizo.acg.act.home.megatrends.MegatrendJudge;
import cn.galvizo.acg.act.kankan.jinghua.KankanJinghuaHomeAct;
import cn.galvizo.acg.act.kankan.lecturer.KankanLectureGroupAct;
import cn.galvizo.acg.act.kankan.lecturer.KankanLecturerDetailAct;
import cn.galvizo.acg.act.kankan.more.KankanMoreHomeAct;
import cn.galvizo.acg.act.kankan.publish.PublishArticleAct;
import cn.galvizo.acg.act.learn.history.LearnHistoryAct;
import cn.galvizo.acg.act.learn.video.FavoriteVideoAct;
import cn.galvizo.acg.act.learn.video.LearnVideoHomeAct;
import cn.galvizo.acg.act.live.LiveDetailAct;
import cn.galvizo.acg.act.main.MainAct;
import cn.galvizo.acg.act.market.business.ashare.HuShenTopListMoreAct;
import cn.galvizo.acg.act.market.business.hk.north_south_fund.HGTFundHomeAct;
import cn.galvizo.acg.act.market.business.sector.more.SectorMoreHomeAct;
import cn.galvizo.acg.act.market.financial.FinancialAct;
import cn.galvizo.acg.act.market.financial.FinancialBankDetailAct;
import cn.galvizo.acg.act.market.financial.FinancialFundDetailAct;
import cn.galvizo.acg.act.market.financial.dingqi.FinancialDingQiAty;
import cn.galvizo.acg.act.market.financial.fund.FinancialFundAty;
import cn.galvizo.acg.act.market.financial.hg.FinancialHgTabAct;
import cn.galvizo.acg.act.market.financial.huoqi.FinancialHuoQiAty;
import cn.galvizo.acg.act.market.financial.search.FinancialSearchAct;
import cn.galvizo.acg.act.market.l2.chance.monster.L2MonsterAct;
import cn.galvizo.acg.act.market.l2.chance.star.L2StarAct;
import cn.galvizo.acg.act.market.l2.rt_sus_analyze.RTSuspensionAnalyzeAct;
import cn.galvizo.acg.act.market.listmore.ListMoreHomeAct;
import cn.galvizo.acg.act.market.option.OptionAnalysisAct;
import cn.galvizo.acg.act.market.option.OptionGoodsEditAct;
import cn.galvizo.acg.act.market.option.OptionGroupEditAct;
import cn.galvizo.acg.act.market.option.importimage.OptionImportHomeAct;
import cn.galvizo.acg.act.market.suspensionAnalyze.SuspensionAnalyzeHomeAct;
import cn.galvizo.acg.act.message.MessageAct;
import cn.galvizo.acg.act.message.optionstrategy.MsgOptionStrategyAct;
import cn.galvizo.acg.act.motif.GroupDetailAct;
import cn.galvizo.acg.act.multistock.MultiStockActivity;
import cn.galvizo.acg.act.my.AboutAct;
import cn.galvizo.acg.act.my.class100.Class100Act;
import cn.galvizo.acg.act.my.login.LoginAct;
import cn.galvizo.acg.act.my.login.PhoneBindAct;
import cn.galvizo.acg.act.my.orders.MyOrdersHomeAct;
import cn.galvizo.acg.act.my.setting.AccountBindAct;
import cn.galvizo.acg.act.my.setting.AutoRefreshSettingAct;
import cn.galvizo.acg.act.my.setting.MessageSettingsAct;
import cn.galvizo.acg.act.my.setting.SystemSettingAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.quote.cmfb.CmfbActivity;
import cn.galvizo.acg.act.quote.handicap.yybincomelist.YybIncomeListAct;
import cn.galvizo.acg.act.quote.ind.IndSettingAty;
import cn.galvizo.acg.act.quote.ind.IndSettingDetailAct;
import cn.galvizo.acg.act.quote.kanalysis.KAnalysisAct;
import cn.galvizo.acg.act.quote.multiperiod.MultiPeriodHomeAct;
import cn.galvizo.acg.act.quote.record.QuoteAllRecordAct;
import cn.galvizo.acg.act.quote.record.QuoteReocrdAct;
import cn.galvizo.acg.act.quote.web.QuoteLonghuAct;
import cn.galvizo.acg.act.quote.zcjj.QuoteZcjjAct;
import cn.galvizo.acg.act.search.SearchAct;
import cn.galvizo.acg.act.stock3minSearch.Stock3MinSearchAct;
import cn.galvizo.acg.act.strategyradar.StrategyRadarHomeAct;
import cn.galvizo.acg.act.topic.TopicAct;
import cn.galvizo.acg.act.value.detail.StrategyDetailHomeAct;
import cn.galvizo.acg.feedback.FeedbackAct291;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.URLUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.video.VideoAty;
import cn.galvizo.acg.video.offline.VideoOfflineAct;
import cn.galvizo.sky.libs.log.Logger;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Static only: the route table, the main-route flag and the interceptor live inside Router, while
 * the redirect maps are read from UrlRouter on every intercepted URL, so edits to those maps apply
 * from the next open onward.
 */
public class AppRouter {

    /**
     * 路由协议，注册路由目标
     */
    public static void registerRoutes() {
        // 动态注册页面
        Router.initActivityRouter(Util.getApplicationContext(), new IActivityRouteTableInitializer() {
            // Fills Router's table; every key here is a bare scheme-plus-host string with no query
            // part, and keys must stay unique because a second put with the same key silently
            // replaces the first entry.
            @Override
            public void initRouterTable(Map<String, Class<? extends Activity>> map) {
                // -，主页面
                map.put("skstock://home", MainAct.class);
                map.put("skstock://market", MainAct.class);
                map.put("skstock://level2", MainAct.class);
                map.put("skstock://live", MainAct.class);
                map.put("skstock://focushome", MainAct.class);
                map.put("skstock://band", MainAct.class);
                map.put("skstock://value", MainAct.class);
                map.put("skstock://viewpoint", MainAct.class);
                map.put("skstock://tactics", MainAct.class);
                map.put("skstock://system-pushsetting", MainAct.class);
                map.put("skstock://list-ttm", MainAct.class);
                map.put("skstock://usercenter", MainAct.class);
                map.put("skstock://main", MainAct.class);
                // -，行情界面
                map.put("skstock://stock", QuoteHomeAct.class);
                map.put("skstock://haogudetail", HaoguListAct.class);
                map.put("skstock://departlist", YybIncomeListAct.class);
                map.put("skstock://stocksearch", SearchAct.class);
                map.put("skstock://search", CommonSearchAct.class);
                map.put("skstock://financialsearch", FinancialSearchAct.class);
                map.put("skstock://financialdingqilist", FinancialDingQiAty.class);
                map.put("skstock://financialhuoqilist", FinancialHuoQiAty.class);
                map.put("skstock://financialfundlist", FinancialFundAty.class);
                map.put("skstock://financialbankdetail", FinancialBankDetailAct.class);
                map.put("skstock://financialfunddetail", FinancialFundDetailAct.class);
                // -，各类详情
                // 模拟炒股
                map.put("skstock://simulatehome", SimulateAct.class);
                map.put("skstock://simulate-transaction", SimulateTransactionsAct.class);
                map.put("skstock://simulate-revoke", SimulateRevokeListAct.class);
                map.put("skstock://simulate-position", SimulatePositionsAct.class);
                map.put("skstock://simulate-positiondetail", SimulatePositionDetailAct.class);
                map.put("skstock://simulate-query", SimulateQueryHomeAct.class);
                map.put("skstock://simulate-transfer", SimulateTransferAct.class);
                map.put("skstock://simulate-reset", SimulateResetAct.class);
                map.put("skstock://simulate-transferbalance", SimulateTransferBalanceAct.class);
                map.put("skstock://simulate-transferin", SimulateTransferInAct.class);
                map.put("skstock://simulate-transferout", SimulateTransferOutAct.class);

                //Scheme为"skstock://feedback"的用户反馈
                map.put("skstock://feedback", FeedbackAct291.class);
                // 组合详情
                map.put("skstock://groupdetail", GroupDetailAct.class);

                //直播间
                map.put("skstock://livedetail", LiveDetailAct.class);
                //自选股导入
                map.put("skstock://optionimport", OptionImportHomeAct.class);
                // - ,资讯
                map.put("skstock://optionnews", MainAct.class);
                //自选分析
                map.put("skstock://option-analysis", OptionAnalysisAct.class);


                // -，模块详情
                // 个人登录
                map.put("skstock://login", LoginAct.class);
                // 手机绑定页面
                map.put("skstock://phonebind", PhoneBindAct.class);
                // 添加删除自选股
                map.put("skstock://optionaledit", OptionGoodsEditAct.class);
                map.put("skstock://optionalgroupedit", OptionGroupEditAct.class);
                // 应用内打开网页
                // 内置浏览器
                map.put("skstock://browser", BrowserAct.class);
                //设置
                map.put("skstock://settings", SystemSettingAct.class);
                //关于我们
                map.put("skstock://aboutus", AboutAct.class);
                //自动刷新设置
                map.put("skstock://autorefreshsetting", AutoRefreshSettingAct.class);
                //指标页面
                map.put("skstock://stocksettings", IndSettingAty.class);
                //指标设置详情页面
                map.put("skstock://indsettingsdetail", IndSettingDetailAct.class);
                //财经界面
                map.put("skstock://financial", FinancialAct.class);
                map.put("skstock://financialnihg", FinancialHgTabAct.class);
                map.put("skstock://class100", Class100Act.class);
                //妖股图鉴
                map.put("skstock://monsterstock", L2MonsterAct.class);
                map.put("skstock://starstock", L2StarAct.class);
                //消息
                map.put("skstock://message", MessageAct.class);
                //消息设置
                map.put("skstock://messagesetting", MessageSettingsAct.class);
                //策略消息
                map.put("skstock://message-optionstrategy", MsgOptionStrategyAct.class);
                //话题详情页
                map.put("skstock://topic", TopicAct.class);
                //研报
                map.put("skstock://five-star-report", FiveStarYbAct.class);
                //研报列表
                map.put("skstock://five-star-report-list", FiveStarYbListAct.class);
                //北上资金界面
                map.put("skstock://hgt-fund", HGTFundHomeAct.class);
                //停牌分析
                map.put("skstock://rt_suspension_analyze", RTSuspensionAnalyzeAct.class);
                //停牌分析详情页
                map.put("skstock://suspensioninfo", SuspensionAnalyzeHomeAct.class);
                //我的订单
                map.put("skstock://myorders", MyOrdersHomeAct.class);
                //策略详情
                map.put("skstock://strategy-detail-home", StrategyDetailHomeAct.class);
                //学习视频
                map.put("skstock://learning-video", LearnVideoHomeAct.class);
                map.put("skstock://learning-video-favorite", FavoriteVideoAct.class);
                map.put("skstock://learning-history", LearnHistoryAct.class);
                map.put("skstock://learning-system", MainAct.class);
                map.put("skstock://playvideo", VideoAty.class);
                map.put("skstock://wxminiprogram", MainAct.class);
                map.put("skstock://onlineservice", MainAct.class);
                map.put("skstock://system-phonecall", MainAct.class);
                map.put("skstock://openqq", MainAct.class);

                //策略雷达
                map.put("skstock://strategy-radar", StrategyRadarHomeAct.class);
                //封口强板块
                map.put("skstock://fengkou-strongbk", FengkouStrongBKAct.class);
                //封口全景图
                map.put("skstock://fengkou-fullview", FengkouFullviewAct.class);
                map.put("skstock://stock3minutes-search", Stock3MinSearchAct.class);

                //账号绑定
                map.put("skstock://account-bind", AccountBindAct.class);
                map.put("skstock://alert-set", AlertSetAct.class);
                map.put("skstock://alert-all", AlertAllAct.class);
                map.put("skstock://fund", MainAct.class);
                map.put("skstock://fund-subject", MainAct.class);
                map.put("skstock://fivestarband", FivestarBandHomeAct.class);
                map.put("skstock://quoterecord", QuoteReocrdAct.class);
                map.put("skstock://quoterecord-all", QuoteAllRecordAct.class);
                map.put("skstock://fund-heavy", QuoteZcjjAct.class);
                //龙虎榜网页
                map.put("skstock://stock-longhu", QuoteLonghuAct.class);
                //基金经理详情
                map.put("skstock://fund-managerdetail", FundManagerDetailAct.class);

                //离线下载界面
                map.put("skstock://video-downloadlist", VideoOfflineAct.class);
                map.put("skstock://kankan-lecturer", KankanLecturerDetailAct.class);
                map.put("skstock://kankan-toplist", KankanJinghuaHomeAct.class);
                map.put("skstock://kankan-my", KankanMoreHomeAct.class);
                map.put("skstock://kankan-lecturerlist", KankanLectureGroupAct.class);
                map.put("skstock://kankan-publish", PublishArticleAct.class);

                map.put("skstock://dspd", MegatrendJudge.class);
                map.put("skstock://jbmds", MegatrendFundamentals.class);

                map.put("skstock://multi-stock", MultiStockActivity.class);

                map.put("skstock://stock-chouma", CmfbActivity.class);

                map.put("skstock://fund-yjyx", FundYjyxGroupAct.class);
                // Three keys open the same FundCompanyAndManagerAct; the key string is the only
                // thing that differs between them in this table.
                map.put("skstock://fund-gsxj-jlxj", FundCompanyAndManagerAct.class);
                map.put("skstock://fund-jlxj", FundCompanyAndManagerAct.class);
                map.put("skstock://fund-gsxj", FundCompanyAndManagerAct.class);
                map.put("skstock://fund-ztxj", FundThemeListAct.class);

                map.put("skstock://market-list", ListMoreHomeAct.class);
                map.put("skstock://hushen-toplist", HuShenTopListMoreAct.class);

                map.put("skstock://stock-klinestory", QuoteHomeAct.class);
                map.put("skstock://stock-ind", QuoteHomeAct.class);
                map.put("skstock://globalsearch", GlobalSearchAct.class);

                //k线分析
                map.put("skstock://stock-klineanalysis", KAnalysisAct.class);

                //通过股票寻基金
                map.put("skstock://fund-searchbystock", FundSearchByStockAct.class);
                //基金排行
                map.put("skstock://fund-rank", MainAct.class);
                map.put("skstock://fund-shizhan", FundVideoAct.class);
                //基金课堂
                map.put("skstock://fund-knowleadge", FundCourseAct.class);
                //行业板块更多
                map.put("skstock://sector-more", SectorMoreHomeAct.class);
                //基金PK
                map.put("skstock://fund-pk", FundPkAct.class);

                map.put("skstock://stock-multiperiods", MultiPeriodHomeAct.class);
            }
        }, "skstock");
        // 主页路由以 CLEAR_TOP 方式打开
        ((cn.campusapp.router.route.ActivityRoute) Router.getRoute("skstock://main"))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Installed after the table exists and the main route has its flag. It returns true when
        // it has opened a replacement route itself, passes through whatever a custom handler
        // returns, and returns false in every other case.
        Router.setInterceptor(new cn.campusapp.router.interceptor.Interceptor() {
            @Override
            public boolean intercept(Context context, String url) {
                // A null or empty URL is never redirected.
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                String subString = "?";
                int position = url.indexOf(subString);
                String noParameterRoute;
                if (position == -1) {
                    noParameterRoute = url;
                } else {
                    noParameterRoute = url.substring(0, position);
                }
                // 需要登录验证的特殊路由
                int specialType = 16;
                // Login gating is checked first, so a logged-out user is sent to the mapped page
                // even when the same route also has an alias or handler entry.
                if ( !UserManager.getInstance().isLoggedIn() && UrlRouter.loginRedirects.containsKey(noParameterRoute)) {
                    String mappingRoute = UrlRouter.loginRedirects.get(noParameterRoute);
                    try {
                        mappingRoute = mappingRoute + (mappingRoute.contains("?") ? "&" : "?") +
                                "type" + "=" + specialType + "&" +
                                "navrouter" + "=" + java.net.URLEncoder.encode(noParameterRoute, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        // Every Java platform must support UTF-8, so this is not expected; if it
                        // did happen, the mapped route would still be opened, just without the
                        // added parameters.
                        e.printStackTrace();
                    }
                    Router.open(context, mappingRoute);
                    return true;
                }
                if (UrlRouter.mainRedirects.containsKey(url)) {
                    String mappingRoute = UrlRouter.mainRedirects.get(url);
                    Router.open(context, mappingRoute);
                    return true;
                }
                //参数一致的路由
                if (UrlRouter.aliasRedirects.containsKey(noParameterRoute)) {
                    String mappingRoute = UrlRouter.aliasRedirects.get(noParameterRoute);
                    // No query to carry over, so the alias target opens unchanged.
                    if (position == -1) {
                        Router.open(context, mappingRoute);
                        return true;
                    }
                    //路由参数
                    subString = url.substring(position + 1);
                    if (mappingRoute.contains("?")) {
                        Router.open(context, mappingRoute + "&" + subString);
                    } else {
                        Router.open(context, mappingRoute + "?" + subString);
                    }
                    return true;
                }
                //需要定制跳转逻辑的路由
                if (UrlRouter.routeHandlers.containsKey(noParameterRoute)) {
                    try {
                        // The handler receives the full URL plus the parameters parsed from it,
                        // and its boolean becomes the interceptor's answer.
                        return UrlRouter.routeHandlers.get(noParameterRoute).handle(context, url, URLUtils.getParameters(url));
                    } catch (Exception e) {
                        // Any exception, whether from parameter parsing or from the handler
                        // itself, is printed and treated as not handled.
                        e.printStackTrace();
                        return false;
                    }
                }
                // No map matched, so nothing was opened here.
                return false;
            }
        });
        Router.setDebugMode(false);
    }

    /**
     * Opens any link text. Web links go to the in-app browser and everything else is handed to
     * Router; non-skstock links that Router could not open fall back to the browser too. navtouter
     * is used only when BrowserAct is started and may be null. Returns false for empty input and
     * for skstock routes that nothing opened.
     */
    public static boolean openRoute(Activity activity, String route, @Nullable String navtouter) {
        Logger.log("打开路由:" + route);

        if (Util.isEmpty(route)) {
            return false;
        }

        // Trimming first keeps leading or trailing spaces from defeating the prefix checks below
        // and the route lookup.
        route = route.trim();

        String tempUrl = route.toLowerCase();
        if (tempUrl.startsWith("http://") ||
                tempUrl.startsWith("https://") ||
                tempUrl.startsWith("ftp://")) {
            BrowserAct.startWithPageId(activity, route, navtouter);
            return true;
        }

        // Routes set up by registerRoutes, including the interceptor's redirects, are resolved
        // through this call; only a true result ends the method here.
        boolean result = Router.open(activity, route);
        if (result) {
            return true;
        }

        // 路由未处理且不是 skstock 协议的，用内置浏览器打开
        if (!route.toLowerCase().startsWith("skstock://")) {
            BrowserAct.startWithPageId(activity, route, navtouter);
            return true;
        }
        Logger.log("无法打开路由:" + route);
        return false;
    }

    /**
     * Delegates unchanged to openRoute, so it logs, falls back and returns exactly as openRoute
     * does.
     */
    public static boolean open(Activity activity, String route, @Nullable String navtouter) {
        return openRoute(activity, route, navtouter);
    }

    /**
     * Another direct delegate of openRoute, with identical arguments and result.
     */
    public static boolean route(Activity activity, String route, @Nullable String navtouter) {
        return openRoute(activity, route, navtouter);
    }
}
