/*
 * Holds the page identifiers used for analytics, loaded lazily from the bundled asset
 * config_analysis_pageid.yaml into the public String fields of a shared PageId object. getInstance
 * is the entry point: a call that finds no cached object opens the asset, lets YamlBeans map each
 * YAML key onto the field of the same name, and stores the result in the static instance, which
 * later calls return directly. If loading fails, the error is printed and reported through
 * Util.showHealthCheckMsg, and an empty PageId is cached instead, so getInstance never returns
 * null though individual IDs may be null.
 */
package cn.galvizo.acg.data.protocol.analysis;

import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.FileUtils2;

import com.esotericsoftware.yamlbeans.YamlReader;

import java.io.IOException;
import java.io.Reader;

/**
 * 埋点，页面ID
 */
public class PageId {

    /**
     * Volatile so a thread that sees a non-null instance without taking the lock also sees the
     * field values the YAML reader wrote before the reference was published.
     */
    private static volatile PageId instance;

    /**
     * No field has an initializer: each stays null unless the YAML has a key spelled exactly like
     * the field name, case included, so renaming a field here without renaming its key silently
     * turns that ID into null.
     */
    public String Main_Splash;//启动页
    public String Main_BootAd;//引导广告
    public String Main_Home;//首页
    public String Main_Band;//板块
    public String Main_Live;//直播
    public String Main_Information;//资讯
    public String Main_Focus;//关注
    public String Main_StockQuotes;//行情
    public String Main_EMHome;//EM主页
    public String Main_EMHome_Panmian;//EM主页-盘面
    public String Main_HaoguTab;
    public String Main_Value;

    public String Message_Home;//消息
    public String Message_Notice;//消息-消息通知页
    public String Message_Alert;//消息-策略提醒
    public String Message_Answer;//消息-每日答疑
    public String Message_Info;//消息-消息资讯
    public String Message_OptionNews;//消息-自选股消息
    public String Message_Activity;//消息-活动通知
    public String Message_OptionStrategy;//消息-自选股策略提醒
    public String Message_Center;//消息-消息
    /**
     * Message_Center_List and Message_Center are read from separate keys, so one can be set while
     * the other stays null.
     */
    public String Message_Center_List;

    public String Group_Home;//组合
    public String Group_Detail;//组合详情
    public String Group_TeacherHome;//组合-老师主页
    /**
     * Keys are matched against the name as spelled, so the YAML must use Group_ExcahngeRecord for
     * this value to load.
     */
    public String Group_ExcahngeRecord;//组合-交易记录

    public String Topic_Home;//专题详情页
    public String Goods_Portrait;//单股-竖屏
    public String Goods_Landscape;//单股-横屏
    public String Goods_MultiPeriods;//单股-多周期

    public String Goods_Record;//单股-K线播放记录

    public String Goods_IndSetting;//单股-指标设置

    public String Optional_HoldSet;//自选股持仓设置
    /**
     * Option_sync uses a different prefix and casing from the Optional_ fields around it; its YAML
     * key must follow that exact spelling, not the group's pattern.
     */
    public String Option_sync;//自选股数据登录与同步
    public String Optional_Edit;//自选股编辑
    public String Optional_Import;//自选股编辑-导入
    public String Optional_News_Message;//自选股新闻-信息地雷
    public String Optional_News_Announcement;//自选股新闻-公告
    public String Optional_News_Yanbao;//自选股新闻-研报
    public String Optional_MultiStocks;//自选股多股同列
    public String Optional_MultiStocks_KLine;//自选股多股同列-日K
    public String Optional_MultiStocks_Fen;//自选股多股同列-分钟线
    public String Optional_guess;//自选股推测
    public String Optional_guess_hotComment;//自选股推测-热门
    public String Optional_guess_chance;//自选股推测-为你推荐
    public String Optional_Home;//自选股首页
    public String Optional_Record;//自选股备忘录
    public String Optional_Record_Note;
    public String Optional_Record_Goods;//单股备忘录
    public String Optional_Fund;//自选基金
    public String Optional_News;//自选股新闻列表
    public String Optional_GroupEdit;//自选组合编辑
    public String Optional_Hold_FundEdit;//持仓基金编辑
    public String Optional_Hold_GoodsEdit;//持仓个股编辑
    public String Optional_ListFieldEdit;//自选个股列表自定义字段编辑
    public String Optional_Analyze_All;//自选股一键分析

