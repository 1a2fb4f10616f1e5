/*
 * Lazily builds one Room StatDatabase for the process and hands out it and its StatEventDao. The
 * database file name comes from the current process name, or the package name when that is
 * unknown, passed through two regex replacements and a prefix. getStatDao goes through
 * getDatabase, so the first call to either one builds the database.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

public class StatDatabaseHolder {

    private static volatile StatDatabaseHolder instance;
    private final StatDatabase database;

    private StatDatabaseHolder() {
        // The first build needs the SdkConfig2 module to supply an application context.
        Context context = ModuleManager.getModule(SdkConfig2.class).getApplicationContext();
        String currentProcessName = AppUtils2.getProcessName(context);
        // A null process name falls back to the package name, which is the name of the app's
        // default process.
        if (currentProcessName == null) {
            currentProcessName = context.getPackageName();
        }
        // replaceAll treats its first argument as a regular expression, not as literal text.
        String processName = currentProcessName.replaceAll(
                StringDecoder.decode(new byte[0] , new byte[0]),
                StringDecoder.decode(new byte[0] , new byte[0]));
        String dataBaseName = processName.replaceAll(
                StringDecoder.decode(new byte[0] , new byte[0]),
                StringDecoder.decode(new byte[0] , new byte[0])
        );
        database = Room.databaseBuilder(context,
                StatDatabase.class, StringDecoder.decode(new byte[0] , new byte[0])+ dataBaseName).build();
    }

    public static StatDatabase getDatabase() {
        long timeStartMs = System.currentTimeMillis();
        try {
            // Double-checked locking: the volatile field ensures other threads see a fully built
            // holder, and the second check stops two racing threads from each building a database.
            if (instance == null) {
                synchronized (StatDatabaseHolder.class) {
                    if (instance == null) {
                        instance = new StatDatabaseHolder();
                    }
                }
            }
            return instance.database;
        }finally {
            long elapsedMs = System.currentTimeMillis() - timeStartMs;
            if (elapsedMs > 1717410525396L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[0] , new byte[0]));
            }
        }
    }

    public static StatEventDao getStatDao() {
        long timeStartMs = System.currentTimeMillis();
        StatEventDao dao = getDatabase().statDao();
        long elapsedMs = System.currentTimeMillis() - timeStartMs;
        if (elapsedMs > 1717410525396L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[0] , new byte[0]));
        }
        return dao;
    }
}
