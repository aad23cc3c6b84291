package cn.galvizo.emstock;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.databinding.ItemQuoteKsFhzsBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteKsLhbBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteKsTagCurrentBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteKsTagOtherBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteKsTagShangbangBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteKsTagUnselectBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteKsYjygBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteLandscaoeLeftInfoBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteMinuteBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteRecordBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteStockPopGoodsBindingImpl;
import cn.galvizo.emstock.databinding.ItemRankSortBindingImpl;
import cn.galvizo.emstock.databinding.ItemResetRecordBindingImpl;
import cn.galvizo.emstock.databinding.ItemRowStrategyChosenCardBindingImpl;
import cn.galvizo.emstock.databinding.ItemSearchInputBindingImpl;
import cn.galvizo.emstock.databinding.ItemSearchRecommendGridBindingImpl;
import cn.galvizo.emstock.databinding.ItemSearchRecyclerviewBindingImpl;
import cn.galvizo.emstock.databinding.ItemSearchRelatedGridBindingImpl;
import cn.galvizo.emstock.databinding.ItemSectionMoreBindingImpl;
import cn.galvizo.emstock.databinding.ItemSectorBindingImpl;
import cn.galvizo.emstock.databinding.ItemSectorCategoryBindingImpl;
import cn.galvizo.emstock.databinding.ItemSectorCategoryExpandedLandBindingImpl;
import cn.galvizo.emstock.databinding.ItemSectorCategoryLandBindingImpl;
import cn.galvizo.emstock.databinding.ItemSectorMoreStockBindingImpl;
import cn.galvizo.emstock.databinding.ItemSectorOdBindingImpl;
import cn.galvizo.emstock.databinding.ItemSectorStockBindingImpl;
import cn.galvizo.emstock.databinding.ItemSectorStockLandBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulateBsMultiLevBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulateDealBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulateDealShenduBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulateEmptyBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulateLoanBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulateLoanTitleBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulateNotRevokeTitleBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulateOrderBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulatePositionsBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulatePositionsTitleBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulateRefundBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulateRefundTitleBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulateResetSpBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulateRevokeBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulateTransferFlowBindingImpl;
import cn.galvizo.emstock.databinding.ItemStrategyCcjlBindingImpl;
import cn.galvizo.emstock.databinding.ItemStrategyCcjlTipBindingImpl;
import cn.galvizo.emstock.databinding.ItemStrategyChosenCardBindingImpl;
import cn.galvizo.emstock.databinding.ItemStrategyCustomCardBindingImpl;
import cn.galvizo.emstock.databinding.ItemStrategyCustomCatogoryBindingImpl;
import cn.galvizo.emstock.databinding.ItemStrategyCustomStockBindingImpl;
import cn.galvizo.emstock.databinding.ItemStrategyFiltBindingImpl;
import cn.galvizo.emstock.databinding.ItemStrategyHomeCardBindingImpl;

