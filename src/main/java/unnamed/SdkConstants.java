package unnamed;

public interface SdkConstants {

    String baseKey = StringDecoder
            .decode(new byte[]{}, new byte[]{});

    interface ConfigKeys {
        String configKey1 = StringDecoder.decode(new byte[]{},new byte[]{});
        String configKey2 = StringDecoder.decode(new byte[]{},new byte[]{});
        String configKey3 = StringDecoder.decode(new byte[]{},new byte[]{});
        String configKey4 = StringDecoder.decode(new byte[]{},new byte[]{});
        String configKey5 = StringDecoder.decode(new byte[]{},new byte[]{});
        String configKey6 = StringDecoder.decode(new byte[]{},new byte[]{});
        String configKey7 = StringDecoder.decode(new byte[]{},new byte[]{});
        String configKey8 = StringDecoder.decode(new byte[]{},new byte[]{});
    }

}
