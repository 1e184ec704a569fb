/*
 * Links a product code to one supplier, that supplier's own code for the product, and a
 * preferencial marker, all held as strings. The class enforces no uniqueness on the product code
 * and leaves preferencial uninterpreted, so both are the caller's concern.
 */
package br.seldalor.mobile.classedados;

public class FornecedorProdutos {
	public int _id;
	public String codigoproduto;
	public String fornecedor;
	public String codigofornecedor;
	public String preferencial;

	public FornecedorProdutos(int _id, String codigoproduto, String fornecedor, String codigofornecedor, String preferencial) {
		this._id = _id;
		this.codigoproduto = codigoproduto;
		this.fornecedor = fornecedor;
		this.codigofornecedor = codigofornecedor;
		this.preferencial = preferencial;
	}

	public int getid() {
		return _id;
	}

	public String getCodigoProduto() {
		return codigoproduto;
	}

	public String getFornecedor() {
		return fornecedor;
	}

	public String getCodigoFornecedor() {
		return codigofornecedor;
	}

	public String getPreferencial() {
		return preferencial;
	}
}
