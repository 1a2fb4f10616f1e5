/* Stand-in for PermissionsDispatcher's @OnShowRationale (permissions.dispatcher; not served): marks the method that explains the need before the request.
   The app's permission helper is hand-written, so no annotation processor reads it. */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnShowRationale {
    String[] value();
}
