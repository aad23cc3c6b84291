package cn.galvizo.emstock;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.databinding.PageSectorStockLandBindingImpl;
import cn.galvizo.emstock.databinding.PageSgtBindingImpl;
import cn.galvizo.emstock.databinding.PageShellBindingImpl;
import cn.galvizo.emstock.databinding.PageShujuBindingImpl;
import cn.galvizo.emstock.databinding.PageSimulateAgTransationsBindingImpl;
import cn.galvizo.emstock.databinding.PageSimulateHgTransationsBindingImpl;
import cn.galvizo.emstock.databinding.PageSimulateHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageSimulateQueryListBindingImpl;
import cn.galvizo.emstock.databinding.PageStrategyCcjlBindingImpl;
import cn.galvizo.emstock.databinding.PageStrategyChosenBindingImpl;
import cn.galvizo.emstock.databinding.PageStrategyCustomBindingImpl;
import cn.galvizo.emstock.databinding.PageStrategyDetailBindingImpl;
import cn.galvizo.emstock.databinding.PageStrategyGroupBindingImpl;
import cn.galvizo.emstock.databinding.PageStrategyHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageStrategyListPopBindingImpl;
import cn.galvizo.emstock.databinding.PageStrategyOperationBindingImpl;
import cn.galvizo.emstock.databinding.PageStrategyPreselectBindingImpl;
import cn.galvizo.emstock.databinding.PageStrategyStockPoolBindingImpl;
import cn.galvizo.emstock.databinding.PageSuspensionAnalyzeBindingImpl;
import cn.galvizo.emstock.databinding.PageSystemBindingImpl;
import cn.galvizo.emstock.databinding.PageTickDetailBindingImpl;
import cn.galvizo.emstock.databinding.PageTipTomorrowBindingImpl;
import cn.galvizo.emstock.databinding.PageTradeBindingImpl;
import cn.galvizo.emstock.databinding.PageTrainSummaryBindingImpl;
import cn.galvizo.emstock.databinding.PageTrainingBindingImpl;
import cn.galvizo.emstock.databinding.PageUserBindingImpl;
import cn.galvizo.emstock.databinding.PageWindgapBindingImpl;
import cn.galvizo.emstock.databinding.PageXsbHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageXsbSubBindingImpl;
import cn.galvizo.emstock.databinding.PageYingYeBuBindingImpl;
import cn.galvizo.emstock.databinding.PageZhanfaBindingImpl;
import cn.galvizo.emstock.databinding.PageZijinBindingImpl;
import cn.galvizo.emstock.databinding.PagerFundHomeTopBtnsBindingImpl;
import cn.galvizo.emstock.databinding.PagerKankanHomeLectureListBindingImpl;
import cn.galvizo.emstock.databinding.PagerLearnHomeTixiBindingImpl;
import cn.galvizo.emstock.databinding.PagerQuoteStockPopGoodsBindingImpl;
import cn.galvizo.emstock.databinding.PopBubbleHomeMenuItemBindingImpl;
import cn.galvizo.emstock.databinding.PopBubbleTipsBindingImpl;
import cn.galvizo.emstock.databinding.PopDrawLineBindingImpl;
import cn.galvizo.emstock.databinding.PopFundSetOptionBindingImpl;
import cn.galvizo.emstock.databinding.PopKankanHomeJinghuaBindingImpl;
import cn.galvizo.emstock.databinding.PopKankanHomePublishBindingImpl;
import cn.galvizo.emstock.databinding.PopLearnHomeMenuBindingImpl;
import cn.galvizo.emstock.databinding.PopMultiKlineIndBindingImpl;
import cn.galvizo.emstock.databinding.PopMultiKlinePeriodBindingImpl;
import cn.galvizo.emstock.databinding.PopMultiStockSettingBindingImpl;
import cn.galvizo.emstock.databinding.PopOptionGroupBindingImpl;
import cn.galvizo.emstock.databinding.PopOptionalFieldEditAddBindingImpl;
import cn.galvizo.emstock.databinding.PopOptionalGoodsEditMenuBindingImpl;
import cn.galvizo.emstock.databinding.PopPaintColorBindingImpl;

