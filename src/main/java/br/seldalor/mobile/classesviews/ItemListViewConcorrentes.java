/*
 * Row model for a list of competitors, holding an id, a name and a code as private fields with
 * getters and setters.
 */
package br.seldalor.mobile.classesviews;

public class ItemListViewConcorrentes {

	private int _id;
	private String nomeconcorrente;
	private String codigoconcorrente;
		
	public ItemListViewConcorrentes() {
			
	}
		
	/**
	 * The no-argument constructor leaves _id at 0 and both strings null; this one sets all three
	 * at once, and the setters can change any of them later.
	 */
	public ItemListViewConcorrentes(int _id, String nomeconcorrente, String codigoconcorrente) {
			super();
			this._id = _id;
			this.nomeconcorrente = nomeconcorrente;
			this.codigoconcorrente = codigoconcorrente;
	 }
	
	public int getId() {
			return _id;
		}

	public void setId(int _id) {
			this._id = _id;
        }

	public String getNomeConcorrente() {
		    return nomeconcorrente;
	}

	public void setNomeConcorrente(String nomeconcorrente) {
		    this.nomeconcorrente = nomeconcorrente;
    }
	
	public String getCodigoConcorrente() {
		    return codigoconcorrente;
	}

	public void setCodigoConcorrente(String codigoconcorrente) {
		    this.codigoconcorrente = codigoconcorrente;
    }

}
