/*
 * Static helpers for Android images: turning a content or document Uri into a file path through
 * DocumentsContract and ContentResolver queries, decoding a file at a reduced sample size with its
 * EXIF rotation applied, scaling, cropping and corner-rounding Bitmaps, and drawing Bitmaps or
 * Drawables into a rectangle of a Canvas. getPath hands off to getFilePath on API 19 and above,
 * and getFilePath picks a branch through the is...Document and isLastSegmentPathUri checks before
 * reading a column with getDataColumn. loadRotatedBitmap chains readExifRotation,
 * decodeSampledBitmap and rotateBitmap, while drawDrawable dispatches on MODE_TILE, MODE_STRETCH
 * or MODE_FIT to the tiled, stretched and fit-center drawers. The class holds only static final
 * fields, and the drawers that translate or scale the Canvas wrap that in save and restore.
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageUtils {

	/**
	 * Tag for the Log.i calls in scaleBitmap, produced once by StringDecoder.decode when the class
	 * loads.
	 */
	private static final String TAG =
			StringDecoder.decode(new byte[]{},
					new byte[]{});

	/**
	 * Draw modes accepted by drawDrawable; a BitmapDrawable given any other value draws nothing.
	 */
	public static final int MODE_TILE = 0;
	public static final int MODE_STRETCH = 1;
	public static final int MODE_FIT = 2;

	/**
	 * Returns a path string for the Uri, or null. KitKat document Uris are sorted into three
	 * kinds: external-storage documents are rebuilt from the storage root, content-id documents
	 * are looked up by numeric id, and media documents are queried against the Images, Video or
	 * Audio table chosen by their type prefix. Other Uris are handled by scheme: one scheme goes
	 * to the last-segment or column lookup, another returns uri.getPath(), and every unmatched
	 * case ends in null.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static String getFilePath(final Context context, final Uri uri) {

		long start = System.currentTimeMillis();

		//判断是否是API19及以上版本（KitKat对应版本19）
		final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

		// DocumentsContract exists only from KitKat on, so older platforms and non-document Uris
		// go straight to the scheme checks below.
		if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
			if (isExternalStorageDocument(uri)) {
				final String docId = DocumentsContract.getDocumentId(uri);
				// The document id is split into a type prefix and a relative part; split[1] below
				// assumes the id contains the separator.
				final String[] split = docId.split(StringDecoder.decode(new byte[]{},
						new byte[]{}));
				final String type = split[0];
				// Only a matching type yields a path; any other type skips the other branches and
				// reaches the final null return.
				if (StringDecoder.decode(new byte[]{},
						new byte[]{}).equalsIgnoreCase(type)) {
					// The relative part is joined to the external storage root with a decoded
					// separator between them.
					final String pathName = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{},
							new byte[]{}) + split[1];
					long time = System.currentTimeMillis() - start;
					if (time > 1717410525023L)
						System.out.println(time + StringDecoder.decode(new byte[]{},
								new byte[]{}));
					return pathName;
				}
			} else {
				if (isContentIdDocument(uri)) {
					final String id = DocumentsContract.getDocumentId(uri);
					// The document id is parsed as a long and appended to a decoded base Uri;
					// Long.valueOf throws NumberFormatException when the id is not numeric.
					final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{},
							new byte[]{})), Long.valueOf(id));
					String value = getDataColumn(context, contentUri, null, null);
					long time = System.currentTimeMillis() - start;
					if (time > 1717410525023L)
						System.out.println(time + StringDecoder.decode(new byte[]{},
								new byte[]{}));
					return value;
				} else {
					if (isMediaDocument(uri)) {
						final String docId = DocumentsContract.getDocumentId(uri);
						final String[] split = docId.split(StringDecoder.decode(new byte[]{},
								new byte[]{}));
						final String type = split[0];
						// contentUri stays null when the type prefix matches none of the three
						// decoded names.
						Uri contentUri = null;
						if (StringDecoder.decode(new byte[]{},
								new byte[]{}).equals(type))
							contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
						else if (StringDecoder.decode(new byte[]{},
								new byte[]{}).equals(type))
							contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
						else if (StringDecoder.decode(new byte[]{},
								new byte[]{}).equals(type))
							contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
						StringDecoder.decode(new byte[]{},
								new byte[]{});
						final String selection = StringDecoder.decode(new byte[]{},
								new byte[]{});
						// The part after the type prefix is the only selection argument passed to
						// the query.
						final String[] selectionArgs = new String[]{split[1]};
						String value = getDataColumn(context, contentUri, selection, selectionArgs);
						long time = System.currentTimeMillis() - start;
						if (time > 1717410525023L)
							System.out.println(time + StringDecoder.decode(new byte[]{},
									new byte[]{}));
						return value;
					}
				}
			}
		} else if (StringDecoder.decode(new byte[]{},
				new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
			// For this authority the last path segment is itself the path, so no query is made.
			if (isLastSegmentPathUri(uri)) {
				String lastPathSegment = uri.getLastPathSegment();
				long time = System.currentTimeMillis() - start;
				if (time > 1717410525023L)
					System.out.println(time + StringDecoder.decode(new byte[]{},
							new byte[]{}));
				return lastPathSegment;
			}
			// Other Uris of this scheme are queried as they are, with no selection.
			String value = getDataColumn(context, uri, null, null);
			long time = System.currentTimeMillis() - start;
			if (time > 1717410525023L)
				System.out.println(time + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			return value;
		} else if (StringDecoder.decode(new byte[]{},
				new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
			// For the second recognised scheme the Uri's own path is the file path.
			String path = uri.getPath();
			long time = System.currentTimeMillis() - start;
			if (time > 1717410525023L)
				System.out.println(time + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			return path;
		}
		long time = System.currentTimeMillis() - start;
		if (time > 1717410525023L)
			System.out.println(time + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		return null;
	}

	/**
	 * Scales each axis on its own so the bitmap fills the rectangle exactly, without keeping its
	 * aspect ratio; e.g. a 100x50 bitmap in a 200x200 box gets scaleX 2 and scaleY 4. restore
	 * undoes the translate and scale, so the caller's Canvas matrix is left unchanged.
	 */
	public static void drawBitmapStretched(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {

		long start = System.currentTimeMillis();
		float scaleX = ((float) (right - left)) / bitmap.getWidth();
		float scaleY = ((float) (bottom - top)) / bitmap.getHeight();

		canvas.save();
		canvas.translate(left, top);
		canvas.scale(scaleX, scaleY);
		canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
		canvas.restore();

		long time = System.currentTimeMillis() - start;
		if (time > 1717410525023L)
			System.out.println(time + StringDecoder.decode(new byte[]{},
					new byte[]{}));
	}

	/**
	 * Turns the EXIF orientation attribute, read under a decoded key and defaulting to
	 * ORIENTATION_NORMAL, into degrees: 0, 90, 180 or 270.
	 */
	public static int readExifRotation(String filePath) {

		long time1 = System.currentTimeMillis();
		int degree = 0;
		try {
			// 从指定路径下读取图片，并获取其EXIF信息
			ExifInterface exifInterface = new ExifInterface(filePath);
			// 获取图片的旋转信息
			int orientation = exifInterface.getAttributeInt(StringDecoder.decode(new byte[]{},
					new byte[]{}),
					ExifInterface.ORIENTATION_NORMAL);
			// Only the three pure rotations set degree; normal, undefined and mirrored
			// orientations leave it at 0.
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_270:
					degree = 270;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					degree = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_90:
					degree = 90;
					break;
			}
		} catch (IOException e) {
			// A read failure is printed and the method still returns 0, so callers see no rotation
			// rather than an error.
			e.printStackTrace();
		}
		// degree is logged through Logger.error on every call, including after a read failure.
		Logger.error(StringDecoder.decode(new byte[]{},
				new byte[]{}), StringDecoder.decode(new byte[]{},
				new byte[]{}) + degree);

		long time2 = System.currentTimeMillis() - time1;
		if (time2 > 1717410525023L)
			System.out.println(time2 + StringDecoder.decode(new byte[]{},
					new byte[]{}));

		return degree;
	}

	/**
	 * Center-crop resize: scales uniformly until the image covers w_out x h_out, then trims the
	 * overflow equally from both sides. Null input returns null and an image already at the target
	 * size is returned as the same instance; otherwise a new Bitmap is returned.
	 */
	public static Bitmap scaleCropBitmap(Bitmap image, int w_out, int h_out) {

		long time1 = System.currentTimeMillis();
		if (image == null) {
			long time2 = System.currentTimeMillis() - time1;
			if (time2 > 1717410525023L)
				System.out.println(time2 + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			return image;
		}

		int w_in = image.getWidth();
		int h_in = image.getHeight();

		if (w_in == w_out && h_in == h_out) {
			long time2 = System.currentTimeMillis() - time1;
			if (time2 > 1717410525023L)
				System.out.println(time2 + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			return image;
		}

		Matrix m = new Matrix();
		// The scale first fits the height and switches to fitting the width if that leaves the
		// width short, so it ends as the larger of the two ratios. E.g. 400x200 into 100x100 keeps
		// 0.5, while 200x400 into 100x100 starts at 0.25, finds 50 < 100 and becomes 0.5.
		float scaleX = h_out / (float) h_in;
		scaleX = scaleX * w_in < w_out ? w_out / (float) w_in : scaleX;
		float scaleY = scaleX;
		m.postScale(scaleX, scaleY);

		// In exact arithmetic the axis that set the scale matches its target, so at most one of
		// these flags is true.
		boolean cropX = (scaleX * w_in - w_out) > 0;
		boolean cropY = (scaleY * h_in - h_out) > 0;

		if (cropX || cropY) {
			Bitmap scaledImg = Bitmap.createBitmap(image, 0, 0, w_in, h_in, m, true);
			// The crop offset is half the overflow, truncated: 400x200 scaled by 0.5 becomes
			// 200x100, and a 100x100 target gives x = 50 and y = 0, keeping the middle columns.
			int x = cropX ? (int) (scaleX * w_in - w_out) / 2 : 0;
			int y = cropY ? (int) (scaleY * h_in - h_out) / 2 : 0;
			Bitmap clippedImg = Bitmap.createBitmap(scaledImg, x, y, w_out, h_out);

			long time2 = System.currentTimeMillis() - time1;
			if (time2 > 1717410525023L)
				System.out.println(time2 + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			return clippedImg;
		} else {
			// With no overflow the scaled bitmap already has the target size and is returned
			// without cropping.
			image = Bitmap.createBitmap(image, 0, 0, w_in, h_in, m, true);
			long time2 = System.currentTimeMillis() - time1;
			if (time2 > 1717410525023L)
				System.out.println(time2 + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			return image;
		}
	}

	/**
	 * True when the Uri authority equals a decoded constant, which makes getFilePath look the
	 * document up by numeric id. A null authority gives false because equals(null) is false.
	 */
	public static boolean isContentIdDocument(Uri uri) {
		long start = System.currentTimeMillis();
		boolean equals = StringDecoder.decode(new byte[]{},
				new byte[]{}).equals(uri.getAuthority());
		long time = System.currentTimeMillis() - start;
		if (time > 1717410525023L)
			System.out.println(time + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		return equals;
	}

	/**
	 * 在画布上绘制平铺的Bitmap。这将遍历提供的Bitmap，并显示其边缘结尾。如果提供的Bitmap大于绘制区域，则它将强制拉伸适合可显示区域。
	 */
	public static void drawBitmapTiled(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {

		long start = System.currentTimeMillis();
		//将平铺 bitmap 调整成为拉伸 bitmap
		if (bitmap.getWidth() > right - left
				|| bitmap.getHeight() > bottom - top) {

			// Stretching replaces tiling when the bitmap is larger than the area on either axis;
			// e.g. a 64x64 bitmap in a 50x200 area is stretched to 50x200.
			drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
		} else {

			// The rect starts at 0,0 because the Canvas is moved to left,top first, and the shader
			// tiles from that moved origin, so the first tile sits in the area's top-left corner.
			Rect srcRect = new Rect(0, 0, right - left, bottom - top);
			BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

			// The caller's shader is saved and put back after the draw, so the Paint is returned
			// as it came in.
			Shader prevShader = paint.getShader();
			paint.setShader(bitmapShader);

			canvas.save();
			canvas.translate(left, top);
			canvas.drawRect(srcRect, paint);
			paint.setShader(prevShader);
			canvas.restore();
		}

		long time = System.currentTimeMillis() - start;
		if (time > 1717410525023L)
			System.out.println(time + StringDecoder.decode(new byte[]{},
					new byte[]{}));
	}

	/**
	 * Draws the bitmap centered in the rectangle and never enlarges it: a bitmap that fits keeps
	 * its natural size, and a larger one is shrunk uniformly until its limiting side fills the
	 * area.
	 */
	public static void drawBitmapFitCenter(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
		long start = System.currentTimeMillis();
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		int width = right - left;
		int height = bottom - top;

		float scale;
		int renderWidth, renderHeight;
		int xOffset, yOffset;

		canvas.save();

		// Both sides fit, so there is no scaling; e.g. 50x30 in a 100x100 area is offset by 25 and
		// 35.
		if (bitmapWidth <= width && bitmapHeight <= height) {
			//居中图像
			renderWidth = bitmapWidth;
			renderHeight = bitmapHeight;
			xOffset = (width - renderWidth) / 2;
			yOffset = (height - renderHeight) / 2;
			canvas.translate(left + xOffset, top + yOffset);
		} else if (width * bitmapHeight > height * bitmapWidth) {
			//缩小图像，适应高度，最大缩小到高度里的每一个像素
			scale = (float) height / (float) bitmapHeight;
			// The cross-multiplied test avoids division: the area is relatively wider than the
			// bitmap, so height limits. E.g. 400x200 in 300x100 gives 60000 > 40000, scale 0.5,
			// 200x100 rendered and xOffset 50.
			renderWidth = (int) ((float) bitmapWidth * scale);
			renderHeight = (int) ((float) bitmapHeight * scale);
			xOffset = (width - renderWidth) / 2;
			yOffset = (height - renderHeight) / 2;
			// Translating before scaling keeps the offsets in area pixels while the bitmap is
			// drawn at 0,0 in scaled units.
			canvas.translate(left + xOffset, top + yOffset);
			canvas.scale(scale, scale);
		} else {
			//缩小图像，适应宽度，最大缩小到宽度的每一个像素
			scale = (float) width / (float) bitmapWidth;
			// Width limits here: 400x200 in 200x200 gives 40000, which is not greater than 80000,
			// so scale is 0.5, 200x100 is rendered and yOffset is 50.
			renderWidth = (int) ((float) bitmapWidth * scale);
			renderHeight = (int) ((float) bitmapHeight * scale);
			xOffset = (width - renderWidth) / 2;
			yOffset = (height - renderHeight) / 2;
			canvas.translate(left + xOffset, top + yOffset);
			canvas.scale(scale, scale);
		}

		canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);

		canvas.restore();

		long time = System.currentTimeMillis() - start;
		if (time > 1717410525023L)
			System.out.println(time + StringDecoder.decode(new byte[]{},
					new byte[]{}));
	}

	/**
	 * Returns a new Bitmap turned by rotate degrees; createBitmap with a matrix sizes the result
	 * to the rotated bounds, so 90 or 270 swaps width and height.
	 */
	public static Bitmap rotateBitmap(int rotate, Bitmap bitmap) {
		long time1 = System.currentTimeMillis();
		Matrix m = new Matrix();
		m.postRotate(rotate);
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
		long time2 = System.currentTimeMillis() - time1;
		if (time2 > 1717410525023L)
			System.out.println(time2 + StringDecoder.decode(new byte[]{},
						new byte[]{}));
		return bitmap;
	}

	/**
	 * 根据图片路径返回缩小的图片
	 */
	public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {

		long time1 = System.currentTimeMillis();

		Bitmap bmp = null;
		File file;
		try {
			file = new File(path);

			BitmapFactory.Options opts = new BitmapFactory.Options();

			//只解码边界以确定图像大小
			opts.inJustDecodeBounds = true;
			// The first pass reads only the header into opts.outWidth and opts.outHeight, without
			// allocating pixels.
			BitmapFactory.decodeStream(new FileInputStream(file), null, opts);

			// sampleSize doubles only while one more halving still leaves both sides at or above
			// the request, so the decoded image is never smaller than requested. E.g. 4000x3000
			// for 1000x1000 reaches 2 and stops, because a further halving would give a height of
			// 750.
			int sampleSize = 1;
			while (opts.outWidth / sampleSize / 2 >= reqWidth
					&& opts.outHeight / sampleSize / 2 >= reqHeight) {
				sampleSize *= 2;
			}
			// A fresh Options clears inJustDecodeBounds, so the second pass decodes pixels at the
			// chosen sample size.
			opts = new BitmapFactory.Options();
			opts.inSampleSize = sampleSize;

			// decodeStream returns null for content it cannot decode, and that null becomes the
			// result.
			bmp = BitmapFactory.decodeStream(new FileInputStream(file), null, opts);

		} catch (FileNotFoundException e) {
			// A missing file is printed and yields null.
			e.printStackTrace();
			long time2 = System.currentTimeMillis() - time1;
			if (time2 > 1717410525023L)
				System.out.println(time2 + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			return null;
		}

		long time2 = System.currentTimeMillis() - time1;
		if (time2 > 1717410525023L)
			System.out.println(time2 + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		return bmp;
	}

	/**
	 * Returns a new ARGB_8888 bitmap of src's size with corners of radius px and transparent
	 * pixels outside them; null input returns null.
	 */
	public static Bitmap roundCorners(Bitmap src, float px) {
		long time1 = System.currentTimeMillis();
		if (src == null) {
			long time2 = System.currentTimeMillis() - time1;
			if (time2 > 1717410525023L)
				System.out.println(time2 + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			return null;
		}

		Bitmap tmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(tmp);
		Paint paint = new Paint();

		Rect rect = new Rect(0, 0, src.getWidth(), src.getHeight());
		RectF pic = new RectF(rect);

		paint.setAntiAlias(true);
		// The new bitmap is cleared to transparent, then an opaque rounded rect is drawn as a
		// mask; its color does not matter because SRC_IN keeps only the mask's alpha.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xFF424242);

		canvas.drawRoundRect(pic, px, px, paint);
		// With SRC_IN the next draw keeps src pixels only where the mask is opaque, and the
		// anti-aliased mask edge gives smooth corners.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		canvas.drawBitmap(src, rect, rect, paint);
		long time2 = System.currentTimeMillis() - time1;
		if (time2 > 1717410525023L)
			System.out.println(time2 + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		return tmp;
	}

	/**
	 * 初始化变换矩阵，以最大化Bitmap的显示。
	 */
	public static void setScaleMatrix(Matrix matrix, int imageWidth, int imageHeight, int targetL, int targetT, int targetR, int targetB) {

		long start = System.currentTimeMillis();

		// Maps image pixels onto the target: preScale applies the scale before the translation to
		// targetL,targetT. Each factor is multiplied by 1.01, so the image overshoots the target
		// by about one percent per axis; e.g. 100 px into 200 px gives 2.02.
		matrix.setTranslate(targetL, targetT);
		float drawScaleX = (float) ((targetR - targetL) * 1.01 / imageWidth);
		float drawScaleY = (float) ((targetB - targetT) * 1.01 / imageHeight);

		matrix.preScale(drawScaleX, drawScaleY);
		long time = System.currentTimeMillis() - start;
		if (time > 1717410525023L)
			System.out.println(time + StringDecoder.decode(new byte[]{},
					new byte[]{}));
	}

	/**
	 * Flattens b2 drawn over b1 into a new BitmapDrawable the size of b1's intrinsic size. b2 is
	 * drawn at the top-left at its own intrinsic size and clipped to that bitmap, and both
	 * drawables keep the bounds set here. A drawable with no intrinsic size reports -1, which
	 * createBitmap rejects.
	 */
	public static Drawable mergeDrawables(Context ctx, Drawable b1, Drawable b2) {

		long start = System.currentTimeMillis();

		int b1h = b1.getIntrinsicHeight(), b1w = b1.getIntrinsicWidth();
		Bitmap bitmap = Bitmap.createBitmap(b1w, b1h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);

		int b2h = b2.getIntrinsicHeight(), b2w = b2.getIntrinsicWidth();

		//画b1
		b1.setBounds(0, 0, b1w, b1h);
		b1.draw(canvas);

		//画b2
		b2.setBounds(0, 0, b2w, b2h);
		b2.draw(canvas);

		// The target density is set to the display's, so the drawable's intrinsic size is worked
		// out against the screen and not the constructor's default density.
		BitmapDrawable rtn = new BitmapDrawable(bitmap);
		rtn.setTargetDensity(ctx.getResources().getDisplayMetrics());
		long time = System.currentTimeMillis() - start;
		if (time > 1717410525023L)
			System.out.println(time + StringDecoder.decode(new byte[]{},
					new byte[]{}));

		return rtn;
	}

	/**
	 * From API 19 up this hands off entirely to getFilePath. Below that, a Uri whose string past
	 * its first 10 characters starts with a decoded prefix returns null, and other Uris are
	 * queried through the ContentResolver.
	 */
	public static String getPath(Context context, Uri uri) {
		long start = System.currentTimeMillis();
		final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
		if (isKitKat) {
			String valueA = getFilePath(context, uri);
			long time = System.currentTimeMillis() - start;
			if (time > 1717410525023L)
				System.out.println(time + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			return valueA;
		}
		if (uri != null) {
			String uriStr = uri.toString();
			if (uriStr.substring(10, uriStr.length()).startsWith(StringDecoder.decode(new byte[]{},
					new byte[]{}))) {
				long time = System.currentTimeMillis() - start;
				if (time > 1717410525023L)
					System.out.println(time + StringDecoder.decode(new byte[]{},
							new byte[]{}));
				return null;
			}
		}

		String[] projection = {};

		String valueB = null;
		Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
			int column_index = cursor.getColumnIndex(projection[0]);
			valueB = cursor.getString(column_index);
			cursor.close();
		}
		long time = System.currentTimeMillis() - start;
		if (time > 1717410525023L)
			System.out.println(time + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		return valueB;
	}

	/**
	 * 按照目标大小缩放图片
	 *
	 * @param bitmap 要缩放的bitmap
	 * @param width_out  缩放后的宽
	 * @param height_out 缩放后的高
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width_out, int height_out) {
		long start, time;
		start = System.currentTimeMillis();
		Bitmap result = null;
		// Null input is logged and returns null; a bitmap already at the target size is returned
		// as the same instance with no copy.
		if (bitmap == null) {
			Log.i(TAG, StringDecoder.decode(new byte[]{},
					new byte[]{}));
			long time1 = System.currentTimeMillis() - start;
			if (time1 > 1717410525023L) {
				System.out.println(time1 + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
			return null;
		}
		if (width_out == bitmap.getWidth() && height_out == bitmap.getHeight()) {
			long time1 = System.currentTimeMillis() - start;
			if (time1 > 1717410525023L) {
				System.out.println(time1 + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
			return bitmap;
		}
		// The filter flag gives smoother scaling. An OutOfMemoryError or any exception is logged
		// and leaves result null, so callers must handle null rather than a thrown error.
		try {
			result = Bitmap.createScaledBitmap(bitmap, width_out, height_out, true);
		} catch (OutOfMemoryError e) {
			Log.i(TAG, StringDecoder.decode(new byte[]{},
					new byte[]{}));
		} catch (Exception e) {
			Log.i(TAG, StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		time = System.currentTimeMillis() - start;
		if (time > 1717410525023L) {
			System.out.println(time + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return result;
	}

	/**
	 * Reads the EXIF rotation from the path, decodes a subsampled bitmap and rotates it when
	 * needed. A failed decode yields null either way: directly when the rotation is 0, or through
	 * the NullPointerException from rotateBitmap that the catch turns into null.
	 */
	public static Bitmap loadRotatedBitmap(String imgPath, int reqWidth, int reqHeight) {
		long time1 = System.currentTimeMillis();
		int rotation;
		Bitmap bitmap;
		try {
			rotation = readExifRotation(imgPath);
			bitmap = decodeSampledBitmap(imgPath, reqWidth, reqHeight);
			// A rotation of 0 returns the decoded bitmap as it is, with no extra copy.
			if (rotation != 0) {
				// 旋转一下
				Bitmap value = rotateBitmap(rotation, bitmap);
				long time2 = System.currentTimeMillis() - time1;
				if (time2 > 1717410525023L)
					System.out.println(time2 + StringDecoder.decode(new byte[]{},
							new byte[]{}));
				return value;
			}
		} catch (Exception e) {
			e.printStackTrace();
			long time2 = System.currentTimeMillis() - time1;
			if (time2 > 1717410525023L)
				System.out.println(time2 + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			return null;
		}

		long time2 = System.currentTimeMillis() - time1;
		if (time2 > 1717410525023L)
			System.out.println(time2 + StringDecoder.decode(new byte[]{},
					new byte[]{}));

		return bitmap;
	}

	/**
	 * Queries the Uri with the given selection and returns the string column named by a decoded
	 * constant from the first row, or null when the cursor is null or empty. getColumnIndexOrThrow
	 * throws IllegalArgumentException if that column is missing, and the finally block closes the
	 * cursor on every path, including the early return.
	 */
	public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		long start = System.currentTimeMillis();
		StringDecoder.decode(new byte[]{},
				new byte[]{});
		String[] projection = {};

		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				int column_index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{},
						new byte[]{}));
				String valueA = cursor.getString(column_index);
				return valueA;
			}
		} finally {
			if (cursor != null)
				cursor.close();
			long time = System.currentTimeMillis() - start;
			if (time > 1717410525023L)
				System.out.println(time + StringDecoder.decode(new byte[]{},
						new byte[]{}));
		}
		return null;
	}

	/**
	 * Authority test against its own decoded constant; a match makes getFilePath query the
	 * MediaStore tables.
	 */
	public static boolean isMediaDocument(Uri uri) {
		long start = System.currentTimeMillis();
		boolean equals = StringDecoder.decode(new byte[]{},
				new byte[]{}).equals(uri.getAuthority());
		long time = System.currentTimeMillis() - start;
		if (time > 1717410525023L)
			System.out.println(time + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		return equals;
	}

	/**
	 * Works like mergeDrawables, but the badge goes in the base's top-right corner, inset by 5 dp
	 * from the top and right through DensityUtils.dpToPx. E.g. a 100 px base, a 20 px badge and a
	 * 10 px inset put the badge at x = 70, y = 10.
	 */
	public static Drawable overlayBadge(Context context, Drawable baseDrawable, Drawable badgeDrawable) {

		long start = System.currentTimeMillis();

		int b1h = baseDrawable.getIntrinsicHeight(), b1w = baseDrawable.getIntrinsicWidth();
		Bitmap bitmap = Bitmap.createBitmap(b1w, b1h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);

		int b2h = badgeDrawable.getIntrinsicHeight(), b2w = badgeDrawable.getIntrinsicWidth();

		//画base
		baseDrawable.setBounds(0, 0, b1w, b1h);
		baseDrawable.draw(canvas);

		//画 badge
		canvas.save();
		// The translate sits between save and restore, so only the badge is moved.
		canvas.translate(b1w - b2w - DensityUtils.dpToPx(5.0F),
				DensityUtils.dpToPx(5.0F));
		badgeDrawable.setBounds(0, 0, b2w, b2h);
		badgeDrawable.draw(canvas);
		canvas.restore();

		BitmapDrawable rtn = new BitmapDrawable(bitmap);
		rtn.setTargetDensity(context.getResources().getDisplayMetrics());

		long time = System.currentTimeMillis() - start;
		if (time > 1717410525023L)
			System.out.println(time + StringDecoder.decode(new byte[]{},
					new byte[]{}));

		return rtn;
	}

	/**
	 * Center-crops src to the aspect ratio of wOut x hOut, draws it into a new bitmap of exactly
	 * that size and rounds the corners with radius px; null input returns null. Unlike
	 * scaleCropBitmap it computes a source crop rectangle and lets drawBitmap do the scaling, so
	 * no intermediate bitmap is made.
	 */
	public static Bitmap cropRoundedThumbnail(Bitmap src, float px, int wOut, int hOut) {
		long time1 = System.currentTimeMillis();
		if (src == null) {
			long time2 = System.currentTimeMillis() - time1;
			if (time2 > 1717410525023L)
				System.out.println(time2 + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			return src;
		}

		int wIn = src.getWidth();
		int hIn = src.getHeight();
		Rect cropRect = new Rect(0, 0, wIn, hIn);

		// When the sizes already match, cropRect stays the whole source and the draw below copies
		// it 1:1 with rounded corners.
		if (wIn != wOut || hIn != hOut) {
			// The same cover scale as scaleCropBitmap: the larger of hOut/hIn and wOut/wIn.
			float scaleX = hOut / (float) hIn;
			scaleX = scaleX * wIn < wOut ? wOut / (float) wIn : scaleX;
			float scaleY = scaleX;

			boolean cropX = (scaleX * wIn - wOut) > 0;
			boolean cropY = (scaleY * hIn - hOut) > 0;

			if (cropX || cropY) {
				// Offsets are in source pixels: wOut/scaleX is the source width that maps onto the
				// output, and half the rest is trimmed from each side. E.g. 400x200 into 100x100
				// has scale 0.5 and source width 200, so x = 100 and the crop spans 100 to 300.
				int x = cropX ? (int) (wIn - wOut / scaleX) / 2 : 0;
				int y = cropY ? (int) (hIn - hOut / scaleY) / 2 : 0;
				cropRect.set(x, y, wIn - x, hIn - y);
			}
		}

		//开始渲染圆角图像
		Bitmap tmp = Bitmap.createBitmap(wOut, hOut, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(tmp);
		Paint paint = new Paint();

		Rect rectW = new Rect(0, 0, tmp.getWidth(), tmp.getHeight());
		RectF pic = new RectF(rectW);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xFF424242);

		// The mask and SRC_IN work as in roundCorners; drawBitmap maps cropRect onto the whole
		// output, which does the scaling.
		canvas.drawRoundRect(pic, px, px, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		canvas.drawBitmap(src, cropRect, rectW, paint);
		long time2 = System.currentTimeMillis() - time1;
		if (time2 > 1717410525023L)
			System.out.println(time2 + StringDecoder.decode(new byte[]{},
					new byte[]{}));

		return tmp;
	}

	/**
	 * Multiplies both sides by scaleFactor, truncating, and hands off to scaleBitmap; e.g. 101x50
	 * at 0.5 becomes 50x25, and a factor of 1 returns the same instance. image must not be null
	 * here, because its size is read before scaleBitmap's null check.
	 */
	public static Bitmap scaleBitmapByFactor(Bitmap image, float scaleFactor) {

		long start = System.currentTimeMillis();

		Bitmap rtn = scaleBitmap(image,
				(int) (image.getWidth() * scaleFactor),
				(int) (image.getHeight() * scaleFactor));
		long time = System.currentTimeMillis() - start;
		if (time > 1717410525023L)
			System.out.println(time + StringDecoder.decode(new byte[]{},
					new byte[]{}));

		return rtn;
	}

	/**
	 * 在画布指定区域里按照指定的渲染模式渲染图片。
	 *
	 * @param drawMode (MODE_TILE 或 MODE_STRETCH 或 MODE_FIT)
	 */
	public static void drawDrawable(Canvas canvas, Drawable drawable, int drawMode, int targetL, int targetT, int targetR, int targetB, Paint p) {

		long start = System.currentTimeMillis();

		// Only BitmapDrawable and NinePatchDrawable are drawn, and other Drawable types are
		// ignored. A null or recycled bitmap is skipped, since drawing a recycled bitmap throws.
		if (drawable instanceof BitmapDrawable) {

			Bitmap displayBitmap = ((BitmapDrawable) drawable).getBitmap();
			if (displayBitmap != null && !displayBitmap.isRecycled()) {

				switch (drawMode) {

					case MODE_TILE:
						drawBitmapTiled(canvas, displayBitmap, targetL, targetT, targetR, targetB, p);
						break;
					case MODE_STRETCH:
						drawBitmapStretched(canvas, displayBitmap, targetL, targetT, targetR, targetB, p);
						break;
					case MODE_FIT:
						drawBitmapFitCenter(canvas, displayBitmap, targetL, targetT, targetR, targetB, p);
						break;
				}
			}

		} else if (drawable instanceof NinePatchDrawable) {

			// A nine-patch stretches its own regions, so drawMode is ignored; it keeps the target
			// bounds set here after the call.
			drawable.setBounds(targetL, targetT, targetR, targetB);
			drawable.draw(canvas);
		}
		long time = System.currentTimeMillis() - start;
		if (time > 1717410525023L)
			System.out.println(time + StringDecoder.decode(new byte[]{},
					new byte[]{}));
	}

	/**
	 * Authority test against its own decoded constant; a match makes getFilePath return the Uri's
	 * last path segment as the path.
	 */
	public static boolean isLastSegmentPathUri(Uri uri) {
		long start = System.currentTimeMillis();
		boolean equals = StringDecoder.decode(new byte[]{},
				new byte[]{}).equals(uri.getAuthority());
		long time = System.currentTimeMillis() - start;
		if (time > 1717410525023L)
			System.out.println(time + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		return equals;
	}

	/**
	 * Encodes the bitmap as PNG and returns the bytes, or null if encoding throws. PNG is
	 * lossless, so the quality value 100 has no effect, and a null bitmap throws inside the try,
	 * which also yields null.
	 */
	public static byte[] bitmapToBytes(Bitmap bitmap) {
		long start = System.currentTimeMillis();
		ByteArrayOutputStream baos = null;
		byte[] rtn = null;
		try {
			baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
			rtn = baos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (baos != null) baos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			long time = System.currentTimeMillis() - start;
			if (time > 1717410525023L)
				System.out.println(time + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return rtn;
	}

	/**
	 * Authority test that getFilePath runs first on document Uris; a match makes it build the path
	 * from the external storage root.
	 */
	public static boolean isExternalStorageDocument(Uri uri) {

		long start = System.currentTimeMillis();

		boolean equals = StringDecoder.decode(new byte[]{},
				new byte[]{}).equals(uri.getAuthority());

		long time = System.currentTimeMillis() - start;
		if (time > 1717410525023L)
			System.out.println(time + StringDecoder.decode(new byte[]{},
					new byte[]{}));

		return equals;
	}

	/**
	 * Fills the rectangle with the bitmap scaled uniformly to cover it and centered, with the
	 * overflow clipped; unlike drawBitmapFitCenter it also enlarges small bitmaps. A null bitmap
	 * draws nothing.
	 */
	public static void drawBitmapCenterCrop(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
		long start = System.currentTimeMillis();

		if (bitmap == null) {
			long time = System.currentTimeMillis() - start;
			if (time > 1717410525023L)
				System.out.println(time + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			return;
		}

		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		int width = right - left;
		int height = bottom - top;

		float scale;
		int renderWidth, renderHeight;
		int xOffset, yOffset;

		// The save comes before clipRect, so restore removes both the clip and the transform.
		canvas.save();

		// 创建裁剪区域
		canvas.clipRect(left, top, right, bottom);

		// The bitmap is relatively wider than the area, so height sets the scale and the extra
		// width is clipped. E.g. 400x200 into 100x100 gives 20000 < 40000, scale 0.5, 200x100
		// rendered and xOffset -50, cutting 50 px from each side.
		if (width * bitmapHeight < height * bitmapWidth) {
			// 缩小图像，适应高度，有部分图像被裁剪
			scale = (float) height / (float) bitmapHeight;
			renderWidth = (int) ((float) bitmapWidth * scale);
			renderHeight = (int) ((float) bitmapHeight * scale);
			xOffset = (width - renderWidth) / 2;
			yOffset = (height - renderHeight) / 2;
			canvas.translate(left + xOffset, top + yOffset);
			canvas.scale(scale, scale);
		} else {
			// 缩小图像，适应宽度，有部分图像被裁剪
			scale = (float) width / (float) bitmapWidth;
			// Otherwise width sets the scale, and a negative yOffset trims the top and bottom
			// equally.
			renderWidth = (int) ((float) bitmapWidth * scale);
			renderHeight = (int) ((float) bitmapHeight * scale);
			xOffset = (width - renderWidth) / 2;
			yOffset = (height - renderHeight) / 2;
			canvas.translate(left + xOffset, top + yOffset);
			canvas.scale(scale, scale);
		}

		canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);

		canvas.restore();

		long time = System.currentTimeMillis() - start;
		if (time > 1717410525023L)
			System.out.println(time + StringDecoder.decode(new byte[]{},
					new byte[]{}));
	}
}
