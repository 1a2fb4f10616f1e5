/* Stand-in for DSBridge's CompletionHandler (wendu.dsbridge; DSBridge is served only from JitPack): how an
   asynchronous Java method hands its result back to the page's JavaScript. */
package wendu.dsbridge;

public interface CompletionHandler<T> {
    /** The result; the call is over. */
    void complete(T retValue);

    /** No result; the call is over. */
    void complete();

    /** A partial result; more follow. */
    void setProgressData(T value);
}
