// Stand-in for the minified kotlinx.serialization.Serializable as Java classes carry it: with names the serializer.
package hd;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface g_2 {
    Class<?> with() default void.class;
}
