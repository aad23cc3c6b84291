/*
 * Names PreviewVideoFragmentPresenter and PreviewVideoFragment as the pair to show; KEY is the
 * Bundle key the presenter reads its data from.
 */
package cn.com.solrinix.kaihu.fragment.previewvideo;

import android.os.Bundle;

import cn.com.solrinix.kaihu.fragment.fragmentmvp.BaseFragmentIntent;

public class PreviewVideoFragmentIntent extends BaseFragmentIntent {
    public static final String KEY="PREVIEWVIDEO";

    public PreviewVideoFragmentIntent(Bundle bundle) {
        super(bundle);
    }

    @Override
    public Class getFragmentPresenter() {
        return PreviewVideoFragmentPresenter.class;
    }

    @Override
    public Class getFrgment() {
        return PreviewVideoFragment.class;
    }


}
