/*
 * Drives the contact list, favourites grid and settings screens under Robolectric, and checks what
 * each screen shows, stores and starts. Each test supplies fake contacts through FakeContacts,
 * simulated speech results, and favourite rows in the Room file "db_favourite". Work that finishes
 * off the main thread only shows up after the main looper is idled, so waitFor polls and idles
 * until a condition holds. storedNumbers reopens the same database file to read what the
 * activities saved. tapAndSay taps the top row and answers the speech request that the tap starts.
 */
package com.priroto.voicecalldialer.speaktocall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.speech.RecognizerIntent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.priroto.voicecalldialer.speaktocall.FakeContacts;
import com.priroto.voicecalldialer.speaktocall.MySharedPreference;
import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;
import com.priroto.voicecalldialer.speaktocall.appads.MyInterstitialAdsManager;
import com.priroto.voicecalldialer.speaktocall.db.FavouriteDatabase;
import com.priroto.voicecalldialer.speaktocall.model.Favourite;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Contact list with voice commands, favourites grid and the voice command settings. */
@RunWith(RobolectricTestRunner.class)
public class ContactJobsTest {
    /**
     * The preference object comes from the application context, so values a test writes here are
     * the ones the activities read when they are built.
     */
    private final MySharedPreference prefs = MySharedPreference.getPreferences(RuntimeEnvironment.getApplication());

    @After
    public void tearDown() {
        // MySharedPreference is a static singleton: put back the defaults for other tests.
        prefs.setDialCommand("dial");
        prefs.setFavCommand("favourite");
        prefs.setLanguage("en");
        prefs.setSpinnerPos(0, "set_spinner_lang");
        // The static ad flag goes back to true so the next test starts from the same value,
        // whatever a screen changed it to during this one.
        EUGeneralHelper.is_show_open_ad = true;
    }

