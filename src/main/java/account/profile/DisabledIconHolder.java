/*
 * Holds one static g0.a_2 instance, created at class load from CardContent.Card.
 */
package account.profile;


public abstract class DisabledIconHolder {
    public static final g0.a_2 DISABLED_ICON = new g0.a_2(-597046367, CardContent.Card, false);
}
