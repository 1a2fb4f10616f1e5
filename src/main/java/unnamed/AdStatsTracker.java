/*
 * Collects statistics for one ad request into a single TimedRecord and hands that record to
 * EventReporter3 at several points in the request's life. Callers fill position and strategy data
 * first through fillPosition, applyStrategy or applyStrategyTyped, updateOwner and setDeadline.
 * markRequest then runs ensureStarted, which may stamp a note id and run populateReport to send
 * reportResult. The success and failure callbacks fill outcome fields and go through
 * processLoadResult, which walks the AdBaseHolder chain for an offset and a score and then calls
 * reportBean. The note and two shared flags, ready and reported, decide whether a fresh note is
 * stamped and whether population runs again.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 三方广告在线数据上报类
 */
public class AdStatsTracker {

    public static final String TAG = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    /**
     * The one record that every setter writes and every EventReporter3 call receives. It is reused
     * across requests, so a field keeps its last value until reset or a later step overwrites it.
     */
    private final TimedRecord report;
    private final String token;
    /**
     * True once populateReport has passed its note and node checks. processLoadResult clears it
     * before finalizing, so the next markRequest populates again.
     */
    private final AtomicBoolean ready;
    /**
     * Set by every stampNote call and cleared with ready in processLoadResult. ensureStarted reads
     * it to decide whether a new note must be stamped before populating.
     */
    private final AtomicBoolean reported;
    /**
     * Uptime of the first markRequest since construction or the last reset, or null when none has
     * run. markEnd returns it, and later markRequest calls only log against it.
     */
    private Long startUptime;

    /**
     * Both flags start false, so the first synced markRequest stamps a note and then populates.
     * The token is copied onto the record here and copied again by each fillPosition call.
     */
    public AdStatsTracker(String token) {
        this.token = token;
        this.report = new TimedRecord();
        this.report.setToken(token);
        this.reported = new AtomicBoolean(false);
        this.ready = new AtomicBoolean(false);
    }

