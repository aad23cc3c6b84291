/*
 * Base dialog that inflates a fixed frame with a header title, a content area and four buttons,
 * and lets each subclass supply the body through createContentView. The constructor runs init,
 * which inflates that frame and caches its views, so every setter can be called right after
 * construction. onCreate later passes the subclass body to the overridden setContentView, which
 * places it inside the content frame. Every button click goes through onClick, which runs that
 * button's optional listener and then dismisses unless auto-dismiss was cleared for that button.
 */
package cn.com.solrinix.kaihu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.solrinix.kaihu.utils.Utils;
import cn.com.solrinix.sdk.kaihu.R;

public abstract class ABaseDialog extends Dialog implements View.OnClickListener{

    /**
     * Holds the subclass body; setContentView(View) appends to it, so calling it twice stacks both
     * views.
     */
    private FrameLayout mContent;
    private Button btn1, btn2, btn3, btn4;
    private LinearLayout titleLayout;
    private View vertical_line1;
    private View vertical_line2;
    public TextView tvTitle;

    /**
     * All default to true, so a click closes the dialog after its listener unless the matching
     * setter clears the flag.
     */
    private boolean isAutoDismiss1 = true;
    private boolean isAutoDismiss2 = true;
    private boolean isAutoDismiss3 = true;
    private boolean isAutoDismiss4 = true;

    /**
     * Any of these may stay null; onClick then only applies the auto-dismiss rule.
     */
    private View.OnClickListener mBtn1ClickListener;
    private View.OnClickListener mBtn2ClickListener;
    private View.OnClickListener mBtn3ClickListener;
    private View.OnClickListener mBtn4ClickListener;

    public ABaseDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Applied to the context before the base layout is inflated on the next line.
        getContext().setTheme(android.R.style.Theme_InputMethod);
        // Goes to Dialog's own layout method; the View overload in this class adds into mContent,
        // which is only looked up after this inflation.
        super.setContentView(R.layout.esc_im_base_dialog);

        titleLayout = (LinearLayout) this.findViewById(R.id.linearlayout_head_title);
        tvTitle = (TextView) this.findViewById(R.id.tv_title);
        mContent = (FrameLayout) this.findViewById(R.id.fl_content);

        btn1 = (Button) this.findViewById(R.id.btn1);
        btn2 = (Button) this.findViewById(R.id.btn2);
        btn3 = (Button) this.findViewById(R.id.btn3);
        btn4 = (Button) this.findViewById(R.id.btn4);

        vertical_line1 = this.findViewById(R.id.vertical_line1);
        vertical_line2 = this.findViewById(R.id.vertical_line2);

