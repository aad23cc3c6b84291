package cn.galvizo.emstock;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.databinding.ItemFlowrecommendNoneBindingImpl;
import cn.galvizo.emstock.databinding.ItemFocusJiepanCelueBindingImpl;
import cn.galvizo.emstock.databinding.ItemFocusJiepanHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemFocusJiepanYqqBindingImpl;
import cn.galvizo.emstock.databinding.ItemFocusTabCustomSetBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundCourseBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundExpandListAbcSectionBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundExpandListFundcompanyBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundExpandListFundmanagerBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundExpandListFundsubjectBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundHistoryDailyDataHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundHistoryDailyDataNormalBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundHomeCourseBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundHomeCourseRecommendBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundHomeKnowledgeBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundHomeManagerFundBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundHomeNiceCourseBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundHomeTopBtnsBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundListBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundListExtraTabBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundManagedBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundManagerExpercieBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundManagingBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundMyRecommendBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundOptionEditBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundRecommendBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundSearchByStockAddBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundSearchByStockAddedStockBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundSearchRecyclerviewBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundSearchResultFundconpanyBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundSearchResultFunditemBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundSearchResultFundmanagerBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundSearchResultSectionBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundThemeBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundThemeListSubBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundVideoDateBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundVideoLargeBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundVideoNormalBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundXjBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundYjyxBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundYjyxPageBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundamentalMarketInfoBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundpkFunditemBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundpkHeaderitemBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalRmbpjBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalSearchCourseBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalSearchFunctionBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalSearchHeaderBindingImpl;

