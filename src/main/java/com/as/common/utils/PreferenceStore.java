package com.as.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The client's preferences: one properties file under the user's directory for plain values, and
 * one serialized file per key for stored lists. The "store" arguments callers pass (the current
 * profile, user key, preferences file, ...) all name this one store.
 */
public final class PreferenceStore {

    /**
     * Created when the class loads, so every caller shares one properties map and one file.
     */
    private static final PreferenceStore INSTANCE = new PreferenceStore();
    /**
     * Starts from the start-up time in milliseconds, so numbers are unlikely to repeat those of an
     * earlier run.
     */
    private static final AtomicLong SEQUENCE = new AtomicLong(System.currentTimeMillis());

    private final File directory;
    private final File file;
    private final Properties properties = new Properties();

    private PreferenceStore() {
        // An explicit "asui.prefs.dir" system property takes precedence over the user directories.
        String base = System.getProperty("asui.prefs.dir");
        if (base == null) {
            // Falls back to netbeans.user, then user.home, with an "asui" folder under either.
            base = System.getProperty("netbeans.user", System.getProperty("user.home")) + File.separator + "asui";
        }
        directory = new File(base);
        file = new File(directory, "asui.properties");
        // Read once here; later edits to the file on disk are seen only after loadProperties runs
        // again.
        loadProperties();
    }

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    /** A number that grows with each call, for tagging requests that await a reply. */
    public static Object nextSequence(String key) {
        // The result is the key joined to the counter with "-"; the atomic increment keeps it
        // unique across threads.
        return key + "-" + SEQUENCE.incrementAndGet();
    }

