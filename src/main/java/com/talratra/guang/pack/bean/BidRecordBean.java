package com.talratra.guang.pack.bean;

/** The best bid seen for one ad position in a session (kept as JSON). */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceId;
    public String sourceType;
    public int position;
    public double ecpm;
    public String adPositionId;
    public boolean isShowed;
    public long requestTime;

    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String sourceId, String sourceType, int position,
                         double ecpm, String adPositionId, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.position = position;
        this.ecpm = ecpm;
        this.adPositionId = adPositionId;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
