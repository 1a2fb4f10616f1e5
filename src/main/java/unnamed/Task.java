/*
 * Runs one update check on whichever thread calls run(). It posts onStart to the main thread, then
 * fetches raw text with execute using the request's tracker config. It parses that text with the
 * stats config's parser and asks the ad listener whether there is an update. The outcome, or any
 * Throwable from those steps, is posted to the main thread, so every handler callback runs there.
 * setAdRequest and setHandler must both be called before run.
 */
package unnamed;

/**
 * 检查更新任务：按请求配置取回更新数据，解析后把结果交给回调。子类给出请求方式（见 HttpUrlConnectionClient）。
 */
public abstract class Task implements Runnable {

    protected AdRequestBuilder adRequest;
    protected ForwardingHandler handler;

    public final void setAdRequest(AdRequestBuilder adRequest) {
        this.adRequest = adRequest;
    }

    public final void setHandler(ForwardingHandler handler) {
        this.handler = handler;
    }

    /**
     * 发起请求并返回原始数据
     */
    public abstract String execute(RequestBuilder2 request) throws Exception;

    /**
     * 请求失败时是否再试一次
     */
    public boolean isRetryable() {
        return false;
    }

    @Override
    public final void run() {
        // onStart is posted before the request starts, so on the main thread it comes ahead of any
        // result or error post.
        MainHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                handler.onStart();
            }
        });
        try {
            String response;
            try {
                response = execute(adRequest.getTrackerConfig());
            } catch (Exception e) {
                // A failure is retried exactly once, and only when isRetryable returns true. A
                // second failure goes to the outer catch.
                if (!isRetryable()) {
                    throw e;
                }
                response = execute(adRequest.getTrackerConfig());
            }
            final UpdateInfo info = adRequest.getStatsConfig().parse(response);
            // A null parse result becomes an exception, so the handler gets onError instead of a
            // null info.
            if (info == null) {
                throw new IllegalArgumentException("ResponseParser.parse() returned null");
            }
            final boolean hasUpdate = adRequest.getAdListener().execute(info);
            MainHandler.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (hasUpdate) {
                        // 有新版本：onNoUpdate 负责展示更新弹窗
                        handler.onNoUpdate(info);
                    } else {
                        handler.onDownloaded();
                    }
                }
            });
        } catch (final Throwable t) {
            MainHandler.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    handler.onError(t);
                }
            });
        }
    }
}
