/*
 * Holds a cheque record's ids, book type, number range, number length, closed flag and name. Every
 * field has only a getter and nothing in this class writes them, so an instance created locally
 * reads 0, false and null.
 */
package com.as.common.messages;

/**
 * A cheque message exchanged with the server.
 */
public class ChequeMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private long accountId;
    private int bookType;
    private int endNumber;
    private long id;
    private int numberLength;
    private int startNumber;
    private boolean closed;
    private String name;

    public long getAccountId() {
        return accountId;
    }

    public int getBookType() {
        return bookType;
    }

    public int getEndNumber() {
        return endNumber;
    }

    public long getId() {
        return id;
    }

    public int getNumberLength() {
        return numberLength;
    }

    public int getStartNumber() {
        return startNumber;
    }

    public boolean isClosed() {
        return closed;
    }

    public String getName() {
        return name;
    }
}
