/*
 * Rebuilds a Palette from JSON whose keys v, m, dv, dm, lv and lm hold the six roles, each as an
 * encoded swatch string. Missing or unreadable fields become null roles, and malformed JSON yields
 * a palette with all six roles null.
 */
package app.palette2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.palette2.Palette.Swatch;

public class PaletteParser {

    static Palette.Swatch parseSwatchField(JSONObject target, String key) {
        if (target.has(key))
            try {
                return parseSwatch(target.getString(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        return null;
    }

    public static Palette fromJson(String json) {
        try {
            JSONObject paletteJson = new JSONObject(json);

            Swatch vibrant = parseSwatchField(paletteJson, "v");
            Swatch muted = parseSwatchField(paletteJson, "m");
            Swatch darkVibrant = parseSwatchField(paletteJson, "dv");
            Swatch darkMuted = parseSwatchField(paletteJson, "dm");
            Swatch lightVibrant = parseSwatchField(paletteJson, "lv");
            Swatch lightMuted = parseSwatchField(paletteJson, "lm");

            // fromSwatches keeps the roles as given, so no missing role is derived.
            return Palette.fromSwatches(vibrant, muted, darkVibrant, darkMuted, lightVibrant, lightMuted);
        } catch (JSONException e) {
        }
        return Palette.fromSwatches(null, null, null, null, null, null);
    }

    // Encoded as "<rgb>#<population>"
    static Swatch parseSwatch(String encodedSwatch) {
        if (TextUtils.isEmpty(encodedSwatch))
            return null;

        String[] split = encodedSwatch.split("#");
        // E.g. "255#10" gives RGB 255 and population 10. A value without '#' or with non-digits
        // throws, and fromJson does not catch that.
        return new Swatch(Integer.valueOf(split[0]), Integer.valueOf(split[1]));
    }

}
