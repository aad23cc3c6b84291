package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_guide_question_answer: an answer of the new-user guide; tapped, it becomes the question's choice (its adapter sets the row by the variable id item).
 */
public abstract class ItemGuideQuestionAnswerBinding extends ViewDataBinding {

    @Bindable
    protected cn.galvizo.acg.data.protocol.guide.GuideQuestionItem mItem;

    protected ItemGuideQuestionAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable cn.galvizo.acg.data.protocol.guide.GuideQuestionItem item);
}
