/*
 * Single-method contract that exposes the Java Class behind a container.
 */
package app.reflect.internal;

public interface ConsentStatusCompanion {
    Class getJClass();
}
