/*
 * Banner whose page images are built and loaded by a custom image adapter. The constructor reads
 * scale type, per-image padding and corner radius from the Banner styleable. createImageView turns
 * those fields into each page's SimpleDraweeView, adding the theme's failure and placeholder
 * images. loadImage shows either a URI string or a resource id.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.widget.banner.Banner;
import cn.galvizo.sky.libs.widget.banner.loader.BannerImageAdapter;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

public class BannerEx extends Banner {
    /**
     * Default 1, which the switch in createImageView maps to CENTER_CROP.
     */
    private int actualScaleType = 1;

    /**
     * Taken from the current theme at construction; 0 means no image, and createImageView then
     * skips setting it.
     */
    private int failureImageResId = ThemeUtil.getTheme().bannerFailureImageRes;
    private int placeholderImageResId = ThemeUtil.getTheme().bannerPlaceholderImageRes;

    private ScalingUtils.ScaleType failureScaleType = ScalingUtils.ScaleType.FIT_XY;
    private ScalingUtils.ScaleType placeholderScaleType = ScalingUtils.ScaleType.FIT_XY;

    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;
    private int cornerRadius;

    public BannerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Banner);
            // Styleable indexes: 9 scale type, 5 left, 6 right, 7 top, 4 bottom, 8 corner radius;
            // any absent value keeps its default.
            actualScaleType = a.getInt(9, actualScaleType);

            paddingLeft = a.getDimensionPixelSize(5, 0);
            paddingRight = a.getDimensionPixelSize(6, 0);
            paddingTop = a.getDimensionPixelSize(7, 0);
            paddingBottom = a.getDimensionPixelSize(4, 0);
            cornerRadius = a.getDimensionPixelSize(8, 0);
            a.recycle();
        }

        initImageAdapter();
    }

    /**
     * Delegates to the two-argument constructor, so defStyleAttr is not used.
     */
    public BannerEx(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    private void initImageAdapter() {
        setBannerStyle(5);

        setImageAdapter(new BannerImageAdapter() {
            @Override
            public SimpleDraweeView createImageView(Context context) {
                SimpleDraweeView view = new SimpleDraweeView(context);
                if (failureImageResId != 0)
                    view.getHierarchy().setFailureImage(failureImageResId, failureScaleType);
                if (placeholderImageResId != 0)
                    view.getHierarchy().setPlaceholderImage(placeholderImageResId, placeholderScaleType);
                // Values 0 to 6 select a Fresco scale type; any other value leaves the hierarchy's
                // scale type unchanged.
                switch (actualScaleType) {
                    case 0:
                        view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER);
                        break;
                    case 1:
                        view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                        break;
                    case 2:
                        view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
                        break;
                    case 3:
                        view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                        break;
                    case 4:
                        view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_END);
                        break;
                    case 5:
                        view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_START);
                        break;
                    case 6:
                        view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
                        break;
                    default:
                        break;
                }
                // A cornerRadius of 0 gives square corners; the border is turned off and circle
                // rounding disabled.
                RoundingParams rp = RoundingParams.fromCornersRadius(cornerRadius);
                rp.setBorder(0, 0f);
                rp.setRoundAsCircle(false);
                view.getHierarchy().setRoundingParams(rp);
                // The padding goes on each image view, not on the banner itself.
                view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                return view;
            }

            @Override
            public void loadImage(Context context, Object url, View view) {
                if (url instanceof String) {
                    Uri uri = Uri.parse((String) url);
                    ((SimpleDraweeView) view).setImageURI(uri);
                } else if (url instanceof Integer) {
                    int resId = (Integer) url;
                    ((SimpleDraweeView) view).setImageURI(Uri.parse("res:///" + resId));
                }
            }
        });
    }

    /**
     * These fields are read in createImageView, so the setters affect only image views created
     * after the call.
     */
    public void setFailureImageResId(int failureImageResId) {
        this.failureImageResId = failureImageResId;
    }

    public void setPlaceholderImageResId(int placeholderImageResId) {
        this.placeholderImageResId = placeholderImageResId;
    }

    public void setScalyeType4FailureImage(ScalingUtils.ScaleType failureScaleType) {
        this.failureScaleType = failureScaleType;
    }

    public void setScalyeType4PlaceholderImage(ScalingUtils.ScaleType placeholderScaleType) {
        this.placeholderScaleType = placeholderScaleType;
    }
}
