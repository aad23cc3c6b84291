/*
 * Sink for script URLs and video results sent back to the page.
 */
package cn.com.solrinix.kaihu.h5request;

//加载网页接口   统一回传数据方式
public interface IInvokeJs {
    void loadUrl(String url);

    void callBackTifaVideoResult(String code, String msg, String video_base64, String video_size);
}