    //策略
    public String Tactics_Home;//策略首页
    public String Tactics_StrategyGroup;//策略-策略组合
    public String Tactics_StrategyGroup_DetailHome;//策略-策略组合-详情首页
    public String Tactics_StrategyGroup_DetailHome_ZhanFa;//策略-策略组合-详情首页-战法详情
    public String Tactics_StrategyGroup_DetailHome_PoolList;//策略-策略组合-详情首页-观察池
    public String Tactics_StrategyChosen;//策略-选股
    public String Tactics_CustomSelect_Home;//策略-自定义筛选
    public String Tactics_StrategyGroup_DetailHome_ChuchiHistory;//策略-首次发现

    /**
     * Strategy_Group and its two siblings are separate keys from the Tactics_StrategyGroup ones
     * above; filling one set in the YAML does not fill the other.
     */
    public String Strategy_Group;
    public String Strategy_Group_DetailHome;
    public String Strategy_Group_DetailList;

    public String Value_StrategyGroup;//价值投资
    public String Value_StrategyGroup_DetailHome;//价值投资-详情
    public String Value_StrategyGroup_DetailHome_ZhanFa;//价值投资-详情-战法
    public String Value_StrategyGroup_DetailHome_PoolList;//价值投资-详情-观察池
    public String Value_StrategyGroup_PoolDetail;//价值投资-观察池详情
    public String Value_StrategyGroup_DetailHome_ChuchiHistory;//价值投资-首次发现

    public String Band_StrategyGroup;//板块投资
    public String Band_StrategyGroup_DetailHome;//板块-详情
    public String Band_StrategyGroup_DetailHome_ZhanFa;//板块-详情-战法
    public String Band_StrategyGroup_DetailHome_PoolList;//板块-详情-观察池
    public String Band_StrategyGroup_PoolDetail;//板块-观察池详情

    public String Financial_Home;//理财-理财首页
    public String Financial_HuoQiList;//理财-活期产品列表
    public String Financial_DingQiList;//理财-定期产品列表
    public String Financial_SkillList;//理财-技巧
    public String Financial_FundList;//理财-基金列表
    public String Financial_FundDetail;//理财-基金详情
    public String Financial_BankDetail;//理财-银行理财详细
    public String Financial_Search;//理财-搜索
    public String Financial_NiHuiGou;//理财-逆回购

    public String Trade_List;//交易列表

    public String MegaTrend_JudgeHome;//大势研判页
    public String MegaTrend_FundamentalHome;//大势基本面页

    public String StrategyRadar_Home;//策略雷达首页
    public String StrategyRadar_MarketYD;//市场异动页
    public String StrategyRadar_Filt;//过滤

    public String LandMarket_Hushen_Home;//横屏-沪深市场主页
    public String LandMarket_Sector_Home;//横屏-板块主页
    public String LandMarket_Option_Home;//横屏-自选股列表主页
    public String LandMarket_ListMore_Home;//横屏-更多

    public String Search_Home;//搜索首页
    public String Search_Longhu;//搜索-龙虎榜

    public String Fengkou_FullView;//风口-全景
    public String Fengkou_StrongBK;//风口-强势板块

    public String EMHome_HomePage;//EM首页

    /**
     * Declared apart from the earlier Goods_ fields; declaration order has no effect, since the
     * reader matches fields by name rather than by position.
     */
    public String Goods_IndSetting_Detail;//单股-指标设置详情
    public String Goods_AllRecord;//单股-全部记录

    public String Advisor_Home;//投顾-投顾首页
    public String Advisor_Outside;//投顾-投顾外场
    public String Advisor_Outside_Chosen;//投顾-投顾外场精选
    public String Advisor_Outside_General;//投顾-投顾外场通用
    public String Advisor_Inside;//投顾-投顾内场
    public String Advisor_Inside_StrategyList;//投顾-投顾内场策略列表
    public String Advisor_Inside_StrategyDetail;//投顾-投顾内场策略详情
    public String Advisor_Inside_StrategyDetail_Class;//投顾-投顾内场策略详情-课程Tab
    public String Advisor_Inside_StrategyDetail_History;//投顾-投顾内场策略详情-历史Tab
    public String Advisor_Inside_StrategyDetail_Operation;//投顾-投顾内场策略详情-操作Tab
    public String Advisor_Inside_StrategyDetail_Preselect;//投顾-投顾内场策略详情-预选Tab

