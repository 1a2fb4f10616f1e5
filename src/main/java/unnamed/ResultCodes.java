/*
 * Integer code constants, implicitly public, static and final as interface fields.
 */
package unnamed;

public interface ResultCodes {
    int FEATURE_NAME_CODE = 10;
    int PROPERTY_INT_CODE = 5;
    int DP_CODE = 6;
    int REAL_HEIGHT_CODE = 10029;
    int FULL_HEIGHT_CODE = 10030;
    int CONTENT_HEIGHT_CODE = 7;
}
