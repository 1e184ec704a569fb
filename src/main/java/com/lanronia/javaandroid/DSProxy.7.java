package com.lanronia.javaandroid;

public class DSProxy {

  /**  TSM Instance Class
    * This class holds all of the server methods, accessible as if they were local methods.
    */
  public static class TSM extends DSAdmin {
    /**
     * Each metadata field starts as null and is filled by its get_ method on first use.
     */
    private DSRESTParameterMetaData[] TSM_AtualizaFornecedorProdutosPC_Metadata;
    /**
     * Each Returns class gathers the output parameters of one server call. returnValue holds the
     * unnamed last parameter.
     */
    public static class AtualizaFornecedorProdutosPCReturns {
      public String Erro;
      public int Registros;
      public TDataSet returnValue;
    }
    private DSRESTParameterMetaData[] TSM_AtualizaFornecedorProdutos_Metadata;
    public static class AtualizaFornecedorProdutosReturns {
      public String Erro;
      public String NomeArquivo;
      public int Registros;
      public String TotalArquivos;
      public boolean returnValue;
    }
    private DSRESTParameterMetaData[] TSM_PegaEstadosPC_Metadata;
    public static class PegaEstadosPCReturns {
      public String Mensagem;
      public int Registros;
      public TDataSet returnValue;
    }
    private DSRESTParameterMetaData[] TSM_PegaEstados_Metadata;
    public static class PegaEstadosReturns {
      public String Mensagem;
      public int Registros;
      public TDataSet returnValue;
    }
    private DSRESTParameterMetaData[] TSM_PegaFaturamentoPC_Metadata;
    public static class PegaFaturamentoPCReturns {
      public String Mensagem;
      public int Registros;
      public TDataSet returnValue;
    }
    private DSRESTParameterMetaData[] TSM_PegaFaturamento_Metadata;
    public static class PegaFaturamentoReturns {
      public String Mensagem;
      public TDataSet returnValue;
    }
    private DSRESTParameterMetaData[] TSM_VerificaVersaoPC_Metadata;
    public static class VerificaVersaoPCReturns {
      public String Erro;
      public String Versao;
      public boolean returnValue;
    }
    private DSRESTParameterMetaData[] TSM_VerificaVersao_Metadata;
    public static class VerificaVersaoReturns {
      public String Mensagem;
      public int Versao;
      public boolean returnValue;
    }
    private DSRESTParameterMetaData[] TSM_DadosEmpresa_Metadata;
    public static class DadosEmpresaReturns {
      public String Autenticacao;
      public String Email;
      public String Erro;
      public String Fone;
      public String Mensagem;
      public String Porta;
      public String Razao;
      public String Senha;
      public String Smtp;
      public String Ssl;
      public String TotalizaEntrega;
      public String Usuario;
      public boolean returnValue;
    }
    private DSRESTParameterMetaData[] TSM_PegaAvisos_Metadata;
    public static class PegaAvisosReturns {
      public String Aviso;
      public String AvisoRep;
      public String Erro;
      public String Mensagem;
      public boolean returnValue;
    }
    private DSRESTParameterMetaData[] TSM_InsereAvisosCompras_Metadata;
    
    private DSRESTParameterMetaData[] get_TSM_PegaAvisos_Metadata() {
      // The array is built once on first use and then reused for every later call on this
      // instance.
      if (TSM_PegaAvisos_Metadata == null) {
        TSM_PegaAvisos_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
          new DSRESTParameterMetaData("Aviso", 2, 26, "string"),
          new DSRESTParameterMetaData("AvisoRep", 2, 26, "string"),
          new DSRESTParameterMetaData("Erro", 2, 26, "string"),
          new DSRESTParameterMetaData("Mensagem", 2, 26, "string"),
          new DSRESTParameterMetaData("", 4, 4, "Boolean"),
        };
      }
      return TSM_PegaAvisos_Metadata;
    }
    
    /**
     * This calls the server method TSM.PegaAvisos with a GET request. It returns Aviso, AvisoRep,
     * Erro, Mensagem and the boolean result in one PegaAvisosReturns. A DBXException from execute
     * passes straight to the caller.
     */
    public PegaAvisosReturns PegaAvisos(double Vendedor) throws DBXException {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.PegaAvisos");
      cmd.prepare(get_TSM_PegaAvisos_Metadata());
      // Parameter indexes follow the order of entries in get_TSM_PegaAvisos_Metadata, so index 0
      // is Vendedor and indexes 1 to 5 are read back after execute in the same order.
      cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
      getConnection().execute(cmd);
      PegaAvisosReturns ret = new PegaAvisosReturns();
      // These reads must come after execute, because the values are filled into the command's
      // parameters only once the call completes.
      ret.Aviso = cmd.getParameter(1).getValue().GetAsString();
      ret.AvisoRep = cmd.getParameter(2).getValue().GetAsString();
      ret.Erro = cmd.getParameter(3).getValue().GetAsString();
      ret.Mensagem = cmd.getParameter(4).getValue().GetAsString();
      // The last metadata entry has an empty name and holds the method's own result, so it is
      // always read from the final index.
      ret.returnValue = cmd.getParameter(5).getValue().GetAsBoolean();
      return ret;
    }
    
