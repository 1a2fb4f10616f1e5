package unnamed;

/**
 * EventBus event: the user's balance changed and the views showing it should refresh.
 */
public class BalanceEventHandler {
}
