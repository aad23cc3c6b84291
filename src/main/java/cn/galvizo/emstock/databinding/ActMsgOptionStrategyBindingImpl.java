/*
 * Binds two sources to a list screen. The global theme holder, registered as local field 0, colors
 * the root, subtitle and title bar. The model's date, registered as local field 1, builds the
 * subtitle text through formatDate. A theme change sets bit 1, a date change bit 2, setViewModel
 * bit 4 and invalidateAll bit 8. executeBindings uses mask 9 for theme work and mask 14 for the
 * subtitle text, so each kind of change redoes only its own views.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import cn.galvizo.acg.act.message.optionstrategy.MsgOptionStrategyModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;
import cn.galvizo.emstock.R;

public class ActMsgOptionStrategyBindingImpl extends ActMsgOptionStrategyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three views are found by id, into slots 3 to 5. Slots 0 to 2 are the root, title bar and
        // subtitle, which are found through tags.
        sViewsWithIds.put(2131297148, 3);
        sViewsWithIds.put(2131298104, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView subtitle;
    // bit 0: theme changed, bit 1: date changed, bit 2: view model set, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public ActMsgOptionStrategyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActMsgOptionStrategyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved: slot 0 for the theme holder and slot 1 for the date
        // observable.
        super(bindingComponent, root, 2, (ImageView) bindings[3], (PullToRefreshLayout) bindings[4]
                , (PullableRecyclerView) bindings[5], (TitleBar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle = (TextView) bindings[2];
        this.subtitle.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 287 is accepted; other ids return false.
        if (287 == variableId) {
            setViewModel((MsgOptionStrategyModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MsgOptionStrategyModel ViewModel) {
        this.optionStrategy = ViewModel;
        synchronized (this) {
            // Bit 4 matches mask 14, so the next pass reads the date from the new model and
            // rewrites the subtitle; theme colors (4 & 9 = 0) are not redone.
            mDirtyFlags |= 4L;
        }
        // Notifies this binding's listeners under the same id that setVariable accepts, then
        // schedules the pass.
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside both mask 9 and mask 14, so a full rebind redoes theme colors and
            // subtitle text.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataThemeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
            // Local field 1 is the model's date observable, registered in executeBindings.
            case 1:
                return onChangeViewModelDate((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataThemeThemeHolder(ObservableField<ThemeColors> DataTheme, int fieldId) {
        // 0 is BR._all
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDate(ObservableInt ViewModelDate, int fieldId) {
        // A whole-object change on the date sets bit 2; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes that arrive mid-pass for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataThemeT1Color = 0;
        int dataThemeB2Color = 0;
        int dataThemeT5Color = 0;
        int dataThemeTitleBarBgColor = 0;
        String viewModelDateFormatDate = null;
        // The model is read once into a local, so the date lookup and formatDate use the same
        // instance throughout this pass.
        MsgOptionStrategyModel viewModel = optionStrategy;
        ThemeColors dataTheme = null;
        int viewModelDateGet = 0;
        ObservableInt viewModelDate = null;

        // Mask 9 covers bits 1 and 8. For example, a theme change gives 1 & 9 = 1, while a date
        // change gives 2 & 9 = 0 and skips the colors.
        if ((dirtyFlags & 9) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                dataTheme = themeHolder.get();
            }
            if (dataTheme != null) {
                dataThemeT1Color = dataTheme.t1Color;
                dataThemeB2Color = dataTheme.b2Color;
                dataThemeTitleBarBgColor = dataTheme.titleBarBgColor;
                dataThemeT5Color = dataTheme.t5Color;
            }
        }
        // Mask 14 covers bits 2, 4 and 8. For example, a date change gives 2 & 14 = 2, so only the
        // subtitle text is rebuilt.
        if ((dirtyFlags & 14) != 0) {
            if (viewModel != null) {
                viewModelDate = viewModel.date;
            }
            // Registration runs even when the model is null, which detaches any listener left on a
            // previous model's date. If the date is missing, its value stays 0.
            updateRegistration(1, viewModelDate);
            if (viewModelDate != null) {
                viewModelDateGet = viewModelDate.get();
            }
            if (viewModel != null) {
                viewModelDateFormatDate = viewModel.formatDate(viewModelDateGet);
            }
            // The formatted date is wrapped between a fixed prefix and a fixed suffix to form the
            // subtitle text.
            String currentDatePrefix = "\u5f53\u65e5 " + viewModelDateFormatDate;
            viewModelDateFormatDate = currentDatePrefix + " \u4f60\u7684\u81ea\u9009\u80a1\u5165\u9009\u7b56\u7565\u660e\u7ec6\u5982\u4e0b:";
        }
        if ((dirtyFlags & 9) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(dataThemeB2Color));
            this.subtitle.setTextColor(dataThemeT1Color);
            this.titleBar.setTitle_txt_color(dataThemeT5Color);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(dataThemeTitleBarBgColor));
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, viewModelDateFormatDate);
        }
    }
}
