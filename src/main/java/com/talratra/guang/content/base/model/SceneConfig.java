/*
 * Serializable holder for the identifiers of one scene: platform name, place, ad, insert-ad and
 * scene ids. Every field is public and has a getter that returns it unchanged, so callers may read
 * either way. Unset fields come back null.
 */
package com.talratra.guang.content.base.model;

import java.io.Serializable;

import unnamed.StringDecoder;

public class SceneConfig implements Serializable {
   /**
    * All six fields are plain public Strings with no validation. Nothing here checks that they are
    * set or consistent with each other.
    */
   public String adInsertId;
   public String id;
   public String platformName;
   public String placeId;
   public String adId;
   public String sceneId;

   /**
    * Each getter copies its field into a local before the timing check and returns that copy, so
    * the result is the value read on entry. The timing lines only print and never alter it.
    */
   public String getAdId() {
      long startTime = System.currentTimeMillis();
      String value = adId;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717410530744L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return value;
   }

   public String getAdInsertId() {
      long startTime = System.currentTimeMillis();
      String value = adInsertId;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717410530744L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return value;
   }

   public String getId() {
      long startTime = System.currentTimeMillis();
      String value = id;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717410530744L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return value;
   }

   public String getPlaceId() {
      long startTime = System.currentTimeMillis();
      String value = placeId;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717410530744L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return value;
   }

   public String getPlatformName() {
      long startTime = System.currentTimeMillis();
      String value = platformName;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717410530744L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return value;
   }

   public String getSceneId() {
      long startTime = System.currentTimeMillis();
      String value = sceneId;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717410530744L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return value;
   }
}
