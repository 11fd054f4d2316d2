/*
 * An icon button that asks the shared FileSelector for a file when pressed, keeps that file, and
 * then re-fires its own action event to listeners added through its overridden addActionListener.
 * Swing's normal firing reaches only this class's actionPerformed, so the file is chosen before
 * any other listener hears of the press. Callers switch between a default icon and an "enabled"
 * icon to show whether a file is attached.
 */
package com.as.client.asui.common;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import com.as.interfaces.UiFiles.FileSelector;

public class FileIconButton extends JButton implements ActionListener {

    private File file;
    private String iconPath;
    private String enabledIconPath;
    private ImageIcon icon;

    private Vector<ActionListener> listeners;

    public FileIconButton() {
        super();
        setSize(23, 21);
        // Non Image icon path
        iconPath = "/com/as/client/asui/icons/SingleImage.png";
        enabledIconPath = "/com/as/client/asui/icons/SingleImage_Enable.png";
        super.setText("");
        icon = new ImageIcon(FileIconButton.class.getResource(iconPath));
        setIcon(icon);
        // Adding to listenerList directly bypasses the overridden addActionListener below, which
        // would put the button into its own forwarding Vector; this way JButton's firing calls
        // actionPerformed here.
        this.listenerList.add(ActionListener.class, this);
    }

    public final void updateIcon(boolean image) {
        if (image) {
            icon = new ImageIcon(FileIconButton.class.getResource(enabledIconPath));
        } else {
            icon = new ImageIcon(FileIconButton.class.getResource(iconPath));
        }
        this.setIcon(icon);
    }

    /** Marks whether a file is attached: the enabled icon when it is, the default one when not. */
    public final void setAttached(boolean attached) {
        updateIcon(attached);
    }

    /** Same as setAttached; the name the group dialog uses. */
    public final void setFileSelected(boolean selected) {
        updateIcon(selected);
    }

    public final void setIconPath(String path) {
        this.iconPath = path;
        // The new default icon shows at once, while setEnabledIconPath only takes effect on the
        // next updateIcon(true).
        updateIcon(false);
    }

    public final void setEnabledIconPath(String epath) {
        this.enabledIconPath = epath;
    }

    public final File getFile() {
        return file;
    }

    public final String getFileName() {
        if (file != null) {
            return file.getName();
        }
        return null;
    }

    public final String getFilePath() {
        if (file != null) {
            return file.getAbsolutePath();
        }
        return null;
    }

    public final void setFile(File file) {
        this.file = file;
        // A null file clears the field but leaves the previous tooltip in place.
        if (this.file != null) {
            setToolTipText(this.file.getAbsolutePath());
        }
    }

    @Override
    public void addActionListener(ActionListener listener) {
        // Inserting at index 0 means listeners are notified in reverse order of registration:
        // adding A then B calls B before A.
        getListeners().add(0, listener);
    }

    @Override
    public void removeActionListener(ActionListener listener) {
        getListeners().remove(listener);
    }

    private Vector<ActionListener> getListeners() {
        if (listeners == null) {
            listeners = new Vector();
        }
        return listeners;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        setFile(FileSelector.getInstance().selectFile());
        if (getListeners().size() > 0) {
            ActionEvent nae = null;
            long when = EventQueue.getMostRecentEventTime();
            for (ActionListener listener : listeners) {
                // Other FileIconButton instances are skipped, so one button's press cannot start
                // another button's file selection through this chain.
                if (listener instanceof FileIconButton) {
                    continue;
                }
                try {
                    // One event is built lazily and shared by all listeners, with modifiers 0 and
                    // the most recent event time; an exception from a listener is printed and the
                    // loop continues.
                    if (nae == null) {
                        nae = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getActionCommand(), when, 0);
                    }
                    listener.actionPerformed(nae);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
