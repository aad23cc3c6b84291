/*
 * Describes a fragment to show: subclasses return the presenter class and the fragment class, and
 * the Bundle carries the data passed along with them.
 */
package cn.com.solrinix.kaihu.fragment.fragmentmvp;

import android.os.Bundle;

public abstract class  BaseFragmentIntent {

    protected Class fragmentPresenter;
    protected Class frgment;
    protected  Bundle bundle;

    public BaseFragmentIntent(Bundle bundle) {
        this.bundle = bundle;
    }

    public abstract Class getFragmentPresenter() ;

    public abstract Class getFrgment();

    public Bundle getBundle() {
        return bundle;
    }
}
