/*
 * Stateless SalonStateBase subtype; INSTANCE is one shared object created when the class loads.
 */
package app.signin2;

public final class SalonEmptyState extends SalonStateBase {
   public static final SalonEmptyState INSTANCE = new SalonEmptyState();
}
