package com.as.client.asui.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Focus order of a form given as a list of components, or as components keyed by field name
 * ("txtFDt", "btnAdjustments", ...), which then follow the fixed field order of the voucher forms.
 * Tab skips components that cannot take the focus; the order wraps round.
 */
public class FocusOrderPolicy extends FocusTraversalPolicy {

    /** Field order of the voucher forms; keys not listed follow in name order. */
    static final List<String> KEY_ORDER = Arrays.asList("txtFDt", "txtInvNo", "txtBook", "txtAccount", "txtItem",
            "txtQty", "txtRate", "txtAmount", "btnAdjustments", "txtDiscounts", "txtRemarks", "btnAdd", "btnSubmit", "btnCancel");

    private final List<Component> order = new ArrayList<Component>();
    private Hashtable byKey;

    public FocusOrderPolicy(Vector components) {
        // Entries that are not Components are skipped. byKey stays null, so initialize changes
        // nothing for this order.
        for (Object c : components) {
            if (c instanceof Component) {
                order.add((Component) c);
            }
        }
    }

    public FocusOrderPolicy(Hashtable componentsByKey) {
        this.byKey = componentsByKey;
        initialize();
    }

    /** Builds the order from the keyed components. */
    public void initialize() {
        // Does nothing for an order given as a list.
        if (byKey == null) {
            return;
        }
        order.clear();
        for (String key : orderedKeys(byKey.keySet())) {
            Object c = byKey.get(key);
            if (c instanceof Component) {
                order.add((Component) c);
            }
        }
    }

    /** The keys in the voucher field order, unknown keys last in name order. */
    static List<String> orderedKeys(java.util.Collection keys) {
        // Example: keys {"txtQty", "zz", "txtItem", "aa"} give txtItem, txtQty, aa, zz.
        List<String> known = new ArrayList<String>();
        List<String> other = new ArrayList<String>();
        for (String k : KEY_ORDER) {
            if (keys.contains(k)) {
                known.add(k);
            }
        }
        for (Object k : keys) {
            if (!KEY_ORDER.contains(k)) {
                other.add(String.valueOf(k));
            }
        }
        java.util.Collections.sort(other);
        known.addAll(other);
        return known;
    }

    private Component step(Component from, int direction) {
        int n = order.size();
        if (n == 0) {
            return null;
        }
        int start = order.indexOf(from);
        if (start < 0) {
            // For a component not in the order, Tab starts at the first entry and Shift+Tab at the
            // last.
            start = direction > 0 ? -1 : 0;
        }
        // Each component is tried at most once, so when none can take the focus the result is null
        // instead of an endless loop.
        for (int i = 1; i <= n; i++) {
            // floorMod keeps the index in range when stepping back. Example: n 3, start 0,
            // direction -1 gives index 2.
            Component c = order.get(Math.floorMod(start + i * direction, n));
            if (c.isShowing() && c.isEnabled() && c.isFocusable()) {
                return c;
            }
        }
        return null;
    }

    @Override
    public Component getComponentAfter(Container root, Component c) {
        return step(c, 1);
    }

    @Override
    public Component getComponentBefore(Container root, Component c) {
        return step(c, -1);
    }

    @Override
    public Component getFirstComponent(Container root) {
        // The first entry when it can take the focus, otherwise the next one that can.
        return order.isEmpty() ? null : (accepts(order.get(0)) ? order.get(0) : step(order.get(0), 1));
    }

    @Override
    public Component getLastComponent(Container root) {
        Component last = order.isEmpty() ? null : order.get(order.size() - 1);
        return last == null || accepts(last) ? last : step(last, -1);
    }

    @Override
    public Component getDefaultComponent(Container root) {
        return getFirstComponent(root);
    }

    private static boolean accepts(Component c) {
        return c.isShowing() && c.isEnabled() && c.isFocusable();
    }
}
