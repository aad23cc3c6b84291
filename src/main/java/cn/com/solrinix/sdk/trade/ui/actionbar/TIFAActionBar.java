/*
 * Extends the title bar with fixed default styling: a blue background, white 18sp centred title
 * and subtitle, 16sp buttons, and one ColorStateList that greys any button when it is disabled. It
 * then puts a back icon on the left button, or back text if the drawable cannot be loaded. Three
 * constructors run initDefaults after the base init has built the views. The (Context, String)
 * constructor only stores the title, so its instance keeps unstyled buttons and textColorStates
 * stays null.
 */
package cn.com.solrinix.sdk.trade.ui.actionbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cn.com.solrinix.sdk.trade.R;

import cn.galvizo.sky.libs.log.Logger;

public class TIFAActionBar extends ActionBar {
    public static final String TAG = "TIFAActionBar";
    public String title;
    /**
     * initDefaults builds this list; before that it is null, and applyTextColor passes that null
     * through.
     */
    public ColorStateList textColorStates;

    public Drawable leftButtonIcon = null;
    /**
     * Ensures that repeated initDefaults calls load the back drawable only once and reuse it.
     */
    public boolean leftIconLoaded = false;

    public TextView getSubTitleView() {
        return subTitleView;
    }

    @Override
    public void setFakeStatusBarVisibility(int visibility) {
        super.setFakeStatusBarVisibility(visibility);
    }

    public void applyTextColor(AppCompatTextView tv) {
        tv.setTextColor(textColorStates);
    }

    private void setLeftButtonIcon(Drawable drawable) {
        this.leftButtonIcon = drawable;
    }

    public void initDefaults() {
        // parseColor returns white for any string Color.parseColor rejects, so a bad colour
        // literal never throws here.
        setBackgroundColor(parseColor("#2A92EB"));
        setTitleTextColor(parseColor("#FFFFFF"));

        setSubTitleTextColor(parseColor("#FFFFFF"));
        setTitleTextSize(18);
        setTitleTextGravity(TITLE_GRAVITY_CENTER);

        int colors[] = new int[]{
                parseColor("#999999"),
                parseColor("#FFFFFF")
        };

        // ColorStateList uses the first matching row, so a disabled button gets #999999 and every
        // other state falls to the empty row and gets #FFFFFF.
        int states[][] = new int[][]{
                {-android.R.attr.state_enabled},
                {}
        };

        textColorStates = new ColorStateList(states, colors);

        getLeftButton().setTextColor(textColorStates);
        getLeftButton2().setTextColor(textColorStates);
        getRightButton().setTextColor(textColorStates);
        getRightSecondButton().setTextColor(textColorStates);

        // 字体大小
        getLeftButton().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        getLeftButton2().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        getRightButton().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        getRightSecondButton().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        // 返回键
        if (!leftIconLoaded) {
            setLeftButtonIcon(ContextCompat.getDrawable(getContext(), R.drawable.tifa_back_selector));
            leftIconLoaded = true;
        }

        // An icon, when resolved, becomes the left compound drawable at its intrinsic size. The
        // literal tested in the next branch is non-empty, so whenever the icon is null the button
        // shows the back text instead.
        if (leftButtonIcon != null) {
            Logger.info(TAG, "[tile] setLeftIcon:" + leftButtonIcon);
            getLeftButton().setCompoundDrawablesWithIntrinsicBounds(leftButtonIcon, null, null, null);
        } else if (!TextUtils.isEmpty("返回")) {
            getLeftButton().setText("返回");
        } else {
            getLeftButton().setVisibility(INVISIBLE);
        }
    }

    /**
     * Catches any exception from Color.parseColor, prints it and returns white; for example,
     * "#2A92EB" parses normally, while "blue2" yields Color.WHITE.
     */
    public final int parseColor(String value) {
        try {
            return Color.parseColor(value);
        } catch (Exception e) {
            e.printStackTrace();
            return Color.WHITE;
        }
    }

    /**
     * Stores the title without calling setTitle or initDefaults, so the title view shows nothing
     * from this argument.
     */
    public TIFAActionBar(Context context, String title) {
        super(context);
        this.title = title;
    }

    public TIFAActionBar(Context context) {
        super(context);
        initDefaults();
    }

    public TIFAActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    public TIFAActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDefaults();
    }
}
