/*
 * Describes one payment term: an integer code, a prazo text and a pair of primitive double bounds,
 * valorinicial and valorfinal.
 */
package br.seldalor.mobile.classedados;

public class Prazos {	

	public int _id;
	public int codigo;
	public String prazo;
	/**
	 * The constructor does not check that valorinicial is at most valorfinal; a reversed pair such
	 * as 500.0 and 100.0 is stored as given.
	 */
	public double valorinicial;
	public double valorfinal;
	
	public Prazos(int _id, int codigo, String prazo, double valorinicial, double valorfinal) {
		this._id = _id;
		this.codigo = codigo;
		this.prazo = prazo;
		this.valorinicial = valorinicial;
		this.valorfinal = valorfinal;
	}
	
	public int getid() {
		return _id;
	}

	public int getCodigo() {
		return codigo;
	}

	public String getPrazo() {
		return prazo;
	}

	public double getValorInicial() {
		return valorinicial;
	}

	public double getValorFinal() {
		return valorfinal;
	}

}
