/*
 * Records one past order with its client, date, amount, status and several string markers such as
 * faturado, credito and digitado. Number and client are strings here, unlike the Double numero and
 * cliente in Pedidos, so matching records across the two classes needs a conversion.
 */
package br.seldalor.mobile.classedados;

public class HistoricoPedidos {
	public int _id;
	public String numero;
	public String cliente;
	public String data;
	public String faturado;
	public Double valor;
	public String status;
	public String credito;
	public String digitado;
	public String nomecliente;
	public String vendedor;
	
	public HistoricoPedidos(int _id, String numero, String cliente, String data, String faturado, Double valor, String status, String credito, String digitado, String nomecliente, String vendedor) {
		this._id = _id;
		this.numero = numero;
		this.cliente = cliente;
		this.data = data;
		this.faturado = faturado;
		this.valor = valor;
		this.status = status;
		this.credito = credito;
		this.digitado = digitado;
		this.nomecliente = nomecliente;
		this.vendedor = vendedor;
	}

	public String getVendedor() {
		return vendedor;
	}

	/**
	 * The getters use all-lowercase names such as getid and getnumero, so callers cannot assume
	 * the getNumero style that Pedidos uses.
	 */
	public int getid() {
		return _id;
	}
	
	public String getnumero() {
		return numero;
	}
	
	public String getcliente() {
		return cliente;
	}
	
	public String getdata() {
		return data;
	}
	
	public String getfaturado() {
		return faturado;
	}
	
	public Double getvalor() {
		return valor;
	}
	
	public String getstatus() {
		return status;
	}
	
	public String getcredito() {
		return credito;
	}
	
	public String getdigitado() {
		return digitado;
	}
	
	public String getnomecliente() {
		return nomecliente;
	}
}