    /** Reloads the properties from the file and returns them. */
    public synchronized Properties loadProperties() {
        // Cleared first so keys removed from the file do not survive a reload.
        properties.clear();
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                // Properties.load reads the file as ISO 8859-1 with backslash escapes.
                properties.load(in);
            } catch (IOException ex) {
                // An unreadable file leaves the defaults in place.
            }
        }
        return properties;
    }

    private synchronized void flush() {
        // The folder is created on the first write; if it can't be, the write fails and is caught
        // below.
        directory.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // The whole map is rewritten on each change, so every setter costs a full file write.
            properties.store(out, "ASUI preferences");
        } catch (IOException ex) {
            // Preferences are a convenience; a failed write keeps the in-memory value.
        }
    }

    /**
     * These getters all return the same live map; changes made through it reach the disk only when
     * a setter next writes the file.
     */
    public Properties getProperties() {
        return properties;
    }

    public Properties getSharedProperties() {
        return properties;
    }

    public Object getPreferences() {
        return properties;
    }

    public Object getCurrentProfile() {
        return properties;
    }

    public Object getCurrentUser() {
        return properties;
    }

    public Object getUserKey() {
        return properties;
    }

    public Object getStore() {
        return properties;
    }

    public Object getSystemProperties() {
        return properties;
    }

    public Object getUserProperties() {
        return properties;
    }

    public Object getPath() {
        return properties;
    }

    /**
     * Unlike the getters above, this returns the File rather than the properties.
     */
    public Object getPreferencesFile() {
        return file;
    }

    public String getValue(String key) {
        return properties.getProperty(key);
    }

    public String getString(String key) {
        return getValue(key);
    }

    public int getIntPreference(String key) {
        try {
            // A missing key (null) and non-numeric text both give 0; the catch also covers the
            // NullPointerException from trim.
            return Integer.parseInt(getValue(key).trim());
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = getValue(key);
        // Only "true" in any letter case counts as true; text such as "yes" gives false.
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean isEnabled(String key) {
        // Accepts the exact text "YES1" as well as anything Boolean.parseBoolean reads as true.
        return "YES1".equals(getValue(key)) || getBoolean(key);
    }

    public boolean hasFlag(String key) {
        // Exact, case-sensitive match: "tick" or "TICK" do not count.
        return "Tick".equals(getValue(key));
    }

    public boolean isUnmasked(String key) {
        return "UnMask".equals(getValue(key));
    }

    /** The on-screen keyboard layout chosen ("Qwerty" or "KeyPad"); Qwerty until one is chosen. */
    public String getKeyboardLayout() {
        String layout = getValue("Keyboard");
        return layout == null ? "Qwerty" : layout;
    }

    public void setValue(String key, Object value) {
        // String.valueOf stores a null value as the text "null".
        properties.setProperty(key, String.valueOf(value));
        flush();
    }

    public void put(String key, Object value) {
        setValue(key, value);
    }

    public void setBoolean(String key, boolean value) {
        setValue(key, Boolean.toString(value));
    }

    public void remove(String key) {
        properties.remove(key);
        // Also deletes a list saved under the same key, so remove clears both kinds of value.
        new File(directory, key + ".ser").delete();
        flush();
    }

    /** Stores a value under key; the first argument names the store and is always this one. */
    public void storeValue(Object store, String value, String key) {
        // In these store-taking methods the value comes before the key, the reverse of setValue.
        setValue(key, value);
    }

    public void storeProperty(Properties store, String value, String key) {
        setValue(key, value);
    }

    public void putString(Object store, String value, String key) {
        setValue(key, value);
    }

    public void savePreference(Object store, String value, String key) {
        setValue(key, value);
    }

    public void saveKeyboard(Properties store, String value, String key) {
        setValue(key, value);
    }

    public void saveStretch(Properties store, String value, String key) {
        setValue(key, value);
    }

    public void save(Object store, Object value, Object key) {
        // A null key is saved under the text "null".
        setValue(String.valueOf(key), value);
    }

    public void putBoolean(Object store, boolean value, String key) {
        setBoolean(key, value);
    }

    public void setBoolean(Object store, boolean value, String key) {
        setBoolean(key, value);
    }

    public void saveCheckboxState(Object store, boolean value, String key) {
        setBoolean(key, value);
    }

    public void putSharedBoolean(Properties store, boolean value, String key) {
        setBoolean(key, value);
    }

    /**
     * The keyboard layout chosen, which the search dialog reads as "\keyboard.properties" of its
     * folder: the keyboard actions save it in this store as "Keyboard"; "" when none was chosen.
     */
    public String readValue(File source, String key) {
        String layout = getValue("Keyboard");
        return layout == null ? "" : layout;
    }

    /** Saves a list under key, replacing what was stored before. */
    public void save(Vector list, String key) {
        directory.mkdirs();
        // NotSerializableException is an IOException, so a list holding an element that can't be
        // serialized is not remembered.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(directory, key + ".ser")))) {
            out.writeObject(list);
        } catch (IOException ex) {
            // A list that can't be written is simply not remembered.
        }
    }

    public void putList(Vector list, String key) {
        save(list, key);
    }

    public void setList(Vector list, String key) {
        save(list, key);
    }

    /** The list stored under key, or null when none is. */
    public Vector load(String key) {
        File source = new File(directory, key + ".ser");
        if (!source.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(source))) {
            return (Vector) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException ex) {
            return null;
        }
    }

    public Vector getList(String key) {
        return load(key);
    }

    public Vector getVector(String key) {
        return load(key);
    }

    /**
     * The GSTR-1 template workbook kept beside the preferences; the one the module ships is put
     * there when none is (a user may replace it with the portal's own).
     */
    public File getGstr1Template() {
        File template = new File(directory, "GSTR1_Template.xlsx");
        // Copied only when absent, so a workbook the user put there is kept.
        if (!template.exists()) {
            directory.mkdirs();
            try (InputStream in = PreferenceStore.class.getResourceAsStream("/com/as/client/asui/common/GSTR1_Template.xlsx")) {
                if (in != null) {
                    // When the bundled resource is missing nothing is copied, and the returned
                    // File may not exist.
                    java.nio.file.Files.copy(in, template.toPath());
                }
            } catch (IOException ex) {
                // Deletes a partly written copy so the next call tries the copy again.
                template.delete();
            }
        }
        return template;
    }

    /** The width to use for a popup: widened while table stretching ("Stretch") is on. */
    public int adjustWidth(int width) {
        // Adds a quarter using integer division, e.g. 400 gives 500 and 10 gives 12.
        return hasFlag("Stretch") ? width + width / 4 : width;
    }
}
