/*
 * Builds and packs statistics events and starts background handler threads. An event made here
 * gets a fresh unique id and the cache clock time; when events are packed for upload, those fields
 * are read back, the stored content text is parsed and enriched, and the age since caching is
 * computed. A separate parser pulls one string from each object of a nested array.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据解析工具
 */
public final class StatUtils {

	/**
	 * 获取二级String集合
	 */
	@Nullable
	public static List<String> parseStringList(JSONObject object) {
		long startTime = System.currentTimeMillis();
		// A null object, a missing or non-array field and an empty array all yield null rather
		// than an empty list, so callers must check for null.
		if (object == null) {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1717410525391L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}
		JSONArray array = object.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
		if (array == null || array.length() == 0) {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1717410525391L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}
		List<String> list = new ArrayList<>(array.length());
		for (int i = 0; i < array.length(); i++) {
			// Every element must be an object, since a non-object makes optJSONObject return null
			// and this line throw; a missing inner key gives an empty string.
			list.add(array.optJSONObject(i).optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717410525391L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return list;
	}

	/**
	 * 获取Handler线程
	 */
	@NonNull
	public static Handler createHandlerThread(@NonNull String threadName, @Nullable Handler.Callback callback) {
		long startTime = System.currentTimeMillis();
		// Each call starts a new thread that runs until its looper is quit; getLooper waits until
		// the thread has prepared it.
		HandlerThread thread = new HandlerThread(threadName);
		thread.start();
		Handler handler = new Handler(thread.getLooper(), callback);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717410525391L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return handler;
	}

	/**
	 * 获取要上传到服务器的json文件
	 */
	@Nullable
	public static JSONObject buildUploadJson(List<Stat> stats, long timestamp) {
		long startTime = System.currentTimeMillis();
		JSONObject result = new JSONObject();
		JSONArray array = new JSONArray();
		try {
			// One clock reading and one generated id are shared by every item in the batch.
			long now = CacheClock.now();
			String uniqueId = IdGenerator.generateUniqueId();
			// stats must be non-null; a null list throws outside the JSON catch.
			for (Stat stat : stats) {
				JSONObject item = new JSONObject();
				item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
				item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
				// Empty content starts from an empty object; stored text that is not valid JSON
				// throws and abandons the remaining items.
				JSONObject content = TextUtils.isEmpty(stat.content) ? new JSONObject() : new JSONObject(stat.content);
				content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueId);
				content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
				content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
				item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
				// Age since caching, e.g. cached at 1000 with now 1600 gives 600.
				item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - stat.statCacheTime);
				array.put(item);
			}
			result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
		} catch (JSONException e) {
			logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
		}
		// The object is returned only when this key is present, otherwise null.
		if (result.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1717410525391L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return result;
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717410525391L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	public static void logDebug(String message) {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717410525391L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}


	/**
	 * 创建统计事件
	 *
	 * @param eventName 事件id
	 * @param content   事件内容,能为null
	 * @return 事件
	 */
	@NonNull
	public static Stat createStat(String eventName, JSONObject content) {
		long startTime = System.currentTimeMillis();
		Stat stat = new Stat();
		// Content is stored as text, and null content as an empty string that buildUploadJson
		// later treats as an empty object.
		stat.sessionId = IdGenerator.generateUniqueId();
		stat.eventName = eventName;
		stat.content = content == null ? "" : content.toString();
		stat.statCacheTime = CacheClock.now();
		// New events start neither upload-enabled nor uploaded.
		stat.uploadEnable = false;
		stat.uploadSuccess = false;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717410525391L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return stat;
	}

	@NonNull
	public static Handler createHandler(@NonNull String threadName) {
		long startTime = System.currentTimeMillis();
		// No callback is given, so messages go to the Handler's own handleMessage.
		Handler handler = createHandlerThread(threadName, null);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717410525391L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return handler;
	}

}
