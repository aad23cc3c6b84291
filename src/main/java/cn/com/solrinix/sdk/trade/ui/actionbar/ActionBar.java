/*
 * Builds a title bar entirely in code, with no layout inflation. It is a vertical LinearLayout
 * that holds a hidden status-bar-height spacer, then a fixed-height RelativeLayout row. That row
 * holds a centred title/subtitle container, two left buttons, two right buttons and a bottom
 * divider. Every constructor calls init, and init calls initTitle, so all public view fields are
 * set once construction ends. The setters then change those child views directly. The buttons and
 * the title container position themselves against each other through the framework ids button1,
 * button2 and button3, which serve as RelativeLayout anchors.
 */
package cn.com.solrinix.sdk.trade.ui.actionbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import cn.com.solrinix.sdk.trade.widget.TIFAActionBarTitleTextView;

import trade.sdk.core.base.common.util.DisplayUtil;
import trade.sdk.core.base.common.util.FundExtraTab;

public class ActionBar extends LinearLayout {
    /**
     * setTitleTextGravity stores and matches these values; any other int is still stored in
     * titleGravity but changes no layout.
     */
    protected static final int TITLE_GRAVITY_LEFT = 0;
    protected static final int TITLE_GRAVITY_CENTER = 1;
    protected static final int TITLE_GRAVITY_RIGHT = 2;

    public AppCompatTextView titleView;
    public AppCompatTextView subTitleView;
    public AppCompatTextView leftButton;
    public AppCompatTextView leftButton2;
    public AppCompatTextView rightButton;
    public AppCompatTextView rightSecondButton;
    // 标题栏 Row
    public RelativeLayout titleRow;
    // 标题布局
    public LinearLayout titleContainer;
    // 底部分隔线
    public ImageView divider;
    // 模拟状态栏
    public View fakeStatusBar;
    /**
     * Created at field initialisation and bound to the main looper, so it exists before init runs;
     * this class never posts to it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    // 标题位置
    public int titleGravity;
    /**
     * init sets this to 45dp in pixels and uses it as titleRow's height; assigning it later does
     * not resize the row.
     */
    public int titleBarHeight;

    public AppCompatTextView getLeftButton() {
        return leftButton;
    }

    public AppCompatTextView getLeftButton2() {
        return leftButton2;
    }

    public AppCompatTextView getRightButton() {
        return rightButton;
    }

    public AppCompatTextView getRightSecondButton() {
        return rightSecondButton;
    }

