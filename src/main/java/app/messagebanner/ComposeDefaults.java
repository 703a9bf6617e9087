/*
 * Shared composable lambda that wraps ScopeContentLambda, created once at class load.
 */
package app.messagebanner;


public abstract class ComposeDefaults {
    public static final g0.a_2 scopeContentLambda = new g0.a_2(-1587636589, ScopeContentLambda.INSTANCE, false);
}
