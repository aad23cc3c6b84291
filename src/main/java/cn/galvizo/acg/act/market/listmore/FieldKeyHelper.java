/*
 * Maps an integer goods-field code to an ordered array of column keys, then optionally turns those
 * keys into FieldModel objects described by a JSON asset. getSortedFieldKeys picks a new key array
 * from a fixed switch table and can move one key to a chosen position. getSortedFieldModels passes
 * that array to toFieldModels, which looks each key up in config_goodsfield.json. The parsed
 * config sits in a static field shared by all callers and is loaded on first use, so the first
 * toFieldModels call pays for the asset read and parse. Key order is kept from start to end, so
 * the model list lines up with the key array index for index.
 */
package cn.galvizo.acg.act.market.listmore;

import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.FileUtils2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Has only static members; the lazily parsed config is its only state.
 */
public class FieldKeyHelper {


    //region GoodsField

    public static String[] getFieldKeys(int goodsField) {
        return getSortedFieldKeys(goodsField, null, 0);
    }

    /**
     * Every call allocates a new array, so callers may modify the result and the in-place move
     * below never affects later calls. Codes that match no case get the default list. If fieldKey
     * is in the chosen list and sits after fieldIndex, it moves to fieldIndex and the keys between
     * shift one place right; if it is absent, the table order is returned.
     */
    public static String[] getSortedFieldKeys(int goodsField, String fieldKey, int fieldIndex) {
        String[] fieldKeys;
        // Codes in one case group get identical keys, and some separate groups hold the same keys,
        // such as 1/11/114/115 and 20/110/.../129. Editing one group does not change the other.
        switch (goodsField) {
            case 0:
            case 106:
            case 107:
            case 108:
            case 109:
                fieldKeys = new String[]{
                        "0", "61", "85", "8", "84", "90", "7", "95",
                        "4", "5", "94", "98", "89",
                        "3", "106"
                };
                break;
            case 1:
            case 11:
            case 114:
            case 115:
                fieldKeys = new String[]{
                        "0", "61", "85", "8", "70", "84", "90", "7", "95",
                        "4", "5", "94", "98", "89", "15_1", "93", "53", "541",
                        "3", "106"
                };
                break;
            // Code 10 puts "-10010" second where most lists have "61", and it has no "3", "106"
            // tail.
            case 10:
                fieldKeys = new String[]{
                        "0", "-10010", "85", "86", "75", "76", "90", "7", "8",
                        "70", "95", "32", "33", "34",
                        "53", "541", "98", "89"
                };
                break;
            case 20:
            case 110:
            case 111:
            case 112:
            case 113:
            case 116:
            case 117:
            case 118:
            case 129:
                fieldKeys = new String[]{
                        "0", "61", "85", "8", "84", "90", "7", "95",
                        "4", "5", "94", "98", "89", "15_1", "93", "53", "541",
                        "3", "106"
                };
                break;
            case 156:
                fieldKeys = new String[]{
                        "0", "61", "85", "-40006", "90_1", "15_1", "93", "1060",
                        "1061", "1062", "541", "144", "70", "8", "-47"
                };
                break;
            case 30:
                fieldKeys = new String[]{
                        "0", "61", "85", "84", "4", "5", "98",
                        "3", "106"
                };
                break;
            case 31:
            case 126:
                fieldKeys = new String[]{
                        "0", "61", "85", "84", "4", "5", "98", "133",
                        "3", "106"
                };
                break;
            case 101:
                fieldKeys = new String[]{
                        "0", "61", "85", "35", "124", "9", "7", "8", "81",
                        "103", "40", "1003", "3", "119"
                };
                break;
            case 102:
                fieldKeys = new String[]{
                        "0", "61", "85_1", "8", "70", "84", "95",
                        "97", "90", "98", "1032", "15_1",
                        "1028", "142"
                };
                break;
            case 103:
            case 105:
                fieldKeys = new String[]{
                        "0", "61", "85", "8", "84", "90", "7", "95",
                        "4", "5", "94", "98", "89", "70",
                        "3", "106"
                };
                break;
            case 104:
                fieldKeys = new String[]{
                        "0", "61", "62", "1241",
                        "85", "1033", "7", "8",
                        "-111", "-8", "64", "1004", "-10",
                        "1008", "1006", "1007", "3", "106"
                };
                break;
            case 119:
                fieldKeys = new String[]{
                        "0", "61", "85", "84", "90", "4", "5", "98",
                        "15_1", "1032", "541", "1027",
                        "3", "106"
                };
                break;
            case 122:
                fieldKeys = new String[]{
                        "0", "61", "85", "-8_1", "-10011",
                        "7", "9", "89",
                        "95", "90", "98",
                        "70", "8",
                        "4", "5", "3", "106"
                };
                break;
            case 123:
            case 124:
                fieldKeys = new String[]{
                        "0", "61", "85", "84",
                        "7", "9", "8",
                        "4", "5", "94", "98", "89",
                        "3", "106"
                };
                break;
            case 125:
                fieldKeys = new String[]{
                        "0", "61", "85", "67", "1011", "1012", "1014", "1035", "1036",
                        "1013", "1019", "1017", "1018", "1015", "3", "106"
                };
                break;
            case 127:
                fieldKeys = new String[]{
                        "0", "6", "134", "135"
                };
                break;
            case 128:
                fieldKeys = new String[]{
                        "0", "61", "85", "84",
                        "4", "5", "3", "119"
                };
                break;
            case 132:
                fieldKeys = new String[]{
                        "0", "95", "97", "96", "99", "101", "102"
                };
                break;
            case 133:
                fieldKeys = new String[]{
                        "0", "61", "97", "85_2", "95", "96",
                        "86"
                };
                break;
            case 134:
                fieldKeys = new String[]{
                        "0", "61", "95", "85_2", "96", "86"
                };
                break;
            case 135:
                fieldKeys = new String[]{
                        "0", "85_2", "100", "101", "96", "991"
                };
                break;
            case 136:
                fieldKeys = new String[]{
                        "0", "85_2", "86", "96", "100", "97"
                };
                break;
            case 137:
                fieldKeys = new String[]{
                        "0", "85_2", "86", "96", "100", "97"
                };
                break;
            case 138:
                fieldKeys = new String[]{
                        "0", "61", "84", "85"
                };
                break;
            case 139:
                fieldKeys = new String[]{
                        "0", "85", "-300001_1", "61"
                };
                break;
            case 140:
                fieldKeys = new String[]{
                        "0", "85", "-52", "-300001"
                };
                break;
            case 141:
                fieldKeys = new String[]{
                        "0", "-300001", "-52", "61"
                };
                break;
            case 142:
                fieldKeys = new String[]{
                        "0", "-48", "-50", "85_3"
                };
                break;
            case 143:
                fieldKeys = new String[]{
                        "0", "85", "61", "-300002"
                };
                break;
            case 144:
                fieldKeys = new String[]{
                        "0", "85", "-51", "61"
                };
                break;
            case 145:
                fieldKeys = new String[]{
                        "0", "85", "89", "-300004"
                };
                break;
            case 146:
                fieldKeys = new String[]{
                        "0", "85", "89", "-300003"
                };
                break;
            case 147:
                fieldKeys = new String[]{
                        "0", "85", "-30006", "-300005"
                };
                break;
            case 148:
                fieldKeys = new String[]{
                        "0", "85", "-30006", "53"
                };
                break;
            case 149:
                fieldKeys = new String[]{
                        "0", "85", "61", "-300005"
                };
                break;
            case 150:
                fieldKeys = new String[]{
                        "0", "61", "85", "90_1"
                };
                break;
            case 151:
                fieldKeys = new String[]{
                        "0", "61", "85", "8", "70", "84", "90", "7", "95",
                        "4", "5", "94", "98", "89", "15_1", "93", "53", "541",
                        "3", "106", "161", "160"
                };
                break;
            case 152:
                fieldKeys = new String[]{
                        "0", "-40004", "-40005"
                };
                break;
            case 153:
                fieldKeys = new String[]{
                        "0", "61", "85", "-40006", "86",
                        "90_1", "95_1", "70", "15", "1060", "1061", "-47"
                };
                break;
            case 154:
                fieldKeys = new String[]{
                        "0", "-50001", "-50002", "-50003",
                        "-50004", "-50005", "-50006", "-50007",
                        "-50008", "-50009", "-50010", "-50011"
                };
                break;
            case 158:
                fieldKeys = new String[]{
                        "0", "-50013", "-50014", "-50001",
                        "-50002", "-50003", "-50004", "-50005",
                        "-50006", "-50007", "-50008", "-50009",
                        "-50010", "-50011"
                };
                break;
            case 159:
                fieldKeys = new String[]{
                        "0", "61", "15_1", "85", "8", "70", "84", "90", "7", "95",
                        "4", "5", "94", "98", "89", "93", "53", "541",
                        "3", "106"
                };
                break;
            // The list for 160 is the only one that does not begin with "0".
            case 160:
                fieldKeys = new String[]{
                        "89", "94", "86", "-47", "53", "541"
                };
                break;
            case 161:
                fieldKeys = new String[]{
                        "0", "-10012", "85_4", "-80006",
                        "-80005", "-80007", "-80003", "-80004"
                };
                break;
            case 162:
                fieldKeys = new String[]{
                        "0", "61", "85", "-40006_1", "86",
                        "90_1", "95_1", "70", "15", "1060", "1061", "-47"
                };
                break;
            case 163:
                fieldKeys = new String[]{
                        "0", "-50001", "-50002", "-50003", "-50004",
                        "-50005", "-50006", "-50030", "-50026", "-50009",
                        "-50011", "-50010", "-50027", "-50024", "-50025",
                        "-50007", "-50008"
                };
                break;
            case 164:
                fieldKeys = new String[]{
                        "0", "-50028", "-50029", "-50003",
                        "-50004", "-50005", "-50006", "-50030",
                        "-50026", "-50009", "-50011", "-50010", "-50027"
                };
                break;
            // Any code not listed above, for example 130, 131 or 157, gets this list.
            default:
                fieldKeys = new String[]{
                        "0", "61", "85_2", "541", "15_1", "93", "1032_1",
                        "1060", "146", "1053", "1063", "147", "-47"
                };
                break;
        }


        // move the requested key to fieldIndex, shifting the keys in between
        if (Util.isNotEmpty(fieldKey)) {
            // Linear search for an exact string match, so "85" does not match "85_1" or "85_2".
            for (int i = 0; i < fieldKeys.length; i++) {
                if (fieldKeys[i].equals(fieldKey)) {

                    // Shifts each key from fieldIndex up to i-1 one slot to the right, overwriting
                    // the matched slot. Example with goodsField 30, fieldKey "98" and fieldIndex
                    // 1: "98" is found at i=6, and slots 6 down to 2 take the values of slots 5
                    // down to 1. The next line then stores "98" at index 1, giving
                    // 0,98,61,85,84,4,5,3,106.
                    for (int j = i; j > fieldIndex; j--) {
                        fieldKeys[j] = fieldKeys[j - 1];
                    }

                    fieldKeys[fieldIndex] = fieldKey;

                    // Returns right after the first match, so the search goes no further.
                    return fieldKeys;
                }

            }

            // fieldKey is not in this list, so the table order comes back unchanged.
            return fieldKeys;
        } else {
            return fieldKeys;
        }
    }

