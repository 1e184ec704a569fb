/*
 * Holds one whole order header: its number, client, date, total, status, payment and freight
 * choices, plus a full copy of the client's identity, contact and address data. Those client
 * values are stored on the order as its own strings rather than as a reference to a Clientes
 * object. As a result, later edits to a Clientes object do not reach an existing Pedidos.
 */
package br.seldalor.mobile.classedados;

public class Pedidos {
	public int _id;
	/**
	 * Numero and cliente are Double wrappers, not the strings HistoricoPedidos uses. They may be
	 * null, and == compares them by reference, so use equals or doubleValue.
	 */
	public Double numero;
	public Double cliente;
	public String data;
	public String enviado;
	public Double valor;
	public String status;
	/**
	 * Payment condition and installment count come in nf and os variants, as the quantities and
	 * values do in ItensPedidos. Each variant is stored independently, and nothing here checks
	 * that they agree.
	 */
	public String condicaopagamentonf;
	public String condicaopagamentoos;
	public Double transportadora;
	public String codigofaturamento;
	public String cotacao;
	public String retira;
	public String picado;
	public String complemento;
	public String tipofrete;
	public String observacoes;
	public String razao;
	public String fisicajuridica;
	public String cnpj;
	public String cpf;
	public String rg;
	public String inscricaoestadual;
	public String fone1;
	public String fone2;
	public String fax;
	public String cidade;
	public String uf;
	public String email;
	public String homepage;
	public String endereco;
	public String endereconumero;
	public String enderecocomplemento;
	public String cep;
	/**
	 * Avista is kept as a string marker, and the class does not relate it to parcelasnf or
	 * parcelasos.
	 */
	public String avista;
	/**
	 * Installment counts are primitive ints and cannot be null; the constructor accepts zero or
	 * negative values without checking.
	 */
	public int parcelasnf;
	public int parcelasos;
	public String bairro;

	/**
	 * Takes thirty-eight positional arguments in the same order as the field declarations, so a
	 * new field belongs at the same place in both lists. Adjacent parameters of one type, as in
	 * the long runs of strings, can be swapped without a compile error.
	 */
	public Pedidos(int _id, Double numero, Double cliente, String data,
			String enviado, Double valor, String status,
			String condicaopagamentonf, String condicaopagamentoos,
			Double transportadora, String codigofaturamento, String cotacao,
			String retira, String picado, String complemento,
			String tipofrete, String observacoes, String razao,
			String fisicajuridica, String cnpj, String cpf, String rg,
			String inscricaoestadual, String fone1, String fone2, String fax,
			String cidade, String uf, String email, String homepage,
			String endereco, String endereconumero,
			String enderecocomplemento, String cep, String avista,
			int parcelasnf, int parcelasos, String bairro) {
		this._id = _id;
		this.numero = numero;
		this.cliente = cliente;
		this.data = data;
		this.enviado = enviado;
		this.valor = valor;
		this.status = status;
		this.condicaopagamentonf = condicaopagamentonf;
		this.condicaopagamentoos = condicaopagamentoos;
		this.transportadora = transportadora;
		this.codigofaturamento = codigofaturamento;
		this.cotacao = cotacao;
		this.retira = retira;
		this.picado = picado;
		this.complemento = complemento;
		this.tipofrete = tipofrete;
		this.observacoes = observacoes;
		this.razao = razao;
		this.fisicajuridica = fisicajuridica;
		this.cnpj = cnpj;
		this.cpf = cpf;
		this.rg = rg;
		this.inscricaoestadual = inscricaoestadual;
		this.fone1 = fone1;
		this.fone2 = fone2;
		this.fax = fax;
		this.cidade = cidade;
		this.uf = uf;
		this.email = email;
		this.homepage = homepage;
		this.endereco = endereco;
		this.endereconumero = endereconumero;
		this.enderecocomplemento = enderecocomplemento;
		this.cep = cep;
		this.avista = avista;
		this.parcelasnf = parcelasnf;
		this.parcelasos = parcelasos;
		this.bairro = bairro;
	}

	public int getId() {
		return _id;
	}

	public Double getNumero() {
		return numero;
	}

	public Double getCliente() {
		return cliente;
	}

	public String getData() {
		return data;
	}

	public String getEnviado() {
		return enviado;
	}

	public Double getValor() {
		return valor;
	}

	public String getStatus() {
		return status;
	}

	public String getCondicaopagamentonf() {
		return condicaopagamentonf;
	}

	public String getCondicaopagamentoos() {
		return condicaopagamentoos;
	}

	public Double getTransportadora() {
		return transportadora;
	}

	public String getCodigofaturamento() {
		return codigofaturamento;
	}

	public String getCotacao() {
		return cotacao;
	}

	public String getRetira() {
		return retira;
	}

	public String getPicado() {
		return picado;
	}

	public String getComplemento() {
		return complemento;
	}

	public String getTipofrete() {
		return tipofrete;
	}

	public String getObservacoes() {
		return observacoes;
	}

	public String getRazao() {
		return razao;
	}

	public String getFisicajuridica() {
		return fisicajuridica;
	}

	public String getCnpj() {
		return cnpj;
	}

	public String getCpf() {
		return cpf;
	}

	public String getRg() {
		return rg;
	}

	public String getInscricaoestadual() {
		return inscricaoestadual;
	}

	public String getFone1() {
		return fone1;
	}

	public String getFone2() {
		return fone2;
	}

	public String getFax() {
		return fax;
	}

	public String getCidade() {
		return cidade;
	}

	public String getUf() {
		return uf;
	}

	public String getEmail() {
		return email;
	}

	public String getHomepage() {
		return homepage;
	}

	public String getEndereco() {
		return endereco;
	}

	public String getEndereconumero() {
		return endereconumero;
	}

	public String getEnderecocomplemento() {
		return enderecocomplemento;
	}

	public String getCep() {
		return cep;
	}

	public String getAvista() {
		return avista;
	}

	/**
	 * Getter names mix styles, with getParcelasNF here beside getCondicaopagamentonf above, so
	 * check the exact spelling when calling.
	 */
	public int getParcelasNF() {
		return parcelasnf;
	}

	public int getParcelasOS() {
		return parcelasos;
	}

	public String getBairro() {
		return bairro;
	}

}
