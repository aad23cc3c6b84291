package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ItemGuideQuestionTitleBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemGuideQuestionTitleBinding extends ViewDataBinding {

    /**
     * Null until setQuestionItem is called; the getter returns whatever was last set.
     */
    @Bindable
    protected cn.galvizo.acg.data.protocol.guide.GuideQuestionItem mQuestionItem;

    /**
     * The base holds no views, only the question item variable.
     */
    protected ItemGuideQuestionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setQuestionItem(@Nullable cn.galvizo.acg.data.protocol.guide.GuideQuestionItem QuestionItem);

    @Nullable
    public cn.galvizo.acg.data.protocol.guide.GuideQuestionItem getQuestionItem() {
        return mQuestionItem;
    }
}
