/*
 * Builds one Recipes entry per toy from four parallel string arrays in the resources. It then
 * gives the same list to the adapters of the item list, the subtitle list and the pager, so all
 * three views show the same toys in the same order.
 */
package toy.collections.gunsforboys;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import toy.collections.gunsforboys.adapter.PageViewer;
import toy.collections.gunsforboys.adapter.RecipeListAdapter;
import toy.collections.gunsforboys.adapter.SubTitleAdapter;
import toy.collections.gunsforboys.javafile.Recipes;

/**
 * Launcher activity: shows the toys read from the app's arrays in the item list, the subtitle list
 * and the pager.
 */
public class MainActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they find no views.
		setContentView(R.layout.activity_main);
		
		Resources res = getResources();
		String[] titles = res.getStringArray(R.array.titles);
		String[] subtitles = res.getStringArray(R.array.subtitles);
		String[] descriptions = res.getStringArray(R.array.descriptions);
		String[] images = res.getStringArray(R.array.images);
		List<Recipes> recipes = new ArrayList<Recipes>();
		// The loop is bounded by the titles array only, so the subtitles, descriptions and images
		// arrays must each have at least as many entries, or indexing throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < titles.length; i++) {
			recipes.add(new Recipes(titles[i], subtitles[i], descriptions[i], images[i]));
		}
		
		((ListView) findViewById(R.id.recipeList)).setAdapter(new RecipeListAdapter(this, recipes));
		((ListView) findViewById(R.id.subTitleList)).setAdapter(new SubTitleAdapter(this, recipes));
		((ViewPager) findViewById(R.id.pager)).setAdapter(new PageViewer(this, recipes));
	}
}
