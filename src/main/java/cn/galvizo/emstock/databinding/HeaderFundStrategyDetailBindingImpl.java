/*
 * Fills a strategy detail header with the icon, title and summary of the view model's current
 * strategy model, and tints the texts from the app-wide theme. Setting the view model, or a change
 * to its strategy model field or to ThemeUtil.currentTheme, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then snapshots the bits and refreshes only the matching view
 * group. Both observables are registered while binding, so replacing the view model moves the slot
 * 0 listener to the new model's field.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.acg.helper.theme.ThemeColors;

public class HeaderFundStrategyDetailBindingImpl extends HeaderFundStrategyDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the container's id to slot 5, which the constructor passes to the base class as
        // bindings[5].
        sViewsWithIds.put(R.id.container, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView iconView;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView summaryText;

    public HeaderFundStrategyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover view indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HeaderFundStrategyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the strategy model field, 1 for the theme.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[5]
            , (cn.galvizo.acg.widget.RadiusTextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.iconView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[3];
        this.summaryText.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        // First full bind, so texts and colors are filled before any variable changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value. Bit 0x8 alone satisfies both masks below
                // (0xd and 0xa), so a full invalidate refreshes content and colors.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Only id 303 is accepted; anything else returns false.
        if (303 == variableId) {
            setViewModel((cn.galvizo.acg.act.fund.strategy.detail.FundStrategyDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.fund.strategy.detail.FundStrategyDetailViewModel ViewModel) {
        // Nothing is registered here because the view model itself is not observed; its strategy
        // model field is registered inside executeBindings. Bit 0x4 matches only mask 0xd, so a
        // new view model re-reads content but leaves colors alone.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(303);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; other slots report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.fund.FundStrategyModel>) object, fieldId);
            case 1 :
                return onChangeTheme((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.fund.FundStrategyModel> Model, int fieldId) {
        // Only whole-object changes count: set() on the model field notifies BR._all, which marks
        // bit 0x1. Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<ThemeColors> Theme, int fieldId) {
        // Same for the theme, marking bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock keeps changes that arrive during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.fund.strategy.detail.FundStrategyDetailViewModel viewModel = this.viewModel;

        java.lang.String modelTitle = null;
        java.lang.String modelSummary = null;
        cn.galvizo.acg.data.protocol.webapi.fund.FundStrategyModel modelGet = null;
        java.lang.String modelIconUrl = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.fund.FundStrategyModel> viewModelStrategyModel = null;
        int themePrimaryTextColor = 0;
        int themePrimaryTextColor60 = 0;
        androidx.databinding.ObservableField<ThemeColors> currentTheme = null;
        ThemeColors currentThemeGet = null;

        // Mask 0xd is model (0x1), view model (0x4) or invalidate (0x8). Example: a new view model
        // sets 0x4; 0x4 & 0xd is nonzero, so the field is fetched and registered again.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getStrategyModel()
                    viewModelStrategyModel = viewModel.getStrategyModel();
                }
            // Passes the current field, or null, so slot 0 follows the view model. Without this,
            // changes to a replaced view model's field would not reach onChangeModel.
            updateRegistration(0, viewModelStrategyModel);


                if (viewModelStrategyModel != null) {
                    // read viewModel.getStrategyModel().get()
                    modelGet = viewModelStrategyModel.get();
                }


                // A null view model, field or model leaves all three strings null, and they are
                // still passed on below.
                if (modelGet != null) {
                    // read viewModel.getStrategyModel().get().title
                    modelTitle = modelGet.title;
                    // read viewModel.getStrategyModel().get().iconUrl
                    modelIconUrl = modelGet.iconUrl;
                    // read viewModel.getStrategyModel().get().summary
                    modelSummary = modelGet.summary;
                }
        }
        // Mask 0xa is theme (0x2) or invalidate (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

                // read ThemeUtil.currentTheme
                currentTheme = ThemeUtil.currentTheme;
            updateRegistration(1, currentTheme);


                if (currentTheme != null) {
                    // read ThemeUtil.currentTheme.get()
                    currentThemeGet = currentTheme.get();
                }


                // With no theme the primary color stays 0, and the derived color is then
                // formatColor(60, 0).
                if (currentThemeGet != null) {
                    // read ThemeUtil.currentTheme.get().primaryTextColor
                    themePrimaryTextColor = currentThemeGet.primaryTextColor;
                }
                // read ColorUtils.formatColor(60, ThemeUtil.currentTheme.get().primaryTextColor)
                themePrimaryTextColor60 = ColorUtils.formatColor( 60, themePrimaryTextColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Icon, title and summary share the 0xd mask with the reads above, so they change only
            // when the model data may have changed.
            BindingAdapters.setImageUrl(this.iconView, modelIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, modelSummary);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Title and tag use the plain primary color; the summary uses the value
            // ColorUtils.formatColor derives from it with 60.
            this.titleText.setTextColor(themePrimaryTextColor);
            this.summaryText.setTextColor(themePrimaryTextColor60);
            this.tagText.setTextColor(themePrimaryTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): Theme
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
