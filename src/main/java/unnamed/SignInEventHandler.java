package unnamed;

/**
 * EventBus 事件（见 EventSubscriberIndex，由 MainActivity 订阅）
 */
public class SignInEventHandler {
}
