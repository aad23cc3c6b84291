package cn.galvizo.emstock;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.databinding.ItemHotCommentsBindingImpl;
import cn.galvizo.emstock.databinding.ItemHotReadListBindingImpl;
import cn.galvizo.emstock.databinding.ItemHotSectorBindingImpl;
import cn.galvizo.emstock.databinding.ItemHushenPopBindingImpl;
import cn.galvizo.emstock.databinding.ItemHushenTopListmoreTabBindingImpl;
import cn.galvizo.emstock.databinding.ItemHushenTopListmoreTabJlBindingImpl;
import cn.galvizo.emstock.databinding.ItemIndDescriptionBindingImpl;
import cn.galvizo.emstock.databinding.ItemIndLandListBindingImpl;
import cn.galvizo.emstock.databinding.ItemIndPortListBindingImpl;
import cn.galvizo.emstock.databinding.ItemIndSettingDetailBindingImpl;
import cn.galvizo.emstock.databinding.ItemInfoDataBindingImpl;
import cn.galvizo.emstock.databinding.ItemInfoHotStockBindingImpl;
import cn.galvizo.emstock.databinding.ItemInfoLargeImageBindingImpl;
import cn.galvizo.emstock.databinding.ItemInfoNewsBindingImpl;
import cn.galvizo.emstock.databinding.ItemInfoNewsFlowRecommendBindingImpl;
import cn.galvizo.emstock.databinding.ItemInfoNewsNormalBindingImpl;
import cn.galvizo.emstock.databinding.ItemInfoNewsStockPanelBindingImpl;
import cn.galvizo.emstock.databinding.ItemInfoRollBindingImpl;
import cn.galvizo.emstock.databinding.ItemInfoRollHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemInfoTopicBindingImpl;
import cn.galvizo.emstock.databinding.ItemInfoTopicSubjectArticleBindingImpl;
import cn.galvizo.emstock.databinding.ItemInfoTopicSubjectHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemJiepanBindingImpl;
import cn.galvizo.emstock.databinding.ItemKanalysisIndPopBindingImpl;
import cn.galvizo.emstock.databinding.ItemKanalysisSelectedIndPopBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanContentForwardLinkBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanContentForwardNormalBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanContentForwardVideoBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanContentLinkBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanContentNormalBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanContentVideoBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanEmojiListBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanHomeLectureListBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanLecturerListBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanLecturerTagBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanMsgBottomBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanMsgCenterBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanMsgDateBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanMsgSingleBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanMsgTopBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanPublishProductTargetBindingImpl;
import cn.galvizo.emstock.databinding.ItemKfChatMsgImageLeftBindingImpl;
import cn.galvizo.emstock.databinding.ItemKfChatMsgImageRightBindingImpl;
import cn.galvizo.emstock.databinding.ItemKfChatMsgTextLeftBindingImpl;
import cn.galvizo.emstock.databinding.ItemKfChatMsgTextRightBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2ChancePzBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2ChancePzStockBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2ChanceRenqiBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2ChanceStockBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2ChanceYgBindingImpl;

