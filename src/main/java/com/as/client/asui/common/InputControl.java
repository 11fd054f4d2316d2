package com.as.client.asui.common;

import java.awt.event.ActionEvent;

import com.as.common.OrderItem;

/**
 * A control that opens the order-line detail dialog and takes back the line it edits.
 */
public interface InputControl {

    /** Takes back the order line the detail dialog has edited. */
    void updateDetail(OrderItem detail);

    /** Opens the detail dialog for the control's current line. */
    void mouseClickedMouseClicked(ActionEvent event);
}