    /**
     * The Level2_ fields are plain strings like all others here; the class attaches no grouping,
     * so a prefix only matters as part of the exact key name.
     */
    public String Level2_Home;//Level2数据-主页
    public String Level2_Picking;//Level2数据-选股主页
    public String Level2_Picking_Detail;//Level2数据-选股主页--股票详情
    public String Level2_Picking_My;//Level2数据-选股主页--我的
    public String Level2_Picking_DXCJList;//Level2数据-列表主页
    public String Level2_Picking_DXCJList_DXCJDetail;//Level2数据-列表主页--股票详情
    public String Level2_Watch;//Level2数据-监控主页
    public String Level2_Watch_ZhuLi;//Level2数据-主力
    public String Level2_Watch_Inflow;//Level2数据-流入
    public String Level2_Chance;//Level2数据-机会主页
    public String Level2_Chance_Monster;//Level2数据-机会-妖股
    public String Level2_Chance_Star;//Level2数据-机会-明星
    public String Level2_Chance_Star_List;//Level2数据-机会-明星列表
    public String Level2_Panorama;//Level2数据-全景
    public String Level2_WindGap;//Level2数据-风口

    /**
     * FundLearn_Home, FundPick_Option and FundPick_StrategySel use prefixes distinct from Fund_,
     * so their YAML keys must carry those exact prefixes.
     */
    public String Fund_Home;//基金首页
    public String FundLearn_Home;
    public String FundPick_Option;
    public String FundPick_StrategySel;

    public String Kankan_Hot;//看看-热门页
    public String Kankan_Main;//看看-主页
    public String Kankan_Attention;//看看-关注
    public String Kankan_LectureList;//看看-课堂列表
    public String Kankan_LectureDetail;//看看-课堂详情
    public String Kankan_ColumnDetail;//看看-专栏详情
    public String Kankan_ColumnFavorite;//看看-专栏收藏
    public String Kankan_Msg;//看看-消息
    public String Kankan_Favorite;//看看-收藏
    public String Kankan_Toplist;//看看-榜单
    public String Kankan_Publish;//看看-发布
    public String Kankan_My;//看看-我的

    public String PersonalCenter_Home;//个人中心
    public String Settings_Home;//系统设置
    /**
     * Settings_Abount is looked up by this exact spelling.
     */
    public String Settings_Abount;//关于
    public String Settings_Debug;//开发者模式
    public String Settings_Message;//消息通知
    public String Settings_Refresh;//刷新频率
    public String Settings_Bind;//绑定
    public String Settings_MenuSwitch;//主菜单设置

    public String MyAuthority_Home;//我的权益
    public String MyOrder_Home;//我的订单

    public String Search_Global;//全局搜索
    public String Search_PicImport;//智能导入
    public String Search_PicImport_GuideDemo;//智能导入引导
    public String Search_PicImport_Result;//智能导入结果展示

    public String Haogu_Detail;//好股详情
    public String Haogu_Home;//好股主页
    public String Haogu_Documentation;//好股说明

    public String Live_List;//直播列表
    public String Live_Detail;//直播详情

    public String Market_Home;//行情主页
    public String Market_HuShen;//沪深
    public String Market_HuShenTop;//沪深排行
    public String Market_KCB;//科创板
    public String Market_HK;//港股
    public String Market_HK_HGT;//港股-沪港通
    public String Market_HK_SGT;//港股-深港通
    public String Market_HK_AH;//港股-A+H
    public String Market_HK_HSGFund;//港股-沪深港通资金
    public String Market_Sector;//板块主页
    public String Market_Sector_Stock;//板块个股
    public String Market_Sector_Category;//板块分类
    public String Market_Sector_More;//板块更多
    public String Market_Global;//全球市场
    public String Market_More;//更多
    public String Market_More_XSB;//更多-新三板
    public String Market_ListMore;//沪深-更多列表

