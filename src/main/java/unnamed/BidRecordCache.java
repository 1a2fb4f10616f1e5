/*
 * Keeps at most one bid record per integer position in a sorted concurrent map. The map is loaded
 * from an MMKV store when the single instance is built, and after each change it is written back
 * as JSON through ThreadUtils2. putRecord adds or replaces the record for a position, and
 * markShowed flags a stored record as shown. getRecordInfo turns a record younger than a day into
 * string pairs, and drops an older one from the map and the store instead.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidRecordCache {

	private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

	private static final String RESERVED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

	private static final String RECORDS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * Instance fields such as store and bidRecords are initialized before this body runs, even
	 * though they are declared further down, so loadRecords can already use both.
	 */
	private BidRecordCache() {
		loadRecords();
	}

	public static BidRecordCache getInstance() {
		long start = System.currentTimeMillis();
		BidRecordCache instance = SingletonHolder.get();
		long end = System.currentTimeMillis();
		if (end - start > 1717410525009L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return instance;
	}

	/**
	 * The JVM initializes this holder class once, on the first get call, so callers racing on
	 * first use all receive the same instance and loadRecords runs only once.
	 */
	private static final class SingletonHolder {
		private static final BidRecordCache INSTANCE = new BidRecordCache();

		private SingletonHolder() {
		}

		public static BidRecordCache get() {
			long start = System.currentTimeMillis();
			BidRecordCache instance = INSTANCE;
			long end = System.currentTimeMillis();
			if (end - start > 1717410525008L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return instance;
		}
	}

	// A record is stale once it is older than one day.
	private boolean isExpired(BidRecordBean record) {
		long start = System.currentTimeMillis();
		// 24 * 3600000L is 86,400,000 ms. The comparison is strict, so a record exactly that old
		// still counts as fresh, and one at 86,400,001 ms is expired.
		boolean expired = System.currentTimeMillis() - record.requestTime > 24 * 3600000L;
		long end = System.currentTimeMillis();
		if (end - start > 1717410525009L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return expired;
	}

	private void loadRecords() {
		long start = System.currentTimeMillis();
		// The empty default means a missing key skips parsing, leaving the map empty.
		String json = store.decodeString(RECORDS_KEY, "");
		if (!TextUtils.isEmpty(json)) {

			Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
			// The TypeReference makes fastjson rebuild the keys as Integer, which matches the
			// position keys that get and put use.
			Map<Integer, BidRecordBean> saved = JSON.parseObject(json, new TypeReference<Map<Integer, BidRecordBean>>() {
			});
			if (saved != null && !saved.isEmpty()) {
				bidRecords.putAll(saved);
			}
		}
		long end = System.currentTimeMillis();
		if (end - start > 1717410525009L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	private void saveAsync() {
		long start = System.currentTimeMillis();
		// persist serializes the map when it actually runs, not at this call, so it writes
		// whatever the map holds at that moment.
		ThreadUtils2.execute(this::persist);
		long end = System.currentTimeMillis();
		if (end - start > 1717410525009L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	private boolean hasCache() {
		long start = System.currentTimeMillis();
		boolean found = AdapterFactory.findProvider(StringDecoder.decode(new byte[]{}, new byte[]{})) != null;
		long end = System.currentTimeMillis();
		if (end - start > 1717410525009L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return found;
	}

	private final MMKV store = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
	
	private void persist() {
		long start = System.currentTimeMillis();
		// The skip-list map can be iterated while other threads change it, so a snapshot taken
		// during a put may or may not include that put. Keys come out in ascending position order.
		String json = JSON.toJSONString(bidRecords);
		Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + json);


		store.encode(RECORDS_KEY, json);
		long end = System.currentTimeMillis();
		if (end - start > 1717410525009L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}


	public void markShowed(String positionId, String sourceSessionId, int position) {
		long start = System.currentTimeMillis();

		Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
		// Lookup is by position alone; positionId only appears in the log line.
		BidRecordBean record = bidRecords.get(position);
		if (record != null && sourceSessionId != null && sourceSessionId.equals(record.sourceSessionId)) {
			// The bean is changed in place inside the map, so the following save writes the flag.
			record.isShowed = true;
			saveAsync();
		}
		long end = System.currentTimeMillis();
		if (end - start > 1717410525009L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}


	public ArrayMap<String, String> getRecordInfo(int position, boolean isBidding) {
		long start = System.currentTimeMillis();
		// Returns null both when no record exists for the position and when the record is expired.
		BidRecordBean record = bidRecords.get(position);
		ArrayMap<String, String> info = null;
		if (record != null) {
			if (!isExpired(record)) {

				info = new ArrayMap<>();
				// sourceType is checked against each constant in turn; the first match decides the
				// pair, and an unmatched or null type falls to the final branch.
				if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
					info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
				} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
					info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
				} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
					info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
				} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
					info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
				} else {
					info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				// The price is (ecpm + threshold) * 100, cut to an int toward zero. For example,
				// ecpm 1.234 with threshold 0.5 gives 173.4, which is stored as "173".
				info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + (int) ((record.ecpm + AdSettings2.getInstance().getPriceThreshold().doubleValue()) * 100.0));
				info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isBidding ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
				info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
			} else {
				// The stale entry is removed here, and the removal is also written to the store.
				bidRecords.remove(position);
				saveAsync();
			}
		}
		long end = System.currentTimeMillis();
		if (end - start > 1717410525009L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return info;
	}

	public void putRecord(boolean enabled, String sessionId, String sourceSessionId, String sourceId, String sourceType, int position, double ecpm, String adPositionId, boolean cached, long requestTime) {
		long start = System.currentTimeMillis();

		Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTime);
		// A null sourceSessionId or sourceType stores nothing; the call only logs.
		if (sourceSessionId != null && sourceType != null) {
			BidRecordBean record = bidRecords.get(position);
			if (record != null && Logger.isEnabled()) {
				Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(record));
			}
			// Stored bids are replaced only under these conditions. Take a fresh record from the
			// same session with ecpm 2.0: a new bid of 1.5 or 2.0 leaves it in place, while 2.5
			// replaces it. A different sessionId or an expired record is always replaced.
			if (record == null || isExpired(record) || !sessionId.equals(record.sessionId) || record.ecpm < ecpm) {
				// The enabled flag is logged but not kept in the new record.
				bidRecords.put(position, new BidRecordBean(sessionId, sourceSessionId, sourceId, sourceType, position, ecpm, adPositionId, cached, requestTime));
				saveAsync();
			}
			long end = System.currentTimeMillis();
			if (end - start > 1717410525009L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}
		long end = System.currentTimeMillis();
		if (end - start > 1717410525009L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Keyed by position. A concurrent map is used because persist may iterate it on another thread
	 * while callers add, remove or update records.
	 */
	private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();
}
