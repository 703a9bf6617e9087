/*
 * Holds one static g0.a_2 instance, created at class load from CardContent.Plain.
 */
package account.profile;


public abstract class EnabledIconHolder {
    public static final g0.a_2 ENABLED_ICON = new g0.a_2(89831856, CardContent.Plain, false);
}
