/*
 * Binds feedback chat messages to six data-bound layouts, chosen by item type (sent or received,
 * each as text, image or audio). convert wires the per-row behaviour: retry on failed sends, a
 * time label based on the gap to the previous row, copy-on-long-press for text, single-selection
 * toggling for audio, and sized Fresco loading for images. Decisions such as accepting a selection
 * or handling a click are delegated to a ChatItemListener. Selection state lives in each item's
 * selected flag. getItemView inflates rows through DataBinding so convert can recover the binding
 * from itemView.
 */
package cn.galvizo.acg.act.my.feedback;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dialog.DialogHelper;

import cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackMsg;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class FeedbackChatAdapter extends BaseMultiItemQuickAdapter<FeedbackChatItem, BaseViewHolder> {
    /**
     * Pixel limit for the longer edge of an image bubble. FeedbackChatItem.getImageSize scales
     * images to fit it.
     */
    public static final int MAX_IMAGE_WIDTH = ResUtil.dip2px(150);

    private ChatItemListener listener;
    public FeedbackChatAdapter(List<FeedbackChatItem> data) {
        super(data);
        // Type ids match FeedbackChatItem.getItemType: even ids are sent messages (user flags 2),
        // odd ids are received ones.
        addItemType(0, R.layout.list_item_feedback_chat_text_out);
        addItemType(1, R.layout.list_item_feedback_chat_text_in);
        addItemType(2, R.layout.list_item_feedback_chat_image_out);
        addItemType(3, R.layout.list_item_feedback_chat_image_in);
        addItemType(4, R.layout.list_item_feedback_chat_audio_out);
        addItemType(5, R.layout.list_item_feedback_chat_audio_in);
    }



    @Override
    protected void convert(BaseViewHolder helper, FeedbackChatItem item) {
        // Non-null because getItemView inflated the row with DataBindingUtil. A row from the
        // fallback path in getItemView would not carry a binding.
        ViewDataBinding localBinding = DataBindingUtil.getBinding(helper.itemView);
        
        // Only layouts that contain ivSendFailed get a retry handler. The listener is asked to
        // retry only when uploadProgress is 2 and the message is the user's own (flags 2).
        View sendFailedView = localBinding.getRoot().findViewById(R.id.ivSendFailed);
        if (sendFailedView != null) {
            sendFailedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) {
                        return;
                    }
                    if (item.uploadProgress.get() != 2) {
                        return;
                    }
                    if (item.message.user.flags != 2) {
                        return;
                    }
                    listener.onRetryClick(item);
                }
            });
        }
        
        // show the time label unless the previous message is at most five minutes older
        if (helper.getAdapterPosition() != 0) {
            // The gap is compared against 300000 ms. For example, rows 6 minutes apart give 360000
            // > 300000, so the label is shown. An exact 5-minute gap hides it. The first row
            // always shows its label.
            FeedbackChatItem prev = getItem(helper.getAdapterPosition() - 1);
            if (item.getCreateTimeMillis() - prev.getCreateTimeMillis() > 300000) {
                localBinding.setVariable(BR.isTime, true);
            } else {
                localBinding.setVariable(BR.isTime, false);
            }
        } else {
            localBinding.setVariable(BR.isTime, true);
        }

        final View contentView = localBinding.getRoot().findViewById(R.id.bubbleView);
        if (item.message.dataType == FeedbackMsg.MSG_TYPE_TEXT) {
            // Long press copies the trimmed bubble text to the clipboard and shows a toast. Blank
            // text does nothing. The cast requires bubbleView to be a TextView in the text
            // layouts.
            RxView.longClicks(contentView).subscribe(o -> {
                TextView valueView = (TextView) contentView;
                String text = valueView.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    final ClipboardManager cm = (ClipboardManager) localBinding.getRoot().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("feedback chat text", text);
                    cm.setPrimaryClip(mClipData);
                    DialogHelper.showToast("已复制到剪贴板");
                }
            });
        } else if (item.message.dataType == FeedbackMsg.MSG_TYPE_AUDIO) {
            // Bubble width grows with the audio duration; see FeedbackChatItem.getAudioWidth.
            contentView.getLayoutParams().width = item.getAudioWidth();
            // throttleFirst passes the first tap and drops any further taps within the next 300
            // ms.
            RxView.clicks(localBinding.getRoot().findViewById(R.id.bubbleView))
                    .throttleFirst(300L, TimeUnit.MILLISECONDS)
                    .subscribe(new SimpleObserver<Object>() {
                        @Override
                        public void onNext(Object o) {
                            if (listener == null) {
                                return;
                            }
                            // The flag changes only when the listener returns true. Selecting
                            // first clears every other selected item, so at most one audio item is
                            // selected at a time.
                            if (item.selected.get()) {
                                if (listener.onDeselect(item)) {
                                    item.selected.set(false);
                                }
                            } else {
                                if (listener.onSelect(item)) {
                                    for (FeedbackChatItem i : getData()) {
                                        if (i.selected.get()) {
                                            i.selected.set(false);
                                        }
                                    }
                                    item.selected.set(true);
                                }
                            }
                        }
                    });
        } else if (item.message.dataType == FeedbackMsg.MSG_TYPE_IMAGE) {
            SimpleDraweeView imageView = (SimpleDraweeView) localBinding.getRoot().findViewById(R.id.image);
            // The layout params and the Fresco decode size both use the scaled box. Passing the
            // old controller lets Fresco reuse it when the view is recycled.
            int[] size = item.getImageSize();
            imageView.getLayoutParams().width = size[0];
            imageView.getLayoutParams().height = size[1];
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(item.getPreviewUrl()))
                    .setResizeOptions(new ResizeOptions(size[0], size[1]))
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(imageView.getController())
                    .setImageRequest(request)
                    .build();
            imageView.setController(controller);
            imageView.requestLayout();
            // Image taps are throttled to one per second and forwarded to listener.onContentClick.
            RxView.clicks(contentView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> onImageClick(contentView, item, o));
        }
        
        // executePendingBindings applies the new item immediately, so the requestLayout below
        // measures this item's content rather than the previous row's.
        localBinding.setVariable(BR.data, item);
        localBinding.executePendingBindings();
        if (contentView != null) {
            contentView.requestLayout();
        }
    }

    private void onImageClick(View view, FeedbackChatItem item, Object o) throws Exception {
        if (listener != null) listener.onContentClick(view, item);
    }

    @Override
    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        // If the layout is not a data-binding layout, inflate returns null and the base adapter's
        // plain inflation is used.
        ViewDataBinding localBinding = DataBindingUtil.inflate(this.mLayoutInflater, layoutResId, parent, false);
        if (localBinding == null) {
            return super.getItemView(layoutResId, parent);
        }
        return localBinding.getRoot();
    }

    public interface ChatItemListener {
        void onContentClick(View view, FeedbackChatItem item);
        /**
         * onSelect and onDeselect return whether the selection change is accepted; the adapter
         * changes the flag only on true.
         */
        boolean onSelect(FeedbackChatItem item);
        boolean onDeselect(FeedbackChatItem item);
        void onRetryClick(FeedbackChatItem item);
    }
    
    public void setListener(ChatItemListener l) {
        listener = l;
    }

    /**
     * Notifies the adapter only when at least one item was actually deselected, avoiding a full
     * rebind otherwise.
     */
    public void clearSelection() {
        boolean dataChanged = false;
        for (FeedbackChatItem item : getData()) {
            if (item.selected.get()) {
                item.selected.set(false);
                dataChanged = true;
            }
        }
        if (dataChanged) {
            this.notifyDataSetChanged();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }
}
