package unnamed;

import java.util.List;

public class ContentRecord extends FlagStore {

    // 封面
    public String contentCover;
    // 描述
    public String contentDescription;
    // 内容ID
    public String contentId;
    // 内容类型
    public String contentType;
    // 内容地址
    public String contentUrl;
    // 标题
    public String contentTitle;
    // 内容路径
    public String contentPath;
    // 额外信息
    public String extraInfo;
    // 时间戳
    public Long timestamp;
    // 是否本地视频
    public boolean isLocal;
    // 是否可以缓存
    public boolean isCacheable;
    // 标签信息
    public List<String> tags;
    // 是否隐藏
    public boolean isHidden;
    // 是否收藏
    public boolean isFavorite;
    // 内容来源
    public String contentSource;
    // 结果码
    public int code;
    // 远端开关（ContentLoader 查询的结果）
    public boolean remoteFlag;
    // 带时间的开关（上次同步时间）
    public TimedFlag timedFlag;

}
