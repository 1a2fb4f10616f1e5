/*
 * Holds string constants grouped into nested interfaces, each produced at class-initialization
 * time by passing a pair of byte arrays to StringDecoder.decode, plus one group of plain int
 * codes. Every String field is implicitly public static final, so it is computed once, when the
 * interface that declares it is first initialized, and is never reassigned. The outer interface
 * and each nested one initialize independently. Reading base runs only base's decode call, while
 * reading any field of a nested group runs every decode call in that group, in source order, and
 * none in the other groups. The int codes in StatusCodes are compile-time constants that the
 * compiler copies into calling code, unlike the decoded strings, which callers fetch at run time.
 */
package unnamed;

/**
 * Any class that implements this interface inherits base and the nested member interfaces, so it
 * can write base or ConfigKeys.configKey0 without the EncodedStrings prefix. Other code must use
 * the full path, such as EncodedStrings.ConfigKeys.configKey0.
 */
public interface EncodedStrings {

    /**
     * The only field the outer interface declares, so this is the only decode call made when
     * EncodedStrings itself is initialized, and the first read of base triggers it. The result is
     * not a constant expression, so callers read the field at run time, and a change to these
     * bytes takes effect without recompiling them.
     */
    String base = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Nested interfaces are implicitly static, and initializing one does not initialize
     * EncodedStrings or any sibling group. The first read of any of these four fields runs all
     * four decode calls, top to bottom, before that read returns.
     */
    interface ConfigKeys {
        /**
         * Runs first in the group. If decode throws here, no later field in ConfigKeys is
         * assigned. The JVM wraps the exception in ExceptionInInitializerError and marks
         * ConfigKeys as failed, and every later access to the group throws NoClassDefFoundError
         * instead of retrying.
         */
        String configKey0 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        /**
         * An initializer may use an earlier field of the same interface, such as configKey0, by
         * simple name. Naming a later field such as configKey2 by simple name here would be an
         * illegal forward reference and fail to compile.
         */
        String configKey1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String configKey2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String configKey3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Eight decoded strings, resourceKey0 to resourceKey7, all built on the first access to any
     * one of them. Code that needs only one of them still triggers all eight decode calls once;
     * after that, reads just return the stored references.
     */
    interface ResourceKeys {
        /**
         * The JVM serializes class initialization. If several threads touch ResourceKeys at once,
         * one thread runs these initializers and the others wait. Once it finishes, every thread
         * sees the same assigned values.
         */
        String resourceKey0 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String resourceKey1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String resourceKey2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String resourceKey3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String resourceKey4 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String resourceKey5 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String resourceKey6 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String resourceKey7 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Three strings. Because decode is called from a field initializer, it cannot declare checked
     * exceptions and still compile here. Any failure must surface as an unchecked exception or
     * error, which leaves ErrorKeys unusable for as long as this loading of the interface lives,
     * as described for ConfigKeys.
     */
    interface ErrorKeys {
        String errorKey0 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String errorKey1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String errorKey2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Five strings. Suppose decode, directly or indirectly, reads a field of MessageKeys on the
     * same thread while MessageKeys is still initializing. The JVM treats that as recursive
     * initialization, and the read returns whatever has been assigned so far, which is null for
     * every field not yet reached.
     */
    interface MessageKeys {
        String messageKey0 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String messageKey1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String messageKey2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String messageKey3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String messageKey4 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Four strings, initialized in declaration order from labelKey0 through labelKey3. Each call
     * gets its own newly created pair of arrays, so no array literal in this file is shared
     * between two fields.
     */
    interface LabelKeys {
        String labelKey0 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String labelKey1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String labelKey2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String labelKey3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Four strings. These fields are not constant variables, so unlike the StatusCodes values they
     * cannot be used as case labels in a switch on a String. Matching against them needs equals or
     * some other run-time comparison.
     */
    interface TitleKeys {
        String titleKey0 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String titleKey1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String titleKey2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String titleKey3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * The seven int fields are constant variables, so javac inlines their values into any class
     * that uses them. Reading one therefore never initializes StatusCodes, and changing a value
     * here has no effect on callers until those callers are recompiled. They can also serve as
     * switch case labels.
     */
    interface StatusCodes {
        /**
         * Declared out of numeric order, yet each name's digit equals its value: code4 is 4, code1
         * is 1, and so on. Together the seven cover 0 through 6 with no duplicates, which matters
         * for switches, because two case labels with the same value fail to compile.
         */
        int code4 = 4;
        int code1 = 1;
        int code5 = 5;
        int code3 = 3;
        int code2 = 2;
        /**
         * Zero is the default value of an int field or array element, so code that leaves an int
         * unset reads the same value as code0.
         */
        int code0 = 0;
        int code6 = 6;
    }

