/*
 * Tracks which list containers are scrolling, so K-line chart views inside them can tell. A chart
 * stores its list's identity-hash key through setListContainer. The list's scroll listener adds or
 * removes that same key in a static map shared by all instances, and getContainerState looks the
 * key up. The presence of an entry marks a scrolling container. The stored value is always FALSE,
 * so callers must test for null rather than read the Boolean.
 */
package cn.galvizo.acg.act.learn.train;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.util.Util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 训练营列表中，k线图平缓滚动处理
 *
 */
public abstract class AbsTrainKlineScrollEnhance extends FrameLayout {
    private String containerObjString; // 当前view所依赖的滚动容器标识
    /**
     * A concurrent map keyed by System.identityHashCode as a decimal string. Because it is static,
     * each entry stays until unregisterContainer removes it.
     */
    private static final Map<String, Boolean> containerStates = new ConcurrentHashMap<>(); // 滚动容器对象状态Map集合，有记录表示k线图所在列表容器正处于滚动状态

    /**
     * Returns null for an empty key or an unregistered container, and FALSE while the container is
     * registered.
     */
    public static Boolean getContainerState(String containerObjString) {
        if (Util.isNotEmpty(containerObjString)) {
            return containerStates.get(containerObjString);
        }
        return null;
    }

    /**
     * 给k线图所在的容器打开锁标识
     */
    public static void registerContainer(ViewGroup container) {
        // instanceof is false for null, so a null container is ignored here and in the matching
        // checks below.
        if (container instanceof ViewGroup) {
            containerStates.put(String.valueOf(System.identityHashCode(container)), Boolean.FALSE);
        }
    }

    /**
     * 移除k线图所在容器的锁标识
     */
    public static void unregisterContainer(ViewGroup container) {
        if (container instanceof ViewGroup) {
            containerStates.remove(String.valueOf(System.identityHashCode(container)));
        }
    }

    public String getContainerObjString() {
        return containerObjString;
    }

    public void setListContainer(ListView listView) {
        if (listView instanceof ListView) {
            this.containerObjString = String.valueOf(System.identityHashCode(listView));
        }
    }

    public void setListContainer(ScrollView scrollView) {
        if (scrollView instanceof ScrollView) {
            this.containerObjString = String.valueOf(System.identityHashCode(scrollView));
        }
    }

    public void setListContainer(RecyclerView recyclerView) {
        if (recyclerView instanceof RecyclerView) {
            this.containerObjString = String.valueOf(System.identityHashCode(recyclerView));
        }
    }

    public AbsTrainKlineScrollEnhance(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsTrainKlineScrollEnhance(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
