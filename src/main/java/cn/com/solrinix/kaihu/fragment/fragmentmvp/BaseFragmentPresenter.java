/*
 * Base presenter paired with one IFragment view: bindFragmentAndPresenter links the two in both
 * directions, then onInit stores the Context and hands the Bundle to the subclass init. Fragment
 * switching is forwarded to the Context when it implements IChangeFragment, and every lifecycle
 * hook does nothing by default.
 */
package cn.com.solrinix.kaihu.fragment.fragmentmvp;

import android.content.Context;
import android.os.Bundle;

public abstract class BaseFragmentPresenter<T extends IFragment> implements IFragmentPresenter<T> {

    protected T mFragment;
    protected Context mContext;

    abstract protected void init(Bundle bundle);

    private void bindFragment(T fragment) {
        mFragment = fragment;
    }

    private void bindPresenterIntoFragment() {
        mFragment.bindFragmentPresenter(this);
    }

    private void initContext(Context context) {
        mContext = context;
    }

    /**
     * Stores the fragment first and only then injects this presenter into it; reversing the order
     * would call bindFragmentPresenter on a null mFragment.
     */
    @Override
    public final void bindFragmentAndPresenter(T fragment) {
        bindFragment(fragment);
        bindPresenterIntoFragment();
    }

    /**
     * The Context is stored before init runs, so subclass init code can already use mContext.
     */
    @Override
    public final void onInit(Context context, Bundle bundle) {
        initContext(context);
        init(bundle);
    }

    /**
     * Does nothing when the Context does not implement IChangeFragment, including when mContext is
     * still null before onInit.
     */
    @Override
    public void ChangeFragment(int id, BaseFragmentIntent intent) {
        if (mContext instanceof IChangeFragment) {
            ((IChangeFragment) mContext).ChangeFragment(id, intent);
        }
    }

    @Override
    public void ChangeFragmentAddToBackStack(int id, BaseFragmentIntent intent) {
        if (mContext instanceof IChangeFragment) {
            ((IChangeFragment) mContext).ChangeFragmentAddToBackStack(id, intent);
        }

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onCreateView() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

}
