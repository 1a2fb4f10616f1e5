/*
 * Decides, per ad placement, whether an ad should be suppressed, using rules kept as a JSON array
 * in an MMKV store. Rules are loaded lazily by getRules on the first isAdBlocked call, or pushed
 * in by updateRules, which parses them at once and writes the raw JSON to storage on a background
 * executor. Parsing keeps a rule only when one of its user groups passes
 * TokenCodec.containsCheckDigit, and indexes it by placement in rulesByPlacement, the mutable
 * state these methods share. isAdBlocked then compares days since registration and the app launch
 * count against the rule's two numeric limits.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdFrequencyManager
{

    private static final String logPrefix = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private static final String storageKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private static final String cacheKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    ) + AdFrequencyManager.class.getSimpleName();


    /**
     * Opened once in the constructor; holds the raw rules JSON under storageKey, which saveRules
     * writes and getRules reads.
     */
    private final MMKV kvStore;

    /**
     * Null means not yet loaded: getRules reads storage only while it is null, and parseRules
     * replaces the whole map rather than merging into it.
     */
    private Map<String, AdRule> rulesByPlacement;

    /**
     * Called from the background task in updateRules; any exception from the store is swallowed,
     * so a failed write goes unreported.
     */
    private void saveRules(String rulesJson)
    {
        try {
            kvStore.encode(storageKey, rulesJson);
        } catch (Exception ignored) {
        }
    }

    /**
     * When no device id is available, parseRules leaves the field null, so each call reads storage
     * again and may return null, which isAdBlocked treats as not blocked.
     */
    private Map<String, AdRule> getRules()
    {
        if (null == rulesByPlacement) {
            String jsonStr = kvStore.decodeString(storageKey, "");
            parseRules(jsonStr);
        }

        return rulesByPlacement;
    }

    private void parseRules(String jsonStr)
    {
        // Without a device id no map is built, and any previously parsed map stays as it was.
        if (TextUtils.isEmpty(DeviceInfoHelper2.getDeviceId(AppUtils3.getApplication()))) {
            return;
        }

        if (null == jsonStr) {
            return;
        }

        try {
            List<AdRule> adRuleList = JSON.parseArray(jsonStr, AdRule.class);
            if (null != adRuleList) {
                // A fresh map is assigned only after the array has parsed, so malformed JSON keeps
                // the earlier rules.
                rulesByPlacement = new HashMap<>();
                for (AdRule rule : adRuleList) {
                    for (String userGroup : rule.getUserGroups()) {
                        // Every qualifying group puts under the same placement key, so several
                        // qualifying groups still give one entry; when two rules share a
                        // placement, the later one in the array wins.
                        if (TokenCodec.containsCheckDigit(userGroup)) {
                            rulesByPlacement.put(rule.adPlacement, rule);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns true to block the placement only when a matching rule applies; no rules, no entry
     * for the placement, a null rule, or any exception while evaluating all give false.
     */
    public boolean isAdBlocked(String adPlacement)
    {
        StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String prefix = adPlacement + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        Map<String, AdRule> rulesByPlacement = getRules();
        if (null == rulesByPlacement) {
            String tmp = prefix;
            tmp += adPlacement + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            tmp += adPlacement + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            return false;
        }

        if (rulesByPlacement.isEmpty()) {
            String tmp = prefix;
            tmp += adPlacement + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            tmp += adPlacement + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            return false;
        }

        if (!rulesByPlacement.containsKey(adPlacement)) {
            String tmp = prefix;
            tmp += adPlacement + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            tmp += adPlacement + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            return false;
        }

        AdRule rule = rulesByPlacement.get(adPlacement);
        if (null == rule) {
            String tmp = prefix;
            tmp += adPlacement + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            tmp += adPlacement + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            return false;
        }

        String tmp = prefix;
        tmp += adPlacement + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        // The -1 defaults are overwritten before use; a null dayAndTimes, fewer than two fields or
        // a non-numeric field throws, and the catch below returns false.
        int minRegisterDays = -1;
        int maxLaunchTimes = -1;
        try {
            String dayAndTimes = rule.dayAndTimes;
            String[] parts = dayAndTimes.split(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            // The first field is the registration-day threshold and the second the launch-count
            // limit, both parsed as ints.
            minRegisterDays = Integer.parseInt(parts[0]);
            maxLaunchTimes = Integer.parseInt(parts[1]);

            tmp += adPlacement + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + minRegisterDays;
            tmp += adPlacement + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + maxLaunchTimes;

            AuthInfo authInfo = ComponentManager.Companion.getInstance().getAuthPermissionManagerProxy().getUserInfo();
            // With no user info the register time is the current time, so the day count is taken
            // from now to now.
            long registerTime = System.currentTimeMillis();
            if (null != authInfo) {
                registerTime = authInfo.registerTime;
            }
            long registerDays = DateUtils2.daysBetweenCalendar(registerTime, System.currentTimeMillis());

            tmp += adPlacement + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + registerDays + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );

            // Users registered at least minRegisterDays days ago are never blocked. For example,
            // with limits 3 and 5, a user registered 3 days ago gets false whatever the launch
            // count.
            if (registerDays >= minRegisterDays) {
                tmp += adPlacement + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + registerDays;
                tmp += adPlacement + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                return false;
            }

            // A launch limit of -1 blocks a user still inside the day threshold on every launch,
            // without reading the launch count.
            if (maxLaunchTimes == -1) { // 表示无限制
                tmp += adPlacement + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + maxLaunchTimes;
                tmp += adPlacement + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                return true;
            }

            // The stored launch count is compared inclusively against the limit below.
            long launchTimes = AppSettings.getLaunchCount();
            tmp += adPlacement + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + launchTimes + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );

            // Example with limits 3 and 5: a user registered 1 day ago is blocked on launch 4 (4
            // <= 5) and on launch 5, but on launch 6 gets false, so the ad is shown again once
            // launches pass the limit.
            if (launchTimes <= maxLaunchTimes) {
                tmp += adPlacement + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + maxLaunchTimes;
                tmp += adPlacement + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                return true;
            }
            else {
                tmp += adPlacement + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + registerDays;
                tmp += adPlacement + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                return false;
            }
        } catch (Exception e) {
            // Any parse or lookup failure in the try block ends here and leaves the ad unblocked.
            tmp += adPlacement + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + e.toString();
            tmp += adPlacement + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            return false;
        }
    }

    /**
     * Ignores null or empty input. Otherwise it replaces the in-memory rules on the caller's
     * thread and persists the same JSON afterwards, so isAdBlocked sees new rules before storage
     * is written; the raw text is saved even when parsing built no map.
     */
    public void updateRules(String jsonStr)
    {
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }

        parseRules(jsonStr);

        BackgroundExecutor.getInstance().execute(() -> {
            saveRules(jsonStr);
        });
    }

    /**
     * Private so that only InstanceHolder creates an instance; the store opened here is reused for
     * all reads and writes.
     */
    private AdFrequencyManager()
    {
        rulesByPlacement = null;
        kvStore = MmkvManager.getInstance().openStore(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    public static AdFrequencyManager getInstance()
    {
        return AdFrequencyManager.InstanceHolder.getInstance();
    }

    public static final class InstanceHolder
    {

        /**
         * Built when InstanceHolder is first initialised, on the first getInstance call, and the
         * JVM's class initialisation makes that happen once across threads.
         */
        private static final AdFrequencyManager INSTANCE = new AdFrequencyManager();

        private InstanceHolder()
        {
        }

        public static AdFrequencyManager getInstance()
        {
            return AdFrequencyManager.InstanceHolder.INSTANCE;
        }

    }

    /**
     * Deserialised by fastjson from each element of the rules array, with each JSON name matching
     * its field.
     */
    public static class AdRule
    {

        @JSONField(name = "adPlacement")
        public String adPlacement;

        @JSONField(name = "userGroup")
        public String userGroup;

        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        /**
         * Splits the group list on a fixed separator; returns null when the userGroup field is
         * absent.
         */
        public String[] getUserGroups()
        {
            if (null != userGroup) {
                return userGroup.split(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            else {
                return null;
            }
        }

    }

}