    /**
     * Video_Home and Learning_Video_Home are distinct keys; one being set in the YAML leaves the
     * other untouched.
     */
    public String Video_Home;
    public String Learning_Home;//学习主页
    public String Learning_Favorite;//学习-收藏
    public String Learning_Daily;//学习-每日
    public String Learning_History;//学习-历史
    public String Learning_System;//学习-系统课程
    public String Learning_Video_Home;//视频主页
    public String Learning_Video_Page;//视频-视频页
    public String Learning_Video_DownloadList;//视频-缓存列表
    public String Learning_Video_CategoryPage;//视频-分类页
    public String Learning_Training_Home;//学习-训练营
    public String Learning_Training_Excellent;//学习-训练营-优秀
    public String Learning_Training_CreateNew;//学习-训练营-创建
    public String Learning_Training_Summary;//学习-训练营-总结

    public String Focus_JiePan;//关注-解盘页
    public String Focus_EditTab;//编辑关注tab
    public String Focus_AnalysisMarket;//关注-市场研判页
    public String Focus_Live_Home;//关注-直播主页
    public String Focus_Live_List;//关注-直播列表
    public String Focus_Live_Detail;//关注-直播详情
    public String Focus_Live_Vip;//关注-直播 会员主页
    public String Focus_ReDu;//关注-热度

    public String Common_IndexPanel;//通用指数行情面板
    public String Common_Search;//通用股票搜索
    public String Common_WebPage;//通用网页H5

    public String OnlineService_Chat;//在线客服

    public String Feedback_Home;//我要反馈
    public String Feedback_Chat;//我要反馈详情

    public String FiveStarBand_Home;//五星板块主页
    public String FiveStarBand_Course;//五星板块课程列表
    public String FiveStarBand_Yidong;//异动
    public String FiveStarBand_GuanZhu;//五星关注

    public String Class100_Home;
    public String Browser_Home;//浏览器

    public String SimulateTrade_Home;//模拟交易主页
    public String SimulateTrade_Position;//模拟交易-持仓
    public String SimulateTrade_Position_Detail;//模拟交易-持仓详情
    public String SimulateTrade_Transaction;//模拟交易-成交
    public String SimulateTrade_Query;//模拟交易-查询
    public String SimulateTrade_Transfer;//模拟交易-转账
    public String SimulateTrade_Transfer_Balance;//模拟交易-转账-余额
    public String SimulateTrade_Transfer_In;//模拟交易-转账-转入
    public String SimulateTrade_Transfer_Out;//模拟交易-转账-转出
    public String SimulateTrade_Reset;//模拟交易-重置
    public String SimulateTrade_Revoke;//模拟交易-撤单

    public String KStory_Home;//K线故事主页
    public String KHero_Home;//K线英雄

    public String WelcomeNewUser_Home;//新手引导
    public String WelcomeNewUser_TEAMS;//新手引导-炒股团队

    public String SuspensionInfo_Home;//主页
    public String SuspensionInfo_Dabanshengqi;
    public String SuspensionInfo_SuspensionAnalysis;
    public String SuspensionInfo_Longhubang;//龙虎榜
    public String SuspensionInfo_Longhubang_Yingyebu;//龙虎榜-营业部
    public String SuspensionInfo_Longhubang_Gegu;//龙虎榜-个股
    public String SuspensionInfo_Longhubang_Kandian;//龙虎榜-看点

    public String Stock3Minutes_SearchHome;//搜索主页

    /**
     * Level2_RTSuspensionAnalyze sits outside the Level2_ block above; like every field it is
     * matched by name, so its position here has no effect.
     */
    public String Level2_RTSuspensionAnalyze;

    public String Goods_KAnalysis_Home;//k线分析主页

    public String Goods_YybList;//营业部列表

    public String Goods_ZiJin;

    public String Goods_ShenDu;

    public String Goods_LongHu;
    public String Goods_BanKuai;

    public String Goods_ShuJu;

    public String Goods_HeavyFund;

    public String Goods_TipTomorrow;

    public String Goods_MoNi;

    public String Goods_TickDetail;
    public String Goods_AlertSet;
    public String Goods_AlertAll;

    public String Goods_JiePan;

    public String Goods_ChouMa;

    public String Fund_HistoryDaily;
    public String Fund_Cpgj;//产品工具
    public String Fund_Jnj;

    public String FiveStarReport_Home;//五星报告
    public String FiveStarReport_List;//五星报告列表

    public String Info_News_Industry;//资讯-行业
    public String Info_News_Company;//资讯-公司
    public String Info_News_Important;//资讯-重大
    public String Info_News_Hot;//资讯-热点

