/*
 * Abstract class whose static Companion field holds a CheckInContinuation2 instance, created at
 * class load.
 */
package app.signin;

import org.jetbrains.annotations.NotNull;

public abstract class ParamsHolder {

    @NotNull
    public static final CheckInContinuation2 Companion = new CheckInContinuation2();
}
