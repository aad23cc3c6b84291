/*
 * Holds three views of the ellipsized text layout: a container, a label and an
 * EllipsizeEndTextView. The constructor stores each view and then copies it into a second set of
 * fields. As a result expandHint, tvContent and videoFlag refer to the same objects as
 * ellipsisLabel, ellipsisText and ellipsisContainer.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.EllipsizeEndTextView;

public abstract class LayoutKankanEllipsizeTextBinding extends ViewDataBinding {
    @NonNull
    public final EllipsizeEndTextView ellipsisText;
    @NonNull
    public final LinearLayout ellipsisContainer;
    @NonNull
    public final TextView ellipsisLabel;

    public final TextView expandHint;
    public final EllipsizeEndTextView tvContent;
    public final LinearLayout videoFlag;
    protected LayoutKankanEllipsizeTextBinding(Object obj, View view, int localFieldCount, LinearLayout ellipsisContainer, TextView ellipsisLabel, EllipsizeEndTextView ellipsisText) {
        super(obj, view, localFieldCount);
        this.ellipsisContainer = ellipsisContainer;
        this.ellipsisLabel = ellipsisLabel;
        this.ellipsisText = ellipsisText;
        this.expandHint = this.ellipsisLabel;
        this.tvContent = this.ellipsisText;
        this.videoFlag = this.ellipsisContainer;
    }
}
