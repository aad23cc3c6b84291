// Stand-in for the Gensee live/VOD SDK (com.gensee, a vendor SDK that can not be had): GSGPUVideoView, where a player draws video. No video is decoded here, so it shows a plain black pane.
package com.gensee.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class GSGPUVideoView extends View {

    public GSGPUVideoView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public GSGPUVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }
}
