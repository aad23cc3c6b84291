// Stand-in for Fragmentation (me.yokeyword.fragmentation): SupportFragment, a fragment that loads, shows and starts
// support fragments.
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.queue.ActionQueue;

public class SupportFragment extends Fragment implements ISupportFragment {

    private final SupportFragmentDelegate mDelegate = new SupportFragmentDelegate(this);
    private final ActionQueue actionQueue = new ActionQueue(new Handler(Looper.getMainLooper()));

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return mDelegate;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    /**
     * allowAnimation is ignored in this stub; Fragmentation uses it to choose whether the root
     * animates in.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack,
                                 boolean allowAnimation) {
        SupportHelper.loadRoot(actionQueue, getChildFragmentManager(), containerId, toFragment, addToBackStack);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        SupportHelper.loadMultipleRoot(actionQueue, getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        SupportHelper.showHide(actionQueue, getChildFragmentManager(), showFragment, hideFragment);
    }

    /** Opens {@code toFragment} in this fragment's container, over this one, on the back stack. */
    public void start(ISupportFragment toFragment) {
        SupportHelper.start(actionQueue, getParentFragmentManager(), getId(), this, toFragment);
    }

    public void pop() {
        SupportHelper.pop(actionQueue, getParentFragmentManager());
    }

    public ISupportFragment getTopChildFragment() {
        return SupportHelper.getTopFragment(getChildFragmentManager());
    }

    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getParentFragmentManager());
    }
}
