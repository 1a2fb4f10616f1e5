package unnamed;

import com.android.volley.ExecutorDelivery;

import java.util.concurrent.Executor;

/** Volley's response delivery on the given executor (the app's request queues use it under this name). */
public class ExecutorResponseDelivery extends ExecutorDelivery {
    public ExecutorResponseDelivery(Executor executor) {
        super(executor);
    }
}
