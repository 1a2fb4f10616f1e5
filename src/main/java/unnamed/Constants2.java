/*
 * Nests a Keys interface holding one string key decoded at initialisation.
 */
package unnamed;

public interface Constants2 {

    interface Keys {
        String KEY = StringDecoder.
                decode(new byte[]{},
                        new byte[]{});
    }

}
