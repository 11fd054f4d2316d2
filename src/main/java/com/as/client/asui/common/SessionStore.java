package com.as.client.asui.common;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Process-wide key to value-list map; single values are stored as one-element vectors.
 */
public final class SessionStore {
	private Hashtable<String, Vector<?>> store = null;
	private static SessionStore instance;

	private SessionStore() {
	}

	/**
	 * Lazy creation without synchronization; two threads racing here may each build an instance.
	 */
	public static SessionStore getInstance() {
		if (instance == null)
			instance = new SessionStore();
		return instance;
	}

	/**
	 * Add a list of values in session the specified key.
	 * 
	 * @param key
	 *            unique identifier
	 * @param list
	 *            collection of values to bind to the identifier
	 */
	public final void putList(String key, Vector list) {
		Vector vector = null;
		if (store == null)
			store = new Hashtable<String, Vector<?>>();
		vector = list;
		// Hashtable rejects null keys and null lists, so either throws NullPointerException.
		store.put(key, vector);
	}

	/**
	 * Add a single value in session under the specified key.
	 * 
	 * @param key
	 *            unique identifier
	 * @param value
	 *            value to bind to the identifier
	 */
	@SuppressWarnings("unchecked")
	public final <E> void putValue(String key, E value) {

		if (store == null)
			store = new Hashtable<String, Vector<?>>();

		// Wrapping in a vector lets getValue read element 0 and getList return the same entry.
		Vector v = new Vector();
		v.add(value);

		store.put(key, v);
	}

	/**
	 * Remove mapping for the specified key if present.
	 * 
	 * @param key
	 *            key with which the specified value is to be associated.
	 */
	public final void remove(String key) {
		// A missing key or an empty store is ignored rather than reported.
		if (store != null && store.containsKey(key))
			store.remove(key);
	}

	/**
	 * Get the list of values which bound to the specified key.
	 * 
	 * @param key
	 *            unique identifier
	 * @return list of values if the key exists otherwise null.
	 */

	public final Vector getList(String key) {
		if (store == null)
			store = new Hashtable<String, Vector<?>>();
		return store.get(key);
	}

	/**
	 * Get single value which bound to the specified key.
	 * 
	 * @param key
	 *            unique identifier
	 * @return value if key exists otherwise null.
	 */
	@SuppressWarnings("unchecked")
	public final <E> E getValue(String key) {
		if (store == null)
			store = new Hashtable<String, Vector<?>>();
		Object object = null;
		if (store.get(key) != null) {
			// A stored empty list would throw ArrayIndexOutOfBoundsException here, since only null
			// is checked.
			object = store.get(key).elementAt(0);
		}
		return (E) object;
	}
}
