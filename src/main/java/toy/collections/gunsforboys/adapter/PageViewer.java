/*
 * Supplies one pager page per Recipes item. Each page is an inflated layout whose WebView shows an
 * HTML card built from the recipe's image name and description. The night-mode flag read from
 * ApplicationStatus picks a dark or light stylesheet each time a page is built. A page is added to
 * the container when created and removed when destroyed, and the page View itself is the key
 * object handed back to the pager. Clicks can be forwarded to the hosting Context through
 * OnTextClickListener.
 */
package toy.collections.gunsforboys.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.List;

import toy.collections.gunsforboys.ApplicationStatus;
import toy.collections.gunsforboys.R;
import toy.collections.gunsforboys.javafile.Recipes;

public class PageViewer extends
		PagerAdapter {
	
	private boolean showDeleteButton = false;
	
	private static final String BASE_URL = "file:///android_asset/img/";
	
	Context context;
	
	List<Recipes> items;
	
	LayoutInflater inflater;
	
	/**
	 * Created once in the constructor and queried again on every instantiateItem call.
	 */
	private ApplicationStatus status;
	

	public void setShowDeleteButton(boolean showDeleteButton) {
		this.showDeleteButton = showDeleteButton;
	}

	public PageViewer(Context context, List<Recipes> items) {
		super();
		this.context = context;
		this.items = items;
		status = new ApplicationStatus(context);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The list is kept by reference, not copied, so changes to it only reach the pager after
		// notifyDataSetChanged.
		return items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page View itself as its key, so an identity comparison is
		// enough.
		return object == view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Undoes the addView from instantiateItem; without it, pages the pager discards would stay
		// in the container.
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inflated with no parent so it is not attached yet; it is added to the container
		// explicitly after its WebView is filled.
		View v = inflater.inflate(R.layout.webview, null );
		WebView description = (WebView) v.findViewById(R.id.webView);
		Recipes recipes = items.get(position);
		// The two HTML strings differ only in the body and card colours; the card markup and image
		// handling are the same.
		if(status.getNightModeStatus()){
			// getImage() becomes a relative img src resolved against BASE_URL, and
			// getDescription() is inserted as raw markup inside the card div.
			String data ="<html><head>"
					+"<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"/>"
					+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">"
					+ "<link href='http://fonts.googleapis.com/css?family=Open+Sans:400,700' rel='stylesheet' type='text/css'>"
					+ "<style type=\"text/css\">"
					+ "body {background-color:#272727;color:fff}"
					+ ".all-box {"
					+ "width:82%;"
					+ "font-family: 'Open Sans', sans-serif;"
					+ "background-color:#444444;"
					+ "-webkit-box-shadow: 0 2px 4px rgba(0,0,0,0.1);"
					+ "box-shadow: 0 2px 4px rgba(0,0,0,0.1);"
					+ " padding:25px;"
					+ " border-radius:5px;"
					+ " margin:0 auto;"
					+ "}"
					+ " .all-box h3 {"
					+ "font-size: 20px;"
					+ "padding:0;"
					+ " margin:0;"
					+ "}"
					+ ".all-box h3 {"
					+ "font-size: 20px;"
					+ " font-weight:normal;"
					+ " padding:0;"
					+ " margin:0;"
					+ "}"
					+ " .all-box img {"
					+ "margin:10px 0;"
					+ " width:100%;"
					+ "}"
					+ "</style>"
					+ "</head>"
					+ "<body>"
					+ "<div class=\"all-box\">"
					+ "<img src=\""+ recipes.getImage() + "\"/>"
					+ recipes.getDescription()+ "</div>"
					+ "</body></html>";
			// loadDataWithBaseURL is used instead of loadData so that the relative image path can
			// reach the asset folder.
			description.loadDataWithBaseURL(BASE_URL, data, "text/html", "UTF-8", null);
		}else{
			String data ="<html><head>"
					+"<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"/>"
					+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">"
					+ "<link href='http://fonts.googleapis.com/css?family=Open+Sans:400,700' rel='stylesheet' type='text/css'>"
					+ "<style type=\"text/css\">"
					+ "body {background-color:#eeeeee;}"
					+ ".all-box {"
					+ "width:82%;"
					+ "font-family: 'Open Sans', sans-serif;"
					+ "background-color:#fff;"
					+ "-webkit-box-shadow: 0 2px 4px rgba(0,0,0,0.1);"
					+ "box-shadow: 0 2px 4px rgba(0,0,0,0.1);"
					+ " padding:25px;"
					+ " border-radius:5px;"
					+ " margin:0 auto;"
					+ "}"
					+ " .all-box h3 {"
					+ "font-size: 20px;"
					+ "padding:0;"
					+ " margin:0;"
					+ "}"
					+ ".all-box h3 {"
					+ "font-size: 20px;"
					+ " font-weight:normal;"
					+ " padding:0;"
					+ " margin:0;"
					+ "}"
					+ " .all-box img {"
					+ "margin:10px 0;"
					+ " width:100%;"
					+ "}"
					+ "</style>"
					+ "</head>"
					+ "<body>"
					+ "<div class=\"all-box\">"
					+ "<img src=\""+ recipes.getImage() + "\"/>"
					+ recipes.getDescription()+ "</div>"
					+ "</body></html>";
			description.loadDataWithBaseURL(BASE_URL, data, "text/html", "UTF-8", null);
		}
		
		// The pager expects instantiateItem to attach the page itself, and the same View is
		// returned as the page key.
		container.addView(v);
		return v;
	}

	/**
	 * On click, passes its recipe and resource id to the hosting Context. The constructor casts
	 * context to OnTextClickListener, so creating a handler throws ClassCastException if the
	 * Context does not implement it.
	 */
	class TextClickHandler implements View.OnClickListener {
		
		int resourceId;
		Recipes recipes;
		OnTextClickListener listener;
		
		public TextClickHandler(Recipes recipes , int resourceId ) {
			this.recipes = recipes;
			this.resourceId = resourceId;
			listener = (OnTextClickListener) context;
		}
		
		@Override
		public void onClick(View view) {
			notifyParentActivity();
		}
		
		private void notifyParentActivity(){
			listener.onTextClick(recipes , resourceId );
		}
	}
	
	/**
	 * Implemented by the Context that hosts the pager, which receives the clicked recipe and
	 * resource id.
	 */
	public interface OnTextClickListener {
		void onTextClick(Recipes recipes, int resourceId);
	}
}
