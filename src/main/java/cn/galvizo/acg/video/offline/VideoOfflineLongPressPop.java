/*
 * Popup for a long press on an offline row. Its whole content view acts as one button. A click
 * runs the callback passed to the constructor and then dismisses the popup. With a null callback,
 * a click does nothing and the popup stays open.
 */
package cn.galvizo.acg.video.offline;

import cn.galvizo.emstock.R;
import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.emstock.databinding.PopVideoOfflineLonePressBinding;

import razerdp.basepopup.BasePopupWindow;

public class VideoOfflineLongPressPop extends BasePopupWindow {

    private PopVideoOfflineLonePressBinding binding;

    public VideoOfflineLongPressPop(Context context, View.OnClickListener listener) {
        super(context);
        // The content view must be set before DataBindingUtil.bind can attach the binding to it.
        setContentView(onCreateContentView());
        binding = DataBindingUtil.bind(getContentView());
        binding.getRoot().setOnClickListener(v -> onMenuClick(listener, v));
    }

    private void onMenuClick(View.OnClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
            dismiss();
        }
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_video_offline_lone_press);
    }
}
