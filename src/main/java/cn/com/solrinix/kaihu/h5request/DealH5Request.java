/*
 * Turns a finished capture into a JavaScript call for the page that requested it. Camera code
 * reports back through the IMultimediaFinsh methods. On success, initJsData asks KhDataBean for
 * the matching photo or video bean and stores its base64 text and byte size, and an invoke method
 * formats them with the request's callback name. sendMessage then posts the script to the static
 * IInvokeJs on the main thread, while failures only show a toast.
 */
package cn.com.solrinix.kaihu.h5request;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import cn.com.solrinix.kaihu.camera.IMultimediaFinsh;
import cn.com.solrinix.kaihu.log.AppLog;
import cn.com.solrinix.kaihu.utils.JavascriptUtils;

// 处理h5请求到app  从而获得h5希望的信息
public class DealH5Request implements IMultimediaFinsh {
    /**
     * Bound to the main looper so every loadUrl runs on the UI thread, whatever thread the capture
     * callback arrived on.
     */
    final Handler mhandler = new Handler(Looper.getMainLooper());
    private String TAG = DealH5Request.class.getSimpleName();
    protected KhDataBean mKhDataBean;
    private long mMultimediaSize;
    private String mMultimediaBase64;
    /**
     * Static, so the one sink set through setLoadUrl serves every instance; until it is set,
     * invokeJs and invokeJsNew send nothing.
     */
    protected static IInvokeJs mLoadUrl;
    protected Activity mActivity;

    public DealH5Request(KhDataBean khDataBean, Activity activity) {
        mKhDataBean = khDataBean;
        mActivity = activity;
    }

    /**
     * Fills the two fields that the invoke methods read, so it must run before them; the file is
     * read and encoded at this point.
     */
    private void initJsData(String mMultimediaSrc) {
        BaseMultimediaBean baseMultimediaBean = mKhDataBean.multimediaBeanFactoryCreate(mMultimediaSrc);
        mMultimediaBase64 = baseMultimediaBean.getmMultimediaBase64();
        mMultimediaSize = baseMultimediaBean.getmMultimediaSize();
    }

    private void invokeJs() {
        if (mLoadUrl != null && mKhDataBean != null) {
            // Size is sent as decimal text; for example, a 2048-byte file gives "2048".
            String formatJscipt = JavascriptUtils.getFormatJscipt(mKhDataBean.getCallback(), "1", String.valueOf(mMultimediaSize), mMultimediaBase64);
            sendMessage(formatJscipt);
        }

    }

    private void invokeJsNew(String imagParam) {
        if (mLoadUrl != null) {
            String formatJscipt = JavascriptUtils.getFormatJsciptNew(mKhDataBean.getCallback(), "1", String.valueOf(mMultimediaSize), mMultimediaBase64, imagParam);
            AppLog.i(TAG, "formatJscipt==" + formatJscipt);
            sendMessage(formatJscipt);
        }

    }

    //处理成功后的数据并加入callback
    private void sendSuccuss(String imageParam, String mMultimediaSrc) {
        initJsData(mMultimediaSrc);
        invokeJsNew(imageParam);
    }

    public static void setLoadUrl(IInvokeJs loadUrl) {
        DealH5Request.mLoadUrl = loadUrl;
    }

    //发送无任何数据   只有come的情况
    private void takeMultimediaFail() {
        String canNotAllowCamera = "请检查是否有开启拍照权限";
        Toast.makeText(mActivity, canNotAllowCamera, Toast.LENGTH_LONG).show();
    }

    //拍照成功  发送网页
    private void takeMultimediaSucess(String mMultimediaSrc) {
        initJsData(mMultimediaSrc);
        invokeJs();
    }

    private void takeVidoFail(String Msg) {
        Toast.makeText(mActivity, "视频问题:" + Msg, Toast.LENGTH_LONG).show();
    }


    @Override
    public void onFinish(String mMultimediaSrc, String imageParam) {
        // Both the path and imageParam must be non-empty; if either is missing, it is treated as a
        // permission failure and only a toast is shown.
        if (!TextUtils.isEmpty(mMultimediaSrc) && !TextUtils.isEmpty(imageParam)) {
            sendSuccuss(imageParam, mMultimediaSrc);
        } else {
            takeMultimediaFail();
        }
    }

    @Override
    public void onMultimediaFinsh(String mMultimediaSrc, boolean isSuccessful) {
        if (!TextUtils.isEmpty(mMultimediaSrc) && isSuccessful) {
            takeMultimediaSucess(mMultimediaSrc);
        } else if (TextUtils.isEmpty(mMultimediaSrc) && !isSuccessful) {
            takeMultimediaFail();
        } else if (!TextUtils.isEmpty(mMultimediaSrc)) {
            // TODO 数据问题
        } else {
            //TODO 路径无信息  没有录制成功  
        }
        // The hosting activity is closed after every outcome, whether or not anything was sent.
        mActivity.finish();
    }

    @Override
    public void onVoidFinsh(String videoPath, boolean isLegitimate) {
        // When accepted, videoPath itself becomes the script argument; when rejected, the same
        // string is shown as the error text.
        if (isLegitimate) {
            String formatUrl = JavascriptUtils.getFormatJscipt(mKhDataBean.getCallback(), videoPath);
            sendMessage(formatUrl);
        } else {
            takeVidoFail(videoPath);
        }
    }

    /**
     * Posting defers the load, so this returns at once and the script runs later on the main
     * thread.
     */
    protected void sendMessage(final String formatUrl) {
        mhandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadUrl.loadUrl(formatUrl);
            }
        });
    }


}
