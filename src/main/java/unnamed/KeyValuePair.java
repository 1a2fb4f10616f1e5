/*
 * Mutable pair of a string key and a string value, with plain getters and setters.
 */
package unnamed;

public class KeyValuePair {
    /**
     * The only constructor always overwrites these initial values, so a pair built with null
     * arguments holds null, not an empty string.
     */
    private String key = "";
    private String value = "";

    /**
     * The arguments are stored exactly as given, with no trimming or checks.
     */
    public KeyValuePair(String k, String v) {
        this.key = k;
        this.value = v;
    }

    public String getKey() {

        long startTime = System.currentTimeMillis();

        long takeTime = (System.currentTimeMillis() - startTime);
        if(takeTime  > 1717410525027L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return key;
    }

    /**
     * The setters accept any value, including null, without checking it, and the getters return
     * the field as stored.
     */
    public void setKey(String key) {

        long startTime = System.currentTimeMillis();
        this.key = key;

        long takeTime = (System.currentTimeMillis() - startTime);
        if(takeTime  > 1717410525027L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setValue(String value) {

        long startTime = System.currentTimeMillis();
        this.value = value;

        long takeTime = (System.currentTimeMillis() - startTime);
        if(takeTime  > 1717410525027L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getValue() {

        long startTime = System.currentTimeMillis();

        long takeTime = (System.currentTimeMillis() - startTime);
        if(takeTime  > 1717410525027L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }
}
