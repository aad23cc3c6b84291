package cn.galvizo.emstock;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.databinding.IncludeFileReaderTitlebarRightItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFinancialInfoLayoutBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFivestarBandHdjpItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFivestarBandYdtsItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFixedheaderRecylerviewHeaderBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFuncbtnFooterHomeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFundClassBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFundHomeManagerTabBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFundListExtraTabBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFundListLockBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFundTopDescBindingImpl;
import cn.galvizo.emstock.databinding.IncludeGoodsListTagsBindingImpl;
import cn.galvizo.emstock.databinding.IncludeGroupTeachertagBindingImpl;
import cn.galvizo.emstock.databinding.IncludeHaoguGoodsInfoBindingImpl;
import cn.galvizo.emstock.databinding.IncludeHaoguReasonStarBindingImpl;
import cn.galvizo.emstock.databinding.IncludeHeaderInfoHgtFundPagerBindingImpl;
import cn.galvizo.emstock.databinding.IncludeHgtFundHeaderTabsBindingImpl;
import cn.galvizo.emstock.databinding.IncludeHgtFundHeaderTop10BindingImpl;
import cn.galvizo.emstock.databinding.IncludeHgtFundHeaderTopShareBindingImpl;
import cn.galvizo.emstock.databinding.IncludeHomeMenuTopItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeHomePageToutiaoItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeHomepagePanmianHotbkBindingImpl;
import cn.galvizo.emstock.databinding.IncludeHotCommentsGoodsTagBindingImpl;
import cn.galvizo.emstock.databinding.IncludeHushenMoreBindingImpl;
import cn.galvizo.emstock.databinding.IncludeImagePreviewBindingImpl;
import cn.galvizo.emstock.databinding.IncludeIndexItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeInfoBannerBindingImpl;
import cn.galvizo.emstock.databinding.IncludeInfoPtrHeaderBindingImpl;
import cn.galvizo.emstock.databinding.IncludeInfoTopTipsBindingImpl;
import cn.galvizo.emstock.databinding.IncludeItemFlowRecommendVideoBindingImpl;
import cn.galvizo.emstock.databinding.IncludeItemHaoguMultipleCardBindingImpl;
import cn.galvizo.emstock.databinding.IncludeItemKankanMsgContentBindingImpl;
import cn.galvizo.emstock.databinding.IncludeItemQuoteChartTabBindingImpl;
import cn.galvizo.emstock.databinding.IncludeItemStrategyCardStockBindingImpl;
import cn.galvizo.emstock.databinding.IncludeKAnalysisIntervalInfoBindingImpl;
import cn.galvizo.emstock.databinding.IncludeKAnalysisIntervalItemsDataBindingImpl;
import cn.galvizo.emstock.databinding.IncludeKAnalysisPankouBindingImpl;
import cn.galvizo.emstock.databinding.IncludeKankanMultiImgBindingImpl;
import cn.galvizo.emstock.databinding.IncludeKeyboardDigitBindingImpl;
import cn.galvizo.emstock.databinding.IncludeKeyboardEnglishBindingImpl;
import cn.galvizo.emstock.databinding.IncludeKeyboardTradeCountBindingImpl;
import cn.galvizo.emstock.databinding.IncludeKeyboardTradePriceBindingImpl;
import cn.galvizo.emstock.databinding.IncludeKeyboardVoiceBindingImpl;
import cn.galvizo.emstock.databinding.IncludeL2StockselAttentionItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeL2StockselTitleBindingImpl;
import cn.galvizo.emstock.databinding.IncludeLayoutMinuteFiveTradingTapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeLayoutMinuteMatrixBindingImpl;
import cn.galvizo.emstock.databinding.IncludeLayoutTitlebarItemTxtBindingImpl;
import cn.galvizo.emstock.databinding.IncludeLearnCourseItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeLearnTipTitleBindingImpl;

