/*
 * A RecyclerView that lists indicator names and reports a tapped name through
 * OnIndChangedListener. setup picks a vertical list for landscape and a horizontal one for
 * portrait, and builds an IndAdapter over its own copy of the names. In portrait it also builds
 * the three IndGroup entries and works out which of them are usable. refreshCpxItem adds or hides
 * a "CPX" header row, which is inflated once per orientation and then reused. In portrait, the
 * header icon opens a popup of the groups when at least one is usable, and it reports the chosen
 * group through OnGroupIndSelectListener. updateInds, setIndSelect and scrollToInd do nothing
 * until setup has created the adapter.
 */
package cn.galvizo.acg.act.quote.ind;

import cn.galvizo.emstock.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.PopupListMenu;
import cn.galvizo.emstock.databinding.ItemIndLandListBinding;
import cn.galvizo.emstock.databinding.ItemIndPortListBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class QuoteIndListView extends RecyclerView {

    /**
     * Set by setup. It decides the list direction, which header binding is used, and whether
     * maxHeightLand applies in onMeasure.
     */
    private boolean isLandscape;

    private IndAdapter adapter;

    /**
     * Read only by isIndAvailable; while it is null, every group is unavailable.
     */
    private @Nullable
    Goods goods;

    /**
     * The three fixed groups shown in the portrait popup, in the order FIRST, SECOND, THIRD; built
     * only for portrait.
     */
    private ObservableArrayList<IndGroup> indItems;

    /**
     * One availability flag per entry of indItems, in the same order, rebuilt by
     * refreshIndAvailability.
     */
    private ObservableArrayList<Boolean> indSelectedFlags;


    /**
     * Upper limit in pixels for the measured height in landscape; zero or less means no limit.
     */
    private int maxHeightLand;

    /**
     * 竖屏
     */
    private ItemIndPortListBinding portBinding;

    /**
     * 横屏
     */
    private ItemIndLandListBinding landBinding;
    /**
     * Receives the tapped row's indicator name, or the fixed name "CPX" when the header is tapped.
     */
    private OnIndChangedListener indChangedListener;

    /**
     * 竖屏的指标组按钮 是否高亮
     */
    private ObservableBoolean hasAvailableInd;
    /**
     * Receives the group picked from the portrait popup.
     */
    private OnGroupIndSelectListener groupIndSelectListener;

    /**
     * Does no setup of its own; the list stays empty until setup is called.
     */
    public QuoteIndListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Both lists must exist before refreshIndAvailability runs, because it iterates indItems and
     * writes into indSelectedFlags. Running it here means hasAvailableInd is correct before the
     * header binds to it.
     */
    private void initIndItems() {
        indItems = new ObservableArrayList<>();
        indItems.add(IndGroup.FIRST);
        indItems.add(IndGroup.SECOND);
        indItems.add(IndGroup.THIRD);

        indSelectedFlags = new ObservableArrayList<>();

        hasAvailableInd = new ObservableBoolean(false);

        refreshIndAvailability();
    }

    /**
     * Returns early after the first call, so listeners are not attached twice. The adapter must
     * already exist, because the header is installed into it.
     */
    private void initPortCpxHeader() {
        if (portBinding != null) {
            return;
        }

        portBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_ind_port_list, this, false);
        portBinding.setTitle("操盘线");

        portBinding.labelFrame.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (indChangedListener != null) {
                    indChangedListener.onIndChanged("CPX");
                }
            }
        });

        // The binding observes hasAvailableInd, so the icon's look follows every change made by
        // refreshIndAvailability.
        portBinding.setFavorite(hasAvailableInd);
        portBinding.iconFrame.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon does nothing while no group is usable.
                if (!hasAvailableInd.get()) {
                    return;
                }

                // Marks the header active while the popup is open; the dismiss listener below
                // clears it.
                portBinding.setActive(true);

                PopupListMenu menu = new PopupListMenu(getContext()).setBackgroundAltRes(2131232350)
                        .setBackgroundRes(2131232351)
                        .setTextColor(ThemeUtil.getTheme().popupTextColor)
                        .setItemHeight(ResUtil.getRDimensionPixelSize(2131167321))
                        .setItemWidth(ResUtil.getRDimensionPixelSize(2131166544))
                        .setTextSize(ResUtil.getRColor(2131100283))
                        .setItemPadding(ResUtil.getRDimensionPixelSize(2131167632))
                        .setShowAbove(true);

                // Each item carries its index as id, the group name as text and the IndGroup as
                // tag; the click handler casts the tag back to IndGroup.
                List<PopupListMenu.ListItem> items = new ArrayList<>();
                for (int i = 0; i < indItems.size(); i++) {
                    items.add(new PopupListMenu.ListItem(i, indItems.get(i).name, indItems.get(i)));
                }
                menu.setItems(items);

                menu.setOnItemClickListener(new PopupListMenu.ItemClickListener() {
                    @Override
                    public void onItemClick(View v, PopupListMenu.ListItem item, int pos) {
                        if (groupIndSelectListener != null) {
                            groupIndSelectListener.onGroupIndSelected((IndGroup) item.tag);
                        }
                    }
                });
                menu.setOnDismissListener(() -> {
                    // 通用弹出菜单如果关闭复位
                    portBinding.setActive(false);
                });

                int marginL = ResUtil.getRDimensionPixelSize(2131166589);
                int refW = ResUtil.getRDimensionPixelSize(2131166577);
                menu.showAt(v, marginL, 0, 0, refW, refW);
            }
        });

        // The header wraps its width and fills the height of the horizontal list, so it sits as
        // one column in front of the rows.
        adapter.setHeaderView(portBinding.getRoot());
        adapter.getHeaderLayout().getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        adapter.getHeaderLayout().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    }


    /**
     * Landscape counterpart, also inflated only once. The whole row reports "CPX", there is no
     * popup, and the header's layout params are left as inflated.
     */
    private void initLandCpxHeader() {
        if (landBinding != null) {
            return;
        }

        landBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_ind_land_list, this, false);
        landBinding.setTitle("操盘线");

        landBinding.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (indChangedListener != null) {
                    indChangedListener.onIndChanged("CPX");
                }
            }
        });
        adapter.setHeaderView(landBinding.getRoot());
    }

    /**
     * Always creates a new adapter, so data and selection from an earlier call are dropped. A null
     * or empty inds gives an empty list, and the adapter works on its own ArrayList rather than
     * the caller's.
     */
    public void setup(boolean isLandscape, Goods goods, List<String> inds, String selectInd, boolean checkCpx) {
        this.isLandscape = isLandscape;
        this.goods = goods;
        if (isLandscape) {
            setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        }

        List<String> list = new ArrayList<>();
        if (Util.isNotEmpty(inds)) {
            list.addAll(inds);
        }
        adapter = new IndAdapter(isLandscape, list, selectInd);

        // Group data exists only for portrait, since landscape has no group popup.
        if (!isLandscape) {
            initIndItems();
        }

        // The header is added before setAdapter, so the first layout already includes it.
        refreshCpxItem(checkCpx);

        setAdapter(adapter);
    }

    /**
     * Keeps the existing adapter and header. Unlike setup, inds is copied directly here, so it
     * must be non-null.
     */
    public void updateInds(List<String> inds, String selectInd, boolean checkCpx) {
        if (adapter != null) {
            refreshCpxItem(checkCpx);

            List<String> list = new ArrayList<>(inds);
            adapter.setNewData(list);
            adapter.setSelectedInd(selectInd);
        }
    }

    /**
     * The header is shown when UserSetting.CPXButtonIsShow is set, and checkCpx becomes its
     * highlighted state (portrait) or selected state (landscape). When the setting is off, the
     * header is only set to GONE and stays in the adapter, so header count and row positions do
     * not change. If the header was never created, nothing happens.
     */
    private void refreshCpxItem(boolean checkCpx) {
        if (adapter == null) {
            return;
        }
        if (UserSetting.CPXButtonIsShow) {
            if (!isLandscape) {
                initPortCpxHeader();
                portBinding.setHighlighted(checkCpx);
                portBinding.getRoot().setVisibility(View.VISIBLE);
            } else {
                initLandCpxHeader();
                landBinding.setSelected(checkCpx);
                landBinding.getRoot().setVisibility(View.VISIBLE);
            }

        } else {
            if (!isLandscape) {
                if (portBinding != null) {
                    portBinding.getRoot().setVisibility(GONE);
                }
            } else {
                if (landBinding != null) {
                    landBinding.getRoot().setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Applies only in landscape with a positive limit. A larger height spec is replaced by AT_MOST
     * the limit. Example: with a limit of 600 and an incoming 900, the spec becomes AT_MOST 600;
     * an incoming 500 passes unchanged.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeightLand > 0 && isLandscape) {
            int height = MeasureSpec.getSize(heightSpec);
            if (height > maxHeightLand) {
                heightSpec = MeasureSpec.makeMeasureSpec(maxHeightLand, MeasureSpec.AT_MOST);
            }
        }

        super.onMeasure(widthSpec, heightSpec);
    }


    /**
     * Flags are rebuilt only when UserSetting.subIndChartStatus is 1 and QuoteHomeAct.enterChart
     * is not -200. Otherwise hasAvailableInd is turned off and the flags are left as they were.
     * hasAvailableInd ends true when at least one group passes isIndAvailable. This needs the
     * lists made by initIndItems, which exist only after a portrait setup.
     */
    public void refreshIndAvailability() {
        if (UserSetting.subIndChartStatus == 1 && QuoteHomeAct.enterChart != -200) {
            // Cleared first so the list keeps exactly one flag per group across repeated calls.
            indSelectedFlags.clear();
            hasAvailableInd.set(false);

            for (IndGroup item : indItems) {
                boolean enable = isIndAvailable(item);
                indSelectedFlags.add(enable);
                if (enable) {
                    hasAvailableInd.set(true);
                }
            }
        } else {
            hasAvailableInd.set(false);
        }
    }

    /**
     * 判断此方案是否可点击
     */
    private boolean isIndAvailable(IndGroup item) {
        // A group is usable only when goods is set and DataUtils.isA accepts its exchange and
        // category, its inds list is non-empty, and every one of its indicators passes
        // IndicatorConfig.checkIndAvailable.
        if (goods != null && DataUtils.isA(goods.exchange, goods.category)) {
            // A股的才可以点击
        } else {
            return false;
        }

        if (Util.isEmpty(item.inds)) {
            // 没有指标
            return false;
        }

        for (String s : item.inds) {
            if (!IndicatorConfig.checkIndAvailable(s)) {
                // 有一个不可用则认为方案不可用
                return false;
            }
        }
        return true;
    }

    /**
     * Names not in the data are ignored. The header count is added because adapter positions
     * include the header. In landscape the target moves two rows earlier, clamped at 0. Example:
     * data index 5 with one header gives position 6, which becomes 4 in landscape.
     */
    public void scrollToInd(String ind) {
        if (adapter != null && adapter.getData().size() > 0) {
            int idx = adapter.getData().indexOf(ind);
            if (idx >= 0) {
                int index = idx + adapter.getHeaderLayoutCount();
                if (isLandscape) {
                    index = Math.max(0, index - 2);
                }
                scrollToPosition(index);
            }
        }
    }

    /**
     * Updates only the header for the current orientation; it has no effect before that header
     * exists.
     */
    public void setCPXSelect(boolean isSelect) {
        if (!isLandscape) {
            if (portBinding != null) {
                portBinding.setHighlighted(isSelect);
            }
        } else {
            if (landBinding != null) {
                landBinding.setSelected(isSelect);
            }
        }
    }

    /**
     * The adapter redraws only when the name actually changes.
     */
    public void setIndSelect(String ind) {
        if (adapter != null) {
            adapter.setSelectedInd(ind);
        }
    }

    /**
     * Read in onMeasure, so it should be set before the list is laid out.
     */
    public void setMaxHeightLand(int maxHeight) {
        this.maxHeightLand = maxHeight;
    }

    public void setOnIndChangedListener(OnIndChangedListener listener) {
        this.indChangedListener = listener;
    }

    public void setOnGroupIndSelectListener(OnGroupIndSelectListener listener) {
        this.groupIndSelectListener = listener;
    }

    public interface OnIndChangedListener {
        /**
         * 指标改变动作
         */
        void onIndChanged(String name);
    }

    public interface OnGroupIndSelectListener {
        /**
         * 方案指标改变动作
         */
        void onGroupIndSelected(IndGroup group);
    }

    /**
     * Binds each name to the row layout for the current orientation, which is the same layout as
     * the header. Rows come from getItemView, so each one carries a binding that convert fetches.
     */
    private class IndAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private boolean isLandscape;
        private String selectedInd;

        public IndAdapter(boolean landScape, @Nullable List<String> data, String selectedInd) {
            super(landScape ? R.layout.item_ind_land_list : R.layout.item_ind_port_list, data);
            this.isLandscape = landScape;
            this.selectedInd = selectedInd;
        }

        @Override
        protected BaseViewHolder createBaseViewHolder(View view) {
            return new BaseViewHolder(view);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String ind) {
            if (isLandscape) {
                // getBinding works here because getItemView inflated the row through
                // DataBindingUtil.
                ItemIndLandListBinding binding = DataBindingUtil.getBinding(baseViewHolder.getConvertView());
                int position = baseViewHolder.getAdapterPosition();
                binding.setTitle(ind);
                // Both the position and getItemCount include the header, so only the final row of
                // the list shows the divider.
                binding.setDividerVisible(position == getItemCount() - 1);

                binding.setSelected(ind.equals(selectedInd));

                // Each rebind replaces the listener, so a reused row reports the name it currently
                // shows.
                binding.getRoot().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (indChangedListener != null) {
                            indChangedListener.onIndChanged(ind);
                        }
                    }
                });
                binding.executePendingBindings();
            } else {
                ItemIndPortListBinding binding = DataBindingUtil.getBinding(baseViewHolder.getConvertView());
                binding.setTitle(ind);

                binding.setHighlighted(ind.equals(selectedInd));

                binding.getRoot().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (indChangedListener != null) {
                            indChangedListener.onIndChanged(ind);
                        }
                    }
                });
                binding.executePendingBindings();
            }
        }

        /**
         * Redraws every row only on a real change; convert compares each row's name with this
         * value.
         */
        void setSelectedInd(String ind) {
            if (!selectedInd.equals(ind)) {
                selectedInd = ind;
                notifyDataSetChanged();
            }
        }

        /**
         * Inflating through DataBindingUtil gives each row a binding. If the layout is not a
         * data-binding layout, the library's own inflation is used instead.
         */
        @Override
        protected View getItemView(int layoutResId, ViewGroup parent) {
            ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
            if (binding == null) {
                return super.getItemView(layoutResId, parent);
            } else {
                return binding.getRoot();
            }
        }
    }
}
