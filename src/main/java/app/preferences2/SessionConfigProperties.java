/*
 * Builds a one-element array of property references for SessionConfigProperties once at class
 * load, and other code indexes into it.
 */
package app.preferences2;

import Mc.A_2;

import app.reflect.internal.Reflection;

import reflect.KProperty;

public final class SessionConfigProperties {

    public static final KProperty[] propertyReferences;

    static {
        A_2 propertyReference = new A_2(SessionConfigProperties.class);
        Reflection.factory.getClass();
        propertyReferences = new KProperty[]{propertyReference};
    }
}
