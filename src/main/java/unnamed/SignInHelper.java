/*
 * Decides whether this device meets a check-in condition, chosen from a cached JSON config by the
 * last character of the device id, and can also record a check-in. signIn reads the stored day,
 * consecutive count, reference date and config from SharedPrefs. It then finds the SignInRecord
 * whose key matches and computes the day offset from the reference date. On a recording call it
 * updates the day and count and commits them. The quota, limit, day and count are then passed to
 * isEligible, which maps each of nine quota/limit pairs to a test on the day and count.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;

/**
 * 签到相关判断逻辑
 *
 * 配置项根据设备id最后一位匹配
 **/
public class SignInHelper {
    public static final String tagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 签到
     *
     * @param signIn 是否更新签到天数与次数并写入本地
     *
     * @return 是否满足匹配到的配置条件
     **/
    public static boolean signIn(boolean signIn) {
        // Missing values default to -1 or to empty, so the check below can tell absent state from
        // stored state.
        SharedPrefs sharedPreferences = SharedPrefs.openCache(AppUtils3.getApplication());
        int signInDay = sharedPreferences.getInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), -1);
        int signInDayCount = sharedPreferences.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        String signInDate = sharedPreferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String signInConfig = sharedPreferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String log = StringDecoder.decode(new byte[]{},
                new byte[]{}) + signInDay + StringDecoder.decode(new byte[]{},
                new byte[]{}) + signInDayCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + signInDate;
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String log2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + signInConfig;

        // If any piece of state is missing, the result is "not eligible" and nothing is written.
        if (TextUtils.isEmpty(signInDate) || signInDay == -1 || signInDayCount == -1 || TextUtils.isEmpty(signInConfig)) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }

        try {
            // fastjson maps each array element onto SignInRecord by field name. Malformed JSON
            // throws, is caught below, and the method returns false.
            List<SignInRecord> signInRecordList = JSON.parseArray(signInConfig, SignInRecord.class);
            if (signInRecordList == null) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return false;
            }

            String deviceId = DeviceInfoHelper2.getDeviceId(AppUtils3.getApplication());
            if (TextUtils.isEmpty(deviceId)) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            // 最后一位
            String lastNumber = deviceId.substring(deviceId.length() - 1);
            Integer quota = null;
            Integer limit = null;
            // The first matching record wins, and later records with the same key are ignored.
            for (SignInRecord signInRecord : signInRecordList) {
                if (lastNumber.equals(signInRecord.key)) {
                    quota = signInRecord.quota;
                    limit = signInRecord.limit;
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String log3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + signInRecord.key
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + quota
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + limit;
                    break;
                }
            }
            // If no record matches, or the matching record has a null quota or limit, the method
            // returns false. This check also keeps the null values from being unboxed into
            // isEligible's int parameters.
            if (quota == null || limit == null) {
                return false;
            }

            String nowDate = DateUtils3.formatAsDate(new Date());
            int betweenDay = DateUtils3.daysBetween(nowDate, signInDate);
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String log4 = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + nowDate + StringDecoder.decode(new byte[]{}, new byte[]{}) + signInDate
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + betweenDay;
            // An offset of -1 is treated as a failed date comparison.
            if (betweenDay == -1) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return false;
            }

            // Only a recording call changes stored state. A query call passes the saved day and
            // count to isEligible unchanged, not today's offset.
            if (signIn) {
                // 与上次记录的天数相同则连续次数加1,否则重置天数并从1开始计数
                betweenDay += 1;
                if (signInDay == betweenDay) {
                    signInDayCount += 1;
                } else {
                    signInDayCount = 1;
                    signInDay = betweenDay;
                    sharedPreferences.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), signInDay);
                }
                sharedPreferences.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), signInDayCount);
                sharedPreferences.commit2();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String logTxt = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + signInDayCount
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + signInDay;
            }

            // On a recording call, day and count are the updated values.
            boolean eligible = isEligible(quota, limit, signInDay, signInDayCount);
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String log5 = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + eligible;
            return eligible;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    // 根据配置的 quota/limit 组合,按签到天数与连续次数判断是否满足条件
    public static boolean isEligible(int quota, int limit, int day, int count) {
        // quota picks the day test: 0 means day above 1, 1 means day equal to 1, and 2 means no
        // day test. limit picks the count test: 0 means count above 1, 1 means count equal to 1,
        // and 2 means no count test. For example, quota 1 and limit 0 with day 1 and count 3 is
        // eligible.
        if (quota == 0 && limit == 0) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (day > 1 && count > 1) {
                return true;
            }
        } else if (quota == 0 && limit == 1) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (day > 1 && count == 1) {
                return true;
            }
        } else if (quota == 0 && limit == 2) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            if (day > 1) {
                return true;
            }
        } else if (quota == 1 && limit == 0) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (day == 1 && count > 1) {
                return true;
            }
        } else if (quota == 1 && limit == 1) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (day == 1 && count == 1) {
                return true;
            }
        } else if (quota == 1 && limit == 2) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            if (day == 1) {
                return true;
            }
        } else if (quota == 2 && limit == 0) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (count > 1) {
                return true;
            }
        } else if (quota == 2 && limit == 1) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            if (count == 1) {
                return true;
            }
        } else if (quota == 2 && limit == 2) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return true;
        }
        // A quota or limit outside 0 to 2, or a failed test, ends here.
        return false;
    }
}
