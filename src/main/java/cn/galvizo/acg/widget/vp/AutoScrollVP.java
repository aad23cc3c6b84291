/*
 * A ViewPager that moves forward one page every five seconds and pauses while the user touches it.
 * startAutoScroll replaces any running timer and stopAutoScroll disposes it, and touch events
 * switch between the two. Page changes are delivered on the main thread.
 */
package cn.galvizo.acg.widget.vp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AutoScrollVP extends ViewPager {
    private Disposable subscription;
    public AutoScrollVP(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void advancePage(Long l) throws Exception{
        final PagerAdapter pagerAdapter = getAdapter();
        if (pagerAdapter == null){
            return;
        }
        // Wraps past the last page back to the first, e.g. current page 999 of 1000 gives 0.
        setCurrentItem((getCurrentItem() + 1) % pagerAdapter.getCount());
    }

    public void startAutoScroll(){
        // The earlier timer is disposed first, so repeated calls never leave two timers moving the
        // page.
        stopAutoScroll();
        subscription = Observable.interval(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .sample(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> advancePage(l));
    }

    public void stopAutoScroll(){
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Any action other than ACTION_UP, such as a down or a move, stops the timer; lifting the
        // finger starts it again with a fresh five-second wait.
        if (ev.getAction() != MotionEvent.ACTION_UP) {
            stopAutoScroll();
        }else {
            startAutoScroll();
        }
        return super.onTouchEvent(ev);
    }
}
