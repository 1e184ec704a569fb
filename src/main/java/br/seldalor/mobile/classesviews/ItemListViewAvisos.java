package br.seldalor.mobile.classesviews;

/**
 * A notice row: its id and the notice text.
 */
public class ItemListViewAvisos {

	private int _id;
	private String aviso;

	/**
	 * Immutable: both values are set here and have no setters.
	 */
	public ItemListViewAvisos(int _id, String aviso) {
		super();
		this._id = _id;
		this.aviso = aviso;
	}

	public int getId() {
		return _id;
	}

	public String getAviso() {
		return aviso;
	}

}
