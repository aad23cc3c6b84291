package cn.galvizo.emstock.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;

/**
 * Binding for layout/page_guide_new_user_question, with the views its callers read.
 */
public abstract class PageGuideNewUserQuestionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView expeTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView functionList;

    @NonNull
    public final android.widget.ListView gridView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView questionList;

    @NonNull
    public final android.widget.TextView titleText;

    @Bindable
    protected Object mViewModel;

    protected PageGuideNewUserQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView expeTitle
        , androidx.recyclerview.widget.RecyclerView functionList
        , android.widget.ListView gridView
        , androidx.recyclerview.widget.RecyclerView questionList
        , android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expeTitle = expeTitle;
        this.functionList = functionList;
        this.gridView = gridView;
        this.questionList = questionList;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable Object viewModel);

    @NonNull
    public static PageGuideNewUserQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PageGuideNewUserQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PageGuideNewUserQuestionBinding>inflateInternal(inflater, R.layout.page_guide_new_user_question, root, attachToRoot, component);
    }

    @NonNull
    public static PageGuideNewUserQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PageGuideNewUserQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PageGuideNewUserQuestionBinding>inflateInternal(inflater, R.layout.page_guide_new_user_question, null, false, component);
    }
}
