/*
 * Static helpers for Android images: resolving a content or document Uri to a file path, decoding
 * image files with downsampling and EXIF rotation, drawing a bitmap into a rectangle by tiling,
 * stretching or fitting, and building rounded or overlaid bitmaps. getPath first tries to copy the
 * Uri's image to a JPEG in the app's pictures folder via saveBitmap. Only if that fails does it
 * fall back to getPathKitKat, whose authority checks route document Uris to getDataColumn queries.
 * decodeRotatedBitmap chains getExifOrientation, decodeSampledBitmap and rotateBitmap, while
 * drawWithMode dispatches by the MODE_ constants to drawTiled, drawStretched or drawCenterInside.
 * Every method is static and no state is shared between calls.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/*
 * This contains more advanced algorithms for image bitmap manipulation in here
 */
public class ImageUtils2 {

    /**
     * These three values are the only modes drawWithMode acts on; for a bitmap drawable, any other
     * int draws nothing.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER_INSIDE = 2;

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is the provider whose document ids are numeric row ids.
     */
    public static boolean isNumericIdDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Returns a path for the image behind uri, preferring a fresh JPEG copy so the caller gets a
     * readable file even when the provider exposes no file column.
     */
    public static String getPath(final Context context, final Uri uri) {
    
        String result = null;
        try {
        	// Any failure here, such as an undecodable stream, is swallowed by the empty catch, so
        	// the Uri-based lookup below still runs.
        	Bitmap temp = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        	
            // The file name is a decoded prefix plus the current time in milliseconds, so repeated
            // calls write separate files instead of overwriting one.
            result = saveBitmap(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis(),
                    temp);            
        } catch (Exception e) {
        }
        
        // A non-null result means the copy was written, and the Uri lookup is skipped entirely.
        if (result != null)
            return result;
        
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
  
        // On API 19 and above, resolution is handed off completely; the code below runs only on
        // older platforms.
        if (isKitKat) {
            return getPathKitKat(context, uri);
        }
        
        if (uri != null) {
	        String s = uri.toString();
	        	
	        // Drops the first ten characters of the Uri's string form and returns null when the
	        // remainder starts with the decoded prefix, so such Uris are never queried.
	        s = s.substring(10, s.length());
	        if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
	        	return null;
        }

        final String[] projection = {};

        Cursor cursor = null;

        String path = null;

        cursor = context.getContentResolver().query(uri, projection, null, null,
                null);

        // When the resolver returns no cursor, path stays null and is returned as is.
        if (cursor != null) {
            cursor.moveToFirst();
            final int column_index = cursor.getColumnIndex(projection[0]);
            path = cursor.getString(column_index);
            cursor.close();
        }

        return path;
    }

