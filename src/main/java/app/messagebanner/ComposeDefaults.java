package app.messagebanner;

import composable.ComposableLambdaImpl;

public abstract class ComposeDefaults {
    /**
     * Built once at class load and shared. Its numeric key must stay fixed so composition can
     * match this lambda across runs.
     */
    public static final ComposableLambdaImpl scopeContentLambda = new ComposableLambdaImpl(-1587636589, ScopeContentLambda.INSTANCE, false);
}
