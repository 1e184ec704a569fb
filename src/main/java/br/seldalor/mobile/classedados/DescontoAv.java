/*
 * Stores one discount entry whose code and discount are nullable Double wrappers next to a
 * description and a prazo text.
 */
package br.seldalor.mobile.classedados;

public class DescontoAv {
	public int _id;
	public Double codigo;
	public String descricao;
	public Double desconto;
	public String prazo;
	
	public DescontoAv(int _id, Double codigo, String descricao, Double desconto, String prazo) {
		this._id = _id;
		this.codigo = codigo;
		this.descricao = descricao;	
		this.desconto = desconto;
		this.prazo = prazo;
	}

	public int getid() {
		return _id;
	}
	
	public Double getCodigo() {
		return codigo;
	}

	public String getDescricao() {
		return descricao;
	}
	
	/**
	 * The discount comes back as a Double that may be null, so check it before unboxing it for
	 * arithmetic.
	 */
	public Double getDesconto() {
		return desconto;
	}
	
	public String getPrazo() {
		return prazo;
	}

}
