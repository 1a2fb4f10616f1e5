/*
 * Transformer that passes the given object to a ReflectiveJsonSerializer constructed with 8,
 * together with a JsonMethodProbe as the converter, and returns whatever that resolves to.
 */
package unnamed;

import org.json.JSONObject;

public class CacheAdapter implements Transformer {

    private final Resolver<JSONObject> cache = new ReflectiveJsonSerializer(8);

    private final Converter2<JSONObject> serializer = new JsonMethodProbe();

    @Override
    public Object apply(Object json) {
        long time = System.currentTimeMillis();
        Object res = cache.resolve(json, serializer);
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410525010l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }
}
