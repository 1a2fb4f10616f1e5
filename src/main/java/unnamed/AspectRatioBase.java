/*
 * Abstract NativeAdCallback base that copies each progress value passed to onProgress into the
 * public ratio field, leaving any other callback methods to subclasses; onProgress also times
 * itself.
 */
package unnamed;

public abstract class AspectRatioBase implements NativeAdCallback {

  public static final float ASPECT_RATIO_16_9 = 16f / 9f;

  public float ratio;

    @Override
    public void onProgress(float progress) {
        long start = System.currentTimeMillis();

        ratio = progress;


        long duration = System.currentTimeMillis() - start;
        if (duration > 1717410525078L) {
            System.out.println("" + duration + StringDecoder.decode(
                    new byte[]{}
                    , new byte[]{}));
        }
    }
}
