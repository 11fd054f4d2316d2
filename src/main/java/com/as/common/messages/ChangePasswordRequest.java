/*
 * Carries a password change or reset request to the server and brings the server's reply back in
 * message. The no-arg constructor leaves every field at its default, to be filled through the
 * setters for msg_key, password, requestType, secretWord, userId and userName. The three-argument
 * constructor fills only the old, confirm and new passwords.
 */
package com.as.common.messages;

/**
 * Asks the server to change or reset a user's password.
 */
public class ChangePasswordRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String msg_key;
    private String password;
    /**
     * requestType is a long that reads as 0 until it is set.
     */
    private long requestType;
    private String secretWord;
    private long userId;
    private Object userName;
    /** The server's answer: null when the change was made, else why it was refused. */
    private String message;

    public void setMsg_key(String msg_key) {
        this.msg_key = msg_key;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRequestType(long requestType) {
        this.requestType = requestType;
    }

    public void setSecretWord(String secretWord) {
        this.secretWord = secretWord;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }

    /**
     * These three have no setters, so only the three-argument constructor fills them; a request
     * built with the no-arg constructor returns null for all three.
     */
    private String oldPassword;
    private String confirmPassword;
    private String newPassword;

    public ChangePasswordRequest() {
    }

    /**
     * Stores the three strings exactly as given and does not check that confirmPassword equals
     * newPassword; every other field keeps its default (null strings, 0 ids).
     */
    public ChangePasswordRequest(String oldPassword, String confirmPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.confirmPassword = confirmPassword;
        this.newPassword = newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getMsg_key() {
        return msg_key;
    }

    public String getPassword() {
        return password;
    }

    public long getRequestType() {
        return requestType;
    }

    public String getSecretWord() {
        return secretWord;
    }

    public long getUserId() {
        return userId;
    }

    public Object getUserName() {
        return userName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
