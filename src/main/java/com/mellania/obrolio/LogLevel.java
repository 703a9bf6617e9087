package com.mellania.obrolio;

/**
 * Levels of the framework's log; the value is what a host's LoggingCallback receives.
 */
public enum LogLevel {
    INFO(1),
    WARNING(2),
    ERROR(3);

    private final int value;

    LogLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
