package com.as.client.asui.common;

/**
 * The look-up window type that {@link DialogFrame#getLookup} hands out; the registry only keeps
 * a reference to one, it never builds it.
 */
public class LookupDialog extends javax.swing.JDialog {
}
