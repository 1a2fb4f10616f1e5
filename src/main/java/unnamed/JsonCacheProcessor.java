/*
 * Transforms an input by handing it to a ReflectiveJsonSerializer, created with the argument 10,
 * together with a JsonFieldExtractor converter, and returns whatever that resolve call yields.
 */
package unnamed;

import org.json.JSONObject;

public class JsonCacheProcessor implements Transformer {

    private final Resolver<JSONObject> cache = new ReflectiveJsonSerializer(10);
    /**
     * Both collaborators are created once per instance and reused for every apply call.
     */
    private final Converter2<JSONObject> converter = new JsonFieldExtractor();

    @Override
    public Object apply(Object input) {
        long startTime = System.currentTimeMillis();
        Object resolve = cache.resolve(input, converter);
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1717410525011L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolve;
    }
}
