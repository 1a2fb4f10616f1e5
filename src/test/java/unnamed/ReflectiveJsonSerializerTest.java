/*
 * Checks that ReflectiveJsonSerializer.resolve searches a Holder's fields and still finds the
 * convertible Target field when the Plain field yields nothing from the converter.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reflective search for the convertible part of an object. */
@RunWith(RobolectricTestRunner.class)
public class ReflectiveJsonSerializerTest {

    static class Plain {
    }

    static class Target {
    }

    static class Holder {
        Plain plain = new Plain();
        Target target = new Target();
    }

    @Test
    public void fieldAfterOneWithNothingConvertibleIsStillFound() {
        // The converter reports support for no class, and convert returns a JSONObject only for
        // Target and null for anything else, Plain included.
        Converter2<JSONObject> converter = new Converter2<JSONObject>() {
            @Override
            public boolean supports(Class<?> clz) {
                return false;
            }

            @Override
            public JSONObject convert(Object obj, Class<?> cls) {
                return cls == Target.class ? new JSONObject() : null;
            }
        };
        // A non-null result shows that the Plain field's null did not stop the search before it
        // reached the Target field.
        assertNotNull(new ReflectiveJsonSerializer(8).resolve(new Holder(), converter));
    }
}
