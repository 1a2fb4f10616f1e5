/*
 * Holds the user state a service returns as JSON, which fastjson binds through the @JSONField
 * names onto public fields of UserProfile and its nested static classes. The nested classes cover
 * withdrawal rules, ad timing settings, membership goods, balance and cashback settings, viewing
 * statistics, activity and drama settings, and per-drama viewing records. Most types only carry
 * data; the few methods read their own fields. On MemberGoods they check and choose pay types, on
 * TopDrama they copy or convert an entry, and WithdrawBalanceRatio builds a text form. The pay
 * type checks compare against static, non-final ints, so changing those values changes the result
 * for every instance.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserProfile {
   public static final String TITLE_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String SUBTITLE_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String BUTTON_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String EMPTY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String FOOTER_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

   /**
    * Has no initializer, so it stays null when the key is missing, unlike viewDramaDetails.
    */
   @JSONField(name = "everydayTasks")
   public List<IntPair> everydayTasks;
   @JSONField(name = "userMode")
    public String userMode;
   @JSONField(name = "realUserMode")
    public String realUserMode;
   @JSONField(name = "userExp")
    public long userExp;
   @JSONField(name = "userLevel")
    public int userLevel;
   @JSONField(name = "configInfo")
    public ActivityConfig configInfo;
   @JSONField(name = "balanceInfo")
    public BalanceInfo balanceInfo;
   @JSONField(name = "userCtime")
    public long userCtime;
   @JSONField(name = "userStatisticalData")
    public UserStatistics userStatisticalData;
   @JSONField(name = "currTime")
    public long currTime;
   /**
    * The initializer runs when fastjson constructs the object, so the value stays 1 when the JSON
    * has no dramaSourceType key.
    */
   @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;
   /**
    * Starts as an empty list, so when the key is absent, callers iterate an empty list rather than
    * null.
    */
   @JSONField(name = "viewDramaDetails")
    public List<ViewedDramaRecord> viewDramaDetails = new ArrayList<>();
   @JSONField(name = "highEcpmJudgeList")
    public List<VideoStats> highEcpmJudgeList;
   @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;
   @JSONField(name = "currMovieTicket")
    public int currMovieTicket;
   @JSONField(name = "newUser")
    public boolean newUser;
   @JSONField(name = "highEcpmComparePre")
    public ScrollStats highEcpmComparePre;
   @JSONField(name = "activityChannel")
    public int activityChannel;
   @JSONField(name = "fastAdConfig")
    public FastAdConfig fastAdConfig;
   @JSONField(name = "memberInfo")
    public MemberInfo memberInfo;
   @JSONField(name = "userGroupPlus")
    public int userGroupPlus;
   @JSONField(name = "lotteryAndLevelWithdrawVersion")
    public int lotteryAndLevelWithdrawVersion;
   @JSONField(name = "withdrawGuide")
    public int withdrawGuide;
   @JSONField(name = "firstUnlockAwardEpisodeNo")
    public int firstUnlockAwardEpisodeNo;
   @JSONField(name = "firstUnlockAwardStatus")
    public int firstUnlockAwardStatus;
   @JSONField(name = "withdrawInfos")
    public List<WithdrawInfo> withdrawInfos;
   /**
    * Stays at -1 when the key is absent, which differs from a sent 0.
    */
   @JSONField(name = "viewOrder")
    public int viewOrder = -1;

   /**
    * One withdrawal option, with the conditions that gate it in withdrawConditions.
    */
   public static class WithdrawInfo {
      @JSONField(name = "withdrawId")
      public String withdrawId;
      @JSONField(name = "amount")
      public String amount;
      @JSONField(name = "type")
      public int type;
      @JSONField(name = "withdrawStatus")
      public int withdrawStatus;
      @JSONField(name = "ord")
      public int ord;
      @JSONField(name = "withdrawConditions")
        public List<WithdrawCondition> withdrawConditions;

      /**
       * A single gate on a withdrawal, with the goal count for its condition type in targetNum.
       */
      public static class WithdrawCondition {
         @JSONField(name = "conditionType")
   public int conditionType;
         @JSONField(name = "lastShow")
   public int lastShow;
         @JSONField(name = "targetNum")
   public int targetNum;
      }
   }

   /**
    * Ad timing and ad threshold settings. Seconds are held as doubles, and two counts use boxed
    * Integer.
    */
   public static class FastAdConfig {
      @JSONField(name = "redPacketAutoOpenSec")
      public double redPacketAutoOpenSec;
      @JSONField(name = "secondAdToast")
      public String secondAdToast;
      @JSONField(name = "forceViewAdStartRedPacketIndex")
      public int forceViewAdStartRedPacketIndex;
      @JSONField(name = "firstAdMinEcpm")
      public double firstAdMinEcpm;
      @JSONField(name = "interactionAdIntervalSec")
      public double interactionAdIntervalSec;
      /**
       * Boxed Integer, so it is null when the key is absent, and unboxing it without a null check
       * throws NullPointerException.
       */
      @JSONField(name = "forceViewAdIntervalTimes")
      public Integer forceViewAdIntervalTimes;
      @JSONField(name = "interactionAdType")
      public int interactionAdType;
      @JSONField(name = "autoPlayDramaSec")
      public double autoPlayDramaSec;
      /**
       * Boxed like forceViewAdIntervalTimes, so null is possible where the int fields beside it
       * default to 0.
       */
      @JSONField(name = "selectDramaAdCloseSec")
      public Integer selectDramaAdCloseSec;
      @JSONField(name = "selectDramaAdCloseType")
      public int selectDramaAdCloseType;
      @JSONField(name = "firstAdTimeoutSec")
      public double firstAdTimeoutSec;
      @JSONField(name = "rewardVideoEcpmDiscount")
      public String rewardVideoEcpmDiscount;
      @JSONField(name = "interactionAdTimeoutSec")
      public double interactionAdTimeoutSec;
   }

   public static class IntPair {
     public int second;
     public int first;
   }

   /**
    * Groups the user's current membership, the goods on offer and the dramas shown in a carousel.
    */
   public static class MemberInfo {
      @JSONField(name = "userMemberInfo")
        public UserMemberInfo userMemberInfo;
      @JSONField(name = "memberGoodsConfigs")
        public List<MemberGoods> memberGoodsConfigs;
      @JSONField(name = "carouselDramas")
        public List<ActivityConfig.RecommendDrama> carouselDramas;

      /**
       * A purchasable membership product that adds these fields to those it inherits. Its price
       * fields are strings, not numbers.
       */
      public static class MemberGoods extends goods.GoodConfigs.GoodConfig {
         @JSONField(name = "unitPrice")
    public String unitPrice;
         @JSONField(name = "prdId")
    public String prdId;
         @JSONField(name = "commodityName")
    public String commodityName;
         @JSONField(name = "prdName")
    public String prdName;
         @JSONField(name = "tips")
    public String tips;
         @JSONField(name = "shelveStatus")
    public String shelveStatus;
         @JSONField(name = "status")
    public String status;
         @JSONField(name = "timeliness")
    public String timeliness;
         @JSONField(name = "memberDay")
    public int memberDay;
         @JSONField(name = "firstPeriodType")
    public int firstPeriodType;
         @JSONField(name = "firstDeductionType")
    public int firstDeductionType;
         @JSONField(name = "firstPeriod")
    public int firstPeriod;
         @JSONField(name = "payType")
    public int payType;
         @JSONField(name = "memberType")
    public int memberType;
         @JSONField(name = "defaultPayType")
    public int defaultPayType;
         @JSONField(name = "firstPrice")
    public String firstPrice;
         @JSONField(name = "originalPrice")
    public String originalPrice;
         @JSONField(name = "expireTime")
    public long expireTime;
          public static int SIZE_EIGHT = 8;
         @JSONField(name = "showCommodityName")
    public String showCommodityName;
         @JSONField(name = "firstDeductionTime")
    public int firstDeductionTime;
         @JSONField(name = "mchid")
    public String mchid;
         @JSONField(name = "merchantSubjectName")
    public String merchantSubjectName;
         @JSONField(name = "subDesc")
    public String subDesc;
         @JSONField(name = "commodityProperty")
    public String commodityProperty;
         @JSONField(name = "icon")
    public String icon;
         @JSONField(name = "remark")
    public String remark;
         @JSONField(name = "sdkVersionShow")
    public String sdkVersionShow;
         @JSONField(name = "payTypes")
    public List<Integer> payTypes;
          /**
           * Not final, so assigning a new value changes what containsPayTypeTwo matches for all
           * instances.
           */
          public static int PAY_TYPE_TWO = 2;
          public static final int LIST_LIMIT_TEN = 10;
          public static final int LIST_LIMIT_TWENTY = 20;
          public static int PAY_TYPE_ONE = 1;
          public static int LEVEL_FOUR = 4;
          public static final int STATUS_ONE = 1;

          /**
           * Scans payTypes in order and returns true at the first entry equal to PAY_TYPE_TWO. A
           * null or empty list gives false. For example, with [1, null, 2] it skips 1, skips null,
           * and returns true on 2.
           */
          public boolean containsPayTypeTwo() {
            if (this.payTypes == null || this.payTypes.isEmpty()) {
               return false;
            } else {
               Iterator<Integer> list = this.payTypes.iterator();

               Integer entry;
               // The loop ends only by a match or by running out of entries, and an exhausted
               // iterator returns false.
               do {
                  if (!list.hasNext()) {
                     return false;
                  }

                  entry = list.next();
               } while (entry == null || entry != PAY_TYPE_TWO);

               return true;
            }
         }
         /**
          * Works the same way as containsPayTypeTwo but matches PAY_TYPE_ONE. For example, with
          * [2] or [null] the loop runs out and the method returns false.
          */
         public boolean containsPayTypeOne() {
            if (this.payTypes == null || this.payTypes.isEmpty()) {
               return false;
            } else {
               Iterator<Integer> list = this.payTypes.iterator();

               Integer entry;
               do {
                  if (!list.hasNext()) {
                     return false;
                  }

                  entry = list.next();
               } while (entry == null || entry != PAY_TYPE_ONE);

               return true;
            }
         }
         // The default pay type if it is offered, else the first offered one, else 0.
         public int resolvePayType() {
            // contains boxes defaultPayType to an Integer and matches by equals. Worked cases:
            // default 2 with [1, 2] gives 2; default 3 with [1, 2] gives 1; default 0 with [5]
            // gives 5; null payTypes gives 0.
            return this.defaultPayType > 0 && this.payTypes != null && this.payTypes.contains(this.defaultPayType) ? this.defaultPayType : (this.payTypes != null && !this.payTypes.isEmpty() ? this.payTypes.get(0) : 0);
         }
      }

      /**
       * The user's active membership: its start and expiry times, type, day count and payment
       * count.
       */
      public static class UserMemberInfo {
         @JSONField(name = "startTime")
   public long startTime;
         @JSONField(name = "payTimes")
   public int payTimes;
         @JSONField(name = "memberDay")
   public int memberDay;
         @JSONField(name = "expireTime")
   public long expireTime;
         @JSONField(name = "memberType")
   public int memberType;
         @JSONField(name = "preOrderId")
   public String preOrderId;
      }
   }

   /**
    * The user's balance and the settings that decide withdrawal ratios, red packet rates and
    * balance steps.
    */
   public static class BalanceInfo {
      @JSONField(name = "balance")
    public double balance;
      @JSONField(name = "balanceVersion")
    public int balanceVersion;
      @JSONField(name = "userWithdrawInfo")
    public UserWithdrawInfo userWithdrawInfo;
      @JSONField(name = "totalBalance")
    public double totalBalance;
      @JSONField(name = "withdrawBalanceRatioConfigs")
    public List<WithdrawBalanceRatio> withdrawBalanceRatioConfigs;
      @JSONField(name = "adTimesRedpackRateReverses")
    public List<RedpackRateReverse> adTimesRedpackRateReverses;
      @JSONField(name = "addTimes")
    public int addTimes;
      @JSONField(name = "expireTime")
    public long expireTime;
      @JSONField(name = "effectTime")
    public long effectTime;
      @JSONField(name = "adTimes")
    public int adTimes;
      @JSONField(name = "withdrawMinMoney")
    public double withdrawMinMoney;
      @JSONField(name = "showBalance")
    public String showBalance;
      @JSONField(name = "cashbackRate")
    public double cashbackRate;
      @JSONField(name = "balanceStairConfig")
    public BalanceStairConfig balanceStairConfig;

      public static class UserWithdrawInfo {
         @JSONField(name = "configAllWithdrawTimes")
    public int configAllWithdrawTimes;
         /**
          * Defaults to Double.MIN_VALUE, the smallest positive double and not a negative number.
          * It keeps that value when the key is absent, which sets it apart from a sent 0.0.
          */
         @JSONField(name = "cashbackRatio")
    public double cashbackRatio = Double.MIN_VALUE;
         @JSONField(name = "todayWithdrawMoney")
    public String todayWithdrawMoney;
         @JSONField(name = "withdrawRatio")
    public double withdrawRatio;
         @JSONField(name = "withdrawMoney")
    public String withdrawMoney;
         @JSONField(name = "todayWithdrawMoneyLimit")
    public String todayWithdrawMoneyLimit;
         @JSONField(name = "reachConfigAllWithdrawTimes")
    public int reachConfigAllWithdrawTimes;
         @JSONField(name = "withdrawTimes")
    public int withdrawTimes;
         @JSONField(name = "reachMinWithdrawTimes")
    public int reachMinWithdrawTimes;
         @JSONField(name = "todayWithdrawTimes")
    public int todayWithdrawTimes;
         @JSONField(name = "configMinAllWithdrawMoney")
    public String configMinAllWithdrawMoney;
         @JSONField(name = "configVersion")
    public int configVersion;
         @JSONField(name = "configId")
    public int configId;
    /**
     * Has no annotation, so fastjson binds it by the field name balanceVersion.
     */
    public int balanceVersion;
      }

      /**
       * One ratio band, covering levels from startLv to endLv.
       */
      public static class WithdrawBalanceRatio {
         @JSONField(name = "noWithdrawAllUpgrade")
    public int noWithdrawAllUpgrade;
         @JSONField(name = "cashbackRatio")
    public double cashbackRatio;
         @JSONField(name = "startLv")
    public long startLv;
         @JSONField(name = "withdrawRatio")
    public double withdrawRatio;
         @JSONField(name = "endLv")
    public long endLv;
         @JSONField(name = "configId")
    public int configId;

            @Override
    public String toString() {
               StringBuilder builder = new StringBuilder();
               builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
               builder.append(this.startLv);
               builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
               builder.append(this.endLv);
               builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
               builder.append(this.withdrawRatio);
               builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
               builder.append(this.noWithdrawAllUpgrade);
               builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
               builder.append(this.cashbackRatio);
               builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
               builder.append(this.configId);
               builder.append("}");
               return builder.toString();
            }
      }

      /**
       * Pairs an ad count with a red packet rate, and the rate is held as a string.
       */
      public static class RedpackRateReverse {
            @JSONField(name = "adTimes")
            public long adTimes;

            @JSONField(name = "redpackRate")
            public String redpackRate;
      }

      /**
       * A list of balance steps plus the noAdDivide value, kept as a string.
       */
      public static class BalanceStairConfig {
       @JSONField(name = "stairConfigs")
        public List<StairConfig> stairConfigs;
         @JSONField(name = "noAdDivide")
        public String noAdDivide;

         /**
          * One step, bounded by string amounts for the current balance and the added balance.
          * Callers must parse them to compare.
          */
         public static class StairConfig {
          @JSONField(name = "id")
            public String id;
          @JSONField(name = "currBalanceMax")
               public String currBalanceMax;
          @JSONField(name = "currBalanceMin")
            public String currBalanceMin;
          @JSONField(name = "addBalanceMin")
            public String addBalanceMin;
          @JSONField(name = "addBalanceMax")
            public String addBalanceMax;
         }
      }
   }

   /**
    * Today's and all-time viewing counts, with ad count and eCPM sum for the period given in
    * dataTime.
    */
   public static class UserStatistics {
      @JSONField(name = "todayViewEpisode")
   public int todayViewEpisode;
      @JSONField(name = "totalFinishViewEpisode")
   public int totalFinishViewEpisode;
      @JSONField(name = "todayAddTicketTimes")
   public int todayAddTicketTimes;
      @JSONField(name = "totalViewEpisode")
   public int totalViewEpisode;
      @JSONField(name = "todayFinishViewEpisode")
   public int todayFinishViewEpisode;
      @JSONField(name = "totalAddTicketTimes")
   public int totalAddTicketTimes;
      @JSONField(name = "dataTime")
   public long dataTime;
      @JSONField(name = "adCount")
   public int adCount;
      @JSONField(name = "ecpmSum")
   public double ecpmSum;
   /**
    * Has no annotation, so it binds by its own name, and it defaults to 0 here rather than 1 as in
    * UserProfile.
    */
   public int dramaSourceType;
   }

   /**
    * Activity settings: level bands, episode unlock rules, drama types, and recommended and top
    * dramas.
    */
   public static class ActivityConfig {
      @JSONField(name = "maxBalanceAward")
   public String maxBalanceAward;
      @JSONField(name = "globalAdAwardTicket")
    public int globalAdAwardTicket;
      @JSONField(name = "lvConfigs")
    public List<LvConfig> lvConfigs;
      @JSONField(name = "viewFinishEpisodeRatio")
    public double viewFinishEpisodeRatio;
      @JSONField(name = "unlockEpisodeConfigInfo")
    public UnlockEpisodeConfig unlockEpisodeConfigInfo;
      @JSONField(name = "minEcpm")
    public String minEcpm;
      @JSONField(name = "episodeBalanceAward")
    public double episodeBalanceAward;
      /**
       * Both lists start empty, so a response without these keys leaves empty lists, not null.
       */
      @JSONField(name = "dramaTypeConfigs")
    public List<DramaType> dramaTypeConfigs = new ArrayList<>();
      @JSONField(name = "recommendDramaConfigs")
    public List<RecommendDrama> recommendDramaConfigs = new ArrayList<>();
      /**
       * Unlike the two lists above, this one has no initializer and stays null when absent.
       */
      @JSONField(name = "topDramaConfigs")
    public List<TopDrama> topDramaConfigs;

      public static class TopDrama {
         @JSONField(name = "current")
    public int current;
         @JSONField(name = "maxEpisodeNo")
    public int maxEpisodeNo;
         @JSONField(name = "type")
    public int type;
         @JSONField(name = "playUrl")
    public String playUrl;
         @JSONField(name = "typeName")
    public String typeName;
         @JSONField(name = "desc")
    public String desc;
         @JSONField(name = "dramaSourceType")
    public int dramaSourceType;
         @JSONField(name = "heatNum")
    public long heatNum;
         @JSONField(name = "dramaId")
    public String dramaId;
         @JSONField(name = "coverUrl")
    public String coverUrl;
         @JSONField(name = "dramaName")
    public String dramaName;

         /**
          * Copies every field one by one into a new TopDrama. Strings are shared by reference. A
          * new field added to TopDrama must also be copied here, or copies will lose it. A null
          * argument throws NullPointerException on the first read.
          */
         public static TopDrama copyOf(TopDrama topDramaConfig) {
            TopDrama item = new TopDrama();
            item.dramaSourceType = topDramaConfig.dramaSourceType;
            item.dramaId = topDramaConfig.dramaId;
            item.dramaName = topDramaConfig.dramaName;
            item.desc = topDramaConfig.desc;
            item.type = topDramaConfig.type;
            item.typeName = topDramaConfig.typeName;
            item.heatNum = topDramaConfig.heatNum;
            item.coverUrl = topDramaConfig.coverUrl;
            item.playUrl = topDramaConfig.playUrl;
            item.maxEpisodeNo = topDramaConfig.maxEpisodeNo;
            item.current = topDramaConfig.current;
            return item;
         }

         /**
          * Maps dramaName to title, typeName to type, coverUrl to coverImage, maxEpisodeNo to
          * totalEpisodes and current to currentEpisode. The result does not carry playUrl, desc,
          * heatNum, the int type or dramaSourceType.
          */
         public DramaInfo toDramaItem() {
            DramaInfo out = new DramaInfo();
            out.dramaId = this.dramaId;
            out.title = this.dramaName;
            out.type = this.typeName;
            out.coverImage = this.coverUrl;
            out.totalEpisodes = this.maxEpisodeNo;
            out.currentEpisode = this.current;
            return out;
         }
      }

      /**
       * One recommended drama, with its cover, heat count and recommendation text.
       */
      public static class RecommendDrama {
         @JSONField(name = "dramaName")
    public String dramaName;
         @JSONField(name = "recommendation")
    public String recommendation;
         @JSONField(name = "center")
    public int center;
         @JSONField(name = "id")
    public String id;
         @JSONField(name = "coverUrl")
    public String coverUrl;
         @JSONField(name = "heatNum")
    public long heatNum;
      }

      /**
       * One drama category. The idx in specialIdxConfigs places a drama at a position, and
       * excludeIds lists drama ids to leave out.
       */
      public static class DramaType {
     @JSONField(name = "specialIdxConfigs")
        public List<SpecialIdxConfig> specialIdxConfigs = new ArrayList<>();
         @JSONField(name = "excludeIds")
        public List<String> excludeIds = new ArrayList<>();
         @JSONField(name = "typeName")
        public String typeName;
         @JSONField(name = "ord")
        public int ord;
         @JSONField(name = "type")
        public int type;

         /**
          * Pins the drama with this id at position idx, along with a heat value.
          */
         public static class SpecialIdxConfig {
            @JSONField(name = "idx")
   public int idx;
            @JSONField(name = "heatType")
   public int heatType;
            @JSONField(name = "heatNum")
   public long heatNum;
            @JSONField(name = "id")
   public String id;
         }
      }

      /**
       * Binds level lv to the experience band from startExp to endExp.
       */
      public static class LvConfig {
         @JSONField(name = "startExp")
   public long startExp;
         @JSONField(name = "endExp")
   public long endExp;
         @JSONField(name = "lv")
   public int lv;
      }

      /**
       * A global unlock episode count plus per-drama special unlock entries, which start as an
       * empty list.
       */
      public static class UnlockEpisodeConfig {
     @JSONField(name = "specialUnlockConfigs")
        public List<SpecialUnlockConfig> specialUnlockConfigs = new ArrayList<>();
         @JSONField(name = "globalUnlockEpisode")
        public int globalUnlockEpisode;

         /**
          * A special unlock entry keyed by drama id, with its idx and heat type.
          */
         public static class SpecialUnlockConfig {
          @JSONField(name = "id")
            public String id;
          @JSONField(name = "idx")
            public int idx;
          @JSONField(name = "heatType")
            public int heatType;
         }
      }
   }

   /**
    * Per-drama viewing state. receiveFinishAwardNo and viewOrder stay -1 when absent, and the two
    * episode lists start empty.
    */
   public static class ViewedDramaRecord {
   @JSONField(name = "receiveFinishAwardNo")
        public int receiveFinishAwardNo = -1;
   @JSONField(name = "id")
        public String id;
   @JSONField(name = "lastViewTime")
        public String lastViewTime;
   @JSONField(name = "unLockEpisodes")
        public List<String> unLockEpisodes = new ArrayList<>();
   @JSONField(name = "finishEpisodes")
        public List<String> finishEpisodes = new ArrayList<>();
   @JSONField(name = "dramaSourceType")
        public int dramaSourceType;
   @JSONField(name = "lastViewNo")
        public int lastViewNo;
   @JSONField(name = "viewOrder")
        public int viewOrder = -1;
   }

   /**
    * 接口返回的结果包装
    */
   public static class Response {
      /**
       * Because data is typed Object, fastjson fills it with its generic JSON structures, and
       * callers must convert them to the type they need.
       */
      public static class Result {
         @JSONField(name = "data")
         public Object data;
      }
   }
}
