package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class EventCounter implements ReportSink {
    private int maxAgeSeconds = 0;
    private int maxCount = 0;
    private Set pendingKeys = new HashSet();
    private LinkedList<Long> timestamps = new LinkedList<>();
    private boolean enabled = false;

    private String buildKey( String s0, String s1 ) {
        long t0 = System.currentTimeMillis();
        String s2 = s0 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + s1;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717410524909L) System.out.println(t1 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        return s2;
    }

    // Drops timestamps older than maxAgeSeconds from the head of the queue.
    private void evictExpired() {
        long t0 = System.currentTimeMillis();
        Long ts = timestamps.peekFirst();
        while (ts != null && (SystemClock.elapsedRealtime() - ts) >= maxAgeSeconds * 1000 ) {
            timestamps.poll();
            ts = timestamps.peekFirst();
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717410524909L) System.out.println(t1 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    @Override
    public void logEvent(String s0, String s1, String s2, int v0, String s3) {
        long t0 = System.currentTimeMillis();
        if (!enabled) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1717410524909L) System.out.println(t1 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            return;
        }
        if ( !StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ).equals(s2) ) {
            long t2 = System.currentTimeMillis() - t0;
            if (t2 > 1717410524909L) System.out.println(t2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            return;
        }
        if (pendingKeys.remove(buildKey(s0, s1))) {
            timestamps.offer(SystemClock.elapsedRealtime());
        }
        long t3 = System.currentTimeMillis() - t0;
        if (t3 > 1717410524909L) System.out.println(t3 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    public void configure( int maxAgeSeconds, int maxCount ) {
        long t0 = System.currentTimeMillis();
        this.maxAgeSeconds = maxAgeSeconds;
        this.maxCount = maxCount;
        this.enabled = (maxAgeSeconds > 0) && (maxCount > 0);
        AdEventDispatcher dispatcher = AdEventDispatcher.getInstance();
        String s0 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )).append(maxAgeSeconds)
                .append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )).append(maxCount)
                .append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )).append(this.enabled ? StringDecoder.decode(
                        new byte[]{-44, -116, -74, -41, -88, -106},
                        new byte[]{}
                ) : StringDecoder.decode(
                        new byte[]{-44, -75, -123, -37, -81, -108},
                        new byte[]{}
                ))
                .append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
        String s1 = sb.toString();
        dispatcher.logMessage(s0, s1);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717410524909L) System.out.println(t1 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    @Override
    public void logMessage(String s0, String s1, String s2) {
        long t0 = System.currentTimeMillis();
        if (!enabled) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1717410524909L) System.out.println(t1 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            return;
        }
        if ( !StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ).equals(s2) ) {
            long t2 = System.currentTimeMillis() - t0;
            if (t2 > 1717410524909L) System.out.println(t2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            return;
        }
        pendingKeys.add(buildKey(s0, s1));
        long t3 = System.currentTimeMillis() - t0;
        if (t3 > 1717410524909L) System.out.println(t3 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    // Returns 6 when recent plus pending events reach maxCount, otherwise 0.
    @Override
    public int sendReport(String s0, String s1, String s2, boolean b0, boolean b1) {
        long t0 = System.currentTimeMillis();
        if (!enabled) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1717410524909L) System.out.println(t1 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            return 0;
        }
        if ( !StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ).equals(s1) ) {
            long t2 = System.currentTimeMillis() - t0;
            if (t2 > 1717410524909L) System.out.println(t2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            return 0;
        }
        if (b0) {
            long t3 = System.currentTimeMillis() - t0;
            if (t3 > 1717410524909L) System.out.println(t3 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            return 0;
        }
        evictExpired();
        int total = timestamps.size() + pendingKeys.size();
        StringBuffer sb = new StringBuffer( StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) );
        sb.append(s0);
        sb.append(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        sb.append(timestamps.size());
        sb.append(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        sb.append(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        sb.append(pendingKeys.size());
        sb.append(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        if (total >= maxCount) {
            sb.append(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            AdEventDispatcher.getInstance().logMessage(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) , sb.toString());
            long t4 = System.currentTimeMillis() - t0;
            if (t4 > 1717410524909L) System.out.println(t4 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            return 0x6;
        }
        AdEventDispatcher.getInstance().logMessage(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) , sb.toString());
        long t5 = System.currentTimeMillis() - t0;
        if (t5 > 1717410524909L) System.out.println(t5 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        return 0;
    }
}