    public int getTitleGravity() {
        return titleGravity;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * A view is accepted only if it has no parent, since adding an attached view throws. On
     * acceptance the title and subtitle views leave the container, but titleView and subTitleView
     * still reference them, so setTitle keeps writing to views that are no longer shown.
     */
    public void setCustomTitleCenterView(View view) {
        if (view != null && view.getParent() == null) {
            titleContainer.removeAllViews();
            titleContainer.addView(view);
        }
    }

    public ActionBar(Context context) {
        super(context);
        init(null);
    }

    /**
     * Also makes the divider visible again after hideDivider; the drawable replaces the
     * transparent colour init set.
     */
    public void setDividerColor(Drawable drawable) {
        if (null == divider) {
            return;
        }
        divider.setVisibility(VISIBLE);
        divider.setBackground((drawable));
    }

    /**
     * Height is in pixels, like the 1px init uses; there is no null check here, unlike
     * setDividerColor.
     */
    public void setDividerHeight(int height) {
        ViewGroup.LayoutParams params = divider.getLayoutParams();
        params.height = height;
        divider.setLayoutParams(params);
    }

    /**
     * fakeStatusBar starts GONE, so passing VISIBLE inserts a strip of status-bar height above
     * titleRow.
     */
    public void setFakeStatusBarVisibility(int visibility) {
        fakeStatusBar.setVisibility(visibility);
    }

    /**
     * Sets the subtitle text size in sp; the subtitle starts GONE, so this shows only once a
     * caller makes it visible.
     */
    public void setSubTitleText(int size) {
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setSubTitleTextColor(int color) {
        subTitleView.setTextColor(color);
    }

    public void setTitle(String title) {
        if (titleView != null) {
            // setText runs only when the text actually changes, which avoids a redundant update;
            // the compound drawables below are cleared either way.
            if (!TextUtils.equals(titleView.getText(), title)) {
                titleView.setText(title);
            }
            titleView.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Applies symmetric horizontal padding to all four buttons, which replaces the one-sided
     * padding init gave leftButton2 (no left padding) and rightSecondButton (no right padding).
     */
    public void setTitleButtonPadding(int padding) {
        leftButton.setPadding(padding, 0, padding, 0);
        leftButton2.setPadding(padding, 0, padding, 0);
        rightButton.setPadding(padding, 0, padding, 0);
        rightSecondButton.setPadding(padding, 0, padding, 0);
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * LEFT anchors the container right of button1 and left-aligns its content, and RIGHT anchors
     * it left of button2. CENTER changes only the gravity. Rules added by earlier calls are never
     * removed, so calling LEFT and then RIGHT leaves both RIGHT_OF and LEFT_OF on the params,
     * along with init's CENTER_IN_PARENT.
     */
    public void setTitleTextGravity(int gravity) {
        titleGravity = gravity;
        switch (gravity) {
            case TITLE_GRAVITY_LEFT:
                RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) titleContainer.getLayoutParams();
                rp.addRule(RelativeLayout.RIGHT_OF, android.R.id.button1);
                titleContainer.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                break;
            case TITLE_GRAVITY_CENTER:
                titleContainer.setGravity(Gravity.CENTER);
                break;
            case TITLE_GRAVITY_RIGHT:
                rp = (RelativeLayout.LayoutParams) titleContainer.getLayoutParams();
                rp.addRule(RelativeLayout.LEFT_OF, android.R.id.button2);
                titleContainer.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                break;
        }
    }

    public void setTitleTextSize(int size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    @SuppressLint("RtlHardcoded")
    public final void init(AttributeSet attrs) {
        // Converts 45dp to pixels; for example, at density 3.0 this gives 135px for the title row.
        titleBarHeight = DisplayUtil.dpToPx(getContext(),45);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        fakeStatusBar = new View(getContext());
        fakeStatusBar.setVisibility(View.GONE);
        int statusBarHeight = FundExtraTab.getStatusBarHeight(getContext());
        // Added before titleRow so that, in this vertical layout, the spacer sits above the title
        // row when shown.
        addView(fakeStatusBar, ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        // 标题栏 row
        titleRow = new RelativeLayout(getContext());
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        addView(titleRow, ViewGroup.LayoutParams.MATCH_PARENT, titleBarHeight);
        int defaultPadding = DisplayUtil.dpToPx(getContext(),10.f);
        int defaultDrawablePadding = DisplayUtil.dpToPx(getContext(),4);

        // 中间的 title 内容
        titleContainer = new LinearLayout(getContext());
        titleContainer.setGravity(Gravity.CENTER);

        RelativeLayout.LayoutParams titleContainerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT keeps the title centred in the row whatever the button widths are,
        // unless setTitleTextGravity adds side anchors.
        titleContainerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleContainer.setLayoutParams(titleContainerParams);
        // This overrides the plain CENTER gravity set a few lines above.
        titleContainer.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER);
        titleContainer.setOrientation(LinearLayout.VERTICAL);
        initTitle();
        titleRow.addView(titleContainer);

        // 左按钮
        leftButton = new AppCompatTextView(getContext());
        // This id is the anchor for leftButton2 (RIGHT_OF) and for the left-gravity title.
        leftButton.setId(android.R.id.button1);
        leftButton.setGravity(Gravity.CENTER);
        leftButton.setClickable(true);
        leftButton.setCompoundDrawablePadding(defaultDrawablePadding);
        leftButton.setPadding(defaultPadding, 0, defaultPadding, 0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        leftButton.setLayoutParams(layoutParams);
        titleRow.addView(leftButton);

        leftButton2 = new AppCompatTextView(getContext());
        leftButton2.setId(android.R.id.button2);
        leftButton2.setVisibility(View.GONE);
        leftButton2.setText("关闭");
        leftButton2.setGravity(Gravity.CENTER);
        leftButton2.setClickable(true);
        leftButton2.setCompoundDrawablePadding(defaultDrawablePadding);
        // No left padding, because the button sits directly right of leftButton, which already has
        // right padding.
        leftButton2.setPadding(0, 0, defaultPadding, 0);
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, android.R.id.button1);
        leftButton2.setLayoutParams(layoutParams);
        titleRow.addView(leftButton2);

        // 右按钮
        rightButton = new AppCompatTextView(getContext());
        // The id button2 is the anchor for rightSecondButton and for the right-gravity title.
        rightButton.setId(android.R.id.button2);
        rightButton.setClickable(true);
        rightButton.setGravity(Gravity.CENTER);
        rightButton.setText("");
        // INVISIBLE rather than GONE, so the empty button still takes its padding width and
        // rightSecondButton's LEFT_OF anchor still resolves to a placed view.
        rightButton.setVisibility(View.INVISIBLE);
        rightButton.setPadding(defaultPadding, 0, defaultPadding, 0);
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightButton.setLayoutParams(layoutParams);
        titleRow.addView(rightButton);

        rightSecondButton = new AppCompatTextView(getContext());
        rightSecondButton.setId(android.R.id.button3);
        rightSecondButton.setClickable(true);
        rightSecondButton.setGravity(Gravity.CENTER);
        rightSecondButton.setText("");
        rightSecondButton.setVisibility(View.INVISIBLE);
        rightSecondButton.setPadding(defaultPadding, 0, 0, 0);
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.LEFT_OF, android.R.id.button2);
        rightSecondButton.setLayoutParams(layoutParams);
        titleRow.addView(rightSecondButton);

        // One drawable serves all four buttons; the pressed and default states are both fully
        // transparent, so a press shows no colour change.
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0x00000000));
        drawable.addState(new int[]{}, new ColorDrawable(0x00000000));

        leftButton.setBackgroundDrawable(drawable);
        leftButton2.setBackgroundDrawable(drawable);
        rightButton.setBackgroundDrawable(drawable);
        rightSecondButton.setBackgroundDrawable(drawable);

        // 底部分隔线
        divider = new ImageView(getContext());
        // The height is 1 pixel, not 1dp, and the divider spans the full row width.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        // 底部对齐布局
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        divider.setLayoutParams(lp);
        // Transparent until setDividerColor, so the divider takes space but shows nothing by
        // default.
        divider.setBackgroundColor(0x00000000); // 默认透明
        // Added last, so the divider draws above the buttons along the row's bottom edge.
        titleRow.addView(divider);
    }

    public void hideDivider() {
        if (null == divider) {
            return;
        }
        divider.setVisibility(GONE);
    }

    /**
     * attrs reaches the superclass, but init receives null, so no XML attribute styles the child
     * views.
     */
    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(null);
    }

    public ActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(null);
    }

    /**
     * 初始化 title
     */
    public final void initTitle() {
        titleContainer.removeAllViews();

        titleView = new TIFAActionBarTitleTextView(getContext());
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.valueOf("MARQUEE"));
        // A repeat limit of -1 makes the marquee scroll indefinitely once the single-line text
        // overflows and the view is focused.
        titleView.setMarqueeRepeatLimit(-1);
        titleView.setFocusable(true);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleContainer.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        subTitleView = new TIFAActionBarTitleTextView(getContext());
        subTitleView.setSingleLine(true);
        subTitleView.setEllipsize(TextUtils.TruncateAt.valueOf("MARQUEE"));
        subTitleView.setMarqueeRepeatLimit(-1);
        subTitleView.setFocusable(true);
        // The subtitle defaults to 14sp and stays GONE until a caller shows it.
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        subTitleView.setVisibility(GONE);
        subTitleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleContainer.addView(subTitleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
