package cn.galvizo.emstock;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.databinding.PageAlertListBindingImpl;
import cn.galvizo.emstock.databinding.PageAlertSetBindingImpl;
import cn.galvizo.emstock.databinding.PageBankuaiBindingImpl;
import cn.galvizo.emstock.databinding.PageBasisBindingImpl;
import cn.galvizo.emstock.databinding.PageBullsBindingImpl;
import cn.galvizo.emstock.databinding.PageBussinessBindingImpl;
import cn.galvizo.emstock.databinding.PageDabanshengqiBindingImpl;
import cn.galvizo.emstock.databinding.PageDailyAdImageBindingImpl;
import cn.galvizo.emstock.databinding.PageDailyBindingImpl;
import cn.galvizo.emstock.databinding.PageEmBindingImpl;
import cn.galvizo.emstock.databinding.PageExcellentListBindingImpl;
import cn.galvizo.emstock.databinding.PageExcellentTrainingBindingImpl;
import cn.galvizo.emstock.databinding.PageFinancialBindingImpl;
import cn.galvizo.emstock.databinding.PageFinancialDingqiListBindingImpl;
import cn.galvizo.emstock.databinding.PageFinancialFundDetailBindingImpl;
import cn.galvizo.emstock.databinding.PageFinancialFundListBindingImpl;
import cn.galvizo.emstock.databinding.PageFinancialHgListBindingImpl;
import cn.galvizo.emstock.databinding.PageFivestarBandCourselistBindingImpl;
import cn.galvizo.emstock.databinding.PageFivestarbandMainBindingImpl;
import cn.galvizo.emstock.databinding.PageFlowRecommendBindingImpl;
import cn.galvizo.emstock.databinding.PageFocusBindingImpl;
import cn.galvizo.emstock.databinding.PageFocusHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageFocusJiepanBindingImpl;
import cn.galvizo.emstock.databinding.PageFrescoImageBindingImpl;
import cn.galvizo.emstock.databinding.PageFundExpandListBindingImpl;
import cn.galvizo.emstock.databinding.PageFundHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageFundHscrollListBindingImpl;
import cn.galvizo.emstock.databinding.PageFundListBindingImpl;
import cn.galvizo.emstock.databinding.PageFundMultiListBindingImpl;
import cn.galvizo.emstock.databinding.PageFundMyBindingImpl;
import cn.galvizo.emstock.databinding.PageFundRankBindingImpl;
import cn.galvizo.emstock.databinding.PageFundSearchDefaultBindingImpl;
import cn.galvizo.emstock.databinding.PageFundSearchResultBindingImpl;
import cn.galvizo.emstock.databinding.PageFundSearchResultListBindingImpl;
import cn.galvizo.emstock.databinding.PageFundThemeListSubBindingImpl;
import cn.galvizo.emstock.databinding.PageGeGuBindingImpl;
import cn.galvizo.emstock.databinding.PageGeneralNestedscrollWebBindingImpl;
import cn.galvizo.emstock.databinding.PageGeneralNewsBindingImpl;
import cn.galvizo.emstock.databinding.PageGeneralWebBindingImpl;
import cn.galvizo.emstock.databinding.PageGlobalBindingImpl;
import cn.galvizo.emstock.databinding.PageGlobalSearchDefaultBindingImpl;
import cn.galvizo.emstock.databinding.PageGlobalSearchResultHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageGlobalSearchResultListBindingImpl;
import cn.galvizo.emstock.databinding.PageGrouplistHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageGuandianBindingImpl;
import cn.galvizo.emstock.databinding.PageGuideNewUserExpeBindingImpl;
import cn.galvizo.emstock.databinding.PageGuideNewUserLoginBindingImpl;
import cn.galvizo.emstock.databinding.PageGuideNewUserQuestionBindingImpl;
import cn.galvizo.emstock.databinding.PageHaoguTabBindingImpl;
import cn.galvizo.emstock.databinding.PageHgtBindingImpl;

