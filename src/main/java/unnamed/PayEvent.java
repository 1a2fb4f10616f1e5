package unnamed;

/** EventBus event with the result of a WeChat payment: code 0 paid, 1 cancelled, 2 failed, 3 other. */
public class PayEvent {
    public int code;
    public String message;
}
