package cn.galvizo.emstock;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.databinding.Act3minSearchBindingImpl;
import cn.galvizo.emstock.databinding.ActAccountBindBindingImpl;
import cn.galvizo.emstock.databinding.ActAlertAllBindingImpl;
import cn.galvizo.emstock.databinding.ActAlertBindingImpl;
import cn.galvizo.emstock.databinding.ActClass100BindingImpl;
import cn.galvizo.emstock.databinding.ActCmfbBindingImpl;
import cn.galvizo.emstock.databinding.ActCommonSearchBindingImpl;
import cn.galvizo.emstock.databinding.ActCropImageLayoutBindingImpl;
import cn.galvizo.emstock.databinding.ActFavoriteVideoBindingImpl;
import cn.galvizo.emstock.databinding.ActFengkouFullviewBindingImpl;
import cn.galvizo.emstock.databinding.ActFengkouStrongBkBindingImpl;
import cn.galvizo.emstock.databinding.ActFileReaderBindingImpl;
import cn.galvizo.emstock.databinding.ActFinancialHgTabBindingImpl;
import cn.galvizo.emstock.databinding.ActFiveStarYbBindingImpl;
import cn.galvizo.emstock.databinding.ActFivestarBandCourseBindingImpl;
import cn.galvizo.emstock.databinding.ActFivestarBandGuanzhuBindingImpl;
import cn.galvizo.emstock.databinding.ActFivestarBandYidongBindingImpl;
import cn.galvizo.emstock.databinding.ActFivestarbandHomeBindingImpl;
import cn.galvizo.emstock.databinding.ActFocusTabCustomSetBindingImpl;
import cn.galvizo.emstock.databinding.ActFundCompanyAndManagerBindingImpl;
import cn.galvizo.emstock.databinding.ActFundCourseBindingImpl;
import cn.galvizo.emstock.databinding.ActFundHistoryDailyBindingImpl;
import cn.galvizo.emstock.databinding.ActFundManagerDetailBindingImpl;
import cn.galvizo.emstock.databinding.ActFundOptionEditBindingImpl;
import cn.galvizo.emstock.databinding.ActFundPkBindingImpl;
import cn.galvizo.emstock.databinding.ActFundSearchByStockBindingImpl;
import cn.galvizo.emstock.databinding.ActFundVideoBindingImpl;
import cn.galvizo.emstock.databinding.ActFundYjyxBindingImpl;
import cn.galvizo.emstock.databinding.ActGuide4NewUserBindingImpl;
import cn.galvizo.emstock.databinding.ActGuideBindingImpl;
import cn.galvizo.emstock.databinding.ActGuidePicBindingImpl;
import cn.galvizo.emstock.databinding.ActHbKaihuBindingImpl;
import cn.galvizo.emstock.databinding.ActHoldSetBindingImpl;
import cn.galvizo.emstock.databinding.ActKAnalysisBindingImpl;
import cn.galvizo.emstock.databinding.ActKankanJinghuaHomeBindingImpl;
import cn.galvizo.emstock.databinding.ActKankanLectureGroupBindingImpl;
import cn.galvizo.emstock.databinding.ActKankanLecturerDetailBindingImpl;
import cn.galvizo.emstock.databinding.ActKankanLecturerListBindingImpl;
import cn.galvizo.emstock.databinding.ActKankanMoreHomeBindingImpl;
import cn.galvizo.emstock.databinding.ActKankanPublishBindingImpl;
import cn.galvizo.emstock.databinding.ActL2JzdetailBindingImpl;
import cn.galvizo.emstock.databinding.ActL2MonsterBindingImpl;
import cn.galvizo.emstock.databinding.ActL2MyStockselectionBindingImpl;
import cn.galvizo.emstock.databinding.ActL2QuickattackDetailBindingImpl;
import cn.galvizo.emstock.databinding.ActL2RtSuspensionAnalyzeBindingImpl;
import cn.galvizo.emstock.databinding.ActL2StarBindingImpl;
import cn.galvizo.emstock.databinding.ActL2StockselDetailBindingImpl;
import cn.galvizo.emstock.databinding.ActLandShellBindingImpl;
import cn.galvizo.emstock.databinding.ActLearnHistoryBindingImpl;
import cn.galvizo.emstock.databinding.ActLearnHomeBindingImpl;

