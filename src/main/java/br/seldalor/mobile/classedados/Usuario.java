/*
 * Carries one user's record as read-only values. Every field is set once by the constructor and
 * has no setter, so a changed user means a new instance. codigo and descontoestado are doubles,
 * and the two preferential fields and acessos are ints.
 */
package br.seldalor.mobile.classedados;

public class Usuario {
	/**
	 * Stored as a double, so a code such as 12 reads back as "12.0" when turned into text.
	 */
	private double codigo;
	private String nome;
	private String login;
	private String senha;
	private String atualizacao;
	private String email;
	private String backup;
	private int servidorpreferencial;
	private int ftppreferencial;
	private int acessos;
	private String supervisor;
	private double descontoestado;

	/**
	 * Arguments go in the same order as the fields. The two preferential ints and acessos sit
	 * between backup and supervisor, so a swapped pair of them still compiles.
	 */
	public Usuario(double codigo, String nome, String login, String senha, String atualizacao, String email, String backup, int servidorpreferencial, int ftppreferencial, int acessos, String supervisor, double descontoestado) {
		this.codigo = codigo;
		this.nome = nome;
		this.login = login;
		this.senha = senha;
		this.atualizacao = atualizacao;
		this.email = email;
		this.backup = backup;
		this.servidorpreferencial = servidorpreferencial;
		this.ftppreferencial = ftppreferencial;
		this.acessos = acessos;
		this.supervisor = supervisor;
		this.descontoestado = descontoestado;
	}

	public double getCodigo() {
		return codigo;
	}

	public String getNome() {
		return nome;
	}

	public String getLogin() {
		return login;
	}

	public String getSenha() {
		return senha;
	}

	public String getAtualizacao() {
		return atualizacao;
	}

	public String getBackup() {
		return backup;
	}

	public int getServidorPreferencial() {
		return servidorpreferencial;
	}

	public int getFtpPreferencial() {
		return ftppreferencial;
	}

	public int getAcessos() {
		return acessos;
	}

	public String getSupervisor() {
		return supervisor;
	}

	public double getDescontoEstado() {
		return descontoestado;
	}
}
