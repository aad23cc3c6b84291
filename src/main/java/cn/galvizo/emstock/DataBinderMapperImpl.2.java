package cn.galvizo.emstock;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.databinding.ActLiveRecommendBindingImpl;
import cn.galvizo.emstock.databinding.ActLiveVipBindingImpl;
import cn.galvizo.emstock.databinding.ActMegatrendFundamentalsBindingImpl;
import cn.galvizo.emstock.databinding.ActMegatrendJudgeBindingImpl;
import cn.galvizo.emstock.databinding.ActMessageBindingImpl;
import cn.galvizo.emstock.databinding.ActMessageSettingBindingImpl;
import cn.galvizo.emstock.databinding.ActMsgOptionStrategyBindingImpl;
import cn.galvizo.emstock.databinding.ActMultiPeriodHomeBindingImpl;
import cn.galvizo.emstock.databinding.ActOnlineServiceBindingImpl;
import cn.galvizo.emstock.databinding.ActOptionAnalysisBindingImpl;
import cn.galvizo.emstock.databinding.ActOptionFieldEditBindingImpl;
import cn.galvizo.emstock.databinding.ActPhoneBindBindingImpl;
import cn.galvizo.emstock.databinding.ActPrivacySettingBindingImpl;
import cn.galvizo.emstock.databinding.ActPubVideoCoverPickBindingImpl;
import cn.galvizo.emstock.databinding.ActQuoteAllRecordBindingImpl;
import cn.galvizo.emstock.databinding.ActQuoteRecordBindingImpl;
import cn.galvizo.emstock.databinding.ActQuoteWebSwtichableBindingImpl;
import cn.galvizo.emstock.databinding.ActQuoteZcjjBindingImpl;
import cn.galvizo.emstock.databinding.ActResetEmaccountPwdBindingImpl;
import cn.galvizo.emstock.databinding.ActShellBindingImpl;
import cn.galvizo.emstock.databinding.ActSimulatePositionDetailBindingImpl;
import cn.galvizo.emstock.databinding.ActSimulatePositionsBindingImpl;
import cn.galvizo.emstock.databinding.ActSimulateResetBindingImpl;
import cn.galvizo.emstock.databinding.ActSimulateRevokeBindingImpl;
import cn.galvizo.emstock.databinding.ActSimulateTransferBalanceBindingImpl;
import cn.galvizo.emstock.databinding.ActSimulateTransferBindingImpl;
import cn.galvizo.emstock.databinding.ActSimulateTransferInBindingImpl;
import cn.galvizo.emstock.databinding.ActSimulateTransferOutBindingImpl;
import cn.galvizo.emstock.databinding.ActStrategyCcjlBindingImpl;
import cn.galvizo.emstock.databinding.ActStrategyFiltBindingImpl;
import cn.galvizo.emstock.databinding.ActStrategyRadarHomeBindingImpl;
import cn.galvizo.emstock.databinding.ActSuspensionAnalyzeBindingImpl;
import cn.galvizo.emstock.databinding.ActTestBindingImpl;
import cn.galvizo.emstock.databinding.ActTraderListBindingImpl;
import cn.galvizo.emstock.databinding.ActTrainingVideoBindingImpl;
import cn.galvizo.emstock.databinding.ActVideoOfflineBindingImpl;
import cn.galvizo.emstock.databinding.ActWxybListBindingImpl;
import cn.galvizo.emstock.databinding.ActivityAboutBindingImpl;
import cn.galvizo.emstock.databinding.ActivityAutorefreshSettingBindingImpl;
import cn.galvizo.emstock.databinding.ActivityBHandicapBindingImpl;
import cn.galvizo.emstock.databinding.ActivityBkHandicapBindingImpl;
import cn.galvizo.emstock.databinding.ActivityBootBindingImpl;
import cn.galvizo.emstock.databinding.ActivityBrowserBindingImpl;
import cn.galvizo.emstock.databinding.ActivityDebugBindingImpl;
import cn.galvizo.emstock.databinding.ActivityEtfHandicapBindingImpl;
import cn.galvizo.emstock.databinding.ActivityExchangerecordBindingImpl;
import cn.galvizo.emstock.databinding.ActivityFeedbackBindingImpl;
import cn.galvizo.emstock.databinding.ActivityFeedbackChatBindingImpl;
import cn.galvizo.emstock.databinding.ActivityFeedbackXBindingImpl;
import cn.galvizo.emstock.databinding.ActivityFinancialBindingImpl;

