package com.as.client.asui.commonUI;

import com.as.client.asui.common.FieldLabelIndex;
import com.as.common.messages.DashboardNodeMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;

/**
 * Sends the checked company detail indexes under PRINT_COMPANY_DETAIL, refilling the shared
 * vector.
 */
final class CompanySaveListener implements ActionListener {

    private MasterConfigurationDialog owner;

    CompanySaveListener (MasterConfigurationDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e){
        if (owner.selectedValues == null) {
            owner.selectedValues = new Vector();
        }
        owner.selectedValues.clear();
        for (int i = 0; i < owner.companyFields.length; i++) {
            // Relies on the check items coming before Apply in the company popup, in companyFields
            // order.
            JCheckBoxMenuItem mi = (JCheckBoxMenuItem) this.owner.companyMenu.getComponent(i);
            if (mi.isSelected()) {
                this.owner.selectedValues.add(FieldLabelIndex.indexForLabel(mi.getText()));
            }
        }

        DashboardNodeMessage message = new DashboardNodeMessage();
        // The value carries only the indexes checked in this apply, since the shared vector is
        // cleared first.
        String msg = this.owner.selectedValues.toString().replace("[", "");
        message.setValue(msg.replace("]", ""));
        message.setKey("PRINT_COMPANY_DETAIL");
        this.owner.service.sendMessage(message);
    }
}
