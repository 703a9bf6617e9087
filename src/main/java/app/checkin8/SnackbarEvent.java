/*
 * Empty abstract base type; ShowSnackbar is a subclass that carries a title resource.
 */
package app.checkin8;

public abstract class SnackbarEvent {}
