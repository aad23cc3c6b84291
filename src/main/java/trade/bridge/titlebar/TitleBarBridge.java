/*
 * Connects a web page to the native title bar: each @JavascriptInterface method sets text, icons,
 * colours, click callbacks or visibility on the action bar, or sets the background of the web view
 * container. onAttached must run first, because it resolves the container and the action bar, and
 * until then every call quietly does nothing. Most methods log and check arguments on the calling
 * thread, then post the view work to the main looper. Button setup goes through applyButtonConfig,
 * colours go through applyTextColors, and icon drawables stored as view tags by applyIconStyles
 * are read back by applyStateDrawable when the right button is enabled or disabled.
 */
package trade.bridge.titlebar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.chart.BackgroundStyles;
import app.webview.bridge.TifaWebViewHost;
import app.webview.bridge.WebViewBridge;
import cn.com.solrinix.sdk.trade.R;
import cn.com.solrinix.sdk.trade.ui.actionbar.TIFAActionBar;
import cn.galvizo.sky.libs.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class TitleBarBridge extends WebViewBridge {

    private static final String TAG ="\u079b";

    /**
     * Set once in onAttached and read by the background methods; stays null if no web view was
     * available at attach time.
     */
    private TifaWebViewHost webViewContainer;
    /**
     * Resolved from the container in onAttached; each posted task checks it again, so calls made
     * before attach have no effect.
     */
    @Nullable
    private TIFAActionBar actionBar;
    /**
     * Bridge methods are not invoked on the UI thread, so every view change is posted here to run
     * on the main looper in call order.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Fixed grey used for the disabled state in both colour lists built below; the literal always
     * parses, so the white fallback of parseColor is never reached here.
     */
    private int disabledColor() {
        return parseColor("#999999");
    }

    /**
     * Resolves the container first and then the action bar from it; if getWebView() is null, both
     * fields stay null and the bridge is inert.
     */
    @Override
    public void onAttached() {
        if (getWebView() != null) {
            webViewContainer = getWebView().getWebViewContainer();
            
        }
        if(webViewContainer!=null){
            actionBar = webViewContainer.getActionBar();
        }
    }

    /**
     * The title is set as given, with no emptiness check; an empty callback attaches nothing and
     * leaves any earlier click listener on the title view in place.
     */
    @JavascriptInterface
    public void setTitle(String title, String callback) {
        Logger.info(TAG, "setTitle:" + title);

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (actionBar != null) {
                    Logger.info(TAG, "setTitle:" + title);
                    actionBar.setTitle(title);
                    TextView titleView = actionBar.getTitleView();
                    setClickCallback(titleView, callback);
                }
            }
        });
    }

    @JavascriptInterface
    public void setLeftIconButton(String icon, String selectIcon, String callback) {
        Logger.info(TAG, "setLeftIconButton:" + icon + ", " + callback);
        // Empty icon names are dropped before posting, so the left button keeps its current look.
        if (TextUtils.isEmpty(icon)) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (actionBar != null) {
                    AppCompatTextView button = actionBar.getLeftButton();
                    // Passing only the icon name makes applyButtonConfig take its icon branch,
                    // clearing any text and showing one of the known icon drawables.
                    applyButtonConfig(button, null, icon, null, callback);
                }
            }
        });
    }

    @JavascriptInterface
    public void setLeftTextButton(String text, String callback) {
        Logger.info(TAG, "setLeftTextButton:" + text + ", " + callback);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (actionBar != null) {
                    AppCompatTextView button = actionBar.getLeftButton();
                    applyButtonConfig(button, text, null, null, callback);
                }
            }
        });
    }

    /**
     * INVISIBLE keeps the button's space in the layout, so the other title bar views do not shift;
     * applyTextColor on the action bar then runs for the hidden button.
     */
    @JavascriptInterface
    public void removeLeftButton(){
        Logger.info(TAG, "removeLeftButton");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (actionBar != null) {
                    actionBar.getLeftButton().setVisibility(View.INVISIBLE);
                    actionBar.applyTextColor(actionBar.getLeftButton());
                }
            }
        });
    }

    @JavascriptInterface
    public void setRightIconButton(String iconNormal, String iconHighlighted, String callback) {
        Logger.info(TAG, "setRightIconButton:" + iconNormal + ", " + callback);
        if (TextUtils.isEmpty(iconNormal)) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (actionBar != null) {
                    AppCompatTextView rightButton = actionBar.getRightButton();
                    // Same path as the left icon button, with the highlighted name passed through
                    // to applyIconStyles.
                    applyButtonConfig(rightButton, null, iconNormal, iconHighlighted, callback);
                }
            }
        });
    }

    @JavascriptInterface
    public void setRightTextButton(String text, String callback) {
        Logger.info(TAG, "setRightTextButton:" + text + ", " + callback);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (actionBar != null) {
                    AppCompatTextView button = actionBar.getRightButton();
                    applyButtonConfig(button, text, null, null, callback);
                }
            }
        });
    }

    /**
     * applyTextColors skips buttons that are hidden or have no text, so this only has an effect
     * after a text button has been set.
     */
    @JavascriptInterface
    public void setLeftTextNormalColor(String normalColor, String highlightColor) {
        Logger.info(TAG, "setLeftTextNormalColor normalColor - highlightColor:" + normalColor + " - " + highlightColor);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (actionBar != null) {
                    AppCompatTextView button = actionBar.getLeftButton();
                    applyTextColors(normalColor, highlightColor, button);
                }
            }
        });
    }

    @JavascriptInterface
    public void setRightTextNormalColor(String normalColor, String highlightColor) {
        Logger.info(TAG, "setRightTextNormalColor normalColor - highlightColor:" + normalColor + " - " + highlightColor);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (actionBar != null) {
                    AppCompatTextView button = actionBar.getRightButton();
                    applyTextColors(normalColor, highlightColor, button);
                }
            }
        });
    }

    /**
     * Colours the title like a button; making it clickable lets the pressed state, and so the
     * highlight colour, apply even when no click callback is set.
     */
    @JavascriptInterface
    public void setTitleTextNormalColor(String normalColor, String highlightColor) {
        Logger.info(TAG, "setTitleTextNormalColor normalColor - highlightColor:" + normalColor + " - " + highlightColor);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (actionBar != null) {
                    TextView titleView = actionBar.getTitleView();
                    applyTextColors(normalColor, highlightColor, titleView);
                    if(titleView!=null){
                        titleView.setClickable(true);
                    }
                }
            }
        });
    }

    /**
     * Accepts only the exact strings "true" or "false"; anything else, including null or "TRUE",
     * is logged and ignored.
     */
    @JavascriptInterface
    public void setRightButtonEnabled(String enable) {
        Logger.info(TAG, "setRightIconButton enable :"+ enable);
        if(!TextUtils.equals("true", enable) && !TextUtils.equals("false", enable)){
            Logger.warn(TAG, "setRightIconButton enable :"+enable+"； 入参不规范，该方法停止执行");
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The result is true only for "true"; for "false" it stays false.
                boolean enabled = TextUtils.equals("true", enable);
                if(!enabled && TextUtils.equals("false", enable) ){
                    enabled = false;
                }

                if (actionBar != null) {
                    TextView rightButton = actionBar.getRightButton();
                    // The order matters: the enabled flag is set first, then the icon is swapped
                    // from the stored tags, then the text colours are rebuilt so disabled text
                    // shows grey.
                    rightButton.setEnabled(enabled);
                    applyStateDrawable(rightButton, enabled);
                    applyDisabledTextColor(rightButton);

                }
            }
        });


    }

    /**
     * Second right button, configured like the first one through applyButtonConfig.
     */
    @JavascriptInterface
    public void setRightSecondIconButton(String icon, String selectIcon, String callback) {
        Logger.info(TAG, "setRightSecondIconButton icon - selectIcon:" + icon + " - " + selectIcon);
        if(TextUtils.isEmpty(icon)){
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (actionBar != null) {
                    AppCompatTextView button = actionBar.getRightSecondButton();
                    applyButtonConfig(button, null, icon, null, callback);
                }
            }
        });
    }

    @JavascriptInterface
    public void setRightSecondTextButton(String rightSecondButtonStr, String callback) {
        Logger.info(TAG, "setRightTextButton:" + rightSecondButtonStr + ", " + callback);
        if (TextUtils.isEmpty(rightSecondButtonStr)) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (actionBar != null) {
                    AppCompatTextView button = actionBar.getRightSecondButton();
                    applyButtonConfig(button, rightSecondButtonStr, null, null, callback);
                }
            }
        });
    }

    @JavascriptInterface
    public void setRightSecondTextNormalColor(String normalColor, String highlightColor) {
        Logger.info(TAG, "setRightSecondTextNormalColor normalColor - highlightColor:" + normalColor + " - " + highlightColor);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (actionBar != null) {
                    AppCompatTextView button = actionBar.getRightSecondButton();
                    applyTextColors(normalColor, highlightColor, button);
                }
            }
        });
    }

    /**
     * The colour is parsed before posting; a malformed value turns the divider white rather than
     * being rejected.
     */
    @JavascriptInterface
    public void setBottomLineWithColor(String hexColor) {
        Logger.info(TAG, "setBottomLineWithColor color :"+ hexColor);
        if(TextUtils.isEmpty(hexColor)){
            return;
        }
        int parseColor = parseColor(hexColor);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (actionBar != null) {
                    actionBar.setDividerColor(new ColorDrawable(parseColor));
                }
            }
        });
    }



    /**
     * Like removeLeftButton, this uses INVISIBLE, so the slot keeps its width.
     */
    @JavascriptInterface
    public void removeRightButton(){
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (actionBar != null) {
                   AppCompatTextView rightButton = actionBar.getRightButton();
                    rightButton.setVisibility(View.INVISIBLE);
                    actionBar.applyTextColor(rightButton);
                }
            }
        });
    }

    @JavascriptInterface
    public void removeRightSecondButton(){
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (actionBar != null) {
                    actionBar.getRightSecondButton().setVisibility(View.INVISIBLE);
                    actionBar.applyTextColor(actionBar.getRightSecondButton());
                }
            }
        });
    }

    /**
     * Unlike the other remove methods this uses GONE, so the second left button gives up its
     * layout space.
     */
    @JavascriptInterface
    public void removeLeftSecondButton(){
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Logger.debug(TAG, "removeLeftSecondButton: ");
                if (actionBar != null) {
                    AppCompatTextView leftButton2 = actionBar.getLeftButton2();
                    leftButton2.setVisibility(View.GONE);
                    actionBar.applyTextColor(leftButton2);
                }
            }
        });
    }

    /**
     * Unlike the other text setters, this does not check for empty text, always makes the button
     * visible, and skips applyButtonConfig, so the button is not re-enabled; any exception is
     * printed and swallowed.
     */
    @JavascriptInterface
    public void setLeftSecondTextButton(String leftSecondButtonStr, String callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Logger.debug(TAG, "setLeftSecondButton: " + leftSecondButtonStr+" : "+callback);
                try {
                    if(actionBar!=null) {
                        TextView leftButton2 = actionBar.getLeftButton2();
                        leftButton2.setVisibility(View.VISIBLE);
                        leftButton2.setText(leftSecondButtonStr);
                        setClickCallback(leftButton2, callback);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Targets the second left button; the same visible-with-text rules of applyTextColors apply.
     */
    @JavascriptInterface
    public void setLeftSecondTextNormalColor(String normalColor, String highlightColor) {
        Logger.info(TAG, "setLeftTextNormalColor normalColor - highlightColor:" + normalColor + " - " + highlightColor);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (actionBar != null) {
                    AppCompatTextView button = actionBar.getLeftButton2();
                    applyTextColors(normalColor, highlightColor, button);
                }
            }
        });
    }

    @JavascriptInterface
    public void hide(){
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (actionBar != null) {
                    // The visibility is compared first, so repeated hide calls do not set it
                    // again.
                    if(actionBar.getVisibility() != View.GONE){
                        actionBar.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void show(){
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (actionBar != null) {
                    // Mirrors hide: VISIBLE is set only when the bar is currently hidden or
                    // invisible.
                    if(actionBar.getVisibility() != View.VISIBLE){
                        actionBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * The text is applied first, which clears compound drawables, and the named icon is then
     * placed to the left of the title text.
     */
    @JavascriptInterface
    public void setTitleWithImage(String title, String leftImageIcon, String callback){
        Logger.info(TAG, "setTitleWithImage title - leftImageIcon:" + title + " - "+ leftImageIcon);

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Context context = getContext();
                if(context==null){
                    return;
                }
                if (actionBar != null) {
                    Logger.info(TAG, "setTitle:" + title);
                    TextView titleView = actionBar.getTitleView();
                    if(titleView==null){
                        return;
                    }
                    // An empty title makes applyButtonConfig return before attaching the callback,
                    // but the icon is still applied on the next line.
                    applyButtonConfig(titleView, title, null,null,callback);
                    applyIconStyles(titleView,leftImageIcon,null);
                }
            }
        });
    }


    /**
     * One-argument form: a JSON object string is routed to applyTitleJson, for example
     * {"title":"Orders","subtitle":"Today"}; plain text such as Home fails to parse and is set
     * directly as the title.
     */
    @JavascriptInterface
    public void setTitle(String titleStr){
        Logger.info(TAG, "setTitle:" + titleStr);
        // Unlike the other methods, the action bar is checked on the calling thread before
        // posting.
        if(actionBar==null){
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject titleObj = null;
                try{
                    titleObj = new JSONObject(titleStr);
                }catch(JSONException e){
                    e.printStackTrace();
                }

                if(titleObj != null){
                    applyTitleJson(titleObj);
                }else{
                    Logger.info(TAG, "setTitle:" + titleStr);
                    actionBar.setTitle(titleStr);
                }
            }
        });
    }

    /**
     * Missing keys come back from optString as empty strings, so absent fields take the "empty"
     * branches below.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void applyTitleJson(JSONObject title){
        if(actionBar==null){
            return;
        }
        String titleText = title.optString("title");
        String subTitleText = title.optString("subtitle");
        String color = title.optString("color");
        String colorActive = title.optString("colorActive");
        String callback = title.optString("callback");
        TextView titleViewTmp = actionBar.getTitleView();
        TextView subTitleViewTmp = actionBar.getSubTitleView();
        // Listeners from an earlier call are cleared first, so repeated calls do not stack touch
        // forwarding or callbacks.
        titleViewTmp.setOnTouchListener(null);
        subTitleViewTmp.setOnTouchListener(null);
        titleViewTmp.setOnClickListener(null);
        subTitleViewTmp.setOnClickListener(null);

        // Both views get the same callback; an empty subtitle makes its applyButtonConfig return
        // early, leaving that view as it was until it is hidden below.
        applyButtonConfig(titleViewTmp, titleText, null,null, callback);
        applyButtonConfig(subTitleViewTmp, subTitleText, null,null, callback);

        // Colours apply only to views that are currently visible and have text, and only when both
        // colour keys are present.
        applyTextColors(color,colorActive,titleViewTmp);
        applyTextColors(color,colorActive,subTitleViewTmp);

        // With both texts present, the subtitle keeps no click listener of its own; its taps reach
        // the callback through the title, because of the forwarding listeners below, so the
        // callback fires once.
        if(!TextUtils.isEmpty(titleText)&&!TextUtils.isEmpty(subTitleText)){
            subTitleViewTmp.setOnClickListener(null);
        }

        // No subtitle: the title is drawn at size 18, and the subtitle is cleared and removed from
        // the layout.
        if(TextUtils.isEmpty(subTitleText)){
            actionBar.setTitleTextSize(18);
            subTitleViewTmp.setText("");
            subTitleViewTmp.setVisibility(View.GONE);
        }else{
            // With a subtitle, the title shrinks to 16 and 11 is passed to setSubTitleText.
            actionBar.setTitleTextSize(16);
            actionBar.setSubTitleText(11);
            // Touches on the title are clamped into the subtitle's bounds and forwarded to it
            titleViewTmp.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Logger.debug("onTouch", "titleView getY "+event.getY());

                    // y is clamped to the subtitle's height; for example, a touch at y 40 over a
                    // 20-pixel-high subtitle is moved to y 20.
                    float y1 = event.getY();
                    float y = subTitleViewTmp.getHeight();
                    Logger.debug("onTouch", "titleView y "+y1);
                    Logger.debug("onTouch", "titleView y1 "+y);
                    if(y1>y) {
                        event.setLocation(event.getX(), y);
                    }
                    // x past the subtitle's right edge is pulled back to it. setLocation changes
                    // this same event, so the title's own handling sees the clamped point too.
                    int right = subTitleViewTmp.getRight();
                    if(event.getX()>right){
                        event.setLocation(right,event.getY());
                    }
                    subTitleViewTmp.onTouchEvent(event);

                    // Returning false lets the title process the event as well, so both views show
                    // the pressed state together.
                    return false;
                }
            });

            // Forwards the subtitle's touches to the title so that the title's click listener
            // fires; only x is clamped in this direction.
            subTitleViewTmp.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Logger.debug("onTouch", "subTitleView getY "+event.getY());
                    int right = titleViewTmp.getRight();
                    if(event.getX()>right){
                        event.setLocation(right,event.getY());
                    }
                    titleViewTmp.onTouchEvent(event);

                    return false;
                }
            });

        }
    }
    /**
     * Parsed on the calling thread with no emptiness check; null or malformed input gives a white
     * background.
     */
    @JavascriptInterface
    public void setBackgroundColor(String hexColor) {
        Logger.info(TAG, "setBackgroundColor color :"+ hexColor);
        int i = parseColor(hexColor);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(webViewContainer==null){
                    return;
                }
                webViewContainer.setBackgroundColor(i);
            }
        });
    }

    @JavascriptInterface
    public void setBackgroundStyle(String style) {
        Logger.info(TAG, "setBackgroundStyle style :"+ style);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(webViewContainer==null){
                    return;
                }
                // The raw style string is handed to BackgroundStyle, which is built on the main
                // thread each time.
                BackgroundStyles.BackgroundStyle backgroundStyle = new BackgroundStyles.BackgroundStyle(style);
                webViewContainer.setBackgroundStyle(backgroundStyle);
            }
        });
    }

    @JavascriptInterface
    public void removeBottomLine(){
        Logger.info(TAG, "removeBottomLine ");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (actionBar != null) {
                    actionBar.hideDivider();
                }
            }
        });
    }

    /**
     * Accepts what Color.parseColor accepts, for example "#FF0000" or "#80FF0000"; any failure,
     * including null, is printed and returns white.
     */
    private int parseColor(String hexColor) {
        try {
            return Color.parseColor(hexColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Color.WHITE;
    }

    /**
     * Acts only on icon buttons, meaning those with empty text; the drawables were stored as tags
     * by applyIconStyles, and a view without those tags is left unchanged.
     */
    private void applyStateDrawable(TextView view, boolean isEnable) {
        CharSequence text = view.getText();
        if (TextUtils.isEmpty(text)) {
            Object tag = null;
            if (isEnable) {
                // Enabled restores the plain normal drawable rather than the selector that
                // applyIconStyles sets.
                tag = view.getTag(R.id.tifa_button_state_enabled);
            } else {
                tag = view.getTag(R.id.tifa_button_state_disable);
            }
            if (tag instanceof Drawable) {
                view.setCompoundDrawablesWithIntrinsicBounds((Drawable) tag, null, null, null);
            }
        }
    }

    /**
     * Does nothing for an empty callback, so an existing listener survives. The web view is looked
     * up at click time, and the named JS function is called with no arguments.
     */
    private void setClickCallback(TextView textView, String callback) {
        if (!TextUtils.isEmpty(callback)) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getWebView() != null) {
                        getWebView().callJsFunction(callback, new String[0]);
                    }
                }
            });
        }
    }

    /**
     * Maps the icon names CLOSE, BACK and REFRESH to a normal drawable, an active drawable and a
     * selector. Any other name leaves the ids at 0, so the lookup fails inside the try block and
     * the view keeps its previous drawables and tags.
     */
    private void applyIconStyles(TextView textView, String iconNormal, String iconHighlighted) {
        Context context = getContext();
        if(context==null){
            return;
        }
        int idNormal = 0, idActive = 0, selector = 0;
        switch (iconNormal) {
            case "CLOSE":
                idNormal = R.drawable.tifa_icon_close;
                idActive = R.drawable.tifa_icon_close_active;
                selector = R.drawable.tifa_close_selector;
                break;
            case "BACK":
                idNormal = R.drawable.tifa_icon_back;
                idActive = R.drawable.tifa_icon_back_active;
                selector = R.drawable.tifa_back_selector;
                break;
            case "REFRESH":
                idNormal = R.drawable.tifa_icon_refresh;
                idActive = R.drawable.tifa_icon_refresh_active;
                selector = R.drawable.tifa_refresh_selector;
                break;
        }

        try {
            Drawable leftDrawable = ContextCompat.getDrawable(context, idNormal);
            // The normal drawable is stored under the enabled key and the active drawable under
            // the disable key, for later use by applyStateDrawable.
            textView.setTag(R.id.tifa_button_state_enabled, leftDrawable);
            Drawable colorDrawable = ContextCompat.getDrawable(context, idActive);
            textView.setTag(R.id.tifa_button_state_disable, colorDrawable);

            // An enabled view gets the selector, which switches drawables by state itself; a
            // disabled view shows the active drawable directly.
            if (textView.isEnabled()) {
                if (leftDrawable != null) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(selector, 0, 0, 0);
                }
            } else {
                if (colorDrawable != null) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(colorDrawable, null, null, null);
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private void applyDisabledTextColor(TextView textView) {
        // The default colour of the current list is taken as the enabled colour; after
        // applyTextColors, that is the normal colour from its last, empty-state entry.
        int enableColor = textView.getTextColors().getDefaultColor();
        // The first matching entry wins: the negative attribute matches "not enabled" and gives
        // grey, and the empty set matches everything else. This two-entry list replaces any
        // pressed or selected highlight.
        int[][] states = {new int[]{-android.R.attr.state_enabled}, new int[]{}};
        ColorStateList colorStateList = new ColorStateList(states, new int[]{disabledColor(), enableColor});
        textView.setTextColor(colorStateList);
    }

    /**
     * Re-enables the view first. Text takes precedence over an icon and clears the compound
     * drawables; with neither, the method returns before touching the click listener.
     */
    private void applyButtonConfig(TextView textView, String text, @Nullable String iconNormal, String iconHighlighted, String callback) {
        textView.setEnabled(true);
        if (!TextUtils.isEmpty(text)) {
            textView.setCompoundDrawables(null, null, null, null);
            textView.setText(text);
            if (textView.getVisibility() != View.VISIBLE) {
                textView.setVisibility(View.VISIBLE);
            }
        } else if (!TextUtils.isEmpty(iconNormal)) {
            textView.setText("");
            applyIconStyles(textView, iconNormal, iconHighlighted);
            if (textView.getVisibility() != View.VISIBLE) {
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            return;
        }
        setClickCallback(textView, callback);
    }

    /**
     * Both colours are required, and the view must be visible with text, so icon-only buttons are
     * skipped.
     */
    private void applyTextColors(String normalColor, String highlightColor, TextView textView) {
        if (TextUtils.isEmpty(normalColor) || TextUtils.isEmpty(highlightColor)) {
            return;
        }
        if (textView == null || textView.getVisibility() != View.VISIBLE) {
            return;
        }
        CharSequence text = textView.getText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        int disabledColor = disabledColor();
        int color = parseColor(normalColor);
        int parseColor = parseColor(highlightColor);
        // The first matching entry wins. For example, with ("#333333", "#FF6600"), a selected,
        // pressed or hovered view is #FF6600, a disabled view is #999999, and any other view is
        // #333333.
        int[][] states = {{android.R.attr.state_selected},{android.R.attr.state_pressed},{android.R.attr.state_hovered},{-android.R.attr.state_enabled},{}};
        ColorStateList colorStateList = new ColorStateList(states, new int[]{parseColor, parseColor, parseColor, disabledColor, color});
        textView.setTextColor(colorStateList);
    }
}
