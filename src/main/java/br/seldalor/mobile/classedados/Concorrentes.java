/*
 * Holds a competitor's id, code and name; the code is a Double, so compare codes with equals,
 * because == on two Double objects tests references.
 */
package br.seldalor.mobile.classedados;

public class Concorrentes {
	public int _id;
	public Double codigo;	
	public String razao;

	public Concorrentes(int _id, Double codigo, String razao) {
		this._id = _id;
		this.codigo = codigo;		
		this.razao = razao;
	}

	public int getid() {
		return _id;
	}
	
	public Double getCodigo() {
		return codigo;
	}

	public String getRazao() {
		return razao;
	}
	
}
