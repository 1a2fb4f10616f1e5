/*
 * Static helpers for the video player: turning state codes into text, finding a path for a Uri,
 * reading private fields of the player library by reflection, and removing a view from its parent.
 * The reflective readers print any failure and return null, so callers must handle null.
 * getVideoView chains two of these reads, from a ControlWrapper to its MyVideoView and then to a
 * field inside it. The class has only static methods and cannot be instantiated.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public final class PlayerUtils2
{
    private PlayerUtils2() {
    }

    /**
     * Codes -1, 1, 2, 3, 4, 6 and 7 each select their own label, and any other code, such as 0 or
     * 5, gets the default label; the label is then put into a format template.
     */
    public static String describeState(final int n) {
        String s;
        if (n != -1) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        if (n != 4) {
                            if (n != 6) {
                                if (n != 7) {
                                    s = StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                else {
                                    s = StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                            }
                            else {
                                s = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                        else {
                            s = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                    }
                    else {
                        s = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
                else {
                    s = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            else {
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        else {
            s = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
    }

    /**
     * Only codes 11 and 12 have their own labels, and any other code gets the default.
     */
    public static String describePlayerState(final int n) {
        String s;
        if (n != 11) {
            if (n != 12) {
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            else {
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        else {
            s = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
    }

    /**
     * Returns null for a null Uri, the Uri text itself when its scheme matches the fixed one, and
     * otherwise a column value from the content resolver.
     */
    public static String getFilePathFromUri(final Context context, final Uri uri) {
        if (uri == null) {
            return null;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getScheme())) {
            return uri.toString();
        }
        final String[] projection = {};
        final Cursor query = context.getContentResolver().query(uri, projection, null, null, null);
        String string = null;
        // A null cursor leaves the result null. The cursor is closed after its first row is read.
        if (query != null) {
            query.moveToFirst();
            string = query.getString(query.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
            query.close();
        }
        return string;
    }

    // Reads a private field of the global player configuration through reflection.
    public static Object getConfigField() {
        final VideoViewConfig config = VideoViewManager.getConfig();
        Object value;
        try {
            // getDeclaredField searches only the runtime class itself, not its superclasses, so a
            // subclass of VideoViewConfig would fail here and produce null.
            final Field declaredField = config.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredField.setAccessible(true);
            value = declaredField.get(config);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            value = null;
        }
        return value;
    }

    // Reads a private field of the video view through reflection.
    public static Object getInnerField(final MyVideoView obj) {
        Object value;
        try {
            // Uses the runtime class of the view in the same way, so the field must be declared on
            // that exact class.
            final Field declaredField = obj.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredField.setAccessible(true);
            value = declaredField.get(obj);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            value = null;
        }
        return value;
    }

    // Looks up the wrapped video view and returns its inner field, or null.
    public static Object getVideoView(final ControlWrapper obj) {
        Object result = null;
        try {
            final Field declaredField = obj.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredField.setAccessible(true);
            final Object value = declaredField.get(obj);
            // When the field holds anything other than a MyVideoView, including null, the method
            // returns null without reading further.
            if (value instanceof MyVideoView) {
                result = getInnerField((MyVideoView) value);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Does nothing for a null view, and removes the view only when its parent is a FrameLayout;
     * any other parent keeps the view attached.
     */
    public static void removeFromParent(final View view) {
        if (view == null) {
            return;
        }
        final ViewParent parent = view.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout)parent).removeView(view);
        }
    }
}
