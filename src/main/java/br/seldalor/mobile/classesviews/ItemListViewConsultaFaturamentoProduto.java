/*
 * Row model for a product billing query, holding billing, order, invoice and quantity values as
 * Strings behind getters and setters.
 */
package br.seldalor.mobile.classesviews;

public class ItemListViewConsultaFaturamentoProduto {

	private int _id;
	private String faturamento;
	private String pedido;
	private String notafiscal;
	/**
	 * quantidade is kept as text, so any arithmetic needs parsing by the caller, and an empty or
	 * non-numeric value passes through unchanged.
	 */
	private String quantidade;
		
	public ItemListViewConsultaFaturamentoProduto() {
			
	}
		
	/**
	 * The arguments after _id are all positional Strings, so passing pedido and notafiscal in
	 * swapped order compiles and stores each in the other field.
	 */
	public ItemListViewConsultaFaturamentoProduto(int _id, String faturamento, String pedido, String notafiscal, String quantidade) {
			super();
			this._id = _id;
			this.faturamento = faturamento;
			this.pedido = pedido;
			this.notafiscal = notafiscal;
			this.quantidade = quantidade;
			
	 }
	
	public int getId() {
			return _id;
		}

	public void setId(int _id) {
			this._id = _id;
        }

	public String getFaturamento() {
		    return faturamento;
	}

	public void setFaturamento(String faturamento) {
		    this.faturamento = faturamento;
    }
		
	public String getPedido() {
		    return pedido;
	}

	public void setPedido(String pedido) {
		    this.pedido = pedido;
    }
	
	public String getNotaFiscal() {
		    return notafiscal;
	}

	public void setNotaFiscal(String notafiscal) {
		    this.notafiscal = notafiscal;
    }
	
	public String getQuantidade() {
		    return quantidade;
	}

	public void setQuantidade(String quantidade) {
		    this.quantidade = quantidade;
    }

}
