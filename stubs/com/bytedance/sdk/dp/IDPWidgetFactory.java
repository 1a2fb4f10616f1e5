/* Stand-in for the Pangle content SDK's widget factory (not served): makes the news feed widgets. */
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {

    IDPWidget createNewsTabs(DPWidgetNewsParams params);

    IDPWidget createNewsOneTab(DPWidgetNewsParams params);
}
