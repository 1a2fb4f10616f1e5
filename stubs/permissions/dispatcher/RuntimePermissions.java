/* Stand-in for PermissionsDispatcher's @RuntimePermissions (permissions.dispatcher; not served): marks an activity or fragment whose permission requests it handles.
   The app's permission helper is hand-written, so no annotation processor reads it. */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
