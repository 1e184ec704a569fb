/*
 * Keeps one company settings record: identity and contact data, mail server connection settings, a
 * totalizapedentrega flag and an integer contador. Every mail setting, including the port and the
 * ssl and autenticacao switches, is kept as a string. Any conversion to a number or boolean
 * therefore happens in the code that reads them.
 */
package br.seldalor.mobile.classedados;

public class Empresa {
	public int _id;
	public String razao;
	public String fone;
	public String email;
	public String smtp;
	public String porta;
	public String usuario;
	public String senha;
	public String autenticacao;
	public String ssl;
	public String totalizapedentrega;
	public int contador;

	public Empresa(int _id, String razao, String fone, String email,
			String smtp, String porta, String usuario, String senha,
			String autenticacao, String ssl, String totalizapedentrega, int contador) {
		this._id = _id;
		this.razao = razao;
		this.fone = fone;
		this.email = email;
		this.smtp = smtp;
		this.porta = porta;
		this.usuario = usuario;
		this.senha = senha;
		this.autenticacao = autenticacao;
		this.ssl = ssl;
		this.totalizapedentrega = totalizapedentrega;
		this.contador = contador;
	}

	public int getid() {
		return _id;
	}
	
	/**
	 * Contador is a primitive int fixed at construction. The class has no method that increments
	 * it, so it can change only through the public field.
	 */
	public int getContador(){
		return contador;
	}
	
	public String getTotalizaPedEntrega() {
		return totalizapedentrega;
	}
	
	public String getRazao() {
		return razao;
	}
	
	public String getEmail() {
		return email;
	}

	public String getFone() {
		return fone;
	}

	public String getSmtp() {
		return smtp;
	}

	public String getPorta() {
		return porta;
	}

	public String getUsuario() {
		return usuario;
	}

	public String getSenha() {
		return senha;
	}

	public String getAutenticacao() {
		return autenticacao;
	}
	
	public String getSsl() {
		return ssl;
	}
	

}
