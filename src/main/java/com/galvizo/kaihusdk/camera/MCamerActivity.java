/*
 * Shows a camera preview for photographing a card and returns the saved picture's path to the
 * caller. The card type comes from the launching intent's cardType extra (default 0) and is handed
 * to the preview before any capture. The capture button registers a path listener and then takes
 * the picture; when a path arrives, the activity returns RESULT_OK with that path added to the
 * intent. The back button returns RESULT_CANCELED, and the light button toggles the torch and its
 * icon.
 */
package com.galvizo.kaihusdk.camera;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.galvizo.kaihusdk.R;

public class MCamerActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Tracks whether the torch is on; it starts false, so the first tap turns the light on and
     * shows the "on" icon.
     */
    private boolean isLight = false;
    private CameraSurfaceView mCameraSurfaceView;
    private Button button;
    private Button buttonBack;
    private Button buttonLight;
    /**
     * Holds the launching intent, which is reused as the result intent, so the caller gets back
     * its own extras plus "path".
     */
    private Intent intent = null;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.take_pic) {
            mCameraSurfaceView.takePicture();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = this.getIntent();
        setContentView(R.layout.activity_kaihu_camera);
        mCameraSurfaceView = (CameraSurfaceView) findViewById(R.id.camera_surface_view);
        button = (Button) findViewById(R.id.take_pic);
        buttonBack = (Button) findViewById(R.id.take_back);
        buttonLight = (Button) findViewById(R.id.take_light);

        if (intent != null) {
            mCameraSurfaceView.setCardType(intent.getIntExtra("cardType", 0));
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set before takePicture so that the path reported by this capture
                // reaches it and closes the screen.
                mCameraSurfaceView.setOnPathChangedListener(new CameraSurfaceView.OnPathChangedListener(){
                    @Override
                    public void onValueChange(String path) {
                        intent.putExtra("path", path);
                        setResult(RESULT_OK, intent);
                        MCamerActivity.this.finish();
                    }
                });

                mCameraSurfaceView.takePicture();
            }
        });

        buttonLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLight) {
                    mCameraSurfaceView.turnLightOn();
                    buttonLight.setBackgroundResource(R.drawable.kaihu_ocr_light_on);
                    isLight = true;
                } else {
                    mCameraSurfaceView.turnLightOff();
                    buttonLight.setBackgroundResource(R.drawable.kaihu_ocr_light_off);
                    isLight = false;
                }
            }
        });

        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED, intent);
                MCamerActivity.this.finish();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
