package com.as.client.asui.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The labels printed on reports (e.g. "pan no." gives "PAN No."), read from AppProperties.properties
 * beside this class; a key with no entry is printed as itself.
 */
public final class AppProperties {

    private static AppProperties instance;

    private final Properties properties = new Properties();

    private AppProperties() {
        try (InputStream in = AppProperties.class.getResourceAsStream("AppProperties.properties")) {
            if (in != null) {
                properties.load(in);
            }
        } catch (IOException e) {
            Logger.getLogger(AppProperties.class.getName()).log(Level.WARNING, "Report labels not read", e);
        }
    }

    public static synchronized AppProperties getInstance() {
        if (instance == null) {
            instance = new AppProperties();
        }
        return instance;
    }

    public String getProperty(String key) {
        return properties.getProperty(key, key);
    }
}
