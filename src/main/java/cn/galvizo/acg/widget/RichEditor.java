/*
 * Turns the SDK's WebView into a rich-text editor. It loads a local editor page and drives it
 * through JavaScript calls on the page's RE object. Each call goes through execJs, which reposts
 * itself every 100 ms until onPageFinished sees the editor page. The page reports back by
 * navigating to the re-content-callback, re-state and re-cursor-callback schemes, which
 * EditorWebViewClient intercepts. Their handlers update the cached HTML and cursor fields and
 * notify the listeners. A touch listener tells taps from drags and reports image, link or plain
 * taps.
 */
package cn.galvizo.acg.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import cn.galvizo.acg.util.BitmapUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.Util;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressLint("SetJavaScriptEnabled")
public class RichEditor extends WebView {
    private OnTextChangeListener textChangeListener;
    private OnDecorationChangeListener decorationChangeListener;
    private OnInitialLoadListener initialLoadListener;
    private OnContentClickListener contentClickListener;

    /**
     * Content last known on the Java side. setHtml sets it before the page confirms, and each
     * content callback replaces it. It is null until either happens.
     */
    private String html;
    /**
     * Cursor x, y and height from the last cursor callback. They are written even when a NaN value
     * stops the listener call.
     */
    private float cursorX;
    private float cursorY;
    private float cursorHeight;
    /**
     * True only while the finished page is the editor asset; until then execJs holds back every
     * script.
     */
    private boolean pageLoaded = false;

    public interface OnTextChangeListener {

        /**
         * 文本发生变化
         *
         * @param content 文本
         */
        public void onTextChanged(String content);

        /**
         * 光标位置发生变化时调用
         *
         * @param x      光标x
         * @param y      光标y
         * @param height 光标高度
         */
        public void onCursorChanged(float x, float y, float height);
    }

    public interface OnDecorationChangeListener {
        /**
         * 样式变化
         *
         * @param text  文本
         * @param types 文本样式
         */
        public void onStateChanged(String text, List<TextFormat> types);
    }

    public interface OnInitialLoadListener {
        /**
         * 初始化加载
         *
         * @param isReady 网页是否准备就绪
         */
        public void onInitialLoad(boolean isReady);
    }

    public interface OnContentClickListener {
        /**
         * 链接被点击
         *
         * @param href 链接
         */
        public void onLinkClick(String href);

        /**
         * 图片被点击
         *
         * @param imgPath 图片的路径
         */
        public void onImageClick(String imgPath);

        public void onClick();
    }

    /**
     * A format is reported only when its constant name appears in the upper-cased state string
     * sent by the page.
     */
    public enum TextFormat {
        BOLD, ITALIC, SUBSCRIPT, SUPERSCRIPT, STRIKETHROUGH, UNDERLINE,
        H1, H2, H3, H4, H5, H6,
        ORDEREDLIST, UNORDEREDLIST,
        JUSTIFYCENTER, JUSTIFYFULL, JUSTIFYLEFT, JUSTIFYRIGHT
    }

    public RichEditor(Context context, AttributeSet attrs) {
        // Uses the platform WebView style attribute as the default style, so XML-inflated editors
        // get standard WebView styling.
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // Every editor command is a script call on the page, so JavaScript must be on.
        getSettings().setJavaScriptEnabled(true);
        setWebChromeClient(new WebChromeClient());
        // The client set here is what intercepts the callback URLs; subclasses can swap it by
        // overriding createWebViewClient.
        setWebViewClient(createWebViewClient());
        // Loading starts here; pageLoaded stays false until onPageFinished reports this same URL.
        loadUrl("file:///android_asset/richedit/editor.html");

        // Runs right after loadUrl, so its script calls are queued by execJs until the page has
        // loaded.
        applyGravity(context, attrs);

        // Remote debugging of web contents follows a stored preference, false by default; the API
        // exists only from KitKat.
        boolean debug = Util.getDBHelper().getBoolean("webview_debug", false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(debug);
        }
    }