    /**
     * Parsed config_goodsfield.json, shared by all calls; it stays null until toFieldModels first
     * loads it.
     */
    private static JSONObject cachedConfig;

    /**
     * Same as getSortedFieldModels with no key to move.
     */
    public static List<FieldModel> getFieldModels(int goodsField) {
        return getSortedFieldModels(goodsField, null, 0);
    }

    /**
     * Reorders the keys first and then resolves them, so the models follow the reordered key
     * order.
     */
    public static List<FieldModel> getSortedFieldModels(int goodsField, String fieldKey, int fieldIndex) {
        String[] fieldKeys = getSortedFieldKeys(goodsField, fieldKey, fieldIndex);
        if (fieldKeys != null) {
            return toFieldModels(Arrays.asList(fieldKeys));
        }
        return null;
    }

    public static List<FieldModel> toFieldModels(List<String> fieldKeys) {
        // Reads and parses the asset only while the cache is null. A parse exception is caught and
        // ignored, which leaves the field null, so the next call tries the load again.
        if (FieldKeyHelper.cachedConfig == null) {
            String configStr = FileUtils2.readJsonStrFromAssets(Util.getApplicationContext(), "config_goodsfield.json");
            try {
                cachedConfig = JSON.parseObject(configStr);
            } catch (Exception e) {
            }
        }

        // Sized to the key count. Each input key adds exactly one element, so result index i
        // matches fieldKeys index i.
        List<FieldModel> resultList = new ArrayList<>(fieldKeys.size());
        for (String field : fieldKeys) {
            // A known key's JSON object is written back to text with fastjson and parsed into a
            // new FieldModel with Gson, so each call returns new model instances.
            if (cachedConfig.containsKey(field)) {
                JSONObject jsonObject = cachedConfig.getJSONObject(field);
                String jsonString = jsonObject.toJSONString();
                FieldModel fieldModel = new Gson().fromJson(jsonString, FieldModel.class);
                // The key is set from the lookup key rather than taken from the JSON entry.
                fieldModel.setFiedldKey(field);
                resultList.add(fieldModel);
            } else {
                // A key missing from the config still gets a FieldModel from the no-argument
                // constructor, with no key set, so positions stay aligned.
                resultList.add(new FieldModel());
            }
        }
        return resultList;
    }

    //endregion
}
