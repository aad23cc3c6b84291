/*
 * Static helpers shared across the app: app context, manifest metadata and resource lookups,
 * Fresco image setup, RecyclerView visible-position queries, emptiness and length checks over many
 * container types, lenient number parsing, window flags, and turning raw HttpRequest bodies into
 * Rx Observables. The response parsers have one contract: they emit the parsed object when its
 * result code is 0, and otherwise they emit an ApiException error. Many methods reach the app
 * through EMApplication.getInstance(), so that singleton must exist before they are called. The
 * only mutable shared state is the lazily created DatabaseHelper.
 */
package cn.galvizo.acg.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.core.text.HtmlCompat;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.debug.DebugConfig;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.WebResponse;
import cn.galvizo.acg.data.protocol.webapi.WebResponseResult;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.emstock.EMApplication;
import cn.galvizo.sky.libs.db.DatabaseHelper;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.device.crypto.CipherUtils;
import cn.galvizo.sky.libs.device.crypto.CipherKeys;
import cn.galvizo.sky.libs.page.Page;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.jakewharton.rxbinding2.view.RxView;
import com.tencent.smtt.sdk.WebView;

import com.google.protobuf.nano.MessageNano;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import nano.BaseResponse;

public class Util {

    /**
     * Name of the database behind the shared helper returned by getDBHelper().
     */
    public static final String SP_NAME = "db_global";
    public static final String FORMAT_PNG = "png";

    /**
     * Cached helper, built on the first getDBHelper() call and kept for the rest of the process;
     * getDBHelper(String) never touches it.
     */
    private static DatabaseHelper mDbHelper;

    /**
     * Sets the window's alpha to bgcolor (LayoutParams alpha is 0.0 to 1.0) and turns on dimming
     * behind the window. bgcolor is unboxed, so it must not be null.
     */
    public static void darkenBackground(Activity act,Float bgcolor){
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        lp.alpha=bgcolor;
        act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        act.getWindow().setAttributes(lp);

    }

    /**
     * Null or empty input returns null without calling the cipher; any other string is passed
     * unchanged, with the default key.
     */
    public static String decrypt(String cipher) {
        if (TextUtils.isEmpty(cipher)) return null;
        return CipherUtils.decrypt(cipher, CipherKeys.DEFAULT_KEY);
    }

    /**
     * Reuses the view's current hierarchy when there is one, updating only its placeholder and
     * failure images; otherwise it builds one through getDefaultDH. A null view does nothing.
     */
    private static void draweeImageLoader(SimpleDraweeView mSdv, String url, final int placeholder, int failure) {
        if (mSdv != null) {
            GenericDraweeHierarchy hierarchy = mSdv.getHierarchy();
            if (hierarchy == null) {
                hierarchy = getDefaultDH(placeholder, failure);
            } else {
                hierarchy.setPlaceholderImage(ResUtil.getRDrawable(placeholder));
                hierarchy.setFailureImage(ResUtil.getRDrawable(failure));
            }
            mSdv.setHierarchy(hierarchy);
            mSdv.setImageURI(Uri.parse(url));
        }
    }

    /**
     * Encrypts with the default key and Base64-encodes with NO_WRAP, so the result is one line
     * with no newlines. Empty input, or a null byte result from the cipher, gives null.
     */
    public static String encrypt(String text) {
        if (TextUtils.isEmpty(text)) return null;
        byte[] ciphertextbuf = CipherUtils.encrypt(text, CipherKeys.DEFAULT_KEY);
        if (ciphertextbuf != null) {
            String cipherStr = Base64.encodeToString(ciphertextbuf, Base64.NO_WRAP);
            return cipherStr;
        }
        return null;
    }

