package com.as.client.asui.common;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import com.as.common.utils.PreferenceStore;
import com.as.easyhttp.EasyHttp;
import com.as.easyhttp.HttpResponse;
import com.as.lib.utility.JsonUtils;

/**
 * Stores the Country Currency Map keyed by currency id
 */
public final class CountryCurrencyCache {

    /**
     * Stays null until the first successful load from storage or download.
     */
    private Map<String, Object> countryData = null;
    private static CountryCurrencyCache instance = null;

    /**
     * Lazily creates the singleton instance of CountryCurrencyCache
     */
    public static CountryCurrencyCache getInstance() {
        if (instance == null) {
            instance = new CountryCurrencyCache();
        }
        return instance;
    }

    /**
     * Retrieves the country data from local storage, or downloads and stores it.
     *
     * @return the country data keyed by currency id
     */
    public Map<String, Object> getCountryData() {

        if (this.countryData == null) {
            try {
                //check & get from local
                Vector data = PreferenceStore.getInstance().load("countryData");
                if (null != data) {
                    // The stored vector holds the map at index 0, matching the way it is saved
                    // below.
                    this.countryData = (Map<String, Object>) data.elementAt(0);
                    return this.countryData;
                }
            } catch (Exception ex) {
                // After a storage error, this shows a dialog and then tries to download.
                MessageDialogs.showError(null, "Error in getting Country Currency Data. \n " + ex.getMessage());
            }

            try {
                //fetch from API/Server
                this.countryData = fetchCountryData();
                if (this.countryData == null) {
                    return new HashMap();
                }

                //store in local
                Vector data = new Vector();
                data.add(countryData);
                PreferenceStore.getInstance().save(data, "countryData");
            } catch (Exception ex) {
                // a failed download or store is ignored
            }

        }

        return this.countryData;
    }

    private static Map<String, Object> fetchCountryData() {
        Map<String, Object> retrMap = new HashMap();

        HttpResponse response = EasyHttp.get(" http://www.vendor.example/download/countries.json").asObject(String.class);

        if (response.getStatus() == 200) {
            // drop the "results" wrapper before parsing
            Map<String, Object> temp = JsonUtils.getInstance().toMap(((String) response.getBody()).replace("{\"results\":", "").replace("}}}", "}}"));
            for (Map.Entry<String, Object> entry : temp.entrySet()) {
                Map<String, Object> values = (Map<String, Object>) entry.getValue();
                // Keyed by currencyId; when two countries share a currency, the last one replaces
                // the earlier one.
                retrMap.put(values.get("currencyId").toString(), values);
            }
        } else {
            return null;
        }
        return retrMap;

    }
}
