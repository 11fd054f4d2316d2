package com.as.interfaces;

import com.as.interfaces.cellRenderer.CheckNode;

/**
 * Opens the dialog or window behind an explorer node: by node, or by node type, command and title.
 */
public interface DialogLauncher {
    void open(CheckNode node);
    void open(int nodeType, String command, String title);
}