    /**
     * A null html string is treated as "" so callers always get a Spanned back; legacy mode
     * separates block elements with blank lines.
     */
    public static Spanned fromHtml(String html) {
        if (html == null) {
            html = "";
        }
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Resolves the app label through labelRes. If the manifest label is a literal string rather
     * than a resource, labelRes is 0 and getString throws.
     */
    public static String getAppName() {
        return EMApplication.getInstance().getResources().getString(EMApplication.getInstance().getApplicationInfo().labelRes);
    }

    public static Context getApplicationContext() {
        return EMApplication.getInstance().getApplicationContext();
    }

    /**
     * The first call imports every default SharedPreferences entry into the database and then
     * clears those preferences. A later run therefore finds them empty and imports nothing again.
     * Every later call returns the cached instance.
     */
    public static DatabaseHelper getDBHelper() {
        if (mDbHelper == null) {
            mDbHelper = new DatabaseHelper(EMApplication.getInstance().getApplicationContext(), SP_NAME);
            // 将默认SharedPreferences中的数据导入数据库后清空
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            mDbHelper.importPreferences(sp);
            // commit() is synchronous, so the preferences are already empty by the time the helper
            // is returned.
            sp.edit().clear().commit();
        }
        return mDbHelper;
    }

    /**
     * 获得默认层级
     */
    private static GenericDraweeHierarchy getDefaultDH(int defaultDrawable,
                                                       int errorDrawable) {
        // Built against the app resources, with the given drawable ids as placeholder and failure
        // images.
        return new GenericDraweeHierarchyBuilder(ResUtil.getRes())
                .setPlaceholderImage(ResUtil.getRDrawable(defaultDrawable))
                .setFailureImage(
                        ResUtil.getRDrawable(errorDrawable))
                .build();
    }

    public static String getFileNameOfUrl(String src) {
        String filename = "";
        if (src != null && src.trim().length() > 0) {
            int posStart = src.lastIndexOf("/");
            int posEnd = src.lastIndexOf(".");
            // No dot (-1), or a dot at index 0, makes the name run to the end of the string.
            if (posEnd <= 0) {
                posEnd = src.length();
            }

            posStart = posStart + 1;
            if (posStart > 0 && posEnd > 0 && posEnd > posStart) {
                filename = src.substring(posStart, posEnd);
            }
        }
        return filename;
    }

    /**
     * @return 获取RecyclerView中第一个显示Item的下标
     */
    public static int getFirstVisibleItemPosition(RecyclerView.LayoutManager manager) {
        // Returns -1 for a null manager or an unknown type. GridLayoutManager extends
        // LinearLayoutManager and both branches call the same method, so their order does not
        // change the result.
        int firstVisibleItemPosition = -1;
        if (manager == null) {
            return -1;
        }
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) manager;
            firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        } else if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
            firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) manager;
            // The one-slot array fits only a single-span staggered layout, because the library
            // rejects an array shorter than the span count.
            int[] findFirstVisibleItemPositions = new int[1];
            layoutManager.findFirstVisibleItemPositions(findFirstVisibleItemPositions);
            firstVisibleItemPosition = findFirstVisibleItemPositions[0];
        }
        return firstVisibleItemPosition;
    }


    /**
     * @param values 键值交替的数组
     * @return 从数组中获取json数据
     */
    public static String getJsonString(Object... values) {
        // Builds an object from alternating key/value arguments, so ("a",1,"b","x") gives
        // {"a":1,"b":"x"}. Null, empty or odd-length input gives "" rather than a partial object.
        // Keys are cast to String, and a repeated key keeps its last value.
        if (values == null || values.length == 0 || values.length % 2 != 0)
            return "";
        JSONObject jsonObject = new JSONObject();
        for (int i = 0; i < values.length; i += 2) {
            jsonObject.put((String) values[i], values[i + 1]);
        }
        return jsonObject.toString();

    }

    /**
     * @return 获取RecyclerView中最后一个显示Item的下标
     */
    public static int getLastVisibleItemPosition(RecyclerView.LayoutManager manager) {
        // Mirror of getFirstVisibleItemPosition with the same -1 cases; the staggered branch has
        // the same single-span limit.
        int lastVisibleItemPosition = -1;
        if (manager == null) {
            return -1;
        }
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) manager;
            lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        } else if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
            lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) manager;
            int[] lastVisibleItemPositions = new int[1];
            layoutManager.findLastVisibleItemPositions(lastVisibleItemPositions);
            lastVisibleItemPosition = lastVisibleItemPositions[0];
        }
        return lastVisibleItemPosition;
    }

    /**
     * 获取定义在AndroidManifest的MetaData
     */
    public static String getMetaValue(String metaKey) {
        // Reads a manifest meta-data entry. Bundle.getString returns null when the stored value is
        // not a String, so numeric meta-data comes back null. A failed package lookup is logged
        // and also gives null.
        if (metaKey == null) {
            return null;
        }
        String metaValue = null;
        try {
            ApplicationInfo appInfo = EMApplication.getInstance().getPackageManager()
                    .getApplicationInfo(EMApplication.getInstance().getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle metaData = null;
            if (null != appInfo) {
                metaData = appInfo.metaData;
            }
            if (null != metaData) {
                metaValue = metaData.getString(metaKey);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaValue;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name. It returns 0 when the resource
     * is missing or any exception occurs.
     */
    public static int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            Resources res = ResUtil.getRes();
            int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = ResUtil.getRDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * @return 获取view中的tag标识
     */
    public static Object getViewTag(View view) {
        // A null view gives null instead of throwing.
        if (view == null) {
            return null;
        }
        try {
            return view.getTag();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取窗口的大小
     */
    public static Point getWindowSize(Activity activity) {
        // Fills the Point with the default display's size in pixels, x being the width.
        Point size = new Point();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        return size;
    }

    /**
     * 判断某段字符串 是不是charputName编码
     *
     * @return true代表没有乱码
     */
    public static boolean isCharset(CharSequence sequence, String charputName) {
        // True when every character can be encoded in the named charset, so "中文" passes for
        // "UTF-8" but not for "ISO-8859-1". Charset.forName throws for unknown or illegal names.
        CharsetEncoder encoder = Charset.forName(charputName).newEncoder();
        return encoder.canEncode(sequence);
    }

    /**
     * @return true可作调试输出模式
     */
    public static boolean isDebug() {
        // Only DataModule.G_USER_DEBUG decides the result.
        boolean ret = false;
        ret |= DataModule.G_USER_DEBUG;

        return ret;
    }

    /**
     * 判断对象是否为空
     * 将所有对象判空的逻辑统一
     */
    public static boolean isEmpty(Object o) {
        // Covers null, empty text, zero-length arrays (primitive arrays included, via reflection),
        // and empty collections, maps, simple array maps and sparse arrays. Any other object,
        // including a non-empty container or an Integer 0, counts as not empty. The SDK checks
        // guard types missing on older API levels.
        if (o == null) {
            return true;
        } else if (o instanceof CharSequence && TextUtils.isEmpty(o.toString())) {
            return true;
        } else if (o.getClass().isArray() && (Array.getLength(o) == 0)) {    //mark:补充instanceof不能判断数组对象
            return true;
        } else if (o instanceof Collection && ((Collection) o).isEmpty()) { //Collection 用于判断List、Set等
            return true;
        } else if (o instanceof Map && ((Map) o).isEmpty()) {
            return true;
        } else if (o instanceof SimpleArrayMap && ((SimpleArrayMap) o).isEmpty()) {
            return true;
        } else if (o instanceof SparseArray && ((SparseArray<?>) o).size() == 0) {
            return true;
        } else if (o instanceof SparseBooleanArray && ((SparseBooleanArray) o).size() == 0) {
            return true;
        } else if (o instanceof SparseIntArray && ((SparseIntArray) o).size() == 0) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && o instanceof SparseLongArray && ((SparseLongArray) o).size() == 0) {
            return true;
        } else if (o instanceof LongSparseArray && ((LongSparseArray<?>) o).size() == 0) {
            return true;
        } else if (o instanceof ObservableField) {
            // An ObservableField is judged by its content, so a field holding "" or null counts as
            // empty.
            return isEmpty(((ObservableField<?>) o).get());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && o instanceof android.util.LongSparseArray && ((android.util.LongSparseArray<?>) o).size() == 0) {
            return true;
        }

        return false;
    }

    public static boolean isNotEmpty(Object o) {
        return !isEmpty(o);
    }


    /**
     * 判断两个对象是否一样
     */
    public static boolean isObjSame(Object o1, Object o2) {
        // Both null gives true and exactly one null gives false. Differing runtime classes give
        // false. Strings compare by content and everything else by identity, so two distinct
        // ArrayLists with equal contents are not the same.
        if (o1 == null || o2 == null) {
            if (o1 == null && o2 == null)
                return true;
            return false;
        }
        if (o1.getClass() != o2.getClass())
            return false;

        if (o1 instanceof String) {
            return ((String) o1).equals((String) o2);
        } else {
            if (o1 != o2)
                return false;
        }
        return true;
    }

    public static boolean isScreenPortrait() {
        return getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * A non-null X5 extension means the TBS X5 core is backing this WebView rather than the system
     * one.
     */
    public static boolean isTbsX5Enabled(WebView webView) {
        return webView != null && webView.getX5WebViewExtension() != null;
    }

    /**
     * Matches only the exact class of the top page; a subclass of aClass does not count. A missing
     * page manager or top class, or any exception, gives false.
     */
    public static boolean isTopFragment(BindingPageImpl bindingPage, Class<? extends Page> aClass) {
        if (bindingPage == null || aClass == null)
            return false;
        try {
            return bindingPage.getPageManager() == null ? false : bindingPage.getPageManager().getTopPageClass() == null ? false : aClass.equals(bindingPage.getPageManager().getTopPageClass());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the element or character count for the types isEmpty knows. It returns -1 for null
     * and for unsupported types, including ObservableField, which is not unwrapped here. A -1
     * therefore differs from a real size of 0.
     */
    public static int lengthEx(Object o) {
        if (o == null) {
            return -1;
        } else if (o instanceof CharSequence) {
            return ((CharSequence) o).length();
        } else if (o.getClass().isArray()) {    //mark:补充instanceof不能判断数组对象
            return Array.getLength(o);
        } else if (o instanceof Collection) { //Collection 用于判断List、Set等
            return ((Collection) o).size();
        } else if (o instanceof Map) {
            return ((Map) o).size();
        } else if (o instanceof SimpleArrayMap) {
            return ((SimpleArrayMap<?, ?>) o).size();
        } else if (o instanceof SparseArray) {
            return ((SparseArray<?>) o).size();
        } else if (o instanceof SparseBooleanArray) {
            return ((SparseBooleanArray) o).size();
        } else if (o instanceof SparseIntArray) {
            return ((SparseIntArray) o).size();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && o instanceof SparseLongArray) {
            return ((SparseLongArray) o).size();
        } else if (o instanceof LongSparseArray) {
            return ((LongSparseArray<?>) o).size();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && o instanceof android.util.LongSparseArray) {
            return ((android.util.LongSparseArray<?>) o).size();
        }
        return -1;
    }

    /**
     * 解析double
     */

    public static Double parseDouble(String strNumber, double defValue) {
        // Null or malformed input returns defValue boxed. Double.parseDouble trims whitespace, so
        // " 1.5 " gives 1.5, and it also accepts "NaN" and "Infinity".
        try {
            if (strNumber != null) {
                return Double.parseDouble(strNumber);
            }
        } catch (Exception e) {
        }
        return defValue;
    }


    /**
     * 解析int
     */
    public static int parseInt(String strInt, int defValue) {

        // Any failure returns defValue, since Integer.parseInt throws NumberFormatException for
        // null too. "12.0" and "2147483648" (overflow) both give the default.
        try {
            Integer number = Integer.parseInt(strInt);
            return number;
        } catch (Exception e) {
        }
        return defValue;
    }

    /**
     * 解析int, with a fallback that may be null (for an optional id).
     */
    public static Integer parseInt(String strInt, Integer defValue) {
        // A literal int default selects the primitive overload; passing null or an Integer selects
        // this one, which can return null.
        try {
            return Integer.parseInt(strInt);
        } catch (Exception e) {
        }
        return defValue;
    }


    /**
     * 解析long
     */
    public static long parseLong(String strLong, long defValue) {

        // Same rules as parseInt, over the long range.
        try {
            long number = Long.parseLong(strLong);
            return number;
        } catch (Exception e) {
        }
        return defValue;
    }


    /**
     * 解析pb
     */
    @SuppressWarnings("unused")
    public static <T extends MessageNano> Observable<T> parsePbResponse(HttpRequest httpRequest, Class<T> bClass) {
        // Reads the body as a Base_Response envelope. On code 0 it merges the detail bytes into a
        // new bClass instance, which needs an accessible no-arg constructor. A nonzero code or any
        // exception ends in the same ApiException(-200001, "parse pb error"), so the server's own
        // code does not reach the caller.
        try {
            BaseResponse.Base_Response baseResponse = BaseResponse.Base_Response.parseFrom(httpRequest.getBody());
            if (baseResponse.result.getCode() == 0) {
                return Observable.just(MessageNano.mergeFrom(bClass.newInstance(), baseResponse.detail.getValue()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Observable.error(new ApiException(-200001, "parse pb error"));
    }


    /**
     * 使用gson解析 webResponse
     */
    public static <T extends WebResponse> Observable<T> parseWebResponse(HttpRequest httpRequest, Class<T> bClass) {
        // The StockInfo adapter deserializes each StockInfo anywhere in the response tree, then
        // calls createGoods on it before the object is handed back.
        Gson gson = new GsonBuilder().registerTypeAdapter(StockInfo.class, new JsonDeserializer<StockInfo>() {
            Gson gson = new Gson();    //mark:要另外建立，不然死循环

            @Override
            public StockInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                StockInfo stockInfo = gson.fromJson(json, StockInfo.class);
                stockInfo.createGoods();    //mark:构造实际Goods
                return stockInfo;
            }
        }).create();
        // The body is decoded with the default charset, which is UTF-8 on Android.
        T resultBean = gson.fromJson(new String(httpRequest.getBody()), bClass);

        // Code 0 emits the bean. Any other code becomes an ApiException carrying that code and
        // msg. A missing result becomes -200001, with the protocol id as message.
        if (resultBean.result != null && resultBean.result.code == 0) {
            return Observable.just(resultBean);
        } else if (resultBean.result != null)
            return Observable.error(new ApiException(resultBean.result.code, resultBean.result.msg));
        else
            return Observable.error(new ApiException(-200001, httpRequest.getProtocolId()));
    }


    /**
     * 使用fastJson解析 webResponse。使用 fastJson @JSONField注解
     */
    public static <T extends WebResponse> Observable<T> parseWebResponseByFastJson(HttpRequest httpRequest, Class<T> bClass) {
        // Same contract as parseWebResponse, but mapped through fastjson annotations and without
        // the StockInfo hook, so createGoods is not called here.
        T resultBean = JSON.parseObject(new String(httpRequest.getBody()), bClass);

        if (resultBean.result != null && resultBean.result.code == 0) {
            return Observable.just(resultBean);
        } else if (resultBean.result != null)
            return Observable.error(new ApiException(resultBean.result.code, resultBean.result.msg));
        else
            return Observable.error(new ApiException(-200001, httpRequest.getProtocolId()));
    }

    /**
     * @param px 尺寸资源id
     * @return 该尺寸资源对应的像素值
     */
    public static int px(int px) {
        // The argument is a dimension resource id, not a pixel count; it is resolved to pixels
        // through ResUtil.
        return ResUtil.getRDimensionPixelSize(px);

    }

    /**
     * 回收背景图占用
     */
    public static void recycleViewBackgroundBitmap(View view) {
        // Recycles the background bitmap only when the background is a BitmapDrawable; for other
        // drawables it detaches their callback. The view keeps the drawable, so call this only
        // once the view is no longer drawn.
        if (view == null) return;

        if (view.getBackground() != null) {
            try {
                Bitmap bitmap = ((BitmapDrawable) view.getBackground()).getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            } catch (ClassCastException e) {    //背景不是BitmapDrawable时
                view.getBackground().setCallback(null);
            }
        }
    }

    /**
     * 发送广播
     */
    public static void sendBroadcast(Intent intent) {
        // Sends through the application context, so no Activity is needed.
        getApplicationContext().sendBroadcast(intent);
    }


    /**
     * true sets FLAG_FULLSCREEN. false clears it through the window attributes and also clears
     * FLAG_LAYOUT_NO_LIMITS, so layout is again bounded by the system bars.
     */
    public static void setIsFullScreen(Activity activity, boolean iyes) {
        if (iyes) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // 恢复显示状态栏
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    public static void showHealthCheckMsg(String healthMsg) {
        // Shown only for a non-empty message, in debug mode, on the "999999" channel. Calls made
        // off the main thread are dropped silently.
        if (isNotEmpty(healthMsg) && DebugConfig.isDebugMode() && DataModule.G_APK_CHANEL == "999999") {
            if (Looper.myLooper() != Looper.getMainLooper()) {    //必需在主线程弹出Toast
                return;
            }
            DialogHelper.showToast(healthMsg);
        }
    }

    /**
     * 防止重复点击，time毫秒内只响应第一次点击
     */
    public static void singleClick(final View view, final View.OnClickListener listener, long time) {

        // throttleFirst passes the first click and drops the rest within time ms. With time 500,
        // clicks at 0, 200 and 600 ms fire at 0 and 600. RxView.clicks installs its own click
        // listener on the view, replacing any earlier one, and observeOn keeps the callback on the
        // main thread.
        RxView.clicks(view).throttleFirst(time, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onNext(Object value) {
                        listener.onClick(view);
                    }
                });

    }


    /**
     * 默认500毫秒
     */
    public static void singleClick(final View view, final View.OnClickListener listener) {

        // Uses a 500 ms throttle window.
        singleClick(view, listener, 500);

    }

    /**
     * 获取自定义数据库索引
     *
     * @param sp 数据库名
     */
    public static DatabaseHelper getDBHelper(String sp) {
        // Creates a new helper on every call. It is not cached and imports no preferences, so the
        // caller owns the instance.
        return new DatabaseHelper(EMApplication.getInstance().getApplicationContext(), sp);
    }

    /**
     * @param intVal 有符号转无符号
     * @return long
     */
    public static long uint2long(int intVal) {
        // Reads the int's 32 bits as unsigned through its hex form. -1 gives "ffffffff", which is
        // 4294967295, and Integer.MIN_VALUE gives 2147483648. This is the same as intVal &
        // 0xFFFFFFFFL.
        if (intVal >= 0) return intVal;

        String strHex = Integer.toHexString(intVal);
        return Long.valueOf(strHex.toUpperCase(), 16);
    }
}
