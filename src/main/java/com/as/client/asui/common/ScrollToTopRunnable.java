/*
 * When run, scrolls the owning EntryTable's scroll pane to the top by setting the vertical scroll
 * bar to its minimum.
 */
package com.as.client.asui.common;

final class ScrollToTopRunnable
   implements Runnable
{

    private EntryTable owner;

    ScrollToTopRunnable( EntryTable x )
    {
        owner = x;
    }

	@Override
	public final void run()
    {
        owner.scrollPane.getVerticalScrollBar().setValue(
            owner.scrollPane.getVerticalScrollBar().getMinimum() );
    }

}
