/*
 * Maps the record-video screen to RecordVideoFragment and its presenter
 * RecordVideoFagmentPresenter, so the base intent can create the pair from a Bundle.
 */
package cn.com.solrinix.kaihu.fragment.recordvideo;

import android.os.Bundle;

import cn.com.solrinix.kaihu.fragment.fragmentmvp.BaseFragmentIntent;

public class RecordVideoFragmentIntent extends BaseFragmentIntent {
    public static final String KEY = "RECORDVIDEO";
    public RecordVideoFragmentIntent(Bundle bundle) {
        super(bundle);
    }

    @Override
    public Class getFrgment() {
        return RecordVideoFragment.class;
    }
    @Override
    public Class getFragmentPresenter() {
        return RecordVideoFagmentPresenter.class;
    }
}
