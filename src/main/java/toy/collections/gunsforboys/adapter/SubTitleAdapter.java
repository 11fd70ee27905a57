/*
 * Binds one list row per Recipes item, showing the recipe's subtitle and an image decoded
 * synchronously from the "img/" asset folder. Recycled rows are reused through convertView, and
 * the night-mode flag, read from an ApplicationStatus created once in the constructor, picks the
 * row background colour resource and the title colour.
 */
package toy.collections.gunsforboys.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import toy.collections.gunsforboys.ApplicationStatus;
import toy.collections.gunsforboys.R;
import toy.collections.gunsforboys.javafile.Recipes;

public class SubTitleAdapter extends BaseAdapter {

	private Context mContext;
	private List<Recipes> mRecipes;

	private ApplicationStatus status;

	public SubTitleAdapter(Context context, List<Recipes> recipes) {
		this.mContext = context;
		this.mRecipes = recipes;
		status = new ApplicationStatus(context);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		Recipes recipes = this.mRecipes.get(position);

		// A new row is inflated only when the list has no recycled view to offer.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = inflater.inflate(R.layout.recipes_sub_title_list_item, null);
		}

		RelativeLayout relativeLayout = (RelativeLayout) convertView.findViewById(R.id.wordpress_list_item);
		ImageView image = (ImageView) convertView.findViewById(R.id.imgRecipeIcon);
		TextView title = (TextView) convertView.findViewById(R.id.txtRecipeTitle);
		title.setText(recipes.getSubtitle());

		if (status.getNightModeStatus()) {
			// The background comes from colour resources, while the title colour uses Color
			// constants; both are set in each branch so recycled rows do not keep old colours.
			relativeLayout.setBackgroundResource(R.color.black);
			title.setTextColor(Color.WHITE);
		} else {
			relativeLayout.setBackgroundResource(R.color.white);
			title.setTextColor(Color.BLACK);
		}
		// try-with-resources closes the asset stream. Decoding runs on the calling thread, and if
		// the file cannot be opened the exception is printed and the ImageView is left unchanged.
		try (InputStream stream = mContext.getAssets().open("img/" + recipes.getImage())) {
			image.setImageBitmap(BitmapFactory.decodeStream(stream));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return convertView;
	}

}
