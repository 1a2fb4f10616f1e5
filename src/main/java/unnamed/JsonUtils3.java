/*
 * Re-indents a JSON string with a single character scan and reads an optional string field from a
 * JSONObject. formatJson tracks the previous character, whether it is inside quotes, and a nesting
 * depth. Outside quotes it breaks lines after opening brackets and commas and before closing
 * brackets, calling appendIndent for one tab per level. It never parses or validates the text, and
 * getJsonString works on its own.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils3 {
    public static String formatJson(String jsonStr) {
        long startTime = System.currentTimeMillis();
        // Null and empty input both give an empty string, not null.
        if (null == jsonStr || "".equals(jsonStr)) {
            long endTime = System.currentTimeMillis();
            long threshold = 1717410525491L; 
            long elapsed = endTime - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // last starts as '\0', so the first character is never treated as escaped.
        char last = '\0';
        char current = '\0';
        int indent = 0;
        boolean isInQuotationMarks = false;
        try {
            for (int i = 0; i < jsonStr.length(); i++) {
                last = current;
                current = jsonStr.charAt(i);
                switch (current) {
                    case '"':
                        // A quote preceded by a backslash does not toggle the in-quotes state, so
                        // brackets and commas inside string values are copied without line breaks.
                        if (last != '\\') {
                            isInQuotationMarks = !isInQuotationMarks;
                        }
                        sb.append(current);
                        break;
                    // Example: {"a":[1,2]} becomes six lines: {, then one tab and "a":[, then two
                    // tabs and 1, then two tabs and 2, then one tab and ], then }.
                    case '{':
                    case '[':
                        sb.append(current);
                        if (!isInQuotationMarks) {
                            sb.append('\n');
                            indent++;
                            appendIndent(sb, indent);
                        }
                        break;
                    case '}':
                    case ']':
                        // The newline and smaller indent go before the bracket so it lines up with
                        // the line that opened it; surplus closers push indent below zero, which
                        // appendIndent writes as no tabs.
                        if (!isInQuotationMarks) {
                            sb.append('\n');
                            indent--;
                            appendIndent(sb, indent);
                        }
                        sb.append(current);
                        break;
                    case ',':
                        sb.append(current);
                        if (last != '\\' && !isInQuotationMarks) {
                            sb.append('\n');
                            appendIndent(sb, indent);
                        }
                        break;
                    // Existing spaces and newlines are copied too, so already indented input gains
                    // extra whitespace.
                    default:
                        sb.append(current);
                }
            }
        } catch (Exception e) {
            long endTime = System.currentTimeMillis();
            long threshold = 1717410525491L; 
            long elapsed = endTime - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525491L; 
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    /**
     * Returns null when the key is absent or holds JSON null; otherwise the value comes from
     * getString, and a JSONException from it propagates to the caller.
     */
    public static String getJsonString(JSONObject jsonObject, String key) throws JSONException {
        long startTime = System.currentTimeMillis();
        String s;
        if (jsonObject.has(key) && !jsonObject.isNull(key)) {
            s = jsonObject.getString(key);
            long endTime = System.currentTimeMillis();
            long threshold = 1717410525491L; 
            long elapsed = endTime - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
        s = null;
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525491L; 
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Writes indent tabs; a zero or negative indent writes nothing because the loop body never
     * runs.
     */
    private static void appendIndent(StringBuilder sb, int indent) {
        long startTime = System.currentTimeMillis();
        try {
            for (int i = 0; i < indent; i++) {
                sb.append('\t');
            }
        } catch (Exception ex) {
        }
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525491L; 
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
