package cn.galvizo.acg.share.m;

import cn.galvizo.acg.util.Util;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyCheckKt {


    /**
     * 判定 object 是否为空
     * 等同于Java中的 Util.isEmpty
     *
     * @param object 任意对象
     * @return 是否为空
     */
    public static final boolean isEmptyValue(@Nullable Object object) {
        return Util.isEmpty(object);
    }

    /**
     * 判定 object 是否不为空
     * 等同于Java中的 Util.isNotEmpty
     *
     * @return 是否不为空
     */
    public static final boolean isNotEmptyValue(@Nullable Object object) {
        return Util.isNotEmpty(object);
    }

    /**
     * 判定对象组是否都不为空
     * 传入的所有类型都为 Any? 所有Java，Kotlin 所有类型都可以
     */
    public static final boolean allNotEmpty(@NotNull Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        int length = args.length;
        for (int i = 0; i < length; i++) {
            // Stops at the first empty argument, so later arguments are never checked.
            if (isEmptyValue(args[i])) {
                // 只要其中一个为空，直接返回false
                return false;
            }
        }
        // An empty argument list counts as all not empty and returns true.
        return true;
    }

}
