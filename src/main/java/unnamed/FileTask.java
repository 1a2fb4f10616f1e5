/*
 * Base for work on one file: setup stores a callback and a file, and isReady runs the subclass's
 * process only when that file exists, turning any exception into false.
 */
package unnamed;

import java.io.File;

public abstract class FileTask {
   public File file;
   public UpdateInfo callback;

   public final void setup(UpdateInfo callback, File file) {
      this.callback = callback;
      this.file = file;
   }

   public abstract boolean process() throws Exception;

   public final boolean isReady() {
      // The field is read once, so the null check and the exists check use the same reference.
      File file = this.file;
      if (file != null && file.exists()) {
         try {
            return this.process();
         } catch (Exception e) {
            e.printStackTrace();
            return false;
         }
      }

      return false;
   }

   public abstract void prepare() throws Exception;
}
