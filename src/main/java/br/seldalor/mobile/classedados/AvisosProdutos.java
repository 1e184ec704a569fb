/*
 * Carries one product notice record, with every value a string except the id. The constructor
 * copies its five arguments in declaration order, and the fields stay public, so callers can still
 * change them afterwards.
 */
package br.seldalor.mobile.classedados;

public class AvisosProdutos {
	public int _id;
	public String status;
	public String codigoproduto;
	public String historico;
	public String observacoes;

	public AvisosProdutos(int _id, String status, String codigoproduto, String historico, String observacoes) {
		this._id = _id;
		this.status = status;
		this.codigoproduto = codigoproduto;
		this.historico = historico;
		this.observacoes = observacoes;
	}

	public int getid() {
		return _id;
	}
	
	public String getStatus() {
		return status;
	}

	public String getCodigoProduto() {
		return codigoproduto;
	}

	public String getHistorico() {
		return historico;
	}

	public String getObservacoes() {
		return observacoes;
	}
}
