/*
 * Lazily builds one shared OkHttpClient and hands the same instance to every caller. The client
 * has 15-second write, read and connect timeouts and a logging interceptor.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientProvider {

    /**
     * Assigned only while holding the class lock, and read without the lock once it is set.
     */
    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        long st = System.currentTimeMillis();
        // 双重检查锁，只创建一次
        if (client == null) {
            try {
                synchronized (HttpClientProvider.class) {
                    // Checked again under the lock so that two threads which both saw null before
                    // locking do not each build a client.
                    if (client == null) {
                        client = new OkHttpClient.Builder()
                                .writeTimeout(15000, TimeUnit.MILLISECONDS)
                                .readTimeout(15000, TimeUnit.MILLISECONDS)
                                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                                .addInterceptor(new HttpLogInterceptor())
                                .build();
                    }
                }
            } catch (Throwable e) {
                long et = System.currentTimeMillis();
                if(et - st > 1717410530750L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A failure while building is rethrown unchanged and leaves client null, so the
                // next call tries to build again.
                throw e;
            }
        }
        OkHttpClient result = client;
        long et = System.currentTimeMillis();
        if(et - st > 1717410530750L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
