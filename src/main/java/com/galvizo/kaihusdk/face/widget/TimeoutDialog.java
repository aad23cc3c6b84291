package com.galvizo.kaihusdk.face.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown when face detection times out: "collect again" or "return".
 */
public class TimeoutDialog extends Dialog {

    public interface OnTimeoutDialogClickListener {
        void onRecollect();

        void onReturn();
    }

    private OnTimeoutDialogClickListener listener;

    public TimeoutDialog(Context context) {
        super(context);
    }

    public void setDialogListener(OnTimeoutDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(getContext());
        message.setText("检测超时");
        root.addView(message);
        Button recollect = new Button(getContext());
        recollect.setText("重新采集");
        recollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRecollect();
                }
            }
        });
        root.addView(recollect);
        Button back = new Button(getContext());
        back.setText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReturn();
                }
            }
        });
        root.addView(back);
        setContentView(root);
    }
}
