/*
 * Bundles one client's registration, contact, address, purchase and overdue data into a single
 * mutable holder. Values enter only through the one constructor and leave through matching
 * getters. Nothing is parsed, trimmed or validated on the way, so nulls and empty strings pass
 * straight through.
 */
package br.seldalor.mobile.classedados;

public class Clientes {

	public int _id;
	public String vendedor;
	public String codigo;
	public String cnpj;
	public String cpf;
	public String razao;
	public String fantasia;
	public String contato;
	public String endereco;
	public String bairro;
	public String cidade;
	public String estado;
	public String cep;
	public String telefone1;
	public String telefone2;
	public String telefone3;
	public String email;
	public String ultimacompra;
	public String ultimacomprabusca;
	/**
	 * Valor and transportadora are Double wrappers and may be null; unboxing a null one into a
	 * double, as in double v = getValor(), throws NullPointerException.
	 */
	public Double valor;
	public String tematraso;
	public String inscricaoestadual;
	public Double transportadora;
	public String fisicajuridica;
	/**
	 * Observations are kept as raw bytes rather than a string, and the array reference is stored
	 * as given, so later changes the caller makes to that array show up here.
	 */
	public byte[] observacoes;

	/**
	 * Parameter order differs from field order: vendedor is declared first but passed last, after
	 * observacoes, so a call site must follow this signature rather than the field list.
	 */
	public Clientes(int _id, String codigo, String cnpj, String cpf, String razao,
			String fantasia, String contato,
			String endereco, String bairro, String cidade, String estado,
			String cep, String telefone1, String telefone2, String telefone3,
			String email, String ultimacompra, String ultimacomprabusca,
			Double valor, String tematraso, String inscricaoestadual,
			Double transportadora, String fisicajuridica, byte[] observacoes,
			String vendedor) {
		this._id = _id;
		this.codigo = codigo;
		this.cnpj = cnpj;
		this.cpf = cpf;
		this.razao = razao;
		this.fantasia = fantasia;
		this.contato = contato;
		this.endereco = endereco;
		this.bairro = bairro;
		this.estado = estado;
		this.cidade = cidade;
		this.cep = cep;
		this.telefone1 = telefone1;
		this.telefone2 = telefone2;
		this.telefone3 = telefone3;
		this.email = email;
		this.ultimacompra = ultimacompra;
		this.ultimacomprabusca = ultimacomprabusca;
		this.valor = valor;
		this.tematraso = tematraso;
		this.inscricaoestadual = inscricaoestadual;
		this.transportadora = transportadora;
		this.fisicajuridica = fisicajuridica;
		this.observacoes = observacoes;
		this.vendedor = vendedor;
	}

	public int getId() {
		return _id;
	}

	public String getVendedor() {
		return vendedor;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getCnpj() {
		return cnpj;
	}

	public String getCpf() {
		return cpf;
	}

	public String getRazao() {
		return razao;
	}

	public String getFantasia() {
		return fantasia;
	}

	public String getContato() {
		return contato;
	}

	public String getEndereco() {
		return endereco;
	}

	public String getBairro() {
		return bairro;
	}

	public String getCidade() {
		return cidade;
	}

	public String getEstado() {
		return estado;
	}

	public String getCep() {
		return cep;
	}

	public String getTelefone1() {
		return telefone1;
	}

	public String getTelefone2() {
		return telefone2;
	}

	public String getTelefone3() {
		return telefone3;
	}

	public String getEmail() {
		return email;
	}

	public String getUltimaCompra() {
		return ultimacompra;
	}

	public String getUltimaCompraBusca() {
		return ultimacomprabusca;
	}

	public Double getValor() {
		return valor;
	}

	public String getTemAtraso() {
		return tematraso;
	}

	public String getInscricaoestadual() {
		return inscricaoestadual;
	}

	public Double getTransportadora() {
		return transportadora;
	}

	public String getFisicajuridica() {
		return fisicajuridica;
	}

	/**
	 * Hands out the stored array itself, so a caller writing into it also changes this object's
	 * observations.
	 */
	public byte[] getObservacoes() {
		return observacoes;
	}

}
