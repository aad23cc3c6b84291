/*
 * Crops or passes through a picked photo, saves it, and returns where it was saved. A caller
 * launches it through start with a type, a source path and an output path. init reads those
 * extras, decodes the source scaled toward the screen size, rotates it by the degree read from the
 * file, and hands it to ClipImageLayout. The title bar's left item closes the screen. Its right
 * item runs SaveImageTask, which takes the bitmap on the UI thread, writes it to the output path
 * on a worker thread, and finishes with RESULT_OK carrying that path under "out_path".
 */
package cn.galvizo.acg.helper.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.galvizo.acg.R;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.BitmapUtils;
import cn.galvizo.acg.util.InputMethodUtil;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;

import java.util.List;

public class ClipImageActivity extends BindingActivityImpl {

    private ClipImageLayout mClipLayout = null;
    private String mOutPath = null;
    /**
     * Type 0 means a square crop that is scaled to 512x512 before saving; any other value keeps
     * the whole decoded image and saves it with the four-argument call passing 70.
     */
    private int mType = 0;

    /**
     * The extras keys here must match the ones init reads; requestCode comes back in the caller's
     * onActivityResult, and PhotoPicker passes 102.
     */
    public static void start(Activity activity, int type, String srcPath, String outPath, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("out_path", outPath);
        bundle.putString("img_path", srcPath);
        Intent intent = new Intent(activity, ClipImageActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    private void init() {
        Bundle bundle = getIntent().getExtras();
        String srcPath = null;
        // With no extras, mOutPath and srcPath stay null and mType stays 0.
        if (bundle != null) {
            if (bundle.containsKey("out_path")) {
                mOutPath = bundle.getString("out_path");
            }
            if (bundle.containsKey("img_path")) {
                srcPath = bundle.getString("img_path");
            }
            if (bundle.containsKey("type")) {
                mType = bundle.getInt("type");
            }
        }

        mClipLayout = findViewById(R.id.activity_clip_image_layout_content);
        // setType must run before setImageBitmap, because setType creates the zoom view that
        // setImageBitmap forwards to.
        mClipLayout.setType(mType);
        int degree = BitmapUtils.readBitmapDegree(srcPath);
        // Sampling the decode down toward the screen size bounds memory; rotation is applied
        // afterwards only when the file reports a non-zero degree.
        Bitmap bm = BitmapUtils.createBitmapOfSampleSize(srcPath, DataModule.SCREEN_WIDTH, DataModule.SCREEN_HEIGHT);
        // If decoding fails, nothing is shown and the layout's stored bitmap stays null.
        if (bm != null) {
            if (degree != 0) {
                bm = BitmapUtils.rotaingBitmap(degree, bm);
            }
            mClipLayout.setImageBitmap(bm);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The layout must be bound before init looks up the clip layout view by id.
        bindContentView(R.layout.activity_clip_image_layout);
        setTitleBarId(R.id.title_bar);
        init();
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        @SuppressLint("InflateParams") View leftView = LayoutInflater.from(this).inflate(R.layout.layout_titlebar_left_back2, null);
        BarItem leftItem = new ViewItem(0, leftView);
        leftItem.setTag(TitleBar.Region2.LEFT);
        menu.add(leftItem);

        @SuppressLint("InflateParams") View rightView = LayoutInflater.from(this).inflate(R.layout.layout_item_menu_text, null);
        TextView textView = rightView.findViewById(R.id.button_text);
        textView.setText("确定");
        BarItem rightItem = new ViewItem(2, rightView);
        rightItem.setTag(TitleBar.Region2.RIGHT);
        menu.add(rightItem);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        int barId = item.getResourceId();
        if (barId == 0) {
            InputMethodUtil.closeSoftKeyBoard(ClipImageActivity.this);
            finish();
        } else if (barId == 2) {
            // A new task is created on each tap, because an AsyncTask instance can be executed
            // only once.
            new SaveImageTask().execute();
        }
    }

    /**
     * onPreExecute reads the bitmap from the views on the UI thread, doInBackground scales and
     * writes it off that thread, and onPostExecute sets the result and finishes back on the UI
     * thread.
     */
    private class SaveImageTask extends AsyncTask<Object, Void, Message> {

        private Bitmap bitmap;

        @Override
        protected Message doInBackground(Object... params) {
            if (mType == 0) {
                // Type 0 crops are scaled to a fixed 512x512 whatever the screen size, so a
                // 1080x1080 crop becomes 512x512.
                bitmap = Bitmap.createScaledBitmap(bitmap, 512, 512, true);
            }
            if (bitmap != null) {
                if (mType == 0) {
                    BitmapUtils.deleteAndSaveBitmap(mOutPath, bitmap, true);
                } else {
                    BitmapUtils.deleteAndSaveBitmap(mOutPath, bitmap, false, 70);
                }
            }


            // The output path is returned even when bitmap was null and nothing was written.
            Message message = Message.obtain();
            message.obj = mOutPath;
            return message;
        }

        @Override
        protected void onPostExecute(Message result) {
            super.onPostExecute(result);

            Intent intent = new Intent();
            // PhotoPicker reads this "out_path" key when it receives request code 102.
            intent.putExtra("out_path", (String) result.obj);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The bitmap is fetched here rather than in doInBackground because this step reads
            // from views, and this method runs on the UI thread.
            if (mType == 0) {
                bitmap = mClipLayout.getClippedBitmap();
            } else {
                bitmap = mClipLayout.getImageBitmap();
            }
        }
    }

}
