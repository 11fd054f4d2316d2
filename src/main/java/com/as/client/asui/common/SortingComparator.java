/*
 * Orders LineItem objects by category using NumberUtil.compareValues. In modes 48 and 66, items
 * with equal categories are then ordered by item name; in any other mode, equal categories compare
 * as 0.
 */
package com.as.client.asui.common;

import java.util.Comparator;

import com.as.common.LineItem;

@SuppressWarnings("rawtypes")
final class SortingComparator implements Comparator{
	private LineItemBuilder model;
	private int sortMode ;
	/**
	 * The mode is fixed at construction; for example, two items in the same category named B and A
	 * sort A first under mode 66 but tie under mode 10.
	 */
	SortingComparator(LineItemBuilder model, int m) {
		this.model = model;
		this.sortMode= m;
	}
	@Override
	public final int compare(Object o1, Object o2) {		
		// modes 48 and 66 break ties on the category by the item name
		if(sortMode==48 || sortMode==66){
			if(NumberUtil.compareValues(((LineItem)o1).getCategory(), ((LineItem)o2).getCategory())==0){
				return NumberUtil.compareValues(((LineItem)o1).getItemName(), ((LineItem)o2).getItemName());
			}else{
				return NumberUtil.compareValues(((LineItem)o1).getCategory(), ((LineItem)o2).getCategory());
			}			
		}else{
			return NumberUtil.compareValues(((LineItem)o1).getCategory(), ((LineItem)o2).getCategory());
		}		
	} 
}
