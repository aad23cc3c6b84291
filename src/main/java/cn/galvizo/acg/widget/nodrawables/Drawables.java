package cn.galvizo.acg.widget.nodrawables;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 数据绑定用的背景生成：由布局属性构造一个 GradientDrawable 设为 View 的背景。
 * 参数按布局属性的顺序传入，前面一组是常态背景：
 * 0 形状 (GradientDrawable 的 shape)，1 填充色 (可为 null)，2 描边色，3 描边虚线长，
 * 4 描边宽 (dp)，5 虚线间隔，6 保留，7 圆角 (dp)，8 圆角 (px)，
 * 9-12 左上、右上、右下、左下圆角 (px)。其后各组 (按下、选中等状态) 为空时忽略。
 */
public class Drawables {

    public static void setViewBackground(View view, Object... args) {
        if (view == null || args == null || args.length < 3) {
            return;
        }
        Integer solid = args[1] instanceof Integer ? (Integer) args[1] : null;
        int stroke = intAt(args, 2);
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable d = new GradientDrawable();
        d.setShape(intAt(args, 0));
        if (solid != null) {
            d.setColor(solid);
        }
        int strokeWidth = Math.round(intAt(args, 4) * density);
        if (strokeWidth > 0 && stroke != 0) {
            d.setStroke(strokeWidth, stroke, floatAt(args, 3) * density, floatAt(args, 5) * density);
        }
        float radius = floatAt(args, 8) > 0 ? floatAt(args, 8) : floatAt(args, 7) * density;
        float tl = floatAt(args, 9), tr = floatAt(args, 10), br = floatAt(args, 11), bl = floatAt(args, 12);
        if (tl > 0 || tr > 0 || br > 0 || bl > 0) {
            d.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        } else if (radius > 0) {
            d.setCornerRadius(radius);
        }
        view.setBackground(d);
    }

    private static int intAt(Object[] args, int i) {
        return i < args.length && args[i] instanceof Number ? ((Number) args[i]).intValue() : 0;
    }

    private static float floatAt(Object[] args, int i) {
        return i < args.length && args[i] instanceof Number ? ((Number) args[i]).floatValue() : 0f;
    }

    public static void setShapeBackground(View view, Object... args) {
        setViewBackground(view, args);
    }

    public static void setBackground(View view, Object... args) {
        setViewBackground(view, args);
    }

    public static void applyBackground(View view, Object... args) {
        setViewBackground(view, args);
    }

    public static void bindBackground(View view, Object... args) {
        setViewBackground(view, args);
    }

    public static void applyStyle(View view, Object... args) {
        setViewBackground(view, args);
    }

    public static void applyDrawable(View view, Object... args) {
        setViewBackground(view, args);
    }

    public static void applyDrawables(View view, Object... args) {
        setViewBackground(view, args);
    }

    public static void bindDrawables(View view, Object... args) {
        setViewBackground(view, args);
    }

    public static void setDrawable(View view, Object... args) {
        setViewBackground(view, args);
    }

    public static void setDrawables(View view, Object... args) {
        setViewBackground(view, args);
    }

    public static void bindTextAndDrawablesInfo(View view, Object... args) {
        setViewBackground(view, args);
    }
}
