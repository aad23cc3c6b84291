package cn.galvizo.emstock;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.databinding.PageMarketSectorRankLandBindingImpl;
import cn.galvizo.emstock.databinding.PageMarketYdBindingImpl;
import cn.galvizo.emstock.databinding.PageMessageBindingImpl;
import cn.galvizo.emstock.databinding.PageMessageCenterBindingImpl;
import cn.galvizo.emstock.databinding.PageMessageListBindingImpl;
import cn.galvizo.emstock.databinding.PageMinute5DayBindingImpl;
import cn.galvizo.emstock.databinding.PageMinuteBindingImpl;
import cn.galvizo.emstock.databinding.PageMoniBindingImpl;
import cn.galvizo.emstock.databinding.PageMoreshareBindingImpl;
import cn.galvizo.emstock.databinding.PageMultiPeriodBindingImpl;
import cn.galvizo.emstock.databinding.PageMyOrdersListBindingImpl;
import cn.galvizo.emstock.databinding.PageNewsBindingImpl;
import cn.galvizo.emstock.databinding.PageOptionAnswerBindingImpl;
import cn.galvizo.emstock.databinding.PageOptionBindingImpl;
import cn.galvizo.emstock.databinding.PageOptionGuessChanceBindingImpl;
import cn.galvizo.emstock.databinding.PageOptionHoldBottomBoardSubBindingImpl;
import cn.galvizo.emstock.databinding.PageOptionManageBindingImpl;
import cn.galvizo.emstock.databinding.PageOptionNewsBindingImpl;
import cn.galvizo.emstock.databinding.PageOptionNewsGroupBindingImpl;
import cn.galvizo.emstock.databinding.PageOptionalhomeListitemBindingImpl;
import cn.galvizo.emstock.databinding.PageOptiongroupEditBindingImpl;
import cn.galvizo.emstock.databinding.PageOptionmanageTabBindingImpl;
import cn.galvizo.emstock.databinding.PagePtrRecyclerviewBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteKsBkzdBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteKsBszjBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteKsCmfbBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteKsFhzsBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteKsFinanceBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteKsLhbBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteKsMinuteBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteKsScfxBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteKsXsjjBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteKsYjyqBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteKsZjfbBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.PageQuotePortraitBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteRecordNoteBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteStockPopBindingImpl;
import cn.galvizo.emstock.databinding.PageRankLandBindingImpl;
import cn.galvizo.emstock.databinding.PageRateCnBindingImpl;
import cn.galvizo.emstock.databinding.PageRecyclerviewBindingImpl;
import cn.galvizo.emstock.databinding.PageRollBindingImpl;
import cn.galvizo.emstock.databinding.PageSectorBindingImpl;
import cn.galvizo.emstock.databinding.PageSectorCategoryBindingImpl;
import cn.galvizo.emstock.databinding.PageSectorCategoryLandBindingImpl;
import cn.galvizo.emstock.databinding.PageSectorMoreBindingImpl;
import cn.galvizo.emstock.databinding.PageSectorMorePortraitBindingImpl;
import cn.galvizo.emstock.databinding.PageSectorRankBindingImpl;
import cn.galvizo.emstock.databinding.PageSectorStockBindingImpl;

