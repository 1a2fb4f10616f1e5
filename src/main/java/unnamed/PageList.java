/*
 * Holder specialised to KeyValuePair items; each constructor passes its arguments unchanged to the
 * matching Holder constructor.
 */
package unnamed;

public class PageList extends Holder<KeyValuePair> {

    public static final int DEFAULT_TYPE = 0;


    public PageList() {
        super();
    }

    public PageList(int i) {
        super(i);
    }

    public PageList(int i, KeyValuePair keyValuePair) {
        super(i, keyValuePair);
    }
}
