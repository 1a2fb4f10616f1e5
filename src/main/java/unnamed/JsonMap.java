package unnamed;

import org.json.JSONObject;

/** The JSON object LenientJsonParser builds (org.json's JSONObject, with its NULL marker). */
public class JsonMap extends JSONObject {
}
