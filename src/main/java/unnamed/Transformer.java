/*
 * Maps one object to another through a single apply method.
 */
package unnamed;

/**
 * 把一个对象转换成另一个对象
 */
public interface Transformer {
    Object apply(Object object);
}
