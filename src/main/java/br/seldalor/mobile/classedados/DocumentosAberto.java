/*
 * Describes one open document: its number, dates, amount, the client it belongs to and the seller.
 * The due date is held twice, as vencimento and vencimentobusca, both plain strings passed in
 * separately. The class never derives one from the other, so whoever builds it must supply both
 * consistently.
 */
package br.seldalor.mobile.classedados;

public class DocumentosAberto {	

	public int _id;
	public String numero;
	public String emissao;
	public String vencimento;
	public String vencimentobusca;
	public Double valor;
	public String cliente;
	public String nomecliente;
	public String vendedor;
	
	public DocumentosAberto(int _id, String numero, String emissao,
			String vencimento, String vencimentobusca, Double valor,
			String cliente, String nomecliente, String vendedor) {
		this._id = _id;
		this.numero = numero;
		this.emissao = emissao;
		this.vencimento = vencimento;
		this.vencimentobusca = vencimentobusca;
		this.valor = valor;
		this.cliente = cliente;
		this.nomecliente = nomecliente;
		this.vendedor = vendedor;
	}

	public int getid() {
		return _id;
	}
	
	public String getVendedor() {
		return vendedor;
	}

	public String getNumero() {
		return numero;
	}

	public String getEmissao() {
		return emissao;
	}

	public String getVencimento() {
		return vencimento;
	}
	
	public String getVencimentoBusca() {
		return vencimentobusca;
	}
	
	/**
	 * The amount is a nullable Double, so a null here throws NullPointerException when unboxed.
	 */
	public Double getValor() {
		return valor;
	}
	
	public String getCliente() {
		return cliente;
	}
	
	public String getNomeCliente() {
		return nomecliente;
	}
}
