package com.as.client.asui.common;

import com.as.common.utils.PreferenceStore;

/**
 * Company details on printed documents: whether the logo is printed is kept as a preference.
 */
public class PrintManager {

    /** Preference that says whether the company logo is printed. */
    static final String PRINT_LOGO = "Print_Comp_Logo";

    public PrintManager() {
    }

    /** Saves whether the company logo is printed with the company details. */
    public void printCompanyDetail(boolean printLogo) {
        PreferenceStore.getInstance().setBoolean(PRINT_LOGO, printLogo);
    }
}
