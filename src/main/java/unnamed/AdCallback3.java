package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 广告回调接口
 * 扩展 AdComponent2 添加广告特定回调
 */
public interface AdCallback3 extends AdComponent2 {

    void onAction(Context context, String action, MessageInfo message);

    void onAdLoadSuccess(AdData2 adData);

    void onAdError(int from, Book book);

    void onAdShow(Context context, int position, AdData2 adData);

    void onWxResponse(int statusCode, BaseResp response);
}
