/*
 * Manages a back stack of TIFAFragment pages in one activity's root container. pushFragment uses
 * the same tag as both fragment tag and back stack name, which lets findTopFragment map the newest
 * entry back to its fragment. The pop helpers finish the activity instead of popping the last
 * page, and popAndShow and popToFragment pass a URL to the page that becomes visible.
 */
package sdk.core;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.solrinix.sdk.trade.R;
import cn.com.solrinix.sdk.trade.ui.TIFAFragment;

public class FragmentNavigator {

    /**
     * Hides the current top instead of replacing it, so that page keeps its state and reappears
     * when popped. Returns the commit identifier; the transaction itself runs later.
     */
    public static int pushFragment(Bundle args, String fragmentTag, FragmentManager fragmentManager) {
       FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
       fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
       fragmentTransaction.addToBackStack(fragmentTag);
       Fragment tifa = TIFAFragment.newInstance(args);

       fragmentTransaction.add(R.id.tifa_activity_root,  tifa, fragmentTag);
       // Looked up before commit, so this is still the previous page; on the first push the back
       // stack is empty and nothing is hidden.
       Fragment topFragment = findTopFragment(fragmentManager);
       if(topFragment != null){
            fragmentTransaction.hide(topFragment);
       }
       return fragmentTransaction.commit();
    }

    @Nullable
    public static Fragment findTopFragment(FragmentManager fragmentManager) {
        if(fragmentManager == null){
            return null;
        }
        if(fragmentManager.getBackStackEntryCount() == 0){
            return null;
        }
        // Only entries whose name equals a fragment tag, as pushFragment creates them, resolve to
        // a fragment; others give null.
        String name = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        if(fragment != null){
            return fragment;
        }
        return null;
    }

    public static void popOrFinish(Activity activity, FragmentManager fragmentManager) {
        if (fragmentManager == null){
            return;
        }
        // With a single entry, popping would leave an empty container, so the whole activity is
        // closed instead.
        if(fragmentManager.getBackStackEntryCount() == 1){
            activity.finish();
        } else {
            fragmentManager.popBackStackImmediate();
        }
    }

    public static void popAndShow(Activity activity, String url, FragmentManager fragmentManager) {
        if (fragmentManager == null){
            return;
        }

        if(fragmentManager.getBackStackEntryCount() == 1){
            activity.finish();
        } else {
            fragmentManager.popBackStackImmediate();
            Fragment fragment = findTopFragment(fragmentManager);
            if(fragment instanceof  TIFAFragment && !TextUtils.isEmpty(url)){
                  updateFragment(url, (TIFAFragment)fragment);
            }
        }
    }

    public static void popToFragment(FragmentActivity activity, String targetFlag, String url, @Nullable FragmentManager fragmentManager) {
        if(activity == null || fragmentManager == null) return;
        Fragment fragment = fragmentManager.findFragmentByTag(targetFlag);
        if(fragment instanceof  TIFAFragment){
            // Flag 0 pops only the entries above the named one, leaving the target on top; a
            // missing or non-TIFA tag finishes the activity instead.
            fragmentManager.popBackStackImmediate(targetFlag, 0);
            updateFragment(url, (TIFAFragment)fragment);
        } else {
            activity.finish();
        }
    }

    public static void updateFragment(String url, TIFAFragment fragment) {
        fragment.setUrl(url);
        fragment.sendBackEvent(url);
    }

}