    /**
     * Returns a new filtered bitmap rotated by angle degrees; at 90 or 270 the dimensions swap, so
     * 400x300 becomes 300x400.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is the media documents provider.
     */
    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Get a file path from a Uri. This will get the path for Storage Access
     * Framework Documents, as well as for the MediaStore and other
     * file-based ContentProviders.
     *
     * @param context The context.
     * @param uri     The Uri to query.
     */
    @TargetApi(19)
    public static String getPathKitKat(final Context context, final Uri uri) {

        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        // Document Uris are routed by authority, and all other Uris go to the scheme checks in the
        // else branch. A document Uri matching none of the three authorities reaches the final
        // return null.
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            // External storage documents
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split on a decoded separator: split[0] names the storage
                // volume or media type, and split[1] is the rest of the id.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    // Only the volume matching the decoded type is mapped, by appending split[1]
                    // to the primary external storage directory; other volumes return null.
                    return (Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1]);
                }
            }
            // Documents with numeric ids
            else if (isNumericIdDocument(uri)) {

                final String id = DocumentsContract.getDocumentId(uri);
                // The document id is parsed as a long and appended to a decoded base Uri;
                // Long.valueOf throws NumberFormatException for a non-numeric id, and that
                // exception reaches the caller.
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));

                return getDataColumn(context, contentUri, null, null);
            }

            // Media documents
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                // contentUri stays null when type matches none of the image, video or audio
                // values, and that null is passed on to getDataColumn.
                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                // split[1] becomes the only argument bound into the decoded selection string for
                // the query in the chosen collection.
                final String[] selectionArgs = new String[]{
                        split[1]
                };
                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});

                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else {
            // Resolved through the content resolver
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

                // For the authority accepted by hasPathInLastSegment, the last path segment is
                // returned directly without any query.
                if (hasPathInLastSegment(uri))
                    return uri.getLastPathSegment();

                return getDataColumn(context, uri, null, null);
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
                // For the second decoded scheme, the Uri's own path is returned unchanged.
                return uri.getPath();
            }
        }
        return null;
    }

    /**
     * Draws with a given mode
     */
    public static void drawWithMode(Canvas c, Drawable d, int mode,
                                    int left, int top, int right, int bottom, Paint paint) {
        BitmapDrawable bmpDrawable;
        // Only BitmapDrawable and NinePatchDrawable are handled. Nine-patches are drawn into the
        // bounds regardless of mode and paint, and any other drawable type draws nothing.
        if (d instanceof BitmapDrawable) {
            bmpDrawable = (BitmapDrawable) d;
        } else if (d instanceof NinePatchDrawable) {
            NinePatchDrawable npDrawable = (NinePatchDrawable) d;
            npDrawable.setBounds(left, top, right, bottom);
            npDrawable.draw(c);
            return;
        } else {
            return;
        }
        Bitmap bm = bmpDrawable.getBitmap();
        // A missing or recycled bitmap is skipped, because drawing a recycled bitmap throws.
        if (bm == null || bm.isRecycled()) {
            return;
        }
        switch (mode) {
            case MODE_TILE:
                drawTiled(c, bm, left, top, right, bottom, paint);
                break;
            case MODE_STRETCH:
                drawStretched(c, bm, left, top, right, bottom, paint);
                break;
            case MODE_CENTER_INSIDE:
                drawCenterInside(c, bm, left, top, right, bottom, paint);
                break;
        }
    }

    /**
     * Scales the bitmap so that it fills the target size and crops the
     * overflow around the center.
     *
     * @param toCrop      The bitmap to scale and crop.
     * @param targetWidth The desired width of the final bitmap.
     * @param targetHeight   The desired height of the final bitmap.
     */
    public static Bitmap scaleCenterCrop(Bitmap toCrop,
                                         int targetWidth, int targetHeight) {
        if (toCrop == null) {
            return toCrop;
        }
        int width = toCrop.getWidth();
        int height = toCrop.getHeight();

        // When the size already matches, the same instance is returned rather than a copy.
        if (width == targetWidth && height == targetHeight) {
            return toCrop;
        }
        final float scale;
        Matrix m = new Matrix();
        // Picks whichever scale makes the result cover the target in both dimensions. For 400x200
        // into 100x100, 400*(100/200)=200 is not below 100, so scale = 100/200 = 0.5, giving
        // 200x100.
        if (width * ((float) targetHeight / height) < targetWidth) {
            scale = (float) targetWidth / width;
        } else {
            scale = (float) targetHeight / height;
        }
        m.postScale(scale, scale);

        // Continuing that example, deltaX = 200-100 = 100 and deltaY = 0, so x = 50 and y = 0, and
        // a centered 100x100 region is cut from the scaled copy.
        float deltaX = width * scale - targetWidth;
        float deltaY = height * scale - targetHeight;
        if (deltaX > 0 || deltaY > 0) {
            Bitmap bitmap = Bitmap.createBitmap(toCrop, 0, 0, width, height, m, true);
            // The cast binds before the division, so the truncated overflow is halved in integer
            // arithmetic.
            int x = deltaX > 0 ? (int) deltaX / 2 : 0;
            int y = deltaY > 0 ? (int) deltaY / 2 : 0;

            return Bitmap.createBitmap(bitmap, x, y, targetWidth, targetHeight);
        } else
            return Bitmap.createBitmap(toCrop, 0, 0, width, height, m, true);
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is the external storage documents provider.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Draws center inside of the bitmap
     */
    public static void drawCenterInside(Canvas c, Bitmap bm, int left, int top,
                                        int right, int bottom, Paint paint) {
        int bmWidth = bm.getWidth();
        int bmHeight = bm.getHeight();
        int viewWidth = right - left;
        int viewHeight = bottom - top;
        // save and the restore below keep this translate and scale from leaking into the caller's
        // later drawing.
        c.save();
        // A bitmap that fits in both dimensions is drawn centered at its own size and is never
        // scaled up.
        if (bmWidth <= viewWidth && bmHeight <= viewHeight) {
            c.translate(left + (viewWidth - bmWidth) / 2,
                    top + (viewHeight - bmHeight) / 2);
        } else if ((viewWidth * bmHeight) > (viewHeight * bmWidth)) {
            float scale = (float) viewHeight / (float) bmHeight;
            c.translate(left + (viewWidth - (int) (scale * bmWidth)) / 2,
                    top + (viewHeight - (int) (scale * bmHeight)) / 2);
            c.scale(scale, scale);
        } else {
            float scale = (float) viewWidth / (float) bmWidth;
            c.translate(left + (viewWidth - (int) (scale * bmWidth)) / 2,
                    top + (viewHeight - (int) (scale * bmHeight)) / 2);
            c.scale(scale, scale);
        }
        c.drawBitmap(bm, 0, 0, paint);
        c.restore();
    }

    /**
     * Overlays two drawables by drawing one over the other
     *
     * @param context       context of caller
     * @param drawableInner drawable drawn first, filling the canvas
     * @param drawableOuter drawable drawn over drawableInner
     * @return new drawable
     */
    public static Drawable overlayBadge(Context context, Drawable drawableInner, Drawable drawableOuter) {
        // The canvas takes the inner drawable's intrinsic size, so the result has exactly that
        // size.
        int outerHeight = drawableInner.getIntrinsicHeight();
        int outerWidth = drawableInner.getIntrinsicWidth();
        Bitmap bitmap = Bitmap.createBitmap(outerWidth, outerHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int innerHeight = drawableOuter.getIntrinsicHeight();
        int innerWidth = drawableOuter.getIntrinsicWidth();

        // make sure outer fills the canvas
        drawableInner.setBounds(0, 0, outerWidth, outerHeight);
        drawableInner.draw(canvas);

        // draw drawableOuter over drawableInner in top right corner
        canvas.save();
        // Places the badge with its right edge 5 dp inside the right side and its top 5 dp down.
        // For example, with a 100 px inner width, a 30 px badge and dpToPx(5) returning 10, the
        // offset is (60, 10).
        canvas.translate((outerWidth - innerWidth) - DisplayUtil.dpToPx(5.0F), DisplayUtil.dpToPx(5.0F));
        drawableOuter.setBounds(0, 0, innerWidth, innerHeight);
        drawableOuter.draw(canvas);
        canvas.restore();

        // return as a new drawable
        BitmapDrawable ret = new BitmapDrawable(bitmap);
        // Sets the target density so the returned drawable is sized for the current display.
        ret.setTargetDensity(context.getResources().getDisplayMetrics());
        return ret;
    }

    /**
     * Unlike scaleCenterCrop, this crops in source coordinates by choosing a source rectangle,
     * then lets drawBitmap scale it into the target-sized output.
     */
    public static Bitmap getRoundedCroppedBitmap(Bitmap bitmap, float radius, int targetWidth, int targetHeight) {
        if (bitmap == null) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Rect rect = new Rect(0, 0, width, height);
        if (width != targetWidth || height != targetHeight) {
            final float scale;
            if (width * ((float) targetHeight / height) < targetWidth) {
                scale = (float) targetWidth / width;
            } else {
                scale = (float) targetHeight / height;
            }
            if (width * scale - targetWidth > 0 || height * scale - targetHeight > 0) {
                // For 400x200 into 100x100, scale is 0.5, deltaX = 400-100/0.5 = 200 and deltaY =
                // 0. That gives x = 100, y = 0 and a source rectangle of (100,0,300,200), the
                // central square.
                float deltaX = width - targetWidth / scale;
                int x = deltaX > 0 ? (int) deltaX / 2 : 0;
                float deltaY = height - targetHeight / scale;
                int y = deltaY > 0 ? (int) deltaY / 2 : 0;
                rect.set(x, y, width - x, height - y);
            }
        }
        Bitmap output = Bitmap.createBitmap(targetWidth,
                targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect2 = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(rect2);

        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent, so the corners left outside the rounded
        // shape stay see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // With SRC_IN, bitmap pixels survive only where the rounded rectangle has alpha. The grey
        // color supplies only that coverage and does not appear in the output.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect2, paint);

        return output;
    }

    /**
     * Draws the bitmap scaled to fill the bounds, centered and clipped to them
     */
    public static void drawCenterInsideClipped(Canvas c, Bitmap bm, int left, int top,
                                               int right, int bottom, Paint paint) {
        if (bm == null) {
            return;
        }
        int bmWidth = bm.getWidth();
        int bmHeight = bm.getHeight();
        int viewWidth = right - left;
        int viewHeight = bottom - top;
        c.save();
        // The clip confines the overflow, because this method scales to cover the bounds rather
        // than fit inside them.
        c.clipRect(left, top, right, bottom);
        // This comparison is the reverse of drawCenterInside's, so the larger scale wins. For a
        // 200x100 view and a 400x400 bitmap, scale is 0.5, giving 200x200 drawn at top-50 and
        // clipped to the view.
        if ((viewWidth * bmHeight) < (viewHeight * bmWidth)) {
            float scale = (float) viewHeight / (float) bmHeight;
            c.translate(left + (viewWidth - (int) (scale * bmWidth)) / 2,
                    top + (viewHeight - (int) (scale * bmHeight)) / 2);
            c.scale(scale, scale);
        } else {
            float scale = (float) viewWidth / (float) bmWidth;
            c.translate(left + (viewWidth - (int) (scale * bmWidth)) / 2,
                    top + (viewHeight - (int) (scale * bmHeight)) / 2);
            c.scale(scale, scale);
        }
        c.drawBitmap(bm, 0, 0, paint);
        c.restore();
    }

    public static String saveBitmap(Context context,
                                    String fileName, Bitmap bitmap) {
        String ret = null;
        FileOutputStream output = null;
        try {
            File appDirectory = context
                    .getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // getExternalFilesDir returns null when external storage is unavailable. mkdir creates
            // only the last directory level. In both failure cases the method returns null.
            if (appDirectory != null && (appDirectory.exists() || appDirectory.mkdir())) {
                File file = new File(appDirectory, fileName);
                output = new FileOutputStream(file);
                // Writes JPEG at quality 100, so any transparency in the bitmap is lost in the
                // file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                output.flush();
                // The path is returned only when compress and flush finish without throwing;
                // otherwise ret stays null.
                ret = file.getAbsolutePath();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The stream is closed on every path, and errors from close are ignored.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                }
            }
        }
        return ret;
    }

    /**
     * Uses the same rounded-rectangle SRC_IN masking as getRoundedCroppedBitmap, but without
     * cropping, so the output matches the input size.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPx) {
        if (bitmap == null) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        try {
            File bitmapFile = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();

            // This bounds-only pass fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(bitmapFile), null, options);

            int inSampleSize = 1;
            // Doubles the sample size while halving once more still keeps both dimensions at or
            // above the request. For 4000x3000 with a request of 1000x700, it goes 1→2→4 and
            // stops, because 4000/4/2 = 500 < 1000, which decodes to 1000x750.
            while (options.outWidth / inSampleSize / 2 >= reqWidth && options.outHeight / inSampleSize / 2 >= reqHeight) {
                inSampleSize *= 2;
            }

            // A fresh Options object resets inJustDecodeBounds, so this second pass decodes real
            // pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;

            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(bitmapFile), null, options);

            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the file cannot be opened; other exceptions are not caught here.
        return null;
    }

    /**
     * Get the value of the data column for this Uri. This is useful for
     * MediaStore Uris, and other file-based ContentProviders.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the data column, which is typically a file path.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {

        Cursor cursor = null;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            // An empty result makes moveToFirst false, so the method falls through to return null.
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the decoded column is
                // absent; the finally block still closes the cursor before that exception
                // propagates.
                final int column_index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is one whose last path segment is used as the path.
     */
    public static boolean hasPathInLastSegment(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Overlays two drawables by drawing one over the other
     *
     * @param context       context of caller
     * @param drawableInner drawable drawn first, filling the canvas
     * @param drawableOuter drawable drawn over drawableInner
     * @return new drawable
     */
    public static Drawable overlayDrawables(Context context, Drawable drawableInner, Drawable drawableOuter) {
        // Same as overlayBadge, except the second drawable is drawn at its intrinsic size at the
        // top-left corner, so the canvas is never transformed.
        int outerHeight = drawableInner.getIntrinsicHeight();
        int outerWidth = drawableInner.getIntrinsicWidth();
        Bitmap bitmap = Bitmap.createBitmap(outerWidth, outerHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int innerHeight = drawableOuter.getIntrinsicHeight();
        int innerWidth = drawableOuter.getIntrinsicWidth();

        // make sure outer fills the canvas
        drawableInner.setBounds(0, 0, outerWidth, outerHeight);
        drawableInner.draw(canvas);

        // draw drawableOuter over drawableInner at the top left corner
        drawableOuter.setBounds(0, 0, innerWidth, innerHeight);
        drawableOuter.draw(canvas);

        // return as a new drawable
        BitmapDrawable ret = new BitmapDrawable(bitmap);
        ret.setTargetDensity(context.getResources().getDisplayMetrics());
        return ret;
    }

    /**
     * Draws a bitmap tiled
     */
    public static void drawTiled(Canvas c, Bitmap bm, int left, int top,
                                 int right, int bottom, Paint m) {
        // check if we can avoid tiling
        int width = bm.getWidth();
        // Tiling happens only when the bitmap fits in both dimensions; a wider or taller bitmap is
        // stretched to the bounds instead.
        if (width > (right - left)) {
            drawStretched(c, bm, left, top, right, bottom, m);
            return;
        }
        int height = bm.getHeight();
        if (height > (bottom - top)) {
            drawStretched(c, bm, left, top, right, bottom, m);
            return;
        }
        final Rect bounds = new Rect(0, 0, right - left, bottom - top);
        // The paint's existing shader is saved and put back, so the caller's paint ends up as it
        // was passed in.
        final Shader savedShader = m.getShader();
        m.setShader(new BitmapShader(bm, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        c.save();
        // BitmapShader tiles from the canvas origin, so translating first aligns the tile grid
        // with left and top.
        c.translate(left, top);
        c.drawRect(bounds, m);
        m.setShader(savedShader);
        c.restore();
    }

    /* METHODS TO SET MATRIX */
    public static void setMatrixScale(Matrix matrix, int imageWidth, int imageHeight, int transLeft, int transTop, int transRight, int transBottom) {
        // setTranslate followed by preScale scales image coordinates first, so a point (x, y) maps
        // to (transLeft + x*sx, transTop + y*sy). The 1.01 factor enlarges the image 1% beyond the
        // target: width 100 into 0..200 gives sx = 2.02, spanning 202 px.
        matrix.setTranslate(transLeft, transTop);
        matrix.preScale((float) ((transRight - transLeft) * 1.01 / imageWidth), (float) ((transBottom - transTop) * 1.01 / imageHeight));
    }

    static public int getExifOrientation(String filepath) {
        int degree = 0;
        ExifInterface exif = null;

        try {
            // An IOException leaves exif null, and the method then returns 0.
            exif = new ExifInterface(filepath);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        if (exif != null) {
            // Defaults to 1 when the tag is missing. Any value other than the three plain
            // rotations, mirrored ones included, leaves degree at 0.
            int orientation = exif.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        }

        // Logs the computed degree at error level under a decoded tag on every call.
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + degree);


        return degree;
    }

    /**
     * Draws a stretched bitmap
     */
    public static void drawStretched(Canvas c, Bitmap bm, int left, int top,
                                     int right, int bottom, Paint m) {
        // The x and y scales are independent, so aspect ratio is not kept; a 50x50 bitmap drawn
        // into 200x100 gets scaleX 4 and scaleY 2.
        float width = right - left;
        float height = bottom - top;
        float scaleX = width / (float) bm.getWidth();
        float scaleY = height / (float) bm.getHeight();
        c.save();
        c.translate(left, top);
        c.scale(scaleX, scaleY);
        c.drawBitmap(bm, 0, 0, m);
        c.restore();
    }

    public static Bitmap decodeRotatedBitmap(String path, int reqWidth, int reqHeight) {
        try {
            // Orientation is read before decoding, so sampling compares the request against the
            // file's stored, unrotated dimensions.
            int rotation = getExifOrientation(path);
            Bitmap bitmap = decodeSampledBitmap(path, reqWidth, reqHeight);
            if (rotation != 0) {
                bitmap = rotateBitmap(rotation, bitmap);
            }
            return bitmap;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
