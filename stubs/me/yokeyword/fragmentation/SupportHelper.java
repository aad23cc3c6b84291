// Stand-in for Fragmentation (me.yokeyword.fragmentation): SupportHelper, finds support fragments and runs the
// add/show/hide/pop transactions of SupportActivity and SupportFragment through the tree's ActionQueue.
package me.yokeyword.fragmentation;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.queue.Action;
import me.yokeyword.fragmentation.queue.ActionQueue;

public class SupportHelper {

    private SupportHelper() {
    }

    /** The last added support fragment of the manager, or null. */
    @Nullable
    public static ISupportFragment getTopFragment(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return null;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && fragment.isAdded()) {
                return (ISupportFragment) fragment;
            }
        }
        return null;
    }

    static void loadRoot(ActionQueue queue, final FragmentManager fm, final int containerId,
                         final ISupportFragment to, final boolean addToBackStack) {
        queue.dispatch(new Action(Action.ACTION_LOAD, fm) {
            @Override
            public void run() {
                Fragment fragment = (Fragment) to;
                String tag = fragment.getClass().getName();
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(containerId, fragment, tag);
                if (addToBackStack) {
                    ft.addToBackStack(tag);
                }
                ft.commitAllowingStateLoss();
            }
        });
    }

    static void loadMultipleRoot(ActionQueue queue, final FragmentManager fm, final int containerId,
                                 final int showPosition, final ISupportFragment... tos) {
        queue.dispatch(new Action(Action.ACTION_LOAD, fm) {
            @Override
            public void run() {
                FragmentTransaction ft = fm.beginTransaction();
                for (int i = 0; i < tos.length; i++) {
                    Fragment fragment = (Fragment) tos[i];
                    ft.add(containerId, fragment, fragment.getClass().getName() + "#" + i);
                    if (i != showPosition) {
                        ft.hide(fragment);
                    }
                }
                ft.commitAllowingStateLoss();
            }
        });
    }

    static void showHide(ActionQueue queue, final FragmentManager fm, final ISupportFragment show,
                         @Nullable final ISupportFragment hide) {
        queue.dispatch(new Action(Action.ACTION_NORMAL, fm) {
            @Override
            public void run() {
                FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
                // Fragmentation hides every other fragment of the manager here; this stub hides
                // only those in the shown one's container.
                if (hide == null) { // the others loaded into its container; a page shown in another container (a panel under the chart) stays
                    for (Fragment fragment : fm.getFragments()) {
                        if (fragment != show && fragment instanceof ISupportFragment && fragment.getId() == ((Fragment) show).getId()) {
                            ft.hide(fragment);
                        }
                    }
                } else if (hide != show) {
                    ft.hide((Fragment) hide);
                }
                ft.commitAllowingStateLoss();
            }
        });
    }

    static void start(ActionQueue queue, final FragmentManager fm, final int containerId, final ISupportFragment from,
                      final ISupportFragment to) {
        queue.dispatch(new Action(Action.ACTION_NORMAL, fm) {
            @Override
            public void run() {
                Fragment fragment = (Fragment) to;
                String tag = fragment.getClass().getName();
                FragmentTransaction ft = fm.beginTransaction().add(containerId, fragment, tag);
                if (from != null) {
                    ft.hide((Fragment) from);
                }
                ft.addToBackStack(tag).commitAllowingStateLoss();
            }
        });
    }

    static void pop(ActionQueue queue, final FragmentManager fm) {
        queue.dispatch(new Action(Action.ACTION_POP, fm) {
            @Override
            public void run() {
                // With state saved this pop is dropped; Fragmentation pops anyway, allowing state
                // loss.
                if (!fm.isStateSaved()) {
                    fm.popBackStackImmediate();
                }
            }
        });
    }
}
