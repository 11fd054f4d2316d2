package com.as.interfaces;

import com.as.interfaces.cellRenderer.CheckNode;

/**
 * Opens the dialogs and forms of one module of the program: the one behind an explorer node, one
 * by node type, command and title, or a form by key and form id; and sends the module a request by
 * command and id. Each module registers its launcher in the layer folder
 * {@code ASUI/Modules/<moduleId>}.
 */
public interface DialogLauncher {
    void open(CheckNode node);
    void open(int nodeType, String command, String title);
    /**
     * formId picks the form within the module named by the form key.
     */
    void openForm(String formKey, int formId);
    /**
     * Returns nothing, so the module's reply cannot come back through this call.
     */
    void request(String command, int id);
}
