package cn.galvizo.acg.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 分享弹窗：上方预览要分享的图片，下方一排分享渠道与取消。点选渠道后关闭弹窗，
 * 并把渠道名 (ShareManager 的 WECHAT、WECHAT_TIMELINE、QQFriend、SINAWEIBO) 交给监听者。
 */
public class SharePop extends PopupWindow {

    public interface OnShareListener {
        void onShare(String platform);
    }

    /**
     * Each entry is {name passed to onShare, label shown}. The array order is the left-to-right
     * button order.
     */
    private static final String[][] CHANNELS = {
            {"WECHAT", "微信"}, {"WECHAT_TIMELINE", "朋友圈"}, {"QQFriend", "QQ"}, {"SINAWEIBO", "微博"}};

    private final Context context;
    private final ImageView preview;
    private OnShareListener listener;
    private int gravity = Gravity.BOTTOM;

    public SharePop(Context context) {
        super(context);
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        preview = new ImageView(context);
        preview.setAdjustViewBounds(true);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // This caps the preview at half the screen height, and adjustViewBounds keeps the aspect
        // ratio within it. For example, a 1920 px tall screen allows 960 px.
        int maxH = context.getResources().getDisplayMetrics().heightPixels / 2;
        preview.setMaxHeight(maxH);
        root.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(context);
        // 12 dp converted to pixels and rounded. At density 3.0 this is 36 px.
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        for (String[] c : CHANNELS) {
            TextView item = button(c[1], pad);
            item.setOnClickListener(v -> {
                // The popup closes before the listener runs, so anything the listener opens comes
                // after this popup is gone.
                dismiss();
                if (listener != null) {
                    listener.onShare(c[0]);
                }
            });
            // Width 0 with weight 1 splits the row equally among the channels.
            row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(row);
        TextView cancel = button("取消", pad);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is set along with outside-touchable, because older platforms only dismiss
        // on an outside touch when a background is present.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // The popup is focusable so the back key reaches it and closes it.
        setFocusable(true);
    }

    private TextView button(String text, int pad) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setTextColor(Color.DKGRAY);
        t.setGravity(Gravity.CENTER);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    public void setImagePath(String path) {
        // A null path or an undecodable file both give a null bitmap, which hides the preview.
        Bitmap b = path == null ? null : BitmapFactory.decodeFile(path);
        setShareBitmap(b);
    }

    public void setShareImagePath(String path) {
        setImagePath(path);
    }

    public void setShareBitmap(Bitmap bitmap) {
        preview.setImageBitmap(bitmap);
        preview.setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
    }

    /**
     * This and the three setters below share one listener slot, so the last call wins.
     */
    public void setOnShareListener(OnShareListener listener) {
        this.listener = listener;
    }

    public void setOnChannelSelectedListener(OnShareListener listener) {
        this.listener = listener;
    }

    public void setOnShareClickListener(OnShareListener listener) {
        this.listener = listener;
    }

    public void setOnPlatformClickListener(OnShareListener listener) {
        this.listener = listener;
    }

    /**
     * The gravity is read only by the next show. A popup already showing does not move.
     */
    public void setPopupGravity(int gravity) {
        this.gravity = gravity;
    }

    public void showPopupWindow() {
        // Nothing is shown unless the context is an Activity, because its decor view is the
        // anchor.
        if (context instanceof Activity) {
            View anchor = ((Activity) context).getWindow().getDecorView();
            showAtLocation(anchor, gravity, 0, 0);
        }
    }

    public void showPopup() {
        showPopupWindow();
    }
}
