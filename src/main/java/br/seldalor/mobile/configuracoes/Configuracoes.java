/*
 * Process-wide settings held in public static fields with no initial values, so each String is
 * null and each port 0 until code elsewhere assigns them. Four FTP connection groups are kept: two
 * general ones, one for backups and one for images. AtualizacaoImagens reads the image group plus
 * pastatemp and pastaimagens, so those must be set before it lists or downloads.
 */
package br.seldalor.mobile.configuracoes;

public class Configuracoes {
 
	public static String nomeadaplicacao;
	public static String PACKAGE_NAME;
	public static String localdownloadaplicacao;
	
	public static String[] ipservidor;
	public static String pastatemp;

	//ARQUIVOS PARA OS METODOS LOCAIS
	public static String hostftp;

	public static String loginftp;
	public static String senhaftp;
	public static int portaftp;
	public static String pastaftp;

	public static String hostftp2;

	public static String loginftp2;
	public static String senhaftp2;
	public static int portaftp2;
	public static String pastaftp2;
	
	//ARQUIVOS PARA TRABALHAR OS BACKUPS
	public static String hostftpbackup;

	public static String loginftpbackup;
	public static String senhaftpbackup;
	public static int portaftpbackup;
	public static String pastaftpbackup;

	//ARQUIVOS PARA TRABALHAR OS IMAGENS		
	public static String hostftpimagens;

	public static String loginftpimagens;
	public static String senhaftpimagens;
	public static int portaftpimagens;
	public static String pastaftpimagens;
	public static String pastaimagens;
	
}
