package cn.galvizo.emstock;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.databinding.ViewHomeTitlebarImgPointBindingImpl;
import cn.galvizo.emstock.databinding.ViewHomeTitlebarUserBindingImpl;
import cn.galvizo.emstock.databinding.ViewInfoLoadMoreB2BindingImpl;
import cn.galvizo.emstock.databinding.ViewInfoLoadMoreBindingImpl;
import cn.galvizo.emstock.databinding.ViewInfoLoadMoreNoFailBindingImpl;
import cn.galvizo.emstock.databinding.ViewLoadingProgressBindingImpl;
import cn.galvizo.emstock.databinding.ViewMegatrendExplainBindingImpl;
import cn.galvizo.emstock.databinding.ViewMenuCloseBindingImpl;
import cn.galvizo.emstock.databinding.ViewMenuHistoryBindingImpl;
import cn.galvizo.emstock.databinding.ViewMenuIconBindingImpl;
import cn.galvizo.emstock.databinding.ViewMenuIconImageViewBindingImpl;
import cn.galvizo.emstock.databinding.ViewMenuIconTextBindingImpl;
import cn.galvizo.emstock.databinding.ViewMenuTextBindingImpl;
import cn.galvizo.emstock.databinding.ViewMsgcenterBoxBindingImpl;
import cn.galvizo.emstock.databinding.ViewMultiPeriodHomeTitleBindingImpl;
import cn.galvizo.emstock.databinding.ViewMultistockBindingImpl;
import cn.galvizo.emstock.databinding.ViewOptionGroupEditTitleitemBindingImpl;
import cn.galvizo.emstock.databinding.ViewOptionpickerCustomBindingImpl;
import cn.galvizo.emstock.databinding.ViewPopQuoteDapanBindingImpl;
import cn.galvizo.emstock.databinding.ViewPulldownHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ViewQuoteChartTabbarBindingImpl;
import cn.galvizo.emstock.databinding.ViewQuoteHomeTitleBindingImpl;
import cn.galvizo.emstock.databinding.ViewQuoteKAnalysisTitleBindingImpl;
import cn.galvizo.emstock.databinding.ViewRadioButtonBindingImpl;
import cn.galvizo.emstock.databinding.ViewRankListTopTitleBindingImpl;
import cn.galvizo.emstock.databinding.ViewRefreshBindingImpl;
import cn.galvizo.emstock.databinding.ViewRefreshMarginRightBindingImpl;
import cn.galvizo.emstock.databinding.ViewResonanceBindingImpl;
import cn.galvizo.emstock.databinding.ViewSearchBindingImpl;
import cn.galvizo.emstock.databinding.ViewSectorMoreHomeTitleBindingImpl;
import cn.galvizo.emstock.databinding.ViewSlideWebviewLayoutBindingImpl;
import cn.galvizo.emstock.databinding.ViewStrategyCcjlTitleBindingImpl;
import cn.galvizo.emstock.databinding.ViewStrategyDetailTitleBindingImpl;
import cn.galvizo.emstock.databinding.ViewStrategyPoolHomeMenuFilterBindingImpl;
import cn.galvizo.emstock.databinding.ViewTickdetailTitleBindingImpl;
import cn.galvizo.emstock.databinding.ViewTimepickerCustomBindingImpl;
import cn.galvizo.emstock.databinding.ViewTitleGuzhidaiBindingImpl;
import cn.galvizo.emstock.databinding.ViewTitlebarMenuMoreBindingImpl;
import cn.galvizo.emstock.databinding.ViewZxgStockPopBindingImpl;

