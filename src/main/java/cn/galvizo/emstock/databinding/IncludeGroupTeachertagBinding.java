/*
 * Holds the tag's TextView and a bindable text string; a concrete subclass passes in the view and
 * implements setText, as IncludeGroupTeachertagBindingImpl does.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeGroupTeachertagBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView textView;
    @Bindable
    protected String mText;

    protected IncludeGroupTeachertagBinding(Object localObject, View view, int viewId, android.widget.TextView TextView) {
        super(localObject, view, viewId);
        this.textView = TextView;
    }

    public abstract void setText(@Nullable String Text);

}
