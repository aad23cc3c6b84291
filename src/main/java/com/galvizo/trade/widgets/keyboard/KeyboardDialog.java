/*
 * Shows a bottom-anchored, non-modal dialog that hosts a ymEditBox keyboard bound to one EditText.
 * The constructor only stores the target field, input mode and keyboard type. onCreate builds the
 * keyboard, sizes it to 40% of the screen height and binds the field to it. setEditText can
 * retarget the dialog later. The keyboard's OK listener dismisses the dialog, and cancelling is
 * allowed.
 */
package com.galvizo.trade.widgets.keyboard;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.galvizo.trade2.R;

public class KeyboardDialog extends Dialog {
	//获得允许输入的类型
	private int inputMode;
	//键盘类型
	private int keyboardType = 1;
	private ymEditBox keyboardView;
	private Context context;
	private EditText editText;

	/**
	 * Before onCreate has run, keyboardView is still null, so only the field is stored and
	 * onCreate binds it later. In both cases the cursor is moved to the end of the existing text.
	 */
	public void setEditText(EditText et) {
		this.editText = et;
		if (keyboardView != null) {
			keyboardView.setEditText(et, inputMode);
		}
		Editable etext = editText.getText();
		if (etext != null){
			Selection.setSelection(etext, etext.length());
		}
	}

	public KeyboardDialog(Context context, EditText edittext , int inputMode , int inputType ) {
		super(context, R.style.keyboard_dialog);

		this.context = context;
		this.editText = edittext;
		this.inputMode = inputMode;
		this.keyboardType = inputType;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the windows behind it.
		// FLAG_WATCH_OUTSIDE_TOUCH still reports those touches to the dialog as ACTION_OUTSIDE
		// events.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
				WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
				WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
		setContentView(R.layout.ctrade_dialog_keyboard);

		Window window = this.getWindow();
		window.setWindowAnimations(R.style.dialogWindowAnim);

		// Full width, height of its content, pinned to the bottom edge, so the dialog sits where a
		// soft keyboard would.
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);

		LinearLayout layout = (LinearLayout) this.findViewById(R.id.dialog_keyboard);
		keyboardView = new ymEditBox(context);
		keyboardView.setKeyboardType(keyboardType);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        Resources resources = context.getResources();
        if (resources != null){
            DisplayMetrics dm = resources.getDisplayMetrics();
            if (dm != null){
                // Overrides WRAP_CONTENT with 40% of the screen height, truncated to an int. For
                // example, a 1920 px tall display gives 768 px. If resources or metrics are null,
                // the view wraps its content instead.
                params.height = (int)(0.4F *dm.heightPixels);
            }
        }
		keyboardView.setLayoutParams(params);
		// Returning true consumes every key event sent to the keyboard view.
		keyboardView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				return true;
			}
		});
		keyboardView.setOnOkClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				if (editText != null) {
					String str = editText.getEditableText().toString();
					// An empty field with the edt_ok button just dismisses. Every other path first
					// clears the pressed state of the clicked view, then dismisses.
					if ((str.length() < 1) && (v.getId() == R.id.edt_ok)) {
						dismiss();
						return;
					}
				}

				v.setPressed(false);
				dismiss();
			}
		});

		// Consumes every touch that reaches the keyboard view itself, so none pass through to
		// views under it.
		keyboardView.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		if (keyboardView != null)
			keyboardView.setEditText(editText, inputMode);

		layout.addView(keyboardView);
		setCancelable(true);
	}
	
}
