package cn.galvizo.emstock;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.databinding.DialogBshostSwitchBindingImpl;
import cn.galvizo.emstock.databinding.DialogCustomProgressBindingImpl;
import cn.galvizo.emstock.databinding.DialogFundManagerExpercieBindingImpl;
import cn.galvizo.emstock.databinding.DialogGetLevel2BindingImpl;
import cn.galvizo.emstock.databinding.DialogInputBindingImpl;
import cn.galvizo.emstock.databinding.DialogListBindingImpl;
import cn.galvizo.emstock.databinding.DialogOptionRecordBindingImpl;
import cn.galvizo.emstock.databinding.DialogPrivacyAgreementAgainBindingImpl;
import cn.galvizo.emstock.databinding.DialogPrivacyAgreementBindingImpl;
import cn.galvizo.emstock.databinding.DialogProgressbarBindingImpl;
import cn.galvizo.emstock.databinding.DialogRongTongBindingImpl;
import cn.galvizo.emstock.databinding.DialogServiceBindingImpl;
import cn.galvizo.emstock.databinding.DialogShareBindingImpl;
import cn.galvizo.emstock.databinding.DialogSimulateAgTradeCheckBindingImpl;
import cn.galvizo.emstock.databinding.DialogSimulateHgTradeCheckBindingImpl;
import cn.galvizo.emstock.databinding.DialogSimulateHintBindingImpl;
import cn.galvizo.emstock.databinding.DialogSimulateRevokeCheckBindingImpl;
import cn.galvizo.emstock.databinding.DialogSingleBtnBindingImpl;
import cn.galvizo.emstock.databinding.DialogStrategySaveBindingImpl;
import cn.galvizo.emstock.databinding.DialogTradeCustomBindingImpl;
import cn.galvizo.emstock.databinding.DialogTrainTradeBindingImpl;
import cn.galvizo.emstock.databinding.DialogUnbindPhoneBindingImpl;
import cn.galvizo.emstock.databinding.DialogUpdateVersionBindingImpl;
import cn.galvizo.emstock.databinding.DialogUserHackerBindingImpl;
import cn.galvizo.emstock.databinding.DialogVerifycodeInputBindingImpl;
import cn.galvizo.emstock.databinding.DialogWebBindingImpl;
import cn.galvizo.emstock.databinding.EmptyLoadingStockPoolViewBindingImpl;
import cn.galvizo.emstock.databinding.EmptyLoadingTxtViewBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewAdvisorBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewAdvisorListBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewInfoBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewL2IndStockselectionBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewMessageNoDataBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewMinuteDetailBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewMinuteFiveLevBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewMinuteTenLevBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewMinuteThreeLevBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewMinuteZlddBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewMotifListBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewMultistockBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewMyAuthorityBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewOptionholdEditSubBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewSimulatetradeQryListBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewStrategyChosenBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewStrategyCustomBindingImpl;
import cn.galvizo.emstock.databinding.FeedbackpopwinBindingImpl;
import cn.galvizo.emstock.databinding.FooterActCmfbBindingImpl;
import cn.galvizo.emstock.databinding.FooterGroupdetailListBindingImpl;
import cn.galvizo.emstock.databinding.FooterHoldEditSubBindingImpl;

