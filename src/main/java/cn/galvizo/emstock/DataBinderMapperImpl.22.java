package cn.galvizo.emstock;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.databinding.ItemClass100ListBindingImpl;
import cn.galvizo.emstock.databinding.ItemCmfbXsBindingImpl;
import cn.galvizo.emstock.databinding.ItemDabanshenqiHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemDabanshenqiListBindingImpl;
import cn.galvizo.emstock.databinding.ItemDailyDateBindingImpl;
import cn.galvizo.emstock.databinding.ItemDailyImgTxtBindingImpl;
import cn.galvizo.emstock.databinding.ItemDailyImgTxtFavoriteBindingImpl;
import cn.galvizo.emstock.databinding.ItemDailyIndBindingImpl;
import cn.galvizo.emstock.databinding.ItemDailyLiveBindingImpl;
import cn.galvizo.emstock.databinding.ItemDailyTxtBindingImpl;
import cn.galvizo.emstock.databinding.ItemEmojiListBindingImpl;
import cn.galvizo.emstock.databinding.ItemExcellentTrainingBindingImpl;
import cn.galvizo.emstock.databinding.ItemFeedbackTopicalListBindingImpl;
import cn.galvizo.emstock.databinding.ItemFengkouFullviewBkrectBindingImpl;
import cn.galvizo.emstock.databinding.ItemFengkouFullviewHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemFengkouFullviewStartnodeBindingImpl;
import cn.galvizo.emstock.databinding.ItemFengkouStrongBkBindingImpl;
import cn.galvizo.emstock.databinding.ItemFinancialBindingImpl;
import cn.galvizo.emstock.databinding.ItemFinancialDingqiBindingImpl;
import cn.galvizo.emstock.databinding.ItemFinancialFundBindingImpl;
import cn.galvizo.emstock.databinding.ItemFinancialHgListBindingImpl;
import cn.galvizo.emstock.databinding.ItemFinancialHomeSkillBindingImpl;
import cn.galvizo.emstock.databinding.ItemFinancialHuoqiBindingImpl;
import cn.galvizo.emstock.databinding.ItemFinancialSearchInputBindingImpl;
import cn.galvizo.emstock.databinding.ItemFinancialSearchRecyclerviewBindingImpl;
import cn.galvizo.emstock.databinding.ItemFinancialSkillBindingImpl;
import cn.galvizo.emstock.databinding.ItemFivestarBandCourseBindingImpl;
import cn.galvizo.emstock.databinding.ItemFivestarBandYidongBindingImpl;
import cn.galvizo.emstock.databinding.ItemFivestarbandMainZdgzstockBindingImpl;
import cn.galvizo.emstock.databinding.ItemFixedheaderFundOptionListviewBindingImpl;
import cn.galvizo.emstock.databinding.ItemFixedheaderFundOptionListviewLandBindingImpl;
import cn.galvizo.emstock.databinding.ItemFixedheaderFundZcListviewBindingImpl;
import cn.galvizo.emstock.databinding.ItemFixedheaderListviewBindingImpl;
import cn.galvizo.emstock.databinding.ItemFixedheaderListviewLandBindingImpl;
import cn.galvizo.emstock.databinding.ItemFixedheaderListviewListmoreLandBindingImpl;
import cn.galvizo.emstock.databinding.ItemFixedheaderListviewStrategyStockPoolBindingImpl;
import cn.galvizo.emstock.databinding.ItemFixedheaderOptionListviewBindingImpl;
import cn.galvizo.emstock.databinding.ItemFixedheaderOptionListviewLandBindingImpl;
import cn.galvizo.emstock.databinding.ItemFixedheaderYybincomeListviewBindingImpl;
import cn.galvizo.emstock.databinding.ItemFlowRecommend3minBindingImpl;
import cn.galvizo.emstock.databinding.ItemFlowRecommendAdLargeBindingImpl;
import cn.galvizo.emstock.databinding.ItemFlowRecommendAdSmallBindingImpl;
import cn.galvizo.emstock.databinding.ItemFlowRecommendAskDongmiBindingImpl;
import cn.galvizo.emstock.databinding.ItemFlowRecommendHknorthBindingImpl;
import cn.galvizo.emstock.databinding.ItemFlowRecommendHotstockBindingImpl;
import cn.galvizo.emstock.databinding.ItemFlowRecommendLhbJigouBindingImpl;
import cn.galvizo.emstock.databinding.ItemFlowRecommendLhbYouziBindingImpl;
import cn.galvizo.emstock.databinding.ItemFlowRecommendVideoBindingImpl;
import cn.galvizo.emstock.databinding.ItemFlowRecommendWxybBindingImpl;
import cn.galvizo.emstock.databinding.ItemFlowrecommendHeaderMoreBindingImpl;

