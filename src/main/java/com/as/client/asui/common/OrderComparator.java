/*
 * Orders DocumentLine objects by amount, delegating to NumberUtil.compare; both arguments are cast
 * to DocumentLine, so any other type throws ClassCastException.
 */
package com.as.client.asui.common;

import java.util.Comparator;

import com.as.common.messages.DocumentLine;

final class OrderComparator implements Comparator {
     OrderComparator(CodeConverter param){
     }
     @Override
     public final int compare(Object o1, Object o2) {
        DocumentLine line1 = (DocumentLine) o1;
        DocumentLine line2 = (DocumentLine) o2;
        AppContext context = AppContext.getInstance();
        return NumberUtil.compare(line1.getAmount(), line2.getAmount());
    }
}
