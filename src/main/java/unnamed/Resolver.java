/*
 * Resolves an arbitrary object into a T, with a Converter2 supplied on each call.
 */
package unnamed;

public interface Resolver<T> {

    T resolve(Object object, Converter2<T> converter);

}
