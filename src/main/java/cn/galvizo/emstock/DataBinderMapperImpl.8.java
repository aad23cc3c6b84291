package cn.galvizo.emstock;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.databinding.ItemStrategyHomeCategoryBindingImpl;
import cn.galvizo.emstock.databinding.ItemStrategyPoolnameBindingImpl;
import cn.galvizo.emstock.databinding.ItemStrategyPopListBindingImpl;
import cn.galvizo.emstock.databinding.ItemSubIndListBindingImpl;
import cn.galvizo.emstock.databinding.ItemSuspensionSectionHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemSystemBindingImpl;
import cn.galvizo.emstock.databinding.ItemSystemNewBindingImpl;
import cn.galvizo.emstock.databinding.ItemTickTradeBindingImpl;
import cn.galvizo.emstock.databinding.ItemTickdetailBindingImpl;
import cn.galvizo.emstock.databinding.ItemTipTomorrowBindingImpl;
import cn.galvizo.emstock.databinding.ItemTipsFivestarBandGuanzhuBindingImpl;
import cn.galvizo.emstock.databinding.ItemTipsStrategyListviewBindingImpl;
import cn.galvizo.emstock.databinding.ItemTopicCoverBindingImpl;
import cn.galvizo.emstock.databinding.ItemTopicHeaderLatestBindingImpl;
import cn.galvizo.emstock.databinding.ItemTopicHeaderTodayBindingImpl;
import cn.galvizo.emstock.databinding.ItemTopicNewsListBindingImpl;
import cn.galvizo.emstock.databinding.ItemTopicStockListBindingImpl;
import cn.galvizo.emstock.databinding.ItemTraderListBindingImpl;
import cn.galvizo.emstock.databinding.ItemTradeviewBindingImpl;
import cn.galvizo.emstock.databinding.ItemTrainSummaryBindingImpl;
import cn.galvizo.emstock.databinding.ItemUserAdBindingImpl;
import cn.galvizo.emstock.databinding.ItemUserAuthBindingImpl;
import cn.galvizo.emstock.databinding.ItemUserAuthGridBindingImpl;
import cn.galvizo.emstock.databinding.ItemVideoOfflineDownloadedBindingImpl;
import cn.galvizo.emstock.databinding.ItemVideoOfflineDownloadingBindingImpl;
import cn.galvizo.emstock.databinding.ItemVideoOfflineGroupTitleBindingImpl;
import cn.galvizo.emstock.databinding.ItemWxybFilterListBindingImpl;
import cn.galvizo.emstock.databinding.ItemWxybTagsBindingImpl;
import cn.galvizo.emstock.databinding.ItemWxybTopListBindingImpl;
import cn.galvizo.emstock.databinding.ItemWxybYbListBindingImpl;
import cn.galvizo.emstock.databinding.ItemYybFilterPopBindingImpl;
import cn.galvizo.emstock.databinding.ItemZhanfaBindingImpl;
import cn.galvizo.emstock.databinding.KFragBindingImpl;
import cn.galvizo.emstock.databinding.LayoutBootAdBindingImpl;
import cn.galvizo.emstock.databinding.LayoutEmojiGridviewBindingImpl;
import cn.galvizo.emstock.databinding.LayoutEmojiKankanBindingImpl;
import cn.galvizo.emstock.databinding.LayoutEmojiPagerBindingImpl;
import cn.galvizo.emstock.databinding.LayoutEyeStareBindingImpl;
import cn.galvizo.emstock.databinding.LayoutFloatVideoBindingImpl;
import cn.galvizo.emstock.databinding.LayoutFundExtraTabsUnscrollableBindingImpl;
import cn.galvizo.emstock.databinding.LayoutFundHomeManagerTabsBindingImpl;
import cn.galvizo.emstock.databinding.LayoutFundManagerChartMarkerBindingImpl;
import cn.galvizo.emstock.databinding.LayoutFundZdfChartMarkerBindingImpl;
import cn.galvizo.emstock.databinding.LayoutGridImageBindingImpl;
import cn.galvizo.emstock.databinding.LayoutHeaderTrainSummaryBindingImpl;
import cn.galvizo.emstock.databinding.LayoutHgtFundChartMarkerBindingImpl;
import cn.galvizo.emstock.databinding.LayoutHkFundflowViewpagerBindingImpl;
import cn.galvizo.emstock.databinding.LayoutHkHistoryFundJlFlowBindingImpl;
import cn.galvizo.emstock.databinding.LayoutHkTodayFundJlFlowBindingImpl;
import cn.galvizo.emstock.databinding.LayoutHkTodayFundTrendFlowBindingImpl;

