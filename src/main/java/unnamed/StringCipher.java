/*
 * Wraps Convert.aEn1 and Convert.aDe1 for strings and adds two byte-array methods that just build
 * a UTF-8 string. Any exception thrown by Convert reaches the caller, since both string methods
 * declare throws Exception and catch nothing.
 */
package unnamed;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

import com.talratra.guang.convert.Convert;

public class StringCipher {

  public static String encrypt(String content) throws Exception {    
	    long start = System.currentTimeMillis();
		    
	    // TextUtils.isEmpty treats null and "" alike, so both give "" and Convert is never called
	    // with them.
	    if (TextUtils.isEmpty(content)) {
	      long off = System.currentTimeMillis() - start;
	      if (off > 1717410525501L) {
	        System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
	      }
	        
	      return "";
	    }
	    // The result of Convert comes back unchanged after the timing check; if Convert throws,
	    // that check is skipped.
	    String s = Convert.aEn1(content);

	    long off = System.currentTimeMillis() - start;
	    if (off > 1717410525501L) {
	      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
	    }
	    
	    return s;
  }

  public static String decrypt(String decrypted) throws Exception {
	    long start = System.currentTimeMillis();
		    
	    if (TextUtils.isEmpty(decrypted)) {
	      long off = System.currentTimeMillis() - start;
	      if (off > 1717410525501L) {
	        System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
	      }
	        
	      return "";
	    }
	    // Mirrors encrypt: the non-empty input goes to Convert.aDe1 and its result is returned as
	    // is.
	    String s = Convert.aDe1(decrypted);

	    long off = System.currentTimeMillis() - start;
	    if (off > 1717410525501L) {
	      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
	    }
	    
	    return s;
  }

  /**
   * Hidden-string holder form: turns the bytes it is handed into text. It decodes nothing.
   */
  public static String decrypt(byte[] data, byte[] key) {
    // Only data is used; key is never read.
    return new String(data, StandardCharsets.UTF_8);
  }

  public static String decode(byte[] data, byte[] key) {
    // Same body as the byte-array decrypt: data read as UTF-8, key ignored.
    return new String(data, StandardCharsets.UTF_8);
  }

}
