package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigStore2 {
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public void putString(String key, String value) {
        final long timingStart = System.currentTimeMillis();
        values.put(key, value);
        Logger.debugSplit(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + key
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + value);
        reportUpdate(key, value);
        long timingEnd = System.currentTimeMillis();
        long timingDiff = timingEnd - timingStart;
        if (timingDiff > 1717410525000L) {
            System.out.println(
                    timingDiff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    public void putInt(String key, int value) {
        final long timingStart = System.currentTimeMillis();
        values.put(key, String.valueOf(value));
        Logger.debugSplit(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + key
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + value);
        reportUpdate(key, value);
        long timingEnd = System.currentTimeMillis();
        long timingDiff = timingEnd - timingStart;
        if (timingDiff > 1717410525000L) {
            System.out.println(
                    timingDiff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    public void putBoolean(String key, boolean value) {
        final long timingStart = System.currentTimeMillis();
        values.put(key, String.valueOf(value));
        Logger.debugSplit(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + key
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + value);
        reportUpdate(key, value);
        long timingEnd = System.currentTimeMillis();
        long timingDiff = timingEnd - timingStart;
        if (timingDiff > 1717410525000L) {
            System.out.println(
                    timingDiff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    public boolean hasValues() {
        final long timingStart = System.currentTimeMillis();
        boolean res = values.size() > 0;
        long timingEnd = System.currentTimeMillis();
        long timingDiff = timingEnd - timingStart;
        if (timingDiff > 1717410525000L) {
            System.out.println(
                    timingDiff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return res;
    }

    public void remove(String key) {
        final long timingStart = System.currentTimeMillis();
        values.remove(key);
        long timingEnd = System.currentTimeMillis();
        long timingDiff = timingEnd - timingStart;
        if (timingDiff > 1717410525000L) {
            System.out.println(
                    timingDiff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    public void writeTo(JSONObject root) {
        final long timingStart = System.currentTimeMillis();
        if (values.size() > 0) {
            try {
                JSONObject configs = new JSONObject(values);
                root.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), configs);
            } catch (JSONException ignored) {
            }
        }
        long timingEnd = System.currentTimeMillis();
        long timingDiff = timingEnd - timingStart;
        if (timingDiff > 1717410525000L) {
            System.out.println(
                    timingDiff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    private void reportUpdate(String configKey, Object val) {
        final long timingStart = System.currentTimeMillis();

            if (ConfigRepository.isRequested()) {
                String tag = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                Logger.debugSplit(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), tag);
            }
            if (AdManager2.getInstance().isInitStarted()) {
                String tag = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                Logger.debugSplit(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), tag);
            }

        long timingEnd = System.currentTimeMillis();
        long timingDiff = timingEnd - timingStart;
        if (timingDiff > 1717410525000L) {
            System.out.println(
                    timingDiff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }


    public Map<String, String> getValues() {
        final long timingStart = System.currentTimeMillis();
        Map<String, String> res = values;
        long timingEnd = System.currentTimeMillis();
        long timingDiff = timingEnd - timingStart;
        if (timingDiff > 1717410525000L) {
            System.out.println(
                    timingDiff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return res;
    }
}
