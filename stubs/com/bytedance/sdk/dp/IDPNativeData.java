/* Stand-in for the Pangle content SDK's IDPNativeData (not served): the news item handed to the like/favour events
 * (the plain stand-in feed has no like or favour buttons, so it never hands one out). */
package com.bytedance.sdk.dp;

public interface IDPNativeData {
}
