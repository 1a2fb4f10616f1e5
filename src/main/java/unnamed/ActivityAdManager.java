/*
 * Tracks which activities match per-type keyword lists, and records touches and values for those
 * types. Once this object is registered as lifecycle callbacks, onActivityCreated tests each new
 * activity's local class name against every list stored by putActivityKeywords and marks each
 * matching type; removeMatchedKey later consumes such a mark. recordTouch raises a repeated-touch
 * flag that stays set until any activity is destroyed, and checkAndAddValue keeps a set of seen
 * values for each type. wrapActivityContent moves a matching activity's decor children into a
 * ProxyAdFrameLayout once per activity name, but no callback here calls it. Each method times
 * itself and prints only when the elapsed time exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActivityAdManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Local class names of activities already handled by wrapActivityContent; forgetActivity drops
     * a name, so a later activity with the same name can be wrapped again.
     */
    public HashSet<String> wrappedActivities = new HashSet<>();

    /**
     * The field is volatile so that the double-checked locking in getInstance hands other threads
     * a fully constructed instance.
     */
    private volatile static ActivityAdManager sInstance;
    /**
     * These are the coordinates of the previous recordTouch call, starting at 0, so the first
     * touch can never count as a repeat.
     */
    private float mCurrentPositionX;
    private float mCurrentPositionY;
    /**
     * Set when two consecutive touches land on the same non-zero point, and cleared whenever any
     * activity is destroyed.
     */
    private boolean mLightsOutTouched;
    private final String mUlrMatchKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Type keys whose keywords matched a created activity; matchActivityKeys adds keys, and
     * removeMatchedKey or putActivityKeywords removes them.
     */
    private HashSet<String> mActivityMatchedTypes = new HashSet<>();
    /**
     * Maps a type key to its keywords; an activity matches the type when its local class name
     * contains any one keyword as a substring.
     */
    private ConcurrentHashMap<String, ArrayList<String>> mMatchActivityStrs = new ConcurrentHashMap<>();
    /**
     * Maps a type key to the set of values checkAndAddValue has seen for it.
     */
    private ConcurrentHashMap<String, HashSet<String>> mActivityRecordMap = new ConcurrentHashMap<>();

    private ActivityAdManager() {
    }

    /**
     * The instance is created lazily; the second null check inside the lock stops two racing first
     * callers from each creating one.
     */
    public static ActivityAdManager getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            if (sInstance == null) {
                synchronized (ActivityAdManager.class) {
                    if (sInstance == null) {
                        sInstance = new ActivityAdManager();
                    }
                }
            }
            return sInstance;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410524965L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stops scanning at the first keyword of any list found in the activity's local class name, so
     * only whether some match exists matters, not which type matched.
     */
    private void wrapActivityContent(Activity activity) {
        boolean needWrap = false;
        long startTime = System.currentTimeMillis();
        String name = activity.getLocalClassName();
        Iterator<ArrayList<String>> iterator = mMatchActivityStrs.values().iterator();
        while (true) {
            if (iterator.hasNext()) {
                ArrayList<String> list = iterator.next();
                if (list != null) {
                    Iterator<String> it2 = list.iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            if (activity.getLocalClassName().contains(it2.next())) {
                                needWrap = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                if (needWrap) {
                    break;
                }
            } else {
                break;
            }
        }
        if (needWrap) {
            // Skips an activity name already wrapped, so content is not nested inside a second
            // wrapper.
            if (!wrappedActivities.contains(name)) {
                Window window = activity.getWindow();
                if (window != null) {
                    ViewGroup decorView = (ViewGroup) window.getDecorView();
                    if (decorView != null) {
                        FrameLayout warpperView = new ProxyAdFrameLayout(activity);
                        // Children are taken from the last index down so removals leave lower
                        // indices valid; addView appends, so the wrapper gets them reversed, e.g.
                        // children A,B become B,A.
                        for (int i2 = decorView.getChildCount() - 1; i2 >= 0; i2--) {
                            View childAt = decorView.getChildAt(i2);
                            if (childAt != null) {
                                decorView.removeView(childAt);
                                warpperView.addView(childAt);
                            }
                        }
                        decorView.addView(warpperView);
                    }
                }
                // The name is recorded even when the window or decor view is null, so that
                // activity is not retried until it is forgotten.
                wrappedActivities.add(name);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410524965L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike wrapActivityContent it checks every keyword of every list, so one activity can mark
     * several types; repeat marks collapse in the set.
     */
    private void matchActivityKeys(Activity activity) {
        long startTime = System.currentTimeMillis();
        for (Map.Entry<String, ArrayList<String>> next : mMatchActivityStrs.entrySet()) {
            ArrayList<String> value = next.getValue();
            if (value != null) {
                Iterator<String> iterator = value.iterator();
                while (iterator.hasNext()) {
                    if (activity.getLocalClassName().contains(iterator.next())) {
                        mActivityMatchedTypes.add(next.getKey());
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410524965L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void forgetActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        String name = activity.getLocalClassName();
        // The repeated-touch flag is cleared for any destroyed activity, not only a wrapped one.
        mLightsOutTouched = false;
        wrappedActivities.remove(name);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410524965L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isRepeatedTouch() {
        long startTime = System.currentTimeMillis();
        try {
            return mLightsOutTouched;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410524965L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    //返回true表明存在，返回false表明不存在
    public boolean checkAndAddValue(String currTypeKey, String value) {
        // A null or empty value returns false and records nothing. The first value for a key
        // creates its set and returns false; after that it returns true only for a value already
        // present, e.g. ("a","x") false, ("a","x") true, ("b","x") false. Any Throwable also
        // yields false.
        long startTime = System.currentTimeMillis();
        try {
            if (TextUtils.isEmpty(value)) {
                return false;
            }
            HashSet<String> hashSet = mActivityRecordMap.get(currTypeKey);
            boolean result;
            if (hashSet == null) {
                hashSet = new HashSet<>();
                hashSet.add(value);
                result = false;
                mActivityRecordMap.put(currTypeKey, hashSet);
            } else {
                result = !hashSet.add(value);
            }
            return result;
        } catch (Throwable t) {
            return false;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410524965L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void recordTouch(float x2, float y2) {
        long startTime = System.currentTimeMillis();
        try {
            // A repeat needs both coordinates equal to the previous touch and both non-zero, e.g.
            // (120,300) twice sets the flag but (0,300) twice does not. The position updates on
            // every call, and this method never clears the flag.
            if (mCurrentPositionX == x2 && mCurrentPositionY == y2 && x2 != 0.0f && y2 != 0.0f) {
                mLightsOutTouched = true;
            }
            mCurrentPositionX = x2;
            mCurrentPositionY = y2;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410524965L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 删除已匹配的key
     * @param currTypeKey 要删除的key
     * @return true 已删除（出错时也返回true）
     *         false 未匹配
     */
    public boolean removeMatchedKey(String currTypeKey) {
        long startTime = System.currentTimeMillis();
        boolean removeSuccess = false;
        try {
            // A matched key is removed from both the matched set and the keyword map, so that type
            // stops matching new activities until its keywords are put again. An unmatched key
            // returns false and keeps its keywords.
            if (mActivityMatchedTypes.contains(currTypeKey)) {
                mActivityMatchedTypes.remove(currTypeKey);
                mMatchActivityStrs.remove(currTypeKey);
                removeSuccess = true;
            } else {
                removeSuccess = false;
            }
            return removeSuccess;
        } catch (Exception e) {
            return true;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410524965L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void putActivityKeywords(String currAdType, ArrayList<String> localList) {
        long startTime = System.currentTimeMillis();
        try {
            // The old match mark is dropped before the new list is stored, so a match from the
            // previous keywords does not carry over. A null key or list makes the map's put throw,
            // which is swallowed, so only the unmarking takes effect.
            mActivityMatchedTypes.remove(currAdType);
            mMatchActivityStrs.put(currAdType, localList);
        } catch (Exception e) {
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410524965L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        try {
            // Matching happens only at creation, so an activity created before its type's keywords
            // were put is never marked.
            matchActivityKeys(activity);
        } catch (Exception e) {
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410524965L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // This and the started, paused, stopped and save-state callbacks only time themselves and
        // do no other work.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410524965L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410524965L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410524965L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410524965L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410524965L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            // Exceptions are swallowed so a failure here does not escape the lifecycle dispatch.
            forgetActivity(activity);
        } catch (Exception e) {
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410524965L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
