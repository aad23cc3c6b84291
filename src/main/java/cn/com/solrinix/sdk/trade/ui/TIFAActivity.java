package cn.com.solrinix.sdk.trade.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import cn.com.solrinix.sdk.trade.R;

import sdk.core.FragmentNavigator;

/**
 * The H5 trade container's screen. It opens with the page that WebViewIntentBuilder put in its
 * extras; later pages stack up as fragments above it, and back goes down that stack.
 */
public class TIFAActivity extends TIFABaseActivity {

    /** Tag, and back-stack name, of the first page. */
    public static final String FIRST_PAGE = "tifa_page_0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // A fixed id lets the fragment manager restore the page fragments into this container
        // after recreation.
        root.setId(R.id.tifa_activity_root);
        setContentView(root);
        // Only on first creation; a restored activity already has its fragment stack.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            FragmentNavigator.pushFragment(extras == null ? new Bundle() : extras, FIRST_PAGE, getSupportFragmentManager());
        }
    }

    @Override
    public void onBackPressed() {
        Fragment top = FragmentNavigator.findTopFragment(getSupportFragmentManager());
        // The page's own history goes back first. Only when it cannot is the top fragment popped
        // or the activity finished.
        if (top instanceof TIFAFragment && ((TIFAFragment) top).goBack()) {
            return;
        }
        FragmentNavigator.popOrFinish(this, getSupportFragmentManager());
    }
}
