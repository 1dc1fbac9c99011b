/*
 * Queries the pack's content provider through the app's ContentResolver, after
 * ProgramStart.callProviderAs names the calling package for that authority. Each test names a
 * caller first and then reads rows for one selection at a time. The rows helper turns a cursor
 * into lists of strings and keeps a null cursor as null, so a refused query is told apart from an
 * empty result. The com.belrero caller gets mapping, drawable and handshake rows. Other callers,
 * and unknown selections, get a null cursor.
 */
package com.belrero.adaptiveiconpack.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;

import com.belrero.adaptiveiconpack.R;
import com.belrero.adaptiveiconpack.application.AppComponents;
import com.belrero.adaptiveiconpack.contentprovider.AdaptivePackContentProviderTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import start.ProgramStart;

/** Another program of the vendor asks the pack's provider for its icons; strangers get nothing. */
@RunWith(RobolectricTestRunner.class)
public class IconPackContentProviderTest {
    /**
     * Every query in this class goes to this URI. Its authority is also the one passed to
     * callProviderAs.
     */
    private static final Uri API = Uri.parse("content://com.belrero.adaptiveiconpack.api");
    private static final String CHROME = "com.android.chrome/com.google.android.apps.chrome.Main";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads all columns of each row as strings, in column order, and closes the cursor afterwards.
     * For example, a drawable query yields one list of five strings.
     */
    private List<List<String>> rows(String selection, String... args) {
        Cursor cursor = app.getContentResolver().query(API, null, selection, args, null);
        if (cursor == null) {
            return null;
        }
        List<List<String>> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            List<String> row = new ArrayList<>();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                row.add(cursor.getString(i));
            }
            rows.add(row);
        }
        cursor.close();
        return rows;
    }

    @Test
    public void launcherGetsThePackRowsForEachSelection() {
        ProgramStart.callProviderAs(app, API.getAuthority(), "com.belrero");

        assertEquals(Arrays.asList(Arrays.asList(CHROME, "ic_launcher_chrome")),
                rows(AdaptivePackContentProviderTypes.SELECTION_COMPONENT_NAME, CHROME));
        assertEquals(Arrays.asList(Arrays.asList("com.google.android.calendar/com.android.calendar.AllInOneActivity", "ic_launcher_google_calendar_")),
                rows(AdaptivePackContentProviderTypes.SELECTION_CALENDAR_COMPONENT_NAME, "com.google.android.calendar/com.android.calendar.AllInOneActivity"));
        // Drawable rows give the icon name, then its background and foreground as "d:" followed by
        // a resource id, then two label parts.
        assertEquals(Arrays.asList(Arrays.asList("ic_launcher_chrome", "d:" + R.drawable.pack_chrome_background, "d:" + R.drawable.pack_chrome_foreground, "Google", "Chrome")),
                rows(AdaptivePackContentProviderTypes.SELECTION_DRAWABLE, "ic_launcher_chrome"));
        assertEquals(Arrays.asList(Arrays.asList("ic_launcher_chrome", CHROME)),
                rows(AdaptivePackContentProviderTypes.SELECTION_DRAWABLE_MAPPING, "ic_launcher_chrome"));
    }

    @Test
    public void handshakeIsNotValidOnceTheLicenceCheckRefused() {
        ProgramStart.callProviderAs(app, API.getAuthority(), "com.belrero");
        // Once the status controller has refreshed with true, the handshake must report
        // VERIFIED_TYPE_INVALID, even though the caller is still com.belrero.
        AppComponents.get(app).getStatusController().refresh(true);

        assertEquals(Arrays.asList(Arrays.asList(AdaptivePackContentProviderTypes.VERIFIED_TYPE_INVALID)),
                rows(AdaptivePackContentProviderTypes.SELECTION_HANDSHAKE, "*"));
    }

    @Test
    public void otherCallersAndUnknownSelectionsGetNothing() {
        // The second name begins with the same letters as the accepted caller yet gets nothing, so
        // a bare string-prefix match would not pass. A null caller is refused as well.
        for (String stranger : new String[]{"com.example.launcher", "com.belreroX.launcher", null}) {
            ProgramStart.callProviderAs(app, API.getAuthority(), stranger);
            assertNull(rows(AdaptivePackContentProviderTypes.SELECTION_COMPONENT_NAME, CHROME));
            assertNull(rows(AdaptivePackContentProviderTypes.SELECTION_HANDSHAKE, "*"));
        }
        ProgramStart.callProviderAs(app, API.getAuthority(), "com.belrero");
        // Even the accepted caller gets null for a selection string the provider does not know.
        assertNull(rows("componentName LIKE ?", CHROME));
    }
}
