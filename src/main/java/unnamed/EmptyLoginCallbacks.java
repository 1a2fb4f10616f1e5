/*
 * Implements BaseLoginCallbacks without adding any members of its own.
 */
package unnamed;

public final class EmptyLoginCallbacks implements BaseLoginCallbacks {
}
