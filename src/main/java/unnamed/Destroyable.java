package unnamed;

/**
 * 接口：销毁对象
 */

public interface Destroyable extends Releasable {
    /**
     * 销毁方法
     */
    void destroy();
}
