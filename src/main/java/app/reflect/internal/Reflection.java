package app.reflect.internal;

public final class Reflection {
    public static final ReflectionFactory FACTORY;

    static {
        ReflectionFactory reflectionFactory = null;
        // Uses the full reflection factory when it loads and casts; any of the caught failures
        // falls back to the basic factory.
        try {
            reflectionFactory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
        }
        FACTORY = reflectionFactory == null ? new ReflectionFactory(0) : reflectionFactory;
    }

    public static KClass getOrCreateKotlinClass(Class cls) {
        // The getClass call fails if FACTORY is null.
        FACTORY.getClass();
        return new KClass(cls);
    }
}