/**
 * Maps data binding layout ids to the generated binding classes. Each layout has one binding
 * implementation, and that class is built only when the view's root tag names the matching layout
 * resource.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /*
   * Maps internal layout ids 151 through 200 to their binding implementation
   * classes, checking the layout tag before creating each binding.
   */
  private final ViewDataBinding createLayoutBinding12(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case has the same shape. It compares the tag to "layout/<name>_0" and builds the
    // binding on a match. On any other tag, including null, it throws IllegalArgumentException.
    // The string literal goes first in equals(), so a null tag becomes a clear exception rather
    // than a NullPointerException.
    switch(internalId) {
      // The case numbers must line up one to one with the layout order used by the rest of the
      // mapper. If a layout is inserted, removed or renamed and these numbers are not shifted to
      // match, a view will be checked against another layout's tag. It will then throw, or hand
      // back the wrong binding class.
      case  151: {
          // The "_0" suffix marks the root-tag form the mapper expects for this layout. A tag with
          // any other suffix, or a different layout name, does not match and goes to the exception
          // below.
          if ("layout/dialog_bshost_switch_0".equals(tag)) {
            return new DialogBshostSwitchBindingImpl(component, view);
          }
          // The message keeps the received tag, so a mismatch between the id and the tag can be
          // traced to the view that carried it.
          throw new IllegalArgumentException("The tag for dialog_bshost_switch is invalid. Received: " + tag);
      }
      case  152: {
          if ("layout/dialog_custom_progress_0".equals(tag)) {
            return new DialogCustomProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_progress is invalid. Received: " + tag);
      }
      case  153: {
          if ("layout/dialog_fund_manager_expercie_0".equals(tag)) {
            return new DialogFundManagerExpercieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fund_manager_expercie is invalid. Received: " + tag);
      }
      case  154: {
          if ("layout/dialog_get_level2_0".equals(tag)) {
            return new DialogGetLevel2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_get_level2 is invalid. Received: " + tag);
      }
      case  155: {
          if ("layout/dialog_input_0".equals(tag)) {
            return new DialogInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
      }
      case  156: {
          if ("layout/dialog_list_0".equals(tag)) {
            return new DialogListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_list is invalid. Received: " + tag);
      }
      case  157: {
          if ("layout/dialog_option_record_0".equals(tag)) {
            return new DialogOptionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_option_record is invalid. Received: " + tag);
      }
      case  158: {
          if ("layout/dialog_privacy_agreement_0".equals(tag)) {
            return new DialogPrivacyAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_agreement is invalid. Received: " + tag);
      }
      case  159: {
          // This tag differs from case 158 only by its "_again" part. Because equals() needs an
          // exact match, neither layout can accept the other's view, even though their names share
          // a prefix.
          if ("layout/dialog_privacy_agreement_again_0".equals(tag)) {
            return new DialogPrivacyAgreementAgainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_agreement_again is invalid. Received: " + tag);
      }
      case  160: {
          if ("layout/dialog_progressbar_0".equals(tag)) {
            return new DialogProgressbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progressbar is invalid. Received: " + tag);
      }
      case  161: {
          if ("layout/dialog_rong_tong_0".equals(tag)) {
            return new DialogRongTongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rong_tong is invalid. Received: " + tag);
      }
      case  162: {
          if ("layout/dialog_service_0".equals(tag)) {
            return new DialogServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_service is invalid. Received: " + tag);
      }
      case  163: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case  164: {
          if ("layout/dialog_simulate_ag_trade_check_0".equals(tag)) {
            return new DialogSimulateAgTradeCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simulate_ag_trade_check is invalid. Received: " + tag);
      }
      case  165: {
          if ("layout/dialog_simulate_hg_trade_check_0".equals(tag)) {
            return new DialogSimulateHgTradeCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simulate_hg_trade_check is invalid. Received: " + tag);
      }
      case  166: {
          if ("layout/dialog_simulate_hint_0".equals(tag)) {
            return new DialogSimulateHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simulate_hint is invalid. Received: " + tag);
      }
      case  167: {
          if ("layout/dialog_simulate_revoke_check_0".equals(tag)) {
            return new DialogSimulateRevokeCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simulate_revoke_check is invalid. Received: " + tag);
      }
      case  168: {
          if ("layout/dialog_single_btn_0".equals(tag)) {
            return new DialogSingleBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_single_btn is invalid. Received: " + tag);
      }
      case  169: {
          if ("layout/dialog_strategy_save_0".equals(tag)) {
            return new DialogStrategySaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_strategy_save is invalid. Received: " + tag);
      }
      case  170: {
          if ("layout/dialog_trade_custom_0".equals(tag)) {
            return new DialogTradeCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_trade_custom is invalid. Received: " + tag);
      }
      case  171: {
          if ("layout/dialog_train_trade_0".equals(tag)) {
            return new DialogTrainTradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_train_trade is invalid. Received: " + tag);
      }
      case  172: {
          if ("layout/dialog_unbind_phone_0".equals(tag)) {
            return new DialogUnbindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unbind_phone is invalid. Received: " + tag);
      }
      case  173: {
          if ("layout/dialog_update_version_0".equals(tag)) {
            return new DialogUpdateVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_version is invalid. Received: " + tag);
      }
      case  174: {
          if ("layout/dialog_user_hacker_0".equals(tag)) {
            return new DialogUserHackerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_hacker is invalid. Received: " + tag);
      }
      case  175: {
          if ("layout/dialog_verifycode_input_0".equals(tag)) {
            return new DialogVerifycodeInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_verifycode_input is invalid. Received: " + tag);
      }
      case  176: {
          if ("layout/dialog_web_0".equals(tag)) {
            return new DialogWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_web is invalid. Received: " + tag);
      }
      case  177: {
          // The empty_* layouts from here through case 196 follow the same rule as the dialogs. An
          // empty or loading view whose tag does not match is rejected with an exception and gets
          // no fallback binding.
          if ("layout/empty_loading_stock_pool_view_0".equals(tag)) {
            return new EmptyLoadingStockPoolViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_loading_stock_pool_view is invalid. Received: " + tag);
      }
      case  178: {
          if ("layout/empty_loading_txt_view_0".equals(tag)) {
            return new EmptyLoadingTxtViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_loading_txt_view is invalid. Received: " + tag);
      }
      case  179: {
          if ("layout/empty_view_advisor_0".equals(tag)) {
            return new EmptyViewAdvisorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_advisor is invalid. Received: " + tag);
      }
      case  180: {
          // This tag extends case 179's name with "_list", and the exact match keeps the two apart
          // in the same way. Neither binding is ever built for the other layout's view.
          if ("layout/empty_view_advisor_list_0".equals(tag)) {
            return new EmptyViewAdvisorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_advisor_list is invalid. Received: " + tag);
      }
      case  181: {
          if ("layout/empty_view_info_0".equals(tag)) {
            return new EmptyViewInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_info is invalid. Received: " + tag);
      }
      case  182: {
          if ("layout/empty_view_l2_ind_stockselection_0".equals(tag)) {
            return new EmptyViewL2IndStockselectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_l2_ind_stockselection is invalid. Received: " + tag);
      }
      case  183: {
          if ("layout/empty_view_message_no_data_0".equals(tag)) {
            return new EmptyViewMessageNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_message_no_data is invalid. Received: " + tag);
      }
      case  184: {
          if ("layout/empty_view_minute_detail_0".equals(tag)) {
            return new EmptyViewMinuteDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_minute_detail is invalid. Received: " + tag);
      }
      case  185: {
          if ("layout/empty_view_minute_five_lev_0".equals(tag)) {
            return new EmptyViewMinuteFiveLevBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_minute_five_lev is invalid. Received: " + tag);
      }
      case  186: {
          if ("layout/empty_view_minute_ten_lev_0".equals(tag)) {
            return new EmptyViewMinuteTenLevBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_minute_ten_lev is invalid. Received: " + tag);
      }
      case  187: {
          if ("layout/empty_view_minute_three_lev_0".equals(tag)) {
            return new EmptyViewMinuteThreeLevBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_minute_three_lev is invalid. Received: " + tag);
      }
      case  188: {
          if ("layout/empty_view_minute_zldd_0".equals(tag)) {
            return new EmptyViewMinuteZlddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_minute_zldd is invalid. Received: " + tag);
      }
      case  189: {
          if ("layout/empty_view_motif_list_0".equals(tag)) {
            return new EmptyViewMotifListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_motif_list is invalid. Received: " + tag);
      }
      case  190: {
          if ("layout/empty_view_multistock_0".equals(tag)) {
            return new EmptyViewMultistockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_multistock is invalid. Received: " + tag);
      }
      case  191: {
          if ("layout/empty_view_my_authority_0".equals(tag)) {
            return new EmptyViewMyAuthorityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_my_authority is invalid. Received: " + tag);
      }
      case  192: {
          if ("layout/empty_view_optionhold_edit_sub_0".equals(tag)) {
            return new EmptyViewOptionholdEditSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_optionhold_edit_sub is invalid. Received: " + tag);
      }
      case  193: {
          if ("layout/empty_view_simple_0".equals(tag)) {
            return new EmptyViewSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_simple is invalid. Received: " + tag);
      }
      case  194: {
          if ("layout/empty_view_simulatetrade_qry_list_0".equals(tag)) {
            return new EmptyViewSimulatetradeQryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_simulatetrade_qry_list is invalid. Received: " + tag);
      }
      case  195: {
          if ("layout/empty_view_strategy_chosen_0".equals(tag)) {
            return new EmptyViewStrategyChosenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_strategy_chosen is invalid. Received: " + tag);
      }
      case  196: {
          if ("layout/empty_view_strategy_custom_0".equals(tag)) {
            return new EmptyViewStrategyCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_strategy_custom is invalid. Received: " + tag);
      }
      // From here on the layout names lose the dialog_ and empty_ prefixes, but the ids stay
      // consecutive. The range is set by position, not by name, so a new layout that sorts into
      // this span moves every later id by one.
      case  197: {
          if ("layout/feedbackpopwin_0".equals(tag)) {
            return new FeedbackpopwinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedbackpopwin is invalid. Received: " + tag);
      }
      case  198: {
          if ("layout/footer_act_cmfb_0".equals(tag)) {
            return new FooterActCmfbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_act_cmfb is invalid. Received: " + tag);
      }
      case  199: {
          if ("layout/footer_groupdetail_list_0".equals(tag)) {
            return new FooterGroupdetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_groupdetail_list is invalid. Received: " + tag);
      }
      // 200 is the last id this method handles. Ids from 201 upward must be mapped outside it.
      // Adding a case above 200 here would break the fixed block of fifty ids per method that the
      // name's numeric suffix follows.
      case  200: {
          if ("layout/footer_hold_edit_sub_0".equals(tag)) {
            return new FooterHoldEditSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_hold_edit_sub is invalid. Received: " + tag);
      }
    }
    // Any id outside 151 to 200 falls through to here. Null means this method has no binding for
    // that layout, which is different from a known layout whose tag does not match, which throws.
    // Callers must keep the two cases apart: a null does not mean the tag was bad.
    return null;
  }

}