/**
 * Methods of this class check the layout id first and the view tag second. They build a binding
 * only when both agree, so a binding class is never instantiated for a view it was not made for.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 851..900 after checking the view's layout tag.
  private final ViewDataBinding createLayoutBinding6(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // Each case pairs one layout id with exactly one expected tag string and one binding class.
    // The id, the tag's layout name and the class must stay in step. For example, if 853 were
    // paired with the page_basis tag, every inflation of page_bankuai would fail the tag check.
    switch(layoutId) {
      // The ids in this switch run without gaps from 851 to 900, one per layout. Adding a layout
      // to this group needs a new case with its own id, tag string and binding class. Removing one
      // leaves its id returning null.
      case  851: {
        // The literal is the receiver of equals, so a null tag is not dereferenced.
        // "layout/page_alert_list_0".equals(null) is false, so a view with no tag reaches the
        // throw, and the message ends in "Received: null". The same pattern holds in every case
        // below.
        if ("layout/page_alert_list_0".equals(tag)) {
          // The binding is created only after the tag check succeeds. The same bindingComponent
          // and view are passed through unchanged, so any per-component adapters reach the new
          // binding.
          return new PageAlertListBindingImpl(bindingComponent, view);
        }
        // Throwing here, instead of returning null, separates "the id is known but the view does
        // not match" from "the id is unknown". It stops a binding from being built over a view
        // whose structure differs from what its class expects.
        throw new IllegalArgumentException("The tag for page_alert_list is invalid. Received: " + tag);
      }
      case  852: {
        // Each tag has the form "layout/" + layout name + "_0". The check is an exact string
        // comparison, so a tag with a different suffix or prefix is rejected even when the layout
        // name matches. For example, "layout/page_alert_set_1" fails this case.
        if ("layout/page_alert_set_0".equals(tag)) {
          return new PageAlertSetBindingImpl(bindingComponent, view);
        }
        // The message names the expected layout and echoes the received tag. This lets a mismatch
        // be traced from logs without knowing the numeric id.
        throw new IllegalArgumentException("The tag for page_alert_set is invalid. Received: " + tag);
      }
      case  853: {
        if ("layout/page_bankuai_0".equals(tag)) {
          return new PageBankuaiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_bankuai is invalid. Received: " + tag);
      }
      case  854: {
        if ("layout/page_basis_0".equals(tag)) {
          return new PageBasisBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_basis is invalid. Received: " + tag);
      }
      case  855: {
        if ("layout/page_bulls_0".equals(tag)) {
          return new PageBullsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_bulls is invalid. Received: " + tag);
      }
      case  856: {
        if ("layout/page_bussiness_0".equals(tag)) {
          return new PageBussinessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_bussiness is invalid. Received: " + tag);
      }
      case  857: {
        if ("layout/page_dabanshengqi_0".equals(tag)) {
          return new PageDabanshengqiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_dabanshengqi is invalid. Received: " + tag);
      }
      case  858: {
        // Layout names that share a prefix, such as page_daily and page_daily_ad_image, are told
        // apart only by the full tag string. Because the comparison is exact and not a prefix
        // match, a page_daily_ad_image view cannot be mistaken for a page_daily view.
        if ("layout/page_daily_0".equals(tag)) {
          return new PageDailyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_daily is invalid. Received: " + tag);
      }
      case  859: {
        if ("layout/page_daily_ad_image_0".equals(tag)) {
          return new PageDailyAdImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_daily_ad_image is invalid. Received: " + tag);
      }
      case  860: {
        if ("layout/page_em_0".equals(tag)) {
          return new PageEmBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_em is invalid. Received: " + tag);
      }
      case  861: {
        if ("layout/page_excellent_list_0".equals(tag)) {
          return new PageExcellentListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_excellent_list is invalid. Received: " + tag);
      }
      case  862: {
        if ("layout/page_excellent_training_0".equals(tag)) {
          return new PageExcellentTrainingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_excellent_training is invalid. Received: " + tag);
      }
      case  863: {
        if ("layout/page_financial_0".equals(tag)) {
          return new PageFinancialBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_financial is invalid. Received: " + tag);
      }
      case  864: {
        if ("layout/page_financial_dingqi_list_0".equals(tag)) {
          return new PageFinancialDingqiListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_financial_dingqi_list is invalid. Received: " + tag);
      }
      case  865: {
        if ("layout/page_financial_fund_detail_0".equals(tag)) {
          return new PageFinancialFundDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_financial_fund_detail is invalid. Received: " + tag);
      }
      case  866: {
        if ("layout/page_financial_fund_list_0".equals(tag)) {
          return new PageFinancialFundListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_financial_fund_list is invalid. Received: " + tag);
      }
      case  867: {
        if ("layout/page_financial_hg_list_0".equals(tag)) {
          return new PageFinancialHgListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_financial_hg_list is invalid. Received: " + tag);
      }
      case  868: {
        if ("layout/page_fivestar_band_courselist_0".equals(tag)) {
          return new PageFivestarBandCourselistBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fivestar_band_courselist is invalid. Received: " + tag);
      }
      case  869: {
        if ("layout/page_fivestarband_main_0".equals(tag)) {
          return new PageFivestarbandMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fivestarband_main is invalid. Received: " + tag);
      }
      case  870: {
        if ("layout/page_flow_recommend_0".equals(tag)) {
          return new PageFlowRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_flow_recommend is invalid. Received: " + tag);
      }
      case  871: {
        // page_focus, page_focus_home and page_focus_jiepan have separate ids and tags. Each case
        // accepts only its own full tag, so the three never share a binding class.
        if ("layout/page_focus_0".equals(tag)) {
          return new PageFocusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_focus is invalid. Received: " + tag);
      }
      case  872: {
        if ("layout/page_focus_home_0".equals(tag)) {
          return new PageFocusHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_focus_home is invalid. Received: " + tag);
      }
      case  873: {
        if ("layout/page_focus_jiepan_0".equals(tag)) {
          return new PageFocusJiepanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_focus_jiepan is invalid. Received: " + tag);
      }
      case  874: {
        if ("layout/page_fresco_image_0".equals(tag)) {
          return new PageFrescoImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fresco_image is invalid. Received: " + tag);
      }
      case  875: {
        if ("layout/page_fund_expand_list_0".equals(tag)) {
          return new PageFundExpandListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_expand_list is invalid. Received: " + tag);
      }
      case  876: {
        if ("layout/page_fund_home_0".equals(tag)) {
          return new PageFundHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_home is invalid. Received: " + tag);
      }
      case  877: {
        if ("layout/page_fund_hscroll_list_0".equals(tag)) {
          return new PageFundHscrollListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_hscroll_list is invalid. Received: " + tag);
      }
      case  878: {
        if ("layout/page_fund_list_0".equals(tag)) {
          return new PageFundListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_list is invalid. Received: " + tag);
      }
      case  879: {
        if ("layout/page_fund_multi_list_0".equals(tag)) {
          return new PageFundMultiListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_multi_list is invalid. Received: " + tag);
      }
      case  880: {
        if ("layout/page_fund_my_0".equals(tag)) {
          return new PageFundMyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_my is invalid. Received: " + tag);
      }
      case  881: {
        if ("layout/page_fund_rank_0".equals(tag)) {
          return new PageFundRankBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_rank is invalid. Received: " + tag);
      }
      case  882: {
        if ("layout/page_fund_search_default_0".equals(tag)) {
          return new PageFundSearchDefaultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_search_default is invalid. Received: " + tag);
      }
      case  883: {
        // page_fund_search_result (883) and page_fund_search_result_list (884) differ only by the
        // trailing "_list". The exact tag comparison keeps each id bound to its own class.
        if ("layout/page_fund_search_result_0".equals(tag)) {
          return new PageFundSearchResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_search_result is invalid. Received: " + tag);
      }
      case  884: {
        if ("layout/page_fund_search_result_list_0".equals(tag)) {
          return new PageFundSearchResultListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_search_result_list is invalid. Received: " + tag);
      }
      case  885: {
        if ("layout/page_fund_theme_list_sub_0".equals(tag)) {
          return new PageFundThemeListSubBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_theme_list_sub is invalid. Received: " + tag);
      }
      case  886: {
        if ("layout/page_ge_gu_0".equals(tag)) {
          return new PageGeGuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_ge_gu is invalid. Received: " + tag);
      }
      case  887: {
        if ("layout/page_general_nestedscroll_web_0".equals(tag)) {
          return new PageGeneralNestedscrollWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_general_nestedscroll_web is invalid. Received: " + tag);
      }
      case  888: {
        if ("layout/page_general_news_0".equals(tag)) {
          return new PageGeneralNewsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_general_news is invalid. Received: " + tag);
      }
      case  889: {
        if ("layout/page_general_web_0".equals(tag)) {
          return new PageGeneralWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_general_web is invalid. Received: " + tag);
      }
      case  890: {
        if ("layout/page_global_0".equals(tag)) {
          return new PageGlobalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_global is invalid. Received: " + tag);
      }
      case  891: {
        if ("layout/page_global_search_default_0".equals(tag)) {
          return new PageGlobalSearchDefaultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_global_search_default is invalid. Received: " + tag);
      }
      case  892: {
        // The same exact-match rule separates page_global_search_result_home from
        // page_global_search_result_list. Neither tag is accepted by the other's case.
        if ("layout/page_global_search_result_home_0".equals(tag)) {
          return new PageGlobalSearchResultHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_global_search_result_home is invalid. Received: " + tag);
      }
      case  893: {
        if ("layout/page_global_search_result_list_0".equals(tag)) {
          return new PageGlobalSearchResultListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_global_search_result_list is invalid. Received: " + tag);
      }
      case  894: {
        if ("layout/page_grouplist_home_0".equals(tag)) {
          return new PageGrouplistHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_grouplist_home is invalid. Received: " + tag);
      }
      case  895: {
        if ("layout/page_guandian_0".equals(tag)) {
          return new PageGuandianBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_guandian is invalid. Received: " + tag);
      }
      case  896: {
        if ("layout/page_guide_new_user_expe_0".equals(tag)) {
          return new PageGuideNewUserExpeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_guide_new_user_expe is invalid. Received: " + tag);
      }
      case  897: {
        if ("layout/page_guide_new_user_login_0".equals(tag)) {
          return new PageGuideNewUserLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_guide_new_user_login is invalid. Received: " + tag);
      }
      case  898: {
        if ("layout/page_guide_new_user_question_0".equals(tag)) {
          return new PageGuideNewUserQuestionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_guide_new_user_question is invalid. Received: " + tag);
      }
      case  899: {
        if ("layout/page_haogu_tab_0".equals(tag)) {
          return new PageHaoguTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_haogu_tab is invalid. Received: " + tag);
      }
      case  900: {
        // The last id in this group is 900. A caller passing 901 or higher gets null from the
        // fall-through below, not an exception.
        if ("layout/page_hgt_0".equals(tag)) {
          return new PageHgtBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_hgt is invalid. Received: " + tag);
      }
    }
    // Any layoutId outside 851..900 falls through the switch and returns null rather than
    // throwing. A caller has to treat null as "not handled by this group" and try elsewhere or
    // fail itself. Only a matching id with a wrong tag raises an exception here.
    return null;
  }
}
