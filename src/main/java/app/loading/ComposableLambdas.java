/*
 * Holds one g0.a_2 instance wrapping CenteredImage2, built once at class load and shared by all
 * users.
 */
package app.loading;


public abstract class ComposableLambdas {
    public static final g0.a_2 lambda;

    static {
        CenteredImage2 centeredImage2 = CenteredImage2.INSTANCE;
        g0.a_2 content = new g0.a_2(821441580, centeredImage2, false);
        lambda = content;
    }
}
