/*
 * Builds explicit Android intents that target a given class and copies key/value pairs into them
 * as extras, choosing the putExtra overload from each value's runtime type. createIntent makes the
 * intent and calls putExtras only when pairs are given, and startActivity passes the result to the
 * context. Value types with no matching branch raise AnkoException.
 */
package org.jetbrains.anko.intents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;
import kotlin.jvm.JvmStatic;

import org.jetbrains.anko.AnkoException;
import org.jetbrains.annotations.NotNull;

public final class IntentHelper {

    /**
     * Singleton instance; the private constructor prevents any other.
     */
    public static final IntentHelper INSTANCE = new IntentHelper();

    private IntentHelper() {
    }

    @NotNull
    @JvmStatic
    public static final <T> Intent createIntent(@NotNull Context ctx, @NotNull Class<? extends T> clazz, @NotNull Pair<String, ? extends Object>[] params) {
        Intent intent = new Intent(ctx, clazz);
        // With no pairs, the extras step is skipped and the intent carries no extras.
        if (!(params.length == 0)) {
            putExtras(intent, params);
        }
        return intent;
    }

    @JvmStatic
    public static final void startActivity(@NotNull Context ctx, @NotNull Class<? extends Activity> activity, @NotNull Pair<String, ? extends Object>[] params) {
        ctx.startActivity(createIntent(ctx, activity, params));
    }

    @JvmStatic
    private static final void putExtras(Intent intent, Pair<String, ? extends Object>[] params) {
        // Pairs are applied in order, so a repeated key ends up with the value of the last pair.
        for (Pair<String, ? extends Object> pair : params) {
            Object value = pair.getSecond();
            if (value == null) {
                // The cast only selects one putExtra overload so the null call compiles; the key
                // is still stored, mapped to null.
                intent.putExtra(pair.getFirst(), (Serializable) null);
            } else if (value instanceof Integer) {
                // Boxed numbers are unwrapped so the matching primitive overload is used; for
                // example, an Integer 5 is stored as int 5 and reads back with getIntExtra.
                intent.putExtra(pair.getFirst(), ((Number) value).intValue());
            } else if (value instanceof Long) {
                intent.putExtra(pair.getFirst(), ((Number) value).longValue());
            } else if (value instanceof CharSequence) {
                intent.putExtra(pair.getFirst(), (CharSequence) value);
            } else if (value instanceof String) {
                intent.putExtra(pair.getFirst(), (String) value);
            } else if (value instanceof Float) {
                intent.putExtra(pair.getFirst(), ((Number) value).floatValue());
            } else if (value instanceof Double) {
                intent.putExtra(pair.getFirst(), ((Number) value).doubleValue());
            } else if (value instanceof Character) {
                intent.putExtra(pair.getFirst(), ((Character) value).charValue());
            } else if (value instanceof Short) {
                intent.putExtra(pair.getFirst(), ((Number) value).shortValue());
            } else if (value instanceof Boolean) {
                intent.putExtra(pair.getFirst(), ((Boolean) value).booleanValue());
            } else if (value instanceof Serializable) {
                // Branch order matters here: boxed primitives and CharSequence values are
                // Serializable too, so they must be tested before this general check.
                intent.putExtra(pair.getFirst(), (Serializable) value);
            } else if (value instanceof Bundle) {
                intent.putExtra(pair.getFirst(), (Bundle) value);
            } else if (value instanceof Parcelable) {
                intent.putExtra(pair.getFirst(), (Parcelable) value);
            } else if (value instanceof Object[]) {
                Object[] array = (Object[]) value;
                if (array instanceof CharSequence[]) {
                    intent.putExtra(pair.getFirst(), (Serializable) value);
                } else if (array instanceof String[]) {
                    intent.putExtra(pair.getFirst(), (Serializable) value);
                } else if (array instanceof Parcelable[]) {
                    intent.putExtra(pair.getFirst(), (Serializable) value);
                } else {
                    throw new AnkoException("Intent extra " + pair.getFirst() + " has wrong type " + array.getClass().getName());
                }
            } else if (value instanceof int[]) {
                intent.putExtra(pair.getFirst(), (int[]) value);
            } else if (value instanceof long[]) {
                intent.putExtra(pair.getFirst(), (long[]) value);
            } else if (value instanceof float[]) {
                intent.putExtra(pair.getFirst(), (float[]) value);
            } else if (value instanceof double[]) {
                intent.putExtra(pair.getFirst(), (double[]) value);
            } else if (value instanceof char[]) {
                intent.putExtra(pair.getFirst(), (char[]) value);
            } else if (value instanceof short[]) {
                intent.putExtra(pair.getFirst(), (short[]) value);
            } else if (value instanceof boolean[]) {
                intent.putExtra(pair.getFirst(), (boolean[]) value);
            } else {
                // A value that matches none of the checks, such as a plain Object, stops the build
                // with the key and class name in the message.
                throw new AnkoException("Intent extra " + pair.getFirst() + " has wrong type " + value.getClass().getName());
            }
        }
    }
}
