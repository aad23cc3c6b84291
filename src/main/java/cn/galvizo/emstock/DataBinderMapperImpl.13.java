package cn.galvizo.emstock;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.databinding.ActivityFinancialBankDetailBindingImpl;
import cn.galvizo.emstock.databinding.ActivityFinancialFundDetailBindingImpl;
import cn.galvizo.emstock.databinding.ActivityFinancialSearchBindingImpl;
import cn.galvizo.emstock.databinding.ActivityFjHandicapBindingImpl;
import cn.galvizo.emstock.databinding.ActivityFundSearchBindingImpl;
import cn.galvizo.emstock.databinding.ActivityGeneralNewsBindingImpl;
import cn.galvizo.emstock.databinding.ActivityGlobalSearchBindingImpl;
import cn.galvizo.emstock.databinding.ActivityGroupTeacherhomeBindingImpl;
import cn.galvizo.emstock.databinding.ActivityGroupdetailBindingImpl;
import cn.galvizo.emstock.databinding.ActivityGzqhHandicapBindingImpl;
import cn.galvizo.emstock.databinding.ActivityHandicapBindingImpl;
import cn.galvizo.emstock.databinding.ActivityHaoguListBindingImpl;
import cn.galvizo.emstock.databinding.ActivityHkHandicapBindingImpl;
import cn.galvizo.emstock.databinding.ActivityIndSettingDetailBindingImpl;
import cn.galvizo.emstock.databinding.ActivityIndexHandicapBindingImpl;
import cn.galvizo.emstock.databinding.ActivityIndexSettingBindingImpl;
import cn.galvizo.emstock.databinding.ActivityInfoHomeBindingImpl;
import cn.galvizo.emstock.databinding.ActivityL2FreeGetBindingImpl;
import cn.galvizo.emstock.databinding.ActivityLiveDetailBindingImpl;
import cn.galvizo.emstock.databinding.ActivityLofHandicapBindingImpl;
import cn.galvizo.emstock.databinding.ActivityMainBindingImpl;
import cn.galvizo.emstock.databinding.ActivityMultistockBindingImpl;
import cn.galvizo.emstock.databinding.ActivityOptionImportDemoBindingImpl;
import cn.galvizo.emstock.databinding.ActivityOptionImportHomeBindingImpl;
import cn.galvizo.emstock.databinding.ActivityOptionImportListBindingImpl;
import cn.galvizo.emstock.databinding.ActivityOptionImportSuccessBindingImpl;
import cn.galvizo.emstock.databinding.ActivityOptionNewsBindingImpl;
import cn.galvizo.emstock.databinding.ActivityOtherJjHandicapBindingImpl;
import cn.galvizo.emstock.databinding.ActivityPhotoViewBindingImpl;
import cn.galvizo.emstock.databinding.ActivitySearchBindingImpl;
import cn.galvizo.emstock.databinding.ActivityServiceBindingImpl;
import cn.galvizo.emstock.databinding.ActivitySyssettingBindingImpl;
import cn.galvizo.emstock.databinding.ActivityTopicBindingImpl;
import cn.galvizo.emstock.databinding.ActivityXsbHandicapBindingImpl;
import cn.galvizo.emstock.databinding.ActivityYybIncomeListBindingImpl;
import cn.galvizo.emstock.databinding.ActivityZggHandicapBindingImpl;
import cn.galvizo.emstock.databinding.AtyFinancialDingqiBindingImpl;
import cn.galvizo.emstock.databinding.AtyFinancialFundBindingImpl;
import cn.galvizo.emstock.databinding.AtyFinancialHuoqiBindingImpl;
import cn.galvizo.emstock.databinding.AtyFundThemeListBindingImpl;
import cn.galvizo.emstock.databinding.AtyLearnCombatVideoHomeBindingImpl;
import cn.galvizo.emstock.databinding.AtyLearnVideoHomeBindingImpl;
import cn.galvizo.emstock.databinding.AtyMyOrdersHomeBindingImpl;
import cn.galvizo.emstock.databinding.AtySimulateQueryHomeBindingImpl;
import cn.galvizo.emstock.databinding.AtyStrategyDetailHomeBindingImpl;
import cn.galvizo.emstock.databinding.AtyStrategyPoolHomeBindingImpl;
import cn.galvizo.emstock.databinding.CapturephotoalbumBindingImpl;
import cn.galvizo.emstock.databinding.DialogAccountMergeBindingImpl;
import cn.galvizo.emstock.databinding.DialogAlertBindingImpl;
import cn.galvizo.emstock.databinding.DialogBengbengWebAdBindingImpl;

