// Stand-in for RxImagePicker (com.qingmei2.rximagepicker): RxImagePicker, makes pickers: the plain system picker, or an implementation of a picker interface whose
// @Gallery methods (a Context and an optional configuration) pick images. The picking screen is the system's
// document picker in every case; the configuration's limit on the count is kept.
package com.qingmei2.rximagepicker.core;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.qingmei2.rximagepicker.entity.Result;
import com.qingmei2.rximagepicker.entity.sources.Gallery;
import com.qingmei2.rximagepicker.ui.ICustomPickerConfiguration;
import com.qingmei2.rximagepicker.ui.SystemImagePicker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Proxy;

public final class RxImagePicker {

    private RxImagePicker() {
    }

    public static SystemImagePicker create() {
        return context -> pick(context, 1);
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(final Class<T> pickerInterface) {
        return (T) Proxy.newProxyInstance(pickerInterface.getClassLoader(), new Class<?>[]{pickerInterface},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(proxy, args);
                    }
                    if (method.getAnnotation(Gallery.class) == null) {
                        throw new UnsupportedOperationException(method.getName() + " is not a @Gallery method");
                    }
                    Context context = null;
                    int max = 1;
                    for (Object arg : args == null ? new Object[0] : args) {
                        if (arg instanceof Context) {
                            context = (Context) arg;
                        } else if (arg instanceof ICustomPickerConfiguration) {
                            max = Math.max(1, ((ICustomPickerConfiguration) arg).getMaxSelectable());
                        }
                    }
                    // The @Gallery componentClazz and openAsFragment are ignored, where the
                    // library opens the named screen.
                    return pick(context, max);
                });
    }

    private static FragmentActivity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("picking images needs a FragmentActivity");
    }

    static Observable<Result> pick(final Context context, final int maxSelectable) {
        return Observable.<Result>create(emitter -> {
            FragmentManager fm = activityOf(context).getSupportFragmentManager();
            Fragment found = fm.findFragmentByTag(PickerFragment.TAG);
            PickerFragment fragment = found instanceof PickerFragment ? (PickerFragment) found : new PickerFragment();
            if (found == null) {
                fm.beginTransaction().add(fragment, PickerFragment.TAG).commitNow();
            }
            fragment.pick(emitter, maxSelectable);
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
