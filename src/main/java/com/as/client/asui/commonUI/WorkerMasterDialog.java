package com.as.client.asui.commonUI;

import java.awt.Component;
import java.math.BigDecimal;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AppSettings;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.NumberUtil;
import com.as.common.messages.CodeEntry;
import com.as.interfaces.UiFiles.DelimitedColumnField;
import com.as.interfaces.WorkerMasterListener;
import com.as.interfaces.utilities.ColorUtils;

/**
 * Dialog for creating/editing the Workers data OR, Person
 * records.
 * 
 */
public class WorkerMasterDialog extends JDialogHolder {
}
