package com.as.client.asui.common;

import com.as.common.TaxRate;
import com.as.common.messages.ClientSettings;
import com.as.common.messages.ClientUpdateMessage;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Vector;

/** Master data as the server sends it with the login, for a company of state 27. */
final class GstFixture {

    static final long HOME_STATE = 27;

    /**
     * Sets a field the server fills in and the record has no setter for (the record's own or its
     * superclass's); returns the record.
     */
    static <T> T with(T record, String field, Object value) {
        for (Class<?> type = record.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field f = type.getDeclaredField(field);
                f.setAccessible(true);
                f.set(record, value);
                return record;
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(field);
    }

    /** A tax rate; type 8 is a GST rate, method "A" a percent of the amount. */
    static TaxRate rate(long id, String name, String percent, long type, String method) {
        TaxRate rate = new TaxRate();
        rate.setId(id);
        rate.setName(name);
        rate.setRate(new BigDecimal(percent));
        return with(with(rate, "type", type), "method", method);
    }

    /** Logs in with these masters (kind, records, ...); GstHelper, which reads the home state once, is built anew. */
    static void logIn(Object... kindsAndRecords) {
        ClientSettings settings = new ClientSettings();
        settings.setHomeStateId(HOME_STATE);
        ClientUpdateMessage login = new ClientUpdateMessage();
        login.setLoggedIn(true);
        login.getMasters().put("settings", settings);
        for (int i = 0; i < kindsAndRecords.length; i += 2) {
            login.getMasters().put((String) kindsAndRecords[i], new Vector<>(Arrays.asList((Object[]) kindsAndRecords[i + 1])));
        }
        AppContext.getInstance().handle(login);
        try {
            Field instance = GstHelper.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
