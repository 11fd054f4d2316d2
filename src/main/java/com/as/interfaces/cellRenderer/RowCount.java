package com.as.interfaces.cellRenderer;

/**
 * Column class of a serial number column whose printed footer shows the number of rows instead
 * of a total; renders as SerialNumberRenderer.
 */
public class RowCount extends SerialNumberRenderer {
}
