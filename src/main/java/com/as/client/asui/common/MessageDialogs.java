/*
 * Static helpers that show JOptionPane message, input and confirmation dialogs with the
 * application's own icons. Message methods replace a null parent with the main frame from
 * AppContext, then pass the text through formatMessage and wrapLongMessage. formatMessage breaks
 * lines over 100 characters, and wrapLongMessage moves texts of 20 or more lines into a scrolling
 * text area. askConfirmation and askPrint pick button labels and a title from the given title,
 * store the labels in UIManager, and return the chosen option.
 */
package com.as.client.asui.common;

import com.as.interfaces.UiFiles.IconFactory;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public final class MessageDialogs
{
    public static void showCustomMessage(Component component, final String message, final String title) {
        if (component == null) {
            component = AppContext.getInstance().getMainFrame();
        }
        // Message type 1 is JOptionPane.INFORMATION_MESSAGE; the other methods use 2 for warning,
        // 0 for error and -1 for plain.
        JOptionPane.showMessageDialog(component, wrapLongMessage(formatMessage(message)), title, 1, IconFactory.getInfoIcon());
    }
    
    public static String showInput(Component component, final String message, final String title) {
        if (component == null) {
            component = AppContext.getInstance().getMainFrame();
        }
        // showInputDialog gives null when the dialog is cancelled, and String.valueOf turns that
        // into the text "null", which is what callers receive.
        return String.valueOf(JOptionPane.showInputDialog(component, wrapLongMessage(formatMessage(message)), title));
    }
    
    public static void showInfo(Component component, final String message) {
        if (component == null) {
            component = AppContext.getInstance().getMainFrame();
        }
        JOptionPane.showMessageDialog(component, wrapLongMessage(formatMessage(message)), "Information", 1, IconFactory.getInfoIcon());
    }
    
    public static void showWarning(Component component, final String message) {
        if (component == null) {
            component = AppContext.getInstance().getMainFrame();
        }
        JOptionPane.showMessageDialog(component, wrapLongMessage(formatMessage(message)), "Warning", 2, IconFactory.getWarningIcon());
    }
    
    public static void showError(Component component, final String message) {
        if (component == null) {
            component = AppContext.getInstance().getMainFrame();
        }
        JOptionPane.showMessageDialog(component, wrapLongMessage(formatMessage(message)), "Error", 0, IconFactory.getErrorIcon());
    }
    
    public static void showSuccess(Component component, final String message) {
        if (component == null) {
            component = AppContext.getInstance().getMainFrame();
        }
        // Plain type draws no look-and-feel icon, so the success icon passed here is the only one
        // shown.
        JOptionPane.showMessageDialog(component, wrapLongMessage(formatMessage(message)), "Success", -1, IconFactory.getSuccessIcon());
    }
    
    public static void showFailure(Component component, final String message) {
        if (component == null) {
            component = AppContext.getInstance().getMainFrame();
        }
        JOptionPane.showMessageDialog(component, wrapLongMessage(formatMessage(message)), "Failed", 0, IconFactory.getFailedIcon());
    }
    
    public static int askConfirmation(final Component component, final Object o, String title) {
        if (title == null) {
            title = "Select";
        }
        // UIManager.put changes the labels globally, so they stay in effect for later option panes
        // until another call sets them again; e.g. "Cash_Payment" shows the buttons "Amount Paid"
        // and "Denied" under the title "Cash Payment Confirmation".
        if (title.equals("Financial_Years")) {
            UIManager.put("OptionPane.yesButtonText", "Restart");
            UIManager.put("OptionPane.noButtonText", "Continue");
            title = "Cancel";
        }
        else if (title.equals("Cash_Payment")) {
            UIManager.put("OptionPane.yesButtonText", "Amount Paid");
            UIManager.put("OptionPane.noButtonText", "Denied");
            title = "Cash Payment Confirmation";
        }
        else if (title.equals("BATCH SMS")) {
            UIManager.put("OptionPane.yesButtonText", "Continue");
            UIManager.put("OptionPane.noButtonText", "Cancel");
            title = "Batch SMS";
        }
        else if (title.equals("Ledger Print")) {
            UIManager.put("OptionPane.yesButtonText", "Ok");
            UIManager.put("OptionPane.noButtonText", "Print");
            title = "Ledger Print";
        }
        else {
            // Any other title resets the labels to Yes and No, undoing a custom set left by an
            // earlier call.
            UIManager.put("OptionPane.yesButtonText", "Yes");
            UIManager.put("OptionPane.noButtonText", "No");
        }
        // The icon is picked from the final title without regard to case; every dialog is YES_NO
        // (0) with question type (3), returning 0 for the first button, 1 for the second, or -1 if
        // closed.
        if (title != null && title.toLowerCase().equals("success")) {
            return JOptionPane.showConfirmDialog(component, o, title, 0, 3, IconFactory.getSuccessIcon());
        }
        if (title != null && title.equalsIgnoreCase("error")) {
            return JOptionPane.showConfirmDialog(component, o, title, 0, 3, IconFactory.getErrorIcon());
        }
        if (title != null && title.equalsIgnoreCase("Exit")) {
            return JOptionPane.showConfirmDialog(component, o, title, 0, 3, IconFactory.getExitIcon());
        }
        // The object is shown as given, without formatMessage or wrapLongMessage.
        return JOptionPane.showConfirmDialog(component, o, title, 0, 3, IconFactory.getInfoIcon());
    }
    
    /*
     * Other names callers use for the dialogs above: the confirmations are askConfirmation and the
     * plain messages are showInfo.
     */
    public static int showConfirmation(final Component component, final Object o, final String title) {
        return askConfirmation(component, o, title);
    }

    public static int showConfirm(final Component component, final Object o, final String title) {
        return askConfirmation(component, o, title);
    }

    public static int confirm(final Component component, final Object o, final String title) {
        return askConfirmation(component, o, title);
    }

    public static void showInformation(final Component component, final String message) {
        showInfo(component, message);
    }

    public static void showMessage(final Component component, final String message) {
        showInfo(component, message);
    }

    public static void showMessageDialog(final Component component, final String message) {
        showInfo(component, message);
    }
    
    public static int askPrint(final Component component, final String message, String title) {
        // title must not be null here; "PRINT" shows Print, Preview and Finish under the title
        // "Success", and the YES_NO_CANCEL type returns 0, 1, 2 or -1.
        if (title.equals("PRINT")) {
            UIManager.put("OptionPane.yesButtonText", "Print");
            UIManager.put("OptionPane.noButtonText", "Preview");
            UIManager.put("OptionPane.cancelButtonText", "Finish");
            title = "Success";
        }
        else {
            UIManager.put("OptionPane.yesButtonText", "Yes");
            UIManager.put("OptionPane.noButtonText", "No");
            // The cancel label is reset here too, because askConfirmation never sets it.
            UIManager.put("OptionPane.cancelButtonText", "Cancel");
        }
        return JOptionPane.showConfirmDialog(component, wrapLongMessage(formatMessage(message)), title, 1, 3, IconFactory.getInfoIcon());
    }
    
    public static String formatMessage(final String s) {
        if (s != null) {
            // HTML text is passed through unchanged, and null gives "#".
            if (s.contains("<html>")) {
                return s;
            }
            final StringBuffer sb = new StringBuffer();
            final String[] split = s.split("\n");
            for (int i = 0; i < split.length; ++i) {
                final String s2 = split[i];
                // Lines of 100 characters or fewer are copied as they are.
                if (s2.length() > 100) {
                    // Break long lines after every ten words
                    final String[] split3 = s2.split(" ");
                    for (int j = 0; j < split3.length; ++j) {
                        // Each word gets a leading space, and the line ends with a newline, so
                        // the next line starts on its own.
                        sb.append(" " + split3[j]);
                        // The newline goes after words 10, 20 and so on, so a 25-word line becomes
                        // 11 words, then 10, then 4.
                        if (j > 0 && j % 10 == 0) {
                            sb.append("\n");
                        }
                    }
                    // The last character is checked so a line whose word count ends exactly on a
                    // break does not get a second newline.
                    if (sb.charAt(sb.length() - 1) != '\n') {
                        sb.append("\n");
                    }
                }
                else {
                    sb.append(s2);
                    sb.append("\n");
                }
            }
            // trim drops the space in front of the very first word and the final newline, but
            // later wrapped lines keep their leading space.
            return sb.toString().trim();
        }
        return "#";
    }
    
    private static Object wrapLongMessage(final String s) {
        if (s != null) {
            if (s.contains("<html>")) {
                return s;
            }
            // Fewer than 20 lines are shown as a plain string; longer text goes into a read-only,
            // word-wrapped area in a 300 by 100 scroll pane.
            if (s.split("\n").length < 20) {
                return s;
            }
            final JTextArea textArea = new JTextArea(s);
            final JScrollPane scrollPane = new JScrollPane(textArea);
            textArea.setLineWrap(true);
            textArea.setForeground(Color.BLACK);
            textArea.setWrapStyleWord(true);
            textArea.setEditable(false);
            scrollPane.setPreferredSize(new Dimension(300, 100));
            return scrollPane;
        }
        return s;
    }
}
