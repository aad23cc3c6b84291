// Stand-in for Fragmentation (me.yokeyword.fragmentation): SupportActivity, an AppCompatActivity that loads, shows and
// pops support fragments.
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import me.yokeyword.fragmentation.queue.ActionQueue;

public class SupportActivity extends AppCompatActivity {

    private final ActionQueue actionQueue = new ActionQueue(new Handler(Looper.getMainLooper()));

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack,
                                 boolean allowAnimation) {
        SupportHelper.loadRoot(actionQueue, getSupportFragmentManager(), containerId, toFragment, addToBackStack);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        SupportHelper.loadMultipleRoot(actionQueue, getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        SupportHelper.showHide(actionQueue, getSupportFragmentManager(), showFragment, hideFragment);
    }

    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getSupportFragmentManager());
    }

    public void pop() {
        SupportHelper.pop(actionQueue, getSupportFragmentManager());
    }

    /** Back pops the fragment stack while more than the root stands on it, else closes the activity. */
    public void onBackPressedSupport() {
        // The top fragment gets no first say on back here, unlike Fragmentation, where it may
        // consume it.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }
}
