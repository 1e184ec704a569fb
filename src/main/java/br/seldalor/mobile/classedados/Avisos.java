/*
 * Pairs an integer id with one notice text, stored by the constructor and returned unchanged by
 * the getters.
 */
package br.seldalor.mobile.classedados;

public class Avisos {
	public int _id;
	public String aviso;
	
	public Avisos(int _id, String aviso) {
		this._id = _id;
		this.aviso = aviso;
	}

	public int getid() {
		return _id;
	}
	
	public String getAviso() {
		return aviso;
	}

	
}
