package com.as.client.asui.common;

import javax.swing.JTextField;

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

    KeypadDialog getKeypadDialog(JTextField field, boolean b);
}
