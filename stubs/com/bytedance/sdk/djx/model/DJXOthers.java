/* Stand-in for the Pangle short-drama SDK's DJXOthers (not served): extra data of a service answer; the stand-in
 * has none to give. */
package com.bytedance.sdk.djx.model;

public class DJXOthers {
}
