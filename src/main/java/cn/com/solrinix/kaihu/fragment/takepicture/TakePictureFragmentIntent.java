/*
 * Maps the take-picture screen to TakePictureFragmet and TakePictureFragmentPresenter. KEY names
 * the Bundle entry that the presenter reads its KhDataBean from.
 */
package cn.com.solrinix.kaihu.fragment.takepicture;

import android.os.Bundle;

import cn.com.solrinix.kaihu.fragment.fragmentmvp.BaseFragmentIntent;

public class TakePictureFragmentIntent extends BaseFragmentIntent {
    public static final String KEY = "PICTRUEBEAN";
    public TakePictureFragmentIntent(Bundle bundle) {
        super(bundle);
    }

    @Override
    public Class getFrgment() {
        return TakePictureFragmet.class;
    }

    @Override
    public Class getFragmentPresenter() {
        return TakePictureFragmentPresenter.class;
    }
}
