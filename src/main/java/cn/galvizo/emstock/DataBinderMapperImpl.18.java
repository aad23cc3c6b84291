package cn.galvizo.emstock;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.databinding.FooterHomePageBindingImpl;
import cn.galvizo.emstock.databinding.FooterIndSettingBindingImpl;
import cn.galvizo.emstock.databinding.FooterItemKankanContentBindingImpl;
import cn.galvizo.emstock.databinding.FooterLearnDailyBindingImpl;
import cn.galvizo.emstock.databinding.FooterListviewEmptybootomB1BindingImpl;
import cn.galvizo.emstock.databinding.FooterListviewEmptybootomB2BindingImpl;
import cn.galvizo.emstock.databinding.FooterListviewMoreViewBindingImpl;
import cn.galvizo.emstock.databinding.FooterOptionAddzxgBindingImpl;
import cn.galvizo.emstock.databinding.FooterStockPoolBindingImpl;
import cn.galvizo.emstock.databinding.FooterStrategyChosenTipBindingImpl;
import cn.galvizo.emstock.databinding.FooterStrategyCustomBindingImpl;
import cn.galvizo.emstock.databinding.FragMultifsBindingImpl;
import cn.galvizo.emstock.databinding.FragMultikBindingImpl;
import cn.galvizo.emstock.databinding.HeaderActCmfbBindingImpl;
import cn.galvizo.emstock.databinding.HeaderClass100BindingImpl;
import cn.galvizo.emstock.databinding.HeaderFeedbackListBindingImpl;
import cn.galvizo.emstock.databinding.HeaderFocusBindingImpl;
import cn.galvizo.emstock.databinding.HeaderFocusJiepanBannerBindingImpl;
import cn.galvizo.emstock.databinding.HeaderGlobalBindingImpl;
import cn.galvizo.emstock.databinding.HeaderGroupdetailBindingImpl;
import cn.galvizo.emstock.databinding.HeaderHaogulistBindingImpl;
import cn.galvizo.emstock.databinding.HeaderHgtBindingImpl;
import cn.galvizo.emstock.databinding.HeaderHgtFundFlowGoodsCalendarBindingImpl;
import cn.galvizo.emstock.databinding.HeaderHgtFundFlowGoodsDaytabsBindingImpl;
import cn.galvizo.emstock.databinding.HeaderHkBindingImpl;
import cn.galvizo.emstock.databinding.HeaderHushenIndexBindingImpl;
import cn.galvizo.emstock.databinding.HeaderInfoAdBindingImpl;
import cn.galvizo.emstock.databinding.HeaderItemKankanContentBindingImpl;
import cn.galvizo.emstock.databinding.HeaderItemKankanContentForwardBindingImpl;
import cn.galvizo.emstock.databinding.HeaderKankanHomeLectureBindingImpl;
import cn.galvizo.emstock.databinding.HeaderLatestVideoBindingImpl;
import cn.galvizo.emstock.databinding.HeaderLearnDailyBindingImpl;
import cn.galvizo.emstock.databinding.HeaderListviewBindingImpl;
import cn.galvizo.emstock.databinding.HeaderMarketYdBindingImpl;
import cn.galvizo.emstock.databinding.HeaderMegatrendfundamentalsChartBindingImpl;
import cn.galvizo.emstock.databinding.HeaderMegatrendjudgeChartandnewsBindingImpl;
import cn.galvizo.emstock.databinding.HeaderMoniBindingImpl;
import cn.galvizo.emstock.databinding.HeaderSectorBindingImpl;
import cn.galvizo.emstock.databinding.HeaderSgtBindingImpl;
import cn.galvizo.emstock.databinding.HeaderSimulateHomeBindingImpl;
import cn.galvizo.emstock.databinding.HeaderSimulatePositionsBindingImpl;
import cn.galvizo.emstock.databinding.HeaderStrategyChosenTipBindingImpl;
import cn.galvizo.emstock.databinding.HeaderStrategyCustomBindingImpl;
import cn.galvizo.emstock.databinding.HeaderStrategyDetailBindingImpl;
import cn.galvizo.emstock.databinding.IncludeAshareMoreGridBindingImpl;
import cn.galvizo.emstock.databinding.IncludeAutoRefreshSettingItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeChatTimeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeDabanshengqiCalendarBindingImpl;
import cn.galvizo.emstock.databinding.IncludeDailyTitleIndicatorBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFeedbackQuickQuestionItemBindingImpl;

