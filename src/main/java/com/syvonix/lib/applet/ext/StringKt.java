/*
 * Null-tolerant string helpers for path parsing, empty-value fallbacks and label replacement.
 */
package com.syvonix.lib.applet.ext;

import android.text.TextUtils;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringKt {
    @Nullable
    public static final String getFileExtension(@NotNull String str) {
        // Only the last path segment is searched, so "dir.v1/readme" gives null while
        // "a/photo.tar.gz" gives "gz". A string without "/" is used whole.
        String extension = StringsKt.substringAfterLast(StringsKt.substringAfterLast(str, "/", str), ".", "");
        return !StringsKt.isBlank(extension) ? extension : null;
    }

    @Nullable
    public static final String getFileName(@NotNull String str) {
        String fileName = StringsKt.substringAfterLast(str, "/", str);
        // A trailing slash leaves an empty segment, so "a/b/" returns null.
        return !StringsKt.isBlank(fileName) ? fileName : null;
    }

    @NotNull
    public static final String getOrDefault(@Nullable String str, @NotNull String str2) {
        // Only null or zero length falls back; a whitespace-only value is returned as is.
        if (TextUtils.isEmpty(str)) {
            return str2;
        }
        return str;
    }

    @NotNull
    public static final String getOrDefaultLazy(@Nullable String str, @NotNull Function1<? super String, String> provider) {
        if (TextUtils.isEmpty(str)) {
            // The provider receives the null or empty input and runs only in this case.
            return provider.invoke(str);
        }
        return str;
    }

    @NotNull
    public static final String replaceAppletLabel(@NotNull String str, @Nullable String str2) {
        String replaced;
        // Replaces every case-sensitive occurrence of the fixed label; a null replacement returns
        // str unchanged.
        return (str2 == null || (replaced = StringsKt.replace(str, "小程序", str2, false)) == null) ? str : replaced;
    }
}
