/*
 * Wraps an ad loader with the moment it was cached, on the SystemClock.elapsedRealtime clock, so
 * cached ads can be ordered and checked for expiry. compareEntries ranks entries by pricing kind,
 * eCPM, priority, sort index and load time. isTimedOut picks an expiry window from the global
 * cache config or the loader itself, and gives a loader still held by its request manager its own
 * window instead. Building an entry writes the time back onto the loader, which is how isExpired
 * later rebuilds an entry from the loader alone. Each method except the constructor times its own
 * body and prints the cost when it passes a fixed threshold.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * Implements raw Comparable, so compareTo casts its argument and throws ClassCastException when
 * given anything other than an AdCacheEntry.
 */
public class AdCacheEntry implements Comparable {
   /**
    * Compared against SystemClock.elapsedRealtime in isTimedOut and getRemainingTime, so callers
    * of create must pass a value from that same clock or ages come out wrong.
    */
   private final long loadTime;
   public final AdLoader loader;
   private final String logTag;
   /**
    * Only written and read through setDiscarded and getDiscarded; neither ordering nor expiry
    * looks at it.
    */
   private boolean discarded;

   private AdCacheEntry(final AdLoader adLoader, final long loadTime) {
      this.loader = adLoader;
      this.loadTime = loadTime;
      // Stamping the loader lets isExpired later rebuild an equivalent entry from getCacheTime
      // without holding on to this object.
      adLoader.setCacheTime(loadTime);
      this.discarded = false;
      this.logTag = StringDecoder.decode(new byte[0], new byte[0]) + adLoader.getPositionId();
   }

