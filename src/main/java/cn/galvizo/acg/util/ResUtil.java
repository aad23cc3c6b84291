/*
 * Thin static wrappers over Android resources. Every lookup except createEmptyFooter goes through
 * the context from Util.getApplicationContext, so callers pass no Context. Unit conversions scale
 * by the display density or the scaled density. Name-based id lookups return 0 on a blank name, an
 * unknown name or an exception.
 */
package cn.galvizo.acg.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.EMApplication;
import cn.galvizo.emstock.R;

public class ResUtil {
    /**
     * A scratch value reused by getRDimensionDp so no new one is allocated per call. The method
     * locks on it because the one instance is shared between threads.
     */
    private static TypedValue mTmpValue = new TypedValue();

    /**
     * Type 0 selects item_empty_footer1; any other value selects item_empty_footer. The view is
     * inflated with no parent and is not attached, so the caller must add the returned root
     * itself.
     */
    public static View createEmptyFooter(Context context, int type) {

        ViewDataBinding binding = null;
        if (type == 0)
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_empty_footer1, null, false);
        else
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_empty_footer, null, false);

        return binding.getRoot();
    }

    /**
     * Multiplies by density and rounds to the nearest pixel: 10dp at density 2.75 gives 27.5,
     * which rounds to 28.
     */
    public static int dip2px(float dpValue) {
        return Math.round(dpValue * getRes().getDisplayMetrics().density);
    }

    public static ColorStateList getColorStateList(int resId) {
        return ContextCompat.getColorStateList(Util.getApplicationContext(), resId);
    }

    public static String[] getRArrString(int id) {
        return getRes().getStringArray(id);
    }

    public static int getRColor(int id) {
        return ContextCompat.getColor(Util.getApplicationContext(), id);
    }

    public static float getRDimension(int id) {
        return getRes().getDimension(id);
    }

    /**
     * Reads the raw dimension number in its declared unit without converting to pixels, so a 16dp
     * resource yields 16. The int cast drops any fraction, so 12.5dp returns 12.0.
     */
    public static float getRDimensionDp(int id) {
        synchronized (mTmpValue) {
            TypedValue value = mTmpValue;
            getRes().getValue(id, value, true);

            return (int) TypedValue.complexToFloat(value.data);
        }
    }

    public static int getRDimensionPixelSize(int id) {
        return getRes().getDimensionPixelSize(id);
    }

    /**
     * Converts the resource to whole pixels, then divides by the scaled density and rounds to get
     * an sp value.
     */
    public static int getRDimensionSpSize(int id) {
        return px2sp(getRes().getDimensionPixelSize(id));
    }


    public static Drawable getRDrawable(int id) {
        return ContextCompat.getDrawable(Util.getApplicationContext(), id);
    }

    public static Drawable getDrawable(int id) {
        return getRDrawable(id);
    }

    public static int getDimen(int id) {
        return getRDimensionPixelSize(id);
    }

    public static int getRInteger(int id) {
        return getRes().getInteger(id);
    }

    public static String getRString(int id) {
        return getRes().getString(id);
    }

    /**
     * 获取资源
     */
    public static Resources getRes() {
        return Util.getApplicationContext().getResources();
    }

    /**
     * 通过字段获取资源id
     *
     * @param sourceName 字段名称
     * @return id
     */
    public static int getResIdByKey(String slectType, String sourceName) {
        // A blank name skips the lookup. getIdentifier returns 0 when nothing matches, and any
        // exception is logged and also gives 0.
        if (!Util.isEmpty(sourceName)) {
            try {
                return getRes().getIdentifier(sourceName, slectType, EMApplication.getInstance().getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * 通过字段获取资源id
     *
     * @param preSourceName 条目资源名称前缀
     * @return id
     */
    public static int getResIdByStr(String slectType, String preSourceName, int index) {
        // The name is the prefix followed by the decimal index, so prefix icon_ with index 3 looks
        // up icon_3. A negative index returns 0 without a lookup.
        if (index >= 0) {
            String sourceName = preSourceName + index;
            try {
                return getRes().getIdentifier(sourceName, slectType, EMApplication.getInstance().getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * 通过字段获取资源id
     *
     * @param preSourceName 条目资源名称前缀
     * @return id
     */
    public static int getResIdByStr(String slectType, String preSourceName, String endSource) {
        // A null suffix returns 0; otherwise lookup and error handling match the index overload.
        if (endSource != null) {
            String sourceName = preSourceName + endSource;
            try {
                return getRes().getIdentifier(sourceName, slectType, EMApplication.getInstance().getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    //"android.resource://[package]/[type]/[entry]"
    public static String getResourcesUri(@DrawableRes int id) {
        Resources resources = Util.getApplicationContext().getResources();
        String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(id) + "/" +
                resources.getResourceTypeName(id) + "/" +
                resources.getResourceEntryName(id);

        return uriPath;
    }

    /**
     * Unlike dip2px the result is not rounded, so fractional dp values are kept.
     */
    public static float px2dip(float pxValue) {
        return pxValue / getRes().getDisplayMetrics().density;
    }

    public static int px2sp(float pxValue) {
        return Math.round(pxValue / getRes().getDisplayMetrics().scaledDensity);
    }

    /**
     * Uses scaledDensity, which includes the user's font scale, then rounds to whole pixels.
     */
    public static int sp2px(float spValue) {
        return Math.round(spValue * getRes().getDisplayMetrics().scaledDensity);
    }

    public static String getRString(int id, Object... formatArgs) {
        return getRes().getString(id, formatArgs);
    }

}
