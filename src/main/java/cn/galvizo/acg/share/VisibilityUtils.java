package cn.galvizo.acg.share;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.widget.FixedHeaderItemView;

/**
 * 布局绑定用的显隐、图片、尺寸等设置。
 */
public class VisibilityUtils {

    // ------------------------------------------------ 显示或 GONE

    public static void bindGoneUnless(View view, boolean visible) {
        // GONE removes the view from layout, so its neighbours move. Use bindInvisibleUnless to
        // keep the space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * This and the aliases below all delegate to bindGoneUnless, so a change there changes all of
     * them.
     */
    public static void goneUnless(View view, boolean visible) {
        bindGoneUnless(view, visible);
    }

    public static void bindVisibility(View view, boolean visible) {
        bindGoneUnless(view, visible);
    }

    public static void bindVisible(View view, boolean visible) {
        bindGoneUnless(view, visible);
    }

    public static void bindingVisibleGone(View view, boolean visible) {
        bindGoneUnless(view, visible);
    }

    public static void setVisible(View view, boolean visible) {
        bindGoneUnless(view, visible);
    }

    public static void setVisibleOrGone(View view, boolean visible) {
        bindGoneUnless(view, visible);
    }

    public static void visibleOrGone(View view, boolean visible) {
        bindGoneUnless(view, visible);
    }

    public static void setShown(View view, boolean visible) {
        bindGoneUnless(view, visible);
    }

    /**
     * Same effect as bindGoneUnless; nothing extra is done despite the name.
     */
    public static void setViewVisibleForce(View view, boolean visible) {
        bindGoneUnless(view, visible);
    }

    /** 为 true 时隐藏 (GONE) */
    public static void bindToGoneView(View view, boolean gone) {
        // The argument is inverted, so true hides the view.
        bindGoneUnless(view, !gone);
    }

    // ------------------------------------------------ 显示或 INVISIBLE

    public static void bindInvisibleUnless(View view, boolean visible) {
        // INVISIBLE keeps the view's space in layout, unlike GONE.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public static void invisibleUnless(View view, boolean visible) {
        bindInvisibleUnless(view, visible);
    }

    public static void setViewVisibleInvisible(View view, boolean visible) {
        bindInvisibleUnless(view, visible);
    }

    public static void setVisibleOrInvisible(View view, boolean visible) {
        bindInvisibleUnless(view, visible);
    }

    public static void visibleOrInvisible(View view, boolean visible) {
        bindInvisibleUnless(view, visible);
    }

    // ------------------------------------------------ 图片与背景

    public static void bindImageResource(ImageView view, int resId) {
        // The five image-resource setters below all do the same thing and none checks resId.
        view.setImageResource(resId);
    }

    public static void bindImageSrc(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static void setImageRes(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static void setImageSrc(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static void setIndexIcon(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /**
     * null or empty uri handling is left to BindingAdapters.loadImage.
     */
    public static void loadImage(ImageView view, String uri) {
        BindingAdapters.loadImage(view, uri);
    }

    public static void setPlaceholderImage(SimpleDraweeView view, int resId) {
        BindingAdapters.setPlaceholderImage(view, resId);
    }

    public static void setFailureImage(SimpleDraweeView view, int resId) {
        BindingAdapters.setFailureImage(view, resId);
    }

    public static void setSelectedState(View view, boolean selected) {
        // The selected state drives state-list drawables and colours on this view.
        view.setSelected(selected);
    }

    public static void bindTextBackgroundRes(TextView view, int resId) {
        BindingAdapters.bindTextBackgroundRes(view, resId);
    }

    public static void setTextBackgroundRes(TextView view, int resId) {
        BindingAdapters.bindTextBackgroundRes(view, resId);
    }

    public static void setForegroundRes(View view, int resId) {
        BindingAdapters.bindForeground(view, resId);
    }

    public static void bindForegroundRippleColor(View view, int color) {
        BindingAdapters.bindForegroundRippleColor(view, color);
    }

    // ------------------------------------------------ 文字与尺寸

    /** 文字大小，单位 px */
    public static void setViewDimension(TextView view, float sizePx) {
        // COMPLEX_UNIT_PX stops a second scaling. setTextSize(float) alone would read the value as
        // sp.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
    }

    public static void setViewIsBold(TextView view, boolean bold) {
        // Uses the default family, so any custom typeface set earlier is replaced.
        view.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public static void bindLayoutHeight(View view, int height) {
        BindingAdapters.bindLayoutHeight(view, height);
    }

    public static void bindLayoutWidth(View view, int width) {
        BindingAdapters.bindLayoutWidth(view, width);
    }

    public static void setMarginBottom(View view, int margin) {
        // Skipped when the params don't support margins, including when no params are set yet,
        // since instanceof is false for null.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            BindingAdapters.bindLayoutMarginBottom(view, margin);
        }
    }

    // ------------------------------------------------ 列表

    public static void bindCellContent(FixedHeaderItemView view, GoodsListItem item) {
        // Same call as bindFixedHeaderCellContent; two names exist for layouts.
        view.setCellContent(item);
    }

    public static void bindFixedHeaderCellContent(FixedHeaderItemView view, GoodsListItem item) {
        view.setCellContent(item);
    }

    public static void bindFixedCellCount(FixedHeaderItemView view, int count) {
        // count is the number of cells kept in the fixed part of the row.
        view.setFixedCellCount(count);
    }

    /** A stock-pool row's mode is the count of fields its fixed part shows (2 when 最新 stands there). */
    public static void bindHeaderItemMode(FixedHeaderItemView view, int mode) {
        // Same setter as bindFixedCellCount: mode is used directly as the fixed-cell count, for
        // example 2.
        view.setFixedCellCount(mode);
    }

    public static void bindGridAdapter(GridView view, BaseAdapter adapter) {
        BindingAdapters.bindGridAdapter(view, adapter);
    }

    public static void bindGridData(GridView view, ObservableList<?> data) {
        BindingAdapters.bindGridData(view, data);
    }

    public static void bindRecyclerAdapter(RecyclerView view, RecyclerView.Adapter<?> adapter) {
        // The adapter is set directly, unlike the grid adapter, which goes through
        // BindingAdapters.
        view.setAdapter(adapter);
    }

    public static void bindRecyclerData(RecyclerView view, ObservableList<?> data) {
        // The data list is bound through BindingAdapters, not stored on the view here.
        BindingAdapters.bindRecyclerData(view, data);
    }
}
