/*
 * Resets the forgot-password dialog's singleton and drops its "ForgotPassword" registration with
 * AppContext once the window has closed, so the next SessionReset.getInstance() call builds and
 * shows a new dialog.
 */
package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ForgotPasswordWindowListener extends WindowAdapter{
    ForgotPasswordWindowListener(SessionReset aThis) {
    }
    
                                    @Override
                                    public final void windowClosed(final WindowEvent e) {
                                        SessionReset.instance = null;
                                        AppContext.getInstance().removeListener("ForgotPassword");
                                    }
                                }
