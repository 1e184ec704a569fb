/*
 * Holds one sale row set once by the constructor; mes and mesnome are stored independently, so
 * nothing makes the month number and the month name agree.
 */
package br.seldalor.mobile.classedados;

public class Vendas {
	public int _id;
	public int mes;
	public String cliente;
	public String mesnome;
	public String vendedor;
	public String data;
	public String pedido;
	public double valor;
	
	/**
	 * Arguments are positional, with mes and valor last, unlike the field order; the String
	 * parameters after cliente can be swapped without a compile error.
	 */
	public Vendas(int _id, String cliente, String mesnome, String vendedor, String data, String pedido, int mes, double valor){
		super();
		this._id = _id;
		this.cliente = cliente;
		this.mesnome = mesnome;
		this.vendedor = vendedor;
		this.data = data;
		this.pedido = pedido;
		this.mes = mes;
		this.valor = valor;
	}
	
	
	public int getid(){
		return _id;
	}

	public int getMes(){
		return mes;
	}
	
	public String getCliente(){
		return cliente;
	}

	public String getMesNome(){
		return mesnome;
	}

	public String getVendedor(){
		return vendedor;
	}

	public String getData(){
		return data;
	}

	public String getPedido(){
		return pedido;
	}
	
	public double getValor(){
		return valor;
	}
}
