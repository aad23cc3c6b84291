/*
 * Base framework Fragment for the fragment MVP layer: the presenter injects itself through
 * bindFragmentPresenter, onInit stores the Context, and getFragment returns the instance itself.
 */
package cn.com.solrinix.kaihu.fragment.fragmentmvp;

import android.app.Fragment;
import android.content.Context;

public class BaseFragment<T extends IFragmentPresenter> extends Fragment implements IFragment<T> {
    protected Context mContext;
    protected T mPresenter;



    @Override
    public void bindFragmentPresenter(T fragmentRresenter) {
        this.mPresenter=fragmentRresenter;
    }

    @Override
    public void onInit(Context context) {
        mContext=context;

    }

    @Override
    public Fragment getFragment() {
        return this;
    }

}
