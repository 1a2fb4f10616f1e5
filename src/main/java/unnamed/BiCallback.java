package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument callback: Kotlin's {@link Function2} under the name the app's callbacks use.
 */
public interface BiCallback<P1, P2, R> extends Function2<P1, P2, R> {
}
