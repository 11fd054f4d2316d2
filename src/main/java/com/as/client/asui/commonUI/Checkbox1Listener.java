/*
 * On each click of checkbox1, passes its new selected state to PreferenceStore's
 * saveCheckboxState, together with the current profile and the key Chkbox1; the dialog itself is
 * not changed.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.common.utils.PreferenceStore;

final class Checkbox1Listener implements ActionListener {
    private PeriodSelectionDialog owner;

    Checkbox1Listener(final PeriodSelectionDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        PreferenceStore.getInstance().saveCheckboxState(PreferenceStore.getInstance().getCurrentProfile(), owner.checkbox1.isSelected(), "Chkbox1");
    }

}
