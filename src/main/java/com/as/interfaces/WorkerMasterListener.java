package com.as.interfaces;

/**
 * Type under which the worker master dialog's owner is registered; it adds no methods.
 */
public interface WorkerMasterListener {

}
