package com.as.interfaces;

import java.awt.event.MouseEvent;

/**
 * Owner of the cheque layout panel: told when the fields are reset and when a field is dragged on
 * the cheque canvas.
 */
public interface ChequeActionHandler {
    void onFieldsReset();
    /**
     * Swing sends a drag event for each mouse step, so this runs many times per drag.
     */
    void onCanvasDragged(MouseEvent evt);
    void onCanvasMouseMotion(MouseEvent evt);
}
