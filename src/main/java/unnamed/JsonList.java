package unnamed;

import org.json.JSONArray;

/** The JSON array LenientJsonParser builds: org.json's JSONArray that values (null too) are added to. */
public class JsonList extends JSONArray {

    public void add(Object value) {
        put(value);
    }
}
