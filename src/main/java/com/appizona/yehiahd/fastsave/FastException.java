/*
 * Unchecked, so callers of getInstance need neither declare nor catch it.
 */
package com.appizona.yehiahd.fastsave;

/**
 * Thrown by FastSave.getInstance() when the preferences were never set up.
 */
public class FastException extends RuntimeException {
    public FastException(String message) {
        super(message);
    }
}
