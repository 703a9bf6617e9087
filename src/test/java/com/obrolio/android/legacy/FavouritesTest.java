/*
 * Drives the older view-based favourites screen under Robolectric against a local back-end,
 * checking that the shown list and the stored profile agree in order after each action. Before
 * each test a fresh back-end is made, the device is registered and an account is signed in; after
 * each test the back-end is stopped. The Legacy shadow class is installed and the retrofit package
 * is instrumented for it. Legacy.await polls each condition until the back-end or the views
 * reflect an action. stored() reads the profile's favourites as salon numbers, and shownNames()
 * reads the rows' salon names.
 */
package com.obrolio.android.legacy;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.database.Cursor;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cursoradapter.widget.CursorAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import com.obrolio.android.MyObroLioActivity;
import com.obrolio.android.R;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.LocalBackend;

/** L6: the favourites list loads from the profile, and reordering, removing and adding reach the back-end. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Legacy.RetrofitInBackground.class, instrumentedPackages = "retrofit.")
public class FavouritesTest {

    private static final String PAT = "pat.example@example.com";

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = Legacy.backend();
        Legacy.registerDevice();
        Legacy.signedIn(backend, PAT, "Haircut#2024");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private List<String> stored() {
        // The profile is looked up by the email prefixed with legacy|, and the favourites keep the
        // profile's list order.
        return backend.accounts().profile("legacy|" + PAT).favorites.stream().map(f -> f.salonNumber).collect(Collectors.toList());
    }

    private static List<String> shownNames(ViewGroup rows) {
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Every row has to contain a salon_name_text view, or the lookup and cast fail.
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.salon_name_text)).getText().toString());
        }
        return names;
    }

    /**
     * Sends down, move and up events straight to the handle, 50 ms apart, all at x 0, so dy is the
     * only movement.
     */
    private static void drag(View handle, float dy) {
        long t = SystemClock.uptimeMillis();
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 0, dy, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 0, dy, 0));
    }

    @Test
    public void reorderRemoveAndAddAFavourite() {
        MyObroLioActivity screen = Robolectric.buildActivity(MyObroLioActivity.class).setup().get();
        ViewGroup rows = screen.findViewById(R.id.salon_layout);
        Legacy.await(() -> shownNames(rows).equals(List.of("Lakeside Commons", "Capitol Square")));

        // Dragging the first row's handle down by 500 puts it below the second row, so the stored
        // order becomes 1104 then 1101 and the shown names swap.
        drag(rows.getChildAt(0).findViewById(R.id.drag_icon), 500);
        Legacy.await(() -> stored().equals(List.of("1104", "1101")));
        assertEquals(List.of("Capitol Square", "Lakeside Commons"), shownNames(rows));

        // The second row is now the one that was first (1101), and its trash icon leaves only 1104
        // stored and shown.
        rows.getChildAt(1).findViewById(R.id.trash_icon).performClick();
        Legacy.await(() -> stored().equals(List.of("1104")));
        assertEquals(List.of("Capitol Square"), shownNames(rows));

        // the way back from a salon's page, where a signed-out user asked to save it
        Intent queued = new Intent(RuntimeEnvironment.getApplication(), MyObroLioActivity.class)
                .putExtra("salonNumber", "2201").putExtra("queueFavorite", true);
        // Starting the screen with the salonNumber and queueFavorite extras shows a dialog, and
        // its positive button appends 2201 after the favourite already stored.
        MyObroLioActivity again = Robolectric.buildActivity(MyObroLioActivity.class, queued).setup().get();
        Legacy.tap(DialogInterface.BUTTON_POSITIVE);
        Legacy.await(() -> stored().equals(List.of("1104", "2201")));
        ViewGroup againRows = again.findViewById(R.id.salon_layout);
        Legacy.await(() -> shownNames(againRows).equals(List.of("Capitol Square", "Union Market")));
    }

    @Test
    public void searchMarksTheFavouritesAndItsStarAddsASalon() {
        MyObroLioActivity screen = Robolectric.buildActivity(MyObroLioActivity.class).setup().get();
        ViewGroup rows = screen.findViewById(R.id.salon_layout);
        // Waits for both favourites of the signed-in account to show before the search runs.
        Legacy.await(() -> rows.getChildCount() == 2);

        Menu menu = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
        MenuItem search = null;
        // Finds the toolbar item titled Search; if none matches, search stays null and the next
        // line throws.
        for (int i = 0; i < menu.size(); i++) if ("Search".contentEquals(menu.getItem(i).getTitle())) search = menu.getItem(i);
        search.expandActionView();
        SearchView searchView = (SearchView) search.getActionView();
        searchView.setQuery("Minneapolis", false);
        Legacy.await(() -> searchView.getSuggestionsAdapter() != null);

        CursorAdapter results = searchView.getSuggestionsAdapter();
        Map<String, Boolean> favourite = new LinkedHashMap<>();
        int riverbend = -1;
        // In each suggestion row, column 1 holds a boolean as text for whether the salon is a
        // favourite and column 2 holds the salon name; riverbend keeps that row's position for
        // getView below.
        for (Cursor c = results.getCursor(); c.moveToNext(); ) {
            favourite.put(c.getString(2), Boolean.parseBoolean(c.getString(1)));
            if (c.getString(2).equals("Riverbend Plaza")) riverbend = c.getPosition();
        }
        assertEquals(Boolean.TRUE, favourite.get("Lakeside Commons"));
        assertEquals(Boolean.FALSE, favourite.get("Riverbend Plaza"));

        // Builds the view of that suggestion row and clicks its star, and the new salon number is
        // appended after the two stored ones.
        results.getView(riverbend, null, rows).findViewById(R.id.favorite_icon).performClick();
        Legacy.await(() -> stored().equals(List.of("1101", "1104", "1102")));
    }

    @Test
    public void removingTheLastFavouriteEmptiesTheListAndShowsTheEmptyState() {
        // Signs in a second account that has a single favourite, and that account's favourite is
        // what the screen then loads.
        Legacy.signedIn(backend, "robin.sample@example.org", "Trim*Time9");
        MyObroLioActivity screen = Robolectric.buildActivity(MyObroLioActivity.class).setup().get();
        ViewGroup rows = screen.findViewById(R.id.salon_layout);
        Legacy.await(() -> shownNames(rows).equals(List.of("Union Market")));

        rows.getChildAt(0).findViewById(R.id.trash_icon).performClick();
        Legacy.await(() -> backend.accounts().profile("legacy|robin.sample@example.org").favorites.isEmpty());
        // Once the last favourite is removed, the screen shows the not_signed_in layout, but with
        // the signed-in no-favourites title.
        Legacy.await(() -> screen.findViewById(R.id.not_signed_in_layout).isShown());
        assertEquals(screen.getString(R.string.no_favorites_signed_in_title),
                ((TextView) screen.findViewById(R.id.no_favorites_title_text)).getText().toString());
    }
}
