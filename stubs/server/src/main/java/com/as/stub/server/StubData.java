package com.as.stub.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stand-in's data, read from its plain data file: the company, its financial year and the
 * users. What clients change is kept in memory for as long as the stand-in runs.
 */
final class StubData {

    /** One user of the company; what clients change (password, details, settings) is kept here. */
    static final class User {
        final long id;
        String login;
        String name;
        String password;
        String superPassword;
        String type;
        final List<String> rights;
        String email = "";
        String phone1 = "";
        String phone2 = "";
        /** The form (dashboard node) ids the user may use, separated by commas. */
        String permissions = "";
        /** Minutes idle before the screen locks, and before the session ends. */
        int idleTime;
        int terminationTime;
        /** Rows a sale form starts with. */
        int saleRows;

        User(long id, String login, String name, String password, String superPassword, String type, List<String> rights) {
            this.id = id;
            this.login = login;
            this.name = name;
            this.password = password;
            this.superPassword = superPassword;
            this.type = type;
            this.rights = rights;
        }
    }

    final Properties values = new Properties();
    final List<User> users = new CopyOnWriteArrayList<>();

    StubData(Path file) throws IOException {
        try (InputStream in = Files.newInputStream(file)) {
            values.load(in);
        }
        for (int i = 1; values.containsKey("user." + i + ".login"); i++) {
            String p = "user." + i + ".";
            List<String> rights = new ArrayList<>();
            for (String right : Arrays.asList(values.getProperty(p + "rights", "").split(","))) {
                if (!right.trim().isEmpty()) {
                    rights.add(right.trim());
                }
            }
            User user = new User(i, values.getProperty(p + "login"), values.getProperty(p + "name"),
                    values.getProperty(p + "password"), values.getProperty(p + "superPassword", ""),
                    values.getProperty(p + "type", "O"), rights);
            user.email = values.getProperty(p + "email", "");
            user.phone1 = values.getProperty(p + "phone", "");
            user.permissions = values.getProperty(p + "permissions", "").replace(" ", "");
            user.idleTime = Integer.parseInt(values.getProperty(p + "idleTime", "15").trim());
            user.terminationTime = Integer.parseInt(values.getProperty(p + "terminationTime", "30").trim());
            user.saleRows = Integer.parseInt(values.getProperty(p + "saleRows", "10").trim());
            users.add(user);
        }
    }

    String get(String key) {
        return values.getProperty(key, "");
    }

    /** Adds a user with the next free id, and the rights of the first user of the same type. */
    synchronized User addUser(String login, String name, String password, String type) {
        long id = 0;
        List<String> rights = new ArrayList<>();
        for (User user : users) {
            id = Math.max(id, user.id);
            if (rights.isEmpty() && user.type.equals(type)) {
                rights.addAll(user.rights);
            }
        }
        User user = new User(id + 1, login, name, password, "", type, rights);
        user.idleTime = 15;
        user.terminationTime = 30;
        user.saleRows = 10;
        users.add(user);
        return user;
    }

    /** The user with this id, or null. */
    User findUser(long id) {
        for (User user : users) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    /** The user with this login name, ignoring case, or null. */
    User findUser(String login) {
        for (User user : users) {
            if (user.login.equalsIgnoreCase(login)) {
                return user;
            }
        }
        return null;
    }

    /**
     * The numbered records of one kind ("ledger", "item", ...) from the lines
     * {@code kind.N.field=value}, N counting from 1; each record maps its fields to their values
     * and holds its number under "n".
     */
    List<Map<String, String>> records(String kind) {
        List<Map<String, String>> records = new ArrayList<>();
        for (int i = 1; values.containsKey(kind + "." + i + ".name") || values.containsKey(kind + "." + i + ".id"); i++) {
            String prefix = kind + "." + i + ".";
            Map<String, String> record = new LinkedHashMap<>();
            record.put("n", String.valueOf(i));
            for (String key : values.stringPropertyNames()) {
                if (key.startsWith(prefix)) {
                    record.put(key.substring(prefix.length()), values.getProperty(key).trim());
                }
            }
            records.add(record);
        }
        return records;
    }
}
