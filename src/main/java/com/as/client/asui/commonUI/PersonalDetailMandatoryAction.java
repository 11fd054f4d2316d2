/*
 * Collects the labels of the checked items in the MasterConfigurationDialog's personal menu, maps
 * each to an index and sends them to the dialog's service as a PERSONAL_DETAIL_MANDATORY
 * DashboardNodeMessage. The dialog's selectedValues vector holds the indexes, so the dialog keeps
 * the latest selection after each apply. The menu must hold at least personalFields.length
 * components, each a JCheckBoxMenuItem, or the cast or lookup throws.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.FieldLabelIndex;

import com.as.common.messages.DashboardNodeMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;

final class PersonalDetailMandatoryAction implements ActionListener
{
    private MasterConfigurationDialog target;

    PersonalDetailMandatoryAction(MasterConfigurationDialog target) {
    super();
    this.target = target;
    }

    public final void actionPerformed (ActionEvent event)
    {
JCheckBoxMenuItem item;
DashboardNodeMessage message;
String selected;

      // The list is created only when absent, and emptied so only this apply's indexes are sent.
      if (this.target.selectedValues == null)
        this.target.selectedValues = new Vector();
      this.target.selectedValues.clear();

      // Menu positions are walked in order, so indexes are sent in menu order; for example,
      // checked items at positions 0 and 2 whose labels map to 4 and 7 give [4, 7].
      for (int i = 0; i<this.target.personalFields.length; i++) {
        item = (JCheckBoxMenuItem)this.target.personalMenu.getComponent(i);
        if (item.isSelected()) {
          selected = item.getText();
          this.target.selectedValues.add(Integer.valueOf(com.as.client.asui.common.FieldLabelIndex.indexForLabel(selected)));
        }
      }
        
      message = new DashboardNodeMessage();
      // turn the list's "[1, 2]" form into a plain comma-separated value
      selected = this.target.selectedValues.toString().replace("[", "");
      // For [4, 7] this leaves "4, 7", with the space Vector.toString puts after each comma; with
      // nothing checked the value sent is an empty string.
      selected = selected.replace("]", "");
      target.removeDuplicates(selected);

      message.setValue(selected);
      message.setKey("PERSONAL_DETAIL_MANDATORY");
      this.target.service.send(message);
    }
}
