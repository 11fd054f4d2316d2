/*
 * Apply action for the account popup: it gathers the index of each ticked account label into the
 * dialog's shared selectedValues vector and sends them in one ACCOUNT_MANDATORY message through
 * the dialog's service.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.FieldLabelIndex;
import com.as.common.messages.DashboardNodeMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;

final class AccountMandatorySaveListener implements ActionListener {

    private MasterConfigurationDialog owner;

    AccountMandatorySaveListener (MasterConfigurationDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e){
        if (owner.selectedValues == null) {
            owner.selectedValues = new Vector();
        }
        owner.selectedValues.clear();
        // Reads menu component i only for i below accountFields.length, which relies on the check
        // boxes coming first, in label order, with the Apply item after them.
        for (int i = 0; i < owner.accountFields.length; i++) {
            JCheckBoxMenuItem mi = (JCheckBoxMenuItem) this.owner.accountMenu.getComponent(i);
            if (mi.isSelected()) {
                this.owner.selectedValues.add(FieldLabelIndex.indexForLabel(mi.getText()));
            }
        }

        DashboardNodeMessage message = new DashboardNodeMessage();
        // If the ticked indexes are 2 and 7, Vector.toString gives "[2, 7]", and stripping both
        // brackets leaves "2, 7" as the value.
        String msg = this.owner.selectedValues.toString().replace("[", "");
        message.setValue(msg.replace("]", ""));
        message.setKey("ACCOUNT_MANDATORY");
        this.owner.service.sendMessage(message);
    }
}
