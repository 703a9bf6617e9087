/*
 * Holds two static a_2 instances wrapping ConsentStatus.lambdaOneBody and lambdaTwoBody, each
 * created once at class load.
 */
package app.checkin.ui2;

import g0.a_2;

public abstract class PreviewLambdas {

    public static final a_2 lambdaOne = new a_2(-870393857, ConsentStatus.lambdaOneBody, false);

    public static final a_2 lambdaTwo = new a_2(-1683167673, ConsentStatus.lambdaTwoBody, false);
}
