/*
 * Builds URL strings and starts in-app navigation for pages on the current server. Most builders
 * read the host from ServerConfig on each call, add a path piece and percent-encode that whole
 * address with URLEncoder. The encoded address then follows a fixed lead string, so it travels as
 * one value inside another link. The signed variants also append a second encoded copy that
 * contains the lead string itself. The navigation helpers pass a host-based address to
 * RouteNavigator or send fixed extras through ARouter, and every text piece comes from
 * StringDecoder, either once into static fields or again on each call.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlBuilder {
    /**
     * Each constant is decoded once, in declaration order, when the class is first initialized.
     * The private ones feed only the builders below, while the public ones can also be read by
     * other classes. Their values are fixed for the life of the process, unlike the host, which is
     * read fresh on every call.
     */
    public static final String baseScheme = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String loginPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String signSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String itemPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String versionPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sessionPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String indexPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String searchPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String detailPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String listPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String profilePathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String orderPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String favoritePathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String commentPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharePathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultFormSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String formPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pairPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String signedPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String versionSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String rawPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String indexedPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String flagPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String environmentSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tagPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String doublePathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String doubleArgSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String idPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String favoriteListSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keywordMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String accountPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String orderArgSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String reportArgSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String suffixPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String argSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String formatArg = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The host is fetched at call time, so a host switch in ServerConfig shows up in the next URL
     * without any reset here. The one-argument URLEncoder.encode uses the platform default charset
     * and escapes ':' and '/' and turns spaces into '+', so the inner address stays one intact
     * parameter value.
     */
    public static String buildProfileUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Passes the unencoded host-based address to RouteNavigator with null as the second argument.
     * Nothing is returned, because the call exists only to trigger navigation.
     */
    public static void openBaseUrl() {
        RouteNavigator.navigate(ServerConfig.getHost(AppContext.get()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildPathWithSuffix() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String encoded = null;
        // Unlike its siblings, this call names the charset, which is why the checked exception
        // must be handled. If the decoded name is not a supported charset, the stack trace is
        // printed and encoded stays null. String concatenation then ends the result with the text
        // "null" instead of throwing.
        try {
            encoded = URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + listPathSuffix, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return prefix + encoded;
    }

    public static String buildIndexUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + versionPathSuffix);
    }

    /**
     * Joins host, separator and value without any encoding, so the caller must supply a value that
     * is already valid in a URL.
     */
    public static String buildRawPath(String value) {
        return ServerConfig.getHost(AppContext.get()) + argSeparator + value;
    }

    /**
     * Builds an ARouter postcard for a decoded route path and attaches the two ints under two
     * decoded keys in argument order. navigation() then starts the target at once, and nothing is
     * returned to the caller.
     */
    public static void navigateWithIntArgs(int firstValue, int secondValue) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue).navigation();
    }

    public static String buildIdUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + accountPathSuffix);
    }

    /**
     * The three boolean extras are always true, false, true; only the string extra varies with the
     * caller's value.
     */
    public static void navigateWithFlags(String value) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), value).navigation();
    }

    public static String buildShareUrl(String value) {
        // value is joined before encoding, so any reserved characters it holds are escaped
        // together with the host in a single pass.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + rawPathSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
    }

    public static String pickHostByEnvironment() {
        // Compares the current host with a decoded literal and returns one of two decoded strings.
        // equals is called on the host, so a null host throws NullPointerException here.
        return ServerConfig.getHost(AppContext.get()).equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String buildNamedUrl(String name) {
        // name is appended straight after doublePathSuffix with no separator, so the caller
        // controls where the path piece ends.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + doublePathSuffix + name);
    }

    /**
     * The result has three parts: the lead string, the encoded raw address, then a decoded joiner
     * followed by an encoding of lead plus raw. The second copy is encoded from the unencoded lead
     * and raw text, so it holds the lead string as an escaped value rather than repeating the
     * first part.
     */
    public static String buildSignedUrl() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String raw = ServerConfig.getHost(AppContext.get()) + orderArgSuffix;
        String encodedPart = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + raw);
        return prefix + URLEncoder.encode(raw) + encodedPart;
    }

    /**
     * Writes the URL it returns to the error log under a decoded tag, so the logged and returned
     * strings are built from the same prefix and raw parts.
     */
    public static String logSignedUrl() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String raw = ServerConfig.getHost(AppContext.get()) + signSuffix;
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + URLEncoder.encode(raw));
        return prefix + URLEncoder.encode(raw);
    }

    public static boolean containsKeywordMarker(String value) {
        // Plain substring test against keywordMarker. value must be non-null, or contains throws
        // NullPointerException.
        return value.contains(keywordMarker);
    }

    public static String buildIndexedSignedUrl(int index) {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The index becomes decimal text through concatenation, so 7 gives "7" and -1 gives "-1".
        // The whole raw address is then encoded twice, as in buildSignedUrl.
        String raw = ServerConfig.getHost(AppContext.get()) + indexPathSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + index;
        String encodedPart = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + raw);
        return prefix + URLEncoder.encode(raw) + encodedPart;
    }

    public static String buildSuffixUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + formPathSuffix);
    }

    public static String buildAccountUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + countPathSuffix);
    }

    public static String buildSearchUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + itemPathSuffix);
    }

    public static String buildSearchUrlWithArg(String value) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + doubleArgSuffix + value);
    }

    /**
     * Does not read the server host. It picks one of two fixed decoded addresses by
     * ServerConfig.isTestEnvironment, encodes it and puts it after the lead string.
     */
    public static String buildHostPathUrl() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (ServerConfig.isTestEnvironment()) {
            return prefix + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prefix + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildTokenUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + tokenPathSuffix);
    }

    /**
     * Uses the same environment switch as buildHostPathUrl but returns the chosen decoded text as
     * is, with no lead string or encoding.
     */
    public static String pickPathByEnvironment() {
        if (ServerConfig.isTestEnvironment()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Mirrors the steps of buildIndexedSignedUrl, so a change to the address layout in one should
     * be checked against the other.
     */
    public static String buildSignedIndexUrl(int index) {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String raw = ServerConfig.getHost(AppContext.get()) + indexPathSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + index;
        String encodedPart = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + raw);
        return prefix + URLEncoder.encode(raw) + encodedPart;
    }

    public static String buildListUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + defaultFormSuffix);
    }

    public static String buildKeywordUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + keywordMarker);
    }

    public static String buildReportUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + reportPathSuffix);
    }

    public static String buildVersionUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + versionSuffix);
    }

    public static String buildTimedUrl(String first, String second, long timestamp) {
        // String.format fills a decoded template with five arguments in this order: host,
        // formatArg, first, second and the timestamp. The template's placeholders must match that
        // order and count. Android's Uri.encode escapes a space as %20 rather than the '+' that
        // URLEncoder gives, so values with spaces come out differently than in the other builders.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + Uri.encode(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), ServerConfig.getHost(AppContext.get()), formatArg, first, second, Long.valueOf(timestamp)));
    }

    public static String buildPairUrl(String first, String second) {
        // The second argument goes into the address before the first, each after its own decoded
        // separator. The output order is therefore the reverse of the parameter order.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + reportArgSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + second + StringDecoder.decode(new byte[]{}, new byte[]{}) + first);
    }

    public static String buildEncodedFormUrl(String value) {
        String encodedValue;
        // TextUtils.isEmpty is true for both null and "", and in that case the separator and value
        // are left out entirely. Otherwise the address with the value is encoded and set into a
        // decoded template. The result is that formatted text, then a decoded joiner, then a
        // second, encoded copy of the whole formatted text.
        if (TextUtils.isEmpty(value)) {
            encodedValue = URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + favoriteListSuffix);
        } else {
            encodedValue = URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + favoriteListSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        }
        String formatted = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedValue);
        String encodedFormatted = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(formatted);
        return formatted + encodedFormatted;
    }

    public static String buildDoubleUrl(double value) {
        // The double uses Java's default text form before encoding, so 2.5 gives "2.5", 3 gives
        // "3.0", and very large values switch to forms such as "1.0E10".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + logPathSuffix + value);
    }

    public static String buildDetailUrl(String detail) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + defaultFormSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + detail);
    }

    public static String buildLoginUrl() {
        // Reuses buildLoginPath, so the raw and the encoded forms of this address are built from
        // the same host-plus-path text.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(buildLoginPath());
    }

    public static String buildPairPathUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + pairPathSuffix);
    }

    public static String buildLoginPath() {
        return ServerConfig.getHost(AppContext.get()) + detailPathSuffix;
    }

    public static String buildTokenIndexUrl(int index) {
        // The index is appended directly after tagPathSuffix with no separator, so 12 simply adds
        // "12" before encoding.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + tagPathSuffix + index);
    }

    public static String buildItemUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + suffixPath);
    }

    public static String buildListPathUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + orderPathSuffix);
    }

    public static void openLoginPage() {
        RouteNavigator.navigate(ServerConfig.getHost(AppContext.get()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildLogUrl() {
        // Uses no server host. The encoded part is AppConstants6.stringConstant29 placed between
        // two decoded pieces.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConstants6.stringConstant29 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildParamsString(String name, int first, int second, boolean flag) {
        // StringBuffer.append writes the ints in decimal and the boolean as "true" or "false". For
        // example, first 3, second 10 and flag false add "3", "10" and "false" after their
        // separators. name is not escaped on its own, but the whole inner address is encoded once
        // as a unit.
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(new StringBuffer(ServerConfig.getHost(AppContext.get())).append(pathSeparator).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(name).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(first).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(second).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(flag).toString())).toString();
    }

    public static String buildDoubleParamsString(String name, double first, double second, boolean flag) {
        // Uses the same layout as buildParamsString, but the doubles take Java's default text
        // form, so 1 becomes "1.0".
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(new StringBuffer(ServerConfig.getHost(AppContext.get())).append(pathSeparator).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(name).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(first).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(second).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(flag).toString())).toString();
    }

    public static String buildDefaultFormUrl() {
        // Passing null takes the empty branch of buildEncodedFormUrl, so no value or separator is
        // added.
        return buildEncodedFormUrl(null);
    }

    public static String buildSuffixedString(String name, int index) {
        // name goes into the outer string without encoding, while only the host, session path and
        // index are encoded. name must therefore already be URL-safe.
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(name).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + sessionPathSuffix + index)).toString();
    }

    public static String buildCommentUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + rawPathSuffix);
    }

    public static String buildVersionCountUrl() {
        // Encodes the same host-plus-tokenPathSuffix address as buildTokenUrl. Only its own
        // decoded lead string sets the two results apart.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + tokenPathSuffix);
    }

    public static String buildOrderUrl() {
        // AppConstants6.stringConstant29 is appended after profilePathSuffix and is encoded
        // together with the host.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + profilePathSuffix + AppConstants6.stringConstant29);
    }

    public static String buildSignedPathUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + signedPathSuffix);
    }

    public static String buildIndexedItemUrl(int index) {
        // Unlike buildTokenIndexUrl, a decoded separator sits between the path and the index.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + searchPathSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + index);
    }

    public static void openHomePage() {
        RouteNavigator.navigate(ServerConfig.getHost(AppContext.get()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildSessionUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + flagPathSuffix);
    }

    public static String buildFlaggedUrl(int index, boolean flag) {
        // The flag is written as 1 or 0 rather than "true" or "false". For example, index 4 with
        // flag true adds "4", then a separator, then "1".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + indexedPathSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + (flag ? 1 : 0));
    }

    public static String buildQueryUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + environmentSuffix);
    }

    public static String buildSignedReportUrl() {
        // Uses the same three-part layout as buildSignedUrl, with logSuffix as the path piece.
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String raw = ServerConfig.getHost(AppContext.get()) + logSuffix;
        String encodedPart = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + raw);
        return prefix + URLEncoder.encode(raw) + encodedPart;
    }

    public static String buildFavoriteUrl() {
        // The field passed in decides the address, here commentPathSuffix, whatever the method
        // name suggests.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + commentPathSuffix);
    }

    public static String buildTagUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + favoritePathSuffix);
    }

    public static String buildShareLinkUrl() {
        // sharePathSuffix is public, so any change to its decoded value also affects every class
        // that reads it.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ServerConfig.getHost(AppContext.get()) + sharePathSuffix);
    }
}
