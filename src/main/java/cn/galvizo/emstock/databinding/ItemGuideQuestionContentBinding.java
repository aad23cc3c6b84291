package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_guide_question_content, with the views its callers read.
 */
public abstract class ItemGuideQuestionContentBinding extends ViewDataBinding {

    protected ItemGuideQuestionContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
