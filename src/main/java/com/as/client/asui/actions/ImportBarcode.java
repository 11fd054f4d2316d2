/*
 * Lets the user pick a file, reads it in full as text and passes the contents to a new
 * ImportBarcodeDialog. Cancelling the chooser does nothing. The action starts disabled and runs
 * synchronously.
 */
package com.as.client.asui.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import javax.swing.JFileChooser;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public final class ImportBarcode extends ADCallableSystemAction {

    public void performAction() {

        JFileChooser fci = new JFileChooser();
        // A null parent leaves the chooser without an owner window. Any result other than
        // APPROVE_OPTION, such as cancel, skips the read entirely.
        final int rval = fci.showOpenDialog(null);
        if (rval == JFileChooser.APPROVE_OPTION) {
            final File file = fci.getSelectedFile();
            try {
                // FileReader decodes the file with the platform's default charset.
                FileReader fr = new FileReader(file);
                String data = "";
                BufferedReader br = new BufferedReader(fr);
                String line = "";
                while ((line = br.readLine()) != null) {
                    System.out.println("data is" + line);
                    // Each line is rejoined with "\n", and the newline also follows the last line.
                    // For example, lines "111" and "222" become "111\n222\n", so "\r\n" endings
                    // are normalised. Every line is also echoed to standard output.
                    data += line + "\n";
                }
                br.close();
                // The dialog is built only after the reader is closed, and its instance is not
                // kept.
                new ImportBarcodeDialog(data);
            } catch (Exception e) {
                // Any exception, including one from the dialog constructor, is reported only by
                // this printed message.
                System.out.println("Problem occour when to open the file");
            }
        }
    }

    @Override
    public String getName() {
        return NbBundle.getMessage(ImportBarcode.class, "CTL_ImportBarcode");
    }

    @Override
    protected void initialize() {
        super.initialize();
        // see org.openide.util.actions.SystemAction.iconResource() Javadoc for more details
        putValue("noIconInMenu", Boolean.TRUE);
        setEnabled(false);
    }

    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected boolean asynchronous() {
        return false;
    }

    @Override
    public String getActionId() {
        return "com-as-client-asui-actions-ImportBarcode";
    }
}
