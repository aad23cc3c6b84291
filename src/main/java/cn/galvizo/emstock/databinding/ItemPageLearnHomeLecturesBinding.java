/*
 * Declares the bindable state for a row of lectures: a ValueCallback2 click listener and a list of
 * LearnLectureModel items. The implementing class writes both protected fields through the
 * abstract setters, and the getters return the fields as stored.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.learn.LearnLectureModel;
import cn.galvizo.acg.share.ValueCallback2;

import java.util.List;

public abstract class ItemPageLearnHomeLecturesBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ValueCallback2<LearnLectureModel> mListener;
    @Bindable
    protected List<LearnLectureModel> mLectures;
    /**
     * No named child views are taken; the count of observable local fields is passed straight to
     * ViewDataBinding.
     */
    protected ItemPageLearnHomeLecturesBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    public abstract void setListener(@Nullable ValueCallback2<LearnLectureModel> Listener);

    public abstract void setLectures(@Nullable List<LearnLectureModel> Lectures);

    @Nullable
    public ValueCallback2<LearnLectureModel> getListener() {
        return mListener;
    }

    @Nullable
    public List<LearnLectureModel> getLectures() {
        return mLectures;
    }
}
