/*
 * Binds the content feed rows: the constructor maps six numeric item types to layouts, and the
 * static bindItemWithCallbacks fills a row's binding variables and wires its taps, so other
 * adapters can reuse the same row logic through bindItem or with their own keyword list and
 * post-tap Runnable. Taps open content detail, external links, comment pages, lecturer pages or an
 * image viewer. Favorite and praise taps change the model's flags and counters in place, call
 * KankanHelper and play a short icon animation. The adapter instance adds the follow toggle, which
 * updates every loaded row of the same publisher.
 */
package cn.galvizo.acg.act.kankan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.kankan.lecturer.KankanLecturerDetailAct;
import cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.PhotoViewPop3;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.FooterItemKankanContentBinding;
import cn.galvizo.emstock.databinding.HeaderItemKankanContentBinding;
import cn.galvizo.emstock.databinding.HeaderItemKankanContentForwardBinding;
import cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding;
import cn.galvizo.emstock.databinding.ItemKankanContentForwardLinkBinding;
import cn.galvizo.emstock.databinding.ItemKankanContentForwardNormalBinding;
import cn.galvizo.emstock.databinding.ItemKankanContentForwardVideoBinding;
import cn.galvizo.emstock.databinding.ItemKankanContentLinkBinding;
import cn.galvizo.emstock.databinding.ItemKankanContentNormalBinding;
import cn.galvizo.emstock.databinding.ItemKankanContentVideoBinding;
import cn.galvizo.sky.libs.act.EMActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class KankanContentListAdapter extends BaseDatabindingMultiItemQuickAdapter<KankanItemEntity, BaseViewHolder> {

    /**
     * Defaults to HOME; only in HOME does a main header tap open the lecturer page, and only there
     * can a top item show the follow control without showAttention.
     */
    private String channel = "HOME";

    /**
     * When true, the follow control shows on every row whose publisher is not the current
     * lecturer.
     */
    private boolean showAttention;

    public KankanContentListAdapter(List<KankanItemEntity> data, boolean showAttention) {
        super(data);
        this.showAttention = showAttention;
        // Types by layout: 0 normal, 1 link, 2 forward normal, 3 forward link, 4 video, 5 forward
        // video; bindItemWithCallbacks branches on the same numbers.
        addItemType(0, R.layout.item_kankan_content_normal);
        addItemType(1, R.layout.item_kankan_content_link);
        addItemType(2, R.layout.item_kankan_content_forward_normal);
        addItemType(3, R.layout.item_kankan_content_forward_link);
        addItemType(5, R.layout.item_kankan_content_forward_video);
        addItemType(4, R.layout.item_kankan_content_video);
    }


	public void setChannel(String channel) {
		this.channel = channel;
	}


	@Override
	protected void convert(@NonNull BaseViewHolder helper, KankanItemEntity item) {
		// This adapter's showAttention and channel are passed in at bind time, so a channel set
		// later only affects rows bound after that.
		ViewDataBinding binding = bindItem(KankanContentListAdapter.this, showAttention,
				channel, helper, item);

        // 关注操作
        HeaderItemKankanContentBinding headerBinding = (HeaderItemKankanContentBinding) DataBindingUtil.getBinding(helper.itemView.findViewById(R.id.header_layout));
        // The follow tap is wired here rather than in the static binder because onAttentionClick
        // needs this adapter's data list; rows bound elsewhere through bindItem get no follow
        // handler from this class.
        Util.singleClick(headerBinding.contentText, view -> {
            onAttentionClick(item, view);
        });
		binding.executePendingBindings();
	}




	/**
	 * Same as bindItemWithCallbacks with no keyword list and no post-tap Runnable.
	 */
	@NotNull
	public static ViewDataBinding bindItem(BaseQuickAdapter adapter, boolean showAttention, String channel, @NonNull BaseViewHolder helper, KankanItemEntity item) {
		return bindItemWithCallbacks(adapter,showAttention,channel,helper,item,null,null);
	}

	/**
	 * item.contentItem and its publisher must be non-null, since the follow flag reads
	 * publisher.id at bind time. The Runnable, when given, runs before navigating in most
	 * handlers, after opening detail on the plain row tap, and not at all for favorite, praise and
	 * image taps.
	 */
	@NotNull
	public static ViewDataBinding bindItemWithCallbacks(BaseQuickAdapter adapter, boolean showAttention, String channel,
														@NonNull BaseViewHolder helper, KankanItemEntity item,
														List<String> keyword,Runnable jumpAndFinishRunnableAfterClick) {
		ViewDataBinding binding = DataBindingUtil.getBinding(helper.itemView);
		// 绑定变量
		binding.setVariable(155, item);
		// 如果是当前用户不显示关注
		// 如果是在主要内容里面的且是置顶的，需要显示关注
		binding.setVariable(233, !KankanHelper.isCurrentLecturer(item.contentItem.publisher.id) &&
            (showAttention || (item.contentItem.isTop && channel.equals("HOME"))));
        // keyword is null when the row is bound through bindItem.
        binding.setVariable(88, keyword);


		// Header and footer are included layouts with their own bindings, looked up by view id;
		// each cast requires that view to carry the matching binding type.
		HeaderItemKankanContentBinding headerBinding = (HeaderItemKankanContentBinding) DataBindingUtil.getBinding(helper.itemView.findViewById(R.id.header_layout));
        // 收藏相关操作
        FooterItemKankanContentBinding footerBinding = (FooterItemKankanContentBinding) DataBindingUtil.getBinding(helper.itemView.findViewById(R.id.footer_layout));
        // Tapping the row opens the content detail; video rows get another handler on this same
        // root further down.
        Util.singleClick(binding.getRoot(), view -> {
            KankanHelper.openContentDetail((EMActivity) helper.itemView.getContext(), item.contentItem.id, null);
            if(jumpAndFinishRunnableAfterClick!=null){
                jumpAndFinishRunnableAfterClick.run();
            }
        });
        Util.singleClick(footerBinding.favoriteView, view -> {
            ContentItemModel model = item.contentItem;
            // result is 1 to favorite and 0 to unfavorite, and the server call, the flag and the
            // count all follow it: a favorited item with favoriteNum 10 goes to 9 on the next tap.
            int result = !model.isFavorite ? 1 : 0;
            KankanHelper.favoriteContent(model.id, result);
            model.isFavorite = result != 0;
            if (result != 0) {
                model.favoriteNum++;
            } else {
                model.favoriteNum--;
            }
            // Rebinds the footer from the changed model so the icon state and count update at
            // once.
            footerBinding.executePendingBindings();
            footerBinding.invalidateAll();

            // 收藏动画效果放大缩小
            if (result != 0) {
                // Only a new favorite animates: the icon scales 1 to 1.5 to 1 over 800 ms, and end
                // and cancel both reset the scale to 1 so a cut-short run does not leave it
                // enlarged.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 1.5f, 1);
                valueAnimator.setDuration(800);
                valueAnimator.addUpdateListener(valueAnimator1 -> {
                    float animValue = (float) valueAnimator1.getAnimatedValue();
                    footerBinding.favoriteIconView.setScaleX(animValue);
                    footerBinding.favoriteIconView.setScaleY(animValue);
                });
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        footerBinding.favoriteIconView.setScaleX(1f);
                        footerBinding.favoriteIconView.setScaleY(1f);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        footerBinding.favoriteIconView.setScaleX(1f);
                        footerBinding.favoriteIconView.setScaleY(1f);
                    }
                });
                valueAnimator.start();
            }
        });

        // 跳转评论页面
        Util.singleClick(footerBinding.commentView, view -> {
            if(jumpAndFinishRunnableAfterClick!=null){
                jumpAndFinishRunnableAfterClick.run();
            }

            // A non-empty commentLink is opened as a route; otherwise the comment page is opened
            // by content id.
            if (Util.isNotEmpty(item.contentItem.commentLink)) {
                AppRouter.openRoute((EMActivity) helper.itemView.getContext(), item.contentItem.commentLink, null);
            } else {
                KankanHelper.openCommentDetail((EMActivity) helper.itemView.getContext(), item.contentItem.id, 0,null);
            }

        });

        // 点赞相关
        Util.singleClick(footerBinding.praiseView, view -> {
            ContentItemModel model = item.contentItem;

            // Same toggle as favorite: 1 to praise, 0 to undo, with the flag, praiseNum and the
            // server call following it.
            int result = !model.isPraise ? 1 : 0;
            KankanHelper.praiseContent(model.id, result);
                    model.isPraise = result != 0;
            if (result != 0) {
                model.praiseNum++;
            } else {
                model.praiseNum--;
            }
            footerBinding.executePendingBindings();
            footerBinding.invalidateAll();

            // 点赞动画效果左右晃动
            if (result != 0) {
                // Only a new praise animates: the icon rotates 0, 20, -30, 0 degrees over 800 ms
                // around a pivot a quarter of its width in and three quarters down, and end or
                // cancel set the rotation back to 0.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 20, -30, 0);
                valueAnimator.setDuration(800);
                footerBinding.praiseIconView.setPivotX(footerBinding.praiseIconView.getWidth() / 4.0f);
                footerBinding.praiseIconView.setPivotY(footerBinding.praiseIconView.getHeight() * 3.0f / 4.0f);
                valueAnimator.addUpdateListener(valueAnimator1 -> {
                    float animValue = (float) valueAnimator1.getAnimatedValue();
                    footerBinding.praiseIconView.setRotation(animValue);
                });
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        footerBinding.praiseIconView.setRotation(0);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        footerBinding.praiseIconView.setRotation(0);
                    }
                });
                valueAnimator.start();
            }
        });


        // 设置点击跳转
        Util.singleClick(headerBinding.containerLayout, view -> {
            // Outside HOME the header tap does nothing, and the Runnable does not run either.
            if (!"HOME".equals(channel))
                return;

            if(jumpAndFinishRunnableAfterClick!=null){
                jumpAndFinishRunnableAfterClick.run();
            }
            KankanLecturerDetailAct.start((EMActivity) helper.itemView.getContext(), item.contentItem.publisher.id, item.contentItem.publisher.tagCode);
        });

        // Video rows point the row tap at the external link; an exception from the Runnable or
        // from opening the link is caught and printed.
        if (item.getItemType() == 4) {
            ItemKankanContentVideoBinding itemKankanContentVideoBinding = (ItemKankanContentVideoBinding)binding;
            Util.singleClick(binding.getRoot(), v -> {
                try {
                    if(jumpAndFinishRunnableAfterClick!=null){
						jumpAndFinishRunnableAfterClick.run();
                    }
                    KankanHelper.openLink(helper.itemView.getContext(), item.contentItem.externalLink);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        }
		// Link rows open the external link from both the title and the container, running the
		// Runnable first.
		if (item.getItemType() == 1) {
			ItemKankanContentLinkBinding itemKankanContentLinkBinding = (ItemKankanContentLinkBinding)binding;
			Util.singleClick(itemKankanContentLinkBinding.titleView, view -> {
				try {
					if(jumpAndFinishRunnableAfterClick!=null){
						jumpAndFinishRunnableAfterClick.run();
					}
                    KankanHelper.openLink(helper.itemView.getContext(), item.contentItem.externalLink);
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
            Util.singleClick(itemKankanContentLinkBinding.container, view -> {
                try {
                    if(jumpAndFinishRunnableAfterClick!=null){
                        jumpAndFinishRunnableAfterClick.run();
                    }
                    KankanHelper.openLink(helper.itemView.getContext(), item.contentItem.externalLink);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        }

        // The forward types 2, 3 and 5 share a second header for the forwarded content's
        // publisher; its tap opens that lecturer page in any channel, unlike the main header.
        if (item.getItemType() == 2 || item.getItemType() == 3
                || item.getItemType() == 5) {

            HeaderItemKankanContentForwardBinding headerBindingForward = (HeaderItemKankanContentForwardBinding) DataBindingUtil.getBinding(helper.itemView.findViewById(2131296971));
            Util.singleClick(headerBindingForward.containerLayout, view -> {
                if(jumpAndFinishRunnableAfterClick!=null){
                    jumpAndFinishRunnableAfterClick.run();
                }
                KankanLecturerDetailAct.start((EMActivity) helper.itemView.getContext(), item.contentItem.additionalContent.publisher.id, item.contentItem.additionalContent.publisher.tagCode);
            });

            if (item.getItemType() == 2) {

                ItemKankanContentForwardNormalBinding normalBinding = (ItemKankanContentForwardNormalBinding)binding;

                // Tapping the forwarded block opens detail for additionalContentId, not the
                // forwarding item's own id.
                Util.singleClick(normalBinding.rootLayout, view -> {
                    if(jumpAndFinishRunnableAfterClick!=null){
                        jumpAndFinishRunnableAfterClick.run();
                    }

                    KankanHelper.openContentDetail((EMActivity) helper.itemView.getContext(), item.contentItem.additionalContentId, null);
                });

                // A negative pos is ignored; otherwise each forwarded image URL becomes a
                // PhotoInfo and the viewer opens at pos.
                normalBinding.setCallback((view, title, pos) -> {
                    if (pos < 0) {
                        return;
                    }

                    List<PhotoViewPop3.PhotoInfo> list = new ArrayList<>();
                    for (int i = 0; i < item.contentItem.additionalContent.imageUrl.size(); i++) {
                        list.add(new PhotoViewPop3.PhotoInfo(item.contentItem.additionalContent.imageUrl.get(i), 0, 0, 0, 0));
                    }

                    List<View> viewList = new ArrayList<>();

                    // One URL maps to the single large image view; several map to the nine grid
                    // cells in order, skipping cells whose imageUrl is null; with no URLs the view
                    // list stays empty.
                    if (list.size() == 1) {  // 图片数量等于1
                        viewList.add(normalBinding.imageView);
                    } else if (list.size() > 1) { // 图片数量数量多于1
                        addVisibleImage(viewList, normalBinding.multiImg1);
                        addVisibleImage(viewList, normalBinding.multiImg2);
                        addVisibleImage(viewList, normalBinding.multiImg3);
                        addVisibleImage(viewList, normalBinding.multiImg4);
                        addVisibleImage(viewList, normalBinding.multiImg5);
                        addVisibleImage(viewList, normalBinding.multiImg6);
                        addVisibleImage(viewList, normalBinding.multiImg7);
                        addVisibleImage(viewList, normalBinding.multiImg8);
                        addVisibleImage(viewList, normalBinding.multiImg9);
                    }

                    new PhotoViewPop3(helper.itemView.getContext(), list, viewList, pos, false).showPopupWindow();
                });

            } else if (item.getItemType() == 3) {
                ItemKankanContentForwardLinkBinding forwardLinkBinding = (ItemKankanContentForwardLinkBinding)binding;

                Util.singleClick(forwardLinkBinding.linkContainer, view -> {
                    if(jumpAndFinishRunnableAfterClick!=null){
                        jumpAndFinishRunnableAfterClick.run();
                    }
                    KankanHelper.openContentDetail((EMActivity) helper.itemView.getContext(), item.contentItem.additionalContentId, null);
                });

                // The link text opens the forwarded item's external link, while the container
                // opens its detail page.
                Util.singleClick(forwardLinkBinding.linkText, view -> {
                    if(jumpAndFinishRunnableAfterClick!=null){
                        jumpAndFinishRunnableAfterClick.run();
                    }
                    KankanHelper.openLink(helper.itemView.getContext(), item.contentItem.additionalContent.externalLink);
                });
            } else if (item.getItemType() == 5) {
                ItemKankanContentForwardVideoBinding forwardVideoBinding = (ItemKankanContentForwardVideoBinding)binding;
                // Forward video rows open the forwarded item's external link after running the
                // Runnable.
                Util.singleClick(forwardVideoBinding.contentContainer, view -> {
                    if(jumpAndFinishRunnableAfterClick!=null){
                        jumpAndFinishRunnableAfterClick.run();
                    }
                    KankanHelper.openLink((EMActivity) helper.itemView.getContext(), item.contentItem.additionalContent.externalLink);
                });
            }
		}

        // Normal rows use the same image viewer steps as forward normal rows, but with the item's
        // own imageUrl list and image views.
        if (item.getItemType() == 0) {
            ItemKankanContentNormalBinding normalBinding = (ItemKankanContentNormalBinding)binding;
			normalBinding.setHandler((view, title, pos) -> {
                if (pos < 0) {
                    return;
                }

                List<PhotoViewPop3.PhotoInfo> list = new ArrayList<>();
                for (int i = 0; i < item.contentItem.imageUrl.size(); i++) {
                    list.add(new PhotoViewPop3.PhotoInfo(item.contentItem.imageUrl.get(i), 0, 0, 0, 0));
                }

                List<View> viewList = new ArrayList<>();

                if (list.size() == 1) {  // 图片数量等于1
                    viewList.add(normalBinding.image);
                } else if (list.size() > 1) { // 图片数量数量多于1
                    addVisibleImage(viewList, normalBinding.imageOne);
                    addVisibleImage(viewList, normalBinding.imageTwo);
                    addVisibleImage(viewList, normalBinding.imageThree);
                    addVisibleImage(viewList, normalBinding.imageFour);
                    addVisibleImage(viewList, normalBinding.imageFive);
                    addVisibleImage(viewList, normalBinding.imageSix);
                    addVisibleImage(viewList, normalBinding.imageSeven);
                    addVisibleImage(viewList, normalBinding.imageEight);
                    addVisibleImage(viewList, normalBinding.imageNine);
                }

                new PhotoViewPop3(helper.itemView.getContext(), list, viewList, pos, false).showPopupWindow();
			});
        }

		// The binding is returned unflushed; callers such as convert call executePendingBindings
		// on it.
		return binding;
	}


    private void onAttentionClick(KankanItemEntity item, View view) {
        // result is 1 to follow and 0 to unfollow, taken from the tapped row; every loaded row
        // with the same publisher id gets the new flag, and the whole list is redrawn so all their
        // headers change together.
        int result = !item.contentItem.publisher.isAttention ? 1 : 0;
        for (KankanItemEntity data : getData()) {
            if (data.contentItem.publisher.id == item.contentItem.publisher.id) {
                data.contentItem.publisher.isAttention = result != 0;
            }
        }
        KankanHelper.attentLecturer(item.contentItem.publisher.id, result);
        notifyDataSetChanged();
    }


	/**
	 * A grid cell's root is added only when its bound imageUrl is non-null, so cells with no image
	 * stay out of the viewer's source views.
	 */
	private static void addVisibleImage(List<View> views, IncludeKankanMultiImgBinding imgBinding) {
        if (imgBinding.getImageUrl() != null)
            views.add(imgBinding.getRoot());
    }

}
