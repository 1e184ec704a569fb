/*
 * Links an id and a code to a primitive double value, which, unlike the Double fields in the other
 * classes, can never be null.
 */
package br.seldalor.mobile.classedados;

public class CodigosFaturamento {
	public int _id;
	public String codigo;
	public double valor;
	
	public CodigosFaturamento(int _id, String codigo, double valor) {
		this._id = _id;
		this.codigo = codigo;
		this.valor = valor;
	}

	public int getid() {
		return _id;
	}

	public String getCodigo() {
		return codigo;
	}

	public double getValor() {
		return valor;
	}

}
