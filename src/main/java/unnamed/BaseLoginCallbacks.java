package unnamed;

/**
 * Marks the objects the content SDK hands its login and loading requests to
 * (see {@link SdkSettings}; {@link EmptyLoginCallbacks} answers none).
 */
public interface BaseLoginCallbacks {
}
