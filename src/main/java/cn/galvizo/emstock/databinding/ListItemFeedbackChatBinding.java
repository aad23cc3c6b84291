package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.my.feedback.FeedbackChatItem;
import cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackMsg;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

/**
 * Binding of the six feedback chat rows (text, image and audio, sent and received), as FeedbackChatAdapter sets
 * them: the time label shows when isTime is set, the text bubble shows the message, the audio bubble its length,
 * and the failed mark shows when the upload failed.
 */
public class ListItemFeedbackChatBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bubbleView, 3);
        sViewsWithIds.put(R.id.ivSendFailed, 4);
    }

    private final TextView timeText;
    private final TextView durationText;
    private final View bubbleView;
    private final View sendFailedView;
    private FeedbackChatItem data;
    private boolean isTime;
    private boolean dirty = true;

    public ListItemFeedbackChatBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ListItemFeedbackChatBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        timeText = (TextView) bindings[1];
        durationText = (TextView) bindings[2];
        bubbleView = (View) bindings[3];
        sendFailedView = (View) bindings[4];
        root.setTag(null);
        timeText.setTag(null);
        if (durationText != null) durationText.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.data == variableId) {
            data = (FeedbackChatItem) variable;
        } else if (BR.isTime == variableId) {
            isTime = Boolean.TRUE.equals(variable);
        } else {
            return false;
        }
        dirty = true;
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        timeText.setVisibility(isTime ? View.VISIBLE : View.GONE);
        if (data == null) return;
        updateRegistration(0, data.uploadProgress);
        if (isTime) timeText.setText(data.getTimeLabel());
        if (data.message.dataType == FeedbackMsg.MSG_TYPE_TEXT && bubbleView instanceof TextView) ((TextView) bubbleView).setText(data.message.content);
        if (durationText != null) durationText.setText(data.getAudioDurationText());
        sendFailedView.setVisibility(data.uploadProgress.get() == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return dirty = localFieldId == 0;
    }
}
