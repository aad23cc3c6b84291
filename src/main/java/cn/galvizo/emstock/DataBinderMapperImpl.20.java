package cn.galvizo.emstock;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.databinding.IncludeListEmptyViewBindingImpl;
import cn.galvizo.emstock.databinding.IncludeListmoreCellOneitemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemAutoshrinkBindingImpl;
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemBangdanBindingImpl;
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemFivestarbandGzBindingImpl;
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemT3BindingImpl;
import cn.galvizo.emstock.databinding.IncludeLockStrategyCardBindingImpl;
import cn.galvizo.emstock.databinding.IncludeMsgOptionStrategyBindingImpl;
import cn.galvizo.emstock.databinding.IncludeNewsTagsBindingImpl;
import cn.galvizo.emstock.databinding.IncludeOptionHotStockItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeOptionalGoodsIndexBindingImpl;
import cn.galvizo.emstock.databinding.IncludePtrHeader2BindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteBottomInfoBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteChartAiminfoBarBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteChartBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteDianpingBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderAshareBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderAshareHkBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderAshareHkLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderAshareLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderAshareXsbBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderAshareXsbLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderBkBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderBkLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderDefaultBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderDefaultLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderDjiBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderDjiLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderEtfBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderEtfLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderFjjjALandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderFjjjBLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderFjjjBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderFjjjLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderGjqhBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderGjqhLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderGzqhBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderGzqhLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderIndexBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderIndexLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderKzzBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderKzzLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderLofCetBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderLofCetLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderShszhgBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderShszhgLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderTipsBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderWhBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderWhLandscapeBindingImpl;

