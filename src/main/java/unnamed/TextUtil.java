package unnamed;

public class TextUtil {

    public static String transform(String oldStr) {
        long beg = System.currentTimeMillis();
        String result = TextTransform.transform(oldStr);

        long end = System.currentTimeMillis() - beg;
        if (end > 1717410525400l)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
