package unnamed;

/**
 * Flushes the client on a background executor unless its config disables sending
 * when the app enters the background.
 */
public final class FlushOnBackgroundListener implements ListenerDispatcher.ModuleVisitor {

    @Override
    public void accept(final AnalyticsClient client) {
        AppExecutors.executor.execute(new Runnable() {
            @Override
            public void run() {
                SessionConfig2 config;
                if (client.isDisabled("getConfig")) {
                    config = null;
                } else {
                    config = client.configHolder.config;
                }
                if (config != null
                        && !(config.disabled || config.options.getBoolean("enter_background_not_send", false))) {
                    client.flush();
                }
            }
        });
    }
}
