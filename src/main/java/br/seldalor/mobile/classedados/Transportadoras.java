/*
 * Holds one carrier row: a local _id, a codigo stored as Double rather than as an integer, and
 * razao, all set once by the constructor.
 */
package br.seldalor.mobile.classedados;

public class Transportadoras {
	public int _id;
	public Double codigo;
	public String razao;
	
	
	public Transportadoras(int _id, Double codigo, String razao){
		super();
		this._id = _id;
		this.codigo = codigo;
		this.razao = razao;
		
	}
	
	public int getid(){
		return _id;
	}
	
	public Double getCodigo(){
		return codigo;
	}
	
	public String getRazao(){
		return razao;
	}


}
