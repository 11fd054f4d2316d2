/*
 * Declares the getters through which actions and panels obtain the client's shared dialogs. Each
 * getter's return type is the dialog's concrete class, so the caller can use that dialog's own
 * methods. Several getters also take the object the dialog is built around.
 */
package com.as.client.asui.common;

import javax.swing.JTextField;

import com.as.client.asui.commonUI.CompletionPaneSizeDialog;
import com.as.client.asui.commonUI.InfoSelectorThreeTxtDialog;
import com.as.client.asui.commonUI.SelectionDialog;
import com.as.interfaces.InfoSelectorCallback;
import com.as.interfaces.SelectionCallback;
import com.as.interfaces.UiFiles.KeypadDialog;

/**
 * The dialogs that actions and panels open through {@code AppContext.getDialogFactory()}: each
 * getter builds its dialog once and hands the same one out until it closes. {@link DialogFrame}
 * is the factory.
 */
public interface DialogFactory {

    CompanyDialog getCompanyDialog(boolean b);

    PasswordChangeDialog getPasswordChangeDialog(boolean b);

    PasswordChangeDialog getSimplePasswordChangeDialog(boolean b);

    /**
     * The only getter with a second flag, messageOnly, next to the usual boolean.
     */
    SuperUserPasswordDialog getSuperUserPasswordDialog(boolean b, boolean messageOnly);

    UserDialog getUserDialog(boolean b);

    RegistrationDialog getRegistrationDialog(boolean b);

    UserSettingsDialog getUserSettingsDialog(boolean b);

    CompletionPaneSizeDialog getCompletionPaneSizeDialog();

    /**
     * Takes the callback that the selection dialog is built with.
     */
    SelectionDialog getSelectionDialog(SelectionCallback callback);

    InfoSelectorThreeTxtDialog getInfoSelectorDialog(InfoSelectorCallback callback);

    SearchDialog getSearchDialog();

    SupportMailDialog getSupportMailDialog(boolean b);

    /**
     * Takes the text field that the keypad dialog is tied to.
     */
    KeypadDialog getKeypadDialog(JTextField field, boolean b);

    com.as.client.asui.BarcodeListDialog getBarcodeListDialog(boolean b);

    CellReader getCellReader(boolean b);

    /**
     * Takes the controller that the style table dialog works with, in place of a boolean.
     */
    com.as.client.asui.commonUI.ItemTypeStyleTableDialog getItemTypeStyleTableDialog(com.as.interfaces.ItemTypeStyleController controller);
}
