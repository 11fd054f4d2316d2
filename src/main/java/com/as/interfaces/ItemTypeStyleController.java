package com.as.interfaces;

/**
 * Owner of the item type/style table dialog as the dialog registry keeps it.
 */
public interface ItemTypeStyleController extends ItemTypeStyleListener {

}
