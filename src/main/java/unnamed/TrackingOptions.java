package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动采集的页面选项
 */
public class TrackingOptions {
    /**
     * 不采集的页面
     */
    public List<String> excludedPages = new ArrayList<>();
    /**
     * 是否采集 Fragment 页面
     */
    public boolean fragmentTrackingEnabled;
}