/**
 * This class maps layout ids to the generated binding implementations imported above. The method
 * shown covers the contiguous block 1001..1050. To add a layout in this range, add the import, a
 * case with a new id, the matching "layout/<name>_0" tag and the binding constructor. Ids must
 * stay unique across the whole mapper, or two layouts would share one case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 1001..1050 after checking the view's layout tag.
  private final ViewDataBinding createLayoutBinding9(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case pairs one numeric id with exactly one layout name and one binding class. The id,
    // the tag string and the constructed class must all name the same layout. If a case pointed at
    // the wrong class, the tag check would still pass, and the view would be wrapped in a binding
    // for a different layout. The cases are independent and each one either returns or throws, so
    // their order does not matter. There is no fall-through between them.
    switch(internalId) {
      // Ids 1001 through 1036 are page and pager layouts. Ids 1037 through 1050 are pop layouts.
      // Each uses the same check: compare the tag, construct the binding, or throw.
      case  1001: {
        // The literal goes on the left of equals, so a null tag never causes a
        // NullPointerException. It simply fails the comparison and reaches the
        // IllegalArgumentException below. Only the exact string with the "_0" suffix is accepted.
        // A view tagged with any other suffix for the same layout name is rejected, even though
        // the id matched. The tag is compared as an Object, so a non-String tag with the right
        // text is also rejected.
        if ("layout/page_sector_stock_land_0".equals(tag)) {
          return new PageSectorStockLandBindingImpl(component, view);
        }
        // The message includes the received tag, which may be null, so a mismatch can be traced to
        // the view that carried it. This throws instead of returning null, which keeps a known id
        // with a bad tag distinct from an unknown id.
        throw new IllegalArgumentException("The tag for page_sector_stock_land is invalid. Received: " + tag);
      }
      case  1002: {
        if ("layout/page_sgt_0".equals(tag)) {
          return new PageSgtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_sgt is invalid. Received: " + tag);
      }
      case  1003: {
        if ("layout/page_shell_0".equals(tag)) {
          return new PageShellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_shell is invalid. Received: " + tag);
      }
      case  1004: {
        if ("layout/page_shuju_0".equals(tag)) {
          return new PageShujuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_shuju is invalid. Received: " + tag);
      }
      case  1005: {
        // The misspelling "transations" is part of the layout name. The tag string, the message
        // text and the class name all use it, and all three must match for this case to succeed.
        if ("layout/page_simulate_ag_transations_0".equals(tag)) {
          return new PageSimulateAgTransationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_simulate_ag_transations is invalid. Received: " + tag);
      }
      case  1006: {
        // This follows the same rule as the case above. The "hg" variant has its own id and tag
        // and is not interchangeable with the "ag" one.
        if ("layout/page_simulate_hg_transations_0".equals(tag)) {
          return new PageSimulateHgTransationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_simulate_hg_transations is invalid. Received: " + tag);
      }
      case  1007: {
        if ("layout/page_simulate_home_0".equals(tag)) {
          return new PageSimulateHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_simulate_home is invalid. Received: " + tag);
      }
      case  1008: {
        if ("layout/page_simulate_query_list_0".equals(tag)) {
          return new PageSimulateQueryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_simulate_query_list is invalid. Received: " + tag);
      }
      case  1009: {
        if ("layout/page_strategy_ccjl_0".equals(tag)) {
          return new PageStrategyCcjlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_strategy_ccjl is invalid. Received: " + tag);
      }
      case  1010: {
        if ("layout/page_strategy_chosen_0".equals(tag)) {
          return new PageStrategyChosenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_strategy_chosen is invalid. Received: " + tag);
      }
      case  1011: {
        if ("layout/page_strategy_custom_0".equals(tag)) {
          return new PageStrategyCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_strategy_custom is invalid. Received: " + tag);
      }
      case  1012: {
        if ("layout/page_strategy_detail_0".equals(tag)) {
          return new PageStrategyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_strategy_detail is invalid. Received: " + tag);
      }
      case  1013: {
        if ("layout/page_strategy_group_0".equals(tag)) {
          return new PageStrategyGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_strategy_group is invalid. Received: " + tag);
      }
      case  1014: {
        if ("layout/page_strategy_home_0".equals(tag)) {
          return new PageStrategyHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_strategy_home is invalid. Received: " + tag);
      }
      case  1015: {
        if ("layout/page_strategy_list_pop_0".equals(tag)) {
          return new PageStrategyListPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_strategy_list_pop is invalid. Received: " + tag);
      }
      case  1016: {
        if ("layout/page_strategy_operation_0".equals(tag)) {
          return new PageStrategyOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_strategy_operation is invalid. Received: " + tag);
      }
      case  1017: {
        if ("layout/page_strategy_preselect_0".equals(tag)) {
          return new PageStrategyPreselectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_strategy_preselect is invalid. Received: " + tag);
      }
      case  1018: {
        if ("layout/page_strategy_stock_pool_0".equals(tag)) {
          return new PageStrategyStockPoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_strategy_stock_pool is invalid. Received: " + tag);
      }
      case  1019: {
        if ("layout/page_suspension_analyze_0".equals(tag)) {
          return new PageSuspensionAnalyzeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_suspension_analyze is invalid. Received: " + tag);
      }
      case  1020: {
        if ("layout/page_system_0".equals(tag)) {
          return new PageSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_system is invalid. Received: " + tag);
      }
      case  1021: {
        if ("layout/page_tick_detail_0".equals(tag)) {
          return new PageTickDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_tick_detail is invalid. Received: " + tag);
      }
      case  1022: {
        if ("layout/page_tip_tomorrow_0".equals(tag)) {
          return new PageTipTomorrowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_tip_tomorrow is invalid. Received: " + tag);
      }
      case  1023: {
        if ("layout/page_trade_0".equals(tag)) {
          return new PageTradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_trade is invalid. Received: " + tag);
      }
      case  1024: {
        if ("layout/page_train_summary_0".equals(tag)) {
          return new PageTrainSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_train_summary is invalid. Received: " + tag);
      }
      case  1025: {
        if ("layout/page_training_0".equals(tag)) {
          return new PageTrainingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_training is invalid. Received: " + tag);
      }
      case  1026: {
        if ("layout/page_user_0".equals(tag)) {
          return new PageUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_user is invalid. Received: " + tag);
      }
      case  1027: {
        if ("layout/page_windgap_0".equals(tag)) {
          return new PageWindgapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_windgap is invalid. Received: " + tag);
      }
      case  1028: {
        if ("layout/page_xsb_home_0".equals(tag)) {
          return new PageXsbHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_xsb_home is invalid. Received: " + tag);
      }
      case  1029: {
        // The tag and class names here follow the layout name as written, such as xsb_sub and
        // XsbSub. The string and the class must be changed together if the layout is renamed.
        if ("layout/page_xsb_sub_0".equals(tag)) {
          return new PageXsbSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_xsb_sub is invalid. Received: " + tag);
      }
      case  1030: {
        if ("layout/page_ying_ye_bu_0".equals(tag)) {
          return new PageYingYeBuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_ying_ye_bu is invalid. Received: " + tag);
      }
      case  1031: {
        if ("layout/page_zhanfa_0".equals(tag)) {
          return new PageZhanfaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_zhanfa is invalid. Received: " + tag);
      }
      case  1032: {
        if ("layout/page_zijin_0".equals(tag)) {
          return new PageZijinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_zijin is invalid. Received: " + tag);
      }
      case  1033: {
        // Layout names beginning with "pager_" keep that prefix in both the tag and the binding
        // class name. The prefix is part of the layout name, so the tag must be
        // "layout/pager_..._0", not "layout/page_..._0".
        if ("layout/pager_fund_home_top_btns_0".equals(tag)) {
          return new PagerFundHomeTopBtnsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_fund_home_top_btns is invalid. Received: " + tag);
      }
      case  1034: {
        if ("layout/pager_kankan_home_lecture_list_0".equals(tag)) {
          return new PagerKankanHomeLectureListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_kankan_home_lecture_list is invalid. Received: " + tag);
      }
      case  1035: {
        if ("layout/pager_learn_home_tixi_0".equals(tag)) {
          return new PagerLearnHomeTixiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_learn_home_tixi is invalid. Received: " + tag);
      }
      case  1036: {
        if ("layout/pager_quote_stock_pop_goods_0".equals(tag)) {
          return new PagerQuoteStockPopGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_quote_stock_pop_goods is invalid. Received: " + tag);
      }
      case  1037: {
        // This id and the next one both begin with "pop_bubble". They are separate layouts with
        // separate tags, and each view must carry its own exact tag.
        if ("layout/pop_bubble_home_menu_item_0".equals(tag)) {
          return new PopBubbleHomeMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_bubble_home_menu_item is invalid. Received: " + tag);
      }
      case  1038: {
        if ("layout/pop_bubble_tips_0".equals(tag)) {
          return new PopBubbleTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_bubble_tips is invalid. Received: " + tag);
      }
      case  1039: {
        if ("layout/pop_draw_line_0".equals(tag)) {
          return new PopDrawLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_draw_line is invalid. Received: " + tag);
      }
      case  1040: {
        if ("layout/pop_fund_set_option_0".equals(tag)) {
          return new PopFundSetOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_fund_set_option is invalid. Received: " + tag);
      }
      case  1041: {
        if ("layout/pop_kankan_home_jinghua_0".equals(tag)) {
          return new PopKankanHomeJinghuaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_kankan_home_jinghua is invalid. Received: " + tag);
      }
      case  1042: {
        if ("layout/pop_kankan_home_publish_0".equals(tag)) {
          return new PopKankanHomePublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_kankan_home_publish is invalid. Received: " + tag);
      }
      case  1043: {
        if ("layout/pop_learn_home_menu_0".equals(tag)) {
          return new PopLearnHomeMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_learn_home_menu is invalid. Received: " + tag);
      }
      case  1044: {
        if ("layout/pop_multi_kline_ind_0".equals(tag)) {
          return new PopMultiKlineIndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_multi_kline_ind is invalid. Received: " + tag);
      }
      case  1045: {
        if ("layout/pop_multi_kline_period_0".equals(tag)) {
          return new PopMultiKlinePeriodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_multi_kline_period is invalid. Received: " + tag);
      }
      case  1046: {
        if ("layout/pop_multi_stock_setting_0".equals(tag)) {
          return new PopMultiStockSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_multi_stock_setting is invalid. Received: " + tag);
      }
      case  1047: {
        if ("layout/pop_option_group_0".equals(tag)) {
          return new PopOptionGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_option_group is invalid. Received: " + tag);
      }
      case  1048: {
        if ("layout/pop_optional_field_edit_add_0".equals(tag)) {
          return new PopOptionalFieldEditAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_optional_field_edit_add is invalid. Received: " + tag);
      }
      case  1049: {
        if ("layout/pop_optional_goods_edit_menu_0".equals(tag)) {
          return new PopOptionalGoodsEditMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_optional_goods_edit_menu is invalid. Received: " + tag);
      }
      case  1050: {
        // This is the last id in the block. A new layout placed after it would need id 1051, and
        // its case would belong outside this method's range.
        if ("layout/pop_paint_color_0".equals(tag)) {
          return new PopPaintColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_paint_color is invalid. Received: " + tag);
      }
    }
    // Any internalId outside 1001..1050 falls through the switch and returns null rather than
    // throwing. The caller therefore has to treat null as "no binding for this id", not as a
    // failure. An id that lands here by mistake gives no error of its own. A malformed tag for a
    // known id, by contrast, always throws.
    return null;
  }

}
