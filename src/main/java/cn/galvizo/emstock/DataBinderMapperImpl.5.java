package cn.galvizo.emstock;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.databinding.ItemL2MonsterStockBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2QuickattackDetailBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2RtSuspensionContentBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2RtSuspensionExpandBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2RtSuspensionHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2StarStockBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2StockselDetailBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2StockselFundBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2StockselFundStockBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2StockselJzBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2StockselJzStockBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2TypeListPopBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2WindgapIndexBindingImpl;
import cn.galvizo.emstock.databinding.ItemLatestVideoBindingImpl;
import cn.galvizo.emstock.databinding.ItemLeamHomeTixiBindingImpl;
import cn.galvizo.emstock.databinding.ItemLearnHistoryContentBindingImpl;
import cn.galvizo.emstock.databinding.ItemLearnHistoryContentWithImageBindingImpl;
import cn.galvizo.emstock.databinding.ItemLearnHistoryHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemLearnHomeLectureBindingImpl;
import cn.galvizo.emstock.databinding.ItemLearnVideoListBindingImpl;
import cn.galvizo.emstock.databinding.ItemListEmptyItemBindingImpl;
import cn.galvizo.emstock.databinding.ItemListGeGuBindingImpl;
import cn.galvizo.emstock.databinding.ItemListPopBindingImpl;
import cn.galvizo.emstock.databinding.ItemListPopupwindowBindingImpl;
import cn.galvizo.emstock.databinding.ItemListQzdjPopBindingImpl;
import cn.galvizo.emstock.databinding.ItemLiveBindingImpl;
import cn.galvizo.emstock.databinding.ItemLiveDynamicBindingImpl;
import cn.galvizo.emstock.databinding.ItemLiveRoomBindingImpl;
import cn.galvizo.emstock.databinding.ItemLiveRoomTagBindingImpl;
import cn.galvizo.emstock.databinding.ItemLiveThemeTodayBindingImpl;
import cn.galvizo.emstock.databinding.ItemLiveTitleBindingImpl;
import cn.galvizo.emstock.databinding.ItemLiveVipBindingImpl;
import cn.galvizo.emstock.databinding.ItemLonghuSearchResultBindingImpl;
import cn.galvizo.emstock.databinding.ItemLonghuYingyebuBindingImpl;
import cn.galvizo.emstock.databinding.ItemMainMenuLearnBindingImpl;
import cn.galvizo.emstock.databinding.ItemMarketInfoAdBindingImpl;
import cn.galvizo.emstock.databinding.ItemMarketYdBottomBindingImpl;
import cn.galvizo.emstock.databinding.ItemMarketYdMiddleBindingImpl;
import cn.galvizo.emstock.databinding.ItemMarketYdTopBindingImpl;
import cn.galvizo.emstock.databinding.ItemMessageAdBindingImpl;
import cn.galvizo.emstock.databinding.ItemMessageCommonBindingImpl;
import cn.galvizo.emstock.databinding.ItemMessageSettingBindingImpl;
import cn.galvizo.emstock.databinding.ItemMessageTimeBindingImpl;
import cn.galvizo.emstock.databinding.ItemMinuteZlddBindingImpl;
import cn.galvizo.emstock.databinding.ItemMsgCenterContentBindingImpl;
import cn.galvizo.emstock.databinding.ItemMsgCenterDateBindingImpl;
import cn.galvizo.emstock.databinding.ItemMsgCenterHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemMsgCenterMoreBindingImpl;
import cn.galvizo.emstock.databinding.ItemMsgListContentBindingImpl;
import cn.galvizo.emstock.databinding.ItemMsgListDateBindingImpl;

