/*
 * Renders the customer-service chat list, binding each OnlineServiceItem into one of four
 * data-binding layouts chosen by sender and by whether the message is an image. For each row,
 * convert wires the click handlers first, then decides whether to show the timestamp, then loads
 * images or starts their download. It then pushes the item into the binding and applies link
 * styling to text. Retry and image taps are passed to an OnActionListener set by the owner. Image
 * state is read from the chat database, so the adapter, ChatDb and the IM download path all work
 * on the same message records.
 */
package cn.galvizo.acg.act.my.onlineservice;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dialog.DialogHelper;

import cn.galvizo.acg.BR;
import cn.galvizo.acg.R;
import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.link.TextLinkHelper;
import cn.galvizo.emim.ChatDb;
import cn.galvizo.emim.IM;
import cn.galvizo.emim.pojo.Msg;
import cn.galvizo.sky.libs.device.FileUtils2;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class OnlineServiceAdapter extends BaseDatabindingMultiItemQuickAdapter<OnlineServiceItem, BaseViewHolder> {

    /**
     * 150 dp converted to pixels once, when the class is loaded.
     */
    public static final int maxBubbleWidth = ResUtil.dip2px(150);

    /**
     * Stays null until setListener is called; each callback below checks it, so taps do nothing
     * without a listener.
     */
    private OnActionListener listener;

    /**
     * Registers one layout per item type; the type for each row comes from
     * OnlineServiceItem.getItemType.
     */
    public OnlineServiceAdapter(List<OnlineServiceItem> list) {
        super(list);
        // 文本消息
        addItemType(OnlineServiceItem.TYPE_OWN_TXT, R.layout.item_online_service_own);
        // 文本消息
        addItemType(OnlineServiceItem.TYPE_OTHER_TXT, R.layout.item_online_service_other);
        // 图片消息
        addItemType(OnlineServiceItem.TYPE_OWN_IMG, R.layout.item_online_service_own_img);
        // 图片消息
        addItemType(OnlineServiceItem.TYPE_OTHER_IMG, R.layout.item_online_service_other_img);
    }

    /**
     * Callbacks the hosting screen implements to handle resending and opening an image.
     */
    public interface OnActionListener {
        void onRetryClick(OnlineServiceItem item);

        void onImageClick(View view, OnlineServiceItem item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineServiceItem item) {
        // Each registered layout is a data-binding layout, so the binding is already attached to
        // the item view.
        ViewDataBinding binding = DataBindingUtil.getBinding(helper.itemView);


        // Retry is looked up rather than bound directly because it may be absent from some of the
        // layouts; the null check covers that.
        View retry = binding.getRoot().findViewById(R.id.ic_retry);
        if (retry != null) {
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Resends only when the observed status is -1 and the message belongs to
                        // the current user's service IM id; other taps are ignored.
                        if (item.observableStats.get() == -1 && item.msg.bindId == UserManager.getInstance().getPcImId()) {
                            listener.onRetryClick(item);
                        }
                    }
                }
            });
        }

        // 时间的显示设置
        if (helper.getAdapterPosition() != 0 && Math.abs(item.getTimestamp() - getItem(helper.getAdapterPosition() - 1).getTimestamp()) <= 300000) {
            // The time header is hidden when this row is within 300000 ms (five minutes) of the
            // row above it; the first row always shows it.
            binding.setVariable(BR.showTime, false);
        } else {
            binding.setVariable(BR.showTime, true);
        }

        View msgContent = binding.getRoot().findViewById(R.id.tv_chat_content);
        //设置点击事件
        if (item.msg.type == Msg.TYPE_IMG) {
            // An image row picks a source URI and a pixel size from the download state: a themed
            // loading or failed placeholder at fixed sizes, or the cached file scaled by
            // getDisplaySize.
            int[] size = null;
            String uri = null;
            if (item.msg.fileStats == Msg.FILE_STAT_DOWNLOADING) {
                uri = "res:///" + ThemeUtil.getTheme().chatImageLoading;
                size = new int[]{ResUtil.dip2px(120), ResUtil.dip2px(91)};
            } else if (item.msg.fileStats == Msg.FILE_STAT_ERROR) {
                uri = "res:///" + ThemeUtil.getTheme().chatImageFailed;
                size = new int[]{ResUtil.dip2px(120), ResUtil.dip2px(75)};
            } else {
                // The file is not cached locally, so the download is recorded as started in the
                // database, the status is set to 1 on both the message and its observable, and IM
                // fetches it while the loading placeholder is shown.
                if (Util.isEmpty(item.msg.filePath) || !FileUtils2.isFileExists(IM.getCacheDirPath() + item.msg.filePath)) {
                    ChatDb.getInstance().chatDao().startDownloadFile(item.msg.fileId, 1, DateUtils.getTimestampFixed());
                    item.msg.stats = 1;
                    item.observableStats.set(1);
                    // 下载图片
                    uri = "res:///" + ThemeUtil.getTheme().chatImageLoading;
                    size = new int[]{ResUtil.dip2px(100), ResUtil.dip2px(76)};
                    IM.instance.downloadImg(item.msg.fileId);
                } else {
                    uri = item.getFileUri();
                    size = item.getDisplaySize();
                }
            }
            SimpleDraweeView ivImage = binding.getRoot().findViewById(R.id.iv_image);
            // The view is sized before the request is built, so the decode size in ResizeOptions
            // matches the space it is drawn in.
            ivImage.getLayoutParams().width = size[0];
            ivImage.getLayoutParams().height = size[1];
            ImageRequest imageRequest = null;
            imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(uri))
                    .setResizeOptions(new ResizeOptions(size[0], size[1]))
                    .build();
            // Passing the old controller lets Fresco reuse it when the recycled view is rebound.
            ivImage.setController(Fresco.newDraweeControllerBuilder().setOldController(ivImage.getController())
                    .setImageRequest(imageRequest)
                    .build());
            ivImage.requestLayout();
            // throttleFirst drops repeated taps within 1000 ms. The handler re-reads the message
            // from the database, because the download state may have changed since this row was
            // bound.
            RxView.clicks(msgContent).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new SimpleObserver<Object>() {
                @Override
                public void onNext(Object o) {
                    if (listener != null) {
                        Msg msg = ChatDb.getInstance().chatDao().findMsgById(item.msg.id);
                        if (msg == null) { // 消息已不在数据库中时不处理
                            return;
                        }
                        if (msg.fileStats == Msg.FILE_STAT_DOWNLOADING) {
                            DialogHelper.showToast("图片下载中，请稍候");
                        } else if (msg.fileStats == Msg.FILE_STAT_ERROR) {
                            // A failed image is downloaded again on tap: the database row is reset
                            // to downloading, the status becomes 1, and the list is refreshed
                            // before the download starts.
                            DialogHelper.showToast("重新下载图片");
                            ChatDb.getInstance().chatDao().startDownloadFile(item.msg.fileId, 1, DateUtils.getTimestampFixed());
                            item.msg.stats = 1;
                            item.observableStats.set(1);
                            notifyDataSetChanged();
                            // 下载图片
                            IM.instance.downloadImg(item.msg.fileId);
                        } else {
                            listener.onImageClick(msgContent, item);
                        }
                    }
                }
            });
        } else if (item.msg.type == Msg.TYPE_MSG) {
            // A long press copies the trimmed text to the clipboard; blank text is skipped and
            // shows no toast.
            RxView.longClicks(msgContent).subscribe(unused -> {
                String content = ((TextView) msgContent).getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    ClipboardManager clipboard = (ClipboardManager) binding.getRoot().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("chat text", content);
                    clipboard.setPrimaryClip(clip);
                    DialogHelper.showToast("已复制到剪贴板");
                }
            });
        } else if (item.msg.type == Msg.TYPE_FILE) {
            // File messages only show a toast saying they are not supported yet.
            RxView.clicks(msgContent).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new SimpleObserver<Object>() {
                @Override
                public void onNext(Object o) {
                    DialogHelper.showToast("暂不支持文件类型消息");
                }
            });
        }

        // executePendingBindings applies the item at once, so the TextView already holds the
        // message text when links are styled below.
        binding.setVariable(BR.item, item);
        binding.executePendingBindings();

        if (item.msg.type == Msg.TYPE_MSG) {
            // Stock links are applied first and web links after them, both in the theme's link
            // colour.
            TextLinkHelper.applyStockLinks((TextView) msgContent, ThemeUtil.getTheme().linkColor);
            TextLinkHelper.applyWebLinks((TextView) msgContent, ThemeUtil.getTheme().linkColor);
        }

        if (msgContent != null) {
            msgContent.requestLayout();
        }

    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }
}
