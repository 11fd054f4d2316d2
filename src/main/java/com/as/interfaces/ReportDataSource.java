package com.as.interfaces;

import com.as.interfaces.UiFiles.ReportInfo;
import java.awt.Color;
import java.util.Vector;

/**
 * Report table data with coloured cells: the colour of each cell and the legend of the colours.
 */
public interface ReportDataSource extends ReportInfo {
    Color getCellColor(int row, int column);
    Vector getToolTipForColor();
}
