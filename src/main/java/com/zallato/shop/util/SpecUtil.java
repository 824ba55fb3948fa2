package com.zallato.shop.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Matches a product's chosen spec values against its SKU list.
 *
 * A SKU is a map whose "spec_value" key holds one map per spec group, each with "specCode" and
 * "specValue" and the SKU's own values ("price", "store_id", and the stock count under "store"),
 * repeated in every group's map; ProductDetailSpecValueCallback keeps no other key. A chosen spec
 * is a map with "specCode" and "specValue" ("" when nothing is chosen for that group).
 */
public class SpecUtil {

    private static final String KEY_SPEC_VALUES = "spec_value";
    private static final String KEY_SPEC_CODE = "specCode";
    private static final String KEY_SPEC_VALUE = "specValue";
    private static final String KEY_STOCK = "store";

    private SpecUtil() {
    }

    /**
     * Collects the spec value maps of every SKU that matches the chosen values in all
     * {@code groupCount} groups into {@code result}.
     *
     * @return true when at least one SKU matched; a selection that leaves a group empty never
     * matches
     */
    @SuppressWarnings("unchecked")
    public static boolean collectSpecValues(int groupCount, ArrayList<HashMap<String, Object>> selectedSpecs,
                                            ArrayList<HashMap<String, Object>> skuList,
                                            ArrayList<HashMap<String, Object>> result) {
        // result is appended to, never cleared, so entries already in it make this return true.
        // With groupCount 0, every SKU that has spec values matches.
        for (HashMap<String, Object> sku : skuList) {
            List<Map<String, Object>> values = (List<Map<String, Object>>) sku.get(KEY_SPEC_VALUES);
            // Example: with groups color and size and choices red and "", a SKU gets at most 1
            // match against groupCount 2, so nothing matches until a size is chosen.
            if (values != null && countMatches(values, selectedSpecs) >= groupCount) {
                for (Map<String, Object> value : values) {
                    result.add((HashMap<String, Object>) value);
                }
            }
        }
        return !result.isEmpty();
    }

    /**
     * @return the stock of the SKU matching the chosen values in all {@code groupCount} groups,
     * or 0 when none matches
     */
    @SuppressWarnings("unchecked")
    public static int getStoreForSpec(int groupCount, ArrayList<HashMap<String, Object>> skuList,
                                      ArrayList<HashMap<String, Object>> selectedSpecs) {
        // Only the first matching SKU counts. Its stock comes from the first of its maps that has
        // a "store" value, and a negative count becomes 0.
        for (HashMap<String, Object> sku : skuList) {
            List<Map<String, Object>> values = (List<Map<String, Object>>) sku.get(KEY_SPEC_VALUES);
            if (values != null && countMatches(values, selectedSpecs) >= groupCount) {
                for (Map<String, Object> value : values) {
                    if (value.get(KEY_STOCK) != null) {
                        return Math.max(0, NumberUtils.parseIntSafe(value.get(KEY_STOCK).toString()));
                    }
                }
                return 0;
            }
        }
        return 0;
    }

    /**
     * Counts the chosen (non-empty) values that the SKU's values contain under the same spec code.
     */
    private static int countMatches(List<Map<String, Object>> values,
                                    ArrayList<HashMap<String, Object>> selectedSpecs) {
        int matches = 0;
        // Each chosen entry counts at most once, but two entries for the same group each count.
        for (HashMap<String, Object> selected : selectedSpecs) {
            Object code = selected.get(KEY_SPEC_CODE);
            Object chosen = selected.get(KEY_SPEC_VALUE);
            if (chosen == null || "".equals(chosen.toString())) {
                continue;
            }
            for (Map<String, Object> value : values) {
                // Codes and values compare as strings, so 1 and "1" are equal.
                if (String.valueOf(value.get(KEY_SPEC_CODE)).equals(String.valueOf(code))
                        && chosen.toString().equals(String.valueOf(value.get(KEY_SPEC_VALUE)))) {
                    matches++;
                    break;
                }
            }
        }
        return matches;
    }
}
