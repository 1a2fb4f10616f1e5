/*
 * Serializable description of one content position, filled from JSON by fastjson. Its five ad-slot
 * fields take their values from JSON keys that differ from the field names. Besides the plain
 * public fields, it derives a numeric channel from the first channelIds entry. It also keeps a
 * per-instance session id that is generated on first read and can be replaced.
 */
package com.talratra.guang.content.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import unnamed.ReportUtils;
import unnamed.StringDecoder;

public class ContentConfig implements Serializable {

   public String contentPosId;
   public String stgId;
   public String platform;
   public String sourceId;
   public String contentPosName;

   @JSONField(name = "feedAdvertisingIdBeforeChapters") public String csjAdCodePreId;
   @JSONField(name = "feedAdvertisingIdBetweenChapters") public String csjAdCodeMidId;
   @JSONField(name = "incentiveAdvertisingId") public String csjAdCodeExciteId;
   @JSONField(name = "homeScreenInsertAdvertisingId") public String csjAdCodeInsertId;
   @JSONField(name = "baseBannerAdvertisingId") public String csjAdCodeBannerId;

   public String type;
   public String audienceId;
   public String prdId;
   public String adPosId;
   public String promoteId;
   public List<String> channelIds;
   public String style;

   private String mSessionId;

   /**
    * Only the first entry counts. A null or empty list, an empty first entry, or an entry
    * Integer.parseInt rejects all yield CHANNEL_DEFAULT. For ["25", "7"] it returns 25, while for
    * [" 25"] the space makes parsing fail and the result is 1090.
    */
   public int getChannelId() {
      long startTime = System.currentTimeMillis();
      if(channelIds != null && !channelIds.isEmpty()) {
         String channelId = channelIds.get(0);
         if(!TextUtils.isEmpty(channelId)) {
            int tp = CHANNEL_DEFAULT;
            try {
               tp = Integer.parseInt(channelId);
            } catch(Exception e) {
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1717410530743L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tp;
         } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1717410530743L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return CHANNEL_DEFAULT;
         }
      } else {
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1717410530743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return CHANNEL_DEFAULT;
      }
   }

   public String getSessionId() {
      long startTime = System.currentTimeMillis();
      // A null or empty id is replaced by a fresh ReportUtils id and kept, so later calls return
      // that same value until setSessionId changes it. Setting null or empty makes the next read
      // generate another.
      if(TextUtils.isEmpty(mSessionId)) {
         mSessionId = ReportUtils.createUniqueId();
      }

      String sessionId = mSessionId;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717410530743L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return sessionId;
   }

   public void setSessionId(String sessionId) {
      long startTime = System.currentTimeMillis();
      mSessionId = sessionId;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717410530743L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   private static final int CHANNEL_DEFAULT = 1090;
}