/**
 * Maps the internal layout ids 201 to 250 to their generated binding classes. Each id pairs one
 * constant with one tag string and one binding type, so those three must be changed together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The ids 201 to 250 are contiguous, one per layout, in the same order as the imports and the
   * switch cases. They are used as switch case labels, so two constants with the same value would
   * not compile.
   */
  private static final int LAYOUT_FOOTERHOMEPAGE = 201;

  private static final int LAYOUT_FOOTERINDSETTING = 202;

  private static final int LAYOUT_FOOTERITEMKANKANCONTENT = 203;

  private static final int LAYOUT_FOOTERLEARNDAILY = 204;

  private static final int LAYOUT_FOOTERLISTVIEWEMPTYBOOTOMB1 = 205;

  private static final int LAYOUT_FOOTERLISTVIEWEMPTYBOOTOMB2 = 206;

  private static final int LAYOUT_FOOTERLISTVIEWMOREVIEW = 207;

  private static final int LAYOUT_FOOTEROPTIONADDZXG = 208;

  private static final int LAYOUT_FOOTERSTOCKPOOL = 209;

  private static final int LAYOUT_FOOTERSTRATEGYCHOSENTIP = 210;

  private static final int LAYOUT_FOOTERSTRATEGYCUSTOM = 211;

  private static final int LAYOUT_FRAGMULTIFS = 212;

  private static final int LAYOUT_FRAGMULTIK = 213;

  private static final int LAYOUT_HEADERACTCMFB = 214;

  private static final int LAYOUT_HEADERCLASS100 = 215;

  private static final int LAYOUT_HEADERFEEDBACKLIST = 216;

  private static final int LAYOUT_HEADERFOCUS = 217;

  private static final int LAYOUT_HEADERFOCUSJIEPANBANNER = 218;

  private static final int LAYOUT_HEADERGLOBAL = 219;

  private static final int LAYOUT_HEADERGROUPDETAIL = 220;

  private static final int LAYOUT_HEADERHAOGULIST = 221;

  private static final int LAYOUT_HEADERHGT = 222;

  private static final int LAYOUT_HEADERHGTFUNDFLOWGOODSCALENDAR = 223;

  private static final int LAYOUT_HEADERHGTFUNDFLOWGOODSDAYTABS = 224;

  private static final int LAYOUT_HEADERHK = 225;

  private static final int LAYOUT_HEADERHUSHENINDEX = 226;

  private static final int LAYOUT_HEADERINFOAD = 227;

  private static final int LAYOUT_HEADERITEMKANKANCONTENT = 228;

  private static final int LAYOUT_HEADERITEMKANKANCONTENTFORWARD = 229;

  private static final int LAYOUT_HEADERKANKANHOMELECTURE = 230;

  private static final int LAYOUT_HEADERLATESTVIDEO = 231;

  private static final int LAYOUT_HEADERLEARNDAILY = 232;

  private static final int LAYOUT_HEADERLISTVIEW = 233;

  private static final int LAYOUT_HEADERMARKETYD = 234;

  private static final int LAYOUT_HEADERMEGATRENDFUNDAMENTALSCHART = 235;

  private static final int LAYOUT_HEADERMEGATRENDJUDGECHARTANDNEWS = 236;

  private static final int LAYOUT_HEADERMONI = 237;

  private static final int LAYOUT_HEADERSECTOR = 238;

  private static final int LAYOUT_HEADERSGT = 239;

  private static final int LAYOUT_HEADERSIMULATEHOME = 240;

  private static final int LAYOUT_HEADERSIMULATEPOSITIONS = 241;

  private static final int LAYOUT_HEADERSTRATEGYCHOSENTIP = 242;

  private static final int LAYOUT_HEADERSTRATEGYCUSTOM = 243;

  private static final int LAYOUT_HEADERSTRATEGYDETAIL = 244;

  private static final int LAYOUT_INCLUDEASHAREMOREGRID = 245;

  private static final int LAYOUT_INCLUDEAUTOREFRESHSETTINGITEM = 246;

  private static final int LAYOUT_INCLUDECHATTIME = 247;

  private static final int LAYOUT_INCLUDEDABANSHENGQICALENDAR = 248;

  private static final int LAYOUT_INCLUDEDAILYTITLEINDICATOR = 249;

  private static final int LAYOUT_INCLUDEFEEDBACKQUICKQUESTIONITEM = 250;

  // Creates the binding for layout ids 201..250; the view's tag must match the expected layout.
  private final ViewDataBinding createBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // An id outside 201 to 250 matches no case and falls through to the final null return. No
    // exception is thrown for it.
    switch(internalId) {
      // Every case follows the same rule: the tag must equal "layout/<layout name>_0" exactly, or
      // the case throws. An id that is in range never returns null; it either builds a binding or
      // throws.
      case  LAYOUT_FOOTERHOMEPAGE: {
        // equals is called on the literal, so a null tag does not cause a NullPointerException. It
        // fails the match and reaches the throw, and the message then reads "Received: null".
        if ("layout/footer_home_page_0".equals(tag)) {
          return new FooterHomePageBindingImpl(component, view);
        }
        // The message repeats the layout name and appends the tag that was actually received. A
        // wrong tag is reported here, and no other binding type is tried instead.
        throw new IllegalArgumentException("The tag for footer_home_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERINDSETTING: {
        if ("layout/footer_ind_setting_0".equals(tag)) {
          return new FooterIndSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_ind_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERITEMKANKANCONTENT: {
        if ("layout/footer_item_kankan_content_0".equals(tag)) {
          return new FooterItemKankanContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_item_kankan_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERLEARNDAILY: {
        if ("layout/footer_learn_daily_0".equals(tag)) {
          return new FooterLearnDailyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_learn_daily is invalid. Received: " + tag);
      }
      // The misspelling "emptybootom" also appears in the tag string and in the class name. All
      // three have to match character for character, so correcting only one of them would make
      // this case throw.
      case  LAYOUT_FOOTERLISTVIEWEMPTYBOOTOMB1: {
        if ("layout/footer_listview_emptybootom_b1_0".equals(tag)) {
          return new FooterListviewEmptybootomB1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_listview_emptybootom_b1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERLISTVIEWEMPTYBOOTOMB2: {
        if ("layout/footer_listview_emptybootom_b2_0".equals(tag)) {
          return new FooterListviewEmptybootomB2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_listview_emptybootom_b2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERLISTVIEWMOREVIEW: {
        if ("layout/footer_listview_more_view_0".equals(tag)) {
          return new FooterListviewMoreViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_listview_more_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTEROPTIONADDZXG: {
        if ("layout/footer_option_addzxg_0".equals(tag)) {
          return new FooterOptionAddzxgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_option_addzxg is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERSTOCKPOOL: {
        if ("layout/footer_stock_pool_0".equals(tag)) {
          return new FooterStockPoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_stock_pool is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERSTRATEGYCHOSENTIP: {
        if ("layout/footer_strategy_chosen_tip_0".equals(tag)) {
          return new FooterStrategyChosenTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_strategy_chosen_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERSTRATEGYCUSTOM: {
        if ("layout/footer_strategy_custom_0".equals(tag)) {
          return new FooterStrategyCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_strategy_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMULTIFS: {
        if ("layout/frag_multifs_0".equals(tag)) {
          return new FragMultifsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_multifs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMULTIK: {
        if ("layout/frag_multik_0".equals(tag)) {
          return new FragMultikBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_multik is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERACTCMFB: {
        if ("layout/header_act_cmfb_0".equals(tag)) {
          return new HeaderActCmfbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_act_cmfb is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERCLASS100: {
        // Here "100" sits between underscores in the tag but runs into "Class" in the class name.
        // The "_0" suffix still follows it.
        if ("layout/header_class_100_0".equals(tag)) {
          return new HeaderClass100BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_class_100 is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERFEEDBACKLIST: {
        if ("layout/header_feedback_list_0".equals(tag)) {
          return new HeaderFeedbackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_feedback_list is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERFOCUS: {
        if ("layout/header_focus_0".equals(tag)) {
          return new HeaderFocusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_focus is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERFOCUSJIEPANBANNER: {
        if ("layout/header_focus_jiepan_banner_0".equals(tag)) {
          return new HeaderFocusJiepanBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_focus_jiepan_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERGLOBAL: {
        if ("layout/header_global_0".equals(tag)) {
          return new HeaderGlobalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_global is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERGROUPDETAIL: {
        if ("layout/header_groupdetail_0".equals(tag)) {
          return new HeaderGroupdetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_groupdetail is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERHAOGULIST: {
        if ("layout/header_haogulist_0".equals(tag)) {
          return new HeaderHaogulistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_haogulist is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERHGT: {
        if ("layout/header_hgt_0".equals(tag)) {
          return new HeaderHgtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_hgt is invalid. Received: " + tag);
      }
      // This case and the next share the prefix "header_hgt_fund_flow_goods_" and differ only in
      // the tail. Each tag has to match its own case exactly; a prefix match is not enough.
      case  LAYOUT_HEADERHGTFUNDFLOWGOODSCALENDAR: {
        if ("layout/header_hgt_fund_flow_goods_calendar_0".equals(tag)) {
          return new HeaderHgtFundFlowGoodsCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_hgt_fund_flow_goods_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERHGTFUNDFLOWGOODSDAYTABS: {
        if ("layout/header_hgt_fund_flow_goods_daytabs_0".equals(tag)) {
          return new HeaderHgtFundFlowGoodsDaytabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_hgt_fund_flow_goods_daytabs is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERHK: {
        if ("layout/header_hk_0".equals(tag)) {
          return new HeaderHkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_hk is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERHUSHENINDEX: {
        if ("layout/header_hushen_index_0".equals(tag)) {
          return new HeaderHushenIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_hushen_index is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERINFOAD: {
        if ("layout/header_info_ad_0".equals(tag)) {
          return new HeaderInfoAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_info_ad is invalid. Received: " + tag);
      }
      // This tag is a prefix of the forward variant two cases below. The comparison is exact
      // equality, so the longer tag cannot be taken by this case.
      case  LAYOUT_HEADERITEMKANKANCONTENT: {
        if ("layout/header_item_kankan_content_0".equals(tag)) {
          return new HeaderItemKankanContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_item_kankan_content is invalid. Received: " + tag);
      }
      // The tag and the class name both end in "forward". This keeps it apart from
      // header_item_kankan_content, which has its own id, 228.
      case  LAYOUT_HEADERITEMKANKANCONTENTFORWARD: {
        if ("layout/header_item_kankan_content_forward_0".equals(tag)) {
          return new HeaderItemKankanContentForwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_item_kankan_content_forward is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERKANKANHOMELECTURE: {
        if ("layout/header_kankan_home_lecture_0".equals(tag)) {
          return new HeaderKankanHomeLectureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_kankan_home_lecture is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERLATESTVIDEO: {
        if ("layout/header_latest_video_0".equals(tag)) {
          return new HeaderLatestVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_latest_video is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERLEARNDAILY: {
        if ("layout/header_learn_daily_0".equals(tag)) {
          return new HeaderLearnDailyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_learn_daily is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERLISTVIEW: {
        if ("layout/header_listview_0".equals(tag)) {
          return new HeaderListviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_listview is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERMARKETYD: {
        if ("layout/header_market_yd_0".equals(tag)) {
          return new HeaderMarketYdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_market_yd is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERMEGATRENDFUNDAMENTALSCHART: {
        if ("layout/header_megatrendfundamentals_chart_0".equals(tag)) {
          return new HeaderMegatrendfundamentalsChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_megatrendfundamentals_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERMEGATRENDJUDGECHARTANDNEWS: {
        if ("layout/header_megatrendjudge_chartandnews_0".equals(tag)) {
          return new HeaderMegatrendjudgeChartandnewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_megatrendjudge_chartandnews is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERMONI: {
        if ("layout/header_moni_0".equals(tag)) {
          return new HeaderMoniBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_moni is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSECTOR: {
        if ("layout/header_sector_0".equals(tag)) {
          return new HeaderSectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_sector is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSGT: {
        if ("layout/header_sgt_0".equals(tag)) {
          return new HeaderSgtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_sgt is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSIMULATEHOME: {
        if ("layout/header_simulate_home_0".equals(tag)) {
          return new HeaderSimulateHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_simulate_home is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSIMULATEPOSITIONS: {
        if ("layout/header_simulate_positions_0".equals(tag)) {
          return new HeaderSimulatePositionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_simulate_positions is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSTRATEGYCHOSENTIP: {
        if ("layout/header_strategy_chosen_tip_0".equals(tag)) {
          return new HeaderStrategyChosenTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_strategy_chosen_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSTRATEGYCUSTOM: {
        if ("layout/header_strategy_custom_0".equals(tag)) {
          return new HeaderStrategyCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_strategy_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSTRATEGYDETAIL: {
        if ("layout/header_strategy_detail_0".equals(tag)) {
          return new HeaderStrategyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_strategy_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEASHAREMOREGRID: {
        if ("layout/include_ashare_more_grid_0".equals(tag)) {
          return new IncludeAshareMoreGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_ashare_more_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEAUTOREFRESHSETTINGITEM: {
        if ("layout/include_auto_refresh_setting_item_0".equals(tag)) {
          return new IncludeAutoRefreshSettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_auto_refresh_setting_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECHATTIME: {
        if ("layout/include_chat_time_0".equals(tag)) {
          return new IncludeChatTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_chat_time is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEDABANSHENGQICALENDAR: {
        if ("layout/include_dabanshengqi_calendar_0".equals(tag)) {
          return new IncludeDabanshengqiCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_dabanshengqi_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEDAILYTITLEINDICATOR: {
        if ("layout/include_daily_title_indicator_0".equals(tag)) {
          return new IncludeDailyTitleIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_daily_title_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFEEDBACKQUICKQUESTIONITEM: {
        if ("layout/include_feedback_quick_question_item_0".equals(tag)) {
          return new IncludeFeedbackQuickQuestionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_feedback_quick_question_item is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case. Callers get null and must handle it; no
    // binding is built and the tag is never checked.
    return null;
  }

}
