/*
 * Binds daily course rows of two layouts, type 2 (item_daily_live) and type 4
 * (item_daily_img_title), through data binding. getItemView inflates each row with DataBindingUtil
 * so that convert can later fetch that binding from the row view and push the item into it. Live
 * rows also get a cover image toggle, a download status label read from VideoDownloadManager, and
 * a divider hidden when the next row is an image-title row. Clicks on btn_play and tv_type are
 * registered as child clicks for the owner to handle.
 */
package cn.galvizo.acg.act.learn.video;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemDailyLiveBinding;
import cn.galvizo.video.core.VideoDownloadManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gensee.download.VodDownLoadEntity;

import java.util.List;

public class DailyAdapter extends BaseMultiItemQuickAdapter<DailyCourseInfo, BaseViewHolder> {
    public DailyAdapter(List<DailyCourseInfo> data) {
        super(data);
        addItemType(2, R.layout.item_daily_live);
        addItemType(4, R.layout.item_daily_img_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyCourseInfo item) {
        // This works only because getItemView inflated the row with DataBindingUtil, so a binding
        // is attached to the convert view.
        ViewDataBinding dataBinding = DataBindingUtil.getBinding(helper.getConvertView());
        dataBinding.setVariable(185, item);
        helper.addOnClickListener(R.id.btn_play);
        helper.addOnClickListener(R.id.tv_type);
        // Only type 2 rows are cast to ItemDailyLiveBinding; type 4 rows get just the item
        // variable and the pending-binding flush.
        if (item.itemType == 2) {
            ItemDailyLiveBinding binding = (ItemDailyLiveBinding) dataBinding;
            if (item.isShowImg) {
                binding.coverImage.setVisibility(View.VISIBLE);
                binding.coverImage.setImageURI(item.coverImg);
            } else {
                binding.coverImage.setVisibility(View.GONE);
            }

            // Stays null unless a playback entry is found, so non-playback rows and rows with
            // nothing downloaded show no status.
            String download = null;
            if (item.getState() == DailyCourseInfo.STATE_PLAY_BACK) {
                // Only the first id of a comma-separated source is checked, e.g. "a1,b2" looks up
                // "a1".
                String videoId = item.videoSourceId.split(",")[0];
                VodDownLoadEntity entity = VideoDownloadManager.getDownloadEntity(videoId);
                if (entity != null) {
                    // A completed download (100 percent) takes priority over the downloading flag;
                    // any other entry state leaves the label null.
                    if (entity.getPercent() == 100) {
                        download = "已下载";
                    } else if (entity.isDownloading()) {
                        download = "下载中";
                    }
                }
            }
            binding.setDownloadStatus(download);

            // The size check keeps the lookahead in range: with 5 items, position 4 is last, the
            // condition is false, and the line stays visible.
            if (helper.getAdapterPosition() < (getData().size() - 1) && getData().get(helper.getAdapterPosition() + 1).itemType == 4) {
                binding.bottomLine.setVisibility(View.INVISIBLE);
            } else {
                binding.bottomLine.setVisibility(View.VISIBLE);
            }
        }
        // Flushes bindings now so a recycled row does not show the previous item's values for a
        // frame.
        dataBinding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // A null binding means the layout is not a data-binding layout, so the row is inflated the
        // library's default way instead.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        return binding.getRoot();
    }
}
