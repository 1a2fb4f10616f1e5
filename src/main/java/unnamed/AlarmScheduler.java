/*
 * Schedules broadcast alarms through the system AlarmManager and hands each one to a callback
 * chosen by an integer request id. The constructor registers an inner receiver for one action
 * string. Each schedule method wraps an Intent carrying the request id into a PendingIntent and
 * records an AlarmEntry under that id in a SparseArray. When the broadcast arrives, the receiver
 * looks the id up again, drops one-shot entries or re-arms repeating ones, and then calls the
 * callback. The static accessors give the inner receiver the action, entry map and AlarmManager of
 * its outer instance.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {

    /**
     * Same value as the default the receiver passes to getIntExtra when the id extra is absent.
     */
    public static final int NO_REQUEST_ID = -1;
    /**
     * Extra key under which both schedule methods put the request id into the broadcast Intent.
     */
    private static final String EXTRA_REQUEST_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private Context context;
    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;
    /**
     * Live alarms keyed by request id. Scheduling the same id again replaces its entry, and the
     * receiver only acts on ids that are present here.
     */
    private SparseArray<AlarmEntry> pendingAlarms = new SparseArray<AlarmEntry>();
    /**
     * Every alarm of this instance uses this one action, both as the receiver's filter and as the
     * Intent action, so alarms are told apart only by the request id extra.
     */
    private String action;

    /**
     * Registers the receiver before returning, so the instance listens for its action from the
     * moment it is built.
     */
    public AlarmScheduler(final Context context, final String action) {
        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        receiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    private void registerReceiver() {
        long startTime = System.currentTimeMillis();
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);

        context.registerReceiver(receiver, filter);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525044L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null callback throws IllegalArgumentException before any system call, so nothing is
     * scheduled. Any exception during setup is printed and swallowed, and because the entry is
     * recorded last, a failure leaves no entry behind.
     */
    public void scheduleRepeatingAlarm(int requestId, long startDelayMilli, long intervalMilli, boolean inexact, AlarmCallback callback) {
        long startTime = System.currentTimeMillis();
        if(callback == null) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }

        try {
            Intent i = new Intent(action);
            i.putExtra(EXTRA_REQUEST_ID, requestId);
            // The request id doubles as the PendingIntent request code. With FLAG_UPDATE_CURRENT,
            // scheduling the same id again reuses the existing PendingIntent and refreshes its
            // extras, which lets cancelAlarm cancel it later. The PushAutoTrackHelper calls before
            // and after getBroadcast receive the same arguments.
            PushAutoTrackHelper.hookIntentGetBroadcast(context, requestId, i, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestId, i, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestId, i, PendingIntent.FLAG_UPDATE_CURRENT);

            // Trigger time is wall-clock now plus the delay, e.g. a delay of 5000 requested at
            // time T fires at T+5000.
            long nextAlarmTime = System.currentTimeMillis() + startDelayMilli;
            // Kept only in the entry as wakeMode; the scheduling calls below pass RTC_WAKEUP
            // directly.
            int alarmType = inexact ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            // On API 23 and above a single exact alarm is set, and later repeats come from the
            // receiver re-arming it. On API 19–22, setWindow also fires once, with the interval as
            // the window length. Only below 19 does setRepeating repeat by itself.
            if (Build.VERSION.SDK_INT >= 23) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarmTime, pendingIntent);
            } else {
                if (Build.VERSION.SDK_INT >= 19) {
                    alarmManager.setWindow(
                            AlarmManager.RTC_WAKEUP,
                            nextAlarmTime,
                            intervalMilli,
                            pendingIntent);
                } else {
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, nextAlarmTime, intervalMilli, pendingIntent);
                }
            }


            // Marked repeating so that onReceive re-arms it with intervalMilli after each
            // delivery.
            AlarmEntry alarm = new AlarmEntry(pendingIntent, callback, true, alarmType, intervalMilli);
            pendingAlarms.put(requestId, alarm);

        }

        catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525044L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ids with no entry are ignored. A found entry is cancelled with the system and removed, so
     * hasAlarm then returns false.
     */
    public void cancelAlarm(int requestId) {
        long startTime = System.currentTimeMillis();
        AlarmEntry alarmEntry = this.pendingAlarms.get(requestId);
        if(alarmEntry != null) {
            this.alarmManager.cancel(alarmEntry.pendingIntent);
            this.pendingAlarms.remove(requestId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525044L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same validation and error handling as the repeating variant, but with a single set call. The
     * entry has repeating set to false and zero wake mode and interval, so the receiver removes it
     * on delivery.
     */
    public void scheduleOneShotAlarm(int requestId, long startDelayMilli, boolean inexact, AlarmCallback callback) {
        long startTime = System.currentTimeMillis();
        if(callback == null) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }

        try {
            Intent i = new Intent(action);
            i.putExtra(EXTRA_REQUEST_ID, requestId);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, requestId, i, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestId, i, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestId, i, PendingIntent.FLAG_UPDATE_CURRENT);

            long nextAlarmTime = System.currentTimeMillis() + startDelayMilli;
            int alarmType = inexact ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            // From API 19 on, set is inexact, so delivery may come later than nextAlarmTime.
            alarmManager.set(
                    alarmType,
                    nextAlarmTime,
                    pendingIntent);

            AlarmEntry alarm = new AlarmEntry(pendingIntent, callback, false, 0, 0);
            pendingAlarms.put(requestId, alarm);
        }

        catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525044L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True from a successful schedule until cancelAlarm runs or, for a one-shot alarm, until its
     * broadcast is handled.
     */
    public boolean hasAlarm(int requestId) {
        long startTime = System.currentTimeMillis();
        boolean hasAlarm = this.pendingAlarms.get(requestId) != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525044L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasAlarm;
    }

    /**
     * Cancels each recorded PendingIntent with the system, walking the map by index; the map
     * itself is not changed here.
     */
    public void cancelAll() {
        long startTime = System.currentTimeMillis();
        for (int i = 0; i < pendingAlarms.size(); i++) {
            AlarmEntry alarmEntry = pendingAlarms.valueAt(i);
            alarmManager.cancel(alarmEntry.pendingIntent);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525044L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onReceive with the request id. The receiver is registered without a Handler, so
     * the call comes on the main thread.
     */
    public static interface AlarmCallback {
        public void onAlarm(int requestCode);
    }

    /**
     * Per-alarm record. pendingIntent is what cancelling and re-arming need, while repeating and
     * intervalMillis decide whether and when onReceive sets the next alarm.
     */
    public class AlarmEntry {
        public PendingIntent pendingIntent;
        public boolean repeating;
        public int wakeMode;
        public long intervalMillis;
        public AlarmCallback callback;

        public AlarmEntry(PendingIntent pendingIntent, AlarmCallback callback, boolean repeating, int wakeMode, long intervalMillis) {
            this.pendingIntent = pendingIntent;
            this.callback = callback;
            this.repeating = repeating;
            this.wakeMode = wakeMode;
            this.intervalMillis = intervalMillis;
        }
    }

    public class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long startTime = System.currentTimeMillis();
            PushAutoTrackHelper.onBroadcastReceiver(this,context,intent);
            String action = intent.getAction();
            // Reads the outer instance's action through the static accessor and ignores broadcasts
            // with any other action.
            if(AlarmScheduler.getAction(AlarmScheduler.this).equals(action)) {
                // With the default of -1, an Intent lacking the extra looks up id -1, which finds
                // nothing unless an alarm was scheduled under that id.
                int requestCode = intent.getIntExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}), -1);
                AlarmEntry matchingAlarm = (AlarmEntry) AlarmScheduler.getPendingAlarms(AlarmScheduler.this).get(requestCode);
                if(matchingAlarm != null) {
                    // One-shot entries are removed before the callback runs, so a callback that
                    // schedules a new alarm with the same id keeps it.
                    if(!matchingAlarm.repeating) {
                        AlarmScheduler.getPendingAlarms(AlarmScheduler.this).remove(requestCode);
                    }
                    else {
                        // Re-arm the repeating alarm for the next interval
                        try {
                            // The next fire is now plus the interval, e.g. an interval of 60000
                            // delivered at T is next set for about T+60000. Below API 19 nothing
                            // is re-armed because setRepeating already repeats. Failures are
                            // swallowed so that the callback still runs.
                            if (Build.VERSION.SDK_INT >= 23) {
                                AlarmScheduler.getAlarmManager(AlarmScheduler.this).setExactAndAllowWhileIdle(
                                        AlarmManager.RTC_WAKEUP,
                                        System.currentTimeMillis() + matchingAlarm.intervalMillis,
                                        matchingAlarm.pendingIntent);
                            } else if (Build.VERSION.SDK_INT >= 19) {
                                AlarmScheduler.getAlarmManager(AlarmScheduler.this).setWindow(
                                        AlarmManager.RTC_WAKEUP,
                                        System.currentTimeMillis() + matchingAlarm.intervalMillis,
                                        matchingAlarm.intervalMillis,
                                        matchingAlarm.pendingIntent);
                            }
                        } catch (Throwable th) {
                        }
                    }

                    // Runs for both kinds after the map is updated; an exception thrown here
                    // propagates out of onReceive.
                    matchingAlarm.callback.onAlarm(requestCode);
                }
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525044L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Returns the live map rather than a copy, so the receiver's removals change the scheduler's
     * state.
     */
    public static SparseArray getPendingAlarms(AlarmScheduler scheduler) {
        long startTime = System.currentTimeMillis();
        SparseArray<AlarmEntry> pendingAlarms = scheduler.pendingAlarms;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525044L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pendingAlarms;
    }

    /**
     * Lets the inner receiver re-arm repeating alarms through the outer instance's AlarmManager.
     */
    public static AlarmManager getAlarmManager(AlarmScheduler scheduler) {
        long startTime = System.currentTimeMillis();
        AlarmManager alarmManager = scheduler.alarmManager;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525044L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return alarmManager;
    }

    /**
     * Lets the inner receiver compare the incoming Intent's action with the outer instance's
     * action.
     */
    public static String getAction(AlarmScheduler scheduler) {
        long startTime = System.currentTimeMillis();
        String action = scheduler.action;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525044L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return action;
    }

}
