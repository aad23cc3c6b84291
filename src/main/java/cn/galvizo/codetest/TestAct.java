/*
 * Test screen that creates a FlowRecommendModel, hands it to the layout binding and fires a feed
 * request on each tap of the frame layout. The request's observer ignores every callback, so the
 * result shows only in the model's log. onResume and onStop just delegate.
 */
package cn.galvizo.codetest;

import android.view.View;

import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActTestBinding;
import cn.galvizo.sky.libs.http.ApiResult;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

public class TestAct extends BindingActivityImpl {
    private ActTestBinding binding;
    private FlowRecommendModel model;

    @Override
    protected void onInitViews() {

    }

    /**
     * model is only assigned in initView; if this is asked for earlier, the list holds a single
     * null.
     */
    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return Collections.singletonList(model);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void initView() {
        super.initView();

        binding = (ActTestBinding) bindContentView(R.layout.act_test);
        model = new FlowRecommendModel();
        binding.setModel(model);

        binding.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts another request; the Disposable passed to onSubscribe is not
                // kept.
                model.fetchFlowRecommend(new Observer<ApiResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResult result) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