/**
 * Maps layout ids and view tags to concrete data binding classes, so the binding runtime can build
 * the right binding for each inflated layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding object for one inflated layout whose localized id falls in the range 601 to
   * 650 inclusive. It returns a new binding, throws when the id is known but the view's tag does
   * not match, and returns null when the id is outside this range. The id is a dense local index,
   * not an Android resource id, so the numbers here must stay in step with whatever assigns them.
   * Shifting one entry would attach the wrong binding class to a layout.
   */
  private final ViewDataBinding createLayoutBinding3(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // Each case handles exactly one layout. The cases are consecutive integers, so a new layout
    // squeezed into the middle would shift every id after it. Case order in the switch does not
    // affect behavior, since every case returns or throws and none falls through.
    switch(localizedLayoutId) {
      // The tag check is written as "literal".equals(tag), so a null tag gives false rather than a
      // NullPointerException. A view with no tag therefore ends up in the IllegalArgumentException
      // below, with "null" in its message.
      case 601: {
        // The expected tag is "layout/" plus the layout name plus "_0". A view inflated from any
        // other variant of the layout carries a different tag and is rejected, because this case
        // accepts only this one string. Adding a new variant of the layout means adding a matching
        // tag check here.
        if ("layout/item_l2_monster_stock_0".equals(tag)) {
          // A new binding object is built on each call and never cached, so each call for the same
          // view yields a separate instance.
          return new ItemL2MonsterStockBindingImpl(bindingComponent, view);
        }
        // Throws instead of returning null, so a binding id paired with the wrong view fails
        // loudly here rather than producing a binding whose fields would not match the view tree.
        // The message quotes the tag it received to help trace which view was passed.
        throw new IllegalArgumentException("The tag for item_l2_monster_stock is invalid. Received: " + tag);
      }
      case 602: {
        if ("layout/item_l2_quickattack_detail_0".equals(tag)) {
          return new ItemL2QuickattackDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_l2_quickattack_detail is invalid. Received: " + tag);
      }
      case 603: {
        if ("layout/item_l2_rt_suspension_content_0".equals(tag)) {
          return new ItemL2RtSuspensionContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_l2_rt_suspension_content is invalid. Received: " + tag);
      }
      case 604: {
        if ("layout/item_l2_rt_suspension_expand_0".equals(tag)) {
          return new ItemL2RtSuspensionExpandBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_l2_rt_suspension_expand is invalid. Received: " + tag);
      }
      case 605: {
        if ("layout/item_l2_rt_suspension_header_0".equals(tag)) {
          return new ItemL2RtSuspensionHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_l2_rt_suspension_header is invalid. Received: " + tag);
      }
      case 606: {
        if ("layout/item_l2_star_stock_0".equals(tag)) {
          return new ItemL2StarStockBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_l2_star_stock is invalid. Received: " + tag);
      }
      case 607: {
        if ("layout/item_l2_stocksel_detail_0".equals(tag)) {
          return new ItemL2StockselDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_l2_stocksel_detail is invalid. Received: " + tag);
      }
      case 608: {
        if ("layout/item_l2_stocksel_fund_0".equals(tag)) {
          return new ItemL2StockselFundBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_l2_stocksel_fund is invalid. Received: " + tag);
      }
      case 609: {
        if ("layout/item_l2_stocksel_fund_stock_0".equals(tag)) {
          return new ItemL2StockselFundStockBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_l2_stocksel_fund_stock is invalid. Received: " + tag);
      }
      case 610: {
        if ("layout/item_l2_stocksel_jz_0".equals(tag)) {
          return new ItemL2StockselJzBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_l2_stocksel_jz is invalid. Received: " + tag);
      }
      case 611: {
        if ("layout/item_l2_stocksel_jz_stock_0".equals(tag)) {
          return new ItemL2StockselJzStockBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_l2_stocksel_jz_stock is invalid. Received: " + tag);
      }
      case 612: {
        if ("layout/item_l2_type_list_pop_0".equals(tag)) {
          return new ItemL2TypeListPopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_l2_type_list_pop is invalid. Received: " + tag);
      }
      case 613: {
        if ("layout/item_l2_windgap_index_0".equals(tag)) {
          return new ItemL2WindgapIndexBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_l2_windgap_index is invalid. Received: " + tag);
      }
      case 614: {
        if ("layout/item_latest_video_0".equals(tag)) {
          return new ItemLatestVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_latest_video is invalid. Received: " + tag);
      }
      case 615: {
        if ("layout/item_leam_home_tixi_0".equals(tag)) {
          return new ItemLeamHomeTixiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_leam_home_tixi is invalid. Received: " + tag);
      }
      case 616: {
        if ("layout/item_learn_history_content_0".equals(tag)) {
          return new ItemLearnHistoryContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_learn_history_content is invalid. Received: " + tag);
      }
      case 617: {
        if ("layout/item_learn_history_content_with_image_0".equals(tag)) {
          return new ItemLearnHistoryContentWithImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_learn_history_content_with_image is invalid. Received: " + tag);
      }
      case 618: {
        if ("layout/item_learn_history_header_0".equals(tag)) {
          return new ItemLearnHistoryHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_learn_history_header is invalid. Received: " + tag);
      }
      case 619: {
        if ("layout/item_learn_home_lecture_0".equals(tag)) {
          return new ItemLearnHomeLectureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_learn_home_lecture is invalid. Received: " + tag);
      }
      case 620: {
        if ("layout/item_learn_video_list_0".equals(tag)) {
          return new ItemLearnVideoListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_learn_video_list is invalid. Received: " + tag);
      }
      case 621: {
        if ("layout/item_list_empty_item_0".equals(tag)) {
          return new ItemListEmptyItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_empty_item is invalid. Received: " + tag);
      }
      case 622: {
        if ("layout/item_list_ge_gu_0".equals(tag)) {
          return new ItemListGeGuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_ge_gu is invalid. Received: " + tag);
      }
      case 623: {
        if ("layout/item_list_pop_0".equals(tag)) {
          return new ItemListPopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_pop is invalid. Received: " + tag);
      }
      case 624: {
        if ("layout/item_list_popupwindow_0".equals(tag)) {
          return new ItemListPopupwindowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_popupwindow is invalid. Received: " + tag);
      }
      case 625: {
        if ("layout/item_list_qzdj_pop_0".equals(tag)) {
          return new ItemListQzdjPopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_qzdj_pop is invalid. Received: " + tag);
      }
      case 626: {
        if ("layout/item_live_0".equals(tag)) {
          return new ItemLiveBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_live is invalid. Received: " + tag);
      }
      case 627: {
        if ("layout/item_live_dynamic_0".equals(tag)) {
          return new ItemLiveDynamicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_live_dynamic is invalid. Received: " + tag);
      }
      case 628: {
        if ("layout/item_live_room_0".equals(tag)) {
          return new ItemLiveRoomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_live_room is invalid. Received: " + tag);
      }
      case 629: {
        if ("layout/item_live_room_tag_0".equals(tag)) {
          return new ItemLiveRoomTagBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_live_room_tag is invalid. Received: " + tag);
      }
      case 630: {
        if ("layout/item_live_theme_today_0".equals(tag)) {
          return new ItemLiveThemeTodayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_live_theme_today is invalid. Received: " + tag);
      }
      case 631: {
        if ("layout/item_live_title_0".equals(tag)) {
          return new ItemLiveTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_live_title is invalid. Received: " + tag);
      }
      case 632: {
        if ("layout/item_live_vip_0".equals(tag)) {
          return new ItemLiveVipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_live_vip is invalid. Received: " + tag);
      }
      case 633: {
        if ("layout/item_longhu_search_result_0".equals(tag)) {
          return new ItemLonghuSearchResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_longhu_search_result is invalid. Received: " + tag);
      }
      case 634: {
        if ("layout/item_longhu_yingyebu_0".equals(tag)) {
          return new ItemLonghuYingyebuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_longhu_yingyebu is invalid. Received: " + tag);
      }
      case 635: {
        if ("layout/item_main_menu_learn_0".equals(tag)) {
          return new ItemMainMenuLearnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_main_menu_learn is invalid. Received: " + tag);
      }
      case 636: {
        if ("layout/item_market_info_ad_0".equals(tag)) {
          return new ItemMarketInfoAdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_market_info_ad is invalid. Received: " + tag);
      }
      case 637: {
        if ("layout/item_market_yd_bottom_0".equals(tag)) {
          return new ItemMarketYdBottomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_market_yd_bottom is invalid. Received: " + tag);
      }
      case 638: {
        if ("layout/item_market_yd_middle_0".equals(tag)) {
          return new ItemMarketYdMiddleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_market_yd_middle is invalid. Received: " + tag);
      }
      case 639: {
        if ("layout/item_market_yd_top_0".equals(tag)) {
          return new ItemMarketYdTopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_market_yd_top is invalid. Received: " + tag);
      }
      case 640: {
        if ("layout/item_message_ad_0".equals(tag)) {
          return new ItemMessageAdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_ad is invalid. Received: " + tag);
      }
      case 641: {
        if ("layout/item_message_common_0".equals(tag)) {
          return new ItemMessageCommonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_common is invalid. Received: " + tag);
      }
      case 642: {
        if ("layout/item_message_setting_0".equals(tag)) {
          return new ItemMessageSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_setting is invalid. Received: " + tag);
      }
      case 643: {
        if ("layout/item_message_time_0".equals(tag)) {
          return new ItemMessageTimeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_time is invalid. Received: " + tag);
      }
      case 644: {
        if ("layout/item_minute_zldd_0".equals(tag)) {
          return new ItemMinuteZlddBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_minute_zldd is invalid. Received: " + tag);
      }
      case 645: {
        if ("layout/item_msg_center_content_0".equals(tag)) {
          return new ItemMsgCenterContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_center_content is invalid. Received: " + tag);
      }
      case 646: {
        if ("layout/item_msg_center_date_0".equals(tag)) {
          return new ItemMsgCenterDateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_center_date is invalid. Received: " + tag);
      }
      case 647: {
        if ("layout/item_msg_center_header_0".equals(tag)) {
          return new ItemMsgCenterHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_center_header is invalid. Received: " + tag);
      }
      case 648: {
        if ("layout/item_msg_center_more_0".equals(tag)) {
          return new ItemMsgCenterMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_center_more is invalid. Received: " + tag);
      }
      case 649: {
        if ("layout/item_msg_list_content_0".equals(tag)) {
          return new ItemMsgListContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_list_content is invalid. Received: " + tag);
      }
      case 650: {
        if ("layout/item_msg_list_date_0".equals(tag)) {
          return new ItemMsgListDateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_list_date is invalid. Received: " + tag);
      }
    }
    // Reached only when localizedLayoutId is not in 601 to 650. Null here means this method has no
    // binding for that id. It is not an error signal, unlike the exceptions above, which mean the
    // id was recognized but the tag was wrong.
    return null;
  }
}
