package com.as.interfaces.cellRenderer;

/**
 * Column class that marks a serial number column; renders as SerialNumberRenderer.
 */
public class RowNumberRenderer extends SerialNumberRenderer {
}
