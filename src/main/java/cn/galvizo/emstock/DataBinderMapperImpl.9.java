package cn.galvizo.emstock;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.databinding.LayoutHomepageGridviewBindingImpl;
import cn.galvizo.emstock.databinding.LayoutHomepageMenuviewBindingImpl;
import cn.galvizo.emstock.databinding.LayoutHomepagePanmianBindingImpl;
import cn.galvizo.emstock.databinding.LayoutHomepageStrategyGridviewBindingImpl;
import cn.galvizo.emstock.databinding.LayoutHomepageStrategyListBindingImpl;
import cn.galvizo.emstock.databinding.LayoutHushenRaisefallBindingImpl;
import cn.galvizo.emstock.databinding.LayoutInfoRollNewShareBindingImpl;
import cn.galvizo.emstock.databinding.LayoutKanalysisIndPopBindingImpl;
import cn.galvizo.emstock.databinding.LayoutKankanEllipsizeTextBindingImpl;
import cn.galvizo.emstock.databinding.LayoutKfocusMinuteChartBindingImpl;
import cn.galvizo.emstock.databinding.LayoutL2WindgapIndexBindingImpl;
import cn.galvizo.emstock.databinding.LayoutL2WindgapQzdjBindingImpl;
import cn.galvizo.emstock.databinding.LayoutL2WindgapRaisefallBindingImpl;
import cn.galvizo.emstock.databinding.LayoutL2WindgapSuspensioncompareBindingImpl;
import cn.galvizo.emstock.databinding.LayoutL2WindgapSuspensioncompareMakerBindingImpl;
import cn.galvizo.emstock.databinding.LayoutL2WindgapZljlBindingImpl;
import cn.galvizo.emstock.databinding.LayoutL2WindgapZljlMakerBindingImpl;
import cn.galvizo.emstock.databinding.LayoutLearnHomeTixiBindingImpl;
import cn.galvizo.emstock.databinding.LayoutLearnSystemBoardBindingImpl;
import cn.galvizo.emstock.databinding.LayoutLearnTrainKlinechartBindingImpl;
import cn.galvizo.emstock.databinding.LayoutListEmptyBindingImpl;
import cn.galvizo.emstock.databinding.LayoutMatrixBuySellBindingImpl;
import cn.galvizo.emstock.databinding.LayoutMatrixDanCountBindingImpl;
import cn.galvizo.emstock.databinding.LayoutMegaTrendChartBindingImpl;
import cn.galvizo.emstock.databinding.LayoutMotifHangyePositionBindingImpl;
import cn.galvizo.emstock.databinding.LayoutMotifNoteBindingImpl;
import cn.galvizo.emstock.databinding.LayoutMotifYieldRateBindingImpl;
import cn.galvizo.emstock.databinding.LayoutMultiPeriodPopBindingImpl;
import cn.galvizo.emstock.databinding.LayoutOptionFundLongclickPopcontrolBindingImpl;
import cn.galvizo.emstock.databinding.LayoutOptionHoldBottomBardBindingImpl;
import cn.galvizo.emstock.databinding.LayoutOptionLongclickPopcontroLandBindingImpl;
import cn.galvizo.emstock.databinding.LayoutOptionLongclickPopcontrolBindingImpl;
import cn.galvizo.emstock.databinding.LayoutPanmianIndexsBindingImpl;
import cn.galvizo.emstock.databinding.LayoutPercentPieChartBindingImpl;
import cn.galvizo.emstock.databinding.LayoutQuoteFooterbarBindingImpl;
import cn.galvizo.emstock.databinding.LayoutQuoteKlineStoryBindingImpl;
import cn.galvizo.emstock.databinding.LayoutQuoteKsFinanceBindingImpl;
import cn.galvizo.emstock.databinding.LayoutQuoteKsFundFlowBindingImpl;
import cn.galvizo.emstock.databinding.LayoutQuoteKsLhbBindingImpl;
import cn.galvizo.emstock.databinding.LayoutQuoteKsMarketReviewBindingImpl;
import cn.galvizo.emstock.databinding.LayoutQuoteKsOtherBindingImpl;
import cn.galvizo.emstock.databinding.LayoutQuoteKsViewPagerBindingImpl;
import cn.galvizo.emstock.databinding.LayoutQuoteLandCmBindingImpl;
import cn.galvizo.emstock.databinding.LayoutTickTradeEmptyItemBindingImpl;
import cn.galvizo.emstock.databinding.LayoutTrendJudgementBindingImpl;
import cn.galvizo.emstock.databinding.LayoutWebviewBindingImpl;
import cn.galvizo.emstock.databinding.OptionNewsEmptyViewBindingImpl;
import cn.galvizo.emstock.databinding.PageAdvisorHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageAdvisorOutsideBindingImpl;
import cn.galvizo.emstock.databinding.PageAhBindingImpl;

