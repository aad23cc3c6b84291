/*
 * Binds each ColumnItemViewModel to a column row and wires four click targets through
 * Util.singleClick: the row and the comment area open the column's detail screen, while the
 * favorite and praise areas flip a flag on the model, send the new state through KankanColumnApi,
 * change the local count and play a short icon animation. The model is changed in place and the
 * footer binding is then refreshed, so the row shows the new state without reloading the list.
 */
package cn.galvizo.acg.act.kankan.column.list;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.kankan.KankanColumnApi;
import cn.galvizo.acg.act.kankan.column.detail.KankanColumnDetailAct;
import cn.galvizo.acg.data.protocol.webapi.kankan.ColumnItemViewModel;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.FooterItemKankanColumnBinding;
import cn.galvizo.emstock.databinding.ItemKankanColumnBinding;
import cn.galvizo.sky.libs.act.EMActivity;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class KankanLecturerColumnListAdapter extends BaseDatabindingQuickAdapter<ColumnItemViewModel, BaseViewHolder> {

    public KankanLecturerColumnListAdapter(List<ColumnItemViewModel> data) {
        super(R.layout.item_kankan_column, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ColumnItemViewModel model) {
        ItemKankanColumnBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // The generated variable id sets the model on the row binding; executePendingBindings at
        // the end applies it at once, so a recycled row does not show the previous item's values.
        binding.setVariable(176, model);
        // The footer is a separate binding, found by id inside the row view; the favorite, comment
        // and praise handlers all act on it.
        FooterItemKankanColumnBinding footerBinding = DataBindingUtil.getBinding(holder.itemView.findViewById(R.id.kankan_column_favorite_layout));
        Util.singleClick(binding.getRoot(), v -> onItemClick(holder, model, v));
        Util.singleClick(footerBinding.favoriteLayout, v -> toggleFavorite(model, footerBinding, v));
        Util.singleClick(footerBinding.commentLayout, v -> onCommentClick(holder, model, v));
        Util.singleClick(footerBinding.praiseLayout, v -> togglePraise(model, footerBinding, v));
        binding.executePendingBindings();
    }

    private void onItemClick(BaseViewHolder holder, ColumnItemViewModel model, View view) {
        // The cast requires the list to be hosted in an EMActivity; any other context throws
        // ClassCastException.
        startColumnDetail((EMActivity) holder.itemView.getContext(), model.id);
    }

    private void toggleFavorite(ColumnItemViewModel model, FooterItemKankanColumnBinding footerBinding, View view) {
        // Example: isFavorite false with favoriteCount 10 sends 1, sets isFavorite true and the
        // count to 11, then animates; a second click sends 0, restores 10 and plays no animation.
        boolean favorite = !model.isFavorite;
        // The call's return value is not used, and the model is updated right after it without
        // waiting.
        KankanColumnApi.updateFavorite(model.id, favorite ? 1 : 0);
        model.isFavorite = favorite;
        if (favorite) {
            model.favoriteCount++;
        } else {
            model.favoriteCount--;
        }
        footerBinding.executePendingBindings();
        // The model fields are plain assignments the binding cannot observe, so invalidateAll
        // forces the footer to read them again.
        footerBinding.invalidateAll();
        if (favorite) {
            // Scales 1.0 to 1.5 and back over 800 ms, peaking near 400 ms; both listener callbacks
            // reset the scale to 1 so an interrupted run leaves no enlarged icon.
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 1.5f, 1.0f);
            animator.setDuration(800);
            animator.addUpdateListener(valueAnimator -> updateFavoriteScale(footerBinding, valueAnimator));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    footerBinding.favoriteIcon.setScaleX(1f);
                    footerBinding.favoriteIcon.setScaleY(1f);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    footerBinding.favoriteIcon.setScaleX(1f);
                    footerBinding.favoriteIcon.setScaleY(1f);
                }
            });
            animator.start();
        }
    }

    private static void updateFavoriteScale(FooterItemKankanColumnBinding footerBinding, ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        footerBinding.favoriteIcon.setScaleX(value);
        footerBinding.favoriteIcon.setScaleY(value);
    }

    private void togglePraise(ColumnItemViewModel model, FooterItemKankanColumnBinding footerBinding, View view) {
        boolean praise = !model.isPraise;
        KankanColumnApi.updatePraise(model.id, praise ? 1 : 0);
        model.isPraise = praise;
        if (praise) {
            model.praiseCount++;
        } else {
            model.praiseCount--;
        }
        footerBinding.executePendingBindings();
        footerBinding.invalidateAll();
        if (praise) {
            // Rotates 0 to 20 to -30 to 0 degrees over 800 ms, with the three segments about 267
            // ms each.
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 20.0f, -30.0f, 0.0f);
            animator.setDuration(800);
            // The pivot sits a quarter across and three quarters down, for example (12, 36) on a
            // 48 by 48 icon, so the icon swings about its lower left.
            footerBinding.praiseIcon.setPivotX(footerBinding.praiseIcon.getWidth() / 4.0f);
            footerBinding.praiseIcon.setPivotY(3.0f * footerBinding.praiseIcon.getHeight() / 4.0f);
            animator.addUpdateListener(valueAnimator -> updatePraiseRotation(footerBinding, valueAnimator));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    footerBinding.praiseIcon.setRotation(0.0f);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    footerBinding.praiseIcon.setRotation(0.0f);
                }
            });
            animator.start();
        }
    }

    private static void updatePraiseRotation(FooterItemKankanColumnBinding footerBinding, ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        footerBinding.praiseIcon.setRotation(value);
    }

    private void onCommentClick(BaseViewHolder holder, ColumnItemViewModel model, View view) {
        startColumnDetail((EMActivity) holder.itemView.getContext(), model.id);
    }

    /**
     * Both the row click and the comment click open the detail screen through this method with the
     * model's id.
     */
    private void startColumnDetail(EMActivity ctx, int id) {
        KankanColumnDetailAct.start(ctx, id);
    }
}
