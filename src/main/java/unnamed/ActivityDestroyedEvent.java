package unnamed;

/**
 * EventBus 事件：内购页已关闭
 */
public class ActivityDestroyedEvent {
}
