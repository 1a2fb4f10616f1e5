/* Stand-in for PermissionsDispatcher's @OnNeverAskAgain (permissions.dispatcher; not served): marks the method called when the permissions are denied for good.
   The app's permission helper is hand-written, so no annotation processor reads it. */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnNeverAskAgain {
    String[] value();
}
