/*
 * Declares a formatter that turns a non-null string map into one string, plus a nested Keys
 * interface whose five string constants are decoded when Keys is first initialized.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public interface MapFormatter {

  String format(@NonNull Map<String, String> map);

  interface Keys {
    String sharedKeyName = StringDecoder.decode(new byte[]{},new byte[]{});

    String fileNameSuffix = StringDecoder.decode(new byte[]{},new byte[]{});

    String headerText = StringDecoder.decode(new byte[]{},new byte[]{});

    String mimeType = StringDecoder.decode(new byte[]{},new byte[]{});

    String fileTitle = StringDecoder.decode(new byte[]{},new byte[]{});
  }
}
