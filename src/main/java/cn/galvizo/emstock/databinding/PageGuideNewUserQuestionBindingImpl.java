package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;
import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.act.guide4newuser.GuideNewUserViewModel;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.emstock.BR;

/**
 * Binds layout/page_guide_new_user_question from the guide's view model: the question list's adapter and items;
 * the next button is dimmed until every question has an answer.
 * Dirty bits: 0x1 questionVisible, 0x2 viewModel, 0x4 invalidate-all.
 */
public class PageGuideNewUserQuestionBindingImpl extends PageGuideNewUserQuestionBinding {

    @NonNull
    private final LinearLayout mboundView0;

    public PageGuideNewUserQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private PageGuideNewUserQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        this.questionList.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    public void setViewModel(@Nullable GuideNewUserViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuideNewUserViewModel viewModel = mViewModel;
        ObservableBoolean answered = viewModel != null ? viewModel.questionVisible : null;
        updateRegistration(0, answered);
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindRecyclerAdapter(this.questionList, viewModel != null ? viewModel.questionAdapter : null);
            BindingAdapters.bindRecyclerData(this.questionList, viewModel != null ? viewModel.questionItems : null);
        }
        this.titleText.setAlpha(answered != null && answered.get() ? 1f : 0.5f);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
