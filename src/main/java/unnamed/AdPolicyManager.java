package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Iterator;
import java.util.List;

public class AdPolicyManager implements AdController {

    private static final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String mmkvName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean debugEnabled = false;
    private final PresetStrategyLoader loader = new PresetStrategyLoader();
    private volatile AdConfigData config;

    private static AdController instance;

    private boolean isPositionEnabled(int positionType) {
      long div = System.currentTimeMillis();
      if (TokenChecks.isValidCharCode() && AccountManager.getInstance().isVip()) {
        long div2 = System.currentTimeMillis() - div;
        if (div2 > 1717410524789L) {
          System.out.println(div2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
      }
      if (config == null || !config.enabled) {
        long div3 = System.currentTimeMillis() - div;
        if (div3 > 1717410524789L) {
          System.out.println(div3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
      }
      for (AdConfigData.PositionItem item : config.positions) {
        if (positionType == item.positionType) {
          long div4 = System.currentTimeMillis() - div;
          if (div4 > 1717410524789L) {
            System.out.println(div4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return true;
        }
      }
      long div4 = System.currentTimeMillis() - div;
      if (div4 > 1717410524789L) {
        System.out.println(div4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return false;
    }

    private boolean isNewUser(String prefix) {
      long div = System.currentTimeMillis();
      MMKV store = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
      boolean hasInstalledFlag = store.getBoolean(flagKey, false);
      boolean result = FrequencyCapper.sentToday && !hasInstalledFlag;
      long div2 = System.currentTimeMillis() - div;
      if (div2 > 1717410524789L) {
        System.out.println(div2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    private AdConfigData.PositionItem findPositionItem(int positionType) {
      long div = System.currentTimeMillis();
      AdConfigData.PositionItem positionItem = null;
      if (config != null && config.enabled) {
        Iterator<AdConfigData.PositionItem> iterator = config.positions.iterator();
        while (iterator.hasNext()) {
          AdConfigData.PositionItem item = iterator.next();
          if (positionType == item.positionType) {
            positionItem = item;
            break;
          }
        }
      }
      if (positionItem == null) {
        positionItem = new AdConfigData.PositionItem();
      }
      long div2 = System.currentTimeMillis() - div;
      if (div2 > 1717410524789L) {
        System.out.println(div2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return positionItem;
    }

    private void loadConfig(Context context, long args) {
      long div = System.currentTimeMillis();
      config = loader.load(context);
      long div2 = System.currentTimeMillis() - div;
      if (div2 > 1717410524789L) {
        System.out.println(div2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    private boolean isAdAllowed(int positionType) {
      long div = System.currentTimeMillis();
      boolean result;
      if (config != null && config.enabled && isPositionEnabled(positionType)) {
        result = true;
      } else {
        result = false;
      }
      long div2 = System.currentTimeMillis() - div;
      if (div2 > 1717410524789L) {
        System.out.println(div2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    public static AdController getInstance() {
      long div = System.currentTimeMillis();
      if (instance == null) {
        instance = new AdPolicyManager();
      }
      AdController adController = instance;
      long div2 = System.currentTimeMillis() - div;
      if (div2 > 1717410524789L) {
        System.out.println(div2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return adController;
    }

    private int getPositionType(String adId) {
      long div = System.currentTimeMillis();
      PositionConfigBean meta = AdCacheManager2.getPosition(adId);
      if (meta != null) {
        int type = meta.getAdPositionType();
        long div2 = System.currentTimeMillis() - div;
        if (div2 > 1717410524789L) {
          System.out.println(div2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
      }
      if (config != null && config.enabled) {
        for (AdConfigData.PositionItem item : config.positions) {
          List<String> ids = item.adIds;
          if (ids != null) {
            for (String id : ids) {
              if (id.equals(adId)) {
                int type2 = item.positionType;
                long div2 = System.currentTimeMillis() - div;
                if (div2 > 1717410524789L) {
                  System.out.println(div2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return type2;
              }
            }
          }
        }
      }
      long div2 = System.currentTimeMillis() - div;
      if (div2 > 1717410524789L) {
        System.out.println(div2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return 0;
    }

    @NonNull 
    @Override
    public  AdPositionHolder requestAd(String adId, boolean useFrequencyControl) {
        long div = System.currentTimeMillis();
        AdPositionHolder result = new AdPositionHolder();
        result.hasPreset = false;
        if (!useFrequencyControl) {
            LogUtils.debugSplit(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long div2 = System.currentTimeMillis() - div;
            if (div2 > 1717410524789L) {
                System.out.println(div2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        int typeA = getPositionType(adId);
        boolean b3 = (typeA == 5);
        boolean res3 = isNewUser(adId);
        boolean res4 = isAdAllowed(typeA);
        if ((b3 && res3) && res4) {
            AdConfigData.PositionItem item = findPositionItem(typeA);
            result = item.createPosition(true);
        }

        long div2 = System.currentTimeMillis() - div;
        if (div2 > 1717410524789L) {
            System.out.println(div2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void markShown(String adId, int positionType) {
      long div = System.currentTimeMillis();
      if (positionType == 5) {
        MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).putBoolean(flagKey, true);
      }
      long div2 = System.currentTimeMillis() - div;
      if (div2 > 1717410524789L) {
        System.out.println(div2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    @NonNull 
    @Override
    public AdPositionHolder getAdIfEnabled(String adId, int positionType) {
      long div = System.currentTimeMillis();
      int type = positionType == 0 ? getPositionType(adId) : positionType;
      boolean enabled = isPositionEnabled(type);
      AdPositionHolder result = null;
      if (enabled) {
        AdConfigData.PositionItem item = findPositionItem(type);
        result = item.createPosition(true);
      } else {
        result = new AdPositionHolder();
        result.hasPreset = false;
      }
      long div2 = System.currentTimeMillis() - div;
      if (div2 > 1717410524789L) {
        System.out.println(div2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    @Override
    public void init(Context context) {
      long div = System.currentTimeMillis();
      long time = System.currentTimeMillis();
      config = new AdConfigData();
      ThreadUtils2.execute(() -> loadConfig(context, time));
      long div2 = System.currentTimeMillis() - div;
      if (div2 > 1717410524789L) {
        System.out.println(div2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    @Override
    public boolean isAdEnabled(String adId) {
      long div = System.currentTimeMillis();
      int type = getPositionType(adId);
      boolean result = isAdAllowed(type);
      long div2 = System.currentTimeMillis() - div;
      if (div2 > 1717410524789L) {
        System.out.println(div2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }
}
