/*
 * Declares the four bindable inputs of a quick question item (icon, title, subtitle and position)
 * as protected fields that the subclass reads during its binding pass. The abstract setters must
 * store each value and schedule a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeFeedbackQuickQuestionItemBinding extends ViewDataBinding
{

    @Bindable
    protected Drawable icon;
    @Bindable
    protected int position;
    @Bindable
    protected String subtitle;
    @Bindable
    protected String title;

    protected IncludeFeedbackQuickQuestionItemBinding(Object obj, View view, int i)
    {
        super(obj, view, i);
    }

    public abstract void setIcon(@Nullable Drawable icon);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setTitle(@Nullable String title);

    public abstract void setPosition(int position);
}