/**
 * Maps a layout's internal id and root tag to its generated binding class. Each id has exactly one
 * accepted tag, and a mismatch throws instead of building a binding against the wrong view tree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 951 to 1000 after checking the root view's tag.
  private final ViewDataBinding createLayoutBinding8(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Ids here run without gaps from 951 to 1000. Adding or renaming a layout in this range means
    // changing the case number, the tag literal and the binding class together. If only one
    // changes, lookups fail with the exception below, or a different binding is built.
    switch (internalId) {
      case 951: {
        // The tag literal is the receiver of equals, so a null tag never throws a
        // NullPointerException here. It falls through to the IllegalArgumentException, and the
        // message reads "Received: null".
        if ("layout/page_market_sector_rank_land_0".equals(tag)) {
          // A binding is constructed only after the tag check passes. The component and view are
          // passed through unchanged, and a new instance is created on every call.
          return new PageMarketSectorRankLandBindingImpl(bindingComponent, view);
        }
        // A tag that is present but different throws for the matched id rather than falling back
        // to another case. For example, "layout/page_market_sector_rank_land_1" with id 951 is
        // rejected, because only the "_0" form is accepted.
        throw new IllegalArgumentException("The tag for page_market_sector_rank_land is invalid. Received: " + tag);
      }
      case 952: {
        // Matching is exact and case-sensitive. A tag differing only in case or trailing text,
        // such as "layout/page_market_yd_0 " with a space, is not accepted.
        if ("layout/page_market_yd_0".equals(tag)) {
          return new PageMarketYdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_market_yd is invalid. Received: " + tag);
      }
      case 953: {
        if ("layout/page_message_0".equals(tag)) {
          return new PageMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_message is invalid. Received: " + tag);
      }
      case 954: {
        if ("layout/page_message_center_0".equals(tag)) {
          return new PageMessageCenterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_message_center is invalid. Received: " + tag);
      }
      case 955: {
        if ("layout/page_message_list_0".equals(tag)) {
          return new PageMessageListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_message_list is invalid. Received: " + tag);
      }
      case 956: {
        // Ids 956 and 957 are separate layouts with similar names. "page_minute_0" builds only the
        // single-minute binding, and "page_minute_5_day_0" builds only the five-day one. Neither
        // tag is accepted under the other id.
        if ("layout/page_minute_0".equals(tag)) {
          return new PageMinuteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_minute is invalid. Received: " + tag);
      }
      case 957: {
        if ("layout/page_minute_5_day_0".equals(tag)) {
          return new PageMinute5DayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_minute_5_day is invalid. Received: " + tag);
      }
      case 958: {
        if ("layout/page_moni_0".equals(tag)) {
          return new PageMoniBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_moni is invalid. Received: " + tag);
      }
      case 959: {
        if ("layout/page_moreshare_0".equals(tag)) {
          return new PageMoreshareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_moreshare is invalid. Received: " + tag);
      }
      case 960: {
        if ("layout/page_multi_period_0".equals(tag)) {
          return new PageMultiPeriodBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_multi_period is invalid. Received: " + tag);
      }
      case 961: {
        if ("layout/page_my_orders_list_0".equals(tag)) {
          return new PageMyOrdersListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_my_orders_list is invalid. Received: " + tag);
      }
      case 962: {
        if ("layout/page_news_0".equals(tag)) {
          return new PageNewsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_news is invalid. Received: " + tag);
      }
      case 963: {
        // The option-related layouts take ids 963 to 972. Each keeps its own tag and class, so
        // "layout/page_option_0" under id 964 throws rather than building PageOptionBindingImpl.
        if ("layout/page_option_0".equals(tag)) {
          return new PageOptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_option is invalid. Received: " + tag);
      }
      case 964: {
        if ("layout/page_option_answer_0".equals(tag)) {
          return new PageOptionAnswerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_option_answer is invalid. Received: " + tag);
      }
      case 965: {
        if ("layout/page_option_guess_chance_0".equals(tag)) {
          return new PageOptionGuessChanceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_option_guess_chance is invalid. Received: " + tag);
      }
      case 966: {
        if ("layout/page_option_hold_bottom_board_sub_0".equals(tag)) {
          return new PageOptionHoldBottomBoardSubBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_option_hold_bottom_board_sub is invalid. Received: " + tag);
      }
      case 967: {
        if ("layout/page_option_manage_0".equals(tag)) {
          return new PageOptionManageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_option_manage is invalid. Received: " + tag);
      }
      case 968: {
        if ("layout/page_option_news_0".equals(tag)) {
          return new PageOptionNewsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_option_news is invalid. Received: " + tag);
      }
      case 969: {
        if ("layout/page_option_news_group_0".equals(tag)) {
          return new PageOptionNewsGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_option_news_group is invalid. Received: " + tag);
      }
      case 970: {
        if ("layout/page_optionalhome_listitem_0".equals(tag)) {
          return new PageOptionalhomeListitemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_optionalhome_listitem is invalid. Received: " + tag);
      }
      case 971: {
        if ("layout/page_optiongroup_edit_0".equals(tag)) {
          return new PageOptiongroupEditBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_optiongroup_edit is invalid. Received: " + tag);
      }
      case 972: {
        if ("layout/page_optionmanage_tab_0".equals(tag)) {
          return new PageOptionmanageTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_optionmanage_tab is invalid. Received: " + tag);
      }
      case 973: {
        if ("layout/page_ptr_recyclerview_0".equals(tag)) {
          return new PagePtrRecyclerviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_ptr_recyclerview is invalid. Received: " + tag);
      }
      case 974: {
        // Ids 974 to 989 all belong to quote pages. The "ks" variants, 975 to 985, differ only by
        // the suffix in the tag, so a typo in that suffix surfaces here as the invalid-tag
        // exception.
        if ("layout/page_quote_0".equals(tag)) {
          return new PageQuoteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote is invalid. Received: " + tag);
      }
      case 975: {
        if ("layout/page_quote_ks_bkzd_0".equals(tag)) {
          return new PageQuoteKsBkzdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_ks_bkzd is invalid. Received: " + tag);
      }
      case 976: {
        if ("layout/page_quote_ks_bszj_0".equals(tag)) {
          return new PageQuoteKsBszjBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_ks_bszj is invalid. Received: " + tag);
      }
      case 977: {
        if ("layout/page_quote_ks_cmfb_0".equals(tag)) {
          return new PageQuoteKsCmfbBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_ks_cmfb is invalid. Received: " + tag);
      }
      case 978: {
        if ("layout/page_quote_ks_fhzs_0".equals(tag)) {
          return new PageQuoteKsFhzsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_ks_fhzs is invalid. Received: " + tag);
      }
      case 979: {
        if ("layout/page_quote_ks_finance_0".equals(tag)) {
          return new PageQuoteKsFinanceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_ks_finance is invalid. Received: " + tag);
      }
      case 980: {
        if ("layout/page_quote_ks_lhb_0".equals(tag)) {
          return new PageQuoteKsLhbBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_ks_lhb is invalid. Received: " + tag);
      }
      case 981: {
        if ("layout/page_quote_ks_minute_0".equals(tag)) {
          return new PageQuoteKsMinuteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_ks_minute is invalid. Received: " + tag);
      }
      case 982: {
        if ("layout/page_quote_ks_scfx_0".equals(tag)) {
          return new PageQuoteKsScfxBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_ks_scfx is invalid. Received: " + tag);
      }
      case 983: {
        if ("layout/page_quote_ks_xsjj_0".equals(tag)) {
          return new PageQuoteKsXsjjBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_ks_xsjj is invalid. Received: " + tag);
      }
      case 984: {
        if ("layout/page_quote_ks_yjyq_0".equals(tag)) {
          return new PageQuoteKsYjyqBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_ks_yjyq is invalid. Received: " + tag);
      }
      case 985: {
        if ("layout/page_quote_ks_zjfb_0".equals(tag)) {
          return new PageQuoteKsZjfbBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_ks_zjfb is invalid. Received: " + tag);
      }
      case 986: {
        // Landscape and portrait quote pages have distinct ids, 986 and 987, and distinct tags.
        // The orientation is decided by which id and tag arrive, never by the view itself.
        if ("layout/page_quote_landscape_0".equals(tag)) {
          return new PageQuoteLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_landscape is invalid. Received: " + tag);
      }
      case 987: {
        if ("layout/page_quote_portrait_0".equals(tag)) {
          return new PageQuotePortraitBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_portrait is invalid. Received: " + tag);
      }
      case 988: {
        if ("layout/page_quote_record_note_0".equals(tag)) {
          return new PageQuoteRecordNoteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_record_note is invalid. Received: " + tag);
      }
      case 989: {
        if ("layout/page_quote_stock_pop_0".equals(tag)) {
          return new PageQuoteStockPopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_stock_pop is invalid. Received: " + tag);
      }
      case 990: {
        if ("layout/page_rank_land_0".equals(tag)) {
          return new PageRankLandBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_rank_land is invalid. Received: " + tag);
      }
      case 991: {
        if ("layout/page_rate_cn_0".equals(tag)) {
          return new PageRateCnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_rate_cn is invalid. Received: " + tag);
      }
      case 992: {
        if ("layout/page_recyclerview_0".equals(tag)) {
          return new PageRecyclerviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_recyclerview is invalid. Received: " + tag);
      }
      case 993: {
        if ("layout/page_roll_0".equals(tag)) {
          return new PageRollBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_roll is invalid. Received: " + tag);
      }
      case 994: {
        if ("layout/page_sector_0".equals(tag)) {
          return new PageSectorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_sector is invalid. Received: " + tag);
      }
      case 995: {
        if ("layout/page_sector_category_0".equals(tag)) {
          return new PageSectorCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_sector_category is invalid. Received: " + tag);
      }
      case 996: {
        // Ids 995 and 996 differ only by "_land" in the tag. The same holds for 997 and 998 with
        // "_portrait". A tag from one variant passed with the other's id throws.
        if ("layout/page_sector_category_land_0".equals(tag)) {
          return new PageSectorCategoryLandBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_sector_category_land is invalid. Received: " + tag);
      }
      case 997: {
        if ("layout/page_sector_more_0".equals(tag)) {
          return new PageSectorMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_sector_more is invalid. Received: " + tag);
      }
      case 998: {
        if ("layout/page_sector_more_portrait_0".equals(tag)) {
          return new PageSectorMorePortraitBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_sector_more_portrait is invalid. Received: " + tag);
      }
      case 999: {
        if ("layout/page_sector_rank_0".equals(tag)) {
          return new PageSectorRankBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_sector_rank is invalid. Received: " + tag);
      }
      // Id 1000 is the last case here. Any id above it, or below 951, skips every case.
      case 1000: {
        // The tag check is the only guard before construction. The view argument itself is not
        // inspected in this method.
        if ("layout/page_sector_stock_0".equals(tag)) {
          return new PageSectorStockBindingImpl(bindingComponent, view);
        }
        // Like every case, this throw ends the case, so no case falls through into the next one
        // and no binding is returned after a failed tag check.
        throw new IllegalArgumentException("The tag for page_sector_stock is invalid. Received: " + tag);
      }
    }
    // Reached only when no case matches the id. The result is then null rather than an exception,
    // so an unknown id is told apart from a known id with a bad tag, which always throws.
    return null;
  }

}
