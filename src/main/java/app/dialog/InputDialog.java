/*
 * Wraps a plain Dialog around a data-bound input layout and offers chained setters for title,
 * buttons, hint, initial text, length limit, styling and position. The setters only record flags
 * or change views; show() then makes the title and button views visible from those flags and
 * applies any non-centered gravity with its y offset. Tapping the left view reports onCancel and
 * closes the dialog. Tapping the right view checks the trimmed text against maxLength and hands
 * it, with this instance, to onConfirm, leaving the closing to the listener. Cancel, dismiss and
 * the explicit dismiss() all close the soft keyboard by casting the stored context to Activity.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.util.InputMethodUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.DialogInputBinding;

/**
 * Serves as the click listener for the title_text and counter_text views, and onClick tells them
 * apart by id.
 */
public class InputDialog implements View.OnClickListener {
    private Dialog dialog = null;

    private Context context;

    private DialogInputBinding binding;

    /**
     * Set by setTitle and setButtons and read only in applyButtonVisibility during show(); a left
     * button is assumed until setButtons says otherwise.
     */
    private boolean hasTitle = false;
    private boolean hasLeftButton = true;
    private boolean hasRightButton = false;
    private OnInputListener listener = null;

    // 输入长度最大值
    private ObservableInt maxLength = new ObservableInt(0);
    /**
     * Shared with the layout binding; setInputText and the clear icon change this field rather
     * than the EditText directly.
     */
    private ObservableField<String> inputText = new ObservableField<>("");

    /**
     * Gravity.CENTER means show() leaves the window position alone; any other gravity also applies
     * yOffset.
     */
    private int gravity = Gravity.CENTER;
    private int yOffset = 0;
    private DialogInterface.OnDismissListener dismissListener;

    public InputDialog(Context context, OnInputListener l) {
        this.context = context;
        this.listener = l;
        setupViews();
    }

    private void setupViews() {
        final LayoutInflater inflater = LayoutInflater.from(this.context);
        this.binding = DataBindingUtil.inflate(inflater, R.layout.dialog_input, null, false);

        binding.setMaxLength(maxLength);
        binding.setInputText(inputText);
        binding.clearIcon.setOnClickListener(v -> clearInput(v));

        // The title, both button views and the underline start hidden, and applyButtonVisibility
        // only switches them on later.
        binding.errorText.setVisibility(View.GONE);

        binding.titleText.setVisibility(View.GONE);
        binding.titleText.setOnClickListener(this);

        binding.counterText.setVisibility(View.GONE);
        binding.counterText.setOnClickListener(this);

        binding.underlineView.setVisibility(View.GONE);

        this.dialog = new Dialog(this.context, R.style.dialog_full);

        this.dialog.setOnCancelListener(dialog -> onDialogCancel(dialog));
        this.dialog.setOnDismissListener(dialog -> onDialogDismiss(dialog));
        this.dialog.setOnShowListener(dialog -> onDialogShow(dialog));

        // 默认可以取消
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);

        this.dialog.setContentView(binding.getRoot());

