/*
 * Ignores the context, event name and data: onEvent only measures an empty time span and prints a
 * message if it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class ContextEventSink extends AppComponent {

    @Override
    public void onEvent(Context context,String eventName , JSONObject data) {
        long startMillis = System.currentTimeMillis();
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410525400L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
