/*
 * Binds one list row per Recipes item: the title, the description rendered from HTML into styled
 * text, and an image that Picasso loads from the app's img asset folder. Rows are recycled through
 * convertView, so each getView call resets the text, colours and image instead of relying on what
 * an earlier recipe left. Night mode is re-read from a new ApplicationStatus for every row and
 * switches between white-on-black and black-on-white.
 */
package toy.collections.gunsforboys.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import toy.collections.gunsforboys.ApplicationStatus;
import toy.collections.gunsforboys.R;
import toy.collections.gunsforboys.javafile.Recipes;

public class RecipeListAdapter extends BaseAdapter {
	
	/**
	 * Overwritten on each getView call, so it holds the container of the most recently bound row.
	 */
	LinearLayout linearLayout;

	private Context mContext;
	private List<Recipes> mRecipes;
	
	private ApplicationStatus status;
	
	public RecipeListAdapter(Context context, List<Recipes> recipes) {
		this.mContext = context;
		this.mRecipes = recipes;
	}

	@Override
	public int getCount() {
		return this.mRecipes.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)  {
		Recipes recipes = this.mRecipes.get(position);

		// A new row is inflated only when the list has no recycled view to offer.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = inflater.inflate(R.layout.recipes_list_item, null);
		}

		ImageView image = (ImageView) convertView.findViewById(R.id.imgRecipeIcon);
		TextView title = (TextView) convertView.findViewById(R.id.txtRecipeTitle);
		TextView desc = (TextView) convertView.findViewById(R.id.txtrecipeDesc);
		linearLayout = (LinearLayout) convertView.findViewById(R.id.wordpress_list_item);
		
		title.setText(recipes.getTitle());
		// Html.fromHtml turns the description's markup into styled text, because a plain TextView
		// would show the tags literally.
		desc.setText(Html.fromHtml(recipes.getDescription()));
		status = new ApplicationStatus(mContext);
		// Both branches set all three colours, because a recycled row would otherwise keep the
		// colours of the recipe it showed before.
		if(status.getNightModeStatus()){
			desc.setTextColor(Color.WHITE);
			title.setTextColor(Color.WHITE);
			linearLayout.setBackgroundColor(Color.BLACK);
		}else{
			title.setTextColor(Color.BLACK);
			linearLayout.setBackgroundColor(Color.WHITE);
			desc.setTextColor(Color.BLACK);
		}
		try {
			// Picasso loads the image asynchronously into the ImageView. The path prefix matches
			// the asset folder that PageViewer uses as its base URL.
			Picasso.with(mContext)
					.load("file:///android_asset/img/" + recipes.getImage())
					.into(image);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

}
