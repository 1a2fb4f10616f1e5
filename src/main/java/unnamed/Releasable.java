/*
 * Contract of two no-argument void methods, release and cancel, for implementers to define.
 */
package unnamed;

public interface Releasable {
   void release();
   void cancel();
}
