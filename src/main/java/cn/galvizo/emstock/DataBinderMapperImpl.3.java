package cn.galvizo.emstock;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.databinding.ItemGlobalSearchInputHistoryBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalSearchLectureBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalSearchMoreBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalSearchNewsBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalSearchNoneBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalSearchResultFundconpanyBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalSearchResultFunditemBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalSearchResultFundmanagerBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalSearchRollNewsBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalSearchStockNewsBindingImpl;
import cn.galvizo.emstock.databinding.ItemGridImageBindingImpl;
import cn.galvizo.emstock.databinding.ItemGroupdetailBlankFillBindingImpl;
import cn.galvizo.emstock.databinding.ItemGroupdetailContainsBindingImpl;
import cn.galvizo.emstock.databinding.ItemGroupdetailEmptyBindingImpl;
import cn.galvizo.emstock.databinding.ItemGroupdetailExchangerecordBindingImpl;
import cn.galvizo.emstock.databinding.ItemGrouplistBindingImpl;
import cn.galvizo.emstock.databinding.ItemGuessChanceBindingImpl;
import cn.galvizo.emstock.databinding.ItemGuideBindingImpl;
import cn.galvizo.emstock.databinding.ItemGuideData2BindingImpl;
import cn.galvizo.emstock.databinding.ItemGuideDataBindingImpl;
import cn.galvizo.emstock.databinding.ItemGuideExpeBindingImpl;
import cn.galvizo.emstock.databinding.ItemGuideLoginBindingImpl;
import cn.galvizo.emstock.databinding.ItemGuidePicBindingImpl;
import cn.galvizo.emstock.databinding.ItemGuideQuestionAnswerBindingImpl;
import cn.galvizo.emstock.databinding.ItemGuideQuestionContentBindingImpl;
import cn.galvizo.emstock.databinding.ItemGuideQuestionTitleBindingImpl;
import cn.galvizo.emstock.databinding.ItemGuideTipsBindingImpl;
import cn.galvizo.emstock.databinding.ItemGuideTitleBindingImpl;
import cn.galvizo.emstock.databinding.ItemHaoguGridCellBindingImpl;
import cn.galvizo.emstock.databinding.ItemHaoguHomeCardAdBindingImpl;
import cn.galvizo.emstock.databinding.ItemHaoguHomeCardMultipleBindingImpl;
import cn.galvizo.emstock.databinding.ItemHaoguHomeCardSingleBindingImpl;
import cn.galvizo.emstock.databinding.ItemHaogulistContentBindingImpl;
import cn.galvizo.emstock.databinding.ItemHaogulistContentReasonBindingImpl;
import cn.galvizo.emstock.databinding.ItemHaogulistHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemHgtFundContentTop10BindingImpl;
import cn.galvizo.emstock.databinding.ItemHgtFundContentTopBuyBindingImpl;
import cn.galvizo.emstock.databinding.ItemHgtFundContentTopIndustryBindingImpl;
import cn.galvizo.emstock.databinding.ItemHgtFundContentTopSellBindingImpl;
import cn.galvizo.emstock.databinding.ItemHgtFundContentTopShareBindingImpl;
import cn.galvizo.emstock.databinding.ItemHgtFundEmptyBindingImpl;
import cn.galvizo.emstock.databinding.ItemHoldImportListBindingImpl;
import cn.galvizo.emstock.databinding.ItemHomePageBindingImpl;
import cn.galvizo.emstock.databinding.ItemHomepage24hNewsBindingImpl;
import cn.galvizo.emstock.databinding.ItemHomepage24hNewsMoreBindingImpl;
import cn.galvizo.emstock.databinding.ItemHomepageEmptyBindingImpl;
import cn.galvizo.emstock.databinding.ItemHomepageFengkouItemBindingImpl;
import cn.galvizo.emstock.databinding.ItemHomepageIconListBindingImpl;
import cn.galvizo.emstock.databinding.ItemHomepagePointBindingImpl;
import cn.galvizo.emstock.databinding.ItemHomepageStrategyListBindingImpl;

