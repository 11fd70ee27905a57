package toy.collections.gunsforboys;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Reads the app's display state from the context's configuration.
 */
public class ApplicationStatus {
	
	private Context context;
	
	public ApplicationStatus(Context context) {
		this.context = context;
	}
	
	/**
	 * Whether night mode (the device's dark theme) is on in the current configuration.
	 */
	public boolean getNightModeStatus() {
		int uiMode = context.getResources().getConfiguration().uiMode;
		// uiMode packs several flags, so masking keeps only the night bits and the other mode bits
		// cannot change the result.
		return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
	}
}
