/*
 * Deserializing this object yields AsuiReportPanelTopComponent.getDefault() instead, through
 * readResolve.
 */
package com.as.client.asui.common;

import java.io.Serializable;

final class ReportPanelSerialProxy implements Serializable {

   public final Object readResolve() {

      return AsuiReportPanelTopComponent.getDefault();
   }
}
