/*
 * Validates the flag dialog's form when its add button is pressed and sends a flag creation
 * request through the dialog's application context. The first failing check shows an error and
 * stops: an empty name, then the restricted color code, then a name or color already used by
 * another cached flag. The button label picks add or modify. selectedFlagId carries the edited
 * flag's id into the request and is then reset to 0.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.BookEntry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class AddButtonListener3 implements ActionListener {

private FlagCreationDialog dialog;

AddButtonListener3(FlagCreationDialog dialog) {
this.dialog = dialog;
}

public final void actionPerformed(ActionEvent ae) {

if (dialog.nameField.getText().length() == 0) {

MessageDialogs.showError(dialog, "Flag Name cannot be left Empty.");
return;

}

// The comparison ignores case, so the restricted code is rejected in lower case too.
if (dialog.colorChooser.getColorCode().equalsIgnoreCase("FFFFCC")) {
MessageDialogs.showError(dialog, "This color is restricted");
return;
}

// Modify appears only after a row was loaded for editing, and its id lets the duplicate scan below
// skip that flag.
if (dialog.addButton.getText().equals("Modify")) {

dialog.selectedFlagId = ((com.as.common.messages.BookEntry) dialog.flagTable.getSelectedItems().get(0)).getId();

}
else {
dialog.selectedFlagId = 0;
}

Vector flags = dialog.appContext.getFlagCache().getFlags();

// reject a name or color already used by another flag
BookEntry flag;
java.util.Iterator flagIterator = flags.iterator();
do {

if (!flagIterator.hasNext()) {
break;

}

flag = (BookEntry) flagIterator.next();

// When flag 7 is being edited with its name unchanged, flag 7 is skipped, so no false duplicate is
// reported.
if (dialog.selectedFlagId != flag.getId()) {
if (flag.getFlagName().equalsIgnoreCase(dialog.nameField.getText())) {

String msg = "Flag Name cannot be Duplicate. " + "\n";

MessageDialogs.showError(
dialog, (new StringBuilder("Flag Name cannot be Duplicate. \n")).append(
flag.getFailMessage() != null ? flag.getFailMessage() : "").toString());

return;

}

if (flag.getColorCode().equalsIgnoreCase(dialog.colorChooser.getColorCode())) {

String msg = "Flag Color cannot be Duplicate." + "\n";

MessageDialogs.showError(
dialog, (new StringBuilder("Flag Color cannot be Duplicate.\n")).append(
flag.getFailMessage() != null ? flag.getFailMessage() : "").toString());

return;

}
}
}
while (true);

BookEntry flagEntry = new BookEntry();
flagEntry.setFlagName(dialog.nameField.getText().trim());
flagEntry.setDescription(dialog.descriptionField.getText().trim());
flagEntry.setColorCode(dialog.colorChooser.getColorCode().trim());
flagEntry.setRequestType("FLAG_CREATION");

// Only modify requests carry an id.
if (dialog.addButton.getText().trim().equalsIgnoreCase("Modify")) {

flagEntry.setModifyRequest(true);
flagEntry.setId(dialog.selectedFlagId);

}

flagEntry.setModuleName("FIN");
dialog.appContext.sendRequest(flagEntry);
dialog.addButton.setEnabled(true);
dialog.selectedFlagId = 0;
}
}
