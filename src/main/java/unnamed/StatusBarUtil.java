/*
 * Sets the status bar colour and light or dark icon mode through reflection. The static block
 * looks up a method on Activity that takes an int, a method that takes a boolean, a public int
 * field of WindowManager.LayoutParams, and the value of a public View field used as the light
 * status bar bit. A failed lookup leaves null or 0, and each caller falls back on what was found.
 * setStatusBarColor uses the int method if present; otherwise it judges darkness from the colour's
 * luminance and goes through the boolean method or the window fallbacks.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtil {

    /**
     * Stays 0 if the lookup fails, and then setLightSystemUi changes nothing.
     */
    private static int lightStatusBarFlag;
    private static Method extraFlagsMethod;
    private static Method darkModeMethod;
    private static Field layoutFlagsField;

    static {
        try {
            extraFlagsMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            darkModeMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            layoutFlagsField = WindowManager.LayoutParams.class
                    .getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        try {
            lightStatusBarFlag = View.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes true so that the window fallback runs when the boolean Activity method is missing.
     */
    public static void setLightStatusBar(Activity activity, boolean darkColor) {
        applyDarkMode(activity, darkColor, true);

    }

    /**
     * Example: black has luminance 0, so with a threshold of 50 it is dark; white gives 255 and is
     * not.
     */
    public static boolean isDarkColor(int h, int thresh) {
        return getLuminance(h) < thresh;
    }

    /**
     * The flag decides whether the window fallback runs when darkModeMethod is missing. If the
     * invocation throws, the exception is only logged and no fallback is tried.
     */
    private static void applyDarkMode(Activity mActivity, boolean mIsDarkMode, boolean flag) {
        if (null != darkModeMethod) {
            try {
                darkModeMethod.invoke(mActivity, mIsDarkMode);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (flag) {
            setWindowLightStatus(mActivity.getWindow(), mIsDarkMode);
        }
    }

    public static void setStatusBarColor(Activity activity, int hex) {
        if (null != extraFlagsMethod) {
            try {
                extraFlagsMethod.invoke(activity, hex);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // The threshold of 50 is on the 0 to 255 scale returned by getLuminance.
            boolean isDarkColor = isDarkColor(hex, 50);
            if (null != layoutFlagsField) {
                // Here the window fallback runs only for dark colours. After that, applyWindowFlag
                // writes the colour value into the reflected LayoutParams field.
                applyDarkMode(activity, isDarkColor, isDarkColor);
                applyWindowFlag(activity.getWindow(), hex);
            } else {
                StatusBarUtil.setLightStatusBar(activity, isDarkColor);
            }
        }
    }

    public static void setWindowLightStatus(Window w, boolean isLight) {
        // Below API 23 a named LayoutParams flag is toggled through reflection. From 23 on, the
        // decor view's system UI bit is used and the reflected field is reset to 0.
        if (Build.VERSION.SDK_INT < 23) {
            updateFlagByName(w.getAttributes(), StringDecoder.decode(new byte[]{}, new byte[]{}), isLight);
        } else {
            View view = w.getDecorView();
            if (null != view) {
                setLightSystemUi(view, isLight);
                setLayoutFlag(w, 0);
            }
        }
    }

    private static void setLayoutFlag(Window w, int flag) {
        WindowManager.LayoutParams params = w.getAttributes();
        if (null != layoutFlagsField) {
            try {
                int old = layoutFlagsField.getInt(params);
                // Writes and calls setAttributes only on a change, which avoids redundant window
                // updates.
                if (old != flag) {
                    layoutFlagsField.set(params, flag);
                    w.setAttributes(params);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static void applyWindowFlag(Window w, int statusBarColor) {
        try {
            setLayoutFlag(w, statusBarColor);
            // LOLLIPOP_MR1 is API 22, so this branch runs on API 23 and above.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                setLightSystemUi(w.getDecorView(), true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads an int constant from the field named filedName on the runtime class of params, then
     * sets or clears those bits in a second declared int field. It changes only the params object
     * and does not call setAttributes. Returns true only when the bits changed; any exception is
     * logged and gives false.
     */
    private static boolean updateFlagByName(WindowManager.LayoutParams params, String filedName, boolean on) {
        try {
            Field field = params.getClass().getDeclaredField(filedName);
            field.setAccessible(true);
            int value = field.getInt(params);
            boolean changed = false;
            Field vis = params.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            vis.setAccessible(true);
            int oldVis = vis.getInt(params);
            // Example: oldVis 0b0100 and value 0b0001 give 0b0101 when on. When off, the result
            // stays 0b0100, so the method returns false.
            int newVis = on ? oldVis | value : oldVis & (~value);
            changed = (oldVis != newVis);
            if (changed) {
                vis.setInt(params, newVis);
                return true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
           e.printStackTrace();
        }
        return false;
    }

    private static void setLightSystemUi(View v, boolean isLight) {
        int sys = v.getSystemUiVisibility();
        int value = sys;
        if (isLight) {
            value |= lightStatusBarFlag;
        } else {
            value &= ~lightStatusBarFlag;
        }
        // Skips the call when the bit is already in the requested state.
        if (value != sys) {
            v.setSystemUiVisibility(value);
        }
    }


    /**
     * Masks out the alpha byte and returns a weighted brightness from 0 to 255.
     */
    public static int getLuminance(int hex) {
        //提取RGB颜色数据
        int red = (hex & 0xff0000) >> 16;
        int green = (hex & 0x00ff00) >> 8;
        int blue = (hex & 0x0000ff);
        //红色系数-高
        red = red * 38;
        //绿色系数-中
        green = green * 75;
        //蓝色系数-低
        blue = blue * 15;
        // The weights 38 + 75 + 15 add up to 128, so shifting right by 7 divides by 128. Pure red
        // 0xFF0000 gives 255 * 38 = 9690, and 9690 >> 7 = 75.
        return (red + green + blue) >> 7;
    }
}
