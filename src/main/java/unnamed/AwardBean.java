/*
 * Plain data class of public fields with no logic. It inherits every UserInfo2 field, so one award
 * result carries both the award values and the user's account values.
 */
package unnamed;

/**
 * 领奖结果：服务端返回的奖励数据，连同领奖后用户的余额、经验等信息（与 {@link UserInfo2} 同字段）
 */
public class AwardBean extends UserInfo2 {
    public String title;
    public String subtitle;
    public int type;
    public int status;
    public String message;
    public String extra;
    public double amount;
    public double totalAmount;
    public double withdrawAmount;
    public double price;
    public double reward;
    public long coin;
    public long totalCoin;
    public double coinBalance;
    public double earnAmount;
    public int taskIndex;
    public int taskTotal;
    public int index;
    public String dateCode;
    public int count;
    public int totalCount;
    public int nextCount;
    public long nextTime;
    public int progress;
    public double value;
    public String valueText;
    public int autoCloseTime;
    public Drama dramaItem;
}
