/*
 * Ties a product code to a competitor's matching product through the competitor's code, that
 * competitor's own product code, a description and the competitor's name. The name is passed in
 * and stored as given; it is not looked up from Concorrentes.
 */
package br.seldalor.mobile.classedados;

public class ItensConcorrentes {
	public int _id;
	/**
	 * This has the same Double type as Concorrentes.codigo, so compare the two with equals.
	 */
	public Double codigoconcorrente;
	public String codigoproduto;
	public String codigoprodutoconcorrente;
	public String descricao;
	public String nomeconcorrente;

	public ItensConcorrentes(int _id, Double codigoconcorrente, String codigoproduto, String codigoprodutoconcorrente, String descricao, String nomeconcorrente) {
		this._id = _id;
		this.codigoconcorrente = codigoconcorrente;		
		this.codigoproduto = codigoproduto;
		this.codigoprodutoconcorrente = codigoprodutoconcorrente;
		this.descricao = descricao;
		this.nomeconcorrente = nomeconcorrente;
	}

	public int getid() {
		return _id;
	}
	
	public Double getCodigoConcorrente() {
		return codigoconcorrente;
	}

	public String getCodigoProduto() {
		return codigoproduto;
	}
	
	public String getCodigoProdutoConcorrente() {
		return codigoprodutoconcorrente;
	}
	
	public String getDescricao() {
		return descricao;
	}
	
	public String getNomeConcorrente() {
		return nomeconcorrente;
	}
	
}
