/*
 * Exposes the lock text view and its LinearLayout container as final fields that a concrete
 * subclass supplies through the constructor; no bindable variables are declared.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeFundListLockBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView lockText;
    @NonNull
    public final android.widget.LinearLayout lockLayout;

    protected IncludeFundListLockBinding(Object localObject, View view, int viewId, android.widget.TextView LockText, android.widget.LinearLayout LockLayout) {
        super(localObject, view, viewId);
        this.lockText = LockText;
        this.lockLayout = LockLayout;
    }

}
