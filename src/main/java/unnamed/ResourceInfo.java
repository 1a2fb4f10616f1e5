/*
 * Plain mutable holder for a resource's URL, MIME type, cacheability flag and encoding.
 */
package unnamed;

public class ResourceInfo {
    /**
     * 原始url
     */
    public String url;

    /**
     * mime type
     */
    public String mimeType;

    /**
     * 是否可以缓存
     */
    public boolean cacheable;
    public String encoding;
}
