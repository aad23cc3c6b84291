package cn.galvizo.emstock;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.databinding.PopPaintLineWidthBindingImpl;
import cn.galvizo.emstock.databinding.PopPaintTextSizeBindingImpl;
import cn.galvizo.emstock.databinding.PopPhotoView3BindingImpl;
import cn.galvizo.emstock.databinding.PopQuoteBottomMenuBindingImpl;
import cn.galvizo.emstock.databinding.PopQuoteChartOprationBindingImpl;
import cn.galvizo.emstock.databinding.PopQuoteFooterbarItemsBindingImpl;
import cn.galvizo.emstock.databinding.PopQuoteLandIndsBindingImpl;
import cn.galvizo.emstock.databinding.PopQuoteSetOptionBindingImpl;
import cn.galvizo.emstock.databinding.PopQuoteShareBindingImpl;
import cn.galvizo.emstock.databinding.PopQuoteSubIndsBindingImpl;
import cn.galvizo.emstock.databinding.PopStrategyCustomSelectBindingImpl;
import cn.galvizo.emstock.databinding.PopSylHistoryChartBindingImpl;
import cn.galvizo.emstock.databinding.PopTextSelectBindingImpl;
import cn.galvizo.emstock.databinding.PopVideoOfflineLonePressBindingImpl;
import cn.galvizo.emstock.databinding.PopWxybFilterBindingImpl;
import cn.galvizo.emstock.databinding.QuoteFunctionSwitcherPopBindingImpl;
import cn.galvizo.emstock.databinding.SegmentFourBindingImpl;
import cn.galvizo.emstock.databinding.SegmentSixBindingImpl;
import cn.galvizo.emstock.databinding.SegmentThreeBindingImpl;
import cn.galvizo.emstock.databinding.SegmentTwoBindingImpl;
import cn.galvizo.emstock.databinding.ToastLayoutBindingImpl;
import cn.galvizo.emstock.databinding.VSimulateDealTitleBindingImpl;
import cn.galvizo.emstock.databinding.VSimulateOrderTitleBindingImpl;
import cn.galvizo.emstock.databinding.VSimulatePositionsTitleBindingImpl;
import cn.galvizo.emstock.databinding.VSimulateQueryCalendarBindingImpl;
import cn.galvizo.emstock.databinding.VSimulateTransferFlowTitleBindingImpl;
import cn.galvizo.emstock.databinding.VideoAdFrameBindingImpl;
import cn.galvizo.emstock.databinding.VideoCtrlBindingImpl;
import cn.galvizo.emstock.databinding.VideoSettingsBindingImpl;
import cn.galvizo.emstock.databinding.VideoSpeedBindingImpl;
import cn.galvizo.emstock.databinding.ViewBackBindingImpl;
import cn.galvizo.emstock.databinding.ViewBackCloseBindingImpl;
import cn.galvizo.emstock.databinding.ViewBgB2BindingImpl;
import cn.galvizo.emstock.databinding.ViewBrowserBackBindingImpl;
import cn.galvizo.emstock.databinding.ViewBrowserCloseBindingImpl;
import cn.galvizo.emstock.databinding.ViewBubbleTextviewBindingImpl;
import cn.galvizo.emstock.databinding.ViewCmfbTitleBindingImpl;
import cn.galvizo.emstock.databinding.ViewDrawToolsBindingImpl;
import cn.galvizo.emstock.databinding.ViewFinancialFundRateBindingImpl;
import cn.galvizo.emstock.databinding.ViewFinancialFundTitleBindingImpl;
import cn.galvizo.emstock.databinding.ViewFinancialFundZdfBindingImpl;
import cn.galvizo.emstock.databinding.ViewFlowRecommendHknorthBindingImpl;
import cn.galvizo.emstock.databinding.ViewFlowRecommendWxybBindingImpl;
import cn.galvizo.emstock.databinding.ViewFontSelectBindingImpl;
import cn.galvizo.emstock.databinding.ViewFsChartBindingImpl;
import cn.galvizo.emstock.databinding.ViewFundMyEditBindingImpl;
import cn.galvizo.emstock.databinding.ViewGroupdetailTitleBindingImpl;
import cn.galvizo.emstock.databinding.ViewHomeEmbtnBindingImpl;
import cn.galvizo.emstock.databinding.ViewHomeTitleBindingImpl;
import cn.galvizo.emstock.databinding.ViewHomeTitlebarImgBindingImpl;

