/*
 * The product parameter's value is read from AppConstants6 when this class initializes.
 */
package unnamed;

/**
 * 网页地址参数
 */
public final class UrlConstants {

    /**
     * 产品标识
     */
    public static final String PRODUCT_PARAM = AppConstants6.stringConstant42;

    private UrlConstants() {
    }
}
