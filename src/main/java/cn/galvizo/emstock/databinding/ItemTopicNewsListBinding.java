package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_topic_news_list, with the views its callers read.
 */
public abstract class ItemTopicNewsListBinding extends ViewDataBinding {

    /**
     * Null until setSubjectNews is called. While null, the title and date are bound as null.
     */
    @Bindable
    protected cn.galvizo.acg.data.protocol.webapi.subject.SubjectNews mSubjectNews;

    protected ItemTopicNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Marks the subject dirty and requests a rebind.
     */
    public abstract void setSubjectNews(@Nullable cn.galvizo.acg.data.protocol.webapi.subject.SubjectNews subjectNews);
}
