// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview): BasePickerView, a picker shown at the bottom of the screen in a dialog; a default title bar with cancel and
// confirm, or the caller's own layout.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePickerView {

    protected final Context context;
    protected View layoutView;
    protected final List<WheelView> wheels = new ArrayList<>();
    protected View clickView;
    private Dialog dialog;
    private boolean cancelable = true;

    protected boolean centerLabel;

    protected BasePickerView(BaseBuilder builder) {
        this.context = builder.context;
    }

    /** Builds the picker's view: the caller's layout, or a title bar over {@code wheelCount} wheels. */
    protected void initViews(BaseBuilder builder, int wheelCount) {
        cancelable = builder.outSideCancelable;
        centerLabel = builder.centerLabel;
        if (builder.layoutRes != 0) {
            layoutView = LayoutInflater.from(context).inflate(builder.layoutRes, null);
            collectWheels(layoutView);
            if (builder.customListener != null) {
                builder.customListener.customLayout(this);
            }
        } else {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(builder.bgColor);
            RelativeLayout bar = new RelativeLayout(context);
            bar.setBackgroundColor(builder.titleBgColor);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            TextView cancel = barText(builder.cancelText, builder.cancelColor, builder.titleSize, pad);
            TextView title = barText(builder.titleText, builder.titleColor, builder.titleSize, pad);
            TextView submit = barText(builder.submitText, builder.submitColor, builder.titleSize, pad);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            bar.addView(cancel, lp);
            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            bar.addView(title, lp);
            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            bar.addView(submit, lp);
            root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < wheelCount; i++) {
                WheelView wheel = new WheelView(context);
                row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                wheels.add(wheel);
            }
            root.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            cancel.setOnClickListener(v -> dismiss());
            submit.setOnClickListener(v -> {
                clickView = v;
                returnData();
            });
            layoutView = root;
        }
        for (WheelView wheel : wheels) {
            wheel.setTextColorCenter(builder.textColorCenter);
            wheel.setTextColorOut(builder.textColorOut);
            wheel.setDividerColor(builder.dividerColor);
            wheel.setLineSpacingMultiplier(builder.lineSpacingMultiplier);
            wheel.setCyclic(builder.cyclic);
            if (builder.contentSize > 0) {
                wheel.setTextSize(builder.contentSize);
            }
            if (builder.typeface != null) {
                wheel.setTypeface(builder.typeface);
            }
        }
    }

    private TextView barText(String text, int color, int sizeSp, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        if (sizeSp > 0) {
            view.setTextSize(sizeSp);
        }
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private void collectWheels(View view) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWheels(group.getChildAt(i));
            }
        }
    }

    public View findViewById(int id) {
        return layoutView.findViewById(id);
    }

    public View getLayoutView() {
        return layoutView;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutView);
            dialog.setCanceledOnTouchOutside(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Hands the selection to the caller's listener and closes the picker. */
    public abstract void returnData();

    /** Settings shared by the pickers' builders. */
    public abstract static class BaseBuilder<B extends BaseBuilder<B>> {
        protected final Context context;
        int layoutRes;
        CustomListener customListener;
        String cancelText = "Cancel";
        String submitText = "OK";
        String titleText = "";
        int cancelColor = 0xFF057DFF;
        int submitColor = 0xFF057DFF;
        int titleColor = Color.BLACK;
        int titleBgColor = 0xFFF5F5F5;
        int bgColor = Color.WHITE;
        int titleSize;
        int contentSize;
        boolean outSideCancelable = true;
        boolean cyclic;
        boolean centerLabel = true;
        boolean dialog;
        int textColorCenter = 0xFF2A2A2A;
        int textColorOut = 0xFFA8A8A8;
        int dividerColor = 0xFFD5D5D5;
        float lineSpacingMultiplier = 1.6f;
        Typeface typeface;

        protected BaseBuilder(Context context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        public B setLayoutRes(int res, CustomListener listener) {
            this.layoutRes = res;
            this.customListener = listener;
            return self();
        }

        public B setCancelText(String text) {
            this.cancelText = text;
            return self();
        }

        public B setSubmitText(String text) {
            this.submitText = text;
            return self();
        }

        public B setTitleText(String text) {
            this.titleText = text;
            return self();
        }

        public B setCancelColor(int color) {
            this.cancelColor = color;
            return self();
        }

        public B setSubmitColor(int color) {
            this.submitColor = color;
            return self();
        }

        public B setTitleColor(int color) {
            this.titleColor = color;
            return self();
        }

        public B setTitleBgColor(int color) {
            this.titleBgColor = color;
            return self();
        }

        public B setBgColor(int color) {
            this.bgColor = color;
            return self();
        }

        public B setTitleSize(int sizeSp) {
            this.titleSize = sizeSp;
            return self();
        }

        public B setContentSize(int sizeSp) {
            this.contentSize = sizeSp;
            return self();
        }

        public B setContentTextSize(int sizeSp) {
            return setContentSize(sizeSp);
        }

        public B setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return self();
        }

        public B isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return self();
        }

        public B isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return self();
        }

        public B isDialog(boolean dialog) {
            this.dialog = dialog;
            return self();
        }

        public B setTextColorCenter(int color) {
            this.textColorCenter = color;
            return self();
        }

        public B setTextColorOut(int color) {
            this.textColorOut = color;
            return self();
        }

        public B setDividerColor(int color) {
            this.dividerColor = color;
            return self();
        }

        public B setLineSpacingMultiplier(float multiplier) {
            this.lineSpacingMultiplier = multiplier;
            return self();
        }

        public B setTextTypeface(Typeface typeface) {
            this.typeface = typeface;
            return self();
        }
    }
}
