package unnamed;

import android.app.Application;

/**
 * Base of an account API client: holds the application and names the API's path on the server.
 */
public abstract class BaseApiClient {
    public final Application application;

    public BaseApiClient(Application application) {
        this.application = application;
    }

    /** The API's path on the server. */
    public abstract String getApiPath();
}
