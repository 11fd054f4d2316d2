package com.as.client.asui.common;

/**
 * Owner of the item list ordering: ItemComparator is made for it.
 */
final class ItemListBuilder {
}
