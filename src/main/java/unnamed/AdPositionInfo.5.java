package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class AdPositionInfo extends AdConfigBase {

    public static final int STATUS_NONE = 0;
    public static final int STATUS_SHOWED = 1;
    public static final int STATUS_PENDING = 2;
    public static final int STATUS_CLICKED = 3;
    public static final int STATUS_CLOSED = 4;
    public static final int MOD_CUSTOM = 0;
    public static final int MOD_PREDICT = 1;
    public static final int MOD_REQUEST = 2;
    public static final int MOD_DUPLICATE = 3;
    public static final int MOD_ORDER = 4;
    public static final int THEME_DRAFT = 1;
    public static final int THEME_ACTIVE = 4;
    public static final int THEME_PAUSED = 2;
    public static final int THEME_ARCHIVED = 3;
    public static final int FLAG_UNSET = -1;
    public static final int FLAG_SET = 1;
    public static final String HIDDEN_NAME = EncryptUtil.decrypt(new byte[]{},
            new byte[]{});
    public static final String HIDDEN_LABEL = EncryptUtil.decrypt(new byte[]{},
            new byte[]{});
    private double ratio;
    private String name;
    private String info;
    private long createdTime;
    private String hash;
    private String alg;
    private Long expireTimestamp;
    private String categoryName;
    private long updatedAt;
    private int amount;
    private String identityId;
    private String adPosLabel;
    private String adName;
    private String caption;
    private String adType;
    private String adId;
    private Boolean featured;
    private String region;
    private String remark;
    private String barcode;
    private Double score;
    private String shortName;
    private String type;
    private String err;
    private String id;
    private String category;
    private String userName;
    private long startDate;
    private String taskId;
    private String cacheKey;
    private int attempts;
    private Boolean pinned;
    private String signature;
    private String prefix;
    private String refCode;
    private long timestamp;
    private int quota;
    private String title2;
    private List<String> strategies;
    private String brandId;
    private String hash3;
    private int depth;
    private String algoId;
    private boolean loaded;
    private String highScore;
    private int serialNo;
    private int depth2;
    private Boolean muted;
    private String headers;
    private boolean prepared;
    private int state;
    private String brandName;
    private String routeId;
    private String cacheKey2;
    private String id2;
    private String layout;
    private String note;
    private long expireAt;
    private String name2;
    private long time;
    private String source;
    private String uuid;
    private String namespace;
    private int priority;
    private JSONObject extras;
    private String expiryText;
    private int rank;
    private int displayMode;
    private String imageUrl;
    private int tier;
    private boolean enabled;
    private int version;
    private String marker;
    private String description;
    private String owner;
    private String crowdId;
    private long lastSeenAt;
    private boolean active;
    private String content;
    private long lastLoadAt = -1L;
    private double maxPrice = -1.0;
    private double minPrice = -1.0;
    private double price = -1.0;
    private double averageValue = -1.0;
    private int index = 0;
    private int maxLimit = Integer.MAX_VALUE;
    private int pos = -1;
    private boolean ads = AdSettings2.isAdEnabled();

    @Override
    public int hashCode() {
        // 性能监控代码
        long startTime = System.currentTimeMillis();

        int result = super.hashCode();
        result = result * 59 + this.getCount();
        final long $start = this.getStart();
        result = result * 59 + (int) ($start >>> 32 ^ $start);
        result = result * 59 + this.getSize();
        result = result * 59 + this.getLevel();
        result = result * 59 + this.getOffset();
        result = result * 59 + this.getRetryCount();
        result = result * 59 + this.getSortOrder();
        final long $beforTaxPrice = Double.doubleToLongBits(this.getRate2());
        result = result * 59 + (int) ($beforTaxPrice >>> 32 ^ $beforTaxPrice);
        final long $freightFee = Double.doubleToLongBits(this.getRate());
        result = result * 59 + (int) ($freightFee >>> 32 ^ $freightFee);
        final long $lastUpdate = this.getCreatedAt();
        result = result * 59 + (int) ($lastUpdate >>> 32 ^ $lastUpdate);
        final long $lastVisit = this.getLastUpdate();
        result = result * 59 + (int) ($lastVisit >>> 32 ^ $lastVisit);
        final long $jpushRid = this.getStartedAt();
        result = result * 59 + (int) ($jpushRid >>> 32 ^ $jpushRid);
        final long $bindTime = this.getDuration();
        result = result * 59 + (int) ($bindTime >>> 32 ^ $bindTime);
        final long $expiryTime = this.getExpiry();
        result = result * 59 + (int) ($expiryTime >>> 32 ^ $expiryTime);
        final long $loginErrorDate = this.getExpiry2();
        result = result * 59 + (int) ($loginErrorDate >>> 32 ^ $loginErrorDate);
        final long $regionRatio = Double.doubleToLongBits(this.getWeight());
        result = result * 59 + (int) ($regionRatio >>> 32 ^ $regionRatio);
        final long $size = Double.doubleToLongBits(this.getBalance());
        result = result * 59 + (int) ($size >>> 32 ^ $size);
        result = result * 59 + this.getSlot();
        result = result * 59 + this.getMode();
        result = result * 59 + this.getActiveState();
        final long $payEndDate = this.getCreatedAt2();
        result = result * 59 + (int) ($payEndDate >>> 32 ^ $payEndDate);
        final long $payDate = Double.doubleToLongBits(this.getEcpmValue());
        result = result * 59 + (int) ($payDate >>> 32 ^ $payDate);
        final long $itemAmount = Double.doubleToLongBits(this.getOffsetRatio());
        result = result * 59 + (int) ($itemAmount >>> 32 ^ $itemAmount);
        result = result * 59 + this.getNote3Value();
        result = result * 59 + this.getMaxSize();
        result = result * 59 + (this.getEnabled2Flag() ? 79 : 97);
        result = result * 59 + (this.isVisible() ? 79 : 97);
        result = result * 59 + (this.getEnabledFlag() ? 79 : 97);
        result = result * 59 + this.getPriority3Value();
        result = result * 59 + this.getMaxPriceValue();
        result = result * 59 + this.getBatchSize();
        result = result * 59 + (this.isPremium() ? 79 : 97);
        result = result * 59 + (this.isReady2() ? 79 : 97);
        result = result * 59 + this.getBidRatio();
        result = result * 59 + (this.isAvailable() ? 79 : 97);
        result = result * 59 + (this.isReady() ? 79 : 97);
        result = result * 59 + (this.isEnabled3() == false ? 97 : 79);
        result = result * 59 + this.getSerial();
        final long $profitPrice = Double.doubleToLongBits(this.getDiscountValue());
        result = result * 59 + (int) ($profitPrice >>> 32 ^ $profitPrice);
        final long $weightPrice = Double.doubleToLongBits(this.getWeight2());
        result = result * 59 + (int) ($weightPrice >>> 32 ^ $weightPrice);
        result = result * 59 + this.getCount3();
        result = result * 59 + this.getIndexValue();
        result = result * 59 + this.getPriority2();
        result = result * 59 + this.getOffsetValue();
        result = result * 59 + this.getPageSize();
        final long $payAmount = Double.doubleToLongBits(this.getEcpmValue2());
        result = result * 59 + (int)($payAmount >>> 32 ^ $payAmount);
        final Long $otherPrice = this.getDeadline();
        result = result * 59 + ($otherPrice == null ? 43 : $otherPrice.hashCode());
        final Double $taxPrice = this.getRatio2();
        result = result * 59 + ($taxPrice == null ? 43 : $taxPrice.hashCode());
        final Boolean $duration = this.getFlagged();
        result = result * 59 + ($duration == null ? 43 : $duration.hashCode());
        final Boolean $expiresIn = this.getAlgEnabled();
        result = result * 59 + ($expiresIn == null ? 43 : $expiresIn.hashCode());
        final Boolean $expiremonth = this.getArchived();
        result = result * 59 + ($expiremonth == null ? 43 : $expiremonth.hashCode());
        final Double $expireYear = this.getThreshold();
        result = result * 59 + ($expireYear == null ? 43 : $expireYear.hashCode());
        final Boolean $ads = this.getOverride();
        result = result * 59 + ($ads == null ? 43 : $ads.hashCode());
        final String $directlyPrice = this.getRegion3();
        result = result * 59 + ($directlyPrice == null ? 43 : $directlyPrice.hashCode());
        final String $email = this.getOrigin();
        result = result * 59 + ($email == null ? 43 : $email.hashCode());
        final String $gender = this.getTitle2();
        result = result * 59 + ($gender == null ? 43 : $gender.hashCode());
        final String $nickname = this.getBody();
        result = result * 59 + ($nickname == null ? 43 : $nickname.hashCode());
        final String $userName = this.getRegion2();
        result = result * 59 + ($userName == null ? 43 : $userName.hashCode());
        final String $apply = this.getName2();
        result = result * 59 + ($apply == null ? 43 : $apply.hashCode());
        final String $visitToken = this.getDetail();
        result = result * 59 + ($visitToken == null ? 43 : $visitToken.hashCode());
        final String $paySign = this.getLocation();
        result = result * 59 + ($paySign == null ? 43 : $paySign.hashCode());
        final String $payTime = this.getRatio2Text();
        result = result * 59 + ($payTime == null ? 43 : $payTime.hashCode());
        final String $payType = this.getNickname();
        result = result * 59 + ($payType == null ? 43 : $payType.hashCode());
        final String $payTransId = this.getUrl2();
        result = result * 59 + ($payTransId == null ? 43 : $payTransId.hashCode());
        final String $orderPayDate = this.getTheme();
        result = result * 59 + ($orderPayDate == null ? 43 : $orderPayDate.hashCode());
        final String $clientVersionCode = this.getCacheKey();
        result = result * 59 + ($clientVersionCode == null ? 43 : $clientVersionCode.hashCode());
        final String $clientVersionName = this.getSummary();
        result = result * 59 + ($clientVersionName == null ? 43 : $clientVersionName.hashCode());
        final String $channelCode = this.getName4();
        result = result * 59 + ($channelCode == null ? 43 : $channelCode.hashCode());
        final String $channelName = this.getNote2();
        result = result * 59 + ($channelName == null ? 43 : $channelName.hashCode());
        final String $device = this.getSummary2();
        result = result * 59 + ($device == null ? 43 : $device.hashCode());
        final String $pushRegId = this.getDeadlineText();
        result = result * 59 + ($pushRegId == null ? 43 : $pushRegId.hashCode());
        final String $pushMode = this.getKey();
        result = result * 59 + ($pushMode == null ? 43 : $pushMode.hashCode());
        final String $pushType = this.getVersion2();
        result = result * 59 + ($pushType == null ? 43 : $pushType.hashCode());
        final String $pushContent = this.getLabel3();
        result = result * 59 + ($pushContent == null ? 43 : $pushContent.hashCode());
        final String $pushTitle = this.getCaption();
        result = result * 59 + ($pushTitle == null ? 43 : $pushTitle.hashCode());
        final String $pushUrl = this.getCode();
        result = result * 59 + ($pushUrl == null ? 43 : $pushUrl.hashCode());
        final String $pushDate = this.getLabel();
        result = result * 59 + ($pushDate == null ? 43 : $pushDate.hashCode());
        final String $contactName = this.getAlias();
        result = result * 59 + ($contactName == null ? 43 : $contactName.hashCode());
        final String $contactLabel = this.getAddress();
        result = result * 59 + ($contactLabel == null ? 43 : $contactLabel.hashCode());
        final String $contactPhone = this.getStartTimeText();
        result = result * 59 + ($contactPhone == null ? 43 : $contactPhone.hashCode());
        final String $contactGroup = this.getToken2();
        result = result * 59 + ($contactGroup == null ? 43 : $contactGroup.hashCode());
        final String $contactGroupId = this.getMessage();
        result = result * 59 + ($contactGroupId == null ? 43 : $contactGroupId.hashCode());
        final String $contactDevice = this.getLink();
        result = result * 59 + ($contactDevice == null ? 43 : $contactDevice.hashCode());
        final String $moduleId = this.getModuleId2();
        result = result * 59 + ($moduleId == null ? 43 : $moduleId.hashCode());
        final String $contactId = this.getCategoryName();
        result = result * 59 + ($contactId == null ? 43 : $contactId.hashCode());
        final String $contactEmail = this.getSourceUrl();
        result = result * 59 + ($contactEmail == null ? 43 : $contactEmail.hashCode());
        final String $cookie = this.getCookie();
        result = result * 59 + ($cookie == null ? 43 : $cookie.hashCode());
        final String $name4 = this.getName4Text();
        result = result * 59 + ($name4 == null ? 43 : $name4.hashCode());
        final String $label = this.getModuleLabel();
        result = result * 59 + ($label == null ? 43 : $label.hashCode());
        final String $body = this.getFlagText();
        result = result * 59 + ($body == null ? 43 : $body.hashCode());
        final String $chainText = this.getSortText();
        result = result * 59 + ($chainText == null ? 43 : $chainText.hashCode());
        final String $note = this.getLegacyTag();
        result = result * 59 + ($note == null ? 43 : $note.hashCode());
        final String $user = this.getUserName();
        result = result * 59 + ($user == null ? 43 : $user.hashCode());
        final String $extraText = this.getExtraText();
        result = result * 59 + ($extraText == null ? 43 : $extraText.hashCode());
        final JSONObject $info = this.getPayload();
        result = result * 59 + ($info == null ? 43 : $info.hashCode());
        final String $serial = this.getSerialText();
        result = result * 59 + ($serial == null ? 43 : $serial.hashCode());
        final String $position = this.getSourceUrl2();
        result = result * 59 + ($position == null ? 43 : $position.hashCode());
        final String $rootDir = this.getPath();
        result = result * 59 + ($rootDir == null ? 43 : $rootDir.hashCode());
        final String $versionCode = this.getVersionTag();
        result = result * 59 + ($versionCode == null ? 43 : $versionCode.hashCode());
        final List<String> $tags = this.getAlgTags();
        result = result * 59 + ($tags == null ? 43 : $tags.hashCode());
        final List<String> $tagids = this.getPredictIds();
        result = result * 59 + ($tagids == null ? 43 : $tagids.hashCode());
        final String $adId = this.getSubtitle();
        result = result * 59 + ($adId == null ? 43 : $adId.hashCode());
        final String $adName = this.getAdPosName();
        result = result * 59 + ($adName == null ? 43 : $adName.hashCode());
        final String $adAd = this.getTitle2Text();
        result = result * 59 + ($adAd == null ? 43 : $adAd.hashCode());
        final String $ownerReference = this.getHeightText();
        result = result * 59 + ($ownerReference == null ? 43 : $ownerReference.hashCode());
        final String $tag = this.getDeadlineText2();
        result = result * 59 + ($tag == null ? 43 : $tag.hashCode());
        final String $model = this.getCacheKey2();
        result = result * 59 + ($model == null ? 43 : $model.hashCode());
        final String $type = this.getAdTypeName();
        result = result * 59 + ($type == null ? 43 : $type.hashCode());
        final String $positionId = this.getGroup();
        result = result * 59 + ($positionId == null ? 43 : $positionId.hashCode());
        final String $status = this.getLabel2Text();
        result = result * 59 + ($status == null ? 43 : $status.hashCode());
        final String $issueDataString = this.getBatchText();
        result = result * 59 + ($issueDataString == null ? 43 : $issueDataString.hashCode());

        // 性能监控代码
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524980L) {
            System.out.println(costTime + EncryptUtil.decrypt(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setSourceUrl2(String imageUrl) {
        // 性能监控代码
        long startTime = System.currentTimeMillis();

        this.imageUrl = imageUrl;

        // 性能监控代码
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524980L) {
            System.out.println(costTime + EncryptUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setRegionName(String value) {
        // 性能监控代码
        long startTime = System.currentTimeMillis();

        this.userName = value;

        // 性能监控代码
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524981L) {
            System.out.println(costTime + EncryptUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public double getOffsetRatio() {
        // 性能监控代码
        long startTime = System.currentTimeMillis();

        double value = this.averageValue;

        // 性能监控代码
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524980L) {
            System.out.println(costTime + EncryptUtil.decrypt(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public long getElapsedSinceStart() {
        // 性能监控代码
        long startTime = System.currentTimeMillis();

        if (this.startDate <= 0L) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717410524980L) {
                System.out.println(costTime + EncryptUtil.decrypt(new byte[]{}, new byte[]{}));
            }

            return 0L;
        } else {
            long elapsed = Math.max(0L, SystemClock.uptimeMillis() - this.startDate);
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717410524980L) {
                System.out.println(costTime + EncryptUtil.decrypt(new byte[]{}, new byte[]{}));
            }

            return elapsed;
        }
    }

    public int getSortOrder() {
        // 性能监控代码
        long startTime = System.currentTimeMillis();

        int value = this.depth2;

        // 性能监控代码
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524980L) {
            System.out.println(costTime + EncryptUtil.decrypt(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getCategoryName() {
        // 性能监控代码
        long startTime = System.currentTimeMillis();

        String value = this.categoryName;

        // 性能监控代码
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524980L) {
            System.out.println(costTime + EncryptUtil.decrypt(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setCategoryName(String value) {
        // 性能监控代码
        long startTime = System.currentTimeMillis();

        this.categoryName = value;

        // 性能监控代码
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524980L) {
            System.out.println(costTime + EncryptUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public String getSourceUrl2() {
        // 性能监控代码
        long startTime = System.currentTimeMillis();

        String value = this.imageUrl;

        // 性能监控代码
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524980L) {
            System.out.println(costTime + EncryptUtil.decrypt(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getCacheKey() {
        // 性能监控代码
        long startTime = System.currentTimeMillis();

        String value = this.cacheKey2;

        // 性能监控代码
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524980L) {
            System.out.println(costTime + EncryptUtil.decrypt(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setAuthToken(String value) {
        // 性能监控代码
        long startTime = System.currentTimeMillis();

        this.err = value;

        // 性能监控代码
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524980L) {
            System.out.println(costTime + EncryptUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

}
