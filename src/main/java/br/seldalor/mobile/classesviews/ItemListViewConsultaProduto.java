/*
 * One product row for the product lists, held as an int _id and eight strings that are fixed once
 * built. The getters return them as stored, with no parsing, so estoque and preco stay text.
 */
package br.seldalor.mobile.classesviews;

/**
 * A product row of the product lists; preco and promocao arrive already formatted.
 */
public class ItemListViewConsultaProduto {

	private int _id;
	private String codigo;
	private String descricao;
	private String aplicacao;
	private String estoque;
	private String preco;
	private String promocao;
	private String fornecedor;
	private String previsao;

	/**
	 * estoque, preco and promocao are adjacent Strings, so passing them out of order compiles and
	 * only shows up on screen.
	 */
	public ItemListViewConsultaProduto(int _id, String codigo, String descricao, String aplicacao, String estoque, String preco, String promocao, String fornecedor, String previsao) {
		super();
		this._id = _id;
		this.codigo = codigo;
		this.descricao = descricao;
		this.aplicacao = aplicacao;
		this.estoque = estoque;
		this.preco = preco;
		this.promocao = promocao;
		this.fornecedor = fornecedor;
		this.previsao = previsao;
	}

	public int get_Id() {
		return _id;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getAplicacao() {
		return aplicacao;
	}

	public String getEstoque() {
		return estoque;
	}

	public String getPreco() {
		return preco;
	}

	public String getPromocao() {
		return promocao;
	}

	public String getFornecedor() {
		return fornecedor;
	}

	public String getPrevisao() {
		return previsao;
	}

}