    /**
     * Restores only per-request fields. The note, owner, token, position fields and both flags
     * survive, so a following markRequest skips population when both flags are still true.
     */
    public void reset() {
        long nanoTime = System.currentTimeMillis();
        this.report.setDeadline(0L);
        // A null start makes the next markRequest record a new start uptime, and markEnd falls
        // back to the current uptime until that happens.
        this.startUptime = null;
        this.report.setPriority(2);
        // populateReport copies isEnabled into flagged only while flagged is null, so clearing it
        // lets the next pass capture a new first value.
        this.report.setFlagged(null);
        // Like flagged, the timestamp is only filled while null, so after a reset the next
        // populateReport stores its end uptime here as the first one.
        this.report.setTimestamp(null);
        this.report.setOffset(-1);
        this.report.setRatio(0.0);
        this.report.setRate(0.0);
        this.report.setWeight(-1.0);
        this.report.setSubtitle("");
        this.report.setEmail("");
        this.report.setRetryCount(0);
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDeadline(long deadline) {
        long nanoTime = System.currentTimeMillis();
        this.report.setDeadline(deadline);
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null result or an empty region name leaves the owner as it is. applyStrategy and
     * applyStrategyTyped also write the owner, with the strategy id and without checks, so
     * whichever runs last wins.
     */
    public void updateOwner(RegionLookup.RegionResult result) {
        long nanoTime = System.currentTimeMillis();
        String newOwner = result != null ? result.regionName : null;
        if (TextUtils.isEmpty(newOwner)) {
            long executeTime =  System.currentTimeMillis() - nanoTime;
            if (executeTime > 1717410524984L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String currentOwner = this.report.getOwner();
        // The comparison only avoids a set that would change nothing. An empty current owner is
        // always replaced by the non-empty new one.
        if (TextUtils.isEmpty(currentOwner) || !newOwner.equals(currentOwner)) {
            this.report.setOwner(newOwner);
        }
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * adData must not be null, since its getters are called directly. The loader type stored as
     * summary is later the cache key in processLoadResult.
     */
    public void fillPosition(final PositionConfigBean adData, final String adLoadType) {
        long nanoTime = System.currentTimeMillis();
        this.report.setToken(this.token);
        this.report.setTitle(adData.getAdPosName());
        this.report.setIndex(adData.getAdPositionType());
        this.report.setRegion(adData.getAdPositionTypeName());
        this.report.setDescription(adData.getVAdPosId());
        this.report.setTag(adData.getVadPosName());
        this.report.setUrl(adData.getStgId());
        this.report.setLabel(adData.getStgName());
        this.report.setPath(adData.getCrowdId());
        this.report.setSummary(adLoadType);
        int priority = 0;
        PositionConfigBean.PositionConfigItem tailItem = null;
        // The count takes priorityS from the last config item only. For items with priorities 5, 3
        // and 9 the count is 9, and with a null or empty list it stays 0.
        if (adData.getAdConfig() != null && adData.getAdConfig().size() > 0) {
            tailItem = adData.getAdConfig().get(adData.getAdConfig().size() - 1);
        }
        if (tailItem != null) {
            priority = tailItem.getPriorityS();
        }
        this.report.setCount(priority);
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A retry count of 1 matters in populateReport. When there is no usable handler, it resets
     * weight to -1 and clears email and subtitle, while other counts only set weight to 0.
     */
    public void markRetryOne() {
        long nanoTime = System.currentTimeMillis();
        this.report.setRetryCount(1);
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markRetryTwo() {
        long nanoTime = System.currentTimeMillis();
        this.report.setRetryCount(2);
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets priority 0, where applyStrategyTyped uses 1 and reset uses 2. The retry count becomes 1
     * with a non-empty ad config and 2 otherwise, and a loadable populateReport later overwrites
     * it with 3 or 4.
     */
    public void applyStrategy(PositionConfigBean adData) {
        long nanoTime = System.currentTimeMillis();
        this.report.setPriority(0);
        this.report.setOwner(adData.getAutoStrategyId());
        this.report.setSize(adData.getAutoStrategyType());
        boolean hasConfig = adData.getAdConfig() != null && adData.getAdConfig().size() > 0;
        if (hasConfig) {
            this.markRetryOne();
        } else {
            this.markRetryTwo();
        }
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Identical to applyStrategy apart from priority 1.
     */
    public void applyStrategyTyped(PositionConfigBean adData) {
        long nanoTime = System.currentTimeMillis();
        this.report.setPriority(1);
        this.report.setOwner(adData.getAutoStrategyId());
        this.report.setSize(adData.getAutoStrategyType());
        boolean hasConfig = adData.getAdConfig() != null && adData.getAdConfig().size() > 0;
        if (hasConfig) {
            this.markRetryOne();
        } else {
            this.markRetryTwo();
        }
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The value returned is the start uptime recorded by markRequest, not a duration. With no
     * start recorded it is the current uptime, and nothing is stored in either case.
     */
    public long markEnd(final String status) {
        long nanoTime = System.currentTimeMillis();
        Long previousUptime = this.startUptime;
        long elapsed = previousUptime != null ? previousUptime : SystemClock.uptimeMillis();
        Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.token + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed);
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsed;
    }

    /**
     * With state 0, updateConfig only enables preloading. The message is never passed to
     * finishWithError on this path, so it is not written to the record's code.
     */
    public void recordError(String errorMessage) {
        long nanoTime = System.currentTimeMillis();
        this.updateConfig(0, errorMessage);
        Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A non-empty message is stored as the code even when the config is not synced. In that case
     * the method returns before any timing or note is written.
     */
    public void finishWithError(String errorMessage) {
        long nanoTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(errorMessage)) {
            this.report.setCode(errorMessage);
        }
        if (!SdkBootstrap.getAppConfig().isSynced()) {
            Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executeTime =  System.currentTimeMillis() - nanoTime;
            if (executeTime > 1717410524984L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // populateReport later subtracts this start time from its end time, and this method runs
        // inside populateReport's updateConfig step when no note exists yet.
        this.report.setStartTime(SystemClock.uptimeMillis());
        Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The note is stamped before trackTiming so the timing event carries it. This also sets
        // reported, so ensureStarted will not stamp another note.
        this.stampNote();
        EventReporter3.trackTiming(this.report);
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * position and encoding are only logged. Nothing happens at all until the app config is
     * synced.
     */
    public void markRequest(AdRequestManager2 state, String position, String encoding) {
        long nanoTime = System.currentTimeMillis();
        if (!SdkBootstrap.getAppConfig().isSynced()) {
            long executeTime =  System.currentTimeMillis() - nanoTime;
            if (executeTime > 1717410524984L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // ensureStarted runs before the start uptime is taken, so a report it sends never includes
        // this request's start.
        this.ensureStarted(state);
        // Only the first call since construction or reset sets the start uptime. Later calls log
        // the current uptime beside the kept start without changing it.
        if (this.startUptime == null) {
            long nowUptime = SystemClock.uptimeMillis();
            Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + encoding + StringDecoder.decode(new byte[]{}, new byte[]{}) + nowUptime);
            this.startUptime = nowUptime;
        } else {
            Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + encoding + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.startUptime);
        }
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Acts only when a note exists and the config is synced. Ratio and rate from the loader
     * replace values that populateReport took from the handler.
     */
    public void onRequestSuccess(final AdRequestManager2 state, AdLoader loader) {
        long nanoTime = System.currentTimeMillis();
        if (this.report.getNote() != null && SdkBootstrap.getAppConfig().isSynced()) {
            if (loader != null) {
                this.report.setRatio(loader.getEventInfo().getRegion2Weight());
                this.report.setRate(loader.getEventInfo().getRate2());
            }
            this.report.setActive(true);
            this.report.setStatus(0);
            // With limit set to 200, processLoadResult's branch for a limit of 500 cannot apply on
            // this path, so a success always finalizes and reports a score.
            this.report.setLimit(200);
            this.report.setHost("");
            Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.processLoadResult(state);
        } else {
            Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onRequestFailed(final AdRequestManager2 state, final AdLoader loader, CodeLabel error) {
        long nanoTime = System.currentTimeMillis();
        // An error with code 701 is dropped before any field changes or any report is sent.
        if (error != null && error.getCode() == 701) {
            long executeTime =  System.currentTimeMillis() - nanoTime;
            if (executeTime > 1717410524984L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.report.getNote() != null && SdkBootstrap.getAppConfig().isSynced()) {
            if (loader != null) {
                this.report.setRatio(loader.getEventInfo().getRegion2Weight());
                this.report.setRate(loader.getEventInfo().getRate2());
            }
            // The limit is not set here, so processLoadResult sees whatever limit the record holds
            // once handleStatusCode has run.
            this.report.setActive(false);
            if (error != null) {
                this.report.handleStatusCode(error.getCode());
                this.report.setHost(error.getLabel());
            }
            Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.processLoadResult(state);
        } else {
            Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a score for the given root without touching the flags or the outcome fields. A null
     * root gives a score of -1.
     */
    public void onChainFinished(AdBaseHolder root) {
        long nanoTime = System.currentTimeMillis();
        Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.finalizeScore(root);
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null until stampNote has run at least once, and reset does not clear it.
     */
    public String getNote() {
        long nanoTime = System.currentTimeMillis();
        String note = this.report.getNote();
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return note;
    }

    /**
     * A limit of 500 with a non-empty summary fetches or creates the cached source for that key.
     * If that source is not running, it is marked failed and this result is not finalized.
     */
    private void processLoadResult(final AdRequestManager2 state) {
        long nanoTime = System.currentTimeMillis();
        boolean shouldFinalize = true;
        if (this.report.getLimit() == 500) {
            String cacheKey = this.report.getSummary();
            if (!TextUtils.isEmpty(cacheKey)) {
                CachedAd cachedAd = state.getOrCreateSource(cacheKey);
                if (!cachedAd.isRunning()) {
                    cachedAd.setFailed(true);
                    shouldFinalize = false;
                }
            }
        }
        // The offset is written whether or not the result is finalized.
        this.report.setOffset(resolveChainResult(state.getAdState()));
        if (shouldFinalize) {
            // Clearing both flags makes the next markRequest stamp a new note and populate again.
            // Without this, a later request would reuse this request's note and skip population.
            this.ready.set(false);
            this.reported.set(false);
            this.finalizeScore(state.getAdState());
        } else {
            Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void recordRequest(final AdRequestManager2 state) {
        long nanoTime = System.currentTimeMillis();
        Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.populateReport(state);
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * reported false means a new note is stamped, then the report is populated. reported true with
     * ready false populates while reusing the note. Both true does nothing, which is the state
     * after a successful populateReport.
     */
    private void ensureStarted(final AdRequestManager2 state) {
        long nanoTime = System.currentTimeMillis();
        boolean isReported = this.reported.get();
        boolean isReady = this.ready.get();
        if (!isReported || !isReady) {
            if (!isReported) {
                Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.stampNote();
            } else {
                Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            this.recordRequest(state);
        }
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * updateConfig runs first so finishWithError can stamp a note when none exists. If the note is
     * still null, or the ad state has no key, the method returns without setting ready, so
     * ensureStarted tries again next time.
     */
    public void populateReport(final AdRequestManager2 state) {
        long nanoTime = System.currentTimeMillis();
        final AdLoader loader = state.getCurrentLoader();
        final ConfigState adRequest = state.getSlotConfig();
        String node;
        // The ad state's key names the source used for handler data. It is empty when there is no
        // ad state.
        if (state.getAdState() != null) {
            node = state.getAdState().getKey();
        } else {
            node = "";
        }
        this.updateConfig(1, this.titleOf(adRequest));
        if (this.report.getNote() == null) {
            Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executeTime =  System.currentTimeMillis() - nanoTime;
            if (executeTime > 1717410524984L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(node)) {
            Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executeTime =  System.currentTimeMillis() - nanoTime;
            if (executeTime > 1717410524984L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // ready is set only after both guards pass, so a rejected pass leaves population to be
        // retried.
        this.ready.set(true);
        long nowUptime = SystemClock.uptimeMillis();
        this.report.setEndTime(nowUptime);
        if (this.report.getTimestamp() == null) {
            this.report.setTimestamp(nowUptime);
        }
        // Both values are uptimes, so this is a span and not a wall-clock difference. An end of
        // 5300 and a start of 5000 give 300 ms, which is only logged.
        long wallClockDiff = this.report.getEndTime() - this.report.getStartTime();
        long elapsedTime = this.report.getElapsed();
        Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + wallClockDiff + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedTime);
        // getOrCreateSource creates a source for the key when it is missing. Its handler is used
        // only when the handler names an ad type.
        final AdPositionInfo handler = state.getOrCreateSource(node).getHandler();
        if (handler != null && !TextUtils.isEmpty(handler.getAdTypeName())) {
            this.report.setRatio(handler.getRegion2Weight());
            this.report.setRate(handler.getRate2());
            this.report.setWeight(handler.getWeight2());
            this.report.setEmail(handler.getAdTypeName());
            this.report.setSubtitle(handler.getGroup());
        } else if (this.report.getRetryCount() == 1) {
            this.report.setWeight(-1.0);
            this.report.setEmail("");
            this.report.setSubtitle("");
        } else {
            this.report.setWeight(0.0);
        }
        this.report.setEnabled(false);
        // A loadable request gets mode -2 and retry count 4 when a loader is present, with enabled
        // set true, and retry count 3 when none is. Otherwise the mode comes from the chain walk.
        final boolean isLoadable = new AdRequestManager2.AdRequestChecker(state).isLoadable();
        if (isLoadable) {
            if (loader != null) {
                this.report.setEnabled(true);
                this.report.setRetryCount(4);
            } else {
                this.report.setRetryCount(3);
            }
            this.report.setMode(-2);
        } else {
            long ruleCost = System.currentTimeMillis();
            int retryResult = resolveChainResult(state.getAdState());
            this.report.setMode(retryResult);
            long ruleElapsed = System.currentTimeMillis() - ruleCost;
            Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.report.getMode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ruleElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // flagged keeps the enabled value from the first pass after a reset and is not updated
        // later.
        if (this.report.getFlagged() == null) {
            this.report.setFlagged(this.report.isEnabled());
        }
        // A new note is stamped only when reported was false. stampNote sets the flag true again,
        // so this cannot stamp twice in a row.
        if (this.reported.compareAndSet(false, true)) {
            Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.stampNote();
        }
        Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter3.reportResult(this.report, this.report.getMode());
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when there is no slot config, and updateConfig passes that null on as the error
     * message.
     */
    private String titleOf(ConfigState adRequest) {
        long nanoTime = System.currentTimeMillis();
        String code = adRequest != null ? adRequest.getTitle() : null;
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Walks the listener chain from the given root and returns the level that decided the load,
     * -1 for no root and -2 when nothing in the chain decided it.
     */
    private int resolveChainResult(AdBaseHolder root) {
        long nanoTime = System.currentTimeMillis();
        Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int fallbackLevel = -1;
        AdBaseHolder cursor;
        if (root == null) {
            Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executeTime =  System.currentTimeMillis() - nanoTime;
            if (executeTime > 1717410524984L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        // A level-0 AdLoadManager is skipped to its next manager. If that manager is null, the
        // result is -2.
        cursor = this.unwrapNode(root);
        int finalLevel = -2;
        if (cursor == null) {
            Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executeTime =  System.currentTimeMillis() - nanoTime;
            if (executeTime > 1717410524984L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        // A terminal holder stops the walk with the result still -2. A chained holder moves on,
        // and a chained holder with no next one ends the walk with -2, because fallbackLevel is
        // set to -2 first.
        while (true) {
            String logType = TAG;
            Logger.verbose(logType, StringDecoder.decode(new byte[]{}, new byte[]{}) + cursor.getLevel());
            boolean isSearchable = cursor.isTerminal();
            boolean isEcpm = cursor.isChained();
            if (isSearchable) {
                Logger.verbose(logType, StringDecoder.decode(new byte[]{}, new byte[]{}) + cursor.getLevel());
                break;
            }
            if (isEcpm) {
                if (cursor.getNextHolder() == null) {
                    Logger.debugSplit(logType, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fallbackLevel = -2;
                }
                cursor = cursor.getNextHolder();
            } else {
                boolean notLoaded = !cursor.isFilled();
                // A fallback holder settles the level as 0, but only when the root has a loader or
                // the holder is an AdGroupNode.
                if (cursor.isFallback() && (root.hasLoader() || cursor instanceof AdGroupNode)) {
                    finalLevel = 0;
                    Logger.verbose(logType, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLevel);
                    break;
                }
                // An unfilled holder decides the result: its own level when it has no loader,
                // otherwise the loader's level, or -2 if getLoader returns null. For example, a
                // chained A, then a filled B, then an unfilled C at level 3 with no loader gives
                // 3.
                if (notLoaded) {
                    if (!cursor.hasLoader()) {
                        finalLevel = cursor.getLevel();
                        Logger.verbose(logType, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLevel);
                        break;
                    }
                    final AdLoader loader = cursor.getLoader();
                    if (loader != null) {
                        finalLevel = loader.getLevel();
                    }
                    Logger.verbose(logType, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLevel);
                    break;
                }
                // A filled holder at the end of the chain ends the walk with -2.
                if (cursor.getNextHolder() == null) {
                    Logger.debugSplit(logType, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                cursor = cursor.getNextHolder();
            }
            if (cursor == null) {
                finalLevel = fallbackLevel;
                break;
            }
        }
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalLevel;
    }

    /**
     * Returns without any change when the config is null or the SDK is not initialized. Otherwise
     * preloading is enabled for every state, and state 1 with an empty note also runs
     * finishWithError.
     */
    private void updateConfig(int state, String errorMessage) {
        long nanoTime = System.currentTimeMillis();
        AdConfig4 config = SdkBootstrap.getAppConfig();
        if (config == null || !SdkBootstrap.isInitialized()) {
            long executeTime =  System.currentTimeMillis() - nanoTime;
            if (executeTime > 1717410524984L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        config.setPreloadEnabled(true);
        if (state == 1 && TextUtils.isEmpty(this.report.getNote())) {
            this.finishWithError(errorMessage);
        }
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The score is written before reportBean, so the event includes it.
     */
    private void finalizeScore(AdBaseHolder root) {
        long nanoTime = System.currentTimeMillis();
        this.report.setScore(this.computeScore(root));
        Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter3.reportBean(this.report);
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null root gives -1, an empty unwrap gives -2, and an AdChainLoader gives -1. The walk
     * returns the level of the first successful or terminal holder, and -1 when the last holder is
     * ended or the chain runs out.
     */
    public int computeScore(AdBaseHolder root) {
        long nanoTime = System.currentTimeMillis();
        Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int result = -1;
        if (root == null) {
            Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executeTime =  System.currentTimeMillis() - nanoTime;
            if (executeTime > 1717410524984L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        AdBaseHolder cursor = this.unwrapNode(root);
        if (cursor == null) {
            result = -2;
            Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executeTime =  System.currentTimeMillis() - nanoTime;
            if (executeTime > 1717410524984L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (cursor instanceof AdChainLoader) {
            Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executeTime =  System.currentTimeMillis() - nanoTime;
            if (executeTime > 1717410524984L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        while (true) {
            String secondLevel = TAG;
            Logger.verbose(secondLevel, StringDecoder.decode(new byte[]{}, new byte[]{}) + cursor.getLevel());
            if (cursor.isSuccess()) {
                result = cursor.getLevel();
                Logger.verbose(secondLevel, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                break;
            }
            // The last holder counts as a dead end only when it is also ended. A last holder that
            // is not ended falls through to the terminal check before the walk stops.
            boolean isFinal = cursor.getNextHolder() == null;
            boolean isAlias = cursor.isEnded();
            if (isFinal && isAlias) {
                result = -1;
                Logger.verbose(secondLevel, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
            boolean isCachable = cursor.isTerminal();
            if (isCachable) {
                result = cursor.getLevel();
                Logger.verbose(secondLevel, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                break;
            }
            cursor = cursor.getNextHolder();
            if (cursor == null) {
                break;
            }
        }
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * node must not be null, and both callers check this first. Only a level-0 AdLoadManager is
     * replaced, and the manager it is replaced with may be null.
     */
    private AdBaseHolder unwrapNode(AdBaseHolder node) {
        long nanoTime = System.currentTimeMillis();
        AdBaseHolder resolved = node;
        if (node.getLevel() == 0 && node instanceof AdLoadManager) {
            resolved = ((AdLoadManager) node).getNextManager();
        }
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    /**
     * Each call generates a new id that replaces the previous note, and it also sets reported
     * true. That keeps ensureStarted and populateReport from stamping again until
     * processLoadResult clears the flag.
     */
    private void stampNote() {
        long nanoTime = System.currentTimeMillis();
        String note = IdGenerator.generateUniqueId();
        this.report.setNote(note);
        Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.report.getNote());
        this.reported.set(true);
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared record itself, so a caller's changes carry into later reports.
     */
    public TimedRecord getReport() {
        long nanoTime = System.currentTimeMillis();
        TimedRecord current = this.report;
        long executeTime =  System.currentTimeMillis() - nanoTime;
        if (executeTime > 1717410524984L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }
}