/**
 * This mapper turns an internal layout id and a view's tag into the matching generated binding.
 * The method shown handles only the include_* layouts numbered 301 to 350.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /*
   * Builds the binding object for layout ids 301 through 350, after checking
   * that the view's tag names the expected layout.
   */
  private final ViewDataBinding createIncludeLayoutBinding(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Ids run contiguously from 301 to 350, and the cases follow the alphabetical order of the
    // layout names. For example, include_list_empty_view is 301 and
    // include_quote_header_wh_landscape is 350. Each id is tied to exactly one tag string and one
    // binding class. Changing an id here without matching every place that produces it would send
    // a view to the wrong case, where it fails the tag check and throws.
    switch (internalId) {
      // 301 is the lower bound of this method's range. An id below it reaches the final return and
      // yields null.
      case 301:
       {
        // The tag must equal this exact string, including the "layout/" prefix and the "_0"
        // suffix. A tag that names the same layout in any other form is rejected. Equality is
        // called on the literal, so a null tag does not cause a NullPointerException; it fails the
        // check and reaches the throw below, and the message reads "Received: null".
        if ("layout/include_list_empty_view_0".equals(tag)) {
          return new IncludeListEmptyViewBindingImpl(bindingComponent, view);
        }
        // Every case ends in either a return or a throw, so no case falls through into the next.
        // When adding a case, keep this shape, because a missing throw would let control drop into
        // the following case's check.
        throw new IllegalArgumentException("The tag for include_list_empty_view is invalid. Received: " + tag);
       }
      case 302:
       {
        if ("layout/include_listmore_cell_oneitem_0".equals(tag)) {
          return new IncludeListmoreCellOneitemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_listmore_cell_oneitem is invalid. Received: " + tag);
       }
      case 303:
       {
        // The layout name is spelled "heaer" in the tag as well as in the binding class name. The
        // check compares the literal string, so the tag has to carry that exact spelling to match.
        if ("layout/include_listmore_heaer_oneitem_0".equals(tag)) {
          return new IncludeListmoreHeaerOneitemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_listmore_heaer_oneitem is invalid. Received: " + tag);
       }
      case 304:
       {
        if ("layout/include_listmore_heaer_oneitem_autoshrink_0".equals(tag)) {
          return new IncludeListmoreHeaerOneitemAutoshrinkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_listmore_heaer_oneitem_autoshrink is invalid. Received: " + tag);
       }
      case 305:
       {
        if ("layout/include_listmore_heaer_oneitem_bangdan_0".equals(tag)) {
          return new IncludeListmoreHeaerOneitemBangdanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_listmore_heaer_oneitem_bangdan is invalid. Received: " + tag);
       }
      case 306:
       {
        if ("layout/include_listmore_heaer_oneitem_fivestarband_gz_0".equals(tag)) {
          return new IncludeListmoreHeaerOneitemFivestarbandGzBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_listmore_heaer_oneitem_fivestarband_gz is invalid. Received: " + tag);
       }
      case 307:
       {
        if ("layout/include_listmore_heaer_oneitem_t3_0".equals(tag)) {
          return new IncludeListmoreHeaerOneitemT3BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_listmore_heaer_oneitem_t3 is invalid. Received: " + tag);
       }
      case 308:
       {
        if ("layout/include_lock_strategy_card_0".equals(tag)) {
          return new IncludeLockStrategyCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_lock_strategy_card is invalid. Received: " + tag);
       }
      case 309:
       {
        if ("layout/include_msg_option_strategy_0".equals(tag)) {
          return new IncludeMsgOptionStrategyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_msg_option_strategy is invalid. Received: " + tag);
       }
      case 310:
       {
        if ("layout/include_news_tags_0".equals(tag)) {
          return new IncludeNewsTagsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_news_tags is invalid. Received: " + tag);
       }
      case 311:
       {
        if ("layout/include_option_hot_stock_item_0".equals(tag)) {
          return new IncludeOptionHotStockItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_option_hot_stock_item is invalid. Received: " + tag);
       }
      case 312:
       {
        if ("layout/include_optional_goods_index_0".equals(tag)) {
          return new IncludeOptionalGoodsIndexBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_optional_goods_index is invalid. Received: " + tag);
       }
      case 313:
       {
        if ("layout/include_ptr_header2_0".equals(tag)) {
          // A single binding is built per call on the given view. The binding component is passed
          // through unchanged, and a new instance is created every time this case is hit.
          return new IncludePtrHeader2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_ptr_header2 is invalid. Received: " + tag);
       }
      case 314:
       {
        if ("layout/include_quote_bottom_info_0".equals(tag)) {
          return new IncludeQuoteBottomInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_bottom_info is invalid. Received: " + tag);
       }
      case 315:
       {
        if ("layout/include_quote_chart_0".equals(tag)) {
          return new IncludeQuoteChartBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_chart is invalid. Received: " + tag);
       }
      case 316:
       {
        if ("layout/include_quote_chart_aiminfo_bar_0".equals(tag)) {
          return new IncludeQuoteChartAiminfoBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_chart_aiminfo_bar is invalid. Received: " + tag);
       }
      case 317:
       {
        if ("layout/include_quote_dianping_0".equals(tag)) {
          return new IncludeQuoteDianpingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_dianping is invalid. Received: " + tag);
       }
      case 318:
       {
        if ("layout/include_quote_header_ashare_0".equals(tag)) {
          return new IncludeQuoteHeaderAshareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_ashare is invalid. Received: " + tag);
       }
      case 319:
       {
        if ("layout/include_quote_header_ashare_hk_0".equals(tag)) {
          return new IncludeQuoteHeaderAshareHkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_ashare_hk is invalid. Received: " + tag);
       }
      case 320:
       {
        // Landscape variants have their own ids, tags and binding classes. A landscape view whose
        // tag was routed to the portrait id, such as 319 here, would throw instead of binding.
        if ("layout/include_quote_header_ashare_hk_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderAshareHkLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_ashare_hk_landscape is invalid. Received: " + tag);
       }
      case 321:
       {
        if ("layout/include_quote_header_ashare_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderAshareLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_ashare_landscape is invalid. Received: " + tag);
       }
      case 322:
       {
        if ("layout/include_quote_header_ashare_xsb_0".equals(tag)) {
          return new IncludeQuoteHeaderAshareXsbBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_ashare_xsb is invalid. Received: " + tag);
       }
      case 323:
       {
        if ("layout/include_quote_header_ashare_xsb_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderAshareXsbLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_ashare_xsb_landscape is invalid. Received: " + tag);
       }
      case 324:
       {
        if ("layout/include_quote_header_bk_0".equals(tag)) {
          return new IncludeQuoteHeaderBkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_bk is invalid. Received: " + tag);
       }
      case 325:
       {
        if ("layout/include_quote_header_bk_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderBkLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_bk_landscape is invalid. Received: " + tag);
       }
      case 326:
       {
        if ("layout/include_quote_header_default_0".equals(tag)) {
          return new IncludeQuoteHeaderDefaultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_default is invalid. Received: " + tag);
       }
      case 327:
       {
        if ("layout/include_quote_header_default_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderDefaultLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_default_landscape is invalid. Received: " + tag);
       }
      case 328:
       {
        if ("layout/include_quote_header_dji_0".equals(tag)) {
          return new IncludeQuoteHeaderDjiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_dji is invalid. Received: " + tag);
       }
      case 329:
       {
        if ("layout/include_quote_header_dji_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderDjiLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_dji_landscape is invalid. Received: " + tag);
       }
      case 330:
       {
        if ("layout/include_quote_header_etf_0".equals(tag)) {
          return new IncludeQuoteHeaderEtfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_etf is invalid. Received: " + tag);
       }
      case 331:
       {
        if ("layout/include_quote_header_etf_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderEtfLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_etf_landscape is invalid. Received: " + tag);
       }
      case 332:
       {
        if ("layout/include_quote_header_fjjj_0".equals(tag)) {
          return new IncludeQuoteHeaderFjjjBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_fjjj is invalid. Received: " + tag);
       }
      case 333:
       {
        // The "a" and "b" landscape variants of fjjj each have a separate tag and class from the
        // plain fjjj_landscape in case 335. The three tags differ only in that middle part, so a
        // tag with a mistyped segment is rejected, not matched to a neighbour.
        if ("layout/include_quote_header_fjjj_a_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderFjjjALandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_fjjj_a_landscape is invalid. Received: " + tag);
       }
      case 334:
       {
        if ("layout/include_quote_header_fjjj_b_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderFjjjBLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_fjjj_b_landscape is invalid. Received: " + tag);
       }
      case 335:
       {
        if ("layout/include_quote_header_fjjj_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderFjjjLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_fjjj_landscape is invalid. Received: " + tag);
       }
      case 336:
       {
        if ("layout/include_quote_header_gjqh_0".equals(tag)) {
          return new IncludeQuoteHeaderGjqhBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_gjqh is invalid. Received: " + tag);
       }
      case 337:
       {
        if ("layout/include_quote_header_gjqh_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderGjqhLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_gjqh_landscape is invalid. Received: " + tag);
       }
      case 338:
       {
        if ("layout/include_quote_header_gzqh_0".equals(tag)) {
          return new IncludeQuoteHeaderGzqhBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_gzqh is invalid. Received: " + tag);
       }
      case 339:
       {
        if ("layout/include_quote_header_gzqh_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderGzqhLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_gzqh_landscape is invalid. Received: " + tag);
       }
      case 340:
       {
        if ("layout/include_quote_header_index_0".equals(tag)) {
          return new IncludeQuoteHeaderIndexBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_index is invalid. Received: " + tag);
       }
      case 341:
       {
        if ("layout/include_quote_header_index_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderIndexLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_index_landscape is invalid. Received: " + tag);
       }
      case 342:
       {
        if ("layout/include_quote_header_kzz_0".equals(tag)) {
          return new IncludeQuoteHeaderKzzBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_kzz is invalid. Received: " + tag);
       }
      case 343:
       {
        if ("layout/include_quote_header_kzz_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderKzzLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_kzz_landscape is invalid. Received: " + tag);
       }
      case 344:
       {
        if ("layout/include_quote_header_lof_cet_0".equals(tag)) {
          return new IncludeQuoteHeaderLofCetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_lof_cet is invalid. Received: " + tag);
       }
      case 345:
       {
        if ("layout/include_quote_header_lof_cet_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderLofCetLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_lof_cet_landscape is invalid. Received: " + tag);
       }
      case 346:
       {
        if ("layout/include_quote_header_shszhg_0".equals(tag)) {
          return new IncludeQuoteHeaderShszhgBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_shszhg is invalid. Received: " + tag);
       }
      case 347:
       {
        if ("layout/include_quote_header_shszhg_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderShszhgLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_shszhg_landscape is invalid. Received: " + tag);
       }
      case 348:
       {
        if ("layout/include_quote_header_tips_0".equals(tag)) {
          return new IncludeQuoteHeaderTipsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_tips is invalid. Received: " + tag);
       }
      case 349:
       {
        if ("layout/include_quote_header_wh_0".equals(tag)) {
          return new IncludeQuoteHeaderWhBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_wh is invalid. Received: " + tag);
       }
      // 350 is the upper bound of this method's range. An id above it reaches the final return and
      // yields null.
      case 350:
       {
        if ("layout/include_quote_header_wh_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderWhLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_wh_landscape is invalid. Received: " + tag);
       }
    }
    // An id outside 301 to 350 falls through the switch and yields null rather than an exception,
    // so the caller has to treat null as "this method does not own the id". A wrong tag, by
    // contrast, always throws, so null never means a tag mismatch.
    return null;
  }

}
