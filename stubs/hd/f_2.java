// Stand-in for the minified kotlinx.serialization.SerialName as Java enums carry it: the name an entry is written under.
package hd;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE, ElementType.METHOD})
public @interface f_2 {
    String value();
}
