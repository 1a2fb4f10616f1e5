/*
 * Contract for a content object that reports its ContentType and can be destroyed.
 */
package unnamed;

import com.talratra.guang.content.base.ContentType;

public interface ContentHost {
    /**
     * 获取内容类型
     *
     * @return 内容类型
     */
    ContentType getType();

    /**
     * 内容销毁
     */
    void onDestroy();
}