/**
 * Resolves a layout id to a binding class. An id outside this switch yields null, but a known id
 * with the wrong tag throws, so callers can tell "not mine" apart from "mine but inconsistent".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps a layout id and its tag to the matching generated binding; unknown ids give null.
  private final ViewDataBinding createLayoutBinding5(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // The case labels are literal ints, not resource constants. Each one must equal the layout id
    // the caller passes for the named layout. If those ids are renumbered, every label here has to
    // move with them, or a view gets the wrong binding class.
    switch(layoutId) {
    // Ids 751 through 800 form one unbroken run, one case per layout. Adding a layout inside the
    // run means shifting the labels after it rather than reusing a number.
    case  751: {
      // The tag must be exactly "layout/" plus the layout name plus "_0". The string is compared
      // with equals on the literal, so a null tag returns false and falls through to the throw
      // instead of raising a NullPointerException.
      if ("layout/item_strategy_home_category_0".equals(tag)) {
        return new ItemStrategyHomeCategoryBindingImpl(bindingComponent, view);
      }
      // A tag mismatch on a known id is treated as an error, not as "unknown". Returning null here
      // would hide a view inflated from a different layout than the id claims. The received tag is
      // put in the message so the mismatch can be traced.
      throw new IllegalArgumentException("The tag for item_strategy_home_category is invalid. Received: " + tag);
    }
    case  752: {
      // Only the "_0" variant of each tag is accepted. A view carrying the same layout name with
      // any other suffix lands on the throw below.
      if ("layout/item_strategy_poolname_0".equals(tag)) {
        return new ItemStrategyPoolnameBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_strategy_poolname is invalid. Received: " + tag);
    }
    case  753: {
      if ("layout/item_strategy_pop_list_0".equals(tag)) {
        return new ItemStrategyPopListBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_strategy_pop_list is invalid. Received: " + tag);
    }
    case  754: {
      if ("layout/item_sub_ind_list_0".equals(tag)) {
        return new ItemSubIndListBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_sub_ind_list is invalid. Received: " + tag);
    }
    case  755: {
      if ("layout/item_suspension_section_header_0".equals(tag)) {
        return new ItemSuspensionSectionHeaderBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_suspension_section_header is invalid. Received: " + tag);
    }
    case  756: {
      // item_system and item_system_new share a prefix but are separate cases with separate tags.
      // A tag for one never matches the other because the comparison is exact, not a prefix test.
      if ("layout/item_system_0".equals(tag)) {
        return new ItemSystemBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_system is invalid. Received: " + tag);
    }
    case  757: {
      // Exact equality is also why "layout/item_system_0" cannot match this case even though both
      // names begin the same way.
      if ("layout/item_system_new_0".equals(tag)) {
        return new ItemSystemNewBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_system_new is invalid. Received: " + tag);
    }
    case  758: {
      if ("layout/item_tick_trade_0".equals(tag)) {
        return new ItemTickTradeBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_tick_trade is invalid. Received: " + tag);
    }
    case  759: {
      // item_tick_trade and item_tickdetail differ only in spelling past "item_tick". Each has its
      // own id and its own literal, so their bindings are never mixed up.
      if ("layout/item_tickdetail_0".equals(tag)) {
        return new ItemTickdetailBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_tickdetail is invalid. Received: " + tag);
    }
    case  760: {
      if ("layout/item_tip_tomorrow_0".equals(tag)) {
        return new ItemTipTomorrowBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_tip_tomorrow is invalid. Received: " + tag);
    }
    case  761: {
      if ("layout/item_tips_fivestar_band_guanzhu_0".equals(tag)) {
        return new ItemTipsFivestarBandGuanzhuBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_tips_fivestar_band_guanzhu is invalid. Received: " + tag);
    }
    case  762: {
      if ("layout/item_tips_strategy_listview_0".equals(tag)) {
        return new ItemTipsStrategyListviewBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_tips_strategy_listview is invalid. Received: " + tag);
    }
    case  763: {
      if ("layout/item_topic_cover_0".equals(tag)) {
        return new ItemTopicCoverBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_topic_cover is invalid. Received: " + tag);
    }
    case  764: {
      if ("layout/item_topic_header_latest_0".equals(tag)) {
        return new ItemTopicHeaderLatestBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_topic_header_latest is invalid. Received: " + tag);
    }
    case  765: {
      if ("layout/item_topic_header_today_0".equals(tag)) {
        return new ItemTopicHeaderTodayBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_topic_header_today is invalid. Received: " + tag);
    }
    case  766: {
      if ("layout/item_topic_news_list_0".equals(tag)) {
        return new ItemTopicNewsListBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_topic_news_list is invalid. Received: " + tag);
    }
    case  767: {
      if ("layout/item_topic_stock_list_0".equals(tag)) {
        return new ItemTopicStockListBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_topic_stock_list is invalid. Received: " + tag);
    }
    case  768: {
      if ("layout/item_trader_list_0".equals(tag)) {
        return new ItemTraderListBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_trader_list is invalid. Received: " + tag);
    }
    case  769: {
      if ("layout/item_tradeview_0".equals(tag)) {
        return new ItemTradeviewBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_tradeview is invalid. Received: " + tag);
    }
    case  770: {
      if ("layout/item_train_summary_0".equals(tag)) {
        return new ItemTrainSummaryBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_train_summary is invalid. Received: " + tag);
    }
    case  771: {
      if ("layout/item_user_ad_0".equals(tag)) {
        return new ItemUserAdBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_user_ad is invalid. Received: " + tag);
    }
    case  772: {
      // item_user_auth and item_user_auth_grid follow the same pattern. The longer name has its
      // own id, 773, and is not reached by the shorter tag.
      if ("layout/item_user_auth_0".equals(tag)) {
        return new ItemUserAuthBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_user_auth is invalid. Received: " + tag);
    }
    case  773: {
      if ("layout/item_user_auth_grid_0".equals(tag)) {
        return new ItemUserAuthGridBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_user_auth_grid is invalid. Received: " + tag);
    }
    case  774: {
      if ("layout/item_video_offline_downloaded_0".equals(tag)) {
        return new ItemVideoOfflineDownloadedBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_video_offline_downloaded is invalid. Received: " + tag);
    }
    case  775: {
      if ("layout/item_video_offline_downloading_0".equals(tag)) {
        return new ItemVideoOfflineDownloadingBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_video_offline_downloading is invalid. Received: " + tag);
    }
    case  776: {
      if ("layout/item_video_offline_group_title_0".equals(tag)) {
        return new ItemVideoOfflineGroupTitleBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_video_offline_group_title is invalid. Received: " + tag);
    }
    case  777: {
      if ("layout/item_wxyb_filter_list_0".equals(tag)) {
        return new ItemWxybFilterListBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_wxyb_filter_list is invalid. Received: " + tag);
    }
    case  778: {
      if ("layout/item_wxyb_tags_0".equals(tag)) {
        return new ItemWxybTagsBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_wxyb_tags is invalid. Received: " + tag);
    }
    case  779: {
      if ("layout/item_wxyb_top_list_0".equals(tag)) {
        return new ItemWxybTopListBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_wxyb_top_list is invalid. Received: " + tag);
    }
    case  780: {
      if ("layout/item_wxyb_yb_list_0".equals(tag)) {
        return new ItemWxybYbListBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_wxyb_yb_list is invalid. Received: " + tag);
    }
    case  781: {
      if ("layout/item_yyb_filter_pop_0".equals(tag)) {
        return new ItemYybFilterPopBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_yyb_filter_pop is invalid. Received: " + tag);
    }
    case  782: {
      if ("layout/item_zhanfa_0".equals(tag)) {
        return new ItemZhanfaBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_zhanfa is invalid. Received: " + tag);
    }
    case  783: {
      // The tag for this case is "layout/k_frag_0" even though the binding class is
      // KFragBindingImpl. The tag follows the layout file name, not the class name, so renaming
      // the class alone leaves this check intact.
      if ("layout/k_frag_0".equals(tag)) {
        return new KFragBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for k_frag is invalid. Received: " + tag);
    }
    case  784: {
      // From here on the layouts start with "layout_", so their tags read "layout/layout_..._0".
      // The doubled word is part of the required string and must not be collapsed.
      if ("layout/layout_boot_ad_0".equals(tag)) {
        return new LayoutBootAdBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_boot_ad is invalid. Received: " + tag);
    }
    case  785: {
      if ("layout/layout_emoji_gridview_0".equals(tag)) {
        return new LayoutEmojiGridviewBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_emoji_gridview is invalid. Received: " + tag);
    }
    case  786: {
      if ("layout/layout_emoji_kankan_0".equals(tag)) {
        return new LayoutEmojiKankanBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_emoji_kankan is invalid. Received: " + tag);
    }
    case  787: {
      if ("layout/layout_emoji_pager_0".equals(tag)) {
        return new LayoutEmojiPagerBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_emoji_pager is invalid. Received: " + tag);
    }
    case  788: {
      if ("layout/layout_eye_stare_0".equals(tag)) {
        return new LayoutEyeStareBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_eye_stare is invalid. Received: " + tag);
    }
    case  789: {
      if ("layout/layout_float_video_0".equals(tag)) {
        return new LayoutFloatVideoBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_float_video is invalid. Received: " + tag);
    }
    case  790: {
      if ("layout/layout_fund_extra_tabs_unscrollable_0".equals(tag)) {
        return new LayoutFundExtraTabsUnscrollableBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_fund_extra_tabs_unscrollable is invalid. Received: " + tag);
    }
    case  791: {
      if ("layout/layout_fund_home_manager_tabs_0".equals(tag)) {
        return new LayoutFundHomeManagerTabsBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_fund_home_manager_tabs is invalid. Received: " + tag);
    }
    case  792: {
      if ("layout/layout_fund_manager_chart_marker_0".equals(tag)) {
        return new LayoutFundManagerChartMarkerBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_fund_manager_chart_marker is invalid. Received: " + tag);
    }
    case  793: {
      if ("layout/layout_fund_zdf_chart_marker_0".equals(tag)) {
        return new LayoutFundZdfChartMarkerBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_fund_zdf_chart_marker is invalid. Received: " + tag);
    }
    case  794: {
      if ("layout/layout_grid_image_0".equals(tag)) {
        return new LayoutGridImageBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_grid_image is invalid. Received: " + tag);
    }
    case  795: {
      if ("layout/layout_header_train_summary_0".equals(tag)) {
        return new LayoutHeaderTrainSummaryBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_header_train_summary is invalid. Received: " + tag);
    }
    case  796: {
      if ("layout/layout_hgt_fund_chart_marker_0".equals(tag)) {
        return new LayoutHgtFundChartMarkerBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_hgt_fund_chart_marker is invalid. Received: " + tag);
    }
    case  797: {
      // The three hk fund-flow layouts at 797 through 800 have similar names but distinct tags. A
      // view tagged for one of them on another's id is rejected by the throw rather than bound
      // with the wrong class.
      if ("layout/layout_hk_fundflow_viewpager_0".equals(tag)) {
        return new LayoutHkFundflowViewpagerBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_hk_fundflow_viewpager is invalid. Received: " + tag);
    }
    case  798: {
      if ("layout/layout_hk_history_fund_jl_flow_0".equals(tag)) {
        return new LayoutHkHistoryFundJlFlowBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_hk_history_fund_jl_flow is invalid. Received: " + tag);
    }
    case  799: {
      if ("layout/layout_hk_today_fund_jl_flow_0".equals(tag)) {
        return new LayoutHkTodayFundJlFlowBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_hk_today_fund_jl_flow is invalid. Received: " + tag);
    }
    case  800: {
      // This is the last id handled here. The switch has no default branch, so any other id leaves
      // the switch without a match.
      if ("layout/layout_hk_today_fund_trend_flow_0".equals(tag)) {
        return new LayoutHkTodayFundTrendFlowBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_hk_today_fund_trend_flow is invalid. Received: " + tag);
    }
    }
    // This is reached only when layoutId matched no case. Every matched case either returns a new
    // binding or throws. The null is the "not handled here" signal, and callers must check for it
    // rather than assume a binding came back.
    return null;
  }

}
