/*
 * Holds seven string constants, each produced by StringDecoder.decode when the interface is first
 * initialized, and referenced by name.
 */
package unnamed;

/**
 * 字符串常量接口
 */
public interface DataKeys {

    String FIRST = StringDecoder.decode(new byte[] {}, new byte[] {});
    String SECOND = StringDecoder.decode(new byte[] {}, new byte[] {});
    String THIRD = StringDecoder.decode(new byte[] {}, new byte[] {});
    String FOURTH = StringDecoder.decode(new byte[] {}, new byte[] {});
    String FIFTH = StringDecoder.decode(new byte[] {}, new byte[] {});
    String SIXTH = StringDecoder.decode(new byte[] {}, new byte[] {});
    String SEVENTH = StringDecoder.decode(new byte[] {}, new byte[] {});
}
