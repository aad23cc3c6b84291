/*
 * Static data-binding adapters that let layout attributes drive views, such as Fresco image
 * hierarchies, frame animations, list adapters and their refreshes, colours, text style,
 * visibility, weight, elevation, foregrounds, sizes and margins. Data binding picks an annotated
 * method by attribute name and view type, so one attribute such as bb_borderColor can have one
 * method for each view class. The unannotated methods after them call the annotated ones or the
 * same setters under other names. A few of them add variants, such as colour placeholders, square
 * image sizing and backgrounds that take either a resource or a colour.
 */
package cn.galvizo.acg.share.binding;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.kankan.KankanHelper;
import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.act.quote.ind.IndSettingPresenter;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.FixedHeaderItemView;
import cn.galvizo.acg.widget.SegmentGroup;
import cn.galvizo.sky.libs.device.FundPkItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cpiz.android.bubbleview.BubbleFrameLayout;
import com.cpiz.android.bubbleview.BubbleLinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mmin18.widget.RealtimeBlurView;

public class BindingAdapters {

    // ---------------------------------- 关于几种图片的覆盖层 ----------------------------------

    @BindingAdapter("overlayImage")
    public static void bindOverlayImage(SimpleDraweeView simpleDraweeView, int resId) {
        // The overlay drawable is fetched through ThemeUtil from the resource id, while the
        // placeholder below hands the id to Fresco to resolve.
        simpleDraweeView.getHierarchy().setOverlayImage(ThemeUtil.getDrawble(resId));
    }

    @BindingAdapter("placeholderImage")
    public static void bindPlaceholderImage(SimpleDraweeView simpleDraweeView, int resId) {
        simpleDraweeView.getHierarchy().setPlaceholderImage(resId);
    }


    @BindingAdapter("play_animation")
    public static void bindPlayAnimation(ImageView view, boolean isPlay) {

        // Only an AnimationDrawable is handled; with any other drawable the attribute does
        // nothing.
        if (view.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable drawable = (AnimationDrawable) view.getDrawable();
            if (isPlay) {

                drawable.start();

            } else {
                drawable.stop();

                // Clearing the drawable first is needed because ImageView ignores being given the
                // drawable it already holds; setting it again makes the view attach the stopped
                // drawable afresh.
                view.setImageDrawable(null);
                view.setImageDrawable(drawable);
            }
        }

    }

    @BindingAdapter("overlay_color")
    public static void bindOverlayColor(RealtimeBlurView blurView, int color) {
        blurView.setOverlayColor(color);
    }


