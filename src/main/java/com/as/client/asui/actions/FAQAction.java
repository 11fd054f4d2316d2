/*
 * Opens a fixed FAQ web page in the system's default browser through java.awt.Desktop. Unlike the
 * other actions, it keeps a menu icon from IconFactory and leaves its enabled state at the
 * default.
 */
package com.as.client.asui.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.openide.util.Exceptions;
import org.openide.util.HelpCtx;

public final class FAQAction extends ADCallableSystemAction {

    @Override
    public String getActionId() {
        return "com.as.finance.action.FAQAction";
    }
    @Override
    public String getName() {
        return "FAQ";
    }
    
    @Override
    protected void initialize() {
        super.initialize();
        // An icon is set instead of the noIconInMenu flag used by sibling actions, so this entry
        // shows it in the menu.
        setIcon(IconFactory.getFaqIcon());
    }

    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected boolean asynchronous() {
        return false;
    }

    @Override
    public void performAction() {
       try {
            // The fixed address is parsed into a URI on every run.
            URI uri = new URI("https://ledgerly.example/forum");
            Desktop.getDesktop().browse(uri);

        } catch (URISyntaxException | IOException ex) {
            // A URISyntaxException from parsing or an IOException from browse is passed to
            // Exceptions.printStackTrace rather than rethrown.
            Exceptions.printStackTrace(ex);
            
        }
        
    }
    
}
