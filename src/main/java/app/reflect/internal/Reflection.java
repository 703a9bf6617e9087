/*
 * Picks a ReflectionFactory once, when the class initializes: it tries to load the full
 * kotlin-reflect implementation by class name and otherwise uses the plain ReflectionFactory.
 * getOrCreateKotlinClass wraps a Java class in a fresh ClassReference.
 */
package app.reflect.internal;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public final class Reflection {
    public static final ReflectionFactory FACTORY;

    static {
        ReflectionFactory reflectionFactory = null;
        try {
            reflectionFactory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
        }
        // Each of the four caught failures leaves reflectionFactory null, so FACTORY is never
        // null.
        FACTORY = reflectionFactory == null ? new ReflectionFactory() : reflectionFactory;
    }

    public static KClass getOrCreateKotlinClass(Class cls) {
        FACTORY.getClass();
        // A new wrapper is made on every call, with no caching.
        return new ClassReference(cls);
    }
}
