// Stand-in for the host platform's annotation of this name.
package gw.lang;

import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@Repeatable(Throwses.class)
public @interface Throws {
  Class<? extends Throwable> ExceptionType();

  String ExceptionDescription();
}