   public static AdCacheEntry create(final AdLoader loader, final long loadTime) {
      final long currentTimeMillis = System.currentTimeMillis();
      final AdCacheEntry adCacheEntry = new AdCacheEntry(loader, loadTime);
      final long cost = System.currentTimeMillis() - currentTimeMillis;
      if (cost > 1717410524957L) {
         System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return adCacheEntry;
   }

   /**
    * elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so entry
    * ages stay correct if the user changes the time.
    */
   public static AdCacheEntry createNow(final AdLoader adLoader) {
      final long currentTimeMillis = System.currentTimeMillis();
      final AdCacheEntry create = create(adLoader, SystemClock.elapsedRealtime());
      final long cost = System.currentTimeMillis() - currentTimeMillis;
      if (cost > 1717410524957L) {
         System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return create;
   }

   /**
    * A null loader or a cache time of 0 returns false, so such a loader counts as not expired.
    * Otherwise a throwaway entry is built; its constructor stores the same cache time back,
    * leaving the loader unchanged.
    */
   public static boolean isExpired(final AdLoader adLoader) {
      final long currentTimeMillis = System.currentTimeMillis();
      if (adLoader == null || adLoader.getCacheTime() == 0L) {
         final long cost = System.currentTimeMillis() - currentTimeMillis;
         if (cost > 1717410524957L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
         }
         return false;
      }
      final boolean timedOut = create(adLoader, adLoader.getCacheTime()).isTimedOut();
      final long cost = System.currentTimeMillis() - currentTimeMillis;
      if (cost > 1717410524957L) {
         System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return timedOut;
   }

   /**
    * Tests the argument rather than this entry's own loader, and is true only for a non-null
    * loader whose priority is 0.
    */
   private boolean isAvailable(final AdLoader adLoader) {
      final long slowThreshold = 1717410524957L;
      final long currentTimeMillis = System.currentTimeMillis();
      boolean result = false;
      if (adLoader != null) {
         if (adLoader.getPriority() == 0) {
            result = true;
         }
      }
      final long cost = System.currentTimeMillis() - currentTimeMillis;
      if (cost > slowThreshold) {
         System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return result;
   }

   public void setDiscarded(final boolean discarded) {
      final long currentTimeMillis = System.currentTimeMillis();
      this.discarded = discarded;
      final long cost = System.currentTimeMillis() - currentTimeMillis;
      if (cost > 1717410524957L) {
         System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
      }
   }

   @Override
   public int compareTo(final Object o) {
      final long currentTimeMillis = System.currentTimeMillis();
      final int compareEntries = this.compareEntries((AdCacheEntry) o);
      final long cost = System.currentTimeMillis() - currentTimeMillis;
      if (cost > 1717410524957L) {
         System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return compareEntries;
   }

   /**
    * Returns 0 only for the same loader instance or an equal final hash-code tie-break, so
    * distinct loaders that tie on every key and hash compare as equal. Callers must pass a
    * non-null entry, since its loader is read straight away.
    */
   public int compareEntries(final AdCacheEntry adCacheEntry) {
      final long currentTimeMillis = System.currentTimeMillis();
      final AdLoader loader = this.loader;
      final AdLoader loader2 = adCacheEntry.loader;
      if (loader == loader2) {
         final long cost = System.currentTimeMillis() - currentTimeMillis;
         if (cost > 1717410524957L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
         }
         return 0;
      }
      // Loaders of the same kind are ordered by price, higher first, then by load time
      if (loader.isClientBidding() && loader2.isClientBidding() || loader.isServerBidding() && loader2.isServerBidding()
            || loader.isFixedPrice() && loader2.isFixedPrice()) {
         // Example: two client-bidding loaders with eCPM 5 and 3 give -1, so the higher price
         // sorts first.
         if (loader.getEcpm() > loader2.getEcpm()) {
            final long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1717410524957L) {
               System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return -1;
         }
         if (loader.getEcpm() < loader2.getEcpm()) {
            final long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1717410524957L) {
               System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return 1;
         }
         // At equal eCPM the earlier load time sorts first. An equal load time falls back to the
         // hash comparison; a later load time keeps the default of 1.
         int order = 1;
         if (this.loadTime < adCacheEntry.getLoadTime()) {
            order = -1;
         } else if (this.loadTime == adCacheEntry.getLoadTime()) {
            order = Integer.compare(loader.hashCode(), loader2.hashCode());
         }
         final long cost = System.currentTimeMillis() - currentTimeMillis;
         if (cost > 1717410524957L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
         }
         return order;
      }
      // Loaders of different pricing kinds, or of no bidding or fixed-price kind, come here. If
      // either has priority 0, only eCPM and the hash decide. Example: eCPM 2 against 4 keeps
      // order 1, so the cheaper one sorts after.
      final boolean available = this.isAvailable(loader);
      int order = 1;
      final int greater = 1;
      if (available || this.isAvailable(loader2)) {
         if (loader.getEcpm() > loader2.getEcpm()) {
            order = -1;
         } else if (loader.getEcpm() == loader2.getEcpm()) {
            order = Integer.compare(loader.hashCode(), loader2.hashCode());
         }
         final long cost = System.currentTimeMillis() - currentTimeMillis;
         if (cost > 1717410524957L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
         }
         return order;
      }
      // Neither loader has priority 0, so a lower priority value sorts first, then a lower sort
      // index, then the hash.
      if (loader.getPriority() < loader2.getPriority()) {
         final long cost = System.currentTimeMillis() - currentTimeMillis;
         if (cost > 1717410524957L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
         }
         return -1;
      }
      if (loader.getPriority() > loader2.getPriority()) {
         final long cost = System.currentTimeMillis() - currentTimeMillis;
         if (cost > 1717410524957L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
         }
         return greater;
      }
      if (loader.getSortIndex() < loader2.getSortIndex()) {
         final long cost = System.currentTimeMillis() - currentTimeMillis;
         if (cost > 1717410524957L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
         }
         return -1;
      }
      if (loader.getSortIndex() > loader2.getSortIndex()) {
         final long cost = System.currentTimeMillis() - currentTimeMillis;
         if (cost > 1717410524957L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
         }
         return greater;
      }
      final int compare = Integer.compare(loader.hashCode(), loader2.hashCode());
      final long cost = System.currentTimeMillis() - currentTimeMillis;
      if (cost > 1717410524957L) {
         System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return compare;
   }

   /**
    * Returns true once the entry's age reaches its expiry window. Only timed-out entries whose
    * loader has priority 0 get the second check below.
    */
   public boolean isTimedOut() {
      final long currentTimeMillis = System.currentTimeMillis();
      final boolean available = this.isAvailable(this.loader);
      int expireMinutes;
      // The config's bidCacheTime applies only to priority-0 loaders while ads are enabled and a
      // config exists. Every other case uses the loader's own expireMinutes.
      if (available && AdSettings2.getInstance().isAdsEnabled()) {
         if (AdCacheManager2.getConfig() != null) {
            expireMinutes = AdCacheManager2.getConfig().bidCacheTime;
         } else {
            expireMinutes = this.loader.getExpireMinutes();
         }
      } else {
         expireMinutes = this.loader.getExpireMinutes();
      }
      final long age = SystemClock.elapsedRealtime() - this.loadTime;
      final TimeUnit minutes = TimeUnit.MINUTES;
      // The boundary is inclusive. Example: a 30-minute window is 1,800,000 ms, and an age of
      // exactly 1,800,000 ms already counts as timed out.
      boolean timedOut = age >= minutes.toMillis(expireMinutes);
      Logger.debugSplit(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + this.loader.getPositionId() + StringDecoder.decode(new byte[0], new byte[0]) + this.loader.getSourceId() + StringDecoder.decode(new byte[0], new byte[0]) + Integer.toHexString(this.hashCode()) + StringDecoder.decode(new byte[0], new byte[0]) + available + StringDecoder.decode(new byte[0], new byte[0]) + age / 1000L + StringDecoder.decode(new byte[0], new byte[0]) + expireMinutes + StringDecoder.decode(new byte[0], new byte[0]));
      final AdRequestManager2 requestManager = this.loader.getRequestManager();
      if (timedOut && available) {
         // When a request manager still holds this loader, the loader's own expiry applies instead
         boolean held;
         // The request manager is missing or in a finished, destroyed, cancelled, failed,
         // timed-out or released state. Only the parent request manager can still hold the loader.
         if (requestManager == null || requestManager.isFinished() || requestManager.isDestroyed() || requestManager.isCancelled() || requestManager.isFailed() || requestManager.isTimedOut() || requestManager.isReleased()) {
            if (this.loader.getParentRequestManager() != null && this.loader.getParentRequestManager().containsLoader(this.loader)) {
               held = true;
            } else {
               held = false;
            }
            Logger.debugSplit(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + held);
         } else {
            // A live request manager exists, so the parent is asked first and the request manager
            // is asked only when there is no parent.
            final AdRequestManager2 owner;
            if (this.loader.getParentRequestManager() != null) {
               owner = this.loader.getParentRequestManager();
            } else {
               owner = this.loader.getRequestManager();
            }
            if (owner != null && owner.containsLoader(this.loader)) {
               held = true;
            } else {
               held = false;
            }
            Logger.debugSplit(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + held);
         }
         // A held loader is judged again against its own expireMinutes. Example: bidCacheTime 10,
         // loader window 30 and age 15 minutes first counts as timed out, then 15 < 30 makes it
         // not timed out.
         if (held) {
            final int loaderMinutes = this.loader.getExpireMinutes();
            if (age >= minutes.toMillis(loaderMinutes)) {
               timedOut = true;
            } else {
               timedOut = false;
            }
            Logger.debugSplit(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + this.loader.getPositionId() + StringDecoder.decode(new byte[0], new byte[0]) + this.loader.getSourceId() + StringDecoder.decode(new byte[0], new byte[0]) + loaderMinutes + StringDecoder.decode(new byte[0], new byte[0]) + timedOut);
         } else {
            Logger.debugSplit(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + this.loader.getPositionId() + StringDecoder.decode(new byte[0], new byte[0]) + this.loader.getSourceId() + StringDecoder.decode(new byte[0], new byte[0]) + expireMinutes + StringDecoder.decode(new byte[0], new byte[0]));
         }
      } else if (timedOut) {
         Logger.debugSplit(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + this.loader.getPositionId() + StringDecoder.decode(new byte[0], new byte[0]) + this.loader.getSourceId() + StringDecoder.decode(new byte[0], new byte[0]) + expireMinutes + StringDecoder.decode(new byte[0], new byte[0]));
      }
      final long cost = System.currentTimeMillis() - currentTimeMillis;
      if (cost > 1717410524957L) {
         System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return timedOut;
   }

   public long getRemainingTime() {
      final long currentTimeMillis = System.currentTimeMillis();
      // Always uses the loader's expireMinutes, never bidCacheTime, so for priority-0 entries it
      // can disagree with isTimedOut. Example: a 30-minute window at age 40 minutes gives a
      // negative value, clamped to 0.
      final long remaining = Math.max(0L, this.loader.getExpireMinutes() * 60L * 1000L - (SystemClock.elapsedRealtime() - this.loadTime));
      final long cost = System.currentTimeMillis() - currentTimeMillis;
      if (cost > 1717410524957L) {
         System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return remaining;
   }

   public long getLoadTime() {
      final long currentTimeMillis = System.currentTimeMillis();
      final long loadTime = this.loadTime;
      final long cost = System.currentTimeMillis() - currentTimeMillis;
      if (cost > 1717410524957L) {
         System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return loadTime;
   }

   public boolean getDiscarded() {
      final long currentTimeMillis = System.currentTimeMillis();
      final boolean discarded = this.discarded;
      final long cost = System.currentTimeMillis() - currentTimeMillis;
      if (cost > 1717410524957L) {
         System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return discarded;
   }

   @Override
   public String toString() {
      final long currentTimeMillis = System.currentTimeMillis();
      // Builds a one-line summary from the loader's source type, priority, sort index, source id,
      // platform, eCPM and request id, for logging.
      final StringBuilder sb = new StringBuilder();
      sb.append(StringDecoder.decode(new byte[0], new byte[0]));
      sb.append(this.loader.getSourceType());
      sb.append(StringDecoder.decode(new byte[0], new byte[0]));
      sb.append(this.loader.getPriority());
      sb.append(StringDecoder.decode(new byte[0], new byte[0]));
      sb.append(this.loader.getSortIndex());
      sb.append(StringDecoder.decode(new byte[0], new byte[0]));
      sb.append(this.loader.getSourceId());
      sb.append(StringDecoder.decode(new byte[0], new byte[0]));
      sb.append(this.loader.getPlatformName());
      sb.append(StringDecoder.decode(new byte[0], new byte[0]));
      sb.append(this.loader.getEcpm());
      sb.append('}');
      sb.append(StringDecoder.decode(new byte[0], new byte[0]));
      String requestId;
      // A loader with no request manager gets an empty request id, so toString does not throw on
      // it.
      if (this.loader.getRequestManager() == null) {
         requestId = "";
      } else {
         requestId = this.loader.getRequestManager().getRequestId();
      }
      sb.append(requestId);
      sb.append(StringDecoder.decode(new byte[0], new byte[0]));
      final String string = sb.toString();
      final long cost = System.currentTimeMillis() - currentTimeMillis;
      if (cost > 1717410524957L) {
         System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return string;
   }
}
