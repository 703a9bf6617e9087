/*
 * Holds one static a_2 wrapping ConsentStatus.lambdaBody, created once when the class loads.
 */
package app.checkin.ui2;

import g0.a_2;

public abstract class ComposableLambdas {

    public static final a_2 lambda = new a_2(-1153996937, ConsentStatus.lambdaBody, false);
}
