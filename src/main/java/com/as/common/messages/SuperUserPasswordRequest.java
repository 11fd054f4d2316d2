package com.as.common.messages;

/**
 * Asks the server to change the super-user password.
 */
public class SuperUserPasswordRequest extends com.as.common.AdjustmentEntry {

    /**
     * Must match on both ends, or deserialization fails with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stays null unless setConfirmPassword is called. Nothing here compares it with newPassword.
     */
    private String confirmPassword;
    /** The server's answer: null when the change was made, else why it was refused. */
    private String message;

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    /**
     * Set only through the constructor, which needs both passwords. The class has no no-argument
     * constructor.
     */
    private String oldPassword;
    private String newPassword;

    public SuperUserPasswordRequest(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
