package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor2 {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static BackgroundExecutor2 getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        BackgroundExecutor2 instance = InstanceHolder.getInstance();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525498L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static void runTask(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        getInstance().execute(runnable);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525498L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void execute(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        this.executor.execute(runnable);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525498L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class InstanceHolder {
        private static final BackgroundExecutor2 INSTANCE = new BackgroundExecutor2();

        private InstanceHolder() {
        }

        public static BackgroundExecutor2 getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            BackgroundExecutor2 backgroundExecutor2 = INSTANCE;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1717410525498L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return backgroundExecutor2;
        }
    }
}