/**
 * Maps the numeric layout ids 551 to 600 onto their binding classes. Each id pairs with exactly
 * one layout name, and the root view's tag must spell that same name. The numbers and the tag
 * strings have to be kept in step. Renumbering a case without changing its tag, or the other way
 * round, makes that layout throw every time it is inflated.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 551..600 after checking the root view's tag.
  private final ViewDataBinding createLayoutBinding(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Each case matches a single layout id, and the cases do not fall through. A matching tag
    // returns a new binding, and any other tag throws, so a case never reaches the shared return
    // below. An id outside 551 to 600 matches no case and falls to the final return.
    switch(layoutId) {
        // The expected tag is built as "layout/" plus the layout name plus "_0". For example,
        // layout id 551 expects "layout/item_hot_comments_0". A view whose tag carries a different
        // name or suffix is rejected, even though the layout id itself matched.
        case  551: {
          // The constant string is the receiver of equals, so a null tag yields false instead of a
          // NullPointerException. A view with no tag therefore lands on the throw below and gets a
          // readable message.
          if ("layout/item_hot_comments_0".equals(tag)) {
            return new ItemHotCommentsBindingImpl(component, view);
          }
          // The message includes the tag that was actually received, which may be null, so a view
          // wired to the wrong layout can be traced from the log. Nothing here catches the
          // exception, so a mismatch stops the binding from being created at all. The caller never
          // gets a null or a half-built binding back from this case.
          throw new IllegalArgumentException("The tag for item_hot_comments is invalid. Received: " + tag);
        }
        case  552: {
          if ("layout/item_hot_read_list_0".equals(tag)) {
            return new ItemHotReadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_read_list is invalid. Received: " + tag);
        }
        case  553: {
          if ("layout/item_hot_sector_0".equals(tag)) {
            return new ItemHotSectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_sector is invalid. Received: " + tag);
        }
        case  554: {
          if ("layout/item_hushen_pop_0".equals(tag)) {
            return new ItemHushenPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hushen_pop is invalid. Received: " + tag);
        }
        case  555: {
          if ("layout/item_hushen_top_listmore_tab_0".equals(tag)) {
            return new ItemHushenTopListmoreTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hushen_top_listmore_tab is invalid. Received: " + tag);
        }
        case  556: {
          if ("layout/item_hushen_top_listmore_tab_jl_0".equals(tag)) {
            return new ItemHushenTopListmoreTabJlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hushen_top_listmore_tab_jl is invalid. Received: " + tag);
        }
        case  557: {
          if ("layout/item_ind_description_0".equals(tag)) {
            return new ItemIndDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ind_description is invalid. Received: " + tag);
        }
        case  558: {
          if ("layout/item_ind_land_list_0".equals(tag)) {
            return new ItemIndLandListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ind_land_list is invalid. Received: " + tag);
        }
        case  559: {
          if ("layout/item_ind_port_list_0".equals(tag)) {
            return new ItemIndPortListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ind_port_list is invalid. Received: " + tag);
        }
        case  560: {
          if ("layout/item_ind_setting_detail_0".equals(tag)) {
            return new ItemIndSettingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ind_setting_detail is invalid. Received: " + tag);
        }
        case  561: {
          if ("layout/item_info_data_0".equals(tag)) {
            return new ItemInfoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_data is invalid. Received: " + tag);
        }
        case  562: {
          if ("layout/item_info_hot_stock_0".equals(tag)) {
            return new ItemInfoHotStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_hot_stock is invalid. Received: " + tag);
        }
        case  563: {
          if ("layout/item_info_large_image_0".equals(tag)) {
            return new ItemInfoLargeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_large_image is invalid. Received: " + tag);
        }
        case  564: {
          if ("layout/item_info_news_0".equals(tag)) {
            return new ItemInfoNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_news is invalid. Received: " + tag);
        }
        case  565: {
          if ("layout/item_info_news_flow_recommend_0".equals(tag)) {
            return new ItemInfoNewsFlowRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_news_flow_recommend is invalid. Received: " + tag);
        }
        case  566: {
          // Layout id 566 expects "layout/item_info_news_normal_0" and no other tag. Id 564,
          // "layout/item_info_news_0", is a shorter prefix of this tag, but equals compares whole
          // strings, so neither case accepts the other's tag.
          if ("layout/item_info_news_normal_0".equals(tag)) {
            return new ItemInfoNewsNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_news_normal is invalid. Received: " + tag);
        }
        case  567: {
          if ("layout/item_info_news_stock_panel_0".equals(tag)) {
            return new ItemInfoNewsStockPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_news_stock_panel is invalid. Received: " + tag);
        }
        case  568: {
          if ("layout/item_info_roll_0".equals(tag)) {
            return new ItemInfoRollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_roll is invalid. Received: " + tag);
        }
        case  569: {
          if ("layout/item_info_roll_header_0".equals(tag)) {
            return new ItemInfoRollHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_roll_header is invalid. Received: " + tag);
        }
        case  570: {
          if ("layout/item_info_topic_0".equals(tag)) {
            return new ItemInfoTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_topic is invalid. Received: " + tag);
        }
        case  571: {
          if ("layout/item_info_topic_subject_article_0".equals(tag)) {
            return new ItemInfoTopicSubjectArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_topic_subject_article is invalid. Received: " + tag);
        }
        case  572: {
          if ("layout/item_info_topic_subject_header_0".equals(tag)) {
            return new ItemInfoTopicSubjectHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_topic_subject_header is invalid. Received: " + tag);
        }
        case  573: {
          if ("layout/item_jiepan_0".equals(tag)) {
            return new ItemJiepanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_jiepan is invalid. Received: " + tag);
        }
        case  574: {
          if ("layout/item_kanalysis_ind_pop_0".equals(tag)) {
            return new ItemKanalysisIndPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kanalysis_ind_pop is invalid. Received: " + tag);
        }
        case  575: {
          if ("layout/item_kanalysis_selected_ind_pop_0".equals(tag)) {
            return new ItemKanalysisSelectedIndPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kanalysis_selected_ind_pop is invalid. Received: " + tag);
        }
        case  576: {
          // Ids 576 to 581 cover three kinds of content, link, normal and video, each in a
          // forwarded and a plain form. They look alike, but each has its own tag and its own
          // binding class. A view inflated from one of them will not bind through another's case.
          if ("layout/item_kankan_content_forward_link_0".equals(tag)) {
            return new ItemKankanContentForwardLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_content_forward_link is invalid. Received: " + tag);
        }
        case  577: {
          if ("layout/item_kankan_content_forward_normal_0".equals(tag)) {
            return new ItemKankanContentForwardNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_content_forward_normal is invalid. Received: " + tag);
        }
        case  578: {
          if ("layout/item_kankan_content_forward_video_0".equals(tag)) {
            return new ItemKankanContentForwardVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_content_forward_video is invalid. Received: " + tag);
        }
        case  579: {
          if ("layout/item_kankan_content_link_0".equals(tag)) {
            return new ItemKankanContentLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_content_link is invalid. Received: " + tag);
        }
        case  580: {
          if ("layout/item_kankan_content_normal_0".equals(tag)) {
            return new ItemKankanContentNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_content_normal is invalid. Received: " + tag);
        }
        case  581: {
          if ("layout/item_kankan_content_video_0".equals(tag)) {
            return new ItemKankanContentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_content_video is invalid. Received: " + tag);
        }
        case  582: {
          if ("layout/item_kankan_emoji_list_0".equals(tag)) {
            return new ItemKankanEmojiListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_emoji_list is invalid. Received: " + tag);
        }
        case  583: {
          if ("layout/item_kankan_home_lecture_list_0".equals(tag)) {
            return new ItemKankanHomeLectureListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_home_lecture_list is invalid. Received: " + tag);
        }
        case  584: {
          if ("layout/item_kankan_lecturer_list_0".equals(tag)) {
            return new ItemKankanLecturerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_lecturer_list is invalid. Received: " + tag);
        }
        case  585: {
          if ("layout/item_kankan_lecturer_tag_0".equals(tag)) {
            return new ItemKankanLecturerTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_lecturer_tag is invalid. Received: " + tag);
        }
        case  586: {
          if ("layout/item_kankan_msg_bottom_0".equals(tag)) {
            return new ItemKankanMsgBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_msg_bottom is invalid. Received: " + tag);
        }
        case  587: {
          if ("layout/item_kankan_msg_center_0".equals(tag)) {
            return new ItemKankanMsgCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_msg_center is invalid. Received: " + tag);
        }
        case  588: {
          if ("layout/item_kankan_msg_date_0".equals(tag)) {
            return new ItemKankanMsgDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_msg_date is invalid. Received: " + tag);
        }
        case  589: {
          if ("layout/item_kankan_msg_single_0".equals(tag)) {
            return new ItemKankanMsgSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_msg_single is invalid. Received: " + tag);
        }
        case  590: {
          if ("layout/item_kankan_msg_top_0".equals(tag)) {
            return new ItemKankanMsgTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_msg_top is invalid. Received: " + tag);
        }
        case  591: {
          if ("layout/item_kankan_publish_product_target_0".equals(tag)) {
            return new ItemKankanPublishProductTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_publish_product_target is invalid. Received: " + tag);
        }
        case  592: {
          // Ids 592 to 595 split chat messages by content (image or text) and by side (left or
          // right). Each combination has its own tag and binding class, so swapping a left tag for
          // a right one throws here. It does not silently pick the other binding.
          if ("layout/item_kf_chat_msg_image_left_0".equals(tag)) {
            return new ItemKfChatMsgImageLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kf_chat_msg_image_left is invalid. Received: " + tag);
        }
        case  593: {
          if ("layout/item_kf_chat_msg_image_right_0".equals(tag)) {
            return new ItemKfChatMsgImageRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kf_chat_msg_image_right is invalid. Received: " + tag);
        }
        case  594: {
          if ("layout/item_kf_chat_msg_text_left_0".equals(tag)) {
            return new ItemKfChatMsgTextLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kf_chat_msg_text_left is invalid. Received: " + tag);
        }
        case  595: {
          if ("layout/item_kf_chat_msg_text_right_0".equals(tag)) {
            return new ItemKfChatMsgTextRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kf_chat_msg_text_right is invalid. Received: " + tag);
        }
        case  596: {
          if ("layout/item_l2_chance_pz_0".equals(tag)) {
            return new ItemL2ChancePzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_l2_chance_pz is invalid. Received: " + tag);
        }
        case  597: {
          if ("layout/item_l2_chance_pz_stock_0".equals(tag)) {
            return new ItemL2ChancePzStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_l2_chance_pz_stock is invalid. Received: " + tag);
        }
        case  598: {
          if ("layout/item_l2_chance_renqi_0".equals(tag)) {
            return new ItemL2ChanceRenqiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_l2_chance_renqi is invalid. Received: " + tag);
        }
        case  599: {
          if ("layout/item_l2_chance_stock_0".equals(tag)) {
            return new ItemL2ChanceStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_l2_chance_stock is invalid. Received: " + tag);
        }
        case  600: {
          // Layout id 600 is the highest id this switch handles. Adding a new layout above it
          // means adding a matching case, with both the id and the tag, or that id will fall
          // through to the null return.
          if ("layout/item_l2_chance_yg_0".equals(tag)) {
            return new ItemL2ChanceYgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_l2_chance_yg is invalid. Received: " + tag);
        }
    }
    // Reached only when the layout id is outside 551 to 600, because every case inside the range
    // either returns or throws. Callers must treat null as "this method does not handle that id"
    // and look the id up somewhere else.
    return null;
  }

}
