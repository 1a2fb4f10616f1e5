/*
 * Reruns a CountdownTimer countdown a set number of times, or without end when the count is
 * INFINITE_COUNT. Each time the base countdown finishes, onFinish decrements the remaining count,
 * resets and restarts the timer, and reports the new count through onCountChanged. Start sets the
 * running flag, and pause, reset, halt and markStopped clear it. While the flag is set, a second
 * start does not reach the base timer.
 */
package unnamed;

public class RepeatingTimer extends CountdownTimer {

    /**
     * A count equal to this value is never decremented, so the timer restarts after every finish.
     */
    public static final int INFINITE_COUNT = Integer.MAX_VALUE;

    /**
     * Runs still allowed; only onFinish changes it.
     */
    private int remaining;

    private boolean running = false;

    public RepeatingTimer(long duration, long interval) {
        this(duration, interval, INFINITE_COUNT);
    }

    public RepeatingTimer(long duration, long interval, int count) {
        super(duration, interval);
        this.remaining = count;
    }

    /**
     * Reset must come first because it clears running; without it, start would see the flag still
     * set from the finished run and return without restarting.
     */
    private void restart() {
        long startTime = System.currentTimeMillis();
        reset();
        start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524775L) {
        System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        }
    }

    @Override
    public final synchronized CountdownTimer pause() {
        long startTime = System.currentTimeMillis();
        this.running = false;
        CountdownTimer countdownTimer = super.pause();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524775L) {
        System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        }
        return countdownTimer;
    }

    /**
     * With count 3, the first finish leaves 2 and restarts, the second leaves 1 and restarts, and
     * the third reaches 0, reports 0 and stops, for three runs in all. A count of 1, 0 or below
     * stops after the first run, since the decrement never leaves a value above 0.
     */
    @Override
    public final void onFinish(long remainingTime) {
        long startTime = System.currentTimeMillis();
        if (this.remaining == INFINITE_COUNT) {
            restart();
            onCountChanged(INFINITE_COUNT);
        } else {
            this.remaining--;
            if (this.remaining > 0) {
                restart();
                onCountChanged(this.remaining);
            } else {
                onCountChanged(0);
                // Only clears the flag; the base timer is not reset here.
                markStopped();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524775L) {
        System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        }
    }

    /**
     * Works the same as pause; remaining is left as it is, so a later start keeps the same cycle
     * count.
     */
    public void stop() {
        long startTime = System.currentTimeMillis();
        pause();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524775L) {
        System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        }
    }

    @Override
    public void onTick(long remainingTime) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524775L) {
        System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        }
    }

    /**
     * Empty hook for subclasses. It receives the runs left including the one just restarted,
     * INFINITE_COUNT when unbounded, or 0 on the last finish.
     */
    public void onCountChanged(int count) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524775L) {
        System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        }
    }

    /**
     * A call while running returns this without touching the base timer; otherwise the flag is set
     * before super.start.
     */
    @Override
    public final synchronized CountdownTimer start() {
        long startTime = System.currentTimeMillis();
        if (this.running) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524775L) {
        System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
            }
            return this;
        }
        this.running = true;
        CountdownTimer countdownTimer = super.start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524775L) {
        System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        }
        return countdownTimer;
    }

    @Override
    public final synchronized void reset() {
        long startTime = System.currentTimeMillis();
        super.reset();
        this.running = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524775L) {
        System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        }
    }

    public void markStopped() {
        long startTime = System.currentTimeMillis();
        this.running = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524775L) {
        System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        }
    }

    @Override
    public final synchronized void halt() {
        long startTime = System.currentTimeMillis();
        super.halt();
        this.running = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524775L) {
        System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        }
    }

    public void startAgain() {
        long startTime = System.currentTimeMillis();
        start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524775L) {
        System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        }
    }

}
