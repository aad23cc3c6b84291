/*
 * Declares two bindable inputs, a LecturerModel list and an ItemListener for it, and exposes four
 * included item bindings as public fields; a subclass implements the setters.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel;
import cn.galvizo.acg.share.ItemListener;

import java.util.List;

public abstract class PagerKankanHomeLectureListBinding extends ViewDataBinding {

    @Bindable
    protected List<LecturerModel> mLecturers;

    @Bindable
    protected ItemListener<LecturerModel> mLecturerSource;

    /**
     * 存放的是Binding对象，用以保存,声明了is-included的item_XX.xml， 生成的Binding
     */
    @NonNull
    public final ItemKankanHomeLectureListBinding lectureItem1;

    @NonNull
    public final ItemKankanHomeLectureListBinding lectureItem2;

    @NonNull
    public final ItemKankanHomeLectureListBinding lectureItem3;

    @NonNull
    public final ItemKankanHomeLectureListBinding lectureItem4;

    /**
     * The four item bindings arrive already built and stay fixed for the life of this binding, so
     * callers can reach each item's views directly.
     */
    protected PagerKankanHomeLectureListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemKankanHomeLectureListBinding lectureItem1
        , ItemKankanHomeLectureListBinding lectureItem2
        , ItemKankanHomeLectureListBinding lectureItem3
        , ItemKankanHomeLectureListBinding lectureItem4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lectureItem1 = lectureItem1;
        this.lectureItem2 = lectureItem2;
        this.lectureItem3 = lectureItem3;
        this.lectureItem4 = lectureItem4;
    }
    /**
     * Both setters are abstract, so how the list and listener reach the four items is decided by
     * the subclass.
     */
    public abstract void setLecturers(@Nullable List<LecturerModel> lecturers);

    public abstract void setLecturerSource(@Nullable ItemListener<LecturerModel> lecturerSource);

}
