package br.seldalor.mobile.classesviews;

/**
 * A carrier row; _id is the transportadoras _id and codigo the code as read from the table.
 */
public class ItemListViewTransportadoras {

	private int _id;
	/**
	 * The raw text of the REAL value, such as "12.0"; the adapter parses it and pads it.
	 */
	private String codigo;
	private String razao;

	public ItemListViewTransportadoras(int _id, String codigo, String razao) {
		super();
		this._id = _id;
		this.codigo = codigo;
		this.razao = razao;
	}

	public int getId() {
		return _id;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getRazao() {
		return razao;
	}

}
