package unnamed;

/**
 * 页面标题栏选项（页面返回 null 表示不显示标题栏）
 */
public class TitleBarOptions {
}
