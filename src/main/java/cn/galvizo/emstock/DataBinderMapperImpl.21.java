package cn.galvizo.emstock;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderZdBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderZggBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderZggLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderZqBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderZqLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteKsTitleBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteKsTitleMultiBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteLandscapeLeftInfoBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuotePriceZdLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteRecordQuickNoteBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteStockIndexRightItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteTabsLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeRowStrategyChosenCardBindingImpl;
import cn.galvizo.emstock.databinding.IncludeSectionMoreBindingImpl;
import cn.galvizo.emstock.databinding.IncludeSectionNormalBindingImpl;
import cn.galvizo.emstock.databinding.IncludeSectorMoreHomeHeaderBindingImpl;
import cn.galvizo.emstock.databinding.IncludeSettingItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeSimulateSearchBindingImpl;
import cn.galvizo.emstock.databinding.IncludeSpLayoutBindingImpl;
import cn.galvizo.emstock.databinding.IncludeStockindexesBindingImpl;
import cn.galvizo.emstock.databinding.IncludeTabItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeTitlebarItemBackBindingImpl;
import cn.galvizo.emstock.databinding.IncludeTradeDetailBtnBindingImpl;
import cn.galvizo.emstock.databinding.IncludeUnbindPhoneOneNumberBindingImpl;
import cn.galvizo.emstock.databinding.IndSettingGroupBindingImpl;
import cn.galvizo.emstock.databinding.IndSettingItemBindingImpl;
import cn.galvizo.emstock.databinding.IndexBarBottomVsBindingImpl;
import cn.galvizo.emstock.databinding.InfoEmptyViewBindingImpl;
import cn.galvizo.emstock.databinding.ItemAhBindingImpl;
import cn.galvizo.emstock.databinding.ItemAlertListBindingImpl;
import cn.galvizo.emstock.databinding.ItemAnalyseMarketListBindingImpl;
import cn.galvizo.emstock.databinding.ItemAshareMoreGridBindingImpl;
import cn.galvizo.emstock.databinding.ItemAshareRecyclerviewBindingImpl;
import cn.galvizo.emstock.databinding.ItemAshareRecyclerviewNoFlagsBindingImpl;
import cn.galvizo.emstock.databinding.ItemBankuaiBindingImpl;
import cn.galvizo.emstock.databinding.ItemBankuaiGoodsBindingImpl;
import cn.galvizo.emstock.databinding.ItemBsMultiLevBindingImpl;
import cn.galvizo.emstock.databinding.ItemBsMultiLevEmptyBindingImpl;
import cn.galvizo.emstock.databinding.ItemBsMultiLevHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemCelueTagBindingImpl;
import cn.galvizo.emstock.databinding.ItemChatMsgAudioLeftBindingImpl;
import cn.galvizo.emstock.databinding.ItemChatMsgAudioRightBindingImpl;
import cn.galvizo.emstock.databinding.ItemChatMsgImageLeftBindingImpl;
import cn.galvizo.emstock.databinding.ItemChatMsgImageRightBindingImpl;
import cn.galvizo.emstock.databinding.ItemChatMsgTextLeftBindingImpl;
import cn.galvizo.emstock.databinding.ItemChatMsgTextRightBindingImpl;
import cn.galvizo.emstock.databinding.ItemChildFlowRecommendHknorthBindingImpl;
import cn.galvizo.emstock.databinding.ItemChildFlowRecommendLhbJigouBindingImpl;
import cn.galvizo.emstock.databinding.ItemChildFlowRecommendLhbYouziBindingImpl;
import cn.galvizo.emstock.databinding.ItemClass100CoverBindingImpl;

