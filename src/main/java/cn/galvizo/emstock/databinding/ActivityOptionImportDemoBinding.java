package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.sky.libs.bar.TitleBar;

/**
 * Base binding for the option import demo screen. It exposes the title bar and view pager and
 * declares no bindable variables.
 */
public abstract class ActivityOptionImportDemoBinding extends ViewDataBinding {

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The Constructor is marked as protected, ensuring that only child
     * classes can create new instances of this class.
     */
    protected ActivityOptionImportDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleBar titleBar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

}
