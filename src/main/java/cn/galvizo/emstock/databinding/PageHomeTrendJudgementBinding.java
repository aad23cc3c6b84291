package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/page_home_trend_judgement, with the views its callers read.
 */
public abstract class PageHomeTrendJudgementBinding extends ViewDataBinding {

    /**
     * Exposes no views; the only bound view is the root.
     */
    protected PageHomeTrendJudgementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
