/*
 * Presenter contract for the fragment MVP pair: binding to a view, setup with a Context and
 * Bundle, fragment switching by container id, and hooks named after the Fragment lifecycle.
 */
package cn.com.solrinix.kaihu.fragment.fragmentmvp;

import android.content.Context;
import android.os.Bundle;

public interface IFragmentPresenter<T extends IFragment>{

    void bindFragmentAndPresenter(T fragment);

    void onInit(Context context, Bundle bundle);

    void ChangeFragment(int id, BaseFragmentIntent intent);

    void ChangeFragmentAddToBackStack(int id, BaseFragmentIntent intent);

    void onCreate();

    void onCreateView();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

}
