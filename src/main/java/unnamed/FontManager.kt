/*
 * Loads typefaces from app assets or from system font families and caches the asset-loaded ones
 * for reuse. loadTypeface turns a FontFace's string resource into either an asset file name or a
 * system family name, depending on whether its id is listed in customFontIds by the init block.
 * loadNamedTypeface takes a raw asset file name instead and keeps its own cache keyed by file
 * name. Both methods read assets through App.appContext, so they need that context set before the
 * first call.
 */
package unnamed

import android.graphics.Typeface
import android.util.SparseArray

@Suppress("WeakerAccess")
object FontManager {

    /**
     * Each constant maps to a string resource whose text is a font file base name for the custom
     * faces or a system family name for the Roboto faces.
     */
    enum class FontFace(val resId: Int) {
        ROBOTO_REGULAR(R.string.roboto_regular),
        ROBOTO_MEDIUM(R.string.roboto_medium),
        ROBOTO_BLACK(R.string.roboto_black),

        // Custom fonts
        CUSTOM_FONT_REGULAR(R.string.custom_font_regular),
        CUSTOM_FONT_LIGHT(R.string.custom_font_light),
        CUSTOM_FONT_THIN(R.string.custom_font_thin),
        CUSTOM_FONT_MEDIUM(R.string.custom_font_medium),
        CUSTOM_FONT_SEMIBOLD(R.string.custom_font_semibold),
        CUSTOM_FONT_REGULAR_CONDENSED(R.string.custom_font_regular_condensed),
        CUSTOM_FONT_BOLD(R.string.custom_font_bold),
        CUSTOM_FONT_BLACK(R.string.custom_font_black);

        companion object
    }

    /**
     * Keyed by string resource id; only custom fonts that loaded are stored here.
     */
    private val typefaceCache = SparseArray<Typeface>(7)
    private val namedTypefaces = HashMap<String, Typeface>(2)

    /**
     * Filled by the init block; ids not listed here, such as the Roboto ones, are looked up as
     * system families.
     */
    private val customFontIds = ArrayList<Int>(7)

    fun loadTypeface(fontFace: FontFace?, style: Int): Typeface? {
        if (fontFace == null) {
            return null
        }

        val fontResourceId = fontFace.resId
        val cachedTypeface = typefaceCache.get(fontResourceId)
        // A custom font is cached regardless of style, so the style argument only matters in the
        // system-family branch below.
        if (customFontIds.contains(fontResourceId)) {
            if (cachedTypeface != null)
                return cachedTypeface

            // Tries fonts/<name>.ttf first and falls back to fonts/<name>.otf, since either
            // extension may be bundled.
            val loadedTypeface = try {
                val fontName = App.appContext!!.getString(fontResourceId)
                Typeface.createFromAsset(App.appContext!!.assets, "fonts/$fontName" + ".ttf")
            } catch (ex: RuntimeException) {
                try {
                    val fontName = App.appContext!!.getString(fontResourceId)
                    Typeface.createFromAsset(App.appContext!!.assets, "fonts/$fontName" + ".otf")
                } catch (ex: RuntimeException) {
                    // Nothing is cached on failure, so a later call retries both files.
                    return null
                }
            }
            typefaceCache.put(fontResourceId, loadedTypeface)
            return loadedTypeface
        } else {
            // System typefaces are rebuilt on every call with the requested style and are never
            // cached.
            return Typeface.create(App.appContext!!.getString(fontResourceId), style)
        }
    }

    fun loadNamedTypeface(fontName: String?): Typeface? {
        if (fontName == null) {
            return null
        }
        // A cache hit skips asset access entirely.
        namedTypefaces[fontName]?.let { return it }

        try {
            val typeface = Typeface.createFromAsset(App.appContext!!.assets, "fonts/$fontName")
            namedTypefaces[fontName] = typeface
            return typeface
        } catch (ex: RuntimeException) {
            // Retry with the other font file extension
            try {
                var typeface: Typeface? = null
                var name: String? = fontName

                // The retry only runs for names ending in .otf or .ttf; any other name falls
                // through to the final null.
                if (fontName.endsWith(".otf")) {
                    name = fontName.replace(".otf", ".ttf")
                    typeface = Typeface.createFromAsset(App.appContext!!.assets, "fonts/$name")
                } else if (fontName.endsWith(".ttf")) {
                    name = fontName.replace(".ttf", ".otf")
                    typeface = Typeface.createFromAsset(App.appContext!!.assets, "fonts/$name")
                }

                if (name != null && typeface != null) {
                    // The typeface is stored under the name that actually loaded, not under the
                    // name that was requested.
                    namedTypefaces[name] = typeface
                    return typeface
                }
            } catch (ex2: RuntimeException) {
                return null
            }
        }
        return null
    }

    /**
     * This list must stay in step with the CUSTOM_FONT_ entries, or a custom face is treated as a
     * system family.
     */
    init {
        customFontIds.add(R.string.custom_font_regular)
        customFontIds.add(R.string.custom_font_light)
        customFontIds.add(R.string.custom_font_thin)
        customFontIds.add(R.string.custom_font_medium)
        customFontIds.add(R.string.custom_font_semibold)
        customFontIds.add(R.string.custom_font_bold)
        customFontIds.add(R.string.custom_font_regular_condensed)
        customFontIds.add(R.string.custom_font_black)
    }
}