/**
 * Maps a layout id and the tag on its root view to the matching binding class, extending the data
 * binding library's DataBinderMapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 351..400 once the root view's tag matches the layout.
  private final ViewDataBinding createLayoutBinding14(DataBindingComponent bindingComponent,
      View view, int viewId, Object tag) {
    // Each case number must stay paired with the one layout whose tag it checks. Renumbering one
    // side without the other sends a view to the wrong case, where the tag test fails and an
    // exception is thrown instead of a binding being built.
    switch (viewId) {
      // Every case follows the same rule. A matching tag returns a new binding, and anything else
      // throws. No case falls through to the next, because each block ends in a return or a throw.
      case 351: {
        // The literal is the receiver of equals, so a null tag simply compares false and reaches
        // the throw, rather than raising a NullPointerException here. Only the exact tag ending in
        // "_0" is accepted, so a root view carrying any other tag text is rejected.
        if ("layout/include_quote_header_zd_0".equals(tag)) {
          // A fresh binding object is built on each call, and nothing here caches or reuses one.
          // Two calls for the same view therefore yield two separate binding instances.
          return new IncludeQuoteHeaderZdBindingImpl(bindingComponent, view);
        }
        // The message carries the received tag, so a null tag prints as "null". That makes an
        // untagged view easy to tell apart from a view tagged for a different layout.
        throw new IllegalArgumentException("The tag for include_quote_header_zd is invalid. Received: " + tag);
      }
      case 352: {
        if ("layout/include_quote_header_zgg_0".equals(tag)) {
          return new IncludeQuoteHeaderZggBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_zgg is invalid. Received: " + tag);
      }
      // The portrait and landscape forms of the zgg header have separate ids and tags. A view
      // inflated from one form never satisfies the other form's tag check.
      case 353: {
        if ("layout/include_quote_header_zgg_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderZggLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_zgg_landscape is invalid. Received: " + tag);
      }
      case 354: {
        if ("layout/include_quote_header_zq_0".equals(tag)) {
          return new IncludeQuoteHeaderZqBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_zq is invalid. Received: " + tag);
      }
      // The zq header follows the same split as zgg. Id 354 takes only the plain tag, and 355
      // takes only the landscape tag.
      case 355: {
        if ("layout/include_quote_header_zq_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderZqLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_zq_landscape is invalid. Received: " + tag);
      }
      case 356: {
        if ("layout/include_quote_ks_title_0".equals(tag)) {
          return new IncludeQuoteKsTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_ks_title is invalid. Received: " + tag);
      }
      // Ids 356 and 357 differ only by the "_multi" suffix. The full tag strings are compared, so
      // one form cannot be mistaken for the other.
      case 357: {
        if ("layout/include_quote_ks_title_multi_0".equals(tag)) {
          return new IncludeQuoteKsTitleMultiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_ks_title_multi is invalid. Received: " + tag);
      }
      case 358: {
        if ("layout/include_quote_landscape_left_info_0".equals(tag)) {
          return new IncludeQuoteLandscapeLeftInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_landscape_left_info is invalid. Received: " + tag);
      }
      case 359: {
        if ("layout/include_quote_price_zd_landscape_0".equals(tag)) {
          return new IncludeQuotePriceZdLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_price_zd_landscape is invalid. Received: " + tag);
      }
      case 360: {
        if ("layout/include_quote_record_quick_note_0".equals(tag)) {
          return new IncludeQuoteRecordQuickNoteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_record_quick_note is invalid. Received: " + tag);
      }
      case 361: {
        if ("layout/include_quote_stock_index_right_item_0".equals(tag)) {
          return new IncludeQuoteStockIndexRightItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_stock_index_right_item is invalid. Received: " + tag);
      }
      case 362: {
        if ("layout/include_quote_tabs_landscape_0".equals(tag)) {
          return new IncludeQuoteTabsLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_tabs_landscape is invalid. Received: " + tag);
      }
      case 363: {
        if ("layout/include_row_strategy_chosen_card_0".equals(tag)) {
          return new IncludeRowStrategyChosenCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_row_strategy_chosen_card is invalid. Received: " + tag);
      }
      case 364: {
        if ("layout/include_section_more_0".equals(tag)) {
          return new IncludeSectionMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_section_more is invalid. Received: " + tag);
      }
      case 365: {
        if ("layout/include_section_normal_0".equals(tag)) {
          return new IncludeSectionNormalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_section_normal is invalid. Received: " + tag);
      }
      case 366: {
        if ("layout/include_sector_more_home_header_0".equals(tag)) {
          return new IncludeSectorMoreHomeHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_sector_more_home_header is invalid. Received: " + tag);
      }
      case 367: {
        if ("layout/include_setting_item_0".equals(tag)) {
          return new IncludeSettingItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_setting_item is invalid. Received: " + tag);
      }
      case 368: {
        if ("layout/include_simulate_search_0".equals(tag)) {
          return new IncludeSimulateSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_simulate_search is invalid. Received: " + tag);
      }
      case 369: {
        if ("layout/include_sp_layout_0".equals(tag)) {
          return new IncludeSpLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_sp_layout is invalid. Received: " + tag);
      }
      case 370: {
        if ("layout/include_stockindexes_0".equals(tag)) {
          return new IncludeStockindexesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_stockindexes is invalid. Received: " + tag);
      }
      case 371: {
        if ("layout/include_tab_item_0".equals(tag)) {
          return new IncludeTabItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_tab_item is invalid. Received: " + tag);
      }
      case 372: {
        if ("layout/include_titlebar_item_back_0".equals(tag)) {
          return new IncludeTitlebarItemBackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_titlebar_item_back is invalid. Received: " + tag);
      }
      case 373: {
        if ("layout/include_trade_detail_btn_0".equals(tag)) {
          return new IncludeTradeDetailBtnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_trade_detail_btn is invalid. Received: " + tag);
      }
      case 374: {
        if ("layout/include_unbind_phone_one_number_0".equals(tag)) {
          return new IncludeUnbindPhoneOneNumberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_unbind_phone_one_number is invalid. Received: " + tag);
      }
      case 375: {
        if ("layout/ind_setting_group_0".equals(tag)) {
          return new IndSettingGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ind_setting_group is invalid. Received: " + tag);
      }
      case 376: {
        if ("layout/ind_setting_item_0".equals(tag)) {
          return new IndSettingItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ind_setting_item is invalid. Received: " + tag);
      }
      case 377: {
        if ("layout/index_bar_bottom_vs_0".equals(tag)) {
          return new IndexBarBottomVsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for index_bar_bottom_vs is invalid. Received: " + tag);
      }
      case 378: {
        if ("layout/info_empty_view_0".equals(tag)) {
          return new InfoEmptyViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for info_empty_view is invalid. Received: " + tag);
      }
      case 379: {
        if ("layout/item_ah_0".equals(tag)) {
          return new ItemAhBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ah is invalid. Received: " + tag);
      }
      case 380: {
        if ("layout/item_alert_list_0".equals(tag)) {
          return new ItemAlertListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_alert_list is invalid. Received: " + tag);
      }
      case 381: {
        if ("layout/item_analyse_market_list_0".equals(tag)) {
          return new ItemAnalyseMarketListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_analyse_market_list is invalid. Received: " + tag);
      }
      case 382: {
        if ("layout/item_ashare_more_grid_0".equals(tag)) {
          return new ItemAshareMoreGridBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ashare_more_grid is invalid. Received: " + tag);
      }
      case 383: {
        if ("layout/item_ashare_recyclerview_0".equals(tag)) {
          return new ItemAshareRecyclerviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ashare_recyclerview is invalid. Received: " + tag);
      }
      // Ids 383 and 384 name two distinct layouts. A view built from
      // item_ashare_recyclerview_no_flags fails the check in case 383 and is only accepted by case
      // 384.
      case 384: {
        if ("layout/item_ashare_recyclerview_no_flags_0".equals(tag)) {
          return new ItemAshareRecyclerviewNoFlagsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ashare_recyclerview_no_flags is invalid. Received: " + tag);
      }
      case 385: {
        if ("layout/item_bankuai_0".equals(tag)) {
          return new ItemBankuaiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bankuai is invalid. Received: " + tag);
      }
      case 386: {
        if ("layout/item_bankuai_goods_0".equals(tag)) {
          return new ItemBankuaiGoodsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bankuai_goods is invalid. Received: " + tag);
      }
      // Ids 387 to 389 cover three separate layouts sharing the item_bs_multi_lev prefix. Each
      // case requires its own complete tag, so the empty and header variants must reach their own
      // ids.
      case 387: {
        if ("layout/item_bs_multi_lev_0".equals(tag)) {
          return new ItemBsMultiLevBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bs_multi_lev is invalid. Received: " + tag);
      }
      case 388: {
        if ("layout/item_bs_multi_lev_empty_0".equals(tag)) {
          return new ItemBsMultiLevEmptyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bs_multi_lev_empty is invalid. Received: " + tag);
      }
      case 389: {
        if ("layout/item_bs_multi_lev_header_0".equals(tag)) {
          return new ItemBsMultiLevHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bs_multi_lev_header is invalid. Received: " + tag);
      }
      case 390: {
        if ("layout/item_celue_tag_0".equals(tag)) {
          return new ItemCelueTagBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_celue_tag is invalid. Received: " + tag);
      }
      // The chat message layouts come in left and right pairs for audio, image and text, each pair
      // with its own id. Swapping a pair's ids without also swapping the tag strings would make
      // both cases throw.
      case 391: {
        if ("layout/item_chat_msg_audio_left_0".equals(tag)) {
          return new ItemChatMsgAudioLeftBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_msg_audio_left is invalid. Received: " + tag);
      }
      case 392: {
        if ("layout/item_chat_msg_audio_right_0".equals(tag)) {
          return new ItemChatMsgAudioRightBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_msg_audio_right is invalid. Received: " + tag);
      }
      case 393: {
        if ("layout/item_chat_msg_image_left_0".equals(tag)) {
          return new ItemChatMsgImageLeftBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_msg_image_left is invalid. Received: " + tag);
      }
      case 394: {
        if ("layout/item_chat_msg_image_right_0".equals(tag)) {
          return new ItemChatMsgImageRightBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_msg_image_right is invalid. Received: " + tag);
      }
      case 395: {
        if ("layout/item_chat_msg_text_left_0".equals(tag)) {
          return new ItemChatMsgTextLeftBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_msg_text_left is invalid. Received: " + tag);
      }
      case 396: {
        if ("layout/item_chat_msg_text_right_0".equals(tag)) {
          return new ItemChatMsgTextRightBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_msg_text_right is invalid. Received: " + tag);
      }
      // Ids 397 to 399 share the item_child_flow_recommend prefix but differ in their last
      // segment. Each is matched only by its exact full tag.
      case 397: {
        if ("layout/item_child_flow_recommend_hknorth_0".equals(tag)) {
          return new ItemChildFlowRecommendHknorthBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_child_flow_recommend_hknorth is invalid. Received: " + tag);
      }
      case 398: {
        if ("layout/item_child_flow_recommend_lhb_jigou_0".equals(tag)) {
          return new ItemChildFlowRecommendLhbJigouBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_child_flow_recommend_lhb_jigou is invalid. Received: " + tag);
      }
      case 399: {
        if ("layout/item_child_flow_recommend_lhb_youzi_0".equals(tag)) {
          return new ItemChildFlowRecommendLhbYouziBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_child_flow_recommend_lhb_youzi is invalid. Received: " + tag);
      }
      // Id 400 is the upper bound of this method's range. An id of 401 or above is not handled
      // here and falls to the null return below.
      case 400: {
        if ("layout/item_class_100_cover_0".equals(tag)) {
          return new ItemClass100CoverBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_class_100_cover is invalid. Received: " + tag);
      }
    }
    // Reached only when viewId is outside 351..400, because every id inside that range either
    // returns a binding or throws. A null result therefore means "not this range" and never means
    // "tag mismatch", so a caller can try another range on null without masking a bad tag.
    return null;
  }

}