/**
 * Maps internal layout ids to their generated binding classes. Each layout name appears once, and
 * each case pairs an id, the tag "layout/<name>_0" and the binding class for that name; adding or
 * renaming a layout means changing all three together and keeping ids unique.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 51..100 after checking the view's layout tag.
  private final ViewDataBinding createBindingForLayoutIds51To100(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each internal id maps to exactly one layout; ids outside 51..100 match no case and fall
    // through to the null return at the end, so callers must treat null as "not handled here"
    // rather than as an error.
    switch(internalId) {
      case 51: {
        // The tag check is an exact string match, so a null tag or any other layout's tag fails it
        // and falls through to the throw below; a case never returns a binding built for a
        // different layout than its id says.
        if ("layout/act_live_recommend_0".equals(tag)) {
          return new ActLiveRecommendBindingImpl(component, view);
        }
        // A matching id with a mismatched tag means the inflated view does not carry the layout
        // this id was assigned to, so building this binding class over it could bind the wrong
        // view tree; throwing stops that early and the message includes the received tag, which
        // may print as "null".
        throw new IllegalArgumentException("The tag for act_live_recommend is invalid. Received: " + tag);
      }
      case 52: {
        // The "_0" suffix is part of the expected tag; a tag for the same layout with a different
        // suffix does not match and is rejected like any other.
        if ("layout/act_live_vip_0".equals(tag)) {
          return new ActLiveVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_live_vip is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/act_megatrend_fundamentals_0".equals(tag)) {
          return new ActMegatrendFundamentalsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_megatrend_fundamentals is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/act_megatrend_judge_0".equals(tag)) {
          return new ActMegatrendJudgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_megatrend_judge is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/act_message_0".equals(tag)) {
          return new ActMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_message is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/act_message_setting_0".equals(tag)) {
          return new ActMessageSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_message_setting is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/act_msg_option_strategy_0".equals(tag)) {
          return new ActMsgOptionStrategyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_msg_option_strategy is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/act_multi_period_home_0".equals(tag)) {
          return new ActMultiPeriodHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_multi_period_home is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/act_online_service_0".equals(tag)) {
          return new ActOnlineServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_online_service is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/act_option_analysis_0".equals(tag)) {
          return new ActOptionAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_option_analysis is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/act_option_field_edit_0".equals(tag)) {
          return new ActOptionFieldEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_option_field_edit is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/act_phone_bind_0".equals(tag)) {
          return new ActPhoneBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_phone_bind is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/act_privacy_setting_0".equals(tag)) {
          return new ActPrivacySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_privacy_setting is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/act_pub_video_cover_pick_0".equals(tag)) {
          return new ActPubVideoCoverPickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_pub_video_cover_pick is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/act_quote_all_record_0".equals(tag)) {
          return new ActQuoteAllRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_quote_all_record is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/act_quote_record_0".equals(tag)) {
          return new ActQuoteRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_quote_record is invalid. Received: " + tag);
      }
      case 67: {
        // The spelling "swtichable" must stay as it is here, since the tag and the class name are
        // compared and referenced exactly.
        if ("layout/act_quote_web_swtichable_0".equals(tag)) {
          return new ActQuoteWebSwtichableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_quote_web_swtichable is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/act_quote_zcjj_0".equals(tag)) {
          return new ActQuoteZcjjBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_quote_zcjj is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/act_reset_emaccount_pwd_0".equals(tag)) {
          return new ActResetEmaccountPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_reset_emaccount_pwd is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/act_shell_0".equals(tag)) {
          return new ActShellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_shell is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/act_simulate_position_detail_0".equals(tag)) {
          return new ActSimulatePositionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_simulate_position_detail is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/act_simulate_positions_0".equals(tag)) {
          return new ActSimulatePositionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_simulate_positions is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/act_simulate_reset_0".equals(tag)) {
          return new ActSimulateResetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_simulate_reset is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/act_simulate_revoke_0".equals(tag)) {
          return new ActSimulateRevokeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_simulate_revoke is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/act_simulate_transfer_0".equals(tag)) {
          return new ActSimulateTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_simulate_transfer is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/act_simulate_transfer_balance_0".equals(tag)) {
          return new ActSimulateTransferBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_simulate_transfer_balance is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/act_simulate_transfer_in_0".equals(tag)) {
          return new ActSimulateTransferInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_simulate_transfer_in is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/act_simulate_transfer_out_0".equals(tag)) {
          return new ActSimulateTransferOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_simulate_transfer_out is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/act_strategy_ccjl_0".equals(tag)) {
          return new ActStrategyCcjlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_strategy_ccjl is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/act_strategy_filt_0".equals(tag)) {
          return new ActStrategyFiltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_strategy_filt is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/act_strategy_radar_home_0".equals(tag)) {
          return new ActStrategyRadarHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_strategy_radar_home is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/act_suspension_analyze_0".equals(tag)) {
          return new ActSuspensionAnalyzeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_suspension_analyze is invalid. Received: " + tag);
      }
      case 83: {
        // A test layout is still mapped like every other layout, so removing the layout also means
        // removing this case.
        if ("layout/act_test_0".equals(tag)) {
          return new ActTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_test is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/act_trader_list_0".equals(tag)) {
          return new ActTraderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_trader_list is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/act_training_video_0".equals(tag)) {
          return new ActTrainingVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_training_video is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/act_video_offline_0".equals(tag)) {
          return new ActVideoOfflineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_video_offline is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/act_wxyb_list_0".equals(tag)) {
          return new ActWxybListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_wxyb_list is invalid. Received: " + tag);
      }
      // The layout names switch from the "act_" prefix to the "activity_" prefix here. Ids follow
      // the order of the layout names, not a grouping by prefix.
      case 88: {
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/activity_autorefresh_setting_0".equals(tag)) {
          return new ActivityAutorefreshSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_autorefresh_setting is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/activity_b_handicap_0".equals(tag)) {
          return new ActivityBHandicapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_b_handicap is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/activity_bk_handicap_0".equals(tag)) {
          return new ActivityBkHandicapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bk_handicap is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/activity_boot_0".equals(tag)) {
          return new ActivityBootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_boot is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/activity_browser_0".equals(tag)) {
          return new ActivityBrowserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/activity_debug_0".equals(tag)) {
          return new ActivityDebugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/activity_etf_handicap_0".equals(tag)) {
          return new ActivityEtfHandicapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_etf_handicap is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/activity_exchangerecord_0".equals(tag)) {
          return new ActivityExchangerecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exchangerecord is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/activity_feedback_chat_0".equals(tag)) {
          return new ActivityFeedbackChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_chat is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/activity_feedback_x_0".equals(tag)) {
          return new ActivityFeedbackXBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_x is invalid. Received: " + tag);
      }
      // This is the upper bound of the range handled by this method; an id of 101 or higher falls
      // past this case to the null return.
      case 100: {
        if ("layout/activity_financial_0".equals(tag)) {
          return new ActivityFinancialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_financial is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 51..100; a wrong tag for an id inside the range
    // never gets here, because every case either returns or throws.
    return null;
  }

}
