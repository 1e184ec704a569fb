/*
 * Row model for a menu list entry: an int _id and the item's text, set by the constructor or the
 * setters; the no-argument constructor leaves them at 0 and null.
 */
package br.seldalor.mobile.classesviews;

public class ItemListViewItemMenu {

	private int _id;
	private String itemmenu;
		
	public ItemListViewItemMenu() {
			
	}
		
	public ItemListViewItemMenu(int _id, String itemmenu) {
			super();
			this._id = _id;
			this.itemmenu = itemmenu;
	 }
	
	public int getId() {
			return _id;
		}

	public void setId(int _id) {
			this._id = _id;
        }

	public String getItemMenu() {
		    return itemmenu;
	}

	public void setItemMenu(String itemmenu) {
		    this.itemmenu = itemmenu;
    }

}
