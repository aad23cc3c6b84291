package cn.galvizo.emstock;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.databinding.PageHgtFundBindingImpl;
import cn.galvizo.emstock.databinding.PageHgtFundFlowGoodsBindingImpl;
import cn.galvizo.emstock.databinding.PageHgtFundHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageHkBindingImpl;
import cn.galvizo.emstock.databinding.PageHoldEditSubBindingImpl;
import cn.galvizo.emstock.databinding.PageHoldManageBindingImpl;
import cn.galvizo.emstock.databinding.PageHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageHomeEyeShareBindingImpl;
import cn.galvizo.emstock.databinding.PageHomeTrendJudgementBindingImpl;
import cn.galvizo.emstock.databinding.PageHotReadBindingImpl;
import cn.galvizo.emstock.databinding.PageHushenBindingImpl;
import cn.galvizo.emstock.databinding.PageHushenTopListmoreBindingImpl;
import cn.galvizo.emstock.databinding.PageHushenTopListmoreChildBindingImpl;
import cn.galvizo.emstock.databinding.PageImportantBindingImpl;
import cn.galvizo.emstock.databinding.PageInfoBindingImpl;
import cn.galvizo.emstock.databinding.PageInfoTopicBindingImpl;
import cn.galvizo.emstock.databinding.PageJiepanBindingImpl;
import cn.galvizo.emstock.databinding.PageKanDianBindingImpl;
import cn.galvizo.emstock.databinding.PageKankanAttentionBindingImpl;
import cn.galvizo.emstock.databinding.PageKankanFavoriteBindingImpl;
import cn.galvizo.emstock.databinding.PageKankanHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageKankanHotBindingImpl;
import cn.galvizo.emstock.databinding.PageKankanJinghuaBindingImpl;
import cn.galvizo.emstock.databinding.PageKankanLecturerContentlistBindingImpl;
import cn.galvizo.emstock.databinding.PageKankanLecturerVideoCategoryBindingImpl;
import cn.galvizo.emstock.databinding.PageKankanMsgBindingImpl;
import cn.galvizo.emstock.databinding.PageL2BindingImpl;
import cn.galvizo.emstock.databinding.PageL2ChanceBindingImpl;
import cn.galvizo.emstock.databinding.PageL2StockselectionBindingImpl;
import cn.galvizo.emstock.databinding.PageLatestVideoBindingImpl;
import cn.galvizo.emstock.databinding.PageLearnAdBindingImpl;
import cn.galvizo.emstock.databinding.PageLearnCombatVideoCategoryBindingImpl;
import cn.galvizo.emstock.databinding.PageLearnGaojiBindingImpl;
import cn.galvizo.emstock.databinding.PageLearnHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageLearningTrainNewBindingImpl;
import cn.galvizo.emstock.databinding.PageListmoreGzqhBindingImpl;
import cn.galvizo.emstock.databinding.PageListmoreListviewBindingImpl;
import cn.galvizo.emstock.databinding.PageLiveBindingImpl;
import cn.galvizo.emstock.databinding.PageLiveHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageLiveListBindingImpl;
import cn.galvizo.emstock.databinding.PageLiveRoomListBindingImpl;
import cn.galvizo.emstock.databinding.PageLoginBindingImpl;
import cn.galvizo.emstock.databinding.PageLongHuListHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageLongWaveBindingImpl;
import cn.galvizo.emstock.databinding.PageLonghuBindingImpl;
import cn.galvizo.emstock.databinding.PageMarketBindingImpl;
import cn.galvizo.emstock.databinding.PageMarketInfoBindingImpl;
import cn.galvizo.emstock.databinding.PageMarketOptionTabBindingImpl;
import cn.galvizo.emstock.databinding.PageMarketRankLandBindingImpl;
import cn.galvizo.emstock.databinding.PageMarketRankLandTabitemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout ids 901-950 to their binding implementations after checking the view's tag.
    private final ViewDataBinding createLayoutBinding7(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // The ids in this switch run in one unbroken sequence, 901 to 950, and follow the
        // alphabetical order of the layout names, from page_hgt_fund to
        // page_market_rank_land_tabitem. If the id of a layout changes, its case and its expected
        // tag must move together. Otherwise the check below rejects every inflated view of that
        // layout.
        switch (localizedLayoutId) {
            case 901: {
                // The literal goes on the left of equals, so a null tag makes the check false
                // instead of throwing NullPointerException. A view with no tag then falls to the
                // throw below, and the message reads "Received: null". The "_0" suffix must match
                // exactly. A tag for the same layout with any other suffix is also rejected,
                // because this case has only the one branch.
                if ("layout/page_hgt_fund_0".equals(tag)) {
                    // The binding is built only after the tag matches, so a view inflated from
                    // some other layout is never wrapped in the wrong binding class. That class
                    // could otherwise fail later, when it looks up child views it expects to find.
                    return new PageHgtFundBindingImpl(component, view);
                }
                // The throw is the last statement in the block, so control never falls through
                // into case 902. The same holds for every case below. If a new case is added
                // without either the return or this throw, it would run the next layout's check
                // instead.
                throw new IllegalArgumentException("The tag for page_hgt_fund is invalid. Received: " + tag);
            }
            case 902: {
                // As with case 901, an id in range with a mismatched or null tag throws rather
                // than returning null. This keeps a mislabelled view from being mistaken for an id
                // this method does not handle.
                if ("layout/page_hgt_fund_flow_goods_0".equals(tag)) {
                    return new PageHgtFundFlowGoodsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_hgt_fund_flow_goods is invalid. Received: " + tag);
            }
            case 903: {
                if ("layout/page_hgt_fund_home_0".equals(tag)) {
                    return new PageHgtFundHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_hgt_fund_home is invalid. Received: " + tag);
            }
            case 904: {
                if ("layout/page_hk_0".equals(tag)) {
                    return new PageHkBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_hk is invalid. Received: " + tag);
            }
            case 905: {
                if ("layout/page_hold_edit_sub_0".equals(tag)) {
                    return new PageHoldEditSubBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_hold_edit_sub is invalid. Received: " + tag);
            }
            case 906: {
                if ("layout/page_hold_manage_0".equals(tag)) {
                    return new PageHoldManageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_hold_manage is invalid. Received: " + tag);
            }
            case 907: {
                if ("layout/page_home_0".equals(tag)) {
                    return new PageHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_home is invalid. Received: " + tag);
            }
            case 908: {
                if ("layout/page_home_eye_share_0".equals(tag)) {
                    return new PageHomeEyeShareBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_home_eye_share is invalid. Received: " + tag);
            }
            case 909: {
                if ("layout/page_home_trend_judgement_0".equals(tag)) {
                    return new PageHomeTrendJudgementBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_home_trend_judgement is invalid. Received: " + tag);
            }
            case 910: {
                if ("layout/page_hot_read_0".equals(tag)) {
                    return new PageHotReadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_hot_read is invalid. Received: " + tag);
            }
            case 911: {
                if ("layout/page_hushen_0".equals(tag)) {
                    return new PageHushenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_hushen is invalid. Received: " + tag);
            }
            case 912: {
                if ("layout/page_hushen_top_listmore_0".equals(tag)) {
                    return new PageHushenTopListmoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_hushen_top_listmore is invalid. Received: " + tag);
            }
            case 913: {
                if ("layout/page_hushen_top_listmore_child_0".equals(tag)) {
                    return new PageHushenTopListmoreChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_hushen_top_listmore_child is invalid. Received: " + tag);
            }
            case 914: {
                if ("layout/page_important_0".equals(tag)) {
                    return new PageImportantBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_important is invalid. Received: " + tag);
            }
            case 915: {
                if ("layout/page_info_0".equals(tag)) {
                    return new PageInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_info is invalid. Received: " + tag);
            }
            case 916: {
                if ("layout/page_info_topic_0".equals(tag)) {
                    return new PageInfoTopicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_info_topic is invalid. Received: " + tag);
            }
            case 917: {
                if ("layout/page_jiepan_0".equals(tag)) {
                    return new PageJiepanBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_jiepan is invalid. Received: " + tag);
            }
            case 918: {
                if ("layout/page_kan_dian_0".equals(tag)) {
                    return new PageKanDianBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_kan_dian is invalid. Received: " + tag);
            }
            case 919: {
                if ("layout/page_kankan_attention_0".equals(tag)) {
                    return new PageKankanAttentionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_kankan_attention is invalid. Received: " + tag);
            }
            case 920: {
                if ("layout/page_kankan_favorite_0".equals(tag)) {
                    return new PageKankanFavoriteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_kankan_favorite is invalid. Received: " + tag);
            }
            case 921: {
                if ("layout/page_kankan_home_0".equals(tag)) {
                    return new PageKankanHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_kankan_home is invalid. Received: " + tag);
            }
            case 922: {
                if ("layout/page_kankan_hot_0".equals(tag)) {
                    return new PageKankanHotBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_kankan_hot is invalid. Received: " + tag);
            }
            case 923: {
                if ("layout/page_kankan_jinghua_0".equals(tag)) {
                    return new PageKankanJinghuaBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_kankan_jinghua is invalid. Received: " + tag);
            }
            case 924: {
                if ("layout/page_kankan_lecturer_contentlist_0".equals(tag)) {
                    return new PageKankanLecturerContentlistBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_kankan_lecturer_contentlist is invalid. Received: " + tag);
            }
            case 925: {
                if ("layout/page_kankan_lecturer_video_category_0".equals(tag)) {
                    return new PageKankanLecturerVideoCategoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_kankan_lecturer_video_category is invalid. Received: " + tag);
            }
            case 926: {
                if ("layout/page_kankan_msg_0".equals(tag)) {
                    return new PageKankanMsgBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_kankan_msg is invalid. Received: " + tag);
            }
            case 927: {
                // The l2 pages take three ids in a row: 927 for page_l2, 928 for page_l2_chance
                // and 929 for page_l2_stockselection. Each requires its own exact tag, so a
                // page_l2_chance view passed with id 927 is rejected, even though the names share
                // a prefix.
                if ("layout/page_l2_0".equals(tag)) {
                    return new PageL2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_l2 is invalid. Received: " + tag);
            }
            case 928: {
                if ("layout/page_l2_chance_0".equals(tag)) {
                    return new PageL2ChanceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_l2_chance is invalid. Received: " + tag);
            }
            case 929: {
                if ("layout/page_l2_stockselection_0".equals(tag)) {
                    return new PageL2StockselectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_l2_stockselection is invalid. Received: " + tag);
            }
            case 930: {
                if ("layout/page_latest_video_0".equals(tag)) {
                    return new PageLatestVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_latest_video is invalid. Received: " + tag);
            }
            case 931: {
                if ("layout/page_learn_ad_0".equals(tag)) {
                    return new PageLearnAdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_learn_ad is invalid. Received: " + tag);
            }
            case 932: {
                if ("layout/page_learn_combat_video_category_0".equals(tag)) {
                    return new PageLearnCombatVideoCategoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_learn_combat_video_category is invalid. Received: " + tag);
            }
            case 933: {
                if ("layout/page_learn_gaoji_0".equals(tag)) {
                    return new PageLearnGaojiBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_learn_gaoji is invalid. Received: " + tag);
            }
            case 934: {
                if ("layout/page_learn_home_0".equals(tag)) {
                    return new PageLearnHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_learn_home is invalid. Received: " + tag);
            }
            case 935: {
                if ("layout/page_learning_train_new_0".equals(tag)) {
                    return new PageLearningTrainNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_learning_train_new is invalid. Received: " + tag);
            }
            case 936: {
                if ("layout/page_listmore_gzqh_0".equals(tag)) {
                    return new PageListmoreGzqhBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_listmore_gzqh is invalid. Received: " + tag);
            }
            case 937: {
                if ("layout/page_listmore_listview_0".equals(tag)) {
                    return new PageListmoreListviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_listmore_listview is invalid. Received: " + tag);
            }
            case 938: {
                if ("layout/page_live_0".equals(tag)) {
                    return new PageLiveBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_live is invalid. Received: " + tag);
            }
            case 939: {
                if ("layout/page_live_home_0".equals(tag)) {
                    return new PageLiveHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_live_home is invalid. Received: " + tag);
            }
            case 940: {
                if ("layout/page_live_list_0".equals(tag)) {
                    return new PageLiveListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_live_list is invalid. Received: " + tag);
            }
            case 941: {
                if ("layout/page_live_room_list_0".equals(tag)) {
                    return new PageLiveRoomListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_live_room_list is invalid. Received: " + tag);
            }
            case 942: {
                if ("layout/page_login_0".equals(tag)) {
                    return new PageLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_login is invalid. Received: " + tag);
            }
            case 943: {
                // page_long_hu_list_home (943) and page_longhu (945) are separate layouts, with
                // different tags and binding classes. The underscore is part of the name, so the
                // tags are not interchangeable.
                if ("layout/page_long_hu_list_home_0".equals(tag)) {
                    return new PageLongHuListHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_long_hu_list_home is invalid. Received: " + tag);
            }
            case 944: {
                if ("layout/page_long_wave_0".equals(tag)) {
                    return new PageLongWaveBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_long_wave is invalid. Received: " + tag);
            }
            case 945: {
                if ("layout/page_longhu_0".equals(tag)) {
                    return new PageLonghuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_longhu is invalid. Received: " + tag);
            }
            case 946: {
                if ("layout/page_market_0".equals(tag)) {
                    return new PageMarketBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_market is invalid. Received: " + tag);
            }
            case 947: {
                if ("layout/page_market_info_0".equals(tag)) {
                    return new PageMarketInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_market_info is invalid. Received: " + tag);
            }
            case 948: {
                if ("layout/page_market_option_tab_0".equals(tag)) {
                    return new PageMarketOptionTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_market_option_tab is invalid. Received: " + tag);
            }
            case 949: {
                if ("layout/page_market_rank_land_0".equals(tag)) {
                    return new PageMarketRankLandBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_market_rank_land is invalid. Received: " + tag);
            }
            case 950: {
                // This is the last id this method handles. A layout placed after
                // page_market_rank_land_tabitem would need an id of 951 or above, so it cannot be
                // routed through this switch, and an id of 951 returns null from here.
                if ("layout/page_market_rank_land_tabitem_0".equals(tag)) {
                    return new PageMarketRankLandTabitemBindingImpl(component, view);
                }
                // The message repeats the received tag unchanged. A mismatch can therefore be
                // traced to the view that was passed, whether its tag was null, empty or from
                // another layout.
                throw new IllegalArgumentException("The tag for page_market_rank_land_tabitem is invalid. Received: " + tag);
            }
        }
        // Only ids outside 901 to 950 reach this point, because every case either returns a
        // binding or throws. A null result means this method has no binding for the id; it does
        // not mean the tag was bad. Callers must treat null as "not handled here", since a bad tag
        // for an id in range always throws instead.
        return null;
    }

}
