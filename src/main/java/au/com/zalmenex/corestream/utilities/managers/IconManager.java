package au.com.zalmenex.corestream.utilities.managers;

import android.content.res.Resources;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;

/**
 * Used to quickly obtain the extension of an Icon that will be downloaded from the server.
 * The size is the next power of 2 of the category image width, capped at 256 pixels.
 */
public class IconManager
{
    /**
     * Computed once when the class loads, so App.context() must be usable by then.
     */
    public static final String CATEGORY_ICON_EXTENSION = categoryIconExtension();

    /**
     * Provides an utility to determine the highest power of 2 per a given value.
     *
     * @param value to convert to power of 2
     * @return Value in power of 2 format
     */
    static int nextHighestPowerOf2(int value)
    {
        // Copies the highest set bit into every lower bit, then adds one. For example, 100 becomes
        // 99, then 127, then 128. An exact power stays as it is, so 64 gives 64. 0 gives 0, and
        // values above 2^30 overflow to a negative number.
        value--;
        value |= value >> 1;
        value |= value >> 2;
        value |= value >> 4;
        value |= value >> 8;
        value |= value >> 16;
        value++;
        return value;
    }

    /**
     * Determines the extension of the category icons used for the app.
     *
     * @return an URL extension
     */
    static String categoryIconExtension()
    {
        // Width of the category image in pixels
        Resources resources = App.context().getResources();
        int dimension = resources.getDimensionPixelSize(R.dimen.cell_category_image_width);
        dimension = nextHighestPowerOf2(dimension);
        // The cap is applied after rounding. For example, 300 px rounds to 512, is capped to 256,
        // and gives ".256x256.png".
        dimension = Math.min(256, dimension);
        return "." + dimension + "x" + dimension + ".png";
    }
}
