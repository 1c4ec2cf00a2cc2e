// Stand-in for the host platform's type of this name.
package gw.xml.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The schema supertypes of a generated XML class. */
@Retention(RetentionPolicy.RUNTIME)
public @interface SuperTypeData {
  Class<?>[] value();
}
