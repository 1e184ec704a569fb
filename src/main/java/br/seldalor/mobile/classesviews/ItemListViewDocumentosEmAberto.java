/*
 * One open document row for a list: an int _id and seven strings set in the constructor, none
 * changeable afterwards, each getter returning its field as given.
 */
package br.seldalor.mobile.classesviews;

/**
 * An open document row; every value arrives as display text.
 */
public class ItemListViewDocumentosEmAberto {

	private int _id;
	private String cliente;
	private String documento;
	private String emissao;
	private String vencimento;
	private String atraso;
	private String valor;
	private String vendedor;

	/**
	 * emissao, vencimento and atraso are adjacent Strings, and the compiler accepts them in any
	 * order, so match the field order.
	 */
	public ItemListViewDocumentosEmAberto(int _id, String cliente, String documento, String emissao, String vencimento, String atraso, String valor, String vendedor) {
		super();
		this._id = _id;
		this.cliente = cliente;
		this.documento = documento;
		this.emissao = emissao;
		this.vencimento = vencimento;
		this.atraso = atraso;
		this.valor = valor;
		this.vendedor = vendedor;
	}

	public int getId() {
		return _id;
	}

	public String getCliente() {
		return cliente;
	}

	public String getDocumento() {
		return documento;
	}

	public String getEmissao() {
		return emissao;
	}

	public String getVencimento() {
		return vencimento;
	}

	public String getAtraso() {
		return atraso;
	}

	public String getValor() {
		return valor;
	}

	public String getVendedor() {
		return vendedor;
	}

}
