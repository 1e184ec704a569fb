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
	
	/**
	 * Returns aviso, the class's only String field, despite the getter's name.
	 */
	public String getCodigo() {
		return aviso;
	}

	
}
