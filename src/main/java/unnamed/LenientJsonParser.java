package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LenientJsonParser {

    /**
     * Index of the next unread character; it equals text.length() at end of input, and readers
     * that look one character too far step it back by one.
     */
    private int position;

    private final String text;

    public LenientJsonParser(String str) {
        // Drops exactly one leading character when the text starts with the decoded prefix; a null
        // argument skips the check and is stored as is, so later reads throw NullPointerException.
        if (str != null && str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            str = str.substring(1);
        }
        this.text = str;
    }

    /**
     * Called after '[' has been consumed. Each ',' (44) or ';' (59) not preceded by a value adds a
     * null slot, and a ']' (93) right after a separator adds one more, so "[1,]" gives [1, null],
     * "[,]" gives [null, null] and "[]" stays empty.
     */
    private JSONArray parseArray() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        boolean seenElement = false;
        while (true) {
            int next = nextClean();
            if (next != -1) {
                if (next != 44 && next != 59) {
                    if (next == 93) {
                        if (seenElement) {
                            jsonArray.put(null);
                        }
                        return jsonArray;
                    } else {
                        // nextClean already consumed the value's first character; stepping back
                        // lets nextValue read it again.
                        this.position--;
                        jsonArray.put(nextValue());
                        int afterValue = nextClean();
                        // After a value only a separator or ']' may follow; a separator falls
                        // through to set seenElement and loop for the next item.
                        if (afterValue != 44 && afterValue != 59) {
                            if (afterValue == 93) {
                                return jsonArray;
                            } else {
                                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                } else {
                    jsonArray.put(null);
                }
                seenElement = true;
            } else {
                // Input ended before the closing ']'.
                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Called after '{' has been consumed. Keys come from nextValue and must be Strings, so quoted
     * names and bare words work, while a bare number such as 12 parses as an Integer and is
     * rejected.
     */
    private JSONObject parseObject() throws JSONException {
        int next;
        JSONObject jsonObject = new JSONObject();
        int first = nextClean();
        if (first == 125) {
            return jsonObject;
        }
        // At end of input there is nothing to push back; the nextValue call below then throws.
        if (first != -1) {
            this.position--;
        }
        do {
            Object key = nextValue();
            if (key instanceof String) {
                next = nextClean();
                // 58 is ':' and 61 is '='; the check below swallows a '>' directly after either,
                // so "a:>1" is accepted as well.
                if (next == 58 || next == 61) {
                    // Accept "=>" as a key/value separator as well
                    if (this.position < this.text.length() && this.text.charAt(this.position) == '>') {
                        this.position++;
                    }
                    jsonObject.put((String) key, nextValue());
                    next = nextClean();
                } else {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                }
            } else {
                if (key == null) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + key + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + key.getClass().getName());
            }
        } while (next == 44 || next == 59);
        if (next != 125) {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    private char readEscape() throws JSONException {
        String hex;
        char ch = this.text.charAt(this.position);
        this.position++;
        if (ch == 'b') {
            return '\b';
        }
        if (ch == 'f') {
            return '\f';
        }
        if (ch == 'n') {
            return '\n';
        }
        if (ch == 'r') {
            return '\r';
        }
        if (ch == 't') {
            return '\t';
        }
        if (ch != 'u') {
            return ch;
        }
        // Fewer than four characters left after the u is a syntax error rather than a short read.
        if (this.position + 4 <= this.text.length()) {
            hex = this.text.substring(this.position, this.position + 4);
            this.position += 4;
            try {
                return (char) Integer.parseInt(hex, 16);
            } catch (NumberFormatException e) {
                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + hex);
            }
        }
        throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the text from position up to the first line break or any character of str, leaving
     * that stop character unread; with no stop it returns the rest and moves position to the end.
     */
    private String readUntil(String str) {
        char ch;
        int i = this.position;
        while (this.position < this.text.length()) {
            ch = this.text.charAt(this.position);
            if (ch == '\r' || ch == '\n' || str.indexOf((int) ch) != -1) {
                return this.text.substring(i, this.position);
            }
            this.position++;
        }
        return this.text.substring(i);
    }

    /**
     * Consumes up to and including the first CR or LF; a CRLF pair leaves the LF, which nextClean
     * then skips as whitespace.
     */
    private void skipLine() {
        while (this.position < this.text.length()) {
            char ch = this.text.charAt(this.position);
            this.position++;
            if (ch == '\r' || ch == '\n') {
                return;
            }
        }
    }

    /**
     * Reads a bare token up to a decoded delimiter set or line break and types it: three
     * case-insensitive keywords map to JSONObject.NULL, TRUE and FALSE, then integers are tried,
     * then doubles, and anything left is returned as a String.
     */
    private Object readLiteral() throws JSONException {
        String literal = readUntil(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only happens when the first character is a delimiter, since nextValue has already
        // skipped whitespace.
        if (literal.length() == 0) {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(literal)) {
            return JSONObject.NULL;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(literal)) {
            return Boolean.TRUE;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(literal)) {
            return Boolean.FALSE;
        }
        // 46 is '.'; tokens containing it skip integer parsing and go straight to Double.
        if (literal.indexOf(46) == -1) {
            String digits;
            int radix;
            // A two-character prefix selects base 16 and a one-character prefix on a longer token
            // selects base 8; that one character alone stays base 10.
            if (literal.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || literal.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                digits = literal.substring(2);
                radix = 16;
            } else if (literal.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && literal.length() > 1) {
                digits = literal.substring(1);
                radix = 8;
            } else {
                digits = literal;
                radix = 10;
            }
            try {
                long number = Long.parseLong(digits, radix);
                // Values in int range become Integer and larger ones Long: "42" gives Integer 42,
                // while "3000000000" exceeds 2147483647 and stays Long.
                if (number <= 2147483647L && number >= -2147483648L) {
                    return (int) number;
                }
                return number;
            } catch (NumberFormatException ignored) {
                // Not an integer; try it as a decimal below
            }
        }
        try {
            // Covers exponents without a dot, such as "1e3", which Long.parseLong rejected and
            // Double.valueOf reads as 1000.0; Double.valueOf also accepts "NaN" and "Infinity".
            return Double.valueOf(literal);
        } catch (NumberFormatException ignored) {
            // Any other token, such as an unquoted word, becomes a String value or object key.
            return new String(literal);
        }
    }

    /**
     * Skips spaces, tabs, line breaks and comments, then returns the next character as an int with
     * position just past it, or -1 at end of input.
     */
    private int nextClean() throws JSONException {
        while (this.position < this.text.length()) {
            char ch = this.text.charAt(this.position);
            this.position++;
            if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
                if (ch != '#') {
                    if (ch != '/') {
                        return ch;
                    }
                    // A '/' as the last character, or one not followed by '*' or '/', is returned
                    // as an ordinary character.
                    if (this.position == this.text.length()) {
                        return ch;
                    }
                    char following = this.text.charAt(this.position);
                    if (following != '*') {
                        if (following != '/') {
                            return ch;
                        }
                        this.position++;
                        skipLine();
                    } else {
                        this.position++;
                        // A block comment ends at the next match of the decoded marker, and
                        // position moves two characters past the match's start; an unclosed
                        // comment is a syntax error.
                        int commentEnd = this.text.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                this.position);
                        if (commentEnd != -1) {
                            this.position = commentEnd + 2;
                        } else {
                            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                } else {
                    skipLine();
                }
            }
        }
        return -1;
    }

    /**
     * Unlike nextValue, this and nextTrimmedUntil do not skip comments; they return raw trimmed
     * text up to the stop character or a line break, leaving the stop unread.
     */
    public String nextTrimmedUntilChar(char c) {
        return readUntil(String.valueOf(c)).trim();
    }

    /**
     * The message has this parser's toString appended, which includes the position and the full
     * text.
     */
    public JSONException syntaxError(String str) {
        return new JSONException(str + this);
    }

    public String nextTrimmedUntil(String str) {
        if (str != null) {
            return readUntil(str).trim();
        }
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Takes the very next character without skipping whitespace; at end of input nextChar gives
     * (char) 0, which fails unless c is 0 too.
     */
    public char expect(char c) throws JSONException {
        char actual = nextChar();
        if (actual != c) {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + c
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + actual);
        }
        return actual;
    }

    /**
     * Takes exactly i characters or throws, leaving position unchanged on failure.
     */
    public String next(int i) throws JSONException {
        if (this.position + i <= this.text.length()) {
            String chunk = this.text.substring(this.position, this.position + i);
            this.position += i;
            return chunk;
        }
        throw syntaxError(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 34 is a double quote, 39 a single quote, 91 '[' and 123 '{'. Both quote kinds go to
     * nextQuoted with their own quote character; anything else is pushed back and read by
     * readLiteral.
     */
    public Object nextValue() throws JSONException {
        int next = nextClean();
        if (next == -1) {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (next != 34) {
            if (next != 91) {
                if (next != 123) {
                    switch (next) {
                        case 39:
                            break;
                        default:
                            this.position--;
                            return readLiteral();
                    }
                } else {
                    return parseObject();
                }
            } else {
                return parseArray();
            }
        }
        return nextQuoted((char) next);
    }

    /**
     * Returns (char) 0 at end of input without moving position, so a NUL character in the text
     * looks the same as the end.
     */
    public char nextChar() {
        if (this.position < this.text.length()) {
            String str = this.text;
            int i = this.position;
            this.position = i + 1;
            return str.charAt(i);
        }
        return (char) 0;
    }

    /**
     * Reads after the opening quote up to the next unescaped c. Text without backslashes is cut
     * out in one substring; the builder is created only at the first escape, after which each
     * plain run starting at i is copied before the decoded escape. Line breaks inside quotes are
     * kept.
     */
    public String nextQuoted(char c) throws JSONException {
        StringBuilder sb = null;
        int i = this.position;
        while (this.position < this.text.length()) {
            int i2 = this.position;
            this.position = i2 + 1;
            char ch = this.text.charAt(i2);
            if (ch == c) {
                if (sb == null) {
                    return new String(this.text.substring(i, this.position - 1));
                }
                sb.append(this.text, i, this.position - 1);
                return sb.toString();
            }
            if (ch == '\\') {
                // A backslash as the final character has no escape to read.
                if (this.position == this.text.length()) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (sb == null) {
                    sb = new StringBuilder();
                }
                sb.append(this.text, i, this.position - 1);
                sb.append(readEscape());
                i = this.position;
            }
        }
        // Input ended before the closing quote.
        throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean hasMore() {
        return this.position < this.text.length();
    }

    /**
     * Steps back one character but never below 0.
     */
    public void back() {
        this.position--;
        if (this.position == -1) {
            this.position = 0;
        }
    }

    /**
     * Moves just past the first occurrence of str at or after position, or to the end when it is
     * absent; "ab" found at 5 leaves position at 7.
     */
    public void skipPast(String str) {
        int found = this.text.indexOf(str, this.position);
        this.position = found == -1 ? this.text.length() : str.length() + found;
    }

    public char nextCleanChar() throws JSONException {
        int next = nextClean();
        if (next == -1) {
            return (char) 0;
        }
        return (char) next;
    }

    /**
     * Leaves position on c itself, not after it; when c is absent it returns (char) 0 and position
     * does not move.
     */
    public char skipTo(char c) {
        int found = this.text.indexOf(c, this.position);
        if (found != -1) {
            this.position = found;
            return c;
        }
        return (char) 0;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.position
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.text;
    }

    /**
     * Maps '0'-'9' to 0-9 and 'A'-'F' or 'a'-'f' to 10-15; for example 'c' gives 99 - 97 + 10 =
     * 12. Any other character gives -1.
     */
    public static int hexValue(char c) {
        int i;
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c < 'A' || c > 'F') {
            if (c < 'a') {
                return -1;
            }
            if (c > 'f') {
                return -1;
            }
            i = 97;
        } else {
            i = 65;
        }
        return (c - i) + 10;
    }
}
