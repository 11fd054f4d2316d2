package com.as.client.asui.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Vector;

/**
 * Client-side store of the custom barcode print layouts, kept by name; also defines the keyed
 * record store the other client caches use.
 */
public class ClientState {

    private static final ClientState INSTANCE = new ClientState();
    private final Cache cache = new Cache();

    public static ClientState getInstance() {
        return INSTANCE;
    }

    /** The custom print layouts by name. */
    public Cache getCache() {
        return cache;
    }

    /**
     * Records kept by key (an id or a name, as the records were put); keys given as numbers or
     * numeric text find the same record. Thread-safe.
     */
    public static final class Cache {

        private final Map<Object, Object> records = new LinkedHashMap<Object, Object>();

        public synchronized void put(Object key, Object record) {
            records.put(normalize(key), record);
        }

        /** Keeps the record under its id and under its code too. */
        public synchronized void put(Object id, Object code, Object record) {
            // When the code normalizes to the same key as the id, the second put replaces the
            // first, and only one key remains.
            records.put(normalize(id), record);
            if (code != null) {
                records.put(normalize(code), record);
            }
        }

        /** The record kept under the key, null when there is none. */
        public synchronized Object get(Object key) {
            return records.get(normalize(key));
        }

        public Object find(Object key) {
            return get(key);
        }

        public Object lookup(Object key) {
            return get(key);
        }

        /** All records, each once (a record kept by id and code too), in the order they were put. */
        public synchronized Collection getAll() {
            // The set drops the second reference of a record kept under both id and code. size()
            // still counts both keys.
            return new ArrayList<Object>(new LinkedHashSet<Object>(records.values()));
        }

        public Vector getPersons() {
            return new Vector(getAll());
        }

        public synchronized int size() {
            return records.size();
        }

        public synchronized void clear() {
            records.clear();
        }

        /**
         * Numbers become a Long, and so does text of 1 to 18 digits with an optional leading
         * minus, once trimmed. So 5, 5L and " 5 " all reach one record. Eighteen digits always fit
         * in a long. Other text is kept trimmed, with its case unchanged.
         */
        private static Object normalize(Object key) {
            if (key instanceof Number) {
                return ((Number) key).longValue();
            }
            if (key instanceof String) {
                String k = ((String) key).trim();
                return k.matches("-?\\d{1,18}") ? (Object) Long.valueOf(k) : k;
            }
            return key;
        }
    }
}
