/*
 * Holds one client row for a list as fixed values: the int _id plus eight strings set once in the
 * constructor, each returned unchanged by its getter.
 */
package br.seldalor.mobile.classesviews;

/**
 * A client row of the client list; valor arrives already formatted as currency.
 */
public class ItemListViewConsultaCliente {

	private int _id;
	private String codigo;
	private String razao;
	private String fantasia;
	private String ultimacompra;
	private String valor;
	private String bairro;
	private String cidade;
	private String vendedor;

	/**
	 * There are eight String arguments in a row, so the compiler cannot catch two swapped ones
	 * such as bairro and cidade; keep the order of the fields.
	 */
	public ItemListViewConsultaCliente(int _id, String codigo, String razao, String fantasia, String ultimacompra, String valor, String bairro, String cidade, String vendedor) {
		super();
		this._id = _id;
		this.codigo = codigo;
		this.razao = razao;
		this.fantasia = fantasia;
		this.ultimacompra = ultimacompra;
		this.valor = valor;
		this.bairro = bairro;
		this.cidade = cidade;
		this.vendedor = vendedor;
	}

	/**
	 * Named get_Id here, unlike the getId used by other row classes.
	 */
	public int get_Id() {
		return _id;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getRazao() {
		return razao;
	}

	public String getFantasia() {
		return fantasia;
	}

	public String getUltimaCompra() {
		return ultimacompra;
	}

	public String getValor() {
		return valor;
	}

	public String getBairro() {
		return bairro;
	}

	public String getCidade() {
		return cidade;
	}

	public String getVendedor() {
		return vendedor;
	}

}
