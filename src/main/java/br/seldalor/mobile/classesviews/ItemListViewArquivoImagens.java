/*
 * Row model for the image-archive list. AtualizacaoImagens fills it with the FTP file name and the
 * size in kilobytes, already formatted as text. The no-argument constructor leaves both fields
 * null until the setters run.
 */
package br.seldalor.mobile.classesviews;

public class ItemListViewArquivoImagens {
	private String nomearquivo;
	private String tamanho;
	
	public ItemListViewArquivoImagens() {
	
	}

	public ItemListViewArquivoImagens(String nomearquivo, String tamanho) {
		super();
		this.nomearquivo = nomearquivo;
		this.tamanho = tamanho;
 }

	public String getNomeArquivo() {
		return nomearquivo;
	}

	public void setNomeArquivo(String nomearquivo) {
		this.nomearquivo = nomearquivo;
	}

	public String getTamanho() {
		return tamanho;
	}

	public void setTamanho(String tamanho) {
		this.tamanho = tamanho;
	}
	
}
