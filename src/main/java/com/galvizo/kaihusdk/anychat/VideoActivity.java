package com.galvizo.kaihusdk.anychat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The video-witness call with the user in the "UserID" extra. The video SDK is a stand-in, so the
 * video pane stays black. Hanging up (button or back) ends the call: msgOver holds how it ended
 * and the "VideoActivity" broadcast tells AnychatActivity.
 */
public class VideoActivity extends Activity {

    /**
     * Starts empty and keeps the last value across calls, since it is static.
     */
    public static String msgOver = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView user = new TextView(this);
        user.setText("见证人员:" + getIntent().getStringExtra("UserID"));
        root.addView(user);
        View video = new View(this);
        video.setBackgroundColor(Color.BLACK);
        root.addView(video, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangUp();
            }
        });
        root.addView(hangUp);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        // Back hangs up too, so AnychatActivity always hears of the end.
        hangUp();
    }

    private void hangUp() {
        // Set before the broadcast so the receiver reads this call's result.
        msgOver = "挂断";
        // The package restricts the broadcast to this app.
        sendBroadcast(new Intent("VideoActivity").setPackage(getPackageName()));
        finish();
    }
}