/**
 * Maps internal layout ids to binding implementations for the view layouts listed below. Lookups
 * are by integer id first and then by the tag string stored on the inflated root view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout ids in this class run without gaps from 1101 to 1139, one per binding class imported
   * above. Each value must stay unique, because two equal constants would give duplicate case
   * labels and the switch would not compile. They are private and only used as keys in the switch.
   * Changing one is safe only if the id passed in by the caller changes with it.
   */
  private static final int LAYOUT_VIEWHOMETITLEBARIMGPOINT = 1101;

  private static final int LAYOUT_VIEWHOMETITLEBARUSER = 1102;

  private static final int LAYOUT_VIEWINFOLOADMORE = 1103;

  private static final int LAYOUT_VIEWINFOLOADMOREB2 = 1104;

  private static final int LAYOUT_VIEWINFOLOADMORENOFAIL = 1105;

  private static final int LAYOUT_VIEWLOADINGPROGRESS = 1106;

  private static final int LAYOUT_VIEWMEGATRENDEXPLAIN = 1107;

  private static final int LAYOUT_VIEWMENUCLOSE = 1108;

  private static final int LAYOUT_VIEWMENUHISTORY = 1109;

  private static final int LAYOUT_VIEWMENUICON = 1110;

  private static final int LAYOUT_VIEWMENUICONIMAGEVIEW = 1111;

  private static final int LAYOUT_VIEWMENUICONTEXT = 1112;

  private static final int LAYOUT_VIEWMENUTEXT = 1113;

  private static final int LAYOUT_VIEWMSGCENTERBOX = 1114;

  private static final int LAYOUT_VIEWMULTIPERIODHOMETITLE = 1115;

  private static final int LAYOUT_VIEWMULTISTOCK = 1116;

  private static final int LAYOUT_VIEWOPTIONGROUPEDITTITLEITEM = 1117;

  private static final int LAYOUT_VIEWOPTIONPICKERCUSTOM = 1118;

  private static final int LAYOUT_VIEWPOPQUOTEDAPAN = 1119;

  private static final int LAYOUT_VIEWPULLDOWNHEADER = 1120;

  private static final int LAYOUT_VIEWQUOTECHARTTABBAR = 1121;

  private static final int LAYOUT_VIEWQUOTEHOMETITLE = 1122;

  private static final int LAYOUT_VIEWQUOTEKANALYSISTITLE = 1123;

  private static final int LAYOUT_VIEWRADIOBUTTON = 1124;

  private static final int LAYOUT_VIEWRANKLISTTOPTITLE = 1125;

  private static final int LAYOUT_VIEWREFRESH = 1126;

  private static final int LAYOUT_VIEWREFRESHMARGINRIGHT = 1127;

  private static final int LAYOUT_VIEWRESONANCE = 1128;

  private static final int LAYOUT_VIEWSEARCH = 1129;

  private static final int LAYOUT_VIEWSECTORMOREHOMETITLE = 1130;

  private static final int LAYOUT_VIEWSLIDEWEBVIEWLAYOUT = 1131;

  private static final int LAYOUT_VIEWSTRATEGYCCJLTITLE = 1132;

  private static final int LAYOUT_VIEWSTRATEGYDETAILTITLE = 1133;

  private static final int LAYOUT_VIEWSTRATEGYPOOLHOMEMENUFILTER = 1134;

  private static final int LAYOUT_VIEWTICKDETAILTITLE = 1135;

  private static final int LAYOUT_VIEWTIMEPICKERCUSTOM = 1136;

  private static final int LAYOUT_VIEWTITLEGUZHIDAI = 1137;

  private static final int LAYOUT_VIEWTITLEBARMENUMORE = 1138;

  /**
   * This is the highest id in the block. A layout added here would take 1140 only if that value is
   * not already used elsewhere for another layout id.
   */
  private static final int LAYOUT_VIEWZXGSTOCKPOP = 1139;

  /**
   * Builds the binding object for one layout from this block of ids, after checking that the
   * view's tag belongs to that layout. A new binding instance is made on every successful call;
   * nothing is cached or reused. The component argument is handed to the binding's constructor
   * unchanged and may carry the binding adapters it needs. The view is expected to be the root
   * view whose tag was read into the tag argument.
   */
  private final ViewDataBinding createLayoutBinding11(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case follows the same shape: check the tag, return the matching binding, otherwise
    // throw. A layout added to this block needs a new constant, an import and a case written in
    // the same pattern. Without all three, its id reaches the null return at the end.
    switch(internalId) {
      // Each case body is wrapped in braces so every branch is self-contained. Each branch ends in
      // either a return or a throw, so control never falls through into the next case.
      case  LAYOUT_VIEWHOMETITLEBARIMGPOINT: {
        // The tag is compared with equals on the literal, so a null tag never matches and ends in
        // the exception below instead of a NullPointerException. The match is exact: a tag naming
        // the same layout under another folder or with a suffix other than "_0" is rejected too.
        if ("layout/view_home_titlebar_img_point_0".equals(tag)) {
          // The binding is created against the already inflated view. It does not inflate anything
          // itself, so the view must come from this exact layout.
          return new ViewHomeTitlebarImgPointBindingImpl(component, view);
        }
        // The message names the layout and echoes the tag actually received, including "null". A
        // mismatch means the view passed in was not inflated from the layout this id stands for.
        // Building the binding anyway would bind against the wrong view tree, so the call fails
        // here instead.
        throw new IllegalArgumentException("The tag for view_home_titlebar_img_point is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMETITLEBARUSER: {
        if ("layout/view_home_titlebar_user_0".equals(tag)) {
          return new ViewHomeTitlebarUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_titlebar_user is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINFOLOADMORE: {
        if ("layout/view_info_load_more_0".equals(tag)) {
          return new ViewInfoLoadMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_info_load_more is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINFOLOADMOREB2: {
        if ("layout/view_info_load_more_b2_0".equals(tag)) {
          return new ViewInfoLoadMoreB2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_info_load_more_b2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINFOLOADMORENOFAIL: {
        if ("layout/view_info_load_more_no_fail_0".equals(tag)) {
          return new ViewInfoLoadMoreNoFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_info_load_more_no_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOADINGPROGRESS: {
        if ("layout/view_loading_progress_0".equals(tag)) {
          return new ViewLoadingProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMEGATRENDEXPLAIN: {
        if ("layout/view_megatrend_explain_0".equals(tag)) {
          return new ViewMegatrendExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_megatrend_explain is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMENUCLOSE: {
        if ("layout/view_menu_close_0".equals(tag)) {
          return new ViewMenuCloseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_close is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMENUHISTORY: {
        if ("layout/view_menu_history_0".equals(tag)) {
          return new ViewMenuHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_history is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMENUICON: {
        if ("layout/view_menu_icon_0".equals(tag)) {
          return new ViewMenuIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMENUICONIMAGEVIEW: {
        if ("layout/view_menu_icon_image_view_0".equals(tag)) {
          return new ViewMenuIconImageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_icon_image_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMENUICONTEXT: {
        if ("layout/view_menu_icon_text_0".equals(tag)) {
          return new ViewMenuIconTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_icon_text is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMENUTEXT: {
        if ("layout/view_menu_text_0".equals(tag)) {
          return new ViewMenuTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_text is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMSGCENTERBOX: {
        if ("layout/view_msgcenter_box_0".equals(tag)) {
          return new ViewMsgcenterBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_msgcenter_box is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMULTIPERIODHOMETITLE: {
        if ("layout/view_multi_period_home_title_0".equals(tag)) {
          return new ViewMultiPeriodHomeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_multi_period_home_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMULTISTOCK: {
        if ("layout/view_multistock_0".equals(tag)) {
          return new ViewMultistockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_multistock is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWOPTIONGROUPEDITTITLEITEM: {
        if ("layout/view_option_group_edit_titleitem_0".equals(tag)) {
          return new ViewOptionGroupEditTitleitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_option_group_edit_titleitem is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWOPTIONPICKERCUSTOM: {
        if ("layout/view_optionpicker_custom_0".equals(tag)) {
          return new ViewOptionpickerCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_optionpicker_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPOPQUOTEDAPAN: {
        if ("layout/view_pop_quote_dapan_0".equals(tag)) {
          return new ViewPopQuoteDapanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pop_quote_dapan is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPULLDOWNHEADER: {
        if ("layout/view_pulldown_header_0".equals(tag)) {
          return new ViewPulldownHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pulldown_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWQUOTECHARTTABBAR: {
        if ("layout/view_quote_chart_tabbar_0".equals(tag)) {
          return new ViewQuoteChartTabbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_quote_chart_tabbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWQUOTEHOMETITLE: {
        if ("layout/view_quote_home_title_0".equals(tag)) {
          return new ViewQuoteHomeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_quote_home_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWQUOTEKANALYSISTITLE: {
        if ("layout/view_quote_k_analysis_title_0".equals(tag)) {
          return new ViewQuoteKAnalysisTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_quote_k_analysis_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRADIOBUTTON: {
        if ("layout/view_radio_button_0".equals(tag)) {
          return new ViewRadioButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_radio_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRANKLISTTOPTITLE: {
        if ("layout/view_rank_list_top_title_0".equals(tag)) {
          return new ViewRankListTopTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rank_list_top_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREFRESH: {
        if ("layout/view_refresh_0".equals(tag)) {
          return new ViewRefreshBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_refresh is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREFRESHMARGINRIGHT: {
        if ("layout/view_refresh_margin_right_0".equals(tag)) {
          return new ViewRefreshMarginRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_refresh_margin_right is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRESONANCE: {
        if ("layout/view_resonance_0".equals(tag)) {
          return new ViewResonanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resonance is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCH: {
        if ("layout/view_search_0".equals(tag)) {
          return new ViewSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSECTORMOREHOMETITLE: {
        if ("layout/view_sector_more_home_title_0".equals(tag)) {
          return new ViewSectorMoreHomeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sector_more_home_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSLIDEWEBVIEWLAYOUT: {
        if ("layout/view_slide_webview_layout_0".equals(tag)) {
          return new ViewSlideWebviewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_slide_webview_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTRATEGYCCJLTITLE: {
        if ("layout/view_strategy_ccjl_title_0".equals(tag)) {
          return new ViewStrategyCcjlTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_strategy_ccjl_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTRATEGYDETAILTITLE: {
        if ("layout/view_strategy_detail_title_0".equals(tag)) {
          return new ViewStrategyDetailTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_strategy_detail_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTRATEGYPOOLHOMEMENUFILTER: {
        if ("layout/view_strategy_pool_home_menu_filter_0".equals(tag)) {
          return new ViewStrategyPoolHomeMenuFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_strategy_pool_home_menu_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTICKDETAILTITLE: {
        if ("layout/view_tickdetail_title_0".equals(tag)) {
          return new ViewTickdetailTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tickdetail_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTIMEPICKERCUSTOM: {
        if ("layout/view_timepicker_custom_0".equals(tag)) {
          return new ViewTimepickerCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_timepicker_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTITLEGUZHIDAI: {
        if ("layout/view_title_guzhidai_0".equals(tag)) {
          return new ViewTitleGuzhidaiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title_guzhidai is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTITLEBARMENUMORE: {
        if ("layout/view_titlebar_menu_more_0".equals(tag)) {
          return new ViewTitlebarMenuMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_titlebar_menu_more is invalid. Received: " + tag);
      }
      // This is the last case in the block. Its tag check and error message follow the same rules
      // as all the others above.
      case  LAYOUT_VIEWZXGSTOCKPOP: {
        if ("layout/view_zxg_stock_pop_0".equals(tag)) {
          return new ViewZxgStockPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_zxg_stock_pop is invalid. Received: " + tag);
      }
    }
    // An id outside 1101 to 1139 falls through every case and yields null rather than an
    // exception, so callers must treat null as "not handled here" and must not assume a binding
    // came back. Only an id that is known but carries the wrong tag raises an error.
    return null;
  }

}
