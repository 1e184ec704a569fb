/*
 * Holds one client note: an integer id, a client code and the note text, all set by the
 * constructor and read back unchanged.
 */
package br.seldalor.mobile.classedados;

public class AnotacoesClientes {
	public int _id;
	public String codigo;
	public String anotacoes;

	public AnotacoesClientes(int _id, String codigo, String anotacoes) {
		this._id = _id;
		this.codigo = codigo;
		this.anotacoes = anotacoes;
	}

	public int getid() {
		return _id;
	}
	
	public String getCodigo() {
		return codigo;
	}

	public String getAnotacoes() {
		return anotacoes;
	}

}