/**
 * This mapper turns an internal layout id plus a root view into the matching generated binding.
 * The work is split across numbered helpers that each cover a block of ids, and this one handles
 * the block shown here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /*
   * Maps internal layout ids 451 to 500 to their binding implementations,
   * checking each layout tag before creating the binding.
   */
  private final ViewDataBinding createLayoutBinding16(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The internal id alone is not trusted. Each case also checks that the view's tag names the
    // layout that id stands for. This way a view inflated from a different layout cannot be bound
    // by a class whose generated field lookups expect another view tree.
    switch (internalId) {
      // This is the lower end of this helper's block, so an id of 450 or below returns null. The
      // number, the tag string and the binding class in each case belong together. Changing one of
      // the three without the others gives either a tag mismatch, which throws, or a binding of
      // the wrong class.
      case 451: {
        // The literal is on the left of equals so that a null tag is just a mismatch and never a
        // NullPointerException. A view with no tag reaches the throw below, and its message reads
        // "Received: null". Every case below uses the same pattern and should keep it.
        if ("layout/item_flowrecommend_none_0".equals(tag)) {
          // The binding is created only after the tag check passes. Each call builds a fresh
          // instance for the given view, and nothing in this method caches or reuses bindings.
          return new ItemFlowrecommendNoneBindingImpl(component, view);
        }
        // A tag mismatch is treated as a programming error, not a recoverable condition. It throws
        // rather than returning null so that it cannot be confused with the out-of-range null at
        // the end of the method. The received tag is put into the message so the wrong layout can
        // be identified from the stack trace alone.
        throw new IllegalArgumentException("The tag for item_flowrecommend_none is invalid. Received: " + tag);
      }
      case 452: {
        // Only the tag with the "_0" suffix is accepted for each layout in this range. A tag for
        // the same layout with any other suffix fails the check and throws, because no case here
        // offers a second binding class per layout.
        if ("layout/item_focus_jiepan_celue_0".equals(tag)) {
          return new ItemFocusJiepanCelueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_focus_jiepan_celue is invalid. Received: " + tag);
      }
      case 453: {
        if ("layout/item_focus_jiepan_header_0".equals(tag)) {
          return new ItemFocusJiepanHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_focus_jiepan_header is invalid. Received: " + tag);
      }
      case 454: {
        if ("layout/item_focus_jiepan_yqq_0".equals(tag)) {
          return new ItemFocusJiepanYqqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_focus_jiepan_yqq is invalid. Received: " + tag);
      }
      case 455: {
        if ("layout/item_focus_tab_custom_set_0".equals(tag)) {
          return new ItemFocusTabCustomSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_focus_tab_custom_set is invalid. Received: " + tag);
      }
      case 456: {
        if ("layout/item_fund_course_0".equals(tag)) {
          return new ItemFundCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_course is invalid. Received: " + tag);
      }
      case 457: {
        if ("layout/item_fund_expand_list_abc_section_0".equals(tag)) {
          return new ItemFundExpandListAbcSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_expand_list_abc_section is invalid. Received: " + tag);
      }
      case 458: {
        if ("layout/item_fund_expand_list_fundcompany_0".equals(tag)) {
          return new ItemFundExpandListFundcompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_expand_list_fundcompany is invalid. Received: " + tag);
      }
      case 459: {
        if ("layout/item_fund_expand_list_fundmanager_0".equals(tag)) {
          return new ItemFundExpandListFundmanagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_expand_list_fundmanager is invalid. Received: " + tag);
      }
      case 460: {
        if ("layout/item_fund_expand_list_fundsubject_0".equals(tag)) {
          return new ItemFundExpandListFundsubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_expand_list_fundsubject is invalid. Received: " + tag);
      }
      case 461: {
        if ("layout/item_fund_history_daily_data_header_0".equals(tag)) {
          return new ItemFundHistoryDailyDataHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_history_daily_data_header is invalid. Received: " + tag);
      }
      case 462: {
        if ("layout/item_fund_history_daily_data_normal_0".equals(tag)) {
          return new ItemFundHistoryDailyDataNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_history_daily_data_normal is invalid. Received: " + tag);
      }
      case 463: {
        if ("layout/item_fund_home_course_0".equals(tag)) {
          return new ItemFundHomeCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_home_course is invalid. Received: " + tag);
      }
      case 464: {
        if ("layout/item_fund_home_course_recommend_0".equals(tag)) {
          return new ItemFundHomeCourseRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_home_course_recommend is invalid. Received: " + tag);
      }
      case 465: {
        if ("layout/item_fund_home_knowledge_0".equals(tag)) {
          return new ItemFundHomeKnowledgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_home_knowledge is invalid. Received: " + tag);
      }
      case 466: {
        if ("layout/item_fund_home_manager_fund_0".equals(tag)) {
          return new ItemFundHomeManagerFundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_home_manager_fund is invalid. Received: " + tag);
      }
      case 467: {
        if ("layout/item_fund_home_nice_course_0".equals(tag)) {
          return new ItemFundHomeNiceCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_home_nice_course is invalid. Received: " + tag);
      }
      case 468: {
        if ("layout/item_fund_home_top_btns_0".equals(tag)) {
          return new ItemFundHomeTopBtnsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_home_top_btns is invalid. Received: " + tag);
      }
      case 469: {
        if ("layout/item_fund_list_0".equals(tag)) {
          return new ItemFundListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_list is invalid. Received: " + tag);
      }
      case 470: {
        if ("layout/item_fund_list_extra_tab_0".equals(tag)) {
          return new ItemFundListExtraTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_list_extra_tab is invalid. Received: " + tag);
      }
      case 471: {
        if ("layout/item_fund_managed_0".equals(tag)) {
          return new ItemFundManagedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_managed is invalid. Received: " + tag);
      }
      case 472: {
        // The layout name "expercie" is spelled the same way in the tag, the message and the
        // class. The tag comparison is exact, so these three must change together or not at all.
        if ("layout/item_fund_manager_expercie_0".equals(tag)) {
          return new ItemFundManagerExpercieBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_manager_expercie is invalid. Received: " + tag);
      }
      case 473: {
        if ("layout/item_fund_managing_0".equals(tag)) {
          return new ItemFundManagingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_managing is invalid. Received: " + tag);
      }
      case 474: {
        if ("layout/item_fund_my_recommend_0".equals(tag)) {
          return new ItemFundMyRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_my_recommend is invalid. Received: " + tag);
      }
      case 475: {
        if ("layout/item_fund_option_edit_0".equals(tag)) {
          return new ItemFundOptionEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_option_edit is invalid. Received: " + tag);
      }
      case 476: {
        if ("layout/item_fund_recommend_0".equals(tag)) {
          return new ItemFundRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_recommend is invalid. Received: " + tag);
      }
      case 477: {
        if ("layout/item_fund_search_by_stock_add_0".equals(tag)) {
          return new ItemFundSearchByStockAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_search_by_stock_add is invalid. Received: " + tag);
      }
      case 478: {
        if ("layout/item_fund_search_by_stock_added_stock_0".equals(tag)) {
          return new ItemFundSearchByStockAddedStockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_search_by_stock_added_stock is invalid. Received: " + tag);
      }
      case 479: {
        if ("layout/item_fund_search_recyclerview_0".equals(tag)) {
          return new ItemFundSearchRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_search_recyclerview is invalid. Received: " + tag);
      }
      case 480: {
        // Here the tag string, the error text and the binding class all share the spelling
        // "fundconpany". The check compares the exact string, so renaming only one of them makes
        // every view of this layout fail with the exception below.
        if ("layout/item_fund_search_result_fundconpany_0".equals(tag)) {
          return new ItemFundSearchResultFundconpanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_search_result_fundconpany is invalid. Received: " + tag);
      }
      case 481: {
        if ("layout/item_fund_search_result_funditem_0".equals(tag)) {
          return new ItemFundSearchResultFunditemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_search_result_funditem is invalid. Received: " + tag);
      }
      case 482: {
        if ("layout/item_fund_search_result_fundmanager_0".equals(tag)) {
          return new ItemFundSearchResultFundmanagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_search_result_fundmanager is invalid. Received: " + tag);
      }
      case 483: {
        if ("layout/item_fund_search_result_section_0".equals(tag)) {
          return new ItemFundSearchResultSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_search_result_section is invalid. Received: " + tag);
      }
      case 484: {
        if ("layout/item_fund_theme_0".equals(tag)) {
          return new ItemFundThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_theme is invalid. Received: " + tag);
      }
      case 485: {
        if ("layout/item_fund_theme_list_sub_0".equals(tag)) {
          return new ItemFundThemeListSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_theme_list_sub is invalid. Received: " + tag);
      }
      case 486: {
        if ("layout/item_fund_video_date_0".equals(tag)) {
          return new ItemFundVideoDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_video_date is invalid. Received: " + tag);
      }
      case 487: {
        if ("layout/item_fund_video_large_0".equals(tag)) {
          return new ItemFundVideoLargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_video_large is invalid. Received: " + tag);
      }
      case 488: {
        if ("layout/item_fund_video_normal_0".equals(tag)) {
          return new ItemFundVideoNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_video_normal is invalid. Received: " + tag);
      }
      case 489: {
        if ("layout/item_fund_xj_0".equals(tag)) {
          return new ItemFundXjBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_xj is invalid. Received: " + tag);
      }
      case 490: {
        if ("layout/item_fund_yjyx_0".equals(tag)) {
          return new ItemFundYjyxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_yjyx is invalid. Received: " + tag);
      }
      case 491: {
        if ("layout/item_fund_yjyx_page_0".equals(tag)) {
          return new ItemFundYjyxPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_yjyx_page is invalid. Received: " + tag);
      }
      case 492: {
        // The layout name begins with "item_fund" but is a separate layout with its own id and
        // tag. Only "layout/item_fundamental_market_info_0" passes this check, and no fund layout
        // tag is accepted here.
        if ("layout/item_fundamental_market_info_0".equals(tag)) {
          return new ItemFundamentalMarketInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fundamental_market_info is invalid. Received: " + tag);
      }
      case 493: {
        if ("layout/item_fundpk_funditem_0".equals(tag)) {
          return new ItemFundpkFunditemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fundpk_funditem is invalid. Received: " + tag);
      }
      case 494: {
        if ("layout/item_fundpk_headeritem_0".equals(tag)) {
          return new ItemFundpkHeaderitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fundpk_headeritem is invalid. Received: " + tag);
      }
      case 495: {
        // The check uses equals on the whole tag rather than a prefix test. That matters here
        // because "layout/item_global_0" is a prefix-like neighbour of the header, rmbpj and
        // search tags in the cases that follow. Each of those tags reaches only its own case.
        if ("layout/item_global_0".equals(tag)) {
          return new ItemGlobalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global is invalid. Received: " + tag);
      }
      case 496: {
        if ("layout/item_global_header_0".equals(tag)) {
          return new ItemGlobalHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_header is invalid. Received: " + tag);
      }
      case 497: {
        if ("layout/item_global_rmbpj_0".equals(tag)) {
          return new ItemGlobalRmbpjBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_rmbpj is invalid. Received: " + tag);
      }
      case 498: {
        if ("layout/item_global_search_course_0".equals(tag)) {
          return new ItemGlobalSearchCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_search_course is invalid. Received: " + tag);
      }
      case 499: {
        if ("layout/item_global_search_function_0".equals(tag)) {
          return new ItemGlobalSearchFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_search_function is invalid. Received: " + tag);
      }
      // This is the upper end of this helper's block. An id of 501 or above is not handled here
      // and returns null at the end of the method. The ids in this switch run without gaps from
      // 451 to 500, so a range check on the id before calling this method matches exactly the
      // cases present.
      case 500: {
        if ("layout/item_global_search_header_0".equals(tag)) {
          return new ItemGlobalSearchHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_search_header is invalid. Received: " + tag);
      }
    }
    // Any id outside 451 to 500 falls through to null rather than an exception. A null result
    // therefore means "not in this range", while a wrong tag for an id inside the range always
    // throws. Callers can rely on that difference, so an id added here must get its own case and
    // must not fall through to this line.
    return null;
  }

}
