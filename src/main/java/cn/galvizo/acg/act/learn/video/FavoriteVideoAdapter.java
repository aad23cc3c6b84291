/*
 * Binds VideoHistoryModel entries into the item_daily_img_txt_favorite row layout through data
 * binding for the favorites list.
 */
package cn.galvizo.acg.act.learn.video;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.learn.VideoHistoryModel;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemDailyImgTxtFavoriteBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FavoriteVideoAdapter extends BaseDatabindingQuickAdapter<VideoHistoryModel, BaseViewHolder>{
    public FavoriteVideoAdapter(@Nullable List<VideoHistoryModel> data) {
        super(R.layout.item_daily_img_txt_favorite, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoHistoryModel item) {
        // The cast assumes the row was inflated as a data-binding layout; the binding is read back
        // from the row view, not created here.
        ItemDailyImgTxtFavoriteBinding binding = (ItemDailyImgTxtFavoriteBinding) DataBindingUtil.getBinding(helper.itemView);
        binding.setVideoHistory(item);
        // Applies the new item at once so recycled rows do not briefly show stale data.
        binding.executePendingBindings();
    }
}
