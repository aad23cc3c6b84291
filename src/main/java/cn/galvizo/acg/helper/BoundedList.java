/*
 * An ArrayList capped at maxSize. Each push evicts the element at the opposite end once the cap is
 * reached, and lowering the cap trims from the tail.
 */
package cn.galvizo.acg.helper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 限制长度的列表：插入新元素之前先检查长度是否已达上限，如果是，则删除首/尾元素。
 */
public class BoundedList<T> extends ArrayList<T> implements List<T>, Serializable {
    private int maxSize = Integer.MAX_VALUE;
    private final Object synObj = new Object();

    public BoundedList() {
    }

    // 插在第一个位置，并返回置换出去的元素
    public T pushFront(T t) {

        // With maxSize 3 and [a,b,c], pushFront(d) removes and returns c, leaving [d,a,b]; below
        // the cap it returns null.
        synchronized (this.synObj) {
            T t2 = null;
            if (this.size() >= this.maxSize) {
                t2 = this.remove(this.size() - 1);
            }
            this.add(0, t);
            return t2;
        }
    }

    // 插在最后一个位置，并返回置换出去的元素
    public T pushBack(T t) {
        // Evicts from the head instead: pushBack(d) on a full [a,b,c] returns a and leaves
        // [b,c,d].
        synchronized (this.synObj) {
            T t2 = null;
            if (this.size() >= this.maxSize) {
                t2 = this.remove(0);
            }
            this.add(t);
            return t2;
        }
    }

    /**
     * 改变最大值，若是减小，截断现有列表
     */
    public void setMaxSize(int newmaxSize) {
        if (newmaxSize < maxSize) {
            synchronized (this.synObj) {
                if (this.size() > newmaxSize) {
                    // Keeps the first newmaxSize elements, so a cap of 2 turns [a,b,c] into [a,b].
                    this.removeRange(newmaxSize, this.size());
                }
            }
        }
        this.maxSize = newmaxSize;

    }

    public BoundedList(int n) {
        this.maxSize = n;
    }
}