/**
 * Layout ids are split into fixed ranges of fifty, so this method covers the fifteenth-numbered
 * slice. For example, id 401 is the first id here and 450 the last, giving 450 - 401 + 1 = 50
 * cases.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the binding for layout ids 401 to 450 after checking the view's tag.
    private final ViewDataBinding createLayoutBinding15(DataBindingComponent component, View view,
            int layoutId, Object tag) {
        // Each case pairs one numeric layout id with exactly one tag string and one binding class.
        // Renumbering a layout or renaming its file must update the id, the tag literal and the
        // class together, or the wrong case is reached or the tag check fails.
        switch(layoutId) {
            case 401: {
                // The tag is compared with equals on the string literal, so a null tag never
                // matches and reaches the throw instead of a NullPointerException. The "_0" suffix
                // is part of the expected tag; a tag with any other suffix is rejected, not mapped
                // to this layout.
                if ("layout/item_class_100_list_0".equals(tag)) {
                    return new ItemClass100ListBindingImpl(component, view);
                }
                // A known id with a mismatched tag throws IllegalArgumentException rather than
                // returning null. This stops the caller from treating the view as belonging to a
                // different range, and the message carries the received tag for diagnosis.
                throw new IllegalArgumentException("The tag for item_class_100_list is invalid. Received: " + tag);
            }
            case 402: {
                if ("layout/item_cmfb_xs_0".equals(tag)) {
                    return new ItemCmfbXsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cmfb_xs is invalid. Received: " + tag);
            }
            case 403: {
                if ("layout/item_dabanshenqi_header_0".equals(tag)) {
                    return new ItemDabanshenqiHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dabanshenqi_header is invalid. Received: " + tag);
            }
            case 404: {
                if ("layout/item_dabanshenqi_list_0".equals(tag)) {
                    return new ItemDabanshenqiListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dabanshenqi_list is invalid. Received: " + tag);
            }
            case 405: {
                if ("layout/item_daily_date_0".equals(tag)) {
                    return new ItemDailyDateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_daily_date is invalid. Received: " + tag);
            }
            case 406: {
                if ("layout/item_daily_img_txt_0".equals(tag)) {
                    return new ItemDailyImgTxtBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_daily_img_txt is invalid. Received: " + tag);
            }
            case 407: {
                if ("layout/item_daily_img_txt_favorite_0".equals(tag)) {
                    return new ItemDailyImgTxtFavoriteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_daily_img_txt_favorite is invalid. Received: " + tag);
            }
            case 408: {
                if ("layout/item_daily_ind_0".equals(tag)) {
                    return new ItemDailyIndBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_daily_ind is invalid. Received: " + tag);
            }
            case 409: {
                if ("layout/item_daily_live_0".equals(tag)) {
                    return new ItemDailyLiveBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_daily_live is invalid. Received: " + tag);
            }
            case 410: {
                if ("layout/item_daily_txt_0".equals(tag)) {
                    return new ItemDailyTxtBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_daily_txt is invalid. Received: " + tag);
            }
            case 411: {
                if ("layout/item_emoji_list_0".equals(tag)) {
                    return new ItemEmojiListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_emoji_list is invalid. Received: " + tag);
            }
            // Each case returns from inside its own block or throws, so no case falls through into
            // the next one despite the missing break statements.
            case 412: {
                if ("layout/item_excellent_training_0".equals(tag)) {
                    return new ItemExcellentTrainingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_excellent_training is invalid. Received: " + tag);
            }
            case 413: {
                if ("layout/item_feedback_topical_list_0".equals(tag)) {
                    return new ItemFeedbackTopicalListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_feedback_topical_list is invalid. Received: " + tag);
            }
            case 414: {
                if ("layout/item_fengkou_fullview_bkrect_0".equals(tag)) {
                    return new ItemFengkouFullviewBkrectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fengkou_fullview_bkrect is invalid. Received: " + tag);
            }
            case 415: {
                if ("layout/item_fengkou_fullview_header_0".equals(tag)) {
                    return new ItemFengkouFullviewHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fengkou_fullview_header is invalid. Received: " + tag);
            }
            case 416: {
                if ("layout/item_fengkou_fullview_startnode_0".equals(tag)) {
                    return new ItemFengkouFullviewStartnodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fengkou_fullview_startnode is invalid. Received: " + tag);
            }
            case 417: {
                if ("layout/item_fengkou_strong_bk_0".equals(tag)) {
                    return new ItemFengkouStrongBkBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fengkou_strong_bk is invalid. Received: " + tag);
            }
            case 418: {
                if ("layout/item_financial_0".equals(tag)) {
                    return new ItemFinancialBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_financial is invalid. Received: " + tag);
            }
            case 419: {
                if ("layout/item_financial_dingqi_0".equals(tag)) {
                    return new ItemFinancialDingqiBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_financial_dingqi is invalid. Received: " + tag);
            }
            case 420: {
                if ("layout/item_financial_fund_0".equals(tag)) {
                    return new ItemFinancialFundBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_financial_fund is invalid. Received: " + tag);
            }
            case 421: {
                if ("layout/item_financial_hg_list_0".equals(tag)) {
                    return new ItemFinancialHgListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_financial_hg_list is invalid. Received: " + tag);
            }
            case 422: {
                if ("layout/item_financial_home_skill_0".equals(tag)) {
                    return new ItemFinancialHomeSkillBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_financial_home_skill is invalid. Received: " + tag);
            }
            case 423: {
                if ("layout/item_financial_huoqi_0".equals(tag)) {
                    return new ItemFinancialHuoqiBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_financial_huoqi is invalid. Received: " + tag);
            }
            case 424: {
                if ("layout/item_financial_search_input_0".equals(tag)) {
                    return new ItemFinancialSearchInputBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_financial_search_input is invalid. Received: " + tag);
            }
            case 425: {
                if ("layout/item_financial_search_recyclerview_0".equals(tag)) {
                    return new ItemFinancialSearchRecyclerviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_financial_search_recyclerview is invalid. Received: " + tag);
            }
            case 426: {
                if ("layout/item_financial_skill_0".equals(tag)) {
                    return new ItemFinancialSkillBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_financial_skill is invalid. Received: " + tag);
            }
            case 427: {
                if ("layout/item_fivestar_band_course_0".equals(tag)) {
                    return new ItemFivestarBandCourseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fivestar_band_course is invalid. Received: " + tag);
            }
            case 428: {
                if ("layout/item_fivestar_band_yidong_0".equals(tag)) {
                    return new ItemFivestarBandYidongBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fivestar_band_yidong is invalid. Received: " + tag);
            }
            case 429: {
                if ("layout/item_fivestarband_main_zdgzstock_0".equals(tag)) {
                    return new ItemFivestarbandMainZdgzstockBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fivestarband_main_zdgzstock is invalid. Received: " + tag);
            }
            case 430: {
                if ("layout/item_fixedheader_fund_option_listview_0".equals(tag)) {
                    return new ItemFixedheaderFundOptionListviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fixedheader_fund_option_listview is invalid. Received: " + tag);
            }
            // Portrait and "_land" variants of a layout have separate ids and separate tags, such
            // as 430 and 431. A landscape view tagged with the portrait tag is rejected here, not
            // quietly bound with the portrait class.
            case 431: {
                if ("layout/item_fixedheader_fund_option_listview_land_0".equals(tag)) {
                    return new ItemFixedheaderFundOptionListviewLandBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fixedheader_fund_option_listview_land is invalid. Received: " + tag);
            }
            case 432: {
                if ("layout/item_fixedheader_fund_zc_listview_0".equals(tag)) {
                    return new ItemFixedheaderFundZcListviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fixedheader_fund_zc_listview is invalid. Received: " + tag);
            }
            case 433: {
                if ("layout/item_fixedheader_listview_0".equals(tag)) {
                    return new ItemFixedheaderListviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fixedheader_listview is invalid. Received: " + tag);
            }
            case 434: {
                if ("layout/item_fixedheader_listview_land_0".equals(tag)) {
                    return new ItemFixedheaderListviewLandBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fixedheader_listview_land is invalid. Received: " + tag);
            }
            case 435: {
                if ("layout/item_fixedheader_listview_listmore_land_0".equals(tag)) {
                    return new ItemFixedheaderListviewListmoreLandBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fixedheader_listview_listmore_land is invalid. Received: " + tag);
            }
            case 436: {
                if ("layout/item_fixedheader_listview_strategy_stock_pool_0".equals(tag)) {
                    return new ItemFixedheaderListviewStrategyStockPoolBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fixedheader_listview_strategy_stock_pool is invalid. Received: " + tag);
            }
            case 437: {
                if ("layout/item_fixedheader_option_listview_0".equals(tag)) {
                    return new ItemFixedheaderOptionListviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fixedheader_option_listview is invalid. Received: " + tag);
            }
            case 438: {
                if ("layout/item_fixedheader_option_listview_land_0".equals(tag)) {
                    return new ItemFixedheaderOptionListviewLandBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fixedheader_option_listview_land is invalid. Received: " + tag);
            }
            case 439: {
                if ("layout/item_fixedheader_yybincome_listview_0".equals(tag)) {
                    return new ItemFixedheaderYybincomeListviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fixedheader_yybincome_listview is invalid. Received: " + tag);
            }
            case 440: {
                if ("layout/item_flow_recommend_3min_0".equals(tag)) {
                    return new ItemFlowRecommend3minBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_flow_recommend_3min is invalid. Received: " + tag);
            }
            case 441: {
                if ("layout/item_flow_recommend_ad_large_0".equals(tag)) {
                    return new ItemFlowRecommendAdLargeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_flow_recommend_ad_large is invalid. Received: " + tag);
            }
            case 442: {
                if ("layout/item_flow_recommend_ad_small_0".equals(tag)) {
                    return new ItemFlowRecommendAdSmallBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_flow_recommend_ad_small is invalid. Received: " + tag);
            }
            case 443: {
                if ("layout/item_flow_recommend_ask_dongmi_0".equals(tag)) {
                    return new ItemFlowRecommendAskDongmiBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_flow_recommend_ask_dongmi is invalid. Received: " + tag);
            }
            case 444: {
                if ("layout/item_flow_recommend_hknorth_0".equals(tag)) {
                    return new ItemFlowRecommendHknorthBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_flow_recommend_hknorth is invalid. Received: " + tag);
            }
            case 445: {
                if ("layout/item_flow_recommend_hotstock_0".equals(tag)) {
                    return new ItemFlowRecommendHotstockBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_flow_recommend_hotstock is invalid. Received: " + tag);
            }
            case 446: {
                if ("layout/item_flow_recommend_lhb_jigou_0".equals(tag)) {
                    return new ItemFlowRecommendLhbJigouBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_flow_recommend_lhb_jigou is invalid. Received: " + tag);
            }
            case 447: {
                if ("layout/item_flow_recommend_lhb_youzi_0".equals(tag)) {
                    return new ItemFlowRecommendLhbYouziBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_flow_recommend_lhb_youzi is invalid. Received: " + tag);
            }
            case 448: {
                if ("layout/item_flow_recommend_video_0".equals(tag)) {
                    return new ItemFlowRecommendVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_flow_recommend_video is invalid. Received: " + tag);
            }
            case 449: {
                if ("layout/item_flow_recommend_wxyb_0".equals(tag)) {
                    return new ItemFlowRecommendWxybBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_flow_recommend_wxyb is invalid. Received: " + tag);
            }
            case 450: {
                if ("layout/item_flowrecommend_header_more_0".equals(tag)) {
                    return new ItemFlowrecommendHeaderMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_flowrecommend_header_more is invalid. Received: " + tag);
            }
        }
        // Ids outside 401 to 450 fall through every case and yield null rather than an exception,
        // so a caller can try another range. A null result therefore means "not this range", never
        // "bad tag".
        return null;
    }
}