/**
 * Maps integer layout indices to the binding classes for the item layouts listed in the imports.
 * Every index handled here lies in the contiguous block 501 to 550, one per imported binding
 * implementation. Adding a layout means adding a constant, an import and a matching switch case
 * together, or the new index falls through to null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * These constants are the case labels of the switch in createBinding. Java requires case labels
   * to be distinct compile-time constants, so giving two layouts the same number stops the class
   * from compiling. The values run from 501 upward without gaps, so the next free value in this
   * block is 551.
   */
  private static final int LAYOUT_ITEMGLOBALSEARCHINPUTHISTORY = 501;

  private static final int LAYOUT_ITEMGLOBALSEARCHLECTURE = 502;

  private static final int LAYOUT_ITEMGLOBALSEARCHMORE = 503;

  private static final int LAYOUT_ITEMGLOBALSEARCHNEWS = 504;

  private static final int LAYOUT_ITEMGLOBALSEARCHNONE = 505;

  private static final int LAYOUT_ITEMGLOBALSEARCHRESULTFUNDCONPANY = 506;

  private static final int LAYOUT_ITEMGLOBALSEARCHRESULTFUNDITEM = 507;

  private static final int LAYOUT_ITEMGLOBALSEARCHRESULTFUNDMANAGER = 508;

  private static final int LAYOUT_ITEMGLOBALSEARCHROLLNEWS = 509;

  private static final int LAYOUT_ITEMGLOBALSEARCHSTOCKNEWS = 510;

  private static final int LAYOUT_ITEMGRIDIMAGE = 511;

  private static final int LAYOUT_ITEMGROUPDETAILBLANKFILL = 512;

  private static final int LAYOUT_ITEMGROUPDETAILCONTAINS = 513;

  private static final int LAYOUT_ITEMGROUPDETAILEMPTY = 514;

  private static final int LAYOUT_ITEMGROUPDETAILEXCHANGERECORD = 515;

  private static final int LAYOUT_ITEMGROUPLIST = 516;

  private static final int LAYOUT_ITEMGUESSCHANCE = 517;

  private static final int LAYOUT_ITEMGUIDE = 518;

  private static final int LAYOUT_ITEMGUIDEDATA = 519;

  /**
   * The index order does not follow the import order. ItemGuideDataBinding takes 519 and
   * ItemGuideData2Binding takes 520, while the imports list Data2 first. Each case must pair the
   * right constant with the right tag and class, regardless of import order.
   */
  private static final int LAYOUT_ITEMGUIDEDATA2 = 520;

  private static final int LAYOUT_ITEMGUIDEEXPE = 521;

  private static final int LAYOUT_ITEMGUIDELOGIN = 522;

  private static final int LAYOUT_ITEMGUIDEPIC = 523;

  private static final int LAYOUT_ITEMGUIDEQUESTIONANSWER = 524;

  private static final int LAYOUT_ITEMGUIDEQUESTIONCONTENT = 525;

  private static final int LAYOUT_ITEMGUIDEQUESTIONTITLE = 526;

  private static final int LAYOUT_ITEMGUIDETIPS = 527;

  private static final int LAYOUT_ITEMGUIDETITLE = 528;

  private static final int LAYOUT_ITEMHAOGUGRIDCELL = 529;

  private static final int LAYOUT_ITEMHAOGUHOMECARDAD = 530;

  private static final int LAYOUT_ITEMHAOGUHOMECARDMULTIPLE = 531;

  private static final int LAYOUT_ITEMHAOGUHOMECARDSINGLE = 532;

  private static final int LAYOUT_ITEMHAOGULISTCONTENT = 533;

  private static final int LAYOUT_ITEMHAOGULISTCONTENTREASON = 534;

  private static final int LAYOUT_ITEMHAOGULISTHEADER = 535;

  private static final int LAYOUT_ITEMHGTFUNDCONTENTTOP10 = 536;

  private static final int LAYOUT_ITEMHGTFUNDCONTENTTOPBUY = 537;

  private static final int LAYOUT_ITEMHGTFUNDCONTENTTOPINDUSTRY = 538;

  private static final int LAYOUT_ITEMHGTFUNDCONTENTTOPSELL = 539;

  private static final int LAYOUT_ITEMHGTFUNDCONTENTTOPSHARE = 540;

  private static final int LAYOUT_ITEMHGTFUNDEMPTY = 541;

  private static final int LAYOUT_ITEMHOLDIMPORTLIST = 542;

  /**
   * The binding class is ItemHomePage, but the layout name used in the tag is item_home_page, with
   * an underscore between home and page. The following layouts use "homepage" as one word. Keep
   * each tag string exactly as it is, not aligned with its neighbours.
   */
  private static final int LAYOUT_ITEMHOMEPAGE = 543;

  /**
   * The layout name starts with a digit segment, item_homepage_24h_news. Its tag is therefore
   * "layout/item_homepage_24h_news_0", with the "_0" suffix after the last name segment.
   */
  private static final int LAYOUT_ITEMHOMEPAGE24HNEWS = 544;

  private static final int LAYOUT_ITEMHOMEPAGE24HNEWSMORE = 545;

  private static final int LAYOUT_ITEMHOMEPAGEEMPTY = 546;

  private static final int LAYOUT_ITEMHOMEPAGEFENGKOUITEM = 547;

  private static final int LAYOUT_ITEMHOMEPAGEICONLIST = 548;

  private static final int LAYOUT_ITEMHOMEPAGEPOINT = 549;

  private static final int LAYOUT_ITEMHOMEPAGESTRATEGYLIST = 550;

    // Maps layout indices in the 501-550 range to their generated binding implementations,
    // checking the view's tag first; returns null for any other index.
    private final ViewDataBinding createBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // Each case checks the tag before constructing anything. A view whose tag does not match
        // the expected layout string for that index causes an IllegalArgumentException instead of
        // a wrongly typed binding. A null tag is handled the same way, because the literal is the
        // receiver of equals, so a missing tag throws rather than causing a NullPointerException.
        switch(localizedLayoutId) {
          // Every case follows the same pattern: compare the tag, return a new binding built from
          // the given component and view, or throw. No case falls through, because each one ends
          // in either return or throw.
          case  LAYOUT_ITEMGLOBALSEARCHINPUTHISTORY: {
            // The expected tag is "layout/", then the layout file name, then the suffix "_0". For
            // example, the layout item_global_search_input_history gives
            // "layout/item_global_search_input_history_0". The comparison is exact and
            // case-sensitive, so a renamed layout file must change this string in step.
            if ("layout/item_global_search_input_history_0".equals(tag)) {
              return new ItemGlobalSearchInputHistoryBindingImpl(component, view);
            }
            // The message echoes whatever tag was received, including "null", so a mismatch can be
            // traced to the view that was passed in.
            throw new IllegalArgumentException("The tag for item_global_search_input_history is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGLOBALSEARCHLECTURE: {
            if ("layout/item_global_search_lecture_0".equals(tag)) {
              return new ItemGlobalSearchLectureBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_global_search_lecture is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGLOBALSEARCHMORE: {
            if ("layout/item_global_search_more_0".equals(tag)) {
              return new ItemGlobalSearchMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_global_search_more is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGLOBALSEARCHNEWS: {
            if ("layout/item_global_search_news_0".equals(tag)) {
              return new ItemGlobalSearchNewsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_global_search_news is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGLOBALSEARCHNONE: {
            if ("layout/item_global_search_none_0".equals(tag)) {
              return new ItemGlobalSearchNoneBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_global_search_none is invalid. Received: " + tag);
          }
          // The spelling "fundconpany" appears the same way in the constant, the tag string, the
          // error text and the binding class name. The tag comparison only succeeds if the string
          // equals the view's tag exactly, so this spelling cannot be changed here alone.
          case  LAYOUT_ITEMGLOBALSEARCHRESULTFUNDCONPANY: {
            if ("layout/item_global_search_result_fundconpany_0".equals(tag)) {
              return new ItemGlobalSearchResultFundconpanyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_global_search_result_fundconpany is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGLOBALSEARCHRESULTFUNDITEM: {
            if ("layout/item_global_search_result_funditem_0".equals(tag)) {
              return new ItemGlobalSearchResultFunditemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_global_search_result_funditem is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGLOBALSEARCHRESULTFUNDMANAGER: {
            if ("layout/item_global_search_result_fundmanager_0".equals(tag)) {
              return new ItemGlobalSearchResultFundmanagerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_global_search_result_fundmanager is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGLOBALSEARCHROLLNEWS: {
            if ("layout/item_global_search_roll_news_0".equals(tag)) {
              return new ItemGlobalSearchRollNewsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_global_search_roll_news is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGLOBALSEARCHSTOCKNEWS: {
            if ("layout/item_global_search_stock_news_0".equals(tag)) {
              return new ItemGlobalSearchStockNewsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_global_search_stock_news is invalid. Received: " + tag);
          }
          // The pattern holds for shorter layout names too, such as item_grid_image, whose tag is
          // "layout/item_grid_image_0".
          case  LAYOUT_ITEMGRIDIMAGE: {
            if ("layout/item_grid_image_0".equals(tag)) {
              return new ItemGridImageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_grid_image is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGROUPDETAILBLANKFILL: {
            if ("layout/item_groupdetail_blank_fill_0".equals(tag)) {
              return new ItemGroupdetailBlankFillBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_groupdetail_blank_fill is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGROUPDETAILCONTAINS: {
            if ("layout/item_groupdetail_contains_0".equals(tag)) {
              return new ItemGroupdetailContainsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_groupdetail_contains is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGROUPDETAILEMPTY: {
            if ("layout/item_groupdetail_empty_0".equals(tag)) {
              return new ItemGroupdetailEmptyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_groupdetail_empty is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGROUPDETAILEXCHANGERECORD: {
            if ("layout/item_groupdetail_exchangerecord_0".equals(tag)) {
              return new ItemGroupdetailExchangerecordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_groupdetail_exchangerecord is invalid. Received: " + tag);
          }
          // The tag string, the exception text and the binding class must all refer to the same
          // layout, item_grouplist. A mismatch between the tag and the constructed class would
          // bind a view with the wrong binding type.
          case  LAYOUT_ITEMGROUPLIST: {
            if ("layout/item_grouplist_0".equals(tag)) {
              return new ItemGrouplistBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_grouplist is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGUESSCHANCE: {
            if ("layout/item_guess_chance_0".equals(tag)) {
              return new ItemGuessChanceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_guess_chance is invalid. Received: " + tag);
          }
          // The tag for item_guide is a prefix of the tags for item_guide_data, item_guide_pic and
          // the other guide layouts. Because the comparison uses equals and not a prefix match,
          // "layout/item_guide_0" never matches those longer tags.
          case  LAYOUT_ITEMGUIDE: {
            if ("layout/item_guide_0".equals(tag)) {
              return new ItemGuideBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_guide is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGUIDEDATA: {
            if ("layout/item_guide_data_0".equals(tag)) {
              return new ItemGuideDataBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_guide_data is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGUIDEDATA2: {
            if ("layout/item_guide_data2_0".equals(tag)) {
              return new ItemGuideData2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_guide_data2 is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGUIDEEXPE: {
            if ("layout/item_guide_expe_0".equals(tag)) {
              return new ItemGuideExpeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_guide_expe is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGUIDELOGIN: {
            if ("layout/item_guide_login_0".equals(tag)) {
              return new ItemGuideLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_guide_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGUIDEPIC: {
            if ("layout/item_guide_pic_0".equals(tag)) {
              return new ItemGuidePicBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_guide_pic is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGUIDEQUESTIONANSWER: {
            if ("layout/item_guide_question_answer_0".equals(tag)) {
              return new ItemGuideQuestionAnswerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_guide_question_answer is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGUIDEQUESTIONCONTENT: {
            if ("layout/item_guide_question_content_0".equals(tag)) {
              return new ItemGuideQuestionContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_guide_question_content is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGUIDEQUESTIONTITLE: {
            if ("layout/item_guide_question_title_0".equals(tag)) {
              return new ItemGuideQuestionTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_guide_question_title is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGUIDETIPS: {
            if ("layout/item_guide_tips_0".equals(tag)) {
              return new ItemGuideTipsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_guide_tips is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGUIDETITLE: {
            if ("layout/item_guide_title_0".equals(tag)) {
              return new ItemGuideTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_guide_title is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHAOGUGRIDCELL: {
            if ("layout/item_haogu_grid_cell_0".equals(tag)) {
              return new ItemHaoguGridCellBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_haogu_grid_cell is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHAOGUHOMECARDAD: {
            if ("layout/item_haogu_home_card_ad_0".equals(tag)) {
              return new ItemHaoguHomeCardAdBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_haogu_home_card_ad is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHAOGUHOMECARDMULTIPLE: {
            if ("layout/item_haogu_home_card_multiple_0".equals(tag)) {
              return new ItemHaoguHomeCardMultipleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_haogu_home_card_multiple is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHAOGUHOMECARDSINGLE: {
            if ("layout/item_haogu_home_card_single_0".equals(tag)) {
              return new ItemHaoguHomeCardSingleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_haogu_home_card_single is invalid. Received: " + tag);
          }
          // The same holds for item_haogulist_content and item_haogulist_content_reason. Their
          // tags differ only after "content", and exact equality keeps each index tied to its own
          // binding class.
          case  LAYOUT_ITEMHAOGULISTCONTENT: {
            if ("layout/item_haogulist_content_0".equals(tag)) {
              return new ItemHaogulistContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_haogulist_content is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHAOGULISTCONTENTREASON: {
            if ("layout/item_haogulist_content_reason_0".equals(tag)) {
              return new ItemHaogulistContentReasonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_haogulist_content_reason is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHAOGULISTHEADER: {
            if ("layout/item_haogulist_header_0".equals(tag)) {
              return new ItemHaogulistHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_haogulist_header is invalid. Received: " + tag);
          }
          // The "10" in item_hgt_fund_content_top10 is part of the layout name, so the tag ends in
          // "top10_0". The "_0" that follows is the suffix applied to every tag in this switch.
          case  LAYOUT_ITEMHGTFUNDCONTENTTOP10: {
            if ("layout/item_hgt_fund_content_top10_0".equals(tag)) {
              return new ItemHgtFundContentTop10BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_hgt_fund_content_top10 is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHGTFUNDCONTENTTOPBUY: {
            if ("layout/item_hgt_fund_content_top_buy_0".equals(tag)) {
              return new ItemHgtFundContentTopBuyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_hgt_fund_content_top_buy is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHGTFUNDCONTENTTOPINDUSTRY: {
            if ("layout/item_hgt_fund_content_top_industry_0".equals(tag)) {
              return new ItemHgtFundContentTopIndustryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_hgt_fund_content_top_industry is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHGTFUNDCONTENTTOPSELL: {
            if ("layout/item_hgt_fund_content_top_sell_0".equals(tag)) {
              return new ItemHgtFundContentTopSellBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_hgt_fund_content_top_sell is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHGTFUNDCONTENTTOPSHARE: {
            if ("layout/item_hgt_fund_content_top_share_0".equals(tag)) {
              return new ItemHgtFundContentTopShareBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_hgt_fund_content_top_share is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHGTFUNDEMPTY: {
            if ("layout/item_hgt_fund_empty_0".equals(tag)) {
              return new ItemHgtFundEmptyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_hgt_fund_empty is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOLDIMPORTLIST: {
            if ("layout/item_hold_import_list_0".equals(tag)) {
              return new ItemHoldImportListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_hold_import_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOMEPAGE: {
            if ("layout/item_home_page_0".equals(tag)) {
              return new ItemHomePageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_page is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOMEPAGE24HNEWS: {
            if ("layout/item_homepage_24h_news_0".equals(tag)) {
              return new ItemHomepage24hNewsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_homepage_24h_news is invalid. Received: " + tag);
          }
          // item_homepage_24h_news_more extends the name of item_homepage_24h_news. It has its own
          // index, 545, and its own exact tag, so the two layouts never share a binding.
          case  LAYOUT_ITEMHOMEPAGE24HNEWSMORE: {
            if ("layout/item_homepage_24h_news_more_0".equals(tag)) {
              return new ItemHomepage24hNewsMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_homepage_24h_news_more is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOMEPAGEEMPTY: {
            if ("layout/item_homepage_empty_0".equals(tag)) {
              return new ItemHomepageEmptyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_homepage_empty is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOMEPAGEFENGKOUITEM: {
            if ("layout/item_homepage_fengkou_item_0".equals(tag)) {
              return new ItemHomepageFengkouItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_homepage_fengkou_item is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOMEPAGEICONLIST: {
            if ("layout/item_homepage_icon_list_0".equals(tag)) {
              return new ItemHomepageIconListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_homepage_icon_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOMEPAGEPOINT: {
            if ("layout/item_homepage_point_0".equals(tag)) {
              return new ItemHomepagePointBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_homepage_point is invalid. Received: " + tag);
          }
          // This is the highest index in the block, 550. Any index above it, or below 501, reaches
          // the final return instead of a case.
          case  LAYOUT_ITEMHOMEPAGESTRATEGYLIST: {
            if ("layout/item_homepage_strategy_list_0".equals(tag)) {
              return new ItemHomepageStrategyListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_homepage_strategy_list is invalid. Received: " + tag);
          }
        }
      // Any index outside 501 to 550 falls out of the switch and returns null rather than
      // throwing. Callers therefore see null for a layout this mapper does not know, while a known
      // index with a bad tag always throws.
      return null;
    }

}
