package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * A content module that {@link ModuleRegistry} creates by name and starts with the app and its content settings.
 */
public interface BaseInfo {

    void init(Application application, Settings2 settings);

    Context getApplicationContent();

    /** The module's code and name; a module that has them overrides these. */
    default int getCode() {
        return 0;
    }

    default String codeName() {
        return "";
    }

    /** Base of a module's fallback implementation: keeps the application and settings it was started with. */
    abstract class BaseInfoImpl extends BaseContentModule {
    }

    /** Fallback implementation of a module that has nothing more to do. */
    class DefaultImpl extends BaseInfoImpl {
    }
}
