/*
 * Robolectric tests that launch MainActivity, let the main looper run, and then inspect the first
 * row of each list or the first pager page. They check text, colours, images, the HTML handed to
 * the WebView, and the night configuration. Two tests call SubTitleAdapter or the pager adapter
 * directly to cover a missing image and page removal.
 */
package toy.collections.gunsforboys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL;

import toy.collections.gunsforboys.adapter.SubTitleAdapter;
import toy.collections.gunsforboys.javafile.Recipes;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

	/**
	 * Running the tasks posted to the main looper after setup lets the lists and pager lay out
	 * their children before the tests read them.
	 */
	private MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * This returns the first laid-out child, not the adapter's first item; it is null if the list
	 * has no children yet.
	 */
	private static View firstRow(MainActivity activity, int list) {
		return ((ListView) activity.findViewById(list)).getChildAt(0);
	}

	/**
	 * Robolectric's WebView shadow records the last loadDataWithBaseURL call, so the test can read
	 * the HTML and base URL without rendering them.
	 */
	private static LoadDataWithBaseURL firstPage(MainActivity activity) {
		ViewPager pager = activity.findViewById(R.id.pager);
		return shadowOf((WebView) pager.getChildAt(0).findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
	}

	@Test
	public void itemRowShowsTitleAndStyledDescriptionBlackOnWhite() {
		View row = firstRow(start(), R.id.recipeList);
		TextView title = row.findViewById(R.id.txtRecipeTitle);
		TextView desc = row.findViewById(R.id.txtrecipeDesc);
		String text = desc.getText().toString();

		assertEquals("Water Pistol", title.getText().toString());
		assertTrue(text.contains("A clear blue pistol that holds a cup of water."));
		// With no '<' left in the text, the description's HTML was turned into styled text rather
		// than shown as raw markup.
		assertFalse(text.contains("<"));
		assertTrue(((Spanned) desc.getText()).getSpans(0, text.length(), StyleSpan.class).length > 0);
		assertEquals(Color.BLACK, title.getCurrentTextColor());
		assertEquals(Color.BLACK, desc.getCurrentTextColor());
		assertEquals(Color.WHITE, ((ColorDrawable) row.getBackground()).getColor());
	}

	@Test
	public void itemRowShowsTheToysImageFromTheAssets() throws InterruptedException {
		ImageView image = firstRow(start(), R.id.recipeList).findViewById(R.id.imgRecipeIcon);
		// The loop tries up to 40 times, each with a 50 ms real sleep plus 250 ms of looper time.
		// That is at most about 2 s real time, and it stops as soon as a drawable is set.
		for (int i = 0; i < 40 && image.getDrawable() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		}

		assertNotNull(image.getDrawable());
	}

	@Test
	public void subtitleRowShowsSubtitleAndAssetImageBlackOnWhite() {
		View row = firstRow(start(), R.id.subTitleList);
		TextView title = row.findViewById(R.id.txtRecipeTitle);

		assertEquals("Soaks from ten feet", title.getText().toString());
		// The test reads this image with no waiting, unlike the item row's image.
		assertNotNull(((ImageView) row.findViewById(R.id.imgRecipeIcon)).getDrawable());
		assertEquals(Color.BLACK, title.getCurrentTextColor());
		assertEquals(Color.WHITE, ((ColorDrawable) row.getBackground()).getColor());
	}

	@Test
	public void subtitleRowWithAMissingImageStillShowsTheSubtitle() {
		// No asset is expected under this file name, so the row must still build with an empty
		// image.
		Recipes recipes = new Recipes("Pop Gun", "Corks on a string", "", "missing.png");
		// Passing a null convertView makes the adapter create a new row view.
		View row = new SubTitleAdapter(start(), Arrays.asList(recipes)).getView(0, null, null);

		assertEquals("Corks on a string", ((TextView) row.findViewById(R.id.txtRecipeTitle)).getText().toString());
		assertNull(((ImageView) row.findViewById(R.id.imgRecipeIcon)).getDrawable());
	}

	@Test
	public void pageShowsImageAndDescriptionOnLightColours() {
		LoadDataWithBaseURL page = firstPage(start());

		// The img asset folder is the base URL, so the relative src "water.png" in the page's HTML
		// resolves there.
		assertEquals("file:///android_asset/img/", page.baseUrl);
		assertTrue(page.data.contains("<img src=\"water.png\"/><p>A <b>clear blue</b> pistol"));
		assertTrue(page.data.contains("body {background-color:#eeeeee;}"));
	}

	@Test
	public void destroyedPageLeavesThePager() {
		ViewPager pager = start().findViewById(R.id.pager);
		View page = pager.getChildAt(0);
		// After destroyItem the page view must no longer be attached to the pager, which the null
		// parent confirms.
		pager.getAdapter().destroyItem(pager, 0, page);

		assertNull(page.getParent());
	}

	@Test
	@Config(qualifiers = "night")
	public void nightModeMakesRowsWhiteOnBlackAndPagesDark() {
		MainActivity activity = start();
		View item = firstRow(activity, R.id.recipeList);
		View subtitle = firstRow(activity, R.id.subTitleList);

		assertEquals(Color.WHITE, ((TextView) item.findViewById(R.id.txtRecipeTitle)).getCurrentTextColor());
		assertEquals(Color.WHITE, ((TextView) item.findViewById(R.id.txtrecipeDesc)).getCurrentTextColor());
		assertEquals(Color.BLACK, ((ColorDrawable) item.getBackground()).getColor());
		assertEquals(Color.WHITE, ((TextView) subtitle.findViewById(R.id.txtRecipeTitle)).getCurrentTextColor());
		assertEquals(Color.BLACK, ((ColorDrawable) subtitle.getBackground()).getColor());
		assertTrue(firstPage(activity).data.contains("body {background-color:#272727;"));
	}
}