/**
 * Maps layout indices to their binding classes. Each case number is tied to exactly one layout and
 * its binding class, so renumbering a case changes which binding a given index builds.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout indices 801..850 after checking the view's layout tag.
  private final ViewDataBinding createBindingForLayout(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Only indices 801 through 850 are handled here. Any other value falls through the switch and
    // gets null rather than an exception.
    switch(layoutId) {
        case  801: {
          // The literal is the receiver of equals, so a null tag is simply a mismatch and ends in
          // the exception below, not a NullPointerException. The match is exact: the "layout/"
          // prefix and the "_0" suffix must both be present, and a tag naming a different layout
          // is rejected even when the index is right.
          if ("layout/layout_homepage_gridview_0".equals(tag)) {
            return new LayoutHomepageGridviewBindingImpl(component, view);
          }
          // A wrong or missing tag fails fast here instead of building a binding against a view
          // whose structure may not match. The message shows the received tag, which prints as
          // "null" when the tag is absent.
          throw new IllegalArgumentException("The tag for layout_homepage_gridview is invalid. Received: " + tag);
        }
        case  802: {
          if ("layout/layout_homepage_menuview_0".equals(tag)) {
            return new LayoutHomepageMenuviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_homepage_menuview is invalid. Received: " + tag);
        }
        case  803: {
          if ("layout/layout_homepage_panmian_0".equals(tag)) {
            return new LayoutHomepagePanmianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_homepage_panmian is invalid. Received: " + tag);
        }
        case  804: {
          if ("layout/layout_homepage_strategy_gridview_0".equals(tag)) {
            return new LayoutHomepageStrategyGridviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_homepage_strategy_gridview is invalid. Received: " + tag);
        }
        case  805: {
          if ("layout/layout_homepage_strategy_list_0".equals(tag)) {
            return new LayoutHomepageStrategyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_homepage_strategy_list is invalid. Received: " + tag);
        }
        case  806: {
          if ("layout/layout_hushen_raisefall_0".equals(tag)) {
            return new LayoutHushenRaisefallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hushen_raisefall is invalid. Received: " + tag);
        }
        case  807: {
          if ("layout/layout_info_roll_new_share_0".equals(tag)) {
            return new LayoutInfoRollNewShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_info_roll_new_share is invalid. Received: " + tag);
        }
        case  808: {
          if ("layout/layout_kanalysis_ind_pop_0".equals(tag)) {
            return new LayoutKanalysisIndPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_kanalysis_ind_pop is invalid. Received: " + tag);
        }
        case  809: {
          if ("layout/layout_kankan_ellipsize_text_0".equals(tag)) {
            return new LayoutKankanEllipsizeTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_kankan_ellipsize_text is invalid. Received: " + tag);
        }
        case  810: {
          if ("layout/layout_kfocus_minute_chart_0".equals(tag)) {
            return new LayoutKfocusMinuteChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_kfocus_minute_chart is invalid. Received: " + tag);
        }
        case  811: {
          if ("layout/layout_l2_windgap_index_0".equals(tag)) {
            return new LayoutL2WindgapIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_l2_windgap_index is invalid. Received: " + tag);
        }
        case  812: {
          if ("layout/layout_l2_windgap_qzdj_0".equals(tag)) {
            return new LayoutL2WindgapQzdjBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_l2_windgap_qzdj is invalid. Received: " + tag);
        }
        case  813: {
          if ("layout/layout_l2_windgap_raisefall_0".equals(tag)) {
            return new LayoutL2WindgapRaisefallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_l2_windgap_raisefall is invalid. Received: " + tag);
        }
        case  814: {
          if ("layout/layout_l2_windgap_suspensioncompare_0".equals(tag)) {
            // This case and the next differ only by the "_maker" suffix. Each tag must stay paired
            // with its own binding class, or one layout's view gets bound with the other's class.
            return new LayoutL2WindgapSuspensioncompareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_l2_windgap_suspensioncompare is invalid. Received: " + tag);
        }
        case  815: {
          if ("layout/layout_l2_windgap_suspensioncompare_maker_0".equals(tag)) {
            return new LayoutL2WindgapSuspensioncompareMakerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_l2_windgap_suspensioncompare_maker is invalid. Received: " + tag);
        }
        case  816: {
          if ("layout/layout_l2_windgap_zljl_0".equals(tag)) {
            // Same pairing rule as 814 and 815: "zljl" and "zljl_maker" are separate layouts with
            // separate bindings.
            return new LayoutL2WindgapZljlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_l2_windgap_zljl is invalid. Received: " + tag);
        }
        case  817: {
          if ("layout/layout_l2_windgap_zljl_maker_0".equals(tag)) {
            return new LayoutL2WindgapZljlMakerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_l2_windgap_zljl_maker is invalid. Received: " + tag);
        }
        case  818: {
          if ("layout/layout_learn_home_tixi_0".equals(tag)) {
            return new LayoutLearnHomeTixiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_learn_home_tixi is invalid. Received: " + tag);
        }
        case  819: {
          if ("layout/layout_learn_system_board_0".equals(tag)) {
            return new LayoutLearnSystemBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_learn_system_board is invalid. Received: " + tag);
        }
        case  820: {
          if ("layout/layout_learn_train_klinechart_0".equals(tag)) {
            return new LayoutLearnTrainKlinechartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_learn_train_klinechart is invalid. Received: " + tag);
        }
        case  821: {
          if ("layout/layout_list_empty_0".equals(tag)) {
            return new LayoutListEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_empty is invalid. Received: " + tag);
        }
        case  822: {
          if ("layout/layout_matrix_buy_sell_0".equals(tag)) {
            return new LayoutMatrixBuySellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_matrix_buy_sell is invalid. Received: " + tag);
        }
        case  823: {
          if ("layout/layout_matrix_dan_count_0".equals(tag)) {
            return new LayoutMatrixDanCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_matrix_dan_count is invalid. Received: " + tag);
        }
        case  824: {
          if ("layout/layout_mega_trend_chart_0".equals(tag)) {
            return new LayoutMegaTrendChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mega_trend_chart is invalid. Received: " + tag);
        }
        case  825: {
          if ("layout/layout_motif_hangye_position_0".equals(tag)) {
            return new LayoutMotifHangyePositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_motif_hangye_position is invalid. Received: " + tag);
        }
        case  826: {
          if ("layout/layout_motif_note_0".equals(tag)) {
            return new LayoutMotifNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_motif_note is invalid. Received: " + tag);
        }
        case  827: {
          if ("layout/layout_motif_yield_rate_0".equals(tag)) {
            return new LayoutMotifYieldRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_motif_yield_rate is invalid. Received: " + tag);
        }
        case  828: {
          if ("layout/layout_multi_period_pop_0".equals(tag)) {
            return new LayoutMultiPeriodPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_multi_period_pop is invalid. Received: " + tag);
        }
        case  829: {
          if ("layout/layout_option_fund_longclick_popcontrol_0".equals(tag)) {
            return new LayoutOptionFundLongclickPopcontrolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_option_fund_longclick_popcontrol is invalid. Received: " + tag);
        }
        case  830: {
          if ("layout/layout_option_hold_bottom_bard_0".equals(tag)) {
            return new LayoutOptionHoldBottomBardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_option_hold_bottom_bard is invalid. Received: " + tag);
        }
        case  831: {
          if ("layout/layout_option_longclick_popcontro_land_0".equals(tag)) {
            // The tag and class keep the spelling "popcontro_land", not "popcontrol". Matching is
            // exact, so correcting the spelling on only one side would make every view of this
            // layout fail the check.
            return new LayoutOptionLongclickPopcontroLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_option_longclick_popcontro_land is invalid. Received: " + tag);
        }
        case  832: {
          if ("layout/layout_option_longclick_popcontrol_0".equals(tag)) {
            // This is the non-land counterpart of case 831, spelled "popcontrol". Keep it distinct
            // from the land variant above.
            return new LayoutOptionLongclickPopcontrolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_option_longclick_popcontrol is invalid. Received: " + tag);
        }
        case  833: {
          if ("layout/layout_panmian_indexs_0".equals(tag)) {
            return new LayoutPanmianIndexsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_panmian_indexs is invalid. Received: " + tag);
        }
        case  834: {
          if ("layout/layout_percent_pie_chart_0".equals(tag)) {
            return new LayoutPercentPieChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_percent_pie_chart is invalid. Received: " + tag);
        }
        case  835: {
          if ("layout/layout_quote_footerbar_0".equals(tag)) {
            return new LayoutQuoteFooterbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quote_footerbar is invalid. Received: " + tag);
        }
        case  836: {
          if ("layout/layout_quote_kline_story_0".equals(tag)) {
            return new LayoutQuoteKlineStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quote_kline_story is invalid. Received: " + tag);
        }
        case  837: {
          if ("layout/layout_quote_ks_finance_0".equals(tag)) {
            return new LayoutQuoteKsFinanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quote_ks_finance is invalid. Received: " + tag);
        }
        case  838: {
          if ("layout/layout_quote_ks_fund_flow_0".equals(tag)) {
            return new LayoutQuoteKsFundFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quote_ks_fund_flow is invalid. Received: " + tag);
        }
        case  839: {
          if ("layout/layout_quote_ks_lhb_0".equals(tag)) {
            return new LayoutQuoteKsLhbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quote_ks_lhb is invalid. Received: " + tag);
        }
        case  840: {
          if ("layout/layout_quote_ks_market_review_0".equals(tag)) {
            return new LayoutQuoteKsMarketReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quote_ks_market_review is invalid. Received: " + tag);
        }
        case  841: {
          if ("layout/layout_quote_ks_other_0".equals(tag)) {
            return new LayoutQuoteKsOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quote_ks_other is invalid. Received: " + tag);
        }
        case  842: {
          if ("layout/layout_quote_ks_view_pager_0".equals(tag)) {
            return new LayoutQuoteKsViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quote_ks_view_pager is invalid. Received: " + tag);
        }
        case  843: {
          if ("layout/layout_quote_land_cm_0".equals(tag)) {
            return new LayoutQuoteLandCmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quote_land_cm is invalid. Received: " + tag);
        }
        case  844: {
          if ("layout/layout_tick_trade_empty_item_0".equals(tag)) {
            return new LayoutTickTradeEmptyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tick_trade_empty_item is invalid. Received: " + tag);
        }
        case  845: {
          if ("layout/layout_trend_judgement_0".equals(tag)) {
            return new LayoutTrendJudgementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_trend_judgement is invalid. Received: " + tag);
        }
        case  846: {
          if ("layout/layout_webview_0".equals(tag)) {
            return new LayoutWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_webview is invalid. Received: " + tag);
        }
        case  847: {
          // From here on the layout names have no "layout_" part after the "layout/" directory
          // prefix. The tag strings follow the layout names exactly.
          if ("layout/option_news_empty_view_0".equals(tag)) {
            return new OptionNewsEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for option_news_empty_view is invalid. Received: " + tag);
        }
        case  848: {
          if ("layout/page_advisor_home_0".equals(tag)) {
            return new PageAdvisorHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_advisor_home is invalid. Received: " + tag);
        }
        case  849: {
          if ("layout/page_advisor_outside_0".equals(tag)) {
            return new PageAdvisorOutsideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_advisor_outside is invalid. Received: " + tag);
        }
        case  850: {
          if ("layout/page_ah_0".equals(tag)) {
            return new PageAhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_ah is invalid. Received: " + tag);
        }
    }
    // Reached only for an index outside 801..850. Callers must handle null, because no binding is
    // created and nothing is thrown.
    return null;
  }

}
