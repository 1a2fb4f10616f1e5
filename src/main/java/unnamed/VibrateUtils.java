/*
 * Two static helpers that fetch the Vibrator service and start either a patterned or a
 * fixed-length vibration.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

/**
 * 系统震动 相关的工具类
 */
public class VibrateUtils {

  /**
   * 自定义震动效果
   */
  public static void vibratePattern(Context context, long[] pattern, boolean isRepeat, int repeatCount) {
    Vibrator v = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{},
        new byte[]{}));
    // -1 plays the pattern once; otherwise repeatCount is the index in pattern where repetition
    // restarts, e.g. 0 loops the whole pattern until cancelled.
    v.vibrate(pattern, !isRepeat ? -1 : repeatCount);
  }

  /**
   * 震动指定时长
   */
  public static void vibrate2(Context context, long milliseconds) {
    Vibrator v = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{},
        new byte[]{}));
    // Vibrates once for the given number of milliseconds.
    v.vibrate(milliseconds);
  }
}
