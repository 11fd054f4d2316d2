/*
 * Thread that calls ReconnectionStatusPanel.setTimeLable about once a second while running is
 * true; an interrupt prints its trace and the loop continues.
 */
package com.as.client.asui;

public final class TimeLabelUpdater extends Thread {
    private boolean running = false;

    @Override
    public final void run() {
        this.running = true;
        while (this.running) {
            ReconnectionStatusPanel.setTimeLable();
            try {
                synchronized (this) {
                    wait(1000L);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
