package com.as.client.asui.common;

import com.as.common.TaxRate;

import java.util.Hashtable;

/**
 * Keeps the printed label of each tax rate by id, read once from the context's tax rate map.
 */
public final class TaxLabelCache {

    private static TaxLabelCache instance;

    private final Hashtable<Object, String> labels = new Hashtable<>();

    private TaxLabelCache() {
    }

    public static TaxLabelCache getInstance() {
        if (instance == null) {
            instance = new TaxLabelCache();
        }
        return instance;
    }

    /** The tax rate's name, e.g. "Cess 1%", or "" when the id names no rate. */
    public static String labelOf(Object rateId) {
        Long id = NumberUtil.parseLong(rateId);
        if (id == null) {
            return "";
        }
        return getInstance().labels.computeIfAbsent(id, key -> {
            TaxRate rate = AppContext.getInstance().getTaxRateMap().get(key);
            return rate == null || rate.getName() == null ? "" : rate.getName();
        });
    }
}
