package cn.galvizo.acg.widget.sharewebview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.galvizo.acg.widget.WebViewEx;

/**
 * 装一个网页内核 (WebViewEx) 的容器。内核在 initCore 时才创建并加入容器，
 * 创建失败 (如系统 WebView 不可用) 时 getCore 为 null。
 */
public class ShareWebview extends FrameLayout {

    public static final int INIT_OK = 0;
    public static final int INIT_FAILED = -1;

    private WebViewEx core;

    public ShareWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The core is created on first attach. Attaching again after destroyCore creates a fresh
        // core.
        if (core == null) {
            initCore();
        }
    }

    /** 创建内核；已有时不重复创建。返回 INIT_OK 或 INIT_FAILED */
    public int initCore() {
        if (core != null) {
            return INIT_OK;
        }
        try {
            core = new WebViewEx(getContext());
            addView(core, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return INIT_OK;
        } catch (RuntimeException e) {
            core = null;
            return INIT_FAILED;
        }
    }

    public int initWebView() {
        return initCore();
    }

    public WebViewEx getCore() {
        return core;
    }

    public void destroyCore() {
        if (core != null) {
            // The core is detached before destroy, and the field is cleared so getCore returns
            // null afterwards.
            removeView(core);
            core.destroy();
            core = null;
        }
    }
}
