package cn.galvizo.emstock;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.databinding.ItemMsgOptionStrategyBindingImpl;
import cn.galvizo.emstock.databinding.ItemMultiFsBindingImpl;
import cn.galvizo.emstock.databinding.ItemMultiKBindingImpl;
import cn.galvizo.emstock.databinding.ItemMultiPeriodFsBindingImpl;
import cn.galvizo.emstock.databinding.ItemMultiPeriodKBindingImpl;
import cn.galvizo.emstock.databinding.ItemMultiPeriodSelectedPopBindingImpl;
import cn.galvizo.emstock.databinding.ItemMultiPeriodUnselectedPopBindingImpl;
import cn.galvizo.emstock.databinding.ItemMultiStockGroupTagsBindingImpl;
import cn.galvizo.emstock.databinding.ItemMyAuthorityBindingImpl;
import cn.galvizo.emstock.databinding.ItemMyL2stockselectionBindingImpl;
import cn.galvizo.emstock.databinding.ItemMyL2stockselectionStockBindingImpl;
import cn.galvizo.emstock.databinding.ItemOfLearnCombatVideoCategoryHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemOfLearnCombatVideoCategoryHeaderCellBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptionAnswerTabsBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptionAnswerTabsMoreBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptionGroupPopBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptionImportDemoBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptionImportListBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptionLongclickPopcontrolBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptionNewsBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptionRecommendBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptionalFiledEditBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptionalGoodsEditBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptionalGroupEditBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptionalHoldEditBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptioneditTitlebarBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptiongroupEditFixedBindingImpl;
import cn.galvizo.emstock.databinding.ItemOrdersListBindingImpl;
import cn.galvizo.emstock.databinding.ItemPageLearnHomeLecturesBindingImpl;
import cn.galvizo.emstock.databinding.ItemPageSectorHeaderChartBindingImpl;
import cn.galvizo.emstock.databinding.ItemPagerFlowRecommendHknorthBindingImpl;
import cn.galvizo.emstock.databinding.ItemPhotoViewBindingImpl;
import cn.galvizo.emstock.databinding.ItemPopMultiKlineIndBindingImpl;
import cn.galvizo.emstock.databinding.ItemPopOptionalFieldEditAddBindingImpl;
import cn.galvizo.emstock.databinding.ItemPopQuoteLandIndsBindingImpl;
import cn.galvizo.emstock.databinding.ItemPrivacyInfoBindingImpl;
import cn.galvizo.emstock.databinding.ItemPubVideoCoverPickImgBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteAllRecordBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteBottomMenuPopBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteFooterBarAdBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteFooterBarAlertBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteFooterBarBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteFooterBarDiejiaBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteFooterBarDividerBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteFooterBarOptionBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteFooterBarRightIconBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteFooterbarPopBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteGoodsListBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteHeaderAhTipBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteHeaderZzTipBindingImpl;

/**
 * Maps layout ids to their binding classes. Each id selects exactly one binding type, and that
 * binding is built only when the root view carries the matching layout tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * These ids form one unbroken run from 651 to 700. The range in the method name and its comment
   * depends on that run, so a new id outside it needs its own handling rather than a case here.
   */
  private static final int LAYOUT_ITEMMSGOPTIONSTRATEGY = 651;
  
  private static final int LAYOUT_ITEMMULTIFS = 652;
  
  private static final int LAYOUT_ITEMMULTIK = 653;
  
  private static final int LAYOUT_ITEMMULTIPERIODFS = 654;
  
  private static final int LAYOUT_ITEMMULTIPERIODK = 655;
  
  private static final int LAYOUT_ITEMMULTIPERIODSELECTEDPOP = 656;
  
  private static final int LAYOUT_ITEMMULTIPERIODUNSELECTEDPOP = 657;
  
  private static final int LAYOUT_ITEMMULTISTOCKGROUPTAGS = 658;
  
  private static final int LAYOUT_ITEMMYAUTHORITY = 659;
  
  private static final int LAYOUT_ITEMMYL2STOCKSELECTION = 660;
  
  private static final int LAYOUT_ITEMMYL2STOCKSELECTIONSTOCK = 661;
  
  private static final int LAYOUT_ITEMOFLEARNCOMBATVIDEOCATEGORYHEADER = 662;
  
  private static final int LAYOUT_ITEMOFLEARNCOMBATVIDEOCATEGORYHEADERCELL = 663;
  
  private static final int LAYOUT_ITEMOPTIONANSWERTABS = 664;
  
  private static final int LAYOUT_ITEMOPTIONANSWERTABSMORE = 665;
  
  private static final int LAYOUT_ITEMOPTIONGROUPPOP = 666;
  
  private static final int LAYOUT_ITEMOPTIONIMPORTDEMO = 667;
  
  private static final int LAYOUT_ITEMOPTIONIMPORTLIST = 668;
  
  private static final int LAYOUT_ITEMOPTIONLONGCLICKPOPCONTROL = 669;
  
  private static final int LAYOUT_ITEMOPTIONNEWS = 670;
  
  private static final int LAYOUT_ITEMOPTIONRECOMMEND = 671;
  
  private static final int LAYOUT_ITEMOPTIONALFILEDEDIT = 672;
  
  private static final int LAYOUT_ITEMOPTIONALGOODSEDIT = 673;
  
  private static final int LAYOUT_ITEMOPTIONALGROUPEDIT = 674;
  
  private static final int LAYOUT_ITEMOPTIONALHOLDEDIT = 675;
  
  private static final int LAYOUT_ITEMOPTIONEDITTITLEBAR = 676;
  
  private static final int LAYOUT_ITEMOPTIONGROUPEDITFIXED = 677;
  
  private static final int LAYOUT_ITEMORDERSLIST = 678;
  
  private static final int LAYOUT_ITEMPAGELEARNHOMELECTURES = 679;
  
  private static final int LAYOUT_ITEMPAGESECTORHEADERCHART = 680;
  
  private static final int LAYOUT_ITEMPAGERFLOWRECOMMENDHKNORTH = 681;
  
  private static final int LAYOUT_ITEMPHOTOVIEW = 682;
  
  private static final int LAYOUT_ITEMPOPMULTIKLINEIND = 683;
  
  private static final int LAYOUT_ITEMPOPOPTIONALFIELDEDITADD = 684;
  
  private static final int LAYOUT_ITEMPOPQUOTELANDINDS = 685;
  
  private static final int LAYOUT_ITEMPRIVACYINFO = 686;
  
  private static final int LAYOUT_ITEMPUBVIDEOCOVERPICKIMG = 687;
  
  private static final int LAYOUT_ITEMQUOTEALLRECORD = 688;
  
  private static final int LAYOUT_ITEMQUOTEBOTTOMMENUPOP = 689;
  
  /**
   * This id comes after the ad, alert and other footer-bar variants in name order, but its value,
   * 690, is lower than theirs. The ids follow the declaration order, not the alphabetical order of
   * the names.
   */
  private static final int LAYOUT_ITEMQUOTEFOOTERBAR = 690;
  
  private static final int LAYOUT_ITEMQUOTEFOOTERBARAD = 691;
  
  private static final int LAYOUT_ITEMQUOTEFOOTERBARALERT = 692;
  
  private static final int LAYOUT_ITEMQUOTEFOOTERBARDIEJIA = 693;
  
  private static final int LAYOUT_ITEMQUOTEFOOTERBARDIVIDER = 694;
  
  private static final int LAYOUT_ITEMQUOTEFOOTERBAROPTION = 695;
  
  private static final int LAYOUT_ITEMQUOTEFOOTERBARRIGHTICON = 696;
  
  /**
   * The tag spelling "footerbar" differs from the "footer_bar" of the neighbouring layouts. Its
   * case must keep matching this exact spelling, or every inflation of that layout will be
   * rejected.
   */
  private static final int LAYOUT_ITEMQUOTEFOOTERBARPOP = 697;
  
  private static final int LAYOUT_ITEMQUOTEGOODSLIST = 698;
  
  private static final int LAYOUT_ITEMQUOTEHEADERAHTIP = 699;
  
  private static final int LAYOUT_ITEMQUOTEHEADERZZTIP = 700;

  // Creates the binding for layout ids 651 to 700 after checking the root view's tag; null for other ids.
  private final ViewDataBinding createBindingFromLayouts651To700(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Cases are keyed only by internalId. Any id outside 651 to 700 falls through every case and
    // reaches the null return below. The caller has to treat null as "not handled in this range",
    // not as a failed bind.
    switch(internalId) {
      case  LAYOUT_ITEMMSGOPTIONSTRATEGY: {
        // The constant string goes on the left of equals, so a null tag is simply a mismatch
        // instead of a NullPointerException. A view with no tag therefore ends up at the throw
        // with "Received: null" in the message.
        if ("layout/item_msg_option_strategy_0".equals(tag)) {
          return new ItemMsgOptionStrategyBindingImpl(component, view);
        }
        // Failing loudly here means a view tag that does not match its layout id never gets
        // silently bound with the wrong binding class. The received tag is included in the message
        // so the mismatch can be traced.
        throw new IllegalArgumentException("The tag for item_msg_option_strategy is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIFS: {
        // Each tag has the form "layout/<name>_0". The comparison is exact, so a tag from any
        // other variant of the same layout name fails this check and throws.
        if ("layout/item_multi_fs_0".equals(tag)) {
          return new ItemMultiFsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_fs is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIK: {
        if ("layout/item_multi_k_0".equals(tag)) {
          return new ItemMultiKBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_k is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIPERIODFS: {
        if ("layout/item_multi_period_fs_0".equals(tag)) {
          return new ItemMultiPeriodFsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_period_fs is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIPERIODK: {
        if ("layout/item_multi_period_k_0".equals(tag)) {
          return new ItemMultiPeriodKBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_period_k is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIPERIODSELECTEDPOP: {
        if ("layout/item_multi_period_selected_pop_0".equals(tag)) {
          return new ItemMultiPeriodSelectedPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_period_selected_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIPERIODUNSELECTEDPOP: {
        if ("layout/item_multi_period_unselected_pop_0".equals(tag)) {
          return new ItemMultiPeriodUnselectedPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_period_unselected_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTISTOCKGROUPTAGS: {
        if ("layout/item_multi_stock_group_tags_0".equals(tag)) {
          return new ItemMultiStockGroupTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_stock_group_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYAUTHORITY: {
        if ("layout/item_my_authority_0".equals(tag)) {
          return new ItemMyAuthorityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_authority is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYL2STOCKSELECTION: {
        if ("layout/item_my_l2stockselection_0".equals(tag)) {
          return new ItemMyL2stockselectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_l2stockselection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYL2STOCKSELECTIONSTOCK: {
        if ("layout/item_my_l2stockselection_stock_0".equals(tag)) {
          return new ItemMyL2stockselectionStockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_l2stockselection_stock is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFLEARNCOMBATVIDEOCATEGORYHEADER: {
        if ("layout/item_of_learn_combat_video_category_header_0".equals(tag)) {
          return new ItemOfLearnCombatVideoCategoryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_learn_combat_video_category_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFLEARNCOMBATVIDEOCATEGORYHEADERCELL: {
        if ("layout/item_of_learn_combat_video_category_header_cell_0".equals(tag)) {
          return new ItemOfLearnCombatVideoCategoryHeaderCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_learn_combat_video_category_header_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONANSWERTABS: {
        if ("layout/item_option_answer_tabs_0".equals(tag)) {
          return new ItemOptionAnswerTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_answer_tabs is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONANSWERTABSMORE: {
        if ("layout/item_option_answer_tabs_more_0".equals(tag)) {
          return new ItemOptionAnswerTabsMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_answer_tabs_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONGROUPPOP: {
        if ("layout/item_option_group_pop_0".equals(tag)) {
          return new ItemOptionGroupPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_group_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONIMPORTDEMO: {
        if ("layout/item_option_import_demo_0".equals(tag)) {
          return new ItemOptionImportDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_import_demo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONIMPORTLIST: {
        if ("layout/item_option_import_list_0".equals(tag)) {
          return new ItemOptionImportListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_import_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONLONGCLICKPOPCONTROL: {
        if ("layout/item_option_longclick_popcontrol_0".equals(tag)) {
          return new ItemOptionLongclickPopcontrolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_longclick_popcontrol is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONNEWS: {
        if ("layout/item_option_news_0".equals(tag)) {
          return new ItemOptionNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONRECOMMEND: {
        if ("layout/item_option_recommend_0".equals(tag)) {
          return new ItemOptionRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_recommend is invalid. Received: " + tag);
      }
      // "filed" is spelled this way in the constant, the tag and the class name alike. All three
      // must stay identical to one another for this case to keep working.
      case  LAYOUT_ITEMOPTIONALFILEDEDIT: {
        if ("layout/item_optional_filed_edit_0".equals(tag)) {
          return new ItemOptionalFiledEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_optional_filed_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONALGOODSEDIT: {
        if ("layout/item_optional_goods_edit_0".equals(tag)) {
          return new ItemOptionalGoodsEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_optional_goods_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONALGROUPEDIT: {
        if ("layout/item_optional_group_edit_0".equals(tag)) {
          return new ItemOptionalGroupEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_optional_group_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONALHOLDEDIT: {
        if ("layout/item_optional_hold_edit_0".equals(tag)) {
          return new ItemOptionalHoldEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_optional_hold_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONEDITTITLEBAR: {
        if ("layout/item_optionedit_titlebar_0".equals(tag)) {
          return new ItemOptioneditTitlebarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_optionedit_titlebar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONGROUPEDITFIXED: {
        if ("layout/item_optiongroup_edit_fixed_0".equals(tag)) {
          return new ItemOptiongroupEditFixedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_optiongroup_edit_fixed is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERSLIST: {
        if ("layout/item_orders_list_0".equals(tag)) {
          return new ItemOrdersListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_orders_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAGELEARNHOMELECTURES: {
        if ("layout/item_page_learn_home_lectures_0".equals(tag)) {
          return new ItemPageLearnHomeLecturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_page_learn_home_lectures is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAGESECTORHEADERCHART: {
        if ("layout/item_page_sector_header_chart_0".equals(tag)) {
          return new ItemPageSectorHeaderChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_page_sector_header_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAGERFLOWRECOMMENDHKNORTH: {
        if ("layout/item_pager_flow_recommend_hknorth_0".equals(tag)) {
          return new ItemPagerFlowRecommendHknorthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pager_flow_recommend_hknorth is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHOTOVIEW: {
        if ("layout/item_photo_view_0".equals(tag)) {
          return new ItemPhotoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPMULTIKLINEIND: {
        if ("layout/item_pop_multi_kline_ind_0".equals(tag)) {
          return new ItemPopMultiKlineIndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_multi_kline_ind is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPOPTIONALFIELDEDITADD: {
        if ("layout/item_pop_optional_field_edit_add_0".equals(tag)) {
          return new ItemPopOptionalFieldEditAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_optional_field_edit_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPQUOTELANDINDS: {
        if ("layout/item_pop_quote_land_inds_0".equals(tag)) {
          return new ItemPopQuoteLandIndsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_quote_land_inds is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRIVACYINFO: {
        if ("layout/item_privacy_info_0".equals(tag)) {
          return new ItemPrivacyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_privacy_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUBVIDEOCOVERPICKIMG: {
        if ("layout/item_pub_video_cover_pick_img_0".equals(tag)) {
          return new ItemPubVideoCoverPickImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pub_video_cover_pick_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTEALLRECORD: {
        if ("layout/item_quote_all_record_0".equals(tag)) {
          return new ItemQuoteAllRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_all_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTEBOTTOMMENUPOP: {
        if ("layout/item_quote_bottom_menu_pop_0".equals(tag)) {
          return new ItemQuoteBottomMenuPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_bottom_menu_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTEFOOTERBAR: {
        if ("layout/item_quote_footer_bar_0".equals(tag)) {
          return new ItemQuoteFooterBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_footer_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTEFOOTERBARAD: {
        if ("layout/item_quote_footer_bar_ad_0".equals(tag)) {
          return new ItemQuoteFooterBarAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_footer_bar_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTEFOOTERBARALERT: {
        if ("layout/item_quote_footer_bar_alert_0".equals(tag)) {
          return new ItemQuoteFooterBarAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_footer_bar_alert is invalid. Received: " + tag);
      }
      // The tag and the class name must agree character for character. Renaming one side alone
      // turns every bind of this layout into an IllegalArgumentException.
      case  LAYOUT_ITEMQUOTEFOOTERBARDIEJIA: {
        if ("layout/item_quote_footer_bar_diejia_0".equals(tag)) {
          return new ItemQuoteFooterBarDiejiaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_footer_bar_diejia is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTEFOOTERBARDIVIDER: {
        if ("layout/item_quote_footer_bar_divider_0".equals(tag)) {
          return new ItemQuoteFooterBarDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_footer_bar_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTEFOOTERBAROPTION: {
        if ("layout/item_quote_footer_bar_option_0".equals(tag)) {
          return new ItemQuoteFooterBarOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_footer_bar_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTEFOOTERBARRIGHTICON: {
        if ("layout/item_quote_footer_bar_right_icon_0".equals(tag)) {
          return new ItemQuoteFooterBarRightIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_footer_bar_right_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTEFOOTERBARPOP: {
        // This tag and the binding class both use "footerbar" as one word. Only the constant name
        // splits it differently, and the constant's value is what the switch matches on.
        if ("layout/item_quote_footerbar_pop_0".equals(tag)) {
          return new ItemQuoteFooterbarPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_footerbar_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTEGOODSLIST: {
        if ("layout/item_quote_goods_list_0".equals(tag)) {
          return new ItemQuoteGoodsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_goods_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTEHEADERAHTIP: {
        if ("layout/item_quote_header_ah_tip_0".equals(tag)) {
          return new ItemQuoteHeaderAhTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_header_ah_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTEHEADERZZTIP: {
        if ("layout/item_quote_header_zz_tip_0".equals(tag)) {
          return new ItemQuoteHeaderZzTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_header_zz_tip is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases. Every matched case either returns a
    // binding or throws, so control never falls through to here from a matched case.
    return null;
  }

}