/**
 * This mapper turns an internal layout id plus the tag found on a view's root into the matching
 * binding class. Each case pairs one id with exactly one expected tag and one binding type, so all
 * three must stay in step whenever an include layout is renamed, added or removed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Creates the binding for an include layout after checking that the view's tag matches it.
    private final ViewDataBinding createIncludeBinding(DataBindingComponent component, View view, int internalId,
            Object tag) {
        // The ids handled here run continuously from 251 to 300, one per include layout, in
        // alphabetical order of layout name. Any id outside that range falls through the switch
        // and the method returns null instead of throwing, so a caller has to treat null as "this
        // method does not know the id" rather than as a failure of the tag check.
        switch(internalId) {
        // Each case follows the same pattern. The expected tag is "layout/" plus the layout name
        // plus "_0". The string literal is the receiver of equals, so a null tag is simply a
        // mismatch and produces the IllegalArgumentException below rather than a
        // NullPointerException.
        case 251: {
          // The match is exact and case-sensitive. A tag that names the right layout but carries a
          // different suffix, or that belongs to another layout, is rejected. A binding is built
          // only when the view's tag agrees with the id, so an id and a view that come from
          // different layouts are never combined.
          if ("layout/include_file_reader_titlebar_right_item_0".equals(tag)) {
            return new IncludeFileReaderTitlebarRightItemBindingImpl(component, view);
          }
          // On a mismatch the method throws instead of returning null, so a wrong tag for a known
          // id is an error, while an unknown id is not. The received tag is put into the message
          // so the actual value can be seen; a null tag shows as "null". Every case ends in either
          // a return or a throw, so no case ever falls through into the next one.
          throw new IllegalArgumentException("The tag for include_file_reader_titlebar_right_item is invalid. Received: " + tag);
        }
        case 252: {
          if ("layout/include_financial_info_layout_0".equals(tag)) {
            return new IncludeFinancialInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_financial_info_layout is invalid. Received: " + tag);
        }
        case 253: {
          if ("layout/include_fivestar_band_hdjp_item_0".equals(tag)) {
            return new IncludeFivestarBandHdjpItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_fivestar_band_hdjp_item is invalid. Received: " + tag);
        }
        case 254: {
          if ("layout/include_fivestar_band_ydts_item_0".equals(tag)) {
            return new IncludeFivestarBandYdtsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_fivestar_band_ydts_item is invalid. Received: " + tag);
        }
        case 255: {
          if ("layout/include_fixedheader_recylerview_header_0".equals(tag)) {
            return new IncludeFixedheaderRecylerviewHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_fixedheader_recylerview_header is invalid. Received: " + tag);
        }
        // From this case onward the ids are above 255. They are plain int switch labels and are
        // not packed into a byte anywhere in this method, so going past 255 needs no special
        // handling here.
        case 256: {
          if ("layout/include_funcbtn_footer_home_0".equals(tag)) {
            return new IncludeFuncbtnFooterHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_funcbtn_footer_home is invalid. Received: " + tag);
        }
        case 257: {
          if ("layout/include_fund_class_0".equals(tag)) {
            return new IncludeFundClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_fund_class is invalid. Received: " + tag);
        }
        case 258: {
          if ("layout/include_fund_home_manager_tab_0".equals(tag)) {
            return new IncludeFundHomeManagerTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_fund_home_manager_tab is invalid. Received: " + tag);
        }
        case 259: {
          if ("layout/include_fund_list_extra_tab_0".equals(tag)) {
            return new IncludeFundListExtraTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_fund_list_extra_tab is invalid. Received: " + tag);
        }
        case 260: {
          if ("layout/include_fund_list_lock_0".equals(tag)) {
            return new IncludeFundListLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_fund_list_lock is invalid. Received: " + tag);
        }
        case 261: {
          if ("layout/include_fund_top_desc_0".equals(tag)) {
            return new IncludeFundTopDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_fund_top_desc is invalid. Received: " + tag);
        }
        case 262: {
          if ("layout/include_goods_list_tags_0".equals(tag)) {
            return new IncludeGoodsListTagsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_goods_list_tags is invalid. Received: " + tag);
        }
        case 263: {
          if ("layout/include_group_teachertag_0".equals(tag)) {
            return new IncludeGroupTeachertagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_group_teachertag is invalid. Received: " + tag);
        }
        case 264: {
          if ("layout/include_haogu_goods_info_0".equals(tag)) {
            return new IncludeHaoguGoodsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_haogu_goods_info is invalid. Received: " + tag);
        }
        case 265: {
          if ("layout/include_haogu_reason_star_0".equals(tag)) {
            return new IncludeHaoguReasonStarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_haogu_reason_star is invalid. Received: " + tag);
        }
        case 266: {
          if ("layout/include_header_info_hgt_fund_pager_0".equals(tag)) {
            return new IncludeHeaderInfoHgtFundPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_header_info_hgt_fund_pager is invalid. Received: " + tag);
        }
        case 267: {
          if ("layout/include_hgt_fund_header_tabs_0".equals(tag)) {
            return new IncludeHgtFundHeaderTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_hgt_fund_header_tabs is invalid. Received: " + tag);
        }
        case 268: {
          if ("layout/include_hgt_fund_header_top10_0".equals(tag)) {
            return new IncludeHgtFundHeaderTop10BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_hgt_fund_header_top10 is invalid. Received: " + tag);
        }
        case 269: {
          if ("layout/include_hgt_fund_header_top_share_0".equals(tag)) {
            return new IncludeHgtFundHeaderTopShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_hgt_fund_header_top_share is invalid. Received: " + tag);
        }
        case 270: {
          if ("layout/include_home_menu_top_item_0".equals(tag)) {
            return new IncludeHomeMenuTopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_home_menu_top_item is invalid. Received: " + tag);
        }
        case 271: {
          if ("layout/include_home_page_toutiao_item_0".equals(tag)) {
            return new IncludeHomePageToutiaoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_home_page_toutiao_item is invalid. Received: " + tag);
        }
        case 272: {
          if ("layout/include_homepage_panmian_hotbk_0".equals(tag)) {
            return new IncludeHomepagePanmianHotbkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_homepage_panmian_hotbk is invalid. Received: " + tag);
        }
        case 273: {
          if ("layout/include_hot_comments_goods_tag_0".equals(tag)) {
            return new IncludeHotCommentsGoodsTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_hot_comments_goods_tag is invalid. Received: " + tag);
        }
        // The names in these tags must match the layout resource names exactly, including their
        // existing spellings, because the comparison is a literal string equality.
        case 274: {
          if ("layout/include_hushen_more_0".equals(tag)) {
            return new IncludeHushenMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_hushen_more is invalid. Received: " + tag);
        }
        case 275: {
          if ("layout/include_image_preview_0".equals(tag)) {
            return new IncludeImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_image_preview is invalid. Received: " + tag);
        }
        case 276: {
          if ("layout/include_index_item_0".equals(tag)) {
            return new IncludeIndexItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_index_item is invalid. Received: " + tag);
        }
        case 277: {
          if ("layout/include_info_banner_0".equals(tag)) {
            return new IncludeInfoBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_info_banner is invalid. Received: " + tag);
        }
        case 278: {
          if ("layout/include_info_ptr_header_0".equals(tag)) {
            return new IncludeInfoPtrHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_info_ptr_header is invalid. Received: " + tag);
        }
        case 279: {
          if ("layout/include_info_top_tips_0".equals(tag)) {
            return new IncludeInfoTopTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_info_top_tips is invalid. Received: " + tag);
        }
        case 280: {
          if ("layout/include_item_flow_recommend_video_0".equals(tag)) {
            return new IncludeItemFlowRecommendVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_flow_recommend_video is invalid. Received: " + tag);
        }
        case 281: {
          if ("layout/include_item_haogu_multiple_card_0".equals(tag)) {
            return new IncludeItemHaoguMultipleCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_haogu_multiple_card is invalid. Received: " + tag);
        }
        case 282: {
          if ("layout/include_item_kankan_msg_content_0".equals(tag)) {
            return new IncludeItemKankanMsgContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_kankan_msg_content is invalid. Received: " + tag);
        }
        case 283: {
          if ("layout/include_item_quote_chart_tab_0".equals(tag)) {
            return new IncludeItemQuoteChartTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_quote_chart_tab is invalid. Received: " + tag);
        }
        case 284: {
          if ("layout/include_item_strategy_card_stock_0".equals(tag)) {
            return new IncludeItemStrategyCardStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_strategy_card_stock is invalid. Received: " + tag);
        }
        case 285: {
          if ("layout/include_k_analysis_interval_info_0".equals(tag)) {
            return new IncludeKAnalysisIntervalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_k_analysis_interval_info is invalid. Received: " + tag);
        }
        case 286: {
          if ("layout/include_k_analysis_interval_items_data_0".equals(tag)) {
            return new IncludeKAnalysisIntervalItemsDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_k_analysis_interval_items_data is invalid. Received: " + tag);
        }
        case 287: {
          if ("layout/include_k_analysis_pankou_0".equals(tag)) {
            return new IncludeKAnalysisPankouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_k_analysis_pankou is invalid. Received: " + tag);
        }
        case 288: {
          if ("layout/include_kankan_multi_img_0".equals(tag)) {
            return new IncludeKankanMultiImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_kankan_multi_img is invalid. Received: " + tag);
        }
        // Ids 289 to 293 cover the keyboard include layouts. Each has its own binding type, so
        // passing a view from one keyboard layout with the id of another fails the tag check and
        // throws rather than binding the wrong fields.
        case 289: {
          if ("layout/include_keyboard_digit_0".equals(tag)) {
            return new IncludeKeyboardDigitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_keyboard_digit is invalid. Received: " + tag);
        }
        case 290: {
          if ("layout/include_keyboard_english_0".equals(tag)) {
            return new IncludeKeyboardEnglishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_keyboard_english is invalid. Received: " + tag);
        }
        case 291: {
          if ("layout/include_keyboard_trade_count_0".equals(tag)) {
            return new IncludeKeyboardTradeCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_keyboard_trade_count is invalid. Received: " + tag);
        }
        case 292: {
          if ("layout/include_keyboard_trade_price_0".equals(tag)) {
            return new IncludeKeyboardTradePriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_keyboard_trade_price is invalid. Received: " + tag);
        }
        case 293: {
          if ("layout/include_keyboard_voice_0".equals(tag)) {
            return new IncludeKeyboardVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_keyboard_voice is invalid. Received: " + tag);
        }
        case 294: {
          if ("layout/include_l2_stocksel_attention_item_0".equals(tag)) {
            return new IncludeL2StockselAttentionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_l2_stocksel_attention_item is invalid. Received: " + tag);
        }
        case 295: {
          if ("layout/include_l2_stocksel_title_0".equals(tag)) {
            return new IncludeL2StockselTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_l2_stocksel_title is invalid. Received: " + tag);
        }
        case 296: {
          if ("layout/include_layout_minute_five_trading_tape_0".equals(tag)) {
            return new IncludeLayoutMinuteFiveTradingTapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_layout_minute_five_trading_tape is invalid. Received: " + tag);
        }
        case 297: {
          if ("layout/include_layout_minute_matrix_0".equals(tag)) {
            return new IncludeLayoutMinuteMatrixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_layout_minute_matrix is invalid. Received: " + tag);
        }
        case 298: {
          if ("layout/include_layout_titlebar_item_txt_0".equals(tag)) {
            return new IncludeLayoutTitlebarItemTxtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_layout_titlebar_item_txt is invalid. Received: " + tag);
        }
        case 299: {
          if ("layout/include_learn_course_item_0".equals(tag)) {
            return new IncludeLearnCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_learn_course_item is invalid. Received: " + tag);
        }
        // This is the highest id handled here. A new include layout that sorts after this one
        // would need the next id and its own case, with the tag string and binding class changed
        // together.
        case 300: {
          if ("layout/include_learn_tip_title_0".equals(tag)) {
            return new IncludeLearnTipTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_learn_tip_title is invalid. Received: " + tag);
        }
      }
      // Reached only when internalId matched no case, because every matched case either returns a
      // binding or throws. The result is null whatever the component, view or tag are.
      return null;
    }

}
