package toy.collections.gunsforboys.javafile;

/**
 * One toy: its title, subtitle, HTML description and the file name of its image under the app's
 * img asset folder.
 */
public class Recipes {
	
	private String title;
	private String subtitle;
	private String description;
	private String image;
	
	/**
	 * No argument is checked, so null or empty values are stored as given and reach the adapters
	 * unchanged.
	 */
	public Recipes(String title, String subtitle, String description, String image) {
		this.title = title;
		this.subtitle = subtitle;
		this.description = description;
		this.image = image;
	}
	
	public String getTitle() {
		return title;
	}
	
	public String getSubtitle() {
		return subtitle;
	}
	
	public String getDescription() {
		return description;
	}
	
	public String getImage() {
		return image;
	}
}