/**
 * Maps internal layout ids to the binding class for each layout, one block of ids per helper
 * method. Each id must keep pointing at the same layout name that its tag check expects. If an id
 * is shifted without its tag string, every view of that layout fails with the
 * IllegalArgumentException below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for internal layout ids 701 to 750. A view whose tag does not match
  // its layout is rejected with an IllegalArgumentException; other ids yield null.
  private final ViewDataBinding createBindingForLayouts701To750(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // No case falls through, because every case either returns a new binding or throws. Ids with
    // no case leave the switch and reach the final return.
    switch(layoutId) {
      // First id of this block. The cases stay in one ascending run up to 750, so an id added
      // inside the range needs a case here. An id past 750 belongs to another block.
      case 701: {
        // The literal is the receiver of equals, so a null tag gives false instead of a
        // NullPointerException. A view with no tag therefore reaches the throw and reports
        // "Received: null". Only this exact string is accepted, including the "layout/" prefix and
        // the "_0" suffix. Any other tag variant for the same layout needs its own accepted string
        // here.
        if ("layout/item_quote_ks_fhzs_0".equals(tag)) {
          // The new binding is built over the passed view, and the component is handed to it
          // unchanged. This method does not inflate anything itself; it only picks the class.
          return new ItemQuoteKsFhzsBindingImpl(bindingComponent, view);
        }
        // The message drops the "layout/" prefix and the "_0" suffix and names the bare layout. It
        // appends the received tag through string concatenation, so a non-String tag is shown
        // through its toString.
        throw new IllegalArgumentException("The tag for item_quote_ks_fhzs is invalid. Received: " + tag);
      }
      case 702: {
        if ("layout/item_quote_ks_lhb_0".equals(tag)) {
          return new ItemQuoteKsLhbBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_ks_lhb is invalid. Received: " + tag);
      }
      case 703: {
        if ("layout/item_quote_ks_tag_current_0".equals(tag)) {
          return new ItemQuoteKsTagCurrentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_ks_tag_current is invalid. Received: " + tag);
      }
      case 704: {
        if ("layout/item_quote_ks_tag_other_0".equals(tag)) {
          return new ItemQuoteKsTagOtherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_ks_tag_other is invalid. Received: " + tag);
      }
      case 705: {
        if ("layout/item_quote_ks_tag_shangbang_0".equals(tag)) {
          return new ItemQuoteKsTagShangbangBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_ks_tag_shangbang is invalid. Received: " + tag);
      }
      case 706: {
        if ("layout/item_quote_ks_tag_unselect_0".equals(tag)) {
          return new ItemQuoteKsTagUnselectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_ks_tag_unselect is invalid. Received: " + tag);
      }
      case 707: {
        if ("layout/item_quote_ks_yjyg_0".equals(tag)) {
          return new ItemQuoteKsYjygBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_ks_yjyg is invalid. Received: " + tag);
      }
      case 708: {
        // The tag string and the binding class name must match the layout resource name character
        // for character, as spelled. Correcting the spelling in only one of them makes every
        // inflation of this layout throw.
        if ("layout/item_quote_landscaoe_left_info_0".equals(tag)) {
          return new ItemQuoteLandscaoeLeftInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_landscaoe_left_info is invalid. Received: " + tag);
      }
      case 709: {
        if ("layout/item_quote_minute_0".equals(tag)) {
          return new ItemQuoteMinuteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_minute is invalid. Received: " + tag);
      }
      case 710: {
        if ("layout/item_quote_record_0".equals(tag)) {
          return new ItemQuoteRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_record is invalid. Received: " + tag);
      }
      case 711: {
        // Like every case, a match returns at once. A wrong tag throws rather than falling back to
        // null, so a mismatched view never silently goes without a binding.
        if ("layout/item_quote_stock_pop_goods_0".equals(tag)) {
          return new ItemQuoteStockPopGoodsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_stock_pop_goods is invalid. Received: " + tag);
      }
      case 712: {
        if ("layout/item_rank_sort_0".equals(tag)) {
          return new ItemRankSortBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rank_sort is invalid. Received: " + tag);
      }
      case 713: {
        if ("layout/item_reset_record_0".equals(tag)) {
          return new ItemResetRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reset_record is invalid. Received: " + tag);
      }
      case 714: {
        if ("layout/item_row_strategy_chosen_card_0".equals(tag)) {
          return new ItemRowStrategyChosenCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_strategy_chosen_card is invalid. Received: " + tag);
      }
      case 715: {
        // The same rule holds as for the other ids: a wrong or missing tag fails loudly here. This
        // keeps a layout id and a view from different layouts from being paired.
        if ("layout/item_search_input_0".equals(tag)) {
          return new ItemSearchInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_input is invalid. Received: " + tag);
      }
      case 716: {
        if ("layout/item_search_recommend_grid_0".equals(tag)) {
          return new ItemSearchRecommendGridBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_recommend_grid is invalid. Received: " + tag);
      }
      case 717: {
        if ("layout/item_search_recyclerview_0".equals(tag)) {
          return new ItemSearchRecyclerviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_recyclerview is invalid. Received: " + tag);
      }
      case 718: {
        if ("layout/item_search_related_grid_0".equals(tag)) {
          return new ItemSearchRelatedGridBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_related_grid is invalid. Received: " + tag);
      }
      case 719: {
        if ("layout/item_section_more_0".equals(tag)) {
          return new ItemSectionMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_section_more is invalid. Received: " + tag);
      }
      case 720: {
        if ("layout/item_sector_0".equals(tag)) {
          return new ItemSectorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sector is invalid. Received: " + tag);
      }
      case 721: {
        if ("layout/item_sector_category_0".equals(tag)) {
          return new ItemSectorCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sector_category is invalid. Received: " + tag);
      }
      case 722: {
        if ("layout/item_sector_category_expanded_land_0".equals(tag)) {
          return new ItemSectorCategoryExpandedLandBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sector_category_expanded_land is invalid. Received: " + tag);
      }
      case 723: {
        if ("layout/item_sector_category_land_0".equals(tag)) {
          return new ItemSectorCategoryLandBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sector_category_land is invalid. Received: " + tag);
      }
      case 724: {
        if ("layout/item_sector_more_stock_0".equals(tag)) {
          return new ItemSectorMoreStockBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sector_more_stock is invalid. Received: " + tag);
      }
      case 725: {
        if ("layout/item_sector_od_0".equals(tag)) {
          return new ItemSectorOdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sector_od is invalid. Received: " + tag);
      }
      case 726: {
        if ("layout/item_sector_stock_0".equals(tag)) {
          return new ItemSectorStockBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sector_stock is invalid. Received: " + tag);
      }
      case 727: {
        if ("layout/item_sector_stock_land_0".equals(tag)) {
          return new ItemSectorStockLandBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sector_stock_land is invalid. Received: " + tag);
      }
      // The simulate layouts start at this id and run through 742. Each has its own case and tag,
      // so adding a simulate layout means a new id and a new case, not reuse of a neighbour's.
      case 728: {
        if ("layout/item_simulate_bs_multi_lev_0".equals(tag)) {
          return new ItemSimulateBsMultiLevBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_bs_multi_lev is invalid. Received: " + tag);
      }
      case 729: {
        if ("layout/item_simulate_deal_0".equals(tag)) {
          return new ItemSimulateDealBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_deal is invalid. Received: " + tag);
      }
      case 730: {
        if ("layout/item_simulate_deal_shendu_0".equals(tag)) {
          return new ItemSimulateDealShenduBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_deal_shendu is invalid. Received: " + tag);
      }
      case 731: {
        if ("layout/item_simulate_empty_0".equals(tag)) {
          return new ItemSimulateEmptyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_empty is invalid. Received: " + tag);
      }
      case 732: {
        if ("layout/item_simulate_loan_0".equals(tag)) {
          return new ItemSimulateLoanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_loan is invalid. Received: " + tag);
      }
      case 733: {
        if ("layout/item_simulate_loan_title_0".equals(tag)) {
          return new ItemSimulateLoanTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_loan_title is invalid. Received: " + tag);
      }
      case 734: {
        if ("layout/item_simulate_not_revoke_title_0".equals(tag)) {
          return new ItemSimulateNotRevokeTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_not_revoke_title is invalid. Received: " + tag);
      }
      case 735: {
        if ("layout/item_simulate_order_0".equals(tag)) {
          return new ItemSimulateOrderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_order is invalid. Received: " + tag);
      }
      case 736: {
        if ("layout/item_simulate_positions_0".equals(tag)) {
          return new ItemSimulatePositionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_positions is invalid. Received: " + tag);
      }
      case 737: {
        if ("layout/item_simulate_positions_title_0".equals(tag)) {
          return new ItemSimulatePositionsTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_positions_title is invalid. Received: " + tag);
      }
      case 738: {
        if ("layout/item_simulate_refund_0".equals(tag)) {
          return new ItemSimulateRefundBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_refund is invalid. Received: " + tag);
      }
      case 739: {
        if ("layout/item_simulate_refund_title_0".equals(tag)) {
          return new ItemSimulateRefundTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_refund_title is invalid. Received: " + tag);
      }
      case 740: {
        if ("layout/item_simulate_reset_sp_0".equals(tag)) {
          return new ItemSimulateResetSpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_reset_sp is invalid. Received: " + tag);
      }
      case 741: {
        if ("layout/item_simulate_revoke_0".equals(tag)) {
          return new ItemSimulateRevokeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_revoke is invalid. Received: " + tag);
      }
      case 742: {
        if ("layout/item_simulate_transfer_flow_0".equals(tag)) {
          return new ItemSimulateTransferFlowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_transfer_flow is invalid. Received: " + tag);
      }
      // The strategy layouts run from here through 750. Their tags follow the same
      // "layout/<name>_0" form checked above.
      case 743: {
        if ("layout/item_strategy_ccjl_0".equals(tag)) {
          return new ItemStrategyCcjlBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_strategy_ccjl is invalid. Received: " + tag);
      }
      case 744: {
        if ("layout/item_strategy_ccjl_tip_0".equals(tag)) {
          return new ItemStrategyCcjlTipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_strategy_ccjl_tip is invalid. Received: " + tag);
      }
      case 745: {
        if ("layout/item_strategy_chosen_card_0".equals(tag)) {
          return new ItemStrategyChosenCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_strategy_chosen_card is invalid. Received: " + tag);
      }
      case 746: {
        if ("layout/item_strategy_custom_card_0".equals(tag)) {
          return new ItemStrategyCustomCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_strategy_custom_card is invalid. Received: " + tag);
      }
      case 747: {
        // The spelling "catogory" must match between the tag string, the layout name and the
        // binding class. A rename has to change all three together, or the tag check here rejects
        // the view.
        if ("layout/item_strategy_custom_catogory_0".equals(tag)) {
          return new ItemStrategyCustomCatogoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_strategy_custom_catogory is invalid. Received: " + tag);
      }
      case 748: {
        if ("layout/item_strategy_custom_stock_0".equals(tag)) {
          return new ItemStrategyCustomStockBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_strategy_custom_stock is invalid. Received: " + tag);
      }
      case 749: {
        if ("layout/item_strategy_filt_0".equals(tag)) {
          return new ItemStrategyFiltBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_strategy_filt is invalid. Received: " + tag);
      }
      // Last id of this block. Anything above it returns null from this method.
      case 750: {
        if ("layout/item_strategy_home_card_0".equals(tag)) {
          return new ItemStrategyHomeCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_strategy_home_card is invalid. Received: " + tag);
      }
    }
    // Returning null, not throwing, lets an id outside 701 to 750 be tried by another lookup.
    // Callers must treat null as "not handled here" rather than as a failed bind.
    return null;
  }

}
