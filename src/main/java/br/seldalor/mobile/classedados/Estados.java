/*
 * Maps an id and a state abbreviation to a primitive double discount, all set once by the
 * constructor.
 */
package br.seldalor.mobile.classedados;

public class Estados {
	public int _id;
	public String sigla;
	public double desconto;
	
	public Estados(int _id, String sigla, double desconto) {
		this._id = _id;
		this.sigla = sigla;
		this.desconto = desconto;
	}

	public int getid() {
		return _id;
	}
	
	public String getSigla() {
		return sigla;
	}

	public double getDesconto() {
		return desconto;
	}

}
