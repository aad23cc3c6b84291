/*
 * FrameLayout that places one tag bubble and one arrow image per VideoAnchor above a timeline.
 * setMax turns the measured width into pixelsPerSecond, and setData stores the anchors and
 * rebuilds the children. During the rebuild computeLayoutModes first chooses, for each anchor in
 * list order, whether its bubble extends left of, centres on or extends right of its point, or is
 * hidden because it would overlap the previous one or run past the right edge. addAnchorViews then
 * places bubbles and arrows by left margins. Both setters read getMeasuredWidth, so positions are
 * only meaningful after measurement; bubble clicks go to the OnTagClickListener with their anchor.
 */
package cn.galvizo.video.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galvizo.video.R;
import cn.galvizo.video.pojo.VideoAnchor;

import java.util.List;

public class TagsView extends FrameLayout {

    private LayoutInflater inflater;

    /**
     * Only max/1000 is used, as the timeline span in the units of VideoAnchor.time.
     */
    private int max;
    private int anchorCommentWidth;
    private List<VideoAnchor> anchors;
    /**
     * Half the arrow width plus 4dp; it is how far a bubble reaches past its point on the arrow
     * side.
     */
    private int arrowOffset;
    private OnTagClickListener listener;

    public TagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private static final int COMPUTE_MODE_LEFT = 10;
    private static final int COMPUTE_MODE_MIDDLE = 11;
    private static final int COMPUTE_MODE_RIGHT = 12;
    private static final int COMPUTE_MODE_COLLISION = 13;

    /**
     * Set only by setMax; while it is 0 every anchor sits at x 0 and ends up marked as a
     * collision.
     */
    private float pixelsPerSecond;

    //计算摆放评论的位置，重叠的调整显示轨道
    private void computeLayoutModes(int[] LayoutModes, List<VideoAnchor> data) {
        // Right end of the space claimed by the previous anchor, including hidden ones, starting
        // at the left edge.
        float cacheEnd = 0.0f;

        for (int i = 0; i < data.size(); i++) {
            // Free space between this anchor's point and the previous claim; an anchor earlier in
            // time than the previous one gives a negative margin and is hidden.
            float margin = data.get(i).time * pixelsPerSecond - cacheEnd;
            float commentWidth;
            // LEFT: the bubble ends arrowOffset past the point and needs width minus arrowOffset
            // before it.
            if (margin > anchorCommentWidth) {
                LayoutModes[i] = COMPUTE_MODE_LEFT;
                commentWidth = anchorCommentWidth - arrowOffset;
                cacheEnd = data.get(i).time * pixelsPerSecond + arrowOffset;
            } else if (margin > anchorCommentWidth / 2f) {
                LayoutModes[i] = COMPUTE_MODE_MIDDLE;
                cacheEnd = data.get(i).time * pixelsPerSecond + anchorCommentWidth / 2f;
                commentWidth = anchorCommentWidth / 2f;
            } else {
                // RIGHT: the bubble starts arrowOffset before the point and needs only that much
                // free space.
                LayoutModes[i] = COMPUTE_MODE_RIGHT;
                commentWidth = arrowOffset * 1;
                cacheEnd = data.get(i).time * pixelsPerSecond + anchorCommentWidth - arrowOffset * 1;
            }

            // Example with width 120, arrowOffset 10, 10 px per unit and measured width 1000:
            // times 20, 29, 38 and 49 give LEFT (margin 200), MIDDLE (margin 80), RIGHT (margin
            // 30), then margin 0 < 10, so the last becomes COLLISION while cacheEnd still moves to
            // 600.
            if (cacheEnd > getMeasuredWidth() || margin < commentWidth) {
                //评论宽度超过滚动条  或与上一评论无法在容器内居中显示
                LayoutModes[i] = COMPUTE_MODE_COLLISION;
            }
        }
    }

    private int arrowWidth;
    private int arrowHeight;