/**
 * Maps each internal layout id to the binding class for that layout. This part handles one block
 * of fifty ids, 1051 to 1100. Each id is accepted only together with its exact tag string, so the
 * id, the tag and the binding class must change together when a layout is added, renamed or
 * removed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for internal layout ids 1051 to 1100 after checking the view's tag.
  private final ViewDataBinding createLayoutBinding7(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // The case order carries no meaning, and each id appears once, since Java rejects duplicate
    // case labels. An id outside 1051 to 1100 matches no case and falls through to the null return
    // below. It does not throw.
    switch(layoutId) {
      case  1051: {
        // The call is made on the string literal, so a null tag is compared without a
        // NullPointerException and reaches the throw below as a mismatch. The match is exact and
        // case sensitive. Only the "_0" form of the tag is accepted, so a tag ending in any other
        // suffix is rejected even when the layout name is right.
        if ("layout/pop_paint_line_width_0".equals(tag)) {
          return new PopPaintLineWidthBindingImpl(bindingComponent, view);
        }
        // A known id with the wrong tag is a hard failure, not a null result. This keeps the
        // caller from building the wrong binding class over a view tree that does not fit it.
        // String concatenation prints a null tag as "null", so the message still shows what
        // arrived.
        throw new IllegalArgumentException("The tag for pop_paint_line_width is invalid. Received: " + tag);
      }
      case  1052: {
        // Each case pairs one id with one tag and one class. For example, id 1052 with tag
        // "layout/pop_paint_text_size_0" yields a PopPaintTextSizeBindingImpl. The same id with
        // "layout/pop_paint_line_width_0" throws, even though that tag is valid for id 1051.
        if ("layout/pop_paint_text_size_0".equals(tag)) {
          return new PopPaintTextSizeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_paint_text_size is invalid. Received: " + tag);
      }
      case  1053: {
        if ("layout/pop_photo_view3_0".equals(tag)) {
          return new PopPhotoView3BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_photo_view3 is invalid. Received: " + tag);
      }
      case  1054: {
        if ("layout/pop_quote_bottom_menu_0".equals(tag)) {
          return new PopQuoteBottomMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_quote_bottom_menu is invalid. Received: " + tag);
      }
      case  1055: {
        if ("layout/pop_quote_chart_opration_0".equals(tag)) {
          return new PopQuoteChartOprationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_quote_chart_opration is invalid. Received: " + tag);
      }
      case  1056: {
        if ("layout/pop_quote_footerbar_items_0".equals(tag)) {
          return new PopQuoteFooterbarItemsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_quote_footerbar_items is invalid. Received: " + tag);
      }
      case  1057: {
        if ("layout/pop_quote_land_inds_0".equals(tag)) {
          return new PopQuoteLandIndsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_quote_land_inds is invalid. Received: " + tag);
      }
      case  1058: {
        if ("layout/pop_quote_set_option_0".equals(tag)) {
          return new PopQuoteSetOptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_quote_set_option is invalid. Received: " + tag);
      }
      case  1059: {
        if ("layout/pop_quote_share_0".equals(tag)) {
          return new PopQuoteShareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_quote_share is invalid. Received: " + tag);
      }
      case  1060: {
        // The tag check and the constructor refer to the same layout name. If a layout file is
        // renamed but only one of the two strings is updated, every inflation of that layout ends
        // in the exception instead of a binding.
        if ("layout/pop_quote_sub_inds_0".equals(tag)) {
          return new PopQuoteSubIndsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_quote_sub_inds is invalid. Received: " + tag);
      }
      case  1061: {
        if ("layout/pop_strategy_custom_select_0".equals(tag)) {
          return new PopStrategyCustomSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_strategy_custom_select is invalid. Received: " + tag);
      }
      case  1062: {
        if ("layout/pop_syl_history_chart_0".equals(tag)) {
          return new PopSylHistoryChartBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_syl_history_chart is invalid. Received: " + tag);
      }
      case  1063: {
        if ("layout/pop_text_select_0".equals(tag)) {
          return new PopTextSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_text_select is invalid. Received: " + tag);
      }
      case  1064: {
        if ("layout/pop_video_offline_lone_press_0".equals(tag)) {
          return new PopVideoOfflineLonePressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_video_offline_lone_press is invalid. Received: " + tag);
      }
      case  1065: {
        if ("layout/pop_wxyb_filter_0".equals(tag)) {
          return new PopWxybFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_wxyb_filter is invalid. Received: " + tag);
      }
      case  1066: {
        if ("layout/quote_function_switcher_pop_0".equals(tag)) {
          return new QuoteFunctionSwitcherPopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for quote_function_switcher_pop is invalid. Received: " + tag);
      }
      case  1067: {
        // Ids 1067 to 1070 are the segment layouts, listed in name order rather than by count:
        // four, six, three, two. An id looked up by its segment count would pick the wrong entry.
        // Use the id as listed here.
        if ("layout/segment_four_0".equals(tag)) {
          return new SegmentFourBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for segment_four is invalid. Received: " + tag);
      }
      case  1068: {
        if ("layout/segment_six_0".equals(tag)) {
          return new SegmentSixBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for segment_six is invalid. Received: " + tag);
      }
      case  1069: {
        if ("layout/segment_three_0".equals(tag)) {
          return new SegmentThreeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for segment_three is invalid. Received: " + tag);
      }
      case  1070: {
        if ("layout/segment_two_0".equals(tag)) {
          return new SegmentTwoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for segment_two is invalid. Received: " + tag);
      }
      case  1071: {
        // The toast layout goes through the same strict check as the others, so a bound toast view
        // whose tag does not read exactly "layout/toast_layout_0" throws here.
        if ("layout/toast_layout_0".equals(tag)) {
          return new ToastLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toast_layout is invalid. Received: " + tag);
      }
      case  1072: {
        // The v_simulate ids 1072 to 1076 are consecutive. Inserting a new layout into this run
        // would shift the ids after it unless every case and its tag string are moved together.
        if ("layout/v_simulate_deal_title_0".equals(tag)) {
          return new VSimulateDealTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for v_simulate_deal_title is invalid. Received: " + tag);
      }
      case  1073: {
        if ("layout/v_simulate_order_title_0".equals(tag)) {
          return new VSimulateOrderTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for v_simulate_order_title is invalid. Received: " + tag);
      }
      case  1074: {
        if ("layout/v_simulate_positions_title_0".equals(tag)) {
          return new VSimulatePositionsTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for v_simulate_positions_title is invalid. Received: " + tag);
      }
      case  1075: {
        if ("layout/v_simulate_query_calendar_0".equals(tag)) {
          return new VSimulateQueryCalendarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for v_simulate_query_calendar is invalid. Received: " + tag);
      }
      case  1076: {
        if ("layout/v_simulate_transfer_flow_title_0".equals(tag)) {
          return new VSimulateTransferFlowTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for v_simulate_transfer_flow_title is invalid. Received: " + tag);
      }
      case  1077: {
        if ("layout/video_ad_frame_0".equals(tag)) {
          return new VideoAdFrameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_ad_frame is invalid. Received: " + tag);
      }
      case  1078: {
        if ("layout/video_ctrl_0".equals(tag)) {
          return new VideoCtrlBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_ctrl is invalid. Received: " + tag);
      }
      case  1079: {
        if ("layout/video_settings_0".equals(tag)) {
          return new VideoSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_settings is invalid. Received: " + tag);
      }
      case  1080: {
        if ("layout/video_speed_0".equals(tag)) {
          return new VideoSpeedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_speed is invalid. Received: " + tag);
      }
      case  1081: {
        if ("layout/view_back_0".equals(tag)) {
          return new ViewBackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_back is invalid. Received: " + tag);
      }
      case  1082: {
        // view_back (1081) and view_back_close (1082) share a prefix but are separate ids with
        // separate tags. A prefix match is never used, so neither tag satisfies the other's case.
        if ("layout/view_back_close_0".equals(tag)) {
          return new ViewBackCloseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_back_close is invalid. Received: " + tag);
      }
      case  1083: {
        if ("layout/view_bg_b2_0".equals(tag)) {
          return new ViewBgB2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_bg_b2 is invalid. Received: " + tag);
      }
      case  1084: {
        if ("layout/view_browser_back_0".equals(tag)) {
          return new ViewBrowserBackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_browser_back is invalid. Received: " + tag);
      }
      case  1085: {
        if ("layout/view_browser_close_0".equals(tag)) {
          return new ViewBrowserCloseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_browser_close is invalid. Received: " + tag);
      }
      case  1086: {
        if ("layout/view_bubble_textview_0".equals(tag)) {
          return new ViewBubbleTextviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_bubble_textview is invalid. Received: " + tag);
      }
      case  1087: {
        if ("layout/view_cmfb_title_0".equals(tag)) {
          return new ViewCmfbTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_cmfb_title is invalid. Received: " + tag);
      }
      case  1088: {
        if ("layout/view_draw_tools_0".equals(tag)) {
          return new ViewDrawToolsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_draw_tools is invalid. Received: " + tag);
      }
      case  1089: {
        if ("layout/view_financial_fund_rate_0".equals(tag)) {
          return new ViewFinancialFundRateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_financial_fund_rate is invalid. Received: " + tag);
      }
      case  1090: {
        if ("layout/view_financial_fund_title_0".equals(tag)) {
          return new ViewFinancialFundTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_financial_fund_title is invalid. Received: " + tag);
      }
      case  1091: {
        if ("layout/view_financial_fund_zdf_0".equals(tag)) {
          return new ViewFinancialFundZdfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_financial_fund_zdf is invalid. Received: " + tag);
      }
      case  1092: {
        if ("layout/view_flow_recommend_hknorth_0".equals(tag)) {
          return new ViewFlowRecommendHknorthBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_flow_recommend_hknorth is invalid. Received: " + tag);
      }
      case  1093: {
        if ("layout/view_flow_recommend_wxyb_0".equals(tag)) {
          return new ViewFlowRecommendWxybBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_flow_recommend_wxyb is invalid. Received: " + tag);
      }
      case  1094: {
        if ("layout/view_font_select_0".equals(tag)) {
          return new ViewFontSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_font_select is invalid. Received: " + tag);
      }
      case  1095: {
        if ("layout/view_fs_chart_0".equals(tag)) {
          return new ViewFsChartBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fs_chart is invalid. Received: " + tag);
      }
      case  1096: {
        if ("layout/view_fund_my_edit_0".equals(tag)) {
          return new ViewFundMyEditBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fund_my_edit is invalid. Received: " + tag);
      }
      case  1097: {
        if ("layout/view_groupdetail_title_0".equals(tag)) {
          return new ViewGroupdetailTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_groupdetail_title is invalid. Received: " + tag);
      }
      case  1098: {
        if ("layout/view_home_embtn_0".equals(tag)) {
          return new ViewHomeEmbtnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_home_embtn is invalid. Received: " + tag);
      }
      case  1099: {
        if ("layout/view_home_title_0".equals(tag)) {
          return new ViewHomeTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_home_title is invalid. Received: " + tag);
      }
      case  1100: {
        if ("layout/view_home_titlebar_img_0".equals(tag)) {
          return new ViewHomeTitlebarImgBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_home_titlebar_img is invalid. Received: " + tag);
      }
    }
    // Reached only when no case matched, that is, for an id outside 1051 to 1100. A matching id
    // always either returns a new binding or throws, so null here means only "id not in this
    // block", never "tag was wrong".
    return null;
  }
}