/**
 * Each layout id is bound to exactly one binding class, and each case checks that the view's tag
 * names that same layout before building anything; a mismatch throws instead of building a binding
 * over the wrong view tree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /*
   * Maps layout ids 101 to 150 to their generated binding classes, validating
   * each layout tag and returning null for any other id.
   */
  private final ViewDataBinding createBindingForLayout2(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Only ids 101 to 150 are handled here; an id from any other range takes the default branch
    // and yields null, so callers can try another range method without an exception.
    switch (localizedLayoutId) {
      // Every case follows the same pattern: the expected tag is "layout/" plus the layout name
      // plus "_0", and the binding class is that name in camel case with "BindingImpl" appended.
      // For example, case 101 expects "layout/activity_financial_bank_detail_0" and builds
      // ActivityFinancialBankDetailBindingImpl.
      case 101: {
        // The literal comes first in the equals call, so a null tag is treated as a mismatch and
        // leads to the IllegalArgumentException below rather than a NullPointerException.
        if ("layout/activity_financial_bank_detail_0".equals(tag)) {
          return new ActivityFinancialBankDetailBindingImpl(component, view);
        }
        // The received tag is appended to the message, so a null tag shows up as "null", which
        // tells a null tag apart from a wrong layout name.
        throw new IllegalArgumentException("The tag for activity_financial_bank_detail is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/activity_financial_fund_detail_0".equals(tag)) {
          return new ActivityFinancialFundDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_financial_fund_detail is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/activity_financial_search_0".equals(tag)) {
          return new ActivityFinancialSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_financial_search is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/activity_fj_handicap_0".equals(tag)) {
          return new ActivityFjHandicapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fj_handicap is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/activity_fund_search_0".equals(tag)) {
          return new ActivityFundSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fund_search is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/activity_general_news_0".equals(tag)) {
          return new ActivityGeneralNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_general_news is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/activity_global_search_0".equals(tag)) {
          return new ActivityGlobalSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_global_search is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/activity_group_teacherhome_0".equals(tag)) {
          return new ActivityGroupTeacherhomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_teacherhome is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/activity_groupdetail_0".equals(tag)) {
          // The digit in "l2" is kept in both the tag and the class name, giving
          // "layout/activity_l2_free_get_0" and ActivityL2FreeGetBindingImpl. Keep them identical
          // when editing, since only an exact string match passes.
          return new ActivityGroupdetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_groupdetail is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/activity_gzqh_handicap_0".equals(tag)) {
          return new ActivityGzqhHandicapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gzqh_handicap is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/activity_handicap_0".equals(tag)) {
          return new ActivityHandicapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_handicap is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/activity_haogu_list_0".equals(tag)) {
          return new ActivityHaoguListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_haogu_list is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/activity_hk_handicap_0".equals(tag)) {
          return new ActivityHkHandicapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hk_handicap is invalid. Received: " + tag);
      }
      case 114: {
        // This layout name has no underscores, so its class name is capitalised only at the start:
        // "capturephotoalbum" becomes CapturephotoalbumBindingImpl, and the expected tag is
        // "layout/capturephotoalbum_0".
        if ("layout/activity_ind_setting_detail_0".equals(tag)) {
          // Cases 148 to 150 build dialog bindings from the same range. They are checked the same
          // way as the activity layouts, so a dialog view must carry its own "layout/dialog_..._0"
          // tag.
          return new ActivityIndSettingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ind_setting_detail is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/activity_index_handicap_0".equals(tag)) {
          return new ActivityIndexHandicapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_index_handicap is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/activity_index_setting_0".equals(tag)) {
          return new ActivityIndexSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_index_setting is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/activity_info_home_0".equals(tag)) {
          return new ActivityInfoHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_info_home is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/activity_l2_free_get_0".equals(tag)) {
          return new ActivityL2FreeGetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_l2_free_get is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/activity_live_detail_0".equals(tag)) {
          return new ActivityLiveDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_detail is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/activity_lof_handicap_0".equals(tag)) {
          return new ActivityLofHandicapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lof_handicap is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/activity_multistock_0".equals(tag)) {
          return new ActivityMultistockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multistock is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/activity_option_import_demo_0".equals(tag)) {
          return new ActivityOptionImportDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_option_import_demo is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/activity_option_import_home_0".equals(tag)) {
          return new ActivityOptionImportHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_option_import_home is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/activity_option_import_list_0".equals(tag)) {
          return new ActivityOptionImportListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_option_import_list is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/activity_option_import_success_0".equals(tag)) {
          return new ActivityOptionImportSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_option_import_success is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/activity_option_news_0".equals(tag)) {
          return new ActivityOptionNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_option_news is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/activity_other_jj_handicap_0".equals(tag)) {
          return new ActivityOtherJjHandicapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_jj_handicap is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/activity_photo_view_0".equals(tag)) {
          return new ActivityPhotoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_view is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/activity_service_0".equals(tag)) {
          return new ActivityServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/activity_syssetting_0".equals(tag)) {
          return new ActivitySyssettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_syssetting is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/activity_topic_0".equals(tag)) {
          return new ActivityTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/activity_xsb_handicap_0".equals(tag)) {
          return new ActivityXsbHandicapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xsb_handicap is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/activity_yyb_income_list_0".equals(tag)) {
          return new ActivityYybIncomeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_yyb_income_list is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/activity_zgg_handicap_0".equals(tag)) {
          return new ActivityZggHandicapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zgg_handicap is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/aty_financial_dingqi_0".equals(tag)) {
          return new AtyFinancialDingqiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_financial_dingqi is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/aty_financial_fund_0".equals(tag)) {
          return new AtyFinancialFundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_financial_fund is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/aty_financial_huoqi_0".equals(tag)) {
          return new AtyFinancialHuoqiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_financial_huoqi is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/aty_fund_theme_list_0".equals(tag)) {
          return new AtyFundThemeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_fund_theme_list is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/aty_learn_combat_video_home_0".equals(tag)) {
          return new AtyLearnCombatVideoHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_learn_combat_video_home is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/aty_learn_video_home_0".equals(tag)) {
          return new AtyLearnVideoHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_learn_video_home is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/aty_my_orders_home_0".equals(tag)) {
          return new AtyMyOrdersHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_my_orders_home is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/aty_simulate_query_home_0".equals(tag)) {
          return new AtySimulateQueryHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_simulate_query_home is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/aty_strategy_detail_home_0".equals(tag)) {
          return new AtyStrategyDetailHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_strategy_detail_home is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/aty_strategy_pool_home_0".equals(tag)) {
          return new AtyStrategyPoolHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_strategy_pool_home is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/capturephotoalbum_0".equals(tag)) {
          return new CapturephotoalbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for capturephotoalbum is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/dialog_account_merge_0".equals(tag)) {
          return new DialogAccountMergeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_account_merge is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/dialog_alert_0".equals(tag)) {
          return new DialogAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/dialog_bengbeng_web_ad_0".equals(tag)) {
          return new DialogBengbengWebAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bengbeng_web_ad is invalid. Received: " + tag);
      }
      // Returning null rather than throwing is the only outcome for unknown ids in this method. An
      // invalid tag for a known id always throws, so null here means the id is outside this
      // method's range, never that a tag was rejected.
      default:
        return null;
    }
  }
}
