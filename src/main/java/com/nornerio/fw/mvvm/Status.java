/*
 * Progress states a NetworkState carries: loading, succeeded or failed.
 */
package com.nornerio.fw.mvvm;

public enum Status {
    RUNNING,
    SUCCESS,
    FAILED
}
