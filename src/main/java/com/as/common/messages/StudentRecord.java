/*
 * Collects a student's academic year, class, section and roll number through four setters, each
 * storing its argument unchanged.
 */
package com.as.common.messages;

/**
 * A student record record exchanged with the server.
 */
public class StudentRecord extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * The year, class and section ids are typed Object, so values of any type are kept without
     * conversion; the roll number stays a string, so leading zeros survive.
     */
    private Object academicYearId;
    private Object classId;
    private String rollNo;
    private Object sectionId;

    public void setAcademicYearId(Object academicYearId) {
        this.academicYearId = academicYearId;
    }

    public void setClassId(Object classId) {
        this.classId = classId;
    }

    public void setRollNo(String rollNo) {
        this.rollNo = rollNo;
    }

    public void setSectionId(Object sectionId) {
        this.sectionId = sectionId;
    }
}
