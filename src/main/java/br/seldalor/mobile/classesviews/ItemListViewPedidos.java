/*
 * One order row held as an int _id and six strings, all set in the constructor and exposed through
 * plain getters with no setters.
 */
package br.seldalor.mobile.classesviews;

/**
 * An order row; _id is the pedidos _id and the values arrive formatted.
 */
public class ItemListViewPedidos {

	private int _id;
	private String pedido;
	private String data;
	private String status;
	private String cliente;
	private String valor;
	private String itens;

	/**
	 * pedido, data, status, cliente, valor and itens follow one another as Strings, so only a
	 * reader can check their order.
	 */
	public ItemListViewPedidos(int _id, String pedido, String data, String status, String cliente, String valor, String itens) {
		super();
		this._id = _id;
		this.pedido = pedido;
		this.data = data;
		this.status = status;
		this.cliente = cliente;
		this.valor = valor;
		this.itens = itens;
	}

	public int getId() {
		return _id;
	}

	public String getPedido() {
		return pedido;
	}

	public String getData() {
		return data;
	}

	public String getStatus() {
		return status;
	}

	public String getCliente() {
		return cliente;
	}

	public String getValor() {
		return valor;
	}

	public String getItens() {
		return itens;
	}

}
