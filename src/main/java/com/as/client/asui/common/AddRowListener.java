/*
 * Validates the HSN rate dialog's entry fields, builds one HsnTaxRelation from them and appends it
 * to the dialog's pending rows. The checks run in order, and the first one that fails shows an
 * error, focuses that field and leaves the rows unchanged. A new item is refused when another with
 * the same HSN, tax and condition already exists among GstHelper's extra items or the rows already
 * added. On success the table is reloaded and every input is reset.
 */
package com.as.client.asui.common;

import com.as.common.TaxRate;
import com.as.common.messages.HsnTaxRelation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Vector;

final class AddRowListener implements ActionListener {
	AddRowListener(HsnRateRelationDialog instance) {
		dialog = instance;
	}

	@Override
	public final void actionPerformed(ActionEvent eventarg0) {
		if (dialog.hsnCodeField.getEnteredText().isEmpty()) {
			MessageDialogs.showError(dialog,"Please Specify HSN Code First");
			dialog.hsnCodeField.requestFocus();
			return;
		}
		if (dialog.conditionField.getEnteredText().isEmpty()) {
			MessageDialogs.showError(dialog,"Please Specify Condition First");
			dialog.conditionField.requestFocus();
			return;
		}
		if (dialog.taxField.getEnteredText().isEmpty()) {
			MessageDialogs.showError(dialog, "Please Specify Tax First");
			dialog.taxField.requestFocus();
			return;
		}
		// Only a compare result of 1 lets the value through, so per the message an entry of "0" or
		// "-5" is refused and focus returns to the value field.
		if (NumberUtil.compare(dialog.amountParser
				.parseAmount(dialog.valueField.getText()),
				BigDecimal.ZERO) != 1) {
			MessageDialogs.showError(dialog,"Value can't be Zero or Negative");
			dialog.valueField.requestFocus();
			return;
		}
		// These existing relations are scanned below as well as the pending rows, so a triple
		// already held there cannot be entered again.
		Vector duplicates = GstHelper.getInstance().getExtraItems();
		HsnTaxRelation item = new HsnTaxRelation();
		// The entered code and tax name are turned into ids through AppState and the app's
		// name-to-TaxRate map; the item keeps only ids, which getValueAt maps back to text for
		// display.
		item.setHsnId(AppState.getInstance()
				.getHsnByCode(dialog.hsnCodeField.getEnteredText()).getId());
		item.setTaxId(((TaxRate) dialog.app.getTaxRatesByName().get(
				dialog.taxField.getEnteredText())).getId());
		item.setAccessible(dialog.accessibleCheckBox.isSelected());
		AccountService.getInstance();
		String rateXtion = dialog.conditionField.getEnteredText();	
		// Condition labels map case-insensitively to ids: "Less Then" is 1, "Equals To" is 2,
		// "Greater Then" is 3 and "Applicable To all" is 4. This is not the order of the dialog's
		// list, and any other text leaves 0.
		int rateXtionid=0;
		if(rateXtion.equalsIgnoreCase("Less Then"))
			rateXtionid=1;
		else if(rateXtion.equalsIgnoreCase("Greater Then"))
			rateXtionid=3;
		else if(rateXtion.equalsIgnoreCase("Equals To"))
			rateXtionid=2;
		else if(rateXtion.equalsIgnoreCase("Applicable To all"))
			rateXtionid=4;
		
		item.setCondition(rateXtionid);
		item.setValue(dialog.amountParser.parseAmount(dialog.valueField.getText()));
		// Value and accessible flag are not compared: a row for one HSN, one tax and "Equals To"
		// with value 100 blocks a later row with value 200 for the same triple.
		for (int j = 0; j < duplicates.size(); j++) {
			HsnTaxRelation existing = (HsnTaxRelation) duplicates.elementAt(j);
			if (existing.getHsnId() == item.getHsnId()
					&& existing.getTaxId() == item.getTaxId()
					&& existing.getCondition() == item.getCondition()) {
				MessageDialogs.showError(dialog,"Duplicate Data");
				return;
			}
		}

		for (int j = 0; j < dialog.rows.size(); j++) {
			HsnTaxRelation existing = (HsnTaxRelation) dialog.rows.elementAt(j);
			if (existing.getHsnId() == item.getHsnId()
					&& existing.getTaxId() == item.getTaxId()
					&& existing.getCondition() == item.getCondition()) {
				MessageDialogs.showError(dialog,"Duplicate Data");
				return;
			}
		}
		// The item is appended only after both scans pass; the table reads this same Vector, so
		// reloadTable is enough to show it.
		dialog.rows.add(item);
		dialog.table.reloadTable();
		dialog.conditionField.setEnteredText("");
		dialog.taxField.setEnteredText("");
		dialog.hsnCodeField.setEnteredText("");
		dialog.valueField.setText("");
		dialog.accessibleCheckBox.setSelected(false);
	}

	private HsnRateRelationDialog dialog;
}
