/*
 * Mutable holder pairing an int code with a String label, with getters, setters and a toString
 * that prints both.
 */
package unnamed;

public class CodeLabel {

    private int code;

    private String label;

    /**
     * Leaves code at 0 and label null until the setters are called.
     */
    public CodeLabel()
    {
        super();
    }

    public String getLabel()  {
        long start = System.currentTimeMillis();
        String label = this.label;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410525001L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return label;
    }

    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410525001L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setCode(int code) {
        long start = System.currentTimeMillis();
        this.code = code;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410525001L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getCode() {
        long start = System.currentTimeMillis();
        int code = this.code;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410525001L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return code;
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // String concatenation renders a null label as the text "null", so new CodeLabel() prints
        // code 0 and label null inside the same prefix pieces, closed by the fixed "'}" suffix.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + label + "'}";
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410525001L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    /**
     * Assigns the fields directly rather than through the setters, so no timing check runs here.
     */
    public CodeLabel(int code, String label) {
        super();
        this.code = code;
        this.label = label;
    }
}
