/*
 * Holds one feedback entry on an AdjustmentEntry base: text, a rating, contact and mobile numbers,
 * a date, optional audio and image bytes, a module name, a message key and a uid. Every field has
 * a setter and a getter, and each stores or returns its value directly. No field is validated,
 * trimmed or copied.
 */
package com.as.common.messages;

/**
 * A feedback message exchanged with the server.
 */
public class FeedbackMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * audio and image arrays are kept by reference: the setter stores the caller's array and the
     * getter returns it. Changing a byte in either place therefore changes the message's content,
     * and an absent attachment stays null.
     */
    private byte[] audio;
    private String contactNo;
    /**
     * Typed Object, so the date keeps whatever form the caller sets.
     */
    private Object date;
    private String feedback;
    private byte[] image;
    private String mobileNo;
    /**
     * An int with no range check. It reads 0 until set, and values such as -3 or 99 are stored
     * unchanged.
     */
    private int rating;
    private String moduleName;
    private String msg_key;
    /**
     * Typed Object, so callers must cast it back to the type that was stored.
     */
    private Object uid;

    public byte[] getAudio() {
        return audio;
    }

    public void setAudio(byte[] audio) {
        this.audio = audio;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public Object getDate() {
        return date;
    }

    public void setDate(Object date) {
        this.date = date;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setMsg_key(String msg_key) {
        this.msg_key = msg_key;
    }

    public void setUid(Object uid) {
        this.uid = uid;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getMsg_key() {
        return msg_key;
    }

    public Object getUid() {
        return uid;
    }
}
