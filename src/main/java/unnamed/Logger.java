/*
 * Static Logcat wrapper gated by a global switch and a per-tag check through LogFilter. Each
 * logging method calls isLoggable first, then normalizes the tag with formatTag and drops null
 * messages before writing at its level. info and error delegate to infoAndWrite and errorAndWrite
 * with the file flag off. Several levels split long messages into MAX_LOG_LENGTH pieces before the
 * final call, and the two Write variants can also append the line to a file in the background. The
 * block helpers emit a five-line framed entry, and forTag hands out a FileLogger.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

public class Logger {
   /**
    * formatTag tests tags against this prefix, and tags that already start with it are returned
    * unchanged instead of being prefixed again.
    */
   private static final String LOG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * Global switch read first by isLoggable; it starts false, so nothing reaches Logcat until
    * setEnabled(true) is called.
    */
   private static boolean loggingEnabled = false;
   public static final int MAX_CHUNKS = 4;
   /**
    * Size of each piece sent by the chunking loops; a message of exactly this length is not split
    * and goes out whole in the final call.
    */
   public static final int MAX_LOG_LENGTH = 4000;

   /**
    * Warning level without chunking; nothing is written when logging is off, when the tag is
    * filtered out, or when message is null.
    */
   public static void warn(String tag, String message) {
      long startTime = System.currentTimeMillis();
      if (isLoggable(tag)) {
         String formattedTag = formatTag(tag);
         if (message == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410525495L) {
               System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
         }

         Log.w(formattedTag, message);
      }

      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1717410525495L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * infoAndWrite with no file write; the enabled and tag checks happen inside that call.
    */
   public static void info(String tag, String message) {
      long startTime = System.currentTimeMillis();
      infoAndWrite(tag, message, false);
      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1717410525495L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Takes effect for every later call of every logging method, because isLoggable reads this flag
    * before anything else.
    */
   public static void setEnabled(boolean enabled) {
      long startTime = System.currentTimeMillis();
      loggingEnabled = enabled;
      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1717410525495L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Info level with chunking, plus an optional file record; a null message returns before either
    * Logcat or the file is touched.
    */
   public static void infoAndWrite(String tag, String message, boolean writeToFile) {
      long startTime = System.currentTimeMillis();
      if (isLoggable(tag)) {
         String formattedTag = formatTag(tag);
         if (message == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410525495L) {
               System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
         }

         // Logcat truncates long entries, so print the head in fixed-size chunks.
         if (message.length() > MAX_LOG_LENGTH) {
            int chunkCount = 0;
            // chunkCount runs from 0 to 4, so at most five 4000-char pieces go out here. Example:
            // 10,500 chars gives two pieces and leaves 2,500 chars, while 30,000 chars gives five
            // pieces and leaves 10,000 chars for the single final call.
            while(message.length() > MAX_LOG_LENGTH && chunkCount <= 4) {
               Log.i(formattedTag, message.substring(0, MAX_LOG_LENGTH));
               message = message.substring(MAX_LOG_LENGTH);
               ++chunkCount;
            }
         }

         // The loop reassigns message, so this call and the file write below see only what is left
         // after chunking.
         Log.i(formattedTag, message);
         // The record is the formatted tag and message joined with fixed separator strings and
         // ended with CRLF. TextUtil runs the write in the background, so this method does not
         // wait for it.
         if (writeToFile) {
            TextUtil.writeTextInBackground(((StorageConstants.StoragePaths)null).appDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + formattedTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
         }
      }

      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1717410525495L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Debug entry carrying the throwable's stack trace, with no chunking. A null message returns
    * before logging, so the throwable is dropped as well.
    */
   public static void debugWithThrowable(String tag, String message, Throwable throwable) {
      long startTime = System.currentTimeMillis();
      if (isLoggable(tag)) {
         String formattedTag = formatTag(tag);
         if (message == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410525495L) {
               System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
         }

         Log.d(formattedTag, message, throwable);
      }

      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1717410525495L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Sends five separate warn calls with the message on the third, and each one runs warn's own
    * checks. A null message is still logged there, because string concatenation renders it as the
    * text null.
    */
   public static void warnBlock(String tag, String message) {
      long startTime = System.currentTimeMillis();
      warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
      warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1717410525495L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * True only when the global switch is on and LogFilter.isTagEnabled returns false for this tag.
    * When the switch is off, LogFilter is never consulted.
    */
   private static boolean isLoggable(String tag) {
      long startTime = System.currentTimeMillis();
      if (loggingEnabled) {
         boolean loggable = !LogFilter.getInstance().isTagEnabled(tag);
         long endTime = System.currentTimeMillis();
         long duration = endTime - startTime;
         if (duration > 1717410525495L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return loggable;
      } else {
         long endTime = System.currentTimeMillis();
         long duration = endTime - startTime;
         if (duration > 1717410525495L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return false;
      }
   }

   /**
    * Chunks like debugSplit but with a higher cap. chunkCount runs from 0 to 8, so up to nine
    * 4000-char pieces (36,000 chars) are sent before the remainder goes out in one call.
    */
   public static void debugLong(String tag, String message) {
      long startTime = System.currentTimeMillis();
      if (isLoggable(tag)) {
         String formattedTag = formatTag(tag);
         if (message == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410525495L) {
               System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
         }

         if (message.length() > MAX_LOG_LENGTH) {
            int chunkCount = 0;
            while(message.length() > MAX_LOG_LENGTH && chunkCount <= 8) {
               Log.d(formattedTag, message.substring(0, MAX_LOG_LENGTH));
               message = message.substring(MAX_LOG_LENGTH);
               ++chunkCount;
            }
         }

         Log.d(formattedTag, message);
      }

      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1717410525495L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Verbose level with the same five-piece chunk cap as infoAndWrite, but with no file write.
    */
   public static void verbose(String tag, String message) {
      long startTime = System.currentTimeMillis();
      if (isLoggable(tag)) {
         String formattedTag = formatTag(tag);
         if (message == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410525495L) {
               System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
         }

         if (message.length() > MAX_LOG_LENGTH) {
            int chunkCount = 0;
            while(message.length() > MAX_LOG_LENGTH && chunkCount <= 4) {
               Log.v(formattedTag, message.substring(0, MAX_LOG_LENGTH));
               message = message.substring(MAX_LOG_LENGTH);
               ++chunkCount;
            }
         }

         Log.v(formattedTag, message);
      }

      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1717410525495L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Debug level with at most five 4000-char pieces before the final call; debugLong allows up to
    * nine.
    */
   public static void debugSplit(String tag, String message) {
      long startTime = System.currentTimeMillis();
      if (isLoggable(tag)) {
         String formattedTag = formatTag(tag);
         if (message == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410525495L) {
               System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
         }

         if (message.length() > MAX_LOG_LENGTH) {
            int chunkCount = 0;
            while(message.length() > MAX_LOG_LENGTH && chunkCount <= 4) {
               Log.d(formattedTag, message.substring(0, MAX_LOG_LENGTH));
               message = message.substring(MAX_LOG_LENGTH);
               ++chunkCount;
            }
         }

         Log.d(formattedTag, message);
      }

      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1717410525495L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Info counterpart of warnBlock: five info calls, each re-checked by isLoggable, with the
    * message on the third.
    */
   public static void infoBlock(String tag, String message) {
      long startTime = System.currentTimeMillis();
      info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
      info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1717410525495L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * The check here only decides whether anything happens, and error repeats it before writing. A
    * throwable with no message goes to standard error through printStackTrace instead of Logcat.
    * When a message is present, only that text is logged at error level, without the stack trace.
    */
   public static void logException(String tag, Throwable throwable) {
      long startTime = System.currentTimeMillis();
      if (isLoggable(tag)) {
         String message = throwable.getMessage();
         if (message == null) {
            throwable.printStackTrace();
         } else {
            error(tag, message);
         }
      }

      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1717410525495L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Builds a new FileLogger on every call with no caching, so two calls with the same tag give
    * separate instances; tag may be null.
    */
   public static FileLogger forTag(@Nullable String tag) {
      long startTime = System.currentTimeMillis();
      FileLogger fileLogger = new FileLogger(tag);
      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1717410525495L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return fileLogger;
   }

   /**
    * Reports only the global switch. A true result does not mean a given tag will log, since
    * isLoggable also consults LogFilter.
    */
   public static boolean isEnabled() {
      long startTime = System.currentTimeMillis();
      boolean result = loggingEnabled;
      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1717410525495L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Error-level counterpart of infoAndWrite, but with no chunking: the whole message goes to
    * Log.e in one call, and the file record holds the full text.
    */
   public static void errorAndWrite(String tag, String message, boolean writeToFile) {
      long startTime = System.currentTimeMillis();
      if (isLoggable(tag)) {
         String formattedTag = formatTag(tag);
         if (message == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410525495L) {
               System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
         }

         Log.e(formattedTag, message);
         if (writeToFile) {
            TextUtil.writeTextInBackground(((StorageConstants.StoragePaths)null).appDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + formattedTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
         }
      }

      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1717410525495L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Every entry's tag passes through here. A null or empty tag becomes a fixed default, a tag
    * already starting with LOG_PREFIX is returned as is, and any other tag gets a fixed string
    * prepended.
    */
   private static String formatTag(String tag) {
      long startTime = System.currentTimeMillis();
      if (TextUtils.isEmpty(tag)) {
         String result = StringDecoder.decode(new byte[]{}, new byte[]{});
         long endTime = System.currentTimeMillis();
         long duration = endTime - startTime;
         if (duration > 1717410525495L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      } else if (tag.startsWith(LOG_PREFIX)) {
         long endTime = System.currentTimeMillis();
         long duration = endTime - startTime;
         if (duration > 1717410525495L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return tag;
      } else {
         String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
         long endTime = System.currentTimeMillis();
         long duration = endTime - startTime;
         if (duration > 1717410525495L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      }
   }

   /**
    * Error entry with no file write; all checks happen in errorAndWrite.
    */
   public static void error(String tag, String message) {
      long startTime = System.currentTimeMillis();
      errorAndWrite(tag, message, false);
      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1717410525495L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
}