    @BindingAdapter("recyclerAdapter")
    public static void bindRecyclerAdapter(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @BindingAdapter("recyclerData")
    public static void bindRecyclerData(RecyclerView recyclerView, final ObservableList<?> data) {

        // The list itself is only a trigger. Any change to the bound data refreshes the whole
        // adapter, and nothing happens while no adapter is set.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }

    }

    /**
     * With requireAll false this runs when any of the five attributes is present. Attributes that
     * are not set arrive as 0, a fully transparent colour, so every colour that matters has to be
     * given. updateColors is called only after all five setters.
     */
    @BindingAdapter(value = {"sc_border_color", "sc_checked_bg_color", "sc_checked_text_color", "sc_unchecked_text_color", "sc_unchecked_bg_color"}, requireAll = false)
    public static void bindSegmentGroupColors(SegmentGroup segmentGroup, int borderColor, int checkedBgColor,
                                              int checkedTextColor, int uncheckedTextColor, int uncheckedBgColor) {
        segmentGroup.setBorderColor(borderColor);
        segmentGroup.setCheckedBgColor(checkedBgColor);
        segmentGroup.setCheckedTextColor(checkedTextColor);
        segmentGroup.setUncheckedTextColor(uncheckedTextColor);
        segmentGroup.setUncheckedBgColor(uncheckedBgColor);
        segmentGroup.updateColors();
    }

    @BindingAdapter("selected")
    public static void bindSelected(View view, boolean selected) {
        // The selected state is what selectors and colour state lists with state_selected items
        // react to.
        view.setSelected(selected);
    }

    @BindingAdapter("android:src")
    public static void bindImageSrc(ImageView view, int resId) {
        // An int bound to android:src is treated as a resource id and loaded with
        // setImageResource.
        view.setImageResource(resId);
    }

    @BindingAdapter("android:drawableLeft")
    public static void bindDrawableLeft(TextView textView, int resId) {
        // Replaces all four compound drawables: the id goes on the left, and 0 clears the top,
        // right and bottom.
        textView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    @BindingAdapter("textBold")
    public static void bindTextBold(TextView view, boolean bold) {
        // Fake bold thickens the strokes of the current typeface, unlike textStyle, which swaps
        // the typeface.
        view.getPaint().setFakeBoldText(bold);
    }

    @BindingAdapter("textColorStateList")
    public static void bindTextColorStateList(TextView textView, int resId) {
        // The id names a colour state list, so the text colour follows the view's states, such as
        // pressed or selected.
        textView.setTextColor(ResUtil.getColorStateList(resId));
    }

    @BindingAdapter("textStyle")
    public static void bindTextStyle(TextView textView, int style) {
        if (textView != null) {
            // Typeface.defaultFromStyle uses the system default family: style 1, which is BOLD,
            // gives default bold, and any custom font set earlier is replaced.
            textView.setTypeface(Typeface.defaultFromStyle(style));
        }
    }

    @BindingAdapter("textViewResId")
    public static void bindTextBackgroundRes(TextView textView, int resId) {
        textView.setBackgroundResource(resId);
    }

    @BindingAdapter({"textWatcher"})
    public static void bindTextWatcher(TextView textView, TextWatcher newTextWatcher) {
        if (newTextWatcher != null) {
            // Each non-null watcher is added; an AttachableTextWatcher is also given the view it
            // watches.
            textView.addTextChangedListener(newTextWatcher);

            if (newTextWatcher instanceof IndSettingPresenter.AttachableTextWatcher) {
                ((IndSettingPresenter.AttachableTextWatcher) newTextWatcher).bindView(textView);
            }
        }
    }

    @BindingAdapter("weight")
    public static void bindWeight(View v, float weight) {
        // Only children of a LinearLayout have a weight; for any other parent the attribute does
        // nothing.
        if (v.getLayoutParams() != null && v.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
            // Layout is requested only when the weight really changes, for example from 1.0 to
            // 2.0, so binding the same weight again costs no layout pass.
            if (params.weight != weight) {
                params.weight = weight;
                v.requestLayout();
            }
        }
    }

    @BindingAdapter("z")
    public static void bindZ(View v, float z) {
        // setZ exists from Lollipop on; on older systems the attribute has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v.setZ(z);
            v.requestLayout();
        }
    }

    // 当条件满足时展示 view
    @BindingAdapter("goneUnless")
    public static void bindGoneUnless(View view, boolean visible) {
        // GONE removes the view's space from the layout, while invisibleUnless below keeps the
        // space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("invisibleUnless")
    public static void bindInvisibleUnless(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * This method or the BubbleLinearLayout one below is chosen by the type of view that carries
     * bb_borderColor; bb_fillColor is split the same way.
     */
    @BindingAdapter("bb_borderColor")
    public static void bindBubbleFrameBorderColor(BubbleFrameLayout bubbleFrameLayout, int color) {
        bubbleFrameLayout.setBorderColor(color);
    }

    @BindingAdapter("bb_borderColor")
    public static void bindBubbleLinearBorderColor(BubbleLinearLayout bubbleLinearLayout, int color) {
        bubbleLinearLayout.setBorderColor(color);
    }

    /**
     * Either attribute may be left out, and it then arrives as 0. requestUpdateBubble runs only
     * after both colours are set.
     */
    @BindingAdapter(value = {"binding_borderColor", "binding_fillColor"}, requireAll = false)
    public static void bindBubbleBorderAndFill(BubbleLinearLayout l, int borderColor, int fillColor) {
        if (l != null) {
            l.setBorderColor(borderColor);
            l.setFillColor(fillColor);
            l.requestUpdateBubble();
        }

    }

    @BindingAdapter("bb_fillColor")
    public static void bindBubbleFrameFillColor(BubbleFrameLayout bubbleFrameLayout, int color) {
        bubbleFrameLayout.setFillColor(color);
    }

    @BindingAdapter("bb_fillColor")
    public static void bindBubbleLinearFillColor(BubbleLinearLayout bubbleLinearLayout, int color) {
        bubbleLinearLayout.setFillColor(color);
    }

    @BindingAdapter("cellContent")
    public static void bindCellContent(FixedHeaderItemView view, GoodsListItem data) {
        view.setCellContent(data);
    }

    @BindingAdapter("enabled")
    public static void bindEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    @BindingAdapter("failureImage")
    public static void bindFailureImage(SimpleDraweeView simpleDraweeView, int resId) {
        simpleDraweeView.getHierarchy().setFailureImage(resId);
    }

    /** The fund's trend chart; the chart view draws one series per goods, whatever the period. */
    @BindingAdapter({"chartGoods", "monthMode"})
    public static void setChartData(cn.galvizo.acg.act.fund.widget.FundFsChartView view, cn.galvizo.acg.share.model.Goods goods, boolean monthMode) {
        // Both attributes must be present for data binding to call this adapter, but only the
        // goods reaches the chart view.
        view.setGoods(goods);
    }

    @BindingAdapter("fixedCellCount")
    public static void bindFixedCellCount(FixedHeaderItemView view, int cellCount) {
        view.setFixedCellCount(cellCount);
    }

    /** Keeps the row's list position on the view as its tag, for click handlers to read. */
    @BindingAdapter("position")
    public static void bindPosition(View view, int position) {
        // The position is stored as a boxed Integer and replaces any tag the view had before.
        view.setTag(position);
    }

    @BindingAdapter("android:foreground")
    public static void bindForeground(View view, int resId) {
        // FrameLayout has a setForeground of its own before Marshmallow, while other views get one
        // only from Marshmallow; below Lollipop neither branch runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (view instanceof FrameLayout) {
                ((FrameLayout) view).setForeground(ResUtil.getRDrawable(resId));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                view.setForeground(ResUtil.getRDrawable(resId));
            }
        }
    }

    /** Draws a one-pixel frame in the given colour over a FrameLayout, on top of its background. */
    @BindingAdapter("frameColor")
    public static void bindFrameColor(FrameLayout view, int color) {
        // A new GradientDrawable is a rectangle with no fill, so the content shows through inside
        // the stroke.
        android.graphics.drawable.GradientDrawable frame = new android.graphics.drawable.GradientDrawable();
        frame.setStroke(1, color);
        view.setForeground(frame);
    }

    @BindingAdapter("foregroundRippleColor")
    public static void bindForegroundRippleColor(View view, int color) {
        // The ripple is built from the colour alone, with no content or mask layer, and follows
        // the same version split as the foreground adapter above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (view instanceof FrameLayout) {
                ((FrameLayout) view).setForeground(new RippleDrawable(ColorStateList.valueOf(color), null, null));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                view.setForeground(new RippleDrawable(ColorStateList.valueOf(color), null, null));
            }
        }

    }

    @BindingAdapter("gridAdapter")
    public static void bindGridAdapter(GridView gv, BaseAdapter baseAdapter) {
        // A null view or adapter is skipped, and any adapter already set stays in place.
        if (gv != null && baseAdapter != null) {
            gv.setAdapter(baseAdapter);
        }
    }

    @BindingAdapter("gridData")
    public static void bindGridData(GridView gv, ObservableList<?> data) {
        // As with recyclerData, the data only triggers a full refresh. The grid's adapter must be
        // a BaseAdapter, or the cast throws.
        if (gv.getAdapter() != null) {
            ((BaseAdapter) gv.getAdapter()).notifyDataSetChanged();
        }
    }

    @BindingAdapter("imgURIExt")
    public static void bindImageUriExt(ImageView imageView, String uri) {
        // Null or empty URIs are skipped, so the view keeps the image it had; imgURI below has no
        // such check.
        if (!TextUtils.isEmpty(uri)) {
            // A Fresco view loads the string through its own pipeline, while a plain ImageView
            // gets it parsed into a Uri.
            if (imageView instanceof SimpleDraweeView) {
                ((SimpleDraweeView) imageView).setImageURI(uri);
            } else {
                imageView.setImageURI(Uri.parse(uri));
            }
        }
    }

    @BindingAdapter("imgURI")
    public static void bindImageUri(ImageView imageView, String uri) {
        if (imageView instanceof SimpleDraweeView) {
            ((SimpleDraweeView) imageView).setImageURI(uri);
        } else {
            imageView.setImageURI(Uri.parse(uri));
        }
    }

    /**
     * All three attributes are required. The float bounds are truncated before
     * FundPkItem.setControllerUri gets them, so 120.7 becomes 120, and an empty URI leaves the
     * view untouched.
     */
    @BindingAdapter(value = {"binding_controller_uri", "binding_controller_max_width", "binding_controller_max_height"}, requireAll = true)
    public static void bindControllerUri(SimpleDraweeView draweeView, String autoPlayUri, float maxWidth, float maxHeight) {
        if (!TextUtils.isEmpty(autoPlayUri)) {
            FundPkItem.setControllerUri(draweeView, autoPlayUri, (int) maxWidth, (int) maxHeight);
        }
    }

    @BindingAdapter("kankan_text")
    public static void bindKankanText(TextView textView, CharSequence newText) {
        // The text passes through KankanHelper.applyRouterLinks, together with the view, before it
        // is shown.
        CharSequence newText2 = KankanHelper.applyRouterLinks(textView, newText);
        textView.setText(newText2);
    }

    @BindingAdapter("android:layout_height")
    public static void bindLayoutHeight(View view, float height) {
        // Math.round turns a dimension such as 12.5 into 13 pixels; setLayoutParams is needed
        // because changing the field alone does not request a new layout.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = Math.round(height);
        view.setLayoutParams(lp);
    }

    @BindingAdapter("android:layout_marginBottom")
    public static void bindLayoutMarginBottom(View view, float margin) {
        // The layout params must be MarginLayoutParams, or the cast throws, and the other three
        // margins are kept; the left, right and top adapters below work the same way.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, Math.round(margin));
        view.setLayoutParams(lp);
    }

    @BindingAdapter("android:layout_marginLeft")
    public static void bindLayoutMarginLeft(View view, float margin) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.setMargins(Math.round(margin), lp.topMargin, lp.rightMargin, lp.bottomMargin);
        view.setLayoutParams(lp);
    }

    @BindingAdapter("android:layout_marginRight")
    public static void bindLayoutMarginRight(View view, float margin) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.setMargins(lp.leftMargin, lp.topMargin, Math.round(margin), lp.bottomMargin);
        view.setLayoutParams(lp);
    }

    @BindingAdapter("android:layout_marginTop")
    public static void bindLayoutMarginTop(View view, float margin) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.setMargins(lp.leftMargin, Math.round(margin), lp.rightMargin, lp.bottomMargin);
        view.setLayoutParams(lp);
    }

    @BindingAdapter("android:layout_weight")
    public static void bindLayoutWeight(View v, float weight) {
        // Sets the same weight as the weight attribute, under the platform's attribute name.
        bindWeight(v, weight);
    }

    @BindingAdapter("android:layout_width")
    public static void bindLayoutWidth(View view, float width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = Math.round(width);
        view.setLayoutParams(lp);
    }

    // The same adapters under the other names that layouts call.

    public static void binTextBold(TextView view, boolean bold) {
        bindTextBold(view, bold);
    }

    /** A colour, or a drawable resource id (the market rows' change box, ColorUtils.getZDColorForMarketGroupList). */
    public static void bindBackgroundColor(View view, int color) {
        // App resource ids carry 0x7f in their top byte. 0x7f080012 >>> 24 gives 0x7f and goes to
        // setBackgroundResource, while the opaque colour 0xFF336699 gives 0xFF and is painted as a
        // colour. The unsigned shift keeps such colours from turning negative.
        if ((color >>> 24) == 0x7f) view.setBackgroundResource(color);
        else view.setBackgroundColor(color);
    }

    public static void setBackgroundColor(View view, int color) {
        // Unlike bindBackgroundColor, every value is taken as a colour.
        view.setBackgroundColor(color);
    }

    public static void setEnabled(View view, boolean enabled) {
        bindEnabled(view, enabled);
    }

    /** true 时隐藏 (GONE) */
    public static void bindGoneIf(View view, boolean gone) {
        bindGoneUnless(view, !gone);
    }

    public static void setGone(View view, boolean gone) {
        bindGoneUnless(view, !gone);
    }

    public static void goneUnless(View view, boolean visible) {
        bindGoneUnless(view, visible);
    }

    public static void bindVisibility(View view, boolean visible) {
        bindGoneUnless(view, visible);
    }

    public static void bindVisible(View view, boolean visible) {
        bindGoneUnless(view, visible);
    }

    public static void setVisible(View view, boolean visible) {
        bindGoneUnless(view, visible);
    }

    public static void setShown(View view, boolean visible) {
        bindGoneUnless(view, visible);
    }

    public static void setViewVisibleOrGone(View view, boolean visible) {
        bindGoneUnless(view, visible);
    }

    public static void invisibleUnless(View view, boolean visible) {
        bindInvisibleUnless(view, visible);
    }

    public static void setVisibleOrInvisible(View view, boolean visible) {
        bindInvisibleUnless(view, visible);
    }

    public static void imageSrc(ImageView view, int resId) {
        bindImageSrc(view, resId);
    }

    public static void setImageRes(ImageView view, int resId) {
        bindImageSrc(view, resId);
    }

    public static void setImageResource(ImageView view, int resId) {
        bindImageSrc(view, resId);
    }

    public static void setSpannableText(TextView view, CharSequence text) {
        // The CharSequence is set unchanged, so any spans in it are kept.
        view.setText(text);
    }

    public static void bindAdapter(RecyclerView view, BaseQuickAdapter adapter) {
        bindRecyclerAdapter(view, adapter);
    }

    public static void setAdapter(RecyclerView view, BaseQuickAdapter adapter) {
        bindRecyclerAdapter(view, adapter);
    }

    public static void setItems(RecyclerView view, ObservableList<?> data) {
        bindRecyclerData(view, data);
    }

    public static void bindImageResource(ImageView view, int resId) {
        bindImageSrc(view, resId);
    }

    public static void setThemeImage(ImageView view, int resId) {
        bindImageSrc(view, resId);
    }

    public static void bindImageUrl(ImageView view, String uri) {
        bindImageUri(view, uri);
    }

    public static void setImageUrl(ImageView view, String uri) {
        bindImageUri(view, uri);
    }

    public static void loadImage(ImageView view, String uri) {
        bindImageUri(view, uri);
    }

    /** A single content image: a square no wider than the content and no larger than maxSize. */
    public static void loadImage(ImageView view, String uri, int contentWidth, float maxSize) {
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // Both sides get the smaller of the two values, cut down to an int: contentWidth 1080
            // and maxSize 600.5 give a 600 by 600 square. With no layout params, only the image is
            // loaded.
            params.width = params.height = (int) Math.min(contentWidth, maxSize);
            view.setLayoutParams(params);
        }
        bindImageUri(view, uri);
    }

    public static void setImageUriExt(ImageView view, String uri) {
        bindImageUriExt(view, uri);
    }

    public static void setImageTint(ImageView view, int color) {
        // A colour filter given only a colour uses SRC_ATOP, which paints the colour over the
        // image's opaque pixels.
        view.setColorFilter(color);
    }

    public static void applyTint(TextView view, int color) {
        // View.setBackgroundTintList exists from Lollipop on. A TextView argument selects this
        // overload over applyTint(View), which goes through ViewCompat.
        view.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    public static void isVisible(View view, boolean visible) {
        bindGoneUnless(view, visible);
    }

    public static void visibleOrGone(View view, boolean visible) {
        bindGoneUnless(view, visible);
    }

    public static void setVisibleOrGone(View view, boolean visible) {
        bindGoneUnless(view, visible);
    }

    /** true 时隐藏 (INVISIBLE) */
    public static void setInvisible(View view, boolean invisible) {
        bindInvisibleUnless(view, !invisible);
    }

    public static void setBold(TextView view, boolean bold) {
        bindTextBold(view, bold);
    }

    public static void setSelected(View view, boolean selected) {
        bindSelected(view, selected);
    }

    public static void setFailureImage(SimpleDraweeView view, int resId) {
        bindFailureImage(view, resId);
    }

    public static void setPlaceholderImage(SimpleDraweeView view, int resId) {
        bindPlaceholderImage(view, resId);
    }

    /** A solid colour shows while the image loads. */
    public static void setPlaceholderColor(SimpleDraweeView view, int color) {
        view.getHierarchy().setPlaceholderImage(new android.graphics.drawable.ColorDrawable(color));
    }

    /** A solid colour shows when the image fails. */
    public static void setFailureColor(SimpleDraweeView view, int color) {
        view.getHierarchy().setFailureImage(new android.graphics.drawable.ColorDrawable(color));
    }

    /** Strokes the view's shape background, one pixel wide, in the colour. */
    public static void setBorderColor(View view, int color) {
        // Only shape backgrounds get a stroke. mutate() gives this view its own drawable state, so
        // other views drawn from the same resource keep their border.
        if (view.getBackground() instanceof android.graphics.drawable.GradientDrawable) {
            ((android.graphics.drawable.GradientDrawable) view.getBackground().mutate()).setStroke(1, color);
        }
    }

    /** Tints the view's background (a button's shape) with the given colour. */
    public static void applyTint(View view, int color) {
        // ViewCompat chooses how to apply the background tint for the running platform version.
        androidx.core.view.ViewCompat.setBackgroundTintList(view, android.content.res.ColorStateList.valueOf(color));
    }

    public static void setOverlayColor(RealtimeBlurView view, int color) {
        bindOverlayColor(view, color);
    }

    /** Colour painted around the rounded image corners, so that it blends into the row behind. */
    public static void setOverlayColor(SimpleDraweeView view, int color) {
        // Existing rounding params are reused so that their corner radii stay, and fresh params
        // are created when there are none. Setting an overlay colour also switches Fresco's
        // rounding method to its overlay mode.
        com.facebook.drawee.generic.RoundingParams params = view.getHierarchy().getRoundingParams();
        if (params == null) {
            params = new com.facebook.drawee.generic.RoundingParams();
        }
        view.getHierarchy().setRoundingParams(params.setOverlayColor(color));
    }

    public static void setFillColor(BubbleFrameLayout view, int color) {
        bindBubbleFrameFillColor(view, color);
    }

    public static void setFillColor(BubbleLinearLayout view, int color) {
        bindBubbleLinearFillColor(view, color);
    }
}
