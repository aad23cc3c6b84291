/*
 * View side of the fragment MVP pair: it receives its presenter, is given a Context, and returns
 * itself as a framework Fragment.
 */
package cn.com.solrinix.kaihu.fragment.fragmentmvp;

import android.app.Fragment;
import android.content.Context;

public interface IFragment<T extends IFragmentPresenter>{

    void bindFragmentPresenter(T fragmentRresenter);

    void onInit(Context context);

    Fragment getFragment();
}
