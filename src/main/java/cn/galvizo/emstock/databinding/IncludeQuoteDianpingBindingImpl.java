/*
 * Binds a quote dianping strip to a StockNewsViewModel and the app-wide theme. The root shows only
 * when the model's status is nonzero. The label shows the non-trade reason when status is 2 and
 * the info title otherwise, and the icon is one of three theme icons. Field-change callbacks and
 * setDianpingInfo set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits, adds branch bits derived from status and type, and writes only the views
 * whose inputs changed.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.kline.StockNewsViewModel;
import cn.galvizo.acg.data.protocol.webapi.stock.QuoteDianPingResponse;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.widget.TriangleView;

public class IncludeQuoteDianpingBindingImpl extends IncludeQuoteDianpingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Lets mapBindings find one view by id instead of by binding tag and store it in slot 5,
        // which is the FrameLayout handed to the superclass.
        sViewsWithIds.put(2131296902, 5);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final TriangleView triangleView;
    // variables
    // bits 0-3: observed fields, bit 4: view model, bit 5: full rebind
    private long mDirtyFlags = -1L;

    public IncludeQuoteDianpingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the six bound views into an array whose indexes the private constructor below
        // relies on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IncludeQuoteDianpingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed fields, matching the four localFieldId cases handled in
        // onFieldChange.
        super(bindingComponent, root, 4
                , (FrameLayout) bindings[5]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.icon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.triangleView = (TriangleView) bindings[4];
        this.triangleView.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so every view gets its initial values on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the full-rebind bit alone is enough: every mask
            // tested in executeBindings includes 0x20.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included layouts, so only this binding's own flags decide whether work
            // is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings: 0 is the
        // theme, 1 status, 2 dianpingInfo and 3 nonTradeReason. Returning true asks the base class
        // to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onTypeChanged((ObservableInt) object, fieldId);
            case 2:
                return onDianpingInfoChanged((ObservableField<QuoteDianPingResponse.DianpingInfo>) object, fieldId);
            case 3:
                return onTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onThemeChanged(ObservableField<ThemeColors> object, int fieldId) {
        switch (fieldId) {
            // Only a change of the whole field (BR._all) is tracked; any other property id is
            // ignored and returns false.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTypeChanged(ObservableInt object, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onDianpingInfoChanged(ObservableField<QuoteDianPingResponse.DianpingInfo> object, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTextChanged(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 287 is accepted; any other id returns false, so the caller knows this
        // layout has no such variable.
        if (287 == variableId) {
            setDianpingInfo((StockNewsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDianpingInfo(@Nullable StockNewsViewModel DianpingInfo) {
        this.mDianpingInfo = DianpingInfo;
        synchronized (this) {
            // Bit 0x10 falls inside the status, text, icon and visibility masks, so a new model
            // makes every one of its observables be read again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means changes that arrive during binding
        // set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StockNewsViewModel viewModel = this.mDianpingInfo;
        ThemeColors theme;
        int strokeColor;
        int textColor;
        int backgroundColor;
        int lineColor;
        // Colors come from the global ThemeUtil.theme field, registered as field 0. When the theme
        // bit is clean or the theme is null, the labeled block falls through and all four colors
        // become 0.
        themeColors: {
            if ((dirtyFlags & 0x21L) != 0) {
                ObservableField<ThemeColors> themeField = ThemeUtil.theme;
                updateRegistration(0, themeField);
                if (themeField != null) {
                    theme = themeField.get();
                } else {
                    theme = null;
                }
                if (theme != null) {
                    strokeColor = theme.t2Color;
                    textColor = theme.t1Color;
                    backgroundColor = theme.b1Color;
                    lineColor = theme.l2Color;
                    break themeColors;
                }
            } else {
                theme = null;
            }
            strokeColor = 0;
            textColor = 0;
            backgroundColor = 0;
            lineColor = 0;
        }
        boolean statusIsTwo;
        boolean visible;
        if ((dirtyFlags & 0x3fL) != 0) {
            ObservableInt status;
            if (viewModel != null) {
                status = viewModel.status;
            } else {
                status = null;
            }
            // Registering even a null status replaces any listener kept from a previous model.
            updateRegistration(1, status);
            int statusValue;
            if (status != null) {
                statusValue = status.get();
            } else {
                statusValue = 0;
            }
            // Turns status into branch bits. When status is 2, 0x80 selects the tip icon and 0x200
            // the reason text; otherwise 0x40 and 0x100 select the info-based icon and title.
            // Example: status 2 with bit 0x2 dirty matches both masks, so 0x80 and 0x200 are set.
            statusIsTwo = statusValue == 2;
            if ((dirtyFlags & 0x37L) != 0) {
                if (statusIsTwo) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3eL) != 0) {
                if (statusIsTwo) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // The root is visible only for a nonzero status; status 0 or a null model hides it.
            visible = (dirtyFlags & 0x32L) != 0 && statusValue != 0;
        } else {
            visible = false;
            statusIsTwo = false;
        }
        int tishiIconRes;
        // Reads the theme again because the first block leaves theme null when only status
        // changed.
        if ((dirtyFlags & 0x80L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                theme = themeField.get();
            }
            if (theme != null) {
                tishiIconRes = theme.iconTishi;
            } else {
                tishiIconRes = 0;
            }
        } else {
            tishiIconRes = 0;
        }
        boolean isTypeOne;
        String title;
        // 0x140 means status is not 2 and either the icon or the text needs the info. A null info
        // counts as type 0 with no title.
        if ((dirtyFlags & 0x140L) != 0) {
            ObservableField<QuoteDianPingResponse.DianpingInfo> dianpingInfoField;
            if (viewModel != null) {
                dianpingInfoField = viewModel.dianpingInfo;
            } else {
                dianpingInfoField = null;
            }
            updateRegistration(2, dianpingInfoField);
            QuoteDianPingResponse.DianpingInfo info;
            if (dianpingInfoField != null) {
                info = dianpingInfoField.get();
            } else {
                info = null;
            }
            if ((dirtyFlags & 0x40L) != 0) {
                int type;
                if (info != null) {
                    type = info.type;
                } else {
                    type = 0;
                }
                // Type 1 sets 0x800 for the risk-warning icon; any other type sets 0x400 for the
                // default icon.
                isTypeOne = type == 1;
                if (isTypeOne) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            } else {
                isTypeOne = false;
            }
            if ((dirtyFlags & 0x100L) != 0 && info != null) {
                title = info.title;
            } else {
                title = null;
            }
        } else {
            isTypeOne = false;
            title = null;
        }
        String text;
        if ((dirtyFlags & 0x200L) != 0) {
            ObservableField<String> nonTradeReason;
            if (viewModel != null) {
                nonTradeReason = viewModel.nonTradeReason;
            } else {
                nonTradeReason = null;
            }
            updateRegistration(3, nonTradeReason);
            if (nonTradeReason != null) {
                text = nonTradeReason.get();
            } else {
                text = null;
            }
        } else {
            text = null;
        }
        // When status is 2 the reason text is kept; otherwise the title replaces it. Example: with
        // status 1 the title is shown even if nonTradeReason holds text.
        long textFlags = dirtyFlags & 0x3eL;
        if (textFlags != 0) {
            if (!statusIsTwo) {
                text = title;
            }
        } else {
            text = null;
        }
        int iconRes;
        int riskWarnIconRes;
        if ((dirtyFlags & 0xc00L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                theme = themeField.get();
            }
            iconRes = (dirtyFlags & 0x400L) != 0 && theme != null ? theme.iconDianping : 0;
            riskWarnIconRes = (dirtyFlags & 0x800L) != 0 && theme != null ? theme.iconRiskWarn : 0;
        } else {
            riskWarnIconRes = 0;
            iconRes = 0;
        }
        // Icon precedence, applied in order: the default icon, replaced by the risk-warning icon
        // for type 1, then by the tip icon for status 2. Outside a branch's bit the value falls
        // back to 0.
        if ((dirtyFlags & 0x40L) != 0) {
            if (isTypeOne) {
                iconRes = riskWarnIconRes;
            }
        } else {
            iconRes = 0;
        }
        long iconFlags = dirtyFlags & 0x37L;
        if (iconFlags != 0) {
            if (statusIsTwo) {
                iconRes = tishiIconRes;
            }
        } else {
            iconRes = 0;
        }
        // Each view is written only when a mask covering its inputs is dirty, so views whose
        // inputs did not change are left alone.
        if (iconFlags != 0) {
            VisibilityUtils.bindImageSrc(this.icon, iconRes);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            VisibilityUtils.bindGoneUnless(this.mboundView0, visible);
        }
        // Theme colors go to the root background, the divider view's background, the triangle's
        // stroke and the label's text color.
        if ((dirtyFlags & 0x21L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(lineColor));
            this.triangleView.setStrokeColor(strokeColor);
            this.label.setTextColor(textColor);
        }
        // These triangle settings do not depend on any observable, so they are applied only on a
        // full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.triangleView.setFill(false);
            this.triangleView.setStrokeWidth(2);
            this.triangleView.setVertexLst("0,8|2,6");
        }
        if (textFlags != 0) {
            TextViewBindingAdapter.setText(this.label, text);
        }
    }
}
