package cn.galvizo.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import cn.galvizo.video.pojo.VideoAnchor;

import java.util.List;

/**
 * Video timeline: the anchor tags above an anchor-marked seek bar, both on one max and one list.
 */
public class YMVideoSeekBar extends LinearLayout {

    public interface SeekBarChangeListener extends SeekBar.OnSeekBarChangeListener {
    }

    private final TagsView tagsView;
    private final AnchorSeekBar seekBar;

    public YMVideoSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tagsView = new TagsView(context, null);
        seekBar = new AnchorSeekBar(context, null);
        addView(tagsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TagsView getTagsView() {
        return tagsView;
    }

    public void setMax(int max) {
        seekBar.setMax(max);
        tagsView.setMax(max);
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public void setData(List<VideoAnchor> anchors) {
        seekBar.setData(anchors);
        tagsView.setData(anchors);
    }

    public void setOnSeekBarChangeListener(SeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }
}
