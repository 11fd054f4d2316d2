/*
 * Exposes an appointment's date, doctor, patient id and confirmed flag through getters only; a new
 * instance reports a null date and doctor, patient id 0 and confirmed false.
 */
package com.as.common.messages;

/**
 * An appointment record exchanged with the server.
 */
public class Appointment extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object appointmentDate;
    private Object doctorId;
    private long patientId;
    private boolean confirmed;

    public Object getAppointmentDate() {
        return appointmentDate;
    }

    public Object getDoctorId() {
        return doctorId;
    }

    public long getPatientId() {
        return patientId;
    }

    public boolean isConfirmed() {
        return confirmed;
    }
}
