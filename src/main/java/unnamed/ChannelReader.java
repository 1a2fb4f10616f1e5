package unnamed;

import android.content.Context;

/**
 * Reads the channel the APK was packed for; empty when the APK names none.
 */
public final class ChannelReader {

    private ChannelReader() {
    }

    public static String read(Context context) {
        return ApkChannelReader.readChannel(context, "");
    }
}
