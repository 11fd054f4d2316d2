/*
 * Thread that calls ReconnectionStatusPanel.setFinancialLabel, then pauses up to ten seconds, for
 * as long as running stays true.
 */
package com.as.client.asui;

public final class FinancialLabelUpdater extends Thread {
    private boolean running = false;

    @Override
    public final void run() {
        this.running = true;
        while (this.running) {
            ReconnectionStatusPanel.setFinancialLabel();
            try {
                synchronized (this) {
                    // wait needs this object's monitor, hence the synchronized block; a notify on
                    // this object ends the pause early, and an interrupt only prints its trace
                    // before the loop goes on.
                    wait(10000L);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
