/*
 * Checks MainActivity end to end under Robolectric. The language in the "settings" store picks the
 * groups loaded from the bundled asset, the search box narrows the adapter, and taps start the
 * expected activities. Robolectric gives each test fresh preferences, so a test that writes none
 * sees the English default.
 */
package com.aldelia.okgoogleassistantcommand;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ui.CommandGroup;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity startWith(String language) {
        // commit writes synchronously, so the language is stored before onResume reads it. Mode 0
        // is MODE_PRIVATE, the mode the app uses.
        app.getSharedPreferences("settings", 0).edit().putString("commandsLanguage", language).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static List<String> titles(MainActivity activity) {
        ListView list = activity.findViewById(R.id.groupList);
        List<String> titles = new ArrayList<>();
        // Reads the adapter rather than the visible children, so rows off screen count too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((CommandGroup) list.getAdapter().getItem(i)).title);
        }
        return titles;
    }

    // The filter works on a background thread and publishes on the main looper.
    private static void search(MainActivity activity, String query, int expectedCount) throws InterruptedException {
        ((SearchView) activity.findViewById(R.id.searchView)).setQuery(query, false);
        ListView list = activity.findViewById(R.id.groupList);
        // Polls up to 300 times, 10 ms apart, for about 3 s in all, draining the main looper each
        // time so publishResults can run. On timeout it just returns, and the caller's assertion
        // reports the miss.
        for (int i = 0; i < 300 && list.getAdapter().getCount() != expectedCount; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listsTheGroupsOfTheStoredLanguageOrEnglish() {
        assertEquals(List.of("Alarms and timers", "Weather"), titles(Robolectric.buildActivity(MainActivity.class).setup().get()));
        assertEquals(List.of("Alarmes et minuteurs", "Météo"), titles(startWith("fr")));
    }

    @Test
    public void searchNarrowsIgnoringCaseAndEmptyQueryRestores() throws InterruptedException {
        MainActivity activity = startWith("fr");
        search(activity, "MÉT", 1);
        assertEquals(List.of("Météo"), titles(activity));
        search(activity, "", 2);
        assertEquals(List.of("Alarmes et minuteurs", "Météo"), titles(activity));
    }

    @Test
    public void tappingAFilteredRowOpensThatGroup() throws InterruptedException {
        MainActivity activity = startWith("en");
        search(activity, "weath", 1);
        ListView list = activity.findViewById(R.id.groupList);
        // Position 0 of the filtered list is Weather, so the tap shows that positions index the
        // filtered rows, not the full list.
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Weather", intent.getStringExtra("Title"));
        assertEquals(List.of("Add a city to ask about another place."), intent.getStringArrayListExtra("FEATURETIP"));
        // A command entry is the feature name followed by its commands, joined by '+'.
        assertEquals("Today+What's the weather today?", intent.getStringArrayListExtra("COMMANDLIST").get(0));
    }

    @Test
    public void settingsButtonOpensSettings() {
        startWith("en").findViewById(R.id.settingsButton).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
