/*
 * Abstract binding that exposes three views and a bindable holdingMode flag, with btnDemo and
 * btnImport as second names for tipView and importButton.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActivityOptionImportHomeBinding extends ViewDataBinding {

    /**
     * Set by setHoldingMode in ActivityOptionImportHomeBindingImpl and read once per
     * executeBindings pass to choose texts.
     */
    @Bindable
    protected boolean mHoldingMode;

    @NonNull
    public final Button importButton;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tipView;

    /**
     * The Constructor is marked as protected, ensuring that only child
     * classes can create new instances of this class.
     */
    public final TextView btnDemo;
    public final Button btnImport;
    protected ActivityOptionImportHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button importButton, TitleBar titleBar, TextView tipView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.importButton = importButton;
        this.titleBar = titleBar;
        this.tipView = tipView;
        // Must follow the assignments above; placed earlier, the aliases would copy null.
        this.btnDemo = this.tipView;
        this.btnImport = this.importButton;
    }

    public abstract void setHoldingMode(boolean HoldingMode);

}
