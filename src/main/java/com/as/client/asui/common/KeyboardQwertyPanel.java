package com.as.client.asui.common;

import java.awt.event.ActionListener;

/**
 * The on-screen QWERTY keyboard of SearchDialog: it is KeyboardPanel, which lays out and handles
 * the letter keys, with the key listeners of its own.
 */
public class KeyboardQwertyPanel extends KeyboardPanel {

    public KeyboardQwertyPanel(ContentView listener, SearchDialog dialog) {
        super(listener, dialog);
    }

    @Override
    ActionListener[] keyListeners() {
        return new ActionListener[] {
            new KeyboardQwertyPanelForwarder000(this), new ActionRelayThree(this), new ActionRelayFourteen(this),
            new ActionRelayNineteen(this), new ActionRelayTwenty(this), new ActionRelayTwentyOne(this),
            new ActionRelayTwentyTwo(this), new ActionRelayTwentyThree(this), new ActionRelayTwentyFour(this),
            new KeyboardQwertyPanelForwarder900(this), new KeyboardQwertyPanelForwarder1000(this),
            new KeyboardQwertyPanelForwarder1100(this), new KeyboardQwertyPanelForwarder1200(this),
            new KeyboardQwertyPanelForwarder1300(this), new KeyboardQwertyPanelForwarder1400(this),
            new KeyboardQwertyPanelForwarder1500(this), new KeyboardQwertyPanelForwarder1600(this),
            new ActionRelayOne(this), new ActionRelayTwo(this), new ActionRelayFour(this), new ActionRelayFive(this),
            new ActionRelaySix(this), new ActionRelaySeven(this), new ActionRelayEight(this), new ActionRelayNine(this),
            new ActionRelayTen(this), new ActionRelayEleven(this), new ActionRelayTwelve(this),
            new ActionRelayThirteen(this), new ActionRelayFifteen(this), new ActionRelaySixteen(this),
            new ActionRelaySeventeen(this), new ActionRelayEighteen(this)};
    }
}
