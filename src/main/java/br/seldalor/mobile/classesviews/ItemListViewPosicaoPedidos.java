/*
 * One order-status row: an int _id and nine strings fixed in the constructor and read back
 * unchanged. The four stage fields are kept as text, so no date arithmetic happens here.
 */
package br.seldalor.mobile.classesviews;

/**
 * An order status row: client, order, value, status and the dates of each stage.
 */
public class ItemListViewPosicaoPedidos {

	private int _id;
	private String cliente;
	private String pedido;
	private String valor;
	private String status;
	private String inclusao;
	private String digitacao;
	private String credito;
	private String faturamento;
	private String vendedor;

	/**
	 * Ten arguments, nine of them Strings. The four stage values must come in the order inclusao,
	 * digitacao, credito, faturamento, or rows will show the wrong stage.
	 */
	public ItemListViewPosicaoPedidos(int _id, String cliente, String pedido, String valor, String status, String inclusao, String digitacao, String credito, String faturamento, String vendedor) {
		super();
		this._id = _id;
		this.cliente = cliente;
		this.pedido = pedido;
		this.valor = valor;
		this.status = status;
		this.inclusao = inclusao;
		this.digitacao = digitacao;
		this.credito = credito;
		this.faturamento = faturamento;
		this.vendedor = vendedor;
	}

	public int get_Id() {
		return _id;
	}

	public String getCliente() {
		return cliente;
	}

	public String getPedido() {
		return pedido;
	}

	public String getValor() {
		return valor;
	}

	public String getStatus() {
		return status;
	}

	public String getInclusao() {
		return inclusao;
	}

	public String getDigitacao() {
		return digitacao;
	}

	public String getCredito() {
		return credito;
	}

	public String getFaturamento() {
		return faturamento;
	}

	public String getVendedor() {
		return vendedor;
	}

}
