/*
 * Holds one image name, set once in the constructor and read back.
 */
package br.seldalor.mobile.classedados;

public class Imagens {
	private String nome;

	public Imagens(String nome) {
		this.nome = nome;
	}

	public String getNome() {
		return nome;
	}
}
