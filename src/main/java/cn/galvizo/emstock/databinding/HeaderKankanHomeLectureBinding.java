/*
 * Declares the base binding for a lecturer header made of a ViewPager, a CircleIndicator and a
 * title text, plus a bindable LecturerListViewModel whose setter subclasses implement.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.kankan.LecturerListViewModel;
import cn.galvizo.acg.widget.CircleIndicator;

public abstract class HeaderKankanHomeLectureBinding extends ViewDataBinding {
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    protected LecturerListViewModel lectureViewModel;

    /**
     * The three views arrive already cast by the subclass. The local field count is the number of
     * observables the subclass watches, which is 3 in its implementation.
     */
    protected HeaderKankanHomeLectureBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             CircleIndicator indicator, TextView titleText, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    public abstract void setLectureViewModel(@Nullable LecturerListViewModel lectureViewModel);
}
