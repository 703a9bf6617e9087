package com.mellania.obrolio.activities;

/**
 * Define the callbacks a class should implement
 * to receive the results of an asynchronous operation.
 */
public interface AsyncCallbacks
{
    void asyncResponse(String output, String tag);

    /**
     * Receives a failure, with its stack trace passed separately from the exception.
     */
    void asyncException(Exception e, StackTraceElement[] stackTraceElements, String description);
}
