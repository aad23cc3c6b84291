/*
 * Base binding exposing the single iconView, which the subclass constructor supplies from its
 * mapped views. It declares no bindable variables.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeFileReaderTitlebarRightItemBinding extends ViewDataBinding
{

    @NonNull
    public final ImageView iconView;

    protected IncludeFileReaderTitlebarRightItemBinding(Object obj, View view, int i, ImageView imageview)
    {
        super(obj, view, i);
        iconView = imageview;
    }
}