    /**
     * Converts dp to pixels using display density and truncates; 12dp at density 2.0 gives 24.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics());
    }

    private void initViews() {
        final Context context = getContext();
        inflater = LayoutInflater.from(context);

        // At density 2.0 the arrow is 24 by 16 pixels and arrowOffset is 12 + 8 = 20.
        anchorCommentWidth = getResources().getDimensionPixelSize(R.dimen.seek_bar_anchor_comment_width);
        arrowWidth = dp2px(getContext(), 12);
        arrowHeight = dp2px(getContext(), 8);
        arrowOffset = arrowWidth / 2 + dp2px(getContext(), 4);
    }

    public void addAnchorViews() {
        // A null or empty list returns before removeAllViews, so any tags already shown stay in
        // place.
        if (anchors == null || anchors.size() ==0) return;
        removeAllViews();

        // Modes for all anchors are decided before any view is built, because each mode depends on
        // the ones before it.
        int[] LayoutModes = new int[anchors.size()];
        computeLayoutModes(LayoutModes, anchors);

        // Child index, advanced only for anchors that are shown, so each bubble and its arrow stay
        // adjacent.
        int index = 0;
        for (int i = 0; i < anchors.size(); i++) {
            final VideoAnchor anchor = anchors.get(i);

            TextView textView = new TextView(getContext());
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12);

            ImageView imgView = new ImageView(getContext());
            imgView.setImageResource(R.drawable.ic_video_triagle);
            LayoutParams imgParams = new LayoutParams(arrowWidth, arrowHeight);
            imgView.setLayoutParams(imgParams);

            textView.setText(anchor.tag);
            int height = dp2px(getContext(), 17);
            LayoutParams params = new LayoutParams(anchorCommentWidth, height);
            // The arrow starts 2dp above the bubble's bottom, so it overlaps the bubble's lower
            // edge.
            imgParams.topMargin = height - dp2px(getContext(), 2);
            // Anchor point in pixels, equal to time * pixelsPerSecond while the width is
            // unchanged; time 20, width 1000 and max 100000 give 20*1000/100 = 200.
            params.leftMargin = (int) (anchor.time * getMeasuredWidth() / (max / 1000f));
            // Centres the arrow on the point and shifts it 5 px right; point 200 and arrowWidth 24
            // give 200 - 12 + 5 = 193.
            imgParams.leftMargin = (int) (params.leftMargin - arrowWidth / 2f) + 5;

            textView.setBackgroundResource(R.drawable.ic_video_pop);

            // Each case turns the point into the bubble's left margin, matching the space
            // computeLayoutModes reserved for that mode.
            switch (LayoutModes[i]) {
                case COMPUTE_MODE_LEFT:
                    //居左多画三角形长度
                    //取决于arrowOffset值
                    params.leftMargin = params.leftMargin - anchorCommentWidth + arrowOffset;
                    break;
                case COMPUTE_MODE_MIDDLE:
                    //居中 位于两轨道的中间
                    //考虑了三角形长度，可能与两个轨道没有完全居中
                    //往左多画半个三角形长度
                    //取决于arrowOffset值
                    params.leftMargin = (int) (params.leftMargin + -anchorCommentWidth / 2f);
                    break;
                case COMPUTE_MODE_RIGHT:
                    //居右
                    //取决于arrowOffset值
                    params.leftMargin -= arrowOffset;
                    break;

                case COMPUTE_MODE_COLLISION:
                default:
                    //无法摆放的评论不显示
                    continue;
            }

            // addViewInLayout with preventRequestLayout true skips a layout pass per child; the
            // single requestLayout at the end covers them all.
            addViewInLayout(textView, index++, params, true);
            addViewInLayout(imgView, index++, imgParams, true);

            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after the rebuild still
                    // receives clicks.
                    if (listener != null) {
                        listener.onTagClick(anchor);
                    }
                }
            });
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Positions come only from the margins set in addAnchorViews; FrameLayout does the actual
        // placement.
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Rebuilds at once; if setMax has not run after measurement, pixelsPerSecond is still 0 and
     * every anchor is hidden.
     */
    public void setData(List<VideoAnchor> anchors) {
        this.anchors = anchors;
        addAnchorViews();
    }

    public void setMax(int max) {
        this.max = max;
        // Measured width 1000 and max 100000 give 1000/100 = 10; before measurement the width is
        // 0, so the result is 0. No rebuild happens here.
        pixelsPerSecond = getMeasuredWidth() / (max / 1000f);
    }

    public void setOnTagClickListner(OnTagClickListener listener) {
        this.listener = listener;
    }

    public TagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Called on the UI thread with the anchor whose bubble was tapped.
     */
    public interface OnTagClickListener {
        void onTagClick(VideoAnchor anchor);
    }
}
