/*
 * Launches MainActivity once on a tall screen and checks that each list lays out all three toys
 * and the pager reports three pages. It prints the item rows, the subtitles and the first page's
 * HTML, then checks known values.
 */
package toy.collections.gunsforboys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start, also the README's start command: launches MainActivity on a tall screen, so every
 * row is shown, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MainActivityTest {

	@Test
	public void startShowsTheToysInBothListsAndThePager() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ListView recipeList = activity.findViewById(R.id.recipeList);
		ListView subTitleList = activity.findViewById(R.id.subTitleList);
		ViewPager pager = activity.findViewById(R.id.pager);

		// A count of 3 relies on the h2000dp qualifier. On a shorter screen, ListView lays out
		// only the rows that fit, so this count would drop.
		assertEquals(3, recipeList.getChildCount());
		for (int i = 0; i < 3; i++) {
			TextView title = recipeList.getChildAt(i).findViewById(R.id.txtRecipeTitle);
			TextView desc = recipeList.getChildAt(i).findViewById(R.id.txtrecipeDesc);
			System.out.println("Item list: " + title.getText() + " | " + desc.getText().toString().trim());
		}
		assertEquals(3, subTitleList.getChildCount());
		for (int i = 0; i < 3; i++) {
			System.out.println("Subtitle list: " + ((TextView) subTitleList.getChildAt(i).findViewById(R.id.txtRecipeTitle)).getText());
		}
		assertEquals(3, pager.getAdapter().getCount());
		// Only the pager's first child is read here, since that is the page laid out for item 0.
		String html = shadowOf((WebView) pager.getChildAt(0).findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
		System.out.println("Pages: " + pager.getAdapter().getCount() + "\nFirst page: " + html);
		assertEquals("Water Pistol", ((TextView) recipeList.getChildAt(0).findViewById(R.id.txtRecipeTitle)).getText().toString());
		// Index 2 is the third toy, so this checks the end of the list, not only its start.
		assertEquals("Fires soft darts", ((TextView) subTitleList.getChildAt(2).findViewById(R.id.txtRecipeTitle)).getText().toString());
		assertTrue(html.contains("A <b>clear blue</b> pistol"));
	}
}