/**
 * Maps layout identifiers to generated binding classes. Each LAYOUT_ constant is a small local
 * code that createBinding switches on, so every constant must stay unique and must keep the same
 * value wherever it is used.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes run 1 to 50 with no gaps, one per imported binding class. A new layout needs
   * the next free number, a matching case in createBinding and its binding import. Reusing a
   * number would send two layouts to one case and fail their tag check.
   */
  private static final int LAYOUT_ACT3MINSEARCH = 1;

  private static final int LAYOUT_ACTACCOUNTBIND = 2;

  private static final int LAYOUT_ACTALERT = 3;

  private static final int LAYOUT_ACTALERTALL = 4;

  private static final int LAYOUT_ACTCLASS100 = 5;

  private static final int LAYOUT_ACTCMFB = 6;

  private static final int LAYOUT_ACTCOMMONSEARCH = 7;

  private static final int LAYOUT_ACTCROPIMAGELAYOUT = 8;

  private static final int LAYOUT_ACTFAVORITEVIDEO = 9;

  private static final int LAYOUT_ACTFENGKOUFULLVIEW = 10;

  private static final int LAYOUT_ACTFENGKOUSTRONGBK = 11;

  private static final int LAYOUT_ACTFILEREADER = 12;

  private static final int LAYOUT_ACTFINANCIALHGTAB = 13;

  private static final int LAYOUT_ACTFIVESTARYB = 14;

  private static final int LAYOUT_ACTFIVESTARBANDCOURSE = 15;

  private static final int LAYOUT_ACTFIVESTARBANDGUANZHU = 16;

  private static final int LAYOUT_ACTFIVESTARBANDYIDONG = 17;

  private static final int LAYOUT_ACTFIVESTARBANDHOME = 18;

  private static final int LAYOUT_ACTFOCUSTABCUSTOMSET = 19;

  private static final int LAYOUT_ACTFUNDCOMPANYANDMANAGER = 20;

  private static final int LAYOUT_ACTFUNDCOURSE = 21;

  private static final int LAYOUT_ACTFUNDHISTORYDAILY = 22;

  private static final int LAYOUT_ACTFUNDMANAGERDETAIL = 23;

  private static final int LAYOUT_ACTFUNDOPTIONEDIT = 24;

  private static final int LAYOUT_ACTFUNDPK = 25;

  private static final int LAYOUT_ACTFUNDSEARCHBYSTOCK = 26;

  private static final int LAYOUT_ACTFUNDVIDEO = 27;

  private static final int LAYOUT_ACTFUNDYJYX = 28;

  private static final int LAYOUT_ACTGUIDE = 29;

  private static final int LAYOUT_ACTGUIDE4NEWUSER = 30;

  private static final int LAYOUT_ACTGUIDEPIC = 31;

  private static final int LAYOUT_ACTHBKAIHU = 32;

  private static final int LAYOUT_ACTHOLDSET = 33;

  private static final int LAYOUT_ACTKANALYSIS = 34;

  private static final int LAYOUT_ACTKANKANJINGHUAHOME = 35;

  private static final int LAYOUT_ACTKANKANLECTUREGROUP = 36;

  private static final int LAYOUT_ACTKANKANLECTURERDETAIL = 37;

  private static final int LAYOUT_ACTKANKANLECTURERLIST = 38;

  private static final int LAYOUT_ACTKANKANMOREHOME = 39;

  private static final int LAYOUT_ACTKANKANPUBLISH = 40;

  private static final int LAYOUT_ACTL2JZDETAIL = 41;

  private static final int LAYOUT_ACTL2MONSTER = 42;

  private static final int LAYOUT_ACTL2MYSTOCKSELECTION = 43;

  private static final int LAYOUT_ACTL2QUICKATTACKDETAIL = 44;

  private static final int LAYOUT_ACTL2RTSUSPENSIONANALYZE = 45;

  private static final int LAYOUT_ACTL2STAR = 46;

  private static final int LAYOUT_ACTL2STOCKSELDETAIL = 47;

  private static final int LAYOUT_ACTLANDSHELL = 48;

  private static final int LAYOUT_ACTLEARNHISTORY = 49;

  private static final int LAYOUT_ACTLEARNHOME = 50;

  /**
   * Created with an initial capacity of 1139 entries. SparseIntArray grows when needed, so the
   * number only presizes the storage and does not cap how many codes can be stored.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(1139);
  static {
    // A static initializer runs once, when the class is initialized, so these three calls finish
    // before any instance method can read layoutCodes. They run in the order written, so a later
    // call may rely on an earlier one.
    initLayoutIds();
    populateLayoutIds();
    populateLayoutCodes();
  }

  // Checks the view's tag against the expected layout and creates the matching binding.
  private final ViewDataBinding createBinding(DataBindingComponent mapperComponent, View view,
      int localizedLayoutId, Object tag) {
    // Unknown codes fall through to the default branch and yield null rather than an exception.
    // Only a known code paired with the wrong tag throws.
    switch(localizedLayoutId) {
      // Every case follows the same rule: the view's tag must equal "layout/<layout name>_0"
      // exactly. For example, act_alert expects "layout/act_alert_0".
      case  LAYOUT_ACT3MINSEARCH: {
        // The constant is the receiver of equals, so a null tag compares false without a
        // NullPointerException. It then reaches the throw, and the message shows "Received: null".
        if ("layout/act_3min_search_0".equals(tag)) {
          // The binding is built from the caller's component and the given root view, and it is
          // returned only after the tag check passes.
          return new Act3minSearchBindingImpl(mapperComponent, view);
        }
        // The thrown message names the expected layout and echoes the tag that was actually
        // received.
        throw new IllegalArgumentException("The tag for act_3min_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTACCOUNTBIND: {
        if ("layout/act_account_bind_0".equals(tag)) {
          return new ActAccountBindBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_account_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTALERT: {
        if ("layout/act_alert_0".equals(tag)) {
          return new ActAlertBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTALERTALL: {
        if ("layout/act_alert_all_0".equals(tag)) {
          return new ActAlertAllBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_alert_all is invalid. Received: " + tag);
      }
      // The class name Class100 maps to the tag segment "class_100", which has an underscore
      // before the digits.
      case  LAYOUT_ACTCLASS100: {
        if ("layout/act_class_100_0".equals(tag)) {
          return new ActClass100BindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_class_100 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCMFB: {
        if ("layout/act_cmfb_0".equals(tag)) {
          return new ActCmfbBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_cmfb is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCOMMONSEARCH: {
        if ("layout/act_common_search_0".equals(tag)) {
          return new ActCommonSearchBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_common_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCROPIMAGELAYOUT: {
        if ("layout/act_crop_image_layout_0".equals(tag)) {
          return new ActCropImageLayoutBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_crop_image_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFAVORITEVIDEO: {
        if ("layout/act_favorite_video_0".equals(tag)) {
          return new ActFavoriteVideoBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_favorite_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFENGKOUFULLVIEW: {
        if ("layout/act_fengkou_fullview_0".equals(tag)) {
          return new ActFengkouFullviewBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fengkou_fullview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFENGKOUSTRONGBK: {
        if ("layout/act_fengkou_strong_bk_0".equals(tag)) {
          return new ActFengkouStrongBkBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fengkou_strong_bk is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFILEREADER: {
        if ("layout/act_file_reader_0".equals(tag)) {
          return new ActFileReaderBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_file_reader is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFINANCIALHGTAB: {
        if ("layout/act_financial_hg_tab_0".equals(tag)) {
          return new ActFinancialHgTabBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_financial_hg_tab is invalid. Received: " + tag);
      }
      // The tag here is "act_five_star_yb", split into three words. It differs from both the
      // "fivestar_band" and "fivestarband" forms used in nearby cases.
      case  LAYOUT_ACTFIVESTARYB: {
        if ("layout/act_five_star_yb_0".equals(tag)) {
          return new ActFiveStarYbBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_five_star_yb is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFIVESTARBANDCOURSE: {
        if ("layout/act_fivestar_band_course_0".equals(tag)) {
          return new ActFivestarBandCourseBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fivestar_band_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFIVESTARBANDGUANZHU: {
        if ("layout/act_fivestar_band_guanzhu_0".equals(tag)) {
          return new ActFivestarBandGuanzhuBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fivestar_band_guanzhu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFIVESTARBANDYIDONG: {
        if ("layout/act_fivestar_band_yidong_0".equals(tag)) {
          return new ActFivestarBandYidongBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fivestar_band_yidong is invalid. Received: " + tag);
      }
      // This tag is "act_fivestarband_home", with fivestarband as one word, unlike the three
      // "act_fivestar_band_" layouts above it. A tag built from the other pattern would fail the
      // check.
      case  LAYOUT_ACTFIVESTARBANDHOME: {
        if ("layout/act_fivestarband_home_0".equals(tag)) {
          return new ActFivestarbandHomeBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fivestarband_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFOCUSTABCUSTOMSET: {
        if ("layout/act_focus_tab_custom_set_0".equals(tag)) {
          return new ActFocusTabCustomSetBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_focus_tab_custom_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFUNDCOMPANYANDMANAGER: {
        if ("layout/act_fund_company_and_manager_0".equals(tag)) {
          return new ActFundCompanyAndManagerBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fund_company_and_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFUNDCOURSE: {
        if ("layout/act_fund_course_0".equals(tag)) {
          return new ActFundCourseBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fund_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFUNDHISTORYDAILY: {
        if ("layout/act_fund_history_daily_0".equals(tag)) {
          return new ActFundHistoryDailyBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fund_history_daily is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFUNDMANAGERDETAIL: {
        if ("layout/act_fund_manager_detail_0".equals(tag)) {
          return new ActFundManagerDetailBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fund_manager_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFUNDOPTIONEDIT: {
        if ("layout/act_fund_option_edit_0".equals(tag)) {
          return new ActFundOptionEditBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fund_option_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFUNDPK: {
        if ("layout/act_fund_pk_0".equals(tag)) {
          return new ActFundPkBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fund_pk is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFUNDSEARCHBYSTOCK: {
        if ("layout/act_fund_search_by_stock_0".equals(tag)) {
          return new ActFundSearchByStockBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fund_search_by_stock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFUNDVIDEO: {
        if ("layout/act_fund_video_0".equals(tag)) {
          return new ActFundVideoBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fund_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFUNDYJYX: {
        if ("layout/act_fund_yjyx_0".equals(tag)) {
          return new ActFundYjyxBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fund_yjyx is invalid. Received: " + tag);
      }
      // LAYOUT_ACTGUIDE is 29 and LAYOUT_ACTGUIDE4NEWUSER is 30, while the imports list the
      // new-user class first. Cases are matched by value, so their order in the switch does not
      // matter.
      case  LAYOUT_ACTGUIDE: {
        if ("layout/act_guide_0".equals(tag)) {
          return new ActGuideBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_guide is invalid. Received: " + tag);
      }
      // The expected tag keeps the digit 4 as its own segment, "act_guide_4_new_user", even though
      // the class name runs it together as Guide4NewUser.
      case  LAYOUT_ACTGUIDE4NEWUSER: {
        if ("layout/act_guide_4_new_user_0".equals(tag)) {
          return new ActGuide4NewUserBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_guide_4_new_user is invalid. Received: " + tag);
      }
      // The three guide layouts need three distinct tags and constants. Merging any two would make
      // one of the bindings unreachable.
      case  LAYOUT_ACTGUIDEPIC: {
        if ("layout/act_guide_pic_0".equals(tag)) {
          return new ActGuidePicBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_guide_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTHBKAIHU: {
        if ("layout/act_hb_kaihu_0".equals(tag)) {
          return new ActHbKaihuBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_hb_kaihu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTHOLDSET: {
        if ("layout/act_hold_set_0".equals(tag)) {
          return new ActHoldSetBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_hold_set is invalid. Received: " + tag);
      }
      // This tag is "act_k_analysis", with the single letter k standing as its own segment, while
      // the constant name drops the underscores.
      case  LAYOUT_ACTKANALYSIS: {
        if ("layout/act_k_analysis_0".equals(tag)) {
          return new ActKAnalysisBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_k_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTKANKANJINGHUAHOME: {
        if ("layout/act_kankan_jinghua_home_0".equals(tag)) {
          return new ActKankanJinghuaHomeBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_kankan_jinghua_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTKANKANLECTUREGROUP: {
        if ("layout/act_kankan_lecture_group_0".equals(tag)) {
          return new ActKankanLectureGroupBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_kankan_lecture_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTKANKANLECTURERDETAIL: {
        if ("layout/act_kankan_lecturer_detail_0".equals(tag)) {
          return new ActKankanLecturerDetailBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_kankan_lecturer_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTKANKANLECTURERLIST: {
        if ("layout/act_kankan_lecturer_list_0".equals(tag)) {
          return new ActKankanLecturerListBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_kankan_lecturer_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTKANKANMOREHOME: {
        if ("layout/act_kankan_more_home_0".equals(tag)) {
          return new ActKankanMoreHomeBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_kankan_more_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTKANKANPUBLISH: {
        if ("layout/act_kankan_publish_0".equals(tag)) {
          return new ActKankanPublishBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_kankan_publish is invalid. Received: " + tag);
      }
      // The l2 layouts all carry the "act_l2_" prefix in their tags, while their constant names
      // fuse it as ACTL2. Match tags by the exact strings written here, not by the constant names.
      case  LAYOUT_ACTL2JZDETAIL: {
        if ("layout/act_l2_jzdetail_0".equals(tag)) {
          return new ActL2JzdetailBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_l2_jzdetail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTL2MONSTER: {
        if ("layout/act_l2_monster_0".equals(tag)) {
          return new ActL2MonsterBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_l2_monster is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTL2MYSTOCKSELECTION: {
        if ("layout/act_l2_my_stockselection_0".equals(tag)) {
          return new ActL2MyStockselectionBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_l2_my_stockselection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTL2QUICKATTACKDETAIL: {
        if ("layout/act_l2_quickattack_detail_0".equals(tag)) {
          return new ActL2QuickattackDetailBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_l2_quickattack_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTL2RTSUSPENSIONANALYZE: {
        if ("layout/act_l2_rt_suspension_analyze_0".equals(tag)) {
          return new ActL2RtSuspensionAnalyzeBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_l2_rt_suspension_analyze is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTL2STAR: {
        if ("layout/act_l2_star_0".equals(tag)) {
          return new ActL2StarBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_l2_star is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTL2STOCKSELDETAIL: {
        if ("layout/act_l2_stocksel_detail_0".equals(tag)) {
          return new ActL2StockselDetailBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_l2_stocksel_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTLANDSHELL: {
        if ("layout/act_land_shell_0".equals(tag)) {
          return new ActLandShellBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_land_shell is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTLEARNHISTORY: {
        if ("layout/act_learn_history_0".equals(tag)) {
          return new ActLearnHistoryBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_learn_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTLEARNHOME: {
        if ("layout/act_learn_home_0".equals(tag)) {
          return new ActLearnHomeBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_learn_home is invalid. Received: " + tag);
      }
      // Returning null tells the caller that this mapper has no binding for the given code, so the
      // caller must handle a null result.
      default:
        return null;
    }
  }
}