        // All four buttons report to this dialog, and onClick tells them apart by view id.
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Assigning replaces every window flag with dim-behind alone; 0.4 sets how dark the dimmed
        // content behind becomes.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.4f;
        // Width is 80% of the display width, e.g. a 1080 px display gives (int)(1080 * 0.8f) = 864
        // px; height wraps the content.
        dialogWindow.setLayout((int) ((dialogWindow.getWindowManager().getDefaultDisplay().getWidth()) * 0.8f),ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Looks up the header by id instead of using titleLayout, but it is the same view and is
     * hidden the same way.
     */
    public void goneHeadTitle(){
        findViewById(R.id.linearlayout_head_title).setVisibility(View.GONE);
    }

    /**
     * Called once from onCreate; the returned view must be non-null, since setContentView sets
     * layout params on it.
     */
    public abstract View createContentView();

    @Override
	public void onClick(View v) {

        // For each button the listener runs before dismiss, so it still sees the dialog open; with
        // auto-dismiss off, the listener must close the dialog itself.
        int id = v.getId();
        if(id == R.id.btn1){
            if(mBtn1ClickListener != null){
                mBtn1ClickListener.onClick(v);
            }
            if(isAutoDismiss1){
                dismiss();
            }
        }else if(id == R.id.btn2){
            if(mBtn2ClickListener != null){
                mBtn2ClickListener.onClick(v);
            }
            if(isAutoDismiss2){
                dismiss();
            }
        }else if(id == R.id.btn3){
            if(mBtn3ClickListener != null){
                mBtn3ClickListener.onClick(v);
            }
            if(isAutoDismiss3){
                dismiss();
            }
        }else if(id == R.id.btn4){
            if(mBtn4ClickListener != null){
                mBtn4ClickListener.onClick(v);
            }
            if(isAutoDismiss4){
                dismiss();
            }
        }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Runs after init has filled mContent, so the body always lands inside the base frame
        // rather than replacing it.
        setContentView(createContentView());
	}

    public void setAutoDismiss1(boolean isAutoDismiss1) {
        this.isAutoDismiss1 = isAutoDismiss1;
    }

    public void setAutoDismiss2(boolean isAutoDismiss2) {
        this.isAutoDismiss2 = isAutoDismiss2;
    }

    public void setAutoDismiss3(boolean isAutoDismiss3) {
        this.isAutoDismiss3 = isAutoDismiss3;
    }

    public void setAutoDismiss4(boolean isAutoDismiss4) {
        this.isAutoDismiss4 = isAutoDismiss4;
    }

    public void setBtn1Background(int resid) {
        btn1.setBackgroundResource(resid);
    }

    public void setBtn1ClickListener(View.OnClickListener listener) {
        this.mBtn1ClickListener = listener;
    }

    public void setBtn1Enable(boolean enable) {
        btn1.setEnabled(enable);
    }

    public void setBtn1Text(int resid) {
        btn1.setText(resid);
    }

    public void setBtn1Text(String text) {
        btn1.setText(text);
    }

    public void setBtn1TextColor(int color){
        btn1.setTextColor(color);
    }

    public void setBtn1Visible(boolean visable) {
        if(visable){
            btn1.setVisibility(View.VISIBLE);
        }else{
            btn1.setVisibility(View.GONE);
        }
    }

    public void setBtn2Background(int resid) {
        btn2.setBackgroundResource(resid);;
    }

    public void setBtn2ClickListener(View.OnClickListener listener) {
        this.mBtn2ClickListener = listener;
    }

    public void setBtn2Enable(boolean enable) {
        btn2.setEnabled(enable);
    }

    public void setBtn2Text(int resid) {
        btn2.setText(resid);
    }

    public void setBtn2Text(String text) {
        btn2.setText(text);
    }

    public void setBtn2TextColor(int color){
        btn2.setTextColor(color);
    }

    public void setBtn2Visible(boolean visable) {
        if(visable){
            btn2.setVisibility(View.VISIBLE);
        }else{
            btn2.setVisibility(View.GONE);
        }
    }

    public void setBtn3ClickListener(View.OnClickListener listener) {
        this.mBtn3ClickListener = listener;
    }

    public void setBtn3Enable(boolean enable) {
        btn3.setEnabled(enable);
    }

    public void setBtn3Text(int resid) {
        btn3.setText(resid);
    }

    public void setBtn3Text(String text) {
        btn3.setText(text);
    }

    public void setBtn3Visible(boolean visable) {
        if(visable){
            btn3.setVisibility(View.VISIBLE);
        }else{
            btn3.setVisibility(View.GONE);
        }
    }

    public void setBtn4ClickListener(View.OnClickListener listener) {
        this.mBtn4ClickListener = listener;
    }

    public void setBtn4Enable(boolean enable) {
        btn4.setEnabled(enable);
    }

    public void setBtn4Text(int resid) {
        btn4.setText(resid);
    }

    public void setBtn4Text(String text) {
        btn4.setText(text);
    }

    public void setBtn4Visible(boolean visable) {
        if(visable){
            btn4.setVisibility(View.VISIBLE);
        }else {
            btn4.setVisibility(View.GONE);
        }
    }

    @Override
    public void setContentView(View view) {
        // Makes the body fill the content frame's width and height.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mContent.addView(view);
    }

    @Override
	public void setTitle(int resid) {
        // Resolves the resource to text and delegates, so both overloads end up writing to
        // tvTitle.
        setTitle(getContext().getResources().getString(resid));
    }

    public void setTitle(String title){
        tvTitle.setText(title);
    }

    /**
     * Shows or hides the header row and the title text together, so neither stays visible on its
     * own.
     */
    public void setTitleEnable(boolean enable){
        if(enable){
            Utils.setVisibilitySafe(titleLayout, View.VISIBLE);
            Utils.setVisibilitySafe(tvTitle, View.VISIBLE);
        }else{
            Utils.setVisibilitySafe(titleLayout, View.GONE);
            Utils.setVisibilitySafe(tvTitle, View.GONE);
        }
    }


    public void setVerticalLine1Visible(boolean visible){
        if(visible){
            Utils.setVisibilitySafe(vertical_line1, View.VISIBLE);
        }else {
            Utils.setVisibilitySafe(vertical_line1, View.GONE);
        }
    }

    public void setVerticalLine2Visible(boolean visible){

        if(visible){
            Utils.setVisibilitySafe(vertical_line2 , View.VISIBLE);
        }else {
            Utils.setVisibilitySafe(vertical_line2 , View.GONE);
        }
    }

    /**
     * Sizes btn4 from the given width instead of its layout weight, which is zeroed so the
     * explicit width applies; the cast requires btn4's layout params to be LinearLayout params.
     */
    public void setoneButtonStyele(int DlialogWidth) {
        LinearLayout.LayoutParams Params = (android.widget.LinearLayout.LayoutParams) btn4.getLayoutParams();
        Params.weight = 0.0f;
        // Margin, height and width are in raw pixels, not density-scaled units.
        Params.bottomMargin = 5;
        // Multiplying before dividing keeps integer precision, e.g. width 320 gives 40 * 320 / 160
        // = 80 px high and 100 * 320 / 160 = 200 px wide.
        Params.height = 40 * DlialogWidth / 160;
        Params.width = 100 * DlialogWidth / 160;
        btn4.setLayoutParams(Params);
    }
}
