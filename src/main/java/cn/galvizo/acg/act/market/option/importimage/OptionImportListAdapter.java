/*
 * Binds a mixed import list to rows. Type 1 items wrap a Goods and show a selection circle on the
 * whole row; type 2 items wrap a HoldPosition and add quantity and price inputs. Tapping flips the
 * item's checked flag, updates the checkbox and notifies the registered OnItemCheckListener. The
 * edit texts reformat their text and write it back to the HoldPosition when they lose focus, and
 * record themselves in focusedEditText when they gain it.
 */
package cn.galvizo.acg.act.market.option.importimage;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.option.hold.HoldPosition;
import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemHoldImportListBinding;
import cn.galvizo.emstock.databinding.ItemOptionImportListBinding;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class OptionImportListAdapter extends BaseDatabindingMultiItemQuickAdapter<OptionImportListAdapter.ImportItem, BaseViewHolder> {

    /**
     * Optional; clicks still toggle selection when it is null.
     */
    private OnItemCheckListener listener;
    /**
     * Last quantity or price field that received focus; it is set on focus gain and not cleared on
     * focus loss.
     */
    public EditText focusedEditText = null;

    public OptionImportListAdapter(List<OptionImportListAdapter.ImportItem> data) {
        super(data);
        addItemType(1, R.layout.item_option_import_list);
        addItemType(2, R.layout.item_hold_import_list);
    }

    // inputType 为 1 时按数量格式化，为 2 时按价格格式化
    public static void formatInput(HoldPosition holdPosition, EditText editText, int inputType) {
        // Empty text is left untouched. Otherwise the text is parsed, formatted with the chosen
        // DecimalFormat, stored back on the position and written back to the field, so the field
        // and the model show the same formatted value.
        if (inputType == 1) {
            String quantityStr = editText.getText().toString();
            if (Util.isNotEmpty(quantityStr)) {
                double quantity = DataUtils.convertToDouble(quantityStr);
                String value = DataUtils.mDecimalFormat1_max.format(quantity);
                holdPosition.number = DataUtils.convertToDouble(value);
                editText.setText(value);
            }
        } else if (inputType == 2) {
            String priceStr = editText.getText().toString();
            if (Util.isNotEmpty(priceStr)) {
                // The price is parsed as a float and widened to double before formatting with
                // mDecimalFormat3.
                double price = DataUtils.convertToFloat(priceStr);
                String value = DataUtils.mDecimalFormat3.format(price);
                holdPosition.number = DataUtils.convertToDouble(value);
                editText.setText(value);
            }
        }
    }

    private void onItemCircleClick(ImportItem item, ItemOptionImportListBinding binding, View v) {
        //选择按钮更新
        item.checked = !item.checked;
        binding.cbSelect.setChecked(item.checked);
        if (listener != null) {
            listener.onItemChecked(item);
        }
    }

    private void onHoldItemCircleClick(ImportItem item, ItemHoldImportListBinding binding, View v) {
        //选择按钮更新
        item.checked = !item.checked;
        binding.cbSelect.setChecked(item.checked);
        if (listener != null) {
            listener.onItemChecked(item);
        }
    }

    private void onFocusChange_Quantity(ImportItem item, ItemHoldImportListBinding binding, View v, boolean hasFocus) {
        if (!hasFocus) {
            formatInput(item.holdItem, binding.etQuantity, 1);
        } else {
            focusedEditText = binding.etQuantity;
        }
    }

    private void onFocusChange_Price(ImportItem item, ItemHoldImportListBinding binding, View v, boolean hasFocus) {
        if (!hasFocus) {
            formatInput(item.holdItem, binding.etPrice, 2);
        } else {
            focusedEditText = binding.etPrice;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ImportItem item) {
        // Looks up the binding attached to the row view; the cast in each case relies on the
        // layout registered for that item type in the constructor.
        ViewDataBinding db = DataBindingUtil.getBinding(holder.itemView);
        switch (item.getItemType()) {
            case 1:
                //给商品的名称、代码赋值
                ItemOptionImportListBinding OptionItemView = (ItemOptionImportListBinding) db;
                OptionItemView.setItem(item);
                OptionItemView.cbSelect.setChecked(item.checked);
                // Type 1 rows react to a tap anywhere on the row, while type 2 rows react only on
                // layoutSelect, which leaves the inputs free to take focus.
                OptionItemView.getRoot().setOnClickListener(v -> {
                    onItemCircleClick(item, OptionItemView, v);

                });
                break;
            case 2:
                ItemHoldImportListBinding holdItemView = (ItemHoldImportListBinding) db;
                holdItemView.setItem(item);
                //选择按钮更新
                holdItemView.cbSelect.setChecked(item.checked);
                holdItemView.layoutSelect.setOnClickListener(v -> onHoldItemCircleClick(item, holdItemView, v));
                // 失焦时，小数点位数格式化
                holdItemView.etQuantity.setOnFocusChangeListener((v, hasFocus) -> {
                    onFocusChange_Quantity(item, holdItemView, v, hasFocus);
                });
                // 失焦时，小数点位数格式化
                holdItemView.etPrice.setOnFocusChangeListener((v, hasFocus) -> {
                    onFocusChange_Price(item, holdItemView, v, hasFocus);
                });

                break;
        }

        // Applies the bound item at once, so the row shows the new data before it is drawn instead
        // of on the next frame.
        db.executePendingBindings();
    }


    public void setOnItemCheckListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    //选择时用到
    public interface OnItemCheckListener {
        void onItemChecked(ImportItem item);
    }

    //期权圈圈列表传入的参数类型
    public static class ImportItem implements MultiItemEntity {
        public Goods goods;
        public HoldPosition holdItem;
        /**
         * New items start selected, so an import list opens with every row checked.
         */
        public boolean checked = true;//单选控制
        /**
         * Matches the keys passed to addItemType: 1 for goods rows, 2 for holding rows.
         */
        public int itemType;

        public ImportItem(Goods goods) {
            this.goods = goods;
            this.itemType = 1;
        }

        public ImportItem(HoldPosition holdPosition) {
            this.holdItem = holdPosition;
            this.itemType = 2;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