    /**
     * Sixteen strings, actionKey0 through actionKey15. The first access to any of them runs all
     * sixteen decode calls in order. If, say, the call for actionKey9 throws, actionKey10 to
     * actionKey15 are never assigned and the whole group becomes unusable, including actionKey0 to
     * actionKey8.
     */
    interface ActionKeys {
        /**
         * Each call builds two new byte arrays that nothing else in this file refers to. The
         * String stored in the field is the only result this file keeps from the call.
         */
        String actionKey0 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String actionKey1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String actionKey2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String actionKey3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String actionKey4 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String actionKey5 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String actionKey6 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String actionKey7 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String actionKey8 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String actionKey9 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String actionKey10 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String actionKey11 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String actionKey12 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String actionKey13 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String actionKey14 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String actionKey15 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * By far the largest group, with 143 fields from dialogKey0 to dialogKey142. Its first access
     * costs 143 decode calls on the accessing thread, paid once before that access returns. Array
     * literals compile to per-element store instructions inside this group's single static
     * initializer, and the class-file format caps a method at 65535 bytes of code, which bounds
     * the total size of the byte literals this group can hold.
     */
    interface DialogKeys {
        /**
         * Values are fixed as a whole group rather than per field. Reading dialogKey0 first or
         * dialogKey142 first makes no difference to what either holds, because all 143 are built
         * before the first read completes.
         */
        String dialogKey0 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey4 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey5 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey6 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey7 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey8 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey9 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey10 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey11 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey12 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey13 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey14 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey15 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey16 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey17 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey18 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey19 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey20 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey21 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey22 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey23 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey24 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey25 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey26 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey27 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey28 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey29 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey30 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey31 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey32 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey33 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey34 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey35 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey36 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey37 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey38 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey39 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey40 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey41 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey42 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey43 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey44 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey45 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey46 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey47 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey48 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey49 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey50 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey51 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey52 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey53 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey54 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey55 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey56 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey57 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey58 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey59 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey60 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey61 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey62 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey63 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey64 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey65 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey66 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey67 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey68 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey69 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey70 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey71 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey72 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey73 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey74 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey75 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey76 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey77 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey78 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey79 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey80 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey81 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey82 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey83 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey84 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey85 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey86 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey87 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey88 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey89 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey90 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey91 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey92 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey93 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey94 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey95 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey96 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey97 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey98 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey99 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey100 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey101 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey102 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey103 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey104 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey105 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey106 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey107 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey108 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey109 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey110 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey111 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey112 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey113 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey114 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey115 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey116 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey117 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey118 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey119 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey120 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey121 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey122 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey123 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey124 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey125 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey126 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey127 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey128 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey129 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey130 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey131 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey132 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey133 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey134 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey135 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey136 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey137 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey138 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey139 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey140 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String dialogKey141 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        /**
         * Last initializer in DialogKeys. Only when it returns does the group's initialization
         * complete and any waiting threads proceed.
         */
        String dialogKey142 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Twenty-seven strings, toolKey0 to toolKey26. Reading a field of ToolKeys does not initialize
     * DialogKeys or any other group, so a decode failure confined to another group leaves this one
     * usable, and the reverse also holds.
     */
    interface ToolKeys {
        String toolKey0 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String toolKey1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String toolKey2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String toolKey3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String toolKey4 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String toolKey5 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String toolKey6 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String toolKey7 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String toolKey8 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String toolKey9 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String toolKey10 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String toolKey11 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String toolKey12 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String toolKey13 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String toolKey14 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String toolKey15 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String toolKey16 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String toolKey17 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String toolKey18 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String toolKey19 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String toolKey20 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String toolKey21 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String toolKey22 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String toolKey23 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String toolKey24 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String toolKey25 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String toolKey26 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Twenty-five strings, menuKey0 to menuKey24, the last group in the interface. Like the
     * others, it is initialized on first access and runs its decode calls once, in declaration
     * order.
     */
    interface MenuKeys {
        String menuKey0 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String menuKey1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String menuKey2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String menuKey3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String menuKey4 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String menuKey5 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String menuKey6 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String menuKey7 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String menuKey8 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String menuKey9 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String menuKey10 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String menuKey11 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String menuKey12 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String menuKey13 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String menuKey14 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String menuKey15 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String menuKey16 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String menuKey17 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String menuKey18 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String menuKey19 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String menuKey20 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String menuKey21 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String menuKey22 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String menuKey23 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        /**
         * Last decode call in the file. Adding a field after it extends MenuKeys' initialization
         * by one call and needs no other change in this file, since nothing here refers to fields
         * by position.
         */
        String menuKey24 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }
}
