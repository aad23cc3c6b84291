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
 * Binding for layout/page_guide_new_user_question: the question page of the new-user guide: the questions and answers, and the next button.
 */
public abstract class PageGuideNewUserQuestionBinding extends ViewDataBinding {
    /**
     * Holds the questions and answers. The Impl sets its adapter and data from the view model on
     * each pass.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView questionList;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Null until setViewModel() is called. While it is null, the Impl binds null list data and a
     * half-transparent title.
     */
    @Bindable
    protected cn.galvizo.acg.act.guide4newuser.GuideNewUserViewModel mViewModel;

    protected PageGuideNewUserQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView questionList
        , android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questionList = questionList;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.guide4newuser.GuideNewUserViewModel viewModel);

    /**
     * Passes the default DataBindingComponent held by DataBindingUtil.
     */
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