    /**
     * Tries up to 400 times with a 5 ms sleep each, so it waits roughly two seconds plus looper
     * work. The final assert fails the test if the condition still does not hold.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            // Runs tasks posted to the paused main looper; without this, results handed back from
            // background threads would never be delivered while the test waits.
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static View row(RecyclerView list, int position) {
        // Idling first lets the RecyclerView lay out pending adapter changes.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and
        // reading itemView would then throw.
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static FavouriteDatabase database() {
        // Opens a separate Room instance on the same file the activities use. Main-thread queries
        // are allowed because tests call this from the test thread. Every caller must close it.
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), FavouriteDatabase.class, "db_favourite")
                .allowMainThreadQueries().build();
    }

    /**
     * Reads the contact_number column straight from the Favourite table in cursor order. Cursor
     * and database are closed on each call, so the method can be polled repeatedly inside waitFor.
     */
    private static List<String> storedNumbers() {
        FavouriteDatabase db = database();
        List<String> numbers = new ArrayList<>();
        Cursor cursor = db.query("SELECT contact_number FROM Favourite", null);
        while (cursor.moveToNext()) {
            numbers.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return numbers;
    }

    private static void tapAndSay(ContactListActivity activity, String phrase) {
        // Always taps row 0, so which contact the command applies to depends on the current search
        // filter.
        row(activity.binding.contactRecyclerview, 0).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        // Answers the recognizer request with RESULT_OK and the phrase as the single EXTRA_RESULTS
        // entry, the shape a real recognizer result takes.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(phrase))));
    }

    @Test
    public void contactListSearchesAndRunsSpokenCommands() throws Exception {
        // The fourth contact has a null name, so search and the list must cope with a contact
        // known only by its number.
        FakeContacts.install(new String[]{"Anna", "111"}, new String[]{"Bob", "922"}, new String[]{"Hannah", "333"},
                new String[]{null, "444"});
        prefs.setFavCommand("favourite");
        prefs.setDialCommand("dial");
        ContactListActivity activity = Robolectric.buildActivity(ContactListActivity.class).setup().get();
        waitFor(() -> activity.adapter != null && activity.adapter.getItemCount() == 4);

        // Upper-case "NN" matches both "Anna" and "Hannah", so the search ignores case and matches
        // inside a name, not only at its start.
        activity.binding.searchWindow.setText("NN");
        waitFor(() -> activity.adapter.getItemCount() == 2);
        // "22" sits inside "922" and in no other number, so numbers are matched anywhere in the
        // string.
        activity.binding.searchWindow.setText("22");
        waitFor(() -> activity.adapter.getItemCount() == 1);
        // "44" finds the nameless contact through its number, so a null name must not stop the
        // number check.
        activity.binding.searchWindow.setText("44");
        waitFor(() -> activity.adapter.getItemCount() == 1);
        activity.binding.ivClear.performClick();
        waitFor(() -> activity.adapter.getItemCount() == 4);
        assertEquals("", activity.binding.searchWindow.getText().toString());

        // After clearing, row 0 is Anna (111). The capital F against the stored command
        // "favourite" shows the command comparison ignores case. The wait covers favNoList
        // updating after the click returns.
        tapAndSay(activity, "Favourite");
        waitFor(() -> activity.favNoList.contains("111"));
        // A second favourite command on the same contact is refused with a toast, and the table
        // still holds exactly one row.
        tapAndSay(activity, "favourite");
        assertEquals("Already Added", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("111"), storedNumbers());

        tapAndSay(activity, "dial");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The contact list builds its dial URI with a space after "tel:".
        assertEquals("tel: 111", dial.getDataString());
        // "dial now" starts with the command but is refused, so the whole phrase has to match the
        // command.
        tapAndSay(activity, "dial now");
        assertEquals("Give Proper Command", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactListStarTogglesStoredFavourite() throws Exception {
        // Row 1 is Bob (222). The first star click inserts him and the second removes him. Both
        // results are polled because the database write can land after the click returns.
        FakeContacts.install(new String[]{"Anna", "111"}, new String[]{"Bob", "222"});
        ContactListActivity activity = Robolectric.buildActivity(ContactListActivity.class).setup().get();
        waitFor(() -> activity.adapter != null && activity.adapter.getItemCount() == 2);
        View star = row(activity.binding.contactRecyclerview, 1).findViewById(R.id.ivFav);
        star.performClick();
        waitFor(() -> storedNumbers().equals(Arrays.asList("222")));
        star.performClick();
        waitFor(() -> storedNumbers().isEmpty());
    }

    @Test
    public void contactListBackLeavesOnlyAfterTheInterstitial() throws Exception {
        FakeContacts.install(new String[]{"Anna", "111"});
        // The manager's private interstitialAd field is set by reflection, so that back-press
        // handling finds an ad ready to show.
        Field loaded = MyInterstitialAdsManager.class.getDeclaredField("interstitialAd");
        loaded.setAccessible(true);
        // Runs once with the ad dismissed and once with it failing to show; both outcomes must
        // finish the activity and return to MainActivity.
        for (boolean shown : new boolean[]{true, false}) {
            ContactListActivity activity = Robolectric.buildActivity(ContactListActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            // A one-element array lets the anonymous ad store the callback the activity hands it.
            // If the activity never registers one, callback[0] stays null and the later call
            // throws.
            FullScreenContentCallback[] callback = new FullScreenContentCallback[1];
            // As if the network had filled an interstitial (the stand-in never does).
            loaded.set(activity.interstitialAdManager, new InterstitialAd() {
                @Override
                public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
                    callback[0] = fullScreenContentCallback;
                }

                @Override
                public void show(Activity shownOn) {
                }
            });
            activity.onBackPressed();
            // Back alone must not finish the screen; it only finishes once the ad callback reports
            // an outcome.
            assertFalse(activity.isFinishing());
            if (shown) {
                callback[0].onAdDismissedFullScreenContent();
            } else {
                // Passing a null error also proves the failure path finishes and navigates without
                // reading the error.
                callback[0].onAdFailedToShowFullScreenContent(null);
            }
            assertTrue(activity.isFinishing());
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void favouritesDialAndRemoveUntilEmpty() throws Exception {
        // Two rows go in through the DAO before the activity opens. The database is closed so the
        // activity works with its own instance.
        FavouriteDatabase db = database();
        for (String[] contact : new String[][]{{"Anna", "111"}, {"Bob", "222"}}) {
            Favourite favourite = new Favourite();
            favourite.setContact_name(contact[0]);
            favourite.setContact_number(contact[1]);
            db.daoFAV().insertFav(favourite);
        }
        db.close();
        FavouriteListActivity activity = Robolectric.buildActivity(FavouriteListActivity.class).setup().get();
        waitFor(() -> activity.adapter != null && activity.adapter.getItemCount() == 2);
        RecyclerView list = activity.binding.favRecyclerview;
        // The favourites grid uses two columns, and the empty-state animation stays hidden while
        // rows exist.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, activity.binding.animationView.getVisibility());

        row(list, 0).findViewById(R.id.ivDial).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Unlike the contact list, the favourites screen dials "tel:111" with no space after the
        // colon.
        assertEquals("tel:111", dial.getDataString());

        row(list, 0).findViewById(R.id.ivRemoveFav).performClick();
        // The row count drops right after the click, with no wait, so the adapter is updated on
        // the main thread; the table deletion is polled later.
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals(View.GONE, activity.binding.animationView.getVisibility());
        row(list, 0).findViewById(R.id.ivRemoveFav).performClick();
        // Removing the last row shows the empty-state animation at once.
        assertEquals(View.VISIBLE, activity.binding.animationView.getVisibility());
        waitFor(() -> storedNumbers().isEmpty());

        // Opened again with nothing stored: the empty view shows.
        FavouriteListActivity again = Robolectric.buildActivity(FavouriteListActivity.class).setup().get();
        waitFor(() -> again.binding.animationView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void settingsSaveCommandsAndLanguage() {
        // Values stored before the screen opens must appear in its fields and spinner on creation.
        prefs.setDialCommand("ring");
        prefs.setFavCommand("star");
        prefs.setSpinnerPos(2, "set_spinner_lang");
        AppSettingActivity activity = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        assertEquals("ring", activity.binding.etDial.getText().toString());
        assertEquals("star", activity.binding.etFav.getText().toString());
        assertEquals(2, activity.binding.langSpinner.getSelectedItemPosition());

        activity.binding.etDial.setText("call");
        activity.binding.btnSaveDialCommand.performClick();
        assertEquals("Saved Command", ShadowToast.getTextOfLatestToast());
        assertEquals("call", prefs.getDialCommand());
        // An empty favourite command is refused with a toast, and the previously stored "star" is
        // kept.
        activity.binding.etFav.setText("");
        activity.binding.btnSaveFavCommand.performClick();
        assertEquals("Give Proper Command", ShadowToast.getTextOfLatestToast());
        assertEquals("star", prefs.getFavCommand());

        // The spinner delivers its selection through a posted callback, so the looper is idled
        // before the stored language code "ta" and position 4 are read back.
        activity.binding.langSpinner.setSelection(4);
        ShadowLooper.idleMainLooper();
        assertEquals("ta", prefs.getLanguage());
        assertEquals(4, prefs.getSpinnerPos("set_spinner_lang"));
        // A fresh settings screen restores spinner position 4 from the stored value.
        AppSettingActivity again = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        assertEquals(4, again.binding.langSpinner.getSelectedItemPosition());
    }
}