    /**
     * This getter builds the metadata lazily, like the other getters: fourteen entries, with
     * Vendedor first and the unnamed result last.
     */
    private DSRESTParameterMetaData[] get_TSM_DadosEmpresa_Metadata() {
      if (TSM_DadosEmpresa_Metadata == null) {
        TSM_DadosEmpresa_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
          new DSRESTParameterMetaData("Razao", 2, 26, "string"),
          new DSRESTParameterMetaData("Fone", 2, 26, "string"),
          new DSRESTParameterMetaData("Email", 2, 26, "string"),
          new DSRESTParameterMetaData("Smtp", 2, 26, "string"),
          new DSRESTParameterMetaData("Porta", 2, 26, "string"),
          new DSRESTParameterMetaData("Usuario", 2, 26, "string"),
          new DSRESTParameterMetaData("Senha", 2, 26, "string"),
          new DSRESTParameterMetaData("Autenticacao", 2, 26, "string"),
          new DSRESTParameterMetaData("Ssl", 2, 26, "string"),
          new DSRESTParameterMetaData("Erro", 2, 26, "string"),
          new DSRESTParameterMetaData("Mensagem", 2, 26, "string"),
          new DSRESTParameterMetaData("TotalizaEntrega", 2, 26, "string"),
          new DSRESTParameterMetaData("", 4, 4, "Boolean"),
        };
      }
      return TSM_DadosEmpresa_Metadata;
    }
    
    /**
     * This calls TSM.DadosEmpresa and copies every output string into DadosEmpresaReturns,
     * together with the boolean result.
     */
    public DadosEmpresaReturns DadosEmpresa(double Vendedor) throws DBXException {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.DadosEmpresa");
      cmd.prepare(get_TSM_DadosEmpresa_Metadata());
      // Only index 0 is set before execute. Indexes 1 to 13 are read afterwards, each in its
      // metadata position.
      cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
      getConnection().execute(cmd);
      DadosEmpresaReturns ret = new DadosEmpresaReturns();
      // The read order here follows the metadata array, not the field order of
      // DadosEmpresaReturns. Moving an entry in the array shifts every later index.
      ret.Razao = cmd.getParameter(1).getValue().GetAsString();
      ret.Fone = cmd.getParameter(2).getValue().GetAsString();
      ret.Email = cmd.getParameter(3).getValue().GetAsString();
      ret.Smtp = cmd.getParameter(4).getValue().GetAsString();
      ret.Porta = cmd.getParameter(5).getValue().GetAsString();
      ret.Usuario = cmd.getParameter(6).getValue().GetAsString();
      ret.Senha = cmd.getParameter(7).getValue().GetAsString();
      ret.Autenticacao = cmd.getParameter(8).getValue().GetAsString();
      ret.Ssl = cmd.getParameter(9).getValue().GetAsString();
      ret.Erro = cmd.getParameter(10).getValue().GetAsString();
      ret.Mensagem = cmd.getParameter(11).getValue().GetAsString();
      ret.TotalizaEntrega = cmd.getParameter(12).getValue().GetAsString();
      // Index 13 is the unnamed last entry, which is the fourteenth element of the metadata array.
      ret.returnValue = cmd.getParameter(13).getValue().GetAsBoolean();
      return ret;
    }
    
    /**
     * There are four entries: Vendedor, Mensagem, Versao and the unnamed result.
     */
    private DSRESTParameterMetaData[] get_TSM_VerificaVersao_Metadata() {
      if (TSM_VerificaVersao_Metadata == null) {
        TSM_VerificaVersao_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
          new DSRESTParameterMetaData("Mensagem", 2, 26, "string"),
          new DSRESTParameterMetaData("Versao", 2, 6, "Integer"),
          new DSRESTParameterMetaData("", 4, 4, "Boolean"),
        };
      }
      return TSM_VerificaVersao_Metadata;
    }
    
    /**
     * This calls TSM.VerificaVersao and returns Mensagem, an int Versao and the boolean result.
     */
    public VerificaVersaoReturns VerificaVersao(double Vendedor) throws DBXException {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.VerificaVersao");
      cmd.prepare(get_TSM_VerificaVersao_Metadata());
      cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
      getConnection().execute(cmd);
      VerificaVersaoReturns ret = new VerificaVersaoReturns();
      ret.Mensagem = cmd.getParameter(1).getValue().GetAsString();
      // Versao is declared "Integer" here and read with GetAsInt32. VerificaVersaoPC declares it
      // "string" and reads it with GetAsString, so the two Versao fields have different Java
      // types.
      ret.Versao = cmd.getParameter(2).getValue().GetAsInt32();
      ret.returnValue = cmd.getParameter(3).getValue().GetAsBoolean();
      return ret;
    }
    
    /**
     * Versao is declared "string" here, unlike in get_TSM_VerificaVersao_Metadata.
     */
    private DSRESTParameterMetaData[] get_TSM_VerificaVersaoPC_Metadata() {
      if (TSM_VerificaVersaoPC_Metadata == null) {
        TSM_VerificaVersaoPC_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
          new DSRESTParameterMetaData("Erro", 2, 26, "string"),
          new DSRESTParameterMetaData("Versao", 2, 26, "string"),
          new DSRESTParameterMetaData("", 4, 4, "Boolean"),
        };
      }
      return TSM_VerificaVersaoPC_Metadata;
    }
    
    /**
     * This calls TSM.VerificaVersaoPC and returns Erro, a string Versao and the boolean result.
     */
    public VerificaVersaoPCReturns VerificaVersaoPC(double Vendedor) throws DBXException {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.VerificaVersaoPC");
      cmd.prepare(get_TSM_VerificaVersaoPC_Metadata());
      cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
      getConnection().execute(cmd);
      VerificaVersaoPCReturns ret = new VerificaVersaoPCReturns();
      ret.Erro = cmd.getParameter(1).getValue().GetAsString();
      // Versao is read as a string here, matching the "string" declaration in
      // get_TSM_VerificaVersaoPC_Metadata.
      ret.Versao = cmd.getParameter(2).getValue().GetAsString();
      ret.returnValue = cmd.getParameter(3).getValue().GetAsBoolean();
      return ret;
    }
    
    /**
     * This getter declares five inputs, then Mensagem, then the unnamed "TDataSet" result.
     */
    private DSRESTParameterMetaData[] get_TSM_PegaFaturamento_Metadata() {
      if (TSM_PegaFaturamento_Metadata == null) {
        TSM_PegaFaturamento_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
          new DSRESTParameterMetaData("Cliente", 1, 7, "Double"),
          new DSRESTParameterMetaData("Produto", 1, 26, "string"),
          new DSRESTParameterMetaData("Inicio", 1, 26, "string"),
          new DSRESTParameterMetaData("Fim", 1, 26, "string"),
          new DSRESTParameterMetaData("Mensagem", 2, 26, "string"),
          new DSRESTParameterMetaData("", 4, 23, "TDataSet"),
        };
      }
      return TSM_PegaFaturamento_Metadata;
    }
    
    /**
     * This calls TSM.PegaFaturamento with the seller, client, product and the Inicio and Fim
     * strings. It returns Mensagem and a TDataSet.
     */
    public PegaFaturamentoReturns PegaFaturamento(double Vendedor, double Cliente, String Produto, String Inicio, String Fim) throws DBXException {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.PegaFaturamento");
      cmd.prepare(get_TSM_PegaFaturamento_Metadata());
      // Five values are set at indexes 0 to 4, in the same order as the first five metadata
      // entries. Mensagem at index 5 and the table at index 6 are read after execute.
      cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
      cmd.getParameter(1).getValue().SetAsDouble(Cliente);
      cmd.getParameter(2).getValue().SetAsString(Produto);
      cmd.getParameter(3).getValue().SetAsString(Inicio);
      cmd.getParameter(4).getValue().SetAsString(Fim);
      getConnection().execute(cmd);
      PegaFaturamentoReturns ret = new PegaFaturamentoReturns();
      ret.Mensagem = cmd.getParameter(5).getValue().GetAsString();
      // The result is cast to TDataSet. The metadata entry at index 6 declares "TDataSet", and
      // GetAsTable is expected to yield that type.
      ret.returnValue = (com.lanronia.javaandroid.TDataSet) cmd.getParameter(6).getValue().GetAsTable();
      return ret;
    }
    
    /**
     * This is the same as get_TSM_PegaFaturamento_Metadata with Registros added before the unnamed
     * result.
     */
    private DSRESTParameterMetaData[] get_TSM_PegaFaturamentoPC_Metadata() {
      if (TSM_PegaFaturamentoPC_Metadata == null) {
        TSM_PegaFaturamentoPC_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
          new DSRESTParameterMetaData("Cliente", 1, 7, "Double"),
          new DSRESTParameterMetaData("Produto", 1, 26, "string"),
          new DSRESTParameterMetaData("Inicio", 1, 26, "string"),
          new DSRESTParameterMetaData("Fim", 1, 26, "string"),
          new DSRESTParameterMetaData("Mensagem", 2, 26, "string"),
          new DSRESTParameterMetaData("Registros", 2, 6, "Integer"),
          new DSRESTParameterMetaData("", 4, 23, "TDataSet"),
        };
      }
      return TSM_PegaFaturamentoPC_Metadata;
    }
    
    /**
     * This calls TSM.PegaFaturamentoPC. It works like PegaFaturamento and also returns Registros.
     */
    public PegaFaturamentoPCReturns PegaFaturamentoPC(double Vendedor, double Cliente, String Produto, String Inicio, String Fim) throws DBXException {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.PegaFaturamentoPC");
      cmd.prepare(get_TSM_PegaFaturamentoPC_Metadata());
      // The inputs match PegaFaturamento, but the metadata adds Registros at index 6. This pushes
      // the table to index 7.
      cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
      cmd.getParameter(1).getValue().SetAsDouble(Cliente);
      cmd.getParameter(2).getValue().SetAsString(Produto);
      cmd.getParameter(3).getValue().SetAsString(Inicio);
      cmd.getParameter(4).getValue().SetAsString(Fim);
      getConnection().execute(cmd);
      PegaFaturamentoPCReturns ret = new PegaFaturamentoPCReturns();
      ret.Mensagem = cmd.getParameter(5).getValue().GetAsString();
      ret.Registros = cmd.getParameter(6).getValue().GetAsInt32();
      // The table is at index 7 here, not 6 as in PegaFaturamento, because Registros is inserted
      // before it.
      ret.returnValue = (com.lanronia.javaandroid.TDataSet) cmd.getParameter(7).getValue().GetAsTable();
      return ret;
    }
    
    /**
     * There are four entries. The unnamed last one is the "TDataSet" result.
     */
    private DSRESTParameterMetaData[] get_TSM_PegaEstados_Metadata() {
      if (TSM_PegaEstados_Metadata == null) {
        TSM_PegaEstados_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
          new DSRESTParameterMetaData("Mensagem", 2, 26, "string"),
          new DSRESTParameterMetaData("Registros", 2, 6, "Integer"),
          new DSRESTParameterMetaData("", 4, 23, "TDataSet"),
        };
      }
      return TSM_PegaEstados_Metadata;
    }
    
    /**
     * This calls TSM.PegaEstados and returns Mensagem, Registros and a TDataSet.
     */
    public PegaEstadosReturns PegaEstados(double Vendedor) throws DBXException {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.PegaEstados");
      cmd.prepare(get_TSM_PegaEstados_Metadata());
      cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
      getConnection().execute(cmd);
      PegaEstadosReturns ret = new PegaEstadosReturns();
      ret.Mensagem = cmd.getParameter(1).getValue().GetAsString();
      ret.Registros = cmd.getParameter(2).getValue().GetAsInt32();
      // The table result is at index 3, after Mensagem and Registros.
      ret.returnValue = (com.lanronia.javaandroid.TDataSet) cmd.getParameter(3).getValue().GetAsTable();
      return ret;
    }
    
    private DSRESTParameterMetaData[] get_TSM_PegaEstadosPC_Metadata() {
      if (TSM_PegaEstadosPC_Metadata == null) {
        TSM_PegaEstadosPC_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
          new DSRESTParameterMetaData("Mensagem", 2, 26, "string"),
          new DSRESTParameterMetaData("Registros", 2, 6, "Integer"),
          new DSRESTParameterMetaData("", 4, 23, "TDataSet"),
        };
      }
      return TSM_PegaEstadosPC_Metadata;
    }
    
    /**
     * This calls TSM.PegaEstadosPC and returns Mensagem, Registros and a TDataSet.
     */
    public PegaEstadosPCReturns PegaEstadosPC(double Vendedor) throws DBXException {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.PegaEstadosPC");
      cmd.prepare(get_TSM_PegaEstadosPC_Metadata());
      cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
      getConnection().execute(cmd);
      PegaEstadosPCReturns ret = new PegaEstadosPCReturns();
      ret.Mensagem = cmd.getParameter(1).getValue().GetAsString();
      ret.Registros = cmd.getParameter(2).getValue().GetAsInt32();
      // The metadata, index layout and reads are the same as in PegaEstados. Only the command text
      // differs.
      ret.returnValue = (com.lanronia.javaandroid.TDataSet) cmd.getParameter(3).getValue().GetAsTable();
      return ret;
    }
    
    /**
     * There are six entries. The order here sets the indexes read in AtualizaFornecedorProdutos.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaFornecedorProdutos_Metadata() {
      if (TSM_AtualizaFornecedorProdutos_Metadata == null) {
        TSM_AtualizaFornecedorProdutos_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
          new DSRESTParameterMetaData("Erro", 2, 26, "string"),
          new DSRESTParameterMetaData("Registros", 2, 6, "Integer"),
          new DSRESTParameterMetaData("NomeArquivo", 2, 26, "string"),
          new DSRESTParameterMetaData("TotalArquivos", 2, 26, "string"),
          new DSRESTParameterMetaData("", 4, 4, "Boolean"),
        };
      }
      return TSM_AtualizaFornecedorProdutos_Metadata;
    }
    
    /**
     * This calls TSM.AtualizaFornecedorProdutos and returns Erro, Registros, NomeArquivo,
     * TotalArquivos and the boolean result.
     */
    public AtualizaFornecedorProdutosReturns AtualizaFornecedorProdutos(double Vendedor) throws DBXException {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.AtualizaFornecedorProdutos");
      cmd.prepare(get_TSM_AtualizaFornecedorProdutos_Metadata());
      cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
      getConnection().execute(cmd);
      AtualizaFornecedorProdutosReturns ret = new AtualizaFornecedorProdutosReturns();
      // Reads follow the metadata order Erro, Registros, NomeArquivo, TotalArquivos, which differs
      // from the field order in AtualizaFornecedorProdutosReturns.
      ret.Erro = cmd.getParameter(1).getValue().GetAsString();
      ret.Registros = cmd.getParameter(2).getValue().GetAsInt32();
      ret.NomeArquivo = cmd.getParameter(3).getValue().GetAsString();
      // TotalArquivos is declared "string" in the metadata, so it is read as a string even though
      // Registros is read as an int.
      ret.TotalArquivos = cmd.getParameter(4).getValue().GetAsString();
      ret.returnValue = cmd.getParameter(5).getValue().GetAsBoolean();
      return ret;
    }
    
    /**
     * There are four entries. The unnamed last one is a "TDataSet", not a Boolean as in the non-PC
     * variant.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaFornecedorProdutosPC_Metadata() {
      if (TSM_AtualizaFornecedorProdutosPC_Metadata == null) {
        TSM_AtualizaFornecedorProdutosPC_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
          new DSRESTParameterMetaData("Erro", 2, 26, "string"),
          new DSRESTParameterMetaData("Registros", 2, 6, "Integer"),
          new DSRESTParameterMetaData("", 4, 23, "TDataSet"),
        };
      }
      return TSM_AtualizaFornecedorProdutosPC_Metadata;
    }
    
    /**
     * This calls TSM.AtualizaFornecedorProdutosPC and returns Erro, Registros and a TDataSet.
     */
    public AtualizaFornecedorProdutosPCReturns AtualizaFornecedorProdutosPC(double Vendedor) throws DBXException {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.AtualizaFornecedorProdutosPC");
      cmd.prepare(get_TSM_AtualizaFornecedorProdutosPC_Metadata());
      cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
      getConnection().execute(cmd);
      AtualizaFornecedorProdutosPCReturns ret = new AtualizaFornecedorProdutosPCReturns();
      ret.Erro = cmd.getParameter(1).getValue().GetAsString();
      ret.Registros = cmd.getParameter(2).getValue().GetAsInt32();
      // This variant returns a TDataSet at index 3 instead of a boolean, and it has no NomeArquivo
      // or TotalArquivos outputs.
      ret.returnValue = (com.lanronia.javaandroid.TDataSet) cmd.getParameter(3).getValue().GetAsTable();
      return ret;
    }
    
    /**
     * The first entry is Sql, a string, instead of the Double Vendedor that every other metadata
     * array starts with.
     */
    private DSRESTParameterMetaData[] get_TSM_InsereAvisosCompras_Metadata() {
      if (TSM_InsereAvisosCompras_Metadata == null) {
        TSM_InsereAvisosCompras_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Sql", 1, 26, "string"),
          new DSRESTParameterMetaData("Mensagem", 2, 26, "string"),
          new DSRESTParameterMetaData("Erro", 2, 26, "string"),
          new DSRESTParameterMetaData("", 4, 4, "Boolean"),
        };
      }
      return TSM_InsereAvisosCompras_Metadata;
    }
    
  }
}
