/*
 * One order item row: the int _id and five strings fixed at construction, read back by getters
 * without change.
 */
package br.seldalor.mobile.classesviews;

/**
 * An order item row; _id is the itenspedidos _id and the values arrive formatted.
 */
public class ItemListViewItensPedido {

	private int _id;
	private String codigoproduto;
	private String descricao;
	private String quantidade;
	private String valorunitario;
	private String valortotal;

	/**
	 * quantidade, valorunitario and valortotal are passed as text in that order. valortotal is
	 * stored as given, not computed from the other two.
	 */
	public ItemListViewItensPedido(int _id, String codigoproduto, String descricao, String quantidade, String valorunitario, String valortotal) {
		super();
		this._id = _id;
		this.codigoproduto = codigoproduto;
		this.descricao = descricao;
		this.quantidade = quantidade;
		this.valorunitario = valorunitario;
		this.valortotal = valortotal;
	}

	public int getId() {
		return _id;
	}

	public String getCodigoProduto() {
		return codigoproduto;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getQuantidade() {
		return quantidade;
	}

	public String getValorUnitario() {
		return valorunitario;
	}

	public String getValorTotal() {
		return valortotal;
	}

}
