/*
 * Plain holder of a method's name, signature, return type, owner and modifiers.
 */
package unnamed;

public class MethodDescriptor {
    public String name;
    public Class<?> returnType;
    public String signature;
    public Class<?> ownerType;
    public int modifiers;
}
