/*
 * Holds one product row as public fields, each copied unchanged from a long positional constructor
 * and read back through plain getters. Nothing is validated or defaulted: the Double fields are
 * boxed, so a null passed in stays null, and unboxing it in a caller throws NullPointerException.
 * Because the fields are public, any code can overwrite them after construction, and the getters
 * then return the new values.
 */
package br.seldalor.mobile.classedados;

public class Produtos {
	public int _id;
	public String codigo;
	public String descricao;
	public String aplicacao;
	public Double estoque;
	public Double preco;
	public Double promocao;
	public String liberado;
	public String original;
	public String status;
	public String pagina;
	public String similar;
	public String imagem;
	/**
	 * Two groups of five discount values, desconto01–05 and descontomx01–05, are stored side by
	 * side; nothing here relates one group to the other or checks their range.
	 */
	public Double desconto01;
	public Double desconto02;
	public Double desconto03;
	public Double desconto04;
	public Double desconto05;
	public Double descontomx01;
	public Double descontomx02;
	public Double descontomx03;
	public Double descontomx04;
	public Double descontomx05;
	public Double embalagem;
	public String fornecedor;
	public String codigofornecedor;
	public String grupo;
	public String unidade;
	public String infoestoque;
	public String descontoAv;
	public String teveentrega;
	public String previsaoentrega;
	public String adicionalestado;
	
	
	/**
	 * registros is read back through getCount, not through a getter named after it, and it is only
	 * ever set from the constructor argument.
	 */
	public int registros;
	
	/**
	 * Argument order differs from field order: original comes after estoque, registros sits
	 * between the discount values and embalagem, and previsaoentrega precedes teveentrega. Most
	 * neighbours are Strings, so swapping two of them compiles silently and stores each value in
	 * the other field.
	 */
	public Produtos(int _id, String codigo, String descricao,
						String aplicacao, Double estoque, String original, Double preco, 
						Double promocao, String liberado, String status, String pagina, 
						String similar, String imagem, Double desconto01d,  
						Double desconto02d, Double desconto03d, Double desconto04d, 
						Double desconto05d, Double descontomx01d,  
						Double descontomx02d, Double descontomx03d, Double descontomx04d, Double descontomx05d, 
						int registros, Double embalagem, String fornecedor,
						String codigofornecedor, String grupo, String unidade, String infoestoque,String descontoAv, String previsaoentrega, String teveentrega,   String adicionalestado) {
						
		super();
		this._id = _id;
		this.codigo = codigo;
		this.descricao = descricao;
		this.aplicacao = aplicacao;
		this.estoque = estoque;
		this.original = original;
		this.preco = preco;
		this.promocao = promocao;
		this.liberado = liberado;
		this.status = status;
		this.pagina = pagina;
		this.similar = similar;
		this.imagem = imagem;
		// Parameters ending in d map to the fields without that suffix, e.g. desconto01d goes to
		// desconto01.
		this.desconto01 = desconto01d;
		this.desconto02 = desconto02d;
		this.desconto03 = desconto03d;
		this.desconto04 = desconto04d;
		this.desconto05 = desconto05d;
		this.descontomx01 = descontomx01d;
		this.descontomx02 = descontomx02d;
		this.descontomx03 = descontomx03d;
		this.descontomx04 = descontomx04d;
		this.descontomx05 = descontomx05d;
		this.registros = registros;
		this.embalagem = embalagem;
		this.fornecedor = fornecedor;
		this.codigofornecedor = codigofornecedor;
		this.grupo = grupo;
		this.unidade = unidade;
		this.infoestoque = infoestoque;
		this.descontoAv = descontoAv;
		this.previsaoentrega = previsaoentrega;
		this.teveentrega = teveentrega;
		this.adicionalestado = adicionalestado;
		
	}
	
	public String getTeveEntrega(){
		return this.teveentrega;
	}
	
	public String getPrevisaoEntrega(){
		return this.previsaoentrega;
	}
	
	public String getDescontoAv(){
		return this.descontoAv;
	}
	
	public int get_id(){
		return _id;
	}
	
	public String getCodigo(){
		return codigo;
	}
	
	public String getDescricao(){
		return descricao;
	}
	
	public String getAplicacao(){
		return aplicacao;
	}
	
	public Double getEstoque(){
		return estoque;
	}
	
	public String getOriginal(){
		return original;
	}
	
	public Double getPreco(){
		return preco;
	}
	
	public Double getPromocao(){
		return promocao;
	}
	
	public String getLiberado(){
		return liberado;
	}
	
	public String getStatus(){
		return status;
	}
	
	public String getPagina(){
		return pagina;
	}
	
	public String getSimilar(){
		return similar;
	}
	
	public String getImagem(){
		return imagem;
	}
	
	public Double getDesconto01(){
		return desconto01;
	}

	public Double getDesconto02(){
		return desconto02;
	}

	public Double getDesconto03(){
		return desconto03;
	}

	public Double getDesconto04(){
		return desconto04;
	}

	public Double getDesconto05(){
		return desconto05;
	}

	public Double getDescontomx01(){
		return descontomx01;
	}
	
	public Double getDescontomx02(){
		return descontomx02;
	}

	public Double getDescontomx03(){
		return descontomx03;
	}

	public Double getDescontomx04(){
		return descontomx04;
	}

	public Double getDescontomx05(){
		return descontomx05;
	}

	public int getCount(){
		return registros;
	}

	public Double getEmbalagem(){
		return embalagem;
	}
	
	public String getFornecedor(){	
		return fornecedor;
	}
	
	public String getCodigoFornecedor(){
		return codigofornecedor;
	}
	
	public String getGrupo(){
		return grupo;
	}
	
	public String getUnidade(){
		return unidade;
	}
	
	public String getInfoestoque(){
		return infoestoque;
	}
	
	/**
	 * Only this getter starts with a capital G, so callers must use GetAdicionalEstado; a search
	 * for getAdicionalEstado finds nothing.
	 */
	public String GetAdicionalEstado(){
		return adicionalestado;
	}
}
