/*
 * Adds no members to BaseInfo; DefaultImpl inherits BaseInfo.DefaultImpl unchanged.
 */
package unnamed;

public interface AdInfo4 extends BaseInfo {

  // 默认实现
  final class DefaultImpl extends BaseInfo.DefaultImpl implements AdInfo4 {

  }

}
