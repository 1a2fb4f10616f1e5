package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadManager extends AdBaseHolder implements Observer {
    private static final int MAX_LOAD_ATTEMPTS = 25;

    public static final int NONE = -1;
    public static final int MSG_LOAD_DONE = 1;

    private double adWaitSeconds = -1;

    private AdLoader currentLoader;
    private AdLoader pendingLoader;
    private boolean cacheNextLoader;

    public AdLoader currentLoader2;
    public AdBaseHolder next;

    public boolean autoShow;
    private AdLoadConfig config;
    public AbstractAdController adListener;


    public boolean isBusy;
    public boolean isLoaded = false;
    public boolean isPaused;
    private boolean isDisabled;
    public boolean canRetry;
    public boolean isCancelled;

    private boolean bestSelected = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long a = System.currentTimeMillis();
            if (msg.what == MSG_LOAD_DONE) {
                // mark the loader carried by the message as ready
                AdLoader loader = (AdLoader) msg.obj;
                loaderReadyMap.put(loader, true);
                Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
            }
            long b = System.currentTimeMillis();
            if (b - a > 1717410524914L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    // loaders that have reported MSG_LOAD_DONE
    private final Map<AdLoader, Boolean> loaderReadyMap = new HashMap<>();

    public AdLoadManager(AdLoadRequest loadRequest) {
        super(loadRequest);
    }

    private void reportFailure() {
        long a = System.currentTimeMillis();
        if (adRequest != null) {

            adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        Logger.infoAndWrite(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLog);
        if (callback != null) {
            callback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long b = System.currentTimeMillis();
        if (b - a > 1717410524915L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void processResult(ConfigHolder configHolder) {
        long a = System.currentTimeMillis();


        handleBidPrice(configHolder.weight);

        long b = System.currentTimeMillis();
        if (b - a > 1717410524915L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void setLoaderFinished(AdLoader loader) {
        long a = System.currentTimeMillis();

        loader.setFinished(true);

        long b = System.currentTimeMillis();
        if (b - a > 1717410524914L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
