package com.as.interfaces;

/**
 * Registered with the explorer's listeners for facility masters; the server sends it nothing yet.
 */
public interface FacilityListener {

}
