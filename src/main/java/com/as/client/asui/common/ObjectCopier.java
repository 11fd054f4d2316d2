package com.as.client.asui.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Deep copies of message objects, made by writing them out and reading them back, so that a report
 * can regroup an invoice's lines without touching the invoice on the form.
 */
public class ObjectCopier {

    /**
     * Only static use is intended, so no instances are made.
     */
    private ObjectCopier() {
    }

    /** A deep copy of the object (null for null); fails when part of it is not serializable. */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T deepCopy(T object) {
        if (object == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The stream is closed before its bytes are taken, so everything written is flushed
            // into the array.
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(object);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (T) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            // The message names only the outer class; the cause shows which part failed.
            throw new IllegalStateException("Cannot copy " + object.getClass().getName(), e);
        }
    }
}
