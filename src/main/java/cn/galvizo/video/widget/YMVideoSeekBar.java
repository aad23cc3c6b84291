package cn.galvizo.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import cn.galvizo.video.pojo.VideoAnchor;

import java.util.List;

/**
 * The player's seek bar: an AnchorSeekBar that marks the video's anchors, with a TagsView over it
 * whose tags are clicked to jump to an anchor.
 */
public class YMVideoSeekBar extends FrameLayout {

    private final AnchorSeekBar seekBar;
    private final TagsView tagsView;

    public YMVideoSeekBar(Context context) {
        this(context, null);
    }

    public YMVideoSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        seekBar = new AnchorSeekBar(context, null);
        tagsView = new TagsView(context, null);
        // The tags view is added last, so it is drawn over the bar and gets touches first.
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        addView(tagsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMax(int max) {
        seekBar.setMax(max);
        // Both get the same max so the tags line up with the anchor marks.
        tagsView.setMax(max);
    }

    public int getMax() {
        return seekBar.getMax();
    }

    public void setProgress(int progress) {
        // Only the bar takes progress; the tags do not depend on it.
        seekBar.setProgress(progress);
    }

    public void setData(List<VideoAnchor> anchors) {
        seekBar.setData(anchors);
        tagsView.setData(anchors);
        // Redraws the bar so the new anchor marks show.
        seekBar.invalidate();
    }

    public void setOnSeekBarChangeListener(OnSeekChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }

    public TagsView getTagsView() {
        return tagsView;
    }

    public interface OnSeekChangeListener extends SeekBar.OnSeekBarChangeListener {
    }

    public interface SeekBarChangeListener extends OnSeekChangeListener {
    }
}
