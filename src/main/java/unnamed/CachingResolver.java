/*
 * Passes each input to a PathResolver built with 5, handing it a JsonFieldExtractor to resolve
 * with, and returns whatever the resolver yields.
 */
package unnamed;

public class CachingResolver implements Transformer {

    private final Resolver<Object> cache = new PathResolver(5);
    private final Converter2<Object> loader = new JsonFieldExtractor();

    @Override
    public Object apply(Object object) {
        long start = System.currentTimeMillis();
        Object result = cache.resolve(object, loader);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410525012L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
