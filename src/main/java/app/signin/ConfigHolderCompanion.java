/*
 * Empty final class with no state, instantiated by ConfigHolder's static Companion field.
 */
package app.signin;

public final class ConfigHolderCompanion {
}
