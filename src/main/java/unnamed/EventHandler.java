package unnamed;

import org.json.JSONObject;

public interface EventHandler {
    /**
     * 处理事件
     *
     * @param eventType 事件类型
     * @param args      事件参数
     */
    boolean handleEvent(String eventType, JSONObject args);
}
