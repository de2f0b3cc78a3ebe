/*
 * Robolectric tests that launch MainActivity and drive it like a user: tapping tiles and cards,
 * pressing Back, picking the menu item, and opening an item in SingleActivity. Every check first
 * goes through shown, which runs pending main-looper work so that layout and posted callbacks have
 * happened.
 */
package com.aldarix.snowleosta;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.*;

import com.aldarix.snowleosta.ui.RecyclerItem;
import com.squareup.picasso.PicassoProvider;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private RecyclerView cards;

    private View shown(Activity activity) {
        // Idling the single main looper runs queued layout passes and delivered Picasso results,
        // whichever activity is passed in.
        shadowOf(Looper.getMainLooper()).idle();
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void assertCards(int visibility, String... names) {
        shown(activity);
        assertEquals(names.length, cards.getChildCount());
        for (int i = 0; i < names.length; i++) {
            TextView name = cards.getChildAt(i).findViewById(R.id.item_category);
            assertEquals(names[i], name.getText().toString());
            // Category tiles show their name as VISIBLE, while item cards hide it as GONE.
            assertEquals(visibility, name.getVisibility());
        }
    }

    @Before
    public void start() {
        // Registers Picasso's provider so that Picasso.get() has a context in SingleActivity.
        Robolectric.setupContentProvider(PicassoProvider.class);
        activity = Robolectric.buildActivity(MainActivity.class,
            RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.aldarix.snowleosta")).setup().get();
        cards = (RecyclerView) shown(activity);
    }

    @Test
    public void startShowsEachCategoryAsATile() {
        assertCards(View.VISIBLE, "Snow", "Forest");
    }

    @Test
    public void tileShowsItsItemsAndBackShowsTiles() {
        cards.getChildAt(1).performClick();
        assertCards(View.GONE, "Forest");
        activity.onBackPressed();
        assertCards(View.VISIBLE, "Snow", "Forest");
    }

    @Test
    public void itemOpensInSingleActivity() {
        // Taps the Snow tile, then its second card, whose URL the next assertion checks.
        cards.getChildAt(0).performClick();
        shown(activity);
        cards.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("file:///android_asset/snow_blue.png", ((RecyclerItem) intent.getSerializableExtra("item")).getUrl());
        ImageView image = (ImageView) shown(Robolectric.buildActivity(SingleActivity.class, intent).setup().get());
        // Picasso decodes off the main thread, so this waits up to 200 × 10 ms = 2 s, idling the
        // looper on each pass so the result can arrive.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            SystemClock.sleep(10);
            shown(activity);
        }
        assertNotNull(image.getDrawable());
    }

    @Test
    public void menuSwitchesGridAndListCards() {
        // Switching from the grid (0) gives 1, which means one span, and the cards in the list get
        // a positive width.
        activity.onOptionsItemSelected(shadowOf(activity).getOptionsMenu().getItem(0));
        shown(activity);
        assertEquals(1, ((GridLayoutManager) cards.getLayoutManager()).getSpanCount());
        assertTrue(cards.getChildAt(0).findViewById(R.id.item_image).getLayoutParams().width > 0);
    }
}
