/*
 * Undecorated window showing the loading2.gif image, sized to the image by pack and placed using
 * its owner frame's size; setShown shows it or, when hiding, also disposes it.
 */
package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;

public class LoadingSplashWindow extends JWindow {

    public LoadingSplashWindow(Frame owner) {
        super(owner);

        URL imageURL = LoadingSplashWindow.class.getResource("/com/as/client/asui/icons/loading2.gif");
        JLabel image=new JLabel(new ImageIcon(imageURL));
        getContentPane().add(image, BorderLayout.CENTER);
        pack();

        // centre the splash over the owner frame
        Dimension ownerSize = owner.getSize();
        Dimension windowSize = image.getPreferredSize();
        // Only the two sizes enter the sum, and a window's location is in screen coordinates: an
        // 800x600 owner and a 100x50 image give (350, 275).
        setLocation(((ownerSize.width/2) - (windowSize.width/2)),((ownerSize.height/2) - (windowSize.height/2)));
    }

    public final void setShown(boolean show){
        this.setVisible(show);
        if(!show){
            this.dispose();
        }
    }

}
