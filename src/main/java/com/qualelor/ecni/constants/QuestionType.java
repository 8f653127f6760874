package com.qualelor.ecni.constants;

/**
 * The kinds of question, as the type_question column names them. Each value equals its name, so
 * valueOf reads back what getValue() wrote.
 */
public enum QuestionType {
    QCM("QCM"), QROC("QROC");

    private final String value;

    QuestionType(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
