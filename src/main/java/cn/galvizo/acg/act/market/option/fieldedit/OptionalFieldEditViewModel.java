/*
 * Builds the list of columns shown in the optional-stock field editor and saves the order the user
 * picks. The constructor reads an optional id from the arguments. It then fills the adapter with
 * two fixed items followed by the stored fields, and finally computes addEnabled from the
 * adapter's keys. getFieldKeys and saveFieldKeys both read the adapter's current data, so edits
 * made through the adapter are what gets saved. updateAddEnabled has to be called again after such
 * edits to keep the flag current.
 */
package cn.galvizo.acg.act.market.option.fieldedit;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.act.market.listmore.FieldKeyHelper;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.act.market.option.fieldedit.addpop.OptionalFiledEditAddPop;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.Util;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OptionalFieldEditViewModel extends BaseViewModel {
    @NotNull
    private OptionalFieldEditAdapter adapter;
    @NotNull
    private ObservableBoolean addEnabled;
    private long targetId;

    /**
     * The order matters: addEnabled must exist before updateAddEnabled sets it, and the adapter
     * must hold the field list before its keys are read.
     */
    public OptionalFieldEditViewModel(@Nullable Bundle bundle) {
        super(bundle);

        parseArguments(bundle);
        adapter = new OptionalFieldEditAdapter(buildFieldList());
        addEnabled = new ObservableBoolean(false);

        updateAddEnabled();
    }

    private final List<OptionalFieldItem> buildFieldList() {
        List<String> fieldParams = OptionGoodsManager.getInstance().getListFields();
        List<OptionalFieldItem> result = new ArrayList<>();

        // The name and latest-price columns always come first and are marked fixed. Their params 0
        // and 6 are excluded from the stored fields below, so they never appear twice.
        FieldModel nameField = new FieldModel(0, "自选股").setFiedldKey("0");
        FieldModel priceField = new FieldModel(6, "最新").setFiedldKey("61");
        result.add(new OptionalFieldItem(nameField, true));
        result.add(new OptionalFieldItem(priceField, true));

        // Without the CPX authority, any stored field that DataUtils.isCpxParam flags is dropped
        // from the list.
        boolean isCpx = AccessManager.getInstance().hasAuthority(AccessManager.permissionMap.get("CPX"));
        for (FieldModel field : FieldKeyHelper.toFieldModels(fieldParams)) {
            if (shouldShowField(field.getParam(), isCpx, nameField.getParam(), priceField.getParam())) {
                result.add(new OptionalFieldItem(field));
            }
        }
        return result;
    }

    private final void parseArguments(Bundle bundle) {
        try {
            if (bundle != null && bundle.containsKey("id")) {
                // The id arrives as a string, and Util.parseLong receives the current targetId,
                // still 0 at this point, as its second argument.
                targetId = Util.parseLong(bundle.getString("id", ""), targetId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * indexArray lists the params to reject; for example, param 6 with indexArray {0, 6} returns
     * false even when isCpx is true.
     */
    private final boolean shouldShowField(int param, boolean isCpx, int... indexArray) {
        if (!isCpx && DataUtils.isCpxParam(param)) return false;
        return !ArraysKt.contains(indexArray, param);
    }

    @Override
    public void initData() {

    }

    @NotNull
    public final OptionalFieldEditAdapter getAdapter() {
        return adapter;
    }

    @NotNull
    public final List<String> getFieldKeys() {
        List<String> fieldKeyList = new ArrayList<>();
        for (OptionalFieldItem data : adapter.getData()) {
            fieldKeyList.add(data.getField().getFiedldKey());
        }
        return fieldKeyList;
    }

    @NotNull
    public final ObservableBoolean getAddEnabled() {
        return addEnabled;
    }

    public final void saveFieldKeys() {
        StringBuilder sb = new StringBuilder();
        // size is the last index. With three items it is 2, so keys are appended for i = 0, 1 and
        // 2 with a comma after the first two, giving "a,b,c". An empty adapter stores an empty
        // string.
        int size = adapter.getData().size() - 1;
        if (size >= 0) {
            int i = 0;
            while (true) {
                int i_ = i + 1;
                sb.append(adapter.getData().get(i).getField().getFiedldKey());
                if (i != adapter.getData().size() - 1) {
                    sb.append(",");
                }
                if (i_ > size) {
                    break;
                }
                i = i_;
            }
        }
        Util.getDBHelper().putString(OptionGoodsManager.getInstance().getListFieldsKey(), sb.toString());
    }

    public final void updateAddEnabled() {
        addEnabled.set(Util.isNotEmpty(OptionalFiledEditAddPop.buildItems(getFieldKeys())));
    }
}
