package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** Kuaishou full-screen video ad of ad type 11: loaded and shown as the Kuaishou full-screen video (DrawAdLoader). */
public class KsFullScreenVideoAdapter extends DrawAdLoader {

    public KsFullScreenVideoAdapter(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionItem,
                                    AdEventListener2 listener, ConfigState configState, String flowCode) {
        super(context, adBase, positionItem, listener, configState, flowCode);
    }
}