    public String Info_Recommend; //资讯 推荐tab
    public String Info_Topic;    //资讯 专题tab
    public String Info_HotStock; //资讯 个股tab
    public String Info_Data;     //资讯 资料tab
    public String Info_News;     //资讯 资讯tab
    public String Info_News_Roll;//更多滚动

    public String Fund_EditOptional;//基金编辑

    public String Fund_GoodChoice;//基金精选
    public String Fund_My;//基金我的
    public String Fund_Course;//基金课程
    public String Fund_Rank;//基金排名
    public String Fund_ManagerList;//基金经理列表
    public String Fund_ManagerDetail;//基金经理详情
    public String Fund_CMQList;
    public String Fund_BSList;
    public String Fund_IndustrySubjectList;//基金行业题材
    public String Fund_CompanyList;//基金公司列表
    public String Fund_Shizhan;//基金实战
    public String Fund_Search;//基金搜索
    public String Fund_SearchByStock;

    public String Login_Home;
    public String Login_PhoneBind;

    /**
     * MyOrders_Page and MyOrder_Home are separate fields, each loaded from its own key.
     */
    public String MyOrders_Page;//我的订单
    public String Fund_BSTracingList;
    public String Fund_Pack_CreatePack;
    public String Fund_Pack_Detail;
    public String Fund_Pack_EditPack;
    public String Fund_Pack_HoldDetail;
    public String Fund_Pack_Home;
    public String Fund_Pack_List;
    public String Fund_Pack_Manage;
    public String Fund_Pack_My;
    public String Fund_Pack_TradeChange;
    /**
     * Fund_Pack_TradeHistorty must appear with this spelling in the YAML for it to be set.
     */
    public String Fund_Pack_TradeHistorty;
    public String Fund_Strategy_Detail;
    public String Fund_Strategy_History;
    public String Fund_SearchSimilar;//相似基金
    public String Fund_Strategy_Home;
    public String Fund_Strategy_PoolDetail;
    /**
     * Adding a new page ID means adding a public String field here and a key of the same name in
     * the asset; otherwise the new field stays null.
     */
    public String Goods_PK;//比一比

    /**
     * Only the outer null check guards the load; once instance is set, calls return it without
     * locking or touching the asset.
     */
    public static PageId getInstance() {
        if (instance == null) {
            // Loading runs under the class monitor, so callers that found instance null take turns
            // rather than reading the asset at the same time.
            synchronized (PageId.class) {
                // Declared outside the try so the finally block can close it; it stays null if
                // opening the asset throws, which the close step checks for.
                Reader reader = null;
                try {
                    // Any exception thrown while opening the asset or parsing it lands in the
                    // catch below rather than reaching the caller.
                    reader = FileUtils2.getReaderFromAssets(Util.getApplicationContext(), "config_analysis_pageid.yaml");
                    YamlReader yamlReader = new YamlReader(reader);
                    // Without this, a YAML key with no matching field here would make YamlBeans
                    // throw and the whole config would be replaced by the empty fallback; with it,
                    // such keys are skipped and the other fields still load.
                    yamlReader.getConfig().readConfig.setIgnoreUnknownProperties(true);
                    // Builds a new PageId and sets each public field whose name matches a key in
                    // the YAML document.
                    instance = yamlReader.read(PageId.class);
                } catch (Exception e) {
                    // Failure is not rethrown: the stack trace is printed and the app keeps
                    // running with the empty fallback below.
                    e.printStackTrace();
                    // The report text is the class name, a colon and the exception message, e.g.
                    // PageId: followed by the message; a null message appends the literal text
                    // null.
                    StringBuilder sb = new StringBuilder();
                    sb.append("PageId");
                    sb.append(":");
                    sb.append(e.getMessage());
                    Util.showHealthCheckMsg(sb.toString());
                } finally {
                    // Closing is attempted whether loading succeeded or not; a failure to close is
                    // only printed and does not change instance.
                    try {
                        if (reader != null) {
                            reader.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Reached after a failed load: caching an empty PageId, whose fields are all null,
                // keeps getInstance from returning null and stops later calls from reading the
                // asset again.
                if (instance == null) {
                    instance = new PageId();
                }
            }
        }
        return instance;
    }
}
