/*
 * Row model for a product's suppliers: an id, the supplier name, the supplier code and a
 * preferencial value, with getters and setters.
 */
package br.seldalor.mobile.classesviews;

public class ItemListViewFornecedorProdutos {

	private int _id;
	private String nomefornecedor;
	private String codigofornecedor;
	/**
	 * preferencial is a String, not a boolean; the class does not restrict what text it holds, so
	 * callers decide which values count as preferred.
	 */
	private String preferencial;
		
	public ItemListViewFornecedorProdutos() {
			
	}
		
	/**
	 * The no-argument constructor leaves every field at 0 or null; this one fills all four.
	 */
	public ItemListViewFornecedorProdutos(int _id, String nomefornecedor, String codigofornecedor, String preferencial) {
			super();
			this._id = _id;
			this.nomefornecedor = nomefornecedor;
			this.codigofornecedor = codigofornecedor;
			this.preferencial = preferencial;
	 }
	
	public int getId() {
			return _id;
		}

	public void setId(int _id) {
			this._id = _id;
        }

	public String getNomeFornecedor() {
		    return nomefornecedor;
	}

	public void setNomeFornecedor(String nomefornecedor) {
		    this.nomefornecedor = nomefornecedor;
    }
	
	public String getCodigoFornecedor() {
		    return codigofornecedor;
	}

	public void setCodigoFornecedor(String codigofornecedor) {
		    this.codigofornecedor = codigofornecedor;
    }

	public String getPreferencial() {
		    return preferencial;
	}

	public void setPreferencial(String preferencial) {
		    this.preferencial = preferencial;
    }

}
