package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/view_draw_tools: the root and 7 views, found by their binding tags.
 */
public class ViewDrawToolsBindingImpl extends ViewDrawToolsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewDrawToolsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at index 0, then the seven tagged views in constructor order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewDrawToolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, as registered in executeBindings: 0 is the line color, 1 the font
        // size and 2 the enabled flag.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags are cleared once the views are mapped, which leaves the view tags free for
        // other use.
        this.mboundView0.setTag(null);
        this.clearButton.setTag(null);
        this.colorButton.setTag(null);
        this.lineWidthButton.setTag(null);
        this.linearLayout.setTag(null);
        this.redoButton.setTag(null);
        this.textSizeButton.setTag(null);
        this.undoButton.setTag(null);
        // Lets the binding be found from its root view. The next line then schedules the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    public void setDrawTools(@Nullable Object drawTools) {
        this.mDrawTools = drawTools;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /**
     * A change in any of the three slots marks the whole binding dirty, and returning true asks
     * for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before anything is read, so a change made during the pass sets
            // them again and brings another rebind.
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.quote.kanalysis.KAnalysisViewModel tools = (cn.galvizo.acg.act.quote.kanalysis.KAnalysisViewModel) mDrawTools;
        // With no tools set, the views keep what they last showed.
        if (tools == null) {
            return;
        }
        // These are registered before they are read, so later changes to the fields trigger a
        // rebind.
        updateRegistration(0, tools.lineColor);
        updateRegistration(1, tools.fontSize);
        updateRegistration(2, tools.isEnabled);
        java.util.List<Integer> colors = cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata.BasePaintData.LINE_COLORS;
        int colorIndex = tools.lineColor.get();
        // An index outside LINE_COLORS leaves the button's text color as it was.
        if (colorIndex >= 0 && colorIndex < colors.size()) {
            this.colorButton.setTextColor(colors.get(colorIndex));
        }
        // When isEnabled is true, sizeLabel gets -1 in place of the font size.
        this.textSizeButton.setText(cn.galvizo.acg.act.quote.kanalysis.PaintTextSizePop.sizeLabel(tools.isEnabled.get() ? -1 : tools.fontSize.get()));
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