        // 根据屏幕大小调整对话框宽度
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (DataModule.SCREEN_WIDTH * 0.85f), FrameLayout.LayoutParams.WRAP_CONTENT);
        // The input area is fixed at 85% of SCREEN_WIDTH, e.g. 918 px on a 1080 px wide screen,
        // and its height wraps.
        binding.inputContainer.setLayoutParams(params);

    }

    private void clearInput(View view) {
        this.inputText.set("");
    }

    /**
     * The stored context must be an Activity here, as in onDialogDismiss and dismiss(), or the
     * cast fails.
     */
    private void onDialogCancel(DialogInterface dialog) {
        // 关闭键盘
        InputMethodUtil.closeSoftKeyBoard((Activity) this.context);
    }

    private void onDialogDismiss(DialogInterface dialog) {
        // 关闭键盘
        InputMethodUtil.closeSoftKeyBoard((Activity) this.context);
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss(dialog);
        }
    }

    private void focusInput() {
        InputMethodUtil.setEditTextFocus(binding.inputEdit);
    }

    /**
     * Focus is requested 300 ms after the show callback, posted to the current thread's looper.
     */
    private void onDialogShow(DialogInterface dialog) {
        // 延迟300毫秒后让输入框获取焦点
        new Handler().postDelayed(() -> focusInput(), 300);
    }

    /**
     * The title flag shows errorText. Both buttons show counterText, titleText and the underline;
     * only the left button shows counterText, and only the right shows titleText. With neither
     * flag set, no button view becomes visible.
     */
    private void applyButtonVisibility() {

        if (this.hasTitle) {
            binding.errorText.setVisibility(View.VISIBLE);
        }

        if (this.hasLeftButton && this.hasRightButton) {
            binding.counterText.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.underlineView.setVisibility(View.VISIBLE);
        } else if (this.hasLeftButton && !this.hasRightButton) {
            binding.counterText.setVisibility(View.VISIBLE);
        } else if (this.hasRightButton && !this.hasLeftButton) {
            binding.titleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The keyboard is closed even when the dialog is null, and the dismiss listener path closes it
     * again.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }

        // 关闭键盘
        InputMethodUtil.closeSoftKeyBoard((Activity) this.context);
    }

    /**
     * Null or blank labels drop a button: setButtons("Cancel", "  ") keeps only counterText as the
     * left view. Labels are set at once, but their visibility waits for show().
     */
    public InputDialog setButtons(String left, String right) {
        if (left == null || left.trim().length() <= 0) {
            this.hasLeftButton = false;
        } else {
            this.hasLeftButton = true;
            binding.counterText.setText(left);
        }

        if (right == null || right.trim().length() <= 0) {
            this.hasRightButton = false;
        } else {
            this.hasRightButton = true;
            binding.titleText.setText(right);
        }

        return this;
    }

    /**
     * A null color leaves that view's current color unchanged.
     */
    public InputDialog setButtonColors(Integer left, Integer right) {
        if (binding != null) {
            if (left != null)
                binding.counterText.setTextColor(left);
            if (right != null)
                binding.titleText.setTextColor(right);
        }
        return this;
    }

    /**
     * 设置对话框是否可以通过back取消，是否响应外部触摸
     */
    public InputDialog setCancelable(boolean flag) {
        this.dialog.setCancelable(flag);
        // Turning cancel off also disables outside-touch cancelling; turning it on leaves the
        // outside-touch setting as it was.
        if (flag == false) {
            this.setCanceledOnTouchOutside(false);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // counter_text acts as the cancel view: the listener is told first, then the dialog
        // closes.
        if (v.getId() == R.id.counter_text) {
            if (this.listener != null) {
                this.listener.onCancel();
            }
            this.dismiss();
        } else if (v.getId() == R.id.title_text) {
            // 输入内容
            String value = binding.inputEdit.getText().toString().trim();
            // 检查可输入最大长度
            if (maxLength.get() > 0) {
                // A limit of 0 means no limit. With a limit of 10, a trimmed 12-character entry
                // shows a toast and returns, leaving the dialog open.
                if (value.length() > maxLength.get()) {
                    DialogHelper.showToast("输入超出字符上限");
                    return;
                }
            }

            // The dialog is not closed here; the listener gets this instance to dismiss it or to
            // call setSubmitting.
            if (this.listener != null) {
                this.listener.onConfirm(value, InputDialog.this);
            }
        }
    }

    public InputDialog setCanceledOnTouchOutside(boolean flag) {
        this.dialog.setCanceledOnTouchOutside(flag);
        return this;
    }

    public InputDialog setTitle(String s) {
        if (this.binding == null) {
            return this;
        }

        // A blank title is ignored, leaving hasTitle and any earlier text as they were.
        if (s != null && s.trim().length() > 0) {
            this.hasTitle = true;
            binding.errorText.setText(s);
        }
        return this;
    }

    /**
     * 对话框在窗口中的位置
     */
    public InputDialog setPosition(int gravity, int yOffset) {
        this.gravity = gravity;
        this.yOffset = yOffset;
        return this;
    }

    /**
     * 设置初始输入内容
     */
    public InputDialog setInputText(String inputValue) {
        if (binding == null) {
            return this;
        }

        // Blank initial text is ignored; other text is trimmed before it reaches the bound field.
        if (inputValue != null && inputValue.trim().length() > 0) {
            this.inputText.set(inputValue.trim());
        }
        return this;
    }

    /**
     * 设置输入框提示语
     */
    public InputDialog setHint(String s) {
        if (this.binding == null) {
            return this;
        }

        if (s != null && s.trim().length() > 0) {
            binding.inputEdit.setHint(s);
        }
        return this;
    }

    /**
     * 设置最大输入长度
     */
    public InputDialog setMaxLength(int len) {
        // Negative lengths are ignored; 0 turns the limit off.
        if (len >= 0) {
            this.maxLength.set(len);
        }
        return this;
    }


    public InputDialog setTitleSize(int px) {
        binding.errorText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, px);
        return this;
    }

    public InputDialog setTitleBold(boolean bold) {
        binding.errorText.getPaint().setFakeBoldText(bold);
        return this;
    }

    public InputDialog setInputTextSize(int px) {
        binding.inputEdit.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, px);
        return this;
    }

    public InputDialog setMultiLine(boolean multiLine) {
        binding.inputEdit.setSingleLine(!multiLine);
        return this;
    }

    public InputDialog setInputGravity(int gravity) {
        binding.inputEdit.setGravity(gravity);
        return this;
    }

    public InputDialog setInputHeight(int px) {
        binding.inputEdit.getLayoutParams().height = px;
        binding.inputEdit.requestLayout();
        return this;
    }

    /**
     * 是否显示已输入字数（n/上限）
     */
    public InputDialog setShowWordCount(boolean show) {
        // Finds the counter view by id in the inflated layout rather than through the binding.
        binding.getRoot().findViewById(R.id.textinput_counter).setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public InputDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    /**
     * 提交中确定按钮不可点
     */
    public void setSubmitting(boolean submitting) {
        // Only the confirm view is disabled, so the cancel view stays tappable.
        binding.titleText.setEnabled(!submitting);
    }

    public InputDialog setTitleGravity(int gravity) {
        if (this.binding != null) {
            binding.errorText.setGravity(gravity);
        }
        return this;
    }

    /**
     * 显示对话框
     */
    public void show() {
        // Visibility is decided from the flags at this point, so every setter called before show()
        // counts.
        applyButtonVisibility();

        Window dialogWindow = this.dialog.getWindow();
        // The y offset is written before showing and the gravity after; both steps are skipped for
        // CENTER.
        if (this.gravity != Gravity.CENTER) {
            // 调整对话框的显示位置，y坐标
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.y = this.yOffset;
            dialogWindow.setAttributes(lp);
        }

        this.dialog.show();
        if (this.gravity != Gravity.CENTER) {
            // 调整对话框在窗口中的位置
            dialogWindow.setGravity(this.gravity);
        }
    }

    public interface OnInputListener {
        void onConfirm(String value, InputDialog dialog);

        void onCancel();
    }
}
