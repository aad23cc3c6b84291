/*
 * Bottom popup that lets the user pick option groups, either for a given goods item or, with no
 * goods, as a plain group choice. It wraps each group from OptionGoodsManager in a SelectableGroup
 * with an observable flag, and every flag change recomputes whether confirm is enabled. Confirm
 * dismisses the popup and hands the checked groups to the listener; the two other actions dismiss
 * and report cancel.
 */
package cn.galvizo.acg.act.market.option;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.BaseBottomPopupWindow;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PopOptionGroupBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 自选股分组选择pop
 */

public class OptionGroupPop extends BaseBottomPopupWindow {
    private PopOptionGroupBinding binding;
    private Goods goods;
    private SelectionListener listener;

    public OptionGroupPop(Context context) {
        this(context, null);
    }

    public OptionGroupPop(Context context, Goods goods) {
        super(context);

        this.goods = goods;
        binding = DataBindingUtil.bind(getContentView());

        initGroups();
        bindClicks();
    }

    private void initGroups() {
        if (goods != null) {
            binding.setTitle(goods.getName());
            binding.setSubtitle(goods.getCode());
        } else {
            binding.setTitle("选择分组");
        }

        List<SelectableGroup> selectableGroups = new ArrayList<>();

        List<OptionGroup> groups = OptionGoodsManager.getInstance().getGroups();
        if (Util.isNotEmpty(groups)) {
            for (int i = 0; i < groups.size(); i++) {
                // Initial selection: with no goods only the first group is checked; with goods,
                // each group that already contains it is checked. Example: groups A, B, C with the
                // goods only in B start with just B checked.
                SelectableGroup group =
                        new SelectableGroup(groups.get(i),
                                goods == null ? i == 0 :
                                        OptionGoodsManager.getInstance()
                                                .indexOfGoods(groups.get(i).groupId, goods.getGoodsId()) >= 0);
                // Each toggle recomputes the confirm state, so it tracks the current checks.
                group.selected.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        refreshConfirmState();
                    }
                });
                selectableGroups.add(group);
            }
        }
        binding.setOptionGroups(selectableGroups);
        // Computed once here for the initial selection, since the callbacks fire only on later
        // changes.
        refreshConfirmState();
    }

    private void onCloseClick(View v) {
        dismiss();

        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onCancelClick(View v) {
        dismiss();

        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onConfirmClick(View v) {
        // The popup is dismissed before the listener runs, so the listener sees it already closed.
        dismiss();

        if (listener != null) {
            listener.onConfirm(getSelectedGroups());
        }
    }

    /**
     * Reads the checks from the list stored in the binding; returns an empty list, not null, when
     * nothing is checked or there are no groups.
     */
    private List<OptionGroup> getSelectedGroups() {
        List<OptionGroup> groups = new ArrayList<>();
        if (Util.isNotEmpty(binding.getOptionGroups())) {
            for (SelectableGroup group : binding.getOptionGroups()) {
                if (group.selected.get()) {
                    groups.add(group.group);
                }
            }
        }
        return groups;
    }

    private void bindClicks() {
        // Taps on the title view close, on the icon view cancel, and on the subtitle view confirm;
        // close and cancel both end in listener.onCancel.
        Util.singleClick(binding.titleView, v -> onCloseClick(v));
        Util.singleClick(binding.iconView, v -> onCancelClick(v));
        Util.singleClick(binding.subtitleView, v -> onConfirmClick(v));
    }

    private void refreshConfirmState() {
        // With goods, confirm stays enabled even with nothing checked; without goods it needs at
        // least one check, so unchecking every group disables it.
        binding.setSelected(goods != null || Util.isNotEmpty(getSelectedGroups()));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_option_group);
    }

    public interface SelectionListener {
        void onConfirm(List<OptionGroup> groups);

        void onCancel();
    }

    public OptionGroupPop setListener(SelectionListener listener) {
        this.listener = listener;
        // Returns the popup so calls can be chained.
        return this;
    }

    public static class SelectableGroup {
        public OptionGroup group;
        public ObservableBoolean selected;

        public SelectableGroup(OptionGroup group, boolean selected) {
            this.group = group;
            this.selected = new ObservableBoolean(selected);
        }

        public String getHint() {
            // Only the group with id 0 gets a hint; every other group gets an empty string.
            return group != null && group.groupId == 0 ? "该组数据与PC版同步" : "";
        }
    }

}
