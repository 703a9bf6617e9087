/*
 * Holds one shared g0.a_2 instance wrapping CrossfadeContent.Drag, built once at class load.
 */
package app.search2;

public abstract class DragLambdas {
    public static final g0.a_2 dragLambda = new g0.a_2(308201475, CrossfadeContent.Drag, false);
}
