package unnamed;

import org.json.JSONObject;

/** A JSON object that wraps a device-info result (DeviceInfoHelper2.wrapWrapperResult): org.json's JSONObject. */
public class JsonWrapper extends JSONObject {
}