    private void applyGravity(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.gravity});
        // Gives -1 when the attribute is absent, which matches no case and leaves alignment
        // unchanged.
        int value = ta.getInt(0, -1);

        // Values are compared exactly, so combined flags such as LEFT|TOP match no case and apply
        // nothing. CENTER holds both center flags and sets both alignments.
        switch (value) {
            case Gravity.LEFT:
                this.execJs("javascript:RE.setTextAlign(\"left\")");
                break;
            case Gravity.RIGHT:
                this.execJs("javascript:RE.setTextAlign(\"right\")");
                break;
            case Gravity.CENTER_HORIZONTAL:
                this.execJs("javascript:RE.setTextAlign(\"center\")");
                break;
            case Gravity.CENTER_VERTICAL:
                this.execJs("javascript:RE.setVerticalAlign(\"middle\")");
                break;
            case Gravity.CENTER:
                this.execJs("javascript:RE.setVerticalAlign(\"middle\")");
                this.execJs("javascript:RE.setTextAlign(\"center\")");
                break;
            case Gravity.BOTTOM:
                this.execJs("javascript:RE.setVerticalAlign(\"bottom\")");
                break;
            case Gravity.TOP:
                this.execJs("javascript:RE.setVerticalAlign(\"top\")");
                break;
        }

        ta.recycle();
    }

    /**
     * Factory hook called by the constructor. A replacement client that does not extend
     * EditorWebViewClient will not route the callback URLs.
     */
    protected EditorWebViewClient createWebViewClient() {
        return new EditorWebViewClient();
    }

    protected class EditorWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Another page finishing sets the flag false again, so scripts queue until the editor
            // page is back. The listener is told which case occurred.
            pageLoaded = url.equalsIgnoreCase("file:///android_asset/richedit/editor.html");
            if (initialLoadListener != null) {
                initialLoadListener.onInitialLoad(pageLoaded);
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Callback schemes are consumed here, so the WebView never tries to navigate to them.
            if (handleCallback(request.getUrl().toString())) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (handleCallback(url)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * 处理编辑器回调，已处理时返回true
         */
        private boolean handleCallback(String url) {
            String decode = Uri.decode(url);
            // An index of 0 means the URL starts with the scheme; the scheme appearing later in
            // the URL does not count.
            if (TextUtils.indexOf(url, "re-content-callback://") == 0) {
                handleContentCallback(decode);
                return true;
            } else if (TextUtils.indexOf(url, "re-state://") == 0) {
                handleStateCallback(decode);
                return true;
            } else if (TextUtils.indexOf(url, "re-cursor-callback://") == 0) {
                handleCursorCallback(decode);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 处理文本内容回调
     *
     * @param html 返回的文本代表
     */
    private void handleContentCallback(String html) {
        // Only the first occurrence of the prefix is removed, so the same text inside the content
        // survives.
        String content = html.replaceFirst("re-content-callback://", "");

        // Cached so getHtml can answer without a script round trip.
        this.html = content;
        if (textChangeListener != null) {
            textChangeListener.onTextChanged(content);
        }
    }

    private String toHexColor(@ColorInt int color) {
        // Alpha is masked off and six upper-case hex digits remain; for example, 0x80FF8800 gives
        // "#FF8800".
        String colorStr = String.format("#%06X", color & 0x00FFFFFF);
        return colorStr;
    }

    /**
     * HTML转义（属性值与文本）
     */
    private static String escapeHtml(String s) {
        // A null argument becomes the text "null" through String.valueOf, not an empty string.
        return TextUtils.htmlEncode(String.valueOf(s));
    }

    /**
     * JS字符串字面量转义
     */
    private static String escapeJs(String s) {
        // Null becomes the text "null", as in escapeHtml.
        String value = String.valueOf(s);
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Escapes what would end or break a quoted JS literal: backslash, both quote kinds,
            // CR, LF, and U+2028/U+2029, which JS can treat as line ends. For example, it's
            // becomes it\'s.
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case 0x2028:
                    sb.append("\\u2028");
                    break;
                case 0x2029:
                    sb.append("\\u2029");
                    break;
                default:
                    sb.append(c);
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * 处理光标回调
     *
     * @param url url
     */
    private void handleCursorCallback(String url) {
        String[] args = url.replaceFirst("re-cursor-callback://", "").split(",");
        if (args.length != 3)
            return;
        // The fields are written before the NaN check, so one bad value still changes them even
        // though no listener call follows.
        cursorX = DataUtils.convertToFloat(args[0]);
        cursorY = DataUtils.convertToFloat(args[1]);
        cursorHeight = DataUtils.convertToFloat(args[2]);
        if (Float.isNaN(cursorX) || Float.isNaN(cursorY) || Float.isNaN(cursorHeight))
            return;
        if (textChangeListener != null) {
            textChangeListener.onCursorChanged(cursorX, cursorY, cursorHeight);
        }
    }


    private void runJavascript(final String js) {
        // evaluateJavascript exists from KitKat. Older versions run the same string through
        // loadUrl, which is why every script carries the 'javascript:' prefix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript(js, null);
        } else {
            loadUrl(js);
        }
    }

    /**
     * 执行JS脚本
     */
    protected void execJs(final String js) {
        // Before the editor page has loaded, the call reposts itself every 100 ms until pageLoaded
        // turns true. This lets callers issue commands right after construction.
        if (pageLoaded) {
            runJavascript(js);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    execJs(js);
                }
            }, 100);
        }
    }

    /**
     * 获取焦点
     */
    public void focusEditor() {
        // Gives the view Android focus, then asks the page to focus its editor.
        getView().requestFocus();
        execJs("javascript:RE.focus();");
    }

    /**
     * 处理样式回调
     *
     * @param url
     */
    private void handleStateCallback(String url) {
        // A fixed locale keeps upper-casing stable in locales such as Turkish, where i would not
        // map to I.
        String state = url.replaceFirst("re-state://", "").toUpperCase(Locale.ENGLISH);
        List<TextFormat> types = new ArrayList<TextFormat>();

        for (TextFormat type : TextFormat.values()) {
            // This is a substring test; the result list follows enum order, not the order in the
            // string.
            if (TextUtils.indexOf(state, type.name()) != -1) {
                types.add(type);
            }
        }

        if (decorationChangeListener != null) {
            // The listener gets the upper-cased string, not the raw one.
            decorationChangeListener.onStateChanged(state, types);
        }
    }


    /**
     * 插入图片
     *
     * @param url
     */
    public void insertImage(String url) {
        // prepareInsert runs first on the page; both scripts queue the same way before load.
        execJs("javascript:RE.prepareInsert();");
        // The URL is HTML-escaped for the attribute, then the whole tag is JS-escaped for the
        // single-quoted literal. With both layers, a quote in the URL becomes &quot; and survives
        // the literal.
        String internalImg = "<img src=\"" + escapeHtml(url) + "\" alt=\"emoji\" class=\"kankan_emoji\">";
        execJs("javascript:RE.insertHTML('" + escapeJs(internalImg) + "');");
    }

    /**
     * 插入图片-约定规则性封装图片url
     *
     * @param url
     * @param desc
     */
    public void insertImageWithAlt(String url, String desc) {
        execJs("javascript:RE.prepareInsert();");
        // Unlike insertImage, the image spans full width and two line breaks follow it. desc
        // becomes the alt text.
        String internalImg = "<img src=\"" + escapeHtml(url) + "\" alt=\"" + escapeHtml(desc) + "\" width=\"100%\"><br><br>";
        execJs("javascript:RE.insertHTML('" + escapeJs(internalImg) + "');");
    }

    /**
     * 选中文字-后插入自定义链接
     *
     * @param url  链接地址
     * @param text 选中文字
     */
    public void insertLink(String url, String text) {
        execJs("javascript:RE.prepareInsert();");
        // Both the href and the visible text are HTML-escaped, so markup in the text shows as
        // literal characters.
        String internalLink = "<a href=\"" + escapeHtml(url) + "\" class=\"kankan_stock\">" + escapeHtml(text) + "</a>";

        execJs("javascript:RE.insertHTML('" + escapeJs(internalLink) + "');");
    }

    /**
     * 重做
     */
    public void redo() {
        execJs("javascript:RE.redo();");
    }

    /**
     * 加粗
     */
    public void applyBold() {
        execJs("javascript:RE.setBold();");
    }

    /**
     * 斜体
     */
    public void applyItalic() {
        execJs("javascript:RE.setItalic();");
    }

    /**
     * 下划线
     */
    public void applyUnderline() {
        execJs("javascript:RE.setUnderline();");
    }

    /**
     * 撤销
     */
    public void undo() {
        execJs("javascript:RE.undo();");
    }


    /**
     * 获取内容
     *
     * @return
     */
    public String getHtml() {
        // Returns the cached copy. It can be null before any setHtml or content callback, and it
        // lags edits whose callback has not arrived yet.
        return html;
    }


    @Override
    public void setBackground(Drawable background) {
        // The drawable is drawn to a bitmap, sent as a base64 data URL labelled PNG for the page
        // background, then recycled. super is not called, so the native view background is
        // unchanged.
        Bitmap bitmap = BitmapUtils.drawable2Bitmap(background);
        String bitmapBase64 = BitmapUtils.bitmap2Base64(bitmap);
        bitmap.recycle();
        execJs("javascript:RE.setBackgroundImage('url(data:image/png;base64," + bitmapBase64 + ")');");
    }


    @Override
    public void setBackgroundColor(@ColorInt int color) {
        // Unlike the other background setters, this one sets only the native view background and
        // sends nothing to the page.
        super.setBackgroundColor(color);
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        // Same route as setBackground(Drawable), with the bitmap built from the resource id.
        Bitmap bitmap = BitmapUtils.createBitmap(resId);
        String bitmapBase64 = BitmapUtils.bitmap2Base64(bitmap);
        bitmap.recycle();
        execJs("javascript:RE.setBackgroundImage('url(data:image/png;base64," + bitmapBase64 + ")');");
    }

    /**
     * 设置背景颜色
     *
     * @param color
     */
    public void setEditorBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * 设置内容点击监听
     *
     * @param listener
     */
    public void setEditorContentClickListener(final OnContentClickListener listener) {
        contentClickListener = listener;
        // The touch listener is installed only for a non-null listener.
        if (listener != null) {
            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // A down event resets the path totals and start time for a new
                            // gesture.
                            lastTouchX = (int) event.getX();
                            lastTouchY = (int) event.getY();
                            totalMoveX = 0;
                            totalMoveY = 0;
                            touchDownTime = System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Movement is summed as absolute steps per axis, so a drag that
                            // returns to its start still counts its full path.
                            totalMoveX += Math.abs(event.getX() - lastTouchX);
                            totalMoveY += Math.abs(event.getY() - lastTouchY);
                            lastTouchX = event.getX();
                            lastTouchY = event.getY();
                            break;
                        case MotionEvent.ACTION_UP:
                            long pressDuration = System.currentTimeMillis() - touchDownTime;
                            // Tap rule: under 400 ms and under 25 px of total path on each axis.
                            // For example, 300 ms with 10 px of x and 30 px of y movement fails on
                            // y.
                            if (pressDuration < 400 && totalMoveX < 25 && totalMoveY < 25) { //判定为点击事件
                                HitTestResult result = getHitTestResult();
                                if (null != result) {
                                    final String extra = result.getExtra();
                                    int type = result.getType();
                                    if (type == HitTestResult.IMAGE_TYPE) {
                                        setInputEnabled(false);
                                        postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (null != listener) {
                                                    if (extra.contains("file://")) {
                                                        listener.onImageClick(extra.replace("file://", ""));
                                                    } else {
                                                        listener.onImageClick(extra);
                                                    }
                                                }
                                            }
                                        }, 200);
                                    } else if (type == HitTestResult.SRC_ANCHOR_TYPE) {
                                        setInputEnabled(false);
                                        postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (null != listener) {
                                                    listener.onLinkClick(extra);
                                                }
                                            }
                                        }, 0);
                                        // Only link taps consume the event. Other paths return
                                        // false, so the WebView still handles the touch.
                                        return true;
                                    } else {
                                        postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (null != listener) {
                                                    listener.onClick();
                                                }
                                            }
                                        }, 0);
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });
        }

    }

    /**
     * 设置字体颜色
     *
     * @param color
     */
    public void setEditorFontColor(@ColorInt int color) {
        // toHexColor drops alpha, so translucent colours arrive opaque.
        execJs("javascript:RE.setBaseTextColor('" + toHexColor(color) + "');");
    }

    /**
     * 设置内容字体大小
     * <p/>
     * 示例 scale = 14px
     *
     * @param px 字体大小（px）
     */
    public void setEditorFontSize(int px) {
        // Sent as a CSS pixel string; for example, 14 becomes '14px'.
        execJs("javascript:RE.setBaseFontSize('" + px + "px');");
    }

    /**
     * 设置编辑器高度
     *
     * @param px 高度（px)
     */
    public void setEditorHeightPx(int px) {
        // Passed as a bare number, unlike the px string in setEditorFontSize.
        execJs("javascript:RE.setHeightPx(" + px + ");");
    }

    /**
     * 设置编辑器最大高度
     *
     * @param px 最大高度
     */
    public void setEditorWrapHeightPx(int px) {
        execJs("javascript:RE.setHeightWrapPx(" + px + ");");
    }

    /**
     * 设置内容字体大小
     * 取值 1-7
     *
     * @param fontSize 字体大小
     */
    public void setFontSize(int fontSize) {
        // Out-of-range values are only logged; the script is still sent with the given value.
        if (fontSize > 7 || fontSize < 1) {
            Log.e("RichEditor", "Font size should have a value between 1-7");
        }
        execJs("javascript:RE.setFontSize('" + fontSize + "');");
    }

    /**
     * 设置标题
     * 取值 1-6
     *
     * @param heading 标题大小
     */
    public void setHeading(int heading) {
        // There is no range check here; the number goes to the page as a string.
        execJs("javascript:RE.setHeading('" + heading + "');");
    }

    /**
     * 设置文本
     *
     * @param contents 文本内容
     */
    public void setHtml(String contents) {
        // Null is treated as empty content.
        if (contents == null) {
            contents = "";
        }
        try {
            // URL encoding keeps quotes and line breaks out of the single-quoted literal; spaces
            // become '+'. UTF-8 is always supported in Java, so the catch does not run in
            // practice.
            execJs("javascript:RE.setHtml('" + URLEncoder.encode(contents, "UTF-8") + "');");
        } catch (UnsupportedEncodingException e) {
            // No handling
        }
        // The cache is updated at once, before the queued script has run on the page.
        html = contents;
    }

    /**
     * 设置输入可做
     *
     * @param enabled 可做
     */
    public void setInputEnabled(Boolean enabled) {
        // The Boolean is joined as the text true or false.
        execJs("javascript:RE.setInputEnabled(" + enabled + ")");
    }

    /**
     * 设置样式变化监听
     *
     * @param listener
     */
    public void setOnDecorationChangeListener(OnDecorationChangeListener listener) {
        this.decorationChangeListener = listener;
    }

    /**
     * 设置初始化加载回调
     *
     * @param listener
     */
    public void setOnInitialLoadListener(OnInitialLoadListener listener) {
        this.initialLoadListener = listener;
    }

    /**
     * 设置文本发生变化
     *
     * @param listener
     */
    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // The same values also go to the page as CSS px padding, so both the native padding and
        // the page padding apply.
        execJs("javascript:RE.setPadding('" + left + "px', '" + top + "px', '" + right + "px', '" + bottom + "px');");
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        // start/end are treated as left/right
        setPadding(start, top, end, bottom);
    }

    /**
     * 设置提示文本
     *
     * @param placeholder
     */
    public void setPlaceholder(String placeholder) {
        execJs("javascript:RE.setPlaceholder('" + escapeJs(placeholder) + "');");
    }

    /**
     * 设置文本背景颜色
     *
     * @param color
     */
    public void setTextBackgroundColor(@ColorInt int color) {
        // prepareInsert runs before the colour change, as it does for insertions.
        execJs("javascript:RE.prepareInsert();");
        execJs("javascript:RE.setTextBackgroundColor('" + toHexColor(color) + "');");
    }

    /**
     * 设置文本字体颜色
     *
     * @param color
     */
    public void setTextColor(@ColorInt int color) {
        execJs("javascript:RE.prepareInsert();");
        execJs("javascript:RE.setTextColor('" + toHexColor(color) + "');");
    }


    /**
     * Overload taking an image URL directly. It is only JS-escaped and reaches the page inside
     * url(...).
     */
    public void setBackground(String url) {
        execJs("javascript:RE.setBackgroundImage('url(" + escapeJs(url) + ")');");
    }

    /**
     * Touch state for the tap detector. These fields are static, so every RichEditor instance
     * shares them.
     */
    private static long touchDownTime;
    private static float lastTouchX;
    private static float lastTouchY;
    private static float totalMoveX;
    private static float totalMoveY;
}
