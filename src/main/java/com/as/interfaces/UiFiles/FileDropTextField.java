package com.as.interfaces.UiFiles;

import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.util.List;
import javax.swing.JTextField;
import javax.swing.TransferHandler;

/**
 * Text field that also takes a file dropped on it: the field then holds the path of the first
 * dropped file. Typing and pasting text work as usual; the
 * form support it is made with is not needed.
 */
public class FileDropTextField extends JTextField {

    public FileDropTextField(Object support) {
        // The field's own handler is kept before it is replaced, so typed, pasted and dragged text
        // still go through it.
        final TransferHandler textHandler = getTransferHandler();
        setTransferHandler(new TransferHandler() {
            @Override
            public boolean canImport(TransferSupport ts) {
                return ts.isDataFlavorSupported(DataFlavor.javaFileListFlavor) || textHandler.canImport(ts);
            }

            @Override
            public boolean importData(TransferSupport ts) {
                if (!ts.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                    return textHandler.importData(ts);
                }
                try {
                    // Only the first dropped file is used; the others are ignored.
                    List<?> files = (List<?>) ts.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
                    if (files.isEmpty()) {
                        return false;
                    }
                    setText(((File) files.get(0)).getAbsolutePath());
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        });
    }
}
