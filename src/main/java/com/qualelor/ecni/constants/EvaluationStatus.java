/*
 * Three evaluation states, each paired with a string equal to its name that getValue returns.
 */
package com.qualelor.ecni.constants;

public enum EvaluationStatus {
    lock("lock"), ready("ready"), complete("complete");

    private final String value;

    EvaluationStatus(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
