/*
 * Builds a map from card type strings to icon bitmaps once, then serves lookups from it. The
 * private constructor turns each drawable resource into a Bitmap through the two getBitmap
 * overloads. The static sharedCache instance is created when the class first initialises, so
 * App.context() must already be usable at that point. Lookups never render anything, and an
 * unknown card type returns null.
 */
package au.com.zalmenex.corestream.utilities.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.views.CardEntity;

import java.util.HashMap;

public class CardIconCache {

	static final String DELETE = "delete";
	static final String RESTORE = "restore";
	/**
	 * Keys are card_type values plus the DELETE and RESTORE entries; "html" and "gallery" both use
	 * the world icon resource.
	 */
	HashMap<String, Bitmap> imageCache;
	private static CardIconCache sharedCache = new CardIconCache();

	private CardIconCache() {
		imageCache = new HashMap<>();
		Context context = App.context();

		imageCache.put("html", getBitmap(context, R.drawable.icon_world));
		imageCache.put("event", getBitmap(context, R.drawable.icon_event));
		imageCache.put("form", getBitmap(context, R.drawable.icon_form));
		imageCache.put("video", getBitmap(context, R.drawable.icon_video));
		imageCache.put("file", getBitmap(context, R.drawable.icon_file));
		imageCache.put("sms", getBitmap(context, R.drawable.icon_sms));
		imageCache.put("phone", getBitmap(context, R.drawable.icon_phone));
		imageCache.put("gallery", getBitmap(context, R.drawable.icon_world));
		imageCache.put("url", getBitmap(context, R.drawable.icon_link));
		imageCache.put("categorylink", getBitmap(context, R.drawable.icon_right_arrow));
		imageCache.put(RESTORE, getBitmap(context, R.drawable.icon_restore));
		imageCache.put(DELETE, getBitmap(context, R.drawable.icon_delete));
	}

	/**
	 * Rasterises the vector at its intrinsic size in ARGB_8888, for example a 24 by 24 intrinsic
	 * icon gives a 24 by 24 bitmap. Setting the bounds to the whole canvas makes the drawing fill
	 * it.
	 */
	private static Bitmap getBitmap(VectorDrawable vectorDrawable) {
		Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
				vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		vectorDrawable.draw(canvas);
		return bitmap;
	}

	/**
	 * A bitmap drawable's own bitmap is returned as is and vector types are rendered. Any other
	 * type throws, and a throw during construction makes the static initialisation of this class
	 * fail.
	 */
	private static Bitmap getBitmap(Context context, int resourceID) {
		Drawable vectorDrawable = ContextCompat.getDrawable(context, resourceID);
		if (vectorDrawable instanceof BitmapDrawable) {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) vectorDrawable;
			return bitmapDrawable.getBitmap();
		} else if (vectorDrawable instanceof VectorDrawableCompat || vectorDrawable instanceof VectorDrawable) {
			return getBitmap((VectorDrawable) vectorDrawable);
		} else {
			throw new IllegalArgumentException("unsupported drawable type");
		}
	}

	/**
	 * Returns null when the card's card_type has no entry in the map.
	 */
	public static Bitmap getIconForCard(CardEntity card) {
		return sharedCache.imageCache.get(card.card_type);
	}

	public static Bitmap getDeleteIcon() {
		return sharedCache.imageCache.get(DELETE);
	}

	public static Bitmap getRestoreIcon() {
		return sharedCache.imageCache.get(RESTORE);
	}
}
