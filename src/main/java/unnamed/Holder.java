/*
 * Pairs an int code with a value of generic type T. Both fields are public and can also be reached
 * through getters and setters; the timing wrapper in those accessors never changes what is read or
 * stored.
 */
package unnamed;

public class Holder<T> {
    public int code;
    public T value;

    /**
     * Leaves value null, the same as calling Holder(code, null).
     */
    public Holder(int code){
        this(code,null);
    }
    public Holder(int code, T value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        // Measures the milliseconds spent on the field read and prints them with a decoded suffix
        // only when they exceed the fixed threshold. The other three accessors repeat the same
        // pattern.
        long startTime = System.currentTimeMillis();
        int code1 = code;
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1717410525461L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code1;
    }

    public void setCode(int code) {
        long startTime = System.currentTimeMillis();
        this.code = code;
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1717410525461L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setValue(T value) {
        long startTime = System.currentTimeMillis();
        this.value = value;
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1717410525461L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Leaves code at 0 and value at null, the Java field defaults.
     */
    public Holder() {
    }

    public T getValue() {
        long startTime = System.currentTimeMillis();
        T value1 = value;
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1717410525461L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value1;
    }

}
