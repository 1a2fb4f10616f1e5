/*
 * Carries short-drama data mapped to and from JSON by fastjson through the JSONField names, with
 * copyOf making a fresh entry that restarts at episode one and toString building a readable dump.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 穿山甲短剧信息对象
 */
public class DramaInfo {
    /**
     * TYPE_ZERO and TYPE_ONE are plain int constants, while the type field below is a String.
     */
    public static final int TYPE_ZERO = 0;
    
    public static final int TYPE_ONE = 1;

    /**
     * 短剧 ID
     */
    @JSONField(name = "id")
    public String dramaId;

    /**
     * 短剧标题
     */
    @JSONField(name = "title")
    public String title;

    /**
     * 主封面图片 URL
     */
    @JSONField(name = "coverImage")
    public String coverImage;

    /**
     * 短剧状态
     */
    @JSONField(name = "status")
    public int status = 0;

    /**
     * 总集数
     */
    @JSONField(name = "total")
    public int totalEpisodes;

    /**
     * 当前播放到的集数
     */
    @JSONField(name = "current")
    public int currentEpisode = 1;

    /**
     * 短剧类型
     */
    @JSONField(name = "type")
    public String type;
    /**
     * 描述
     */
    @JSONField(name = "desc")
    public String description;

    @JSONField(name = "scriptName")
    public String scriptName;

    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;

    /**
     * Kept as a plain Object, so copyOf passes the same reference along instead of copying it.
     */
    @JSONField(name = "csjDPDrama")
    public Object csjDPDrama;

    /**
     * Copies every field except currentEpisode, which is reset to 1; a null src throws a
     * NullPointerException.
     */
    public static DramaInfo copyOf(DramaInfo src) {
        DramaInfo info = new DramaInfo();
        info.dramaId = src.dramaId;
        info.title = src.title;
        info.coverImage = src.coverImage;
        info.status = src.status;
        info.totalEpisodes = src.totalEpisodes;
        info.currentEpisode = 1;
        info.type = src.type;
        info.description = src.description;
        info.scriptName = src.scriptName;
        info.scriptAuthor = src.scriptAuthor;
        info.csjDPDrama = src.csjDPDrama;
        return info;
    }

    @Override
    public String toString() {
        // Each field follows a decoded label; text fields get a closing apostrophe and the result
        // ends with a brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + dramaId + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + '\'' +
               StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + '\'' +
               StringDecoder.decode(new byte[]{}, new byte[]{}) + status +
               StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodes +
               StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEpisode +
               StringDecoder.decode(new byte[]{}, new byte[]{}) + type + '\'' +
               StringDecoder.decode(new byte[]{}, new byte[]{}) + description + '\'' +
               StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptName + '\'' +
               StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptAuthor + '\'' +
               '}';
    }
}
