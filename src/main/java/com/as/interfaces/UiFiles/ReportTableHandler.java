package com.as.interfaces.UiFiles;

/**
 * Handler a report table calls for its owner's table actions (mouse clicks, refresh, column
 * set-up); every report model is one.
 */
public interface ReportTableHandler extends ReportInfo {
}
