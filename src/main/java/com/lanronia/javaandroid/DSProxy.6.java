package com.lanronia.javaandroid;

public class DSProxy {
  /**
   * Client proxy for the TSM server methods.
   */
  public static class TSM extends DSAdmin {
    public static class AtualizaPrevisaoEntregaPCReturns {
      public String Erro;
      public int Registros;
      public TDataSet returnValue;
    };
    private DSRESTParameterMetaData[] TSM_AtualizaPrevisaoEntregaPC_Metadata;
    public static class AtualizaPrevisaoEntregaReturns {
      public String Erro;
      public String NomeArquivo;
      public int Registros;
      public String TotalArquivos;
      public boolean returnValue;
    };
    private DSRESTParameterMetaData[] TSM_AtualizaPrevisaoEntrega_Metadata;
    public static class AtualizaCodigosFaturamentoPCReturns {
      public String Erro;
      public int Registros;
      public TDataSet returnValue;
    };
    private DSRESTParameterMetaData[] TSM_AtualizaCodigosFaturamentoPC_Metadata;
    public static class AtualizaCodigosFaturamentoReturns {
      public String Erro;
      public String NomeArquivo;
      public int Registros;
      public String TotalArquivos;
      public boolean returnValue;
    };
    private DSRESTParameterMetaData[] TSM_AtualizaCodigosFaturamento_Metadata;
    public static class AtualizaPrazosPCReturns {
      public String Erro;
      public int Registros;
      public TDataSet returnValue;
    };
    private DSRESTParameterMetaData[] TSM_AtualizaPrazosPC_Metadata;
    public static class AtualizaPrazosReturns {
      public String Erro;
      public String NomeArquivo;
      public int Registros;
      public String TotalArquivos;
      public boolean returnValue;
    };
    private DSRESTParameterMetaData[] TSM_AtualizaPrazos_Metadata;
    public static class ControleAcessoReturns {
      public String Erro;
      public String Mensagem;
      public boolean returnValue;
    };
    private DSRESTParameterMetaData[] TSM_ControleAcesso_Metadata;
    public static class AtualizaStatusReturns {
      public String Erro;
      public String Mensagem;
      public boolean returnValue;
    };
    private DSRESTParameterMetaData[] TSM_AtualizaStatus_Metadata;
    public static class InsereItensPedidoReturns {
      public String Erro;
      public String Mensagem;
      public boolean returnValue;
    };
    private DSRESTParameterMetaData[] TSM_InsereItensPedido_Metadata;
    public static class InserePedidoReturns {
      public String Erro;
      public String Mensagem;
      public double NumeroPedido;
      public boolean returnValue;
    };
    private DSRESTParameterMetaData[] TSM_InserePedido_Metadata;
    public static class AtualizaVendasPCReturns {
      public String Erro;
      public int Registros;
      public TDataSet returnValue;
    };
    private DSRESTParameterMetaData[] TSM_AtualizaVendasPC_Metadata;

    private DSRESTParameterMetaData[] get_TSM_AtualizaVendasPC_Metadata() {
      if (TSM_AtualizaVendasPC_Metadata == null) {
        TSM_AtualizaVendasPC_Metadata = new DSRESTParameterMetaData[]{
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"), // Parameter index: 0
          new DSRESTParameterMetaData("Erro", 2, 26, "string"), // Parameter index: 1
          new DSRESTParameterMetaData("Registros", 2, 6, "Integer"), // Parameter index: 2
          new DSRESTParameterMetaData("", 4, 23, "TDataSet") // Parameter index: 3
        };
      }
      return TSM_AtualizaVendasPC_Metadata;
    }
    public AtualizaVendasPCReturns AtualizaVendasPC(double Vendedor)
      throws DBXException
    {
      DSRESTCommand command = getConnection().CreateCommand();
      command.setRequestType(DSHTTPRequestType.GET);
      command.setText("TSM.AtualizaVendasPC");
      command.prepare(get_TSM_AtualizaVendasPC_Metadata());
      command.getParameter(0).getValue().SetAsDouble(Vendedor);
      getConnection().execute(command);
      AtualizaVendasPCReturns ret = new AtualizaVendasPCReturns();
      ret.Erro = command.getParameter(1).getValue().GetAsString();
      ret.Registros = command.getParameter(2).getValue().GetAsInt32();
      ret.returnValue = (TDataSet) command.getParameter(3).getValue().GetAsTable();
      return ret;
    }

    private DSRESTParameterMetaData[] get_TSM_InserePedido_Metadata() {
      if (TSM_InserePedido_Metadata == null) {
        TSM_InserePedido_Metadata = new DSRESTParameterMetaData[]{
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"), // Parameter index: 0
          new DSRESTParameterMetaData("PedidoRep", 1, 6, "Integer"), // Parameter index: 1
          new DSRESTParameterMetaData("Sql", 1, 26, "string"), // Parameter index: 2
          new DSRESTParameterMetaData("Obs", 1, 26, "string"), // Parameter index: 3
          new DSRESTParameterMetaData("Mensagem", 2, 26, "string"), // Parameter index: 4
          new DSRESTParameterMetaData("Erro", 2, 26, "string"), // Parameter index: 5
          new DSRESTParameterMetaData("NumeroPedido", 2, 7, "Double"), // Parameter index: 6
          new DSRESTParameterMetaData("", 4, 4, "Boolean") // Parameter index: 7
        };
      }
      return TSM_InserePedido_Metadata;
    }
    public InserePedidoReturns InserePedido(double Vendedor, int PedidoRep, String Sql, String Obs)
      throws DBXException
    {
      DSRESTCommand command = getConnection().CreateCommand();
      command.setRequestType(DSHTTPRequestType.GET);
      command.setText("TSM.InserePedido");
      command.prepare(get_TSM_InserePedido_Metadata());
      command.getParameter(0).getValue().SetAsDouble(Vendedor);
      command.getParameter(1).getValue().SetAsInt32(PedidoRep);
      command.getParameter(2).getValue().SetAsString(Sql);
      command.getParameter(3).getValue().SetAsString(Obs);
      getConnection().execute(command);
      InserePedidoReturns ret = new InserePedidoReturns();
      ret.Mensagem = command.getParameter(4).getValue().GetAsString();
      ret.Erro = command.getParameter(5).getValue().GetAsString();
      ret.NumeroPedido = command.getParameter(6).getValue().GetAsDouble();
      ret.returnValue = command.getParameter(7).getValue().GetAsBoolean();
      return ret;
    }

    private DSRESTParameterMetaData[] get_TSM_InsereItensPedido_Metadata() {
      if (TSM_InsereItensPedido_Metadata == null) {
        TSM_InsereItensPedido_Metadata = new DSRESTParameterMetaData[]{
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"), // Parameter index: 0
          new DSRESTParameterMetaData("IT_CODPRO", 1, 26, "string"), // Parameter index: 1
          new DSRESTParameterMetaData("Sql", 1, 26, "string"), // Parameter index: 2
          new DSRESTParameterMetaData("Pedido_rep", 1, 7, "Double"), // Parameter index: 3
          new DSRESTParameterMetaData("Mensagem", 2, 26, "string"), // Parameter index: 4
          new DSRESTParameterMetaData("Erro", 2, 26, "string"), // Parameter index: 5
          new DSRESTParameterMetaData("", 4, 4, "Boolean") // Parameter index: 6
        };
      }
      return TSM_InsereItensPedido_Metadata;
    }
    public InsereItensPedidoReturns InsereItensPedido(double Vendedor, String IT_CODPRO, String Sql, double Pedido_rep)
      throws DBXException
    {
      DSRESTCommand command = getConnection().CreateCommand();
      command.setRequestType(DSHTTPRequestType.GET);
      command.setText("TSM.InsereItensPedido");
      command.prepare(get_TSM_InsereItensPedido_Metadata());
      command.getParameter(0).getValue().SetAsDouble(Vendedor);
      command.getParameter(1).getValue().SetAsString(IT_CODPRO);
      command.getParameter(2).getValue().SetAsString(Sql);
      command.getParameter(3).getValue().SetAsDouble(Pedido_rep);
      getConnection().execute(command);
      InsereItensPedidoReturns ret = new InsereItensPedidoReturns();
      ret.Mensagem = command.getParameter(4).getValue().GetAsString();
      ret.Erro = command.getParameter(5).getValue().GetAsString();
      ret.returnValue = command.getParameter(6).getValue().GetAsBoolean();
      return ret;
    }

    private DSRESTParameterMetaData[] get_TSM_AtualizaStatus_Metadata() {
      if (TSM_AtualizaStatus_Metadata == null) {
        TSM_AtualizaStatus_Metadata = new DSRESTParameterMetaData[]{
          new DSRESTParameterMetaData("Sql", 1, 26, "string"), // Parameter index: 0
          new DSRESTParameterMetaData("Mensagem", 2, 26, "string"), // Parameter index: 1
          new DSRESTParameterMetaData("Erro", 2, 26, "string"), // Parameter index: 2
          new DSRESTParameterMetaData("", 4, 4, "Boolean") // Parameter index: 3
        };
      }
      return TSM_AtualizaStatus_Metadata;
    }
    public AtualizaStatusReturns AtualizaStatus(String Sql)
      throws DBXException
    {
      DSRESTCommand command = getConnection().CreateCommand();
      command.setRequestType(DSHTTPRequestType.GET);
      command.setText("TSM.AtualizaStatus");
      command.prepare(get_TSM_AtualizaStatus_Metadata());
      command.getParameter(0).getValue().SetAsString(Sql);
      getConnection().execute(command);
      AtualizaStatusReturns ret = new AtualizaStatusReturns();
      ret.Mensagem = command.getParameter(1).getValue().GetAsString();
      ret.Erro = command.getParameter(2).getValue().GetAsString();
      ret.returnValue = command.getParameter(3).getValue().GetAsBoolean();
      return ret;
    }

    private DSRESTParameterMetaData[] get_TSM_ControleAcesso_Metadata() {
      if (TSM_ControleAcesso_Metadata == null) {
        TSM_ControleAcesso_Metadata = new DSRESTParameterMetaData[]{
          new DSRESTParameterMetaData("Sql", 1, 26, "string"), // Parameter index: 0
          new DSRESTParameterMetaData("Mensagem", 2, 26, "string"), // Parameter index: 1
          new DSRESTParameterMetaData("Erro", 2, 26, "string"), // Parameter index: 2
          new DSRESTParameterMetaData("", 4, 4, "Boolean") // Parameter index: 3
        };
      }
      return TSM_ControleAcesso_Metadata;
    }
    public ControleAcessoReturns ControleAcesso(String Sql)
      throws DBXException
    {
      DSRESTCommand command = getConnection().CreateCommand();
      command.setRequestType(DSHTTPRequestType.GET);
      command.setText("TSM.ControleAcesso");
      command.prepare(get_TSM_ControleAcesso_Metadata());
      command.getParameter(0).getValue().SetAsString(Sql);
      getConnection().execute(command);
      ControleAcessoReturns ret = new ControleAcessoReturns();
      ret.Mensagem = command.getParameter(1).getValue().GetAsString();
      ret.Erro = command.getParameter(2).getValue().GetAsString();
      ret.returnValue = command.getParameter(3).getValue().GetAsBoolean();
      return ret;
    }

    private DSRESTParameterMetaData[] get_TSM_AtualizaPrazos_Metadata() {
      if (TSM_AtualizaPrazos_Metadata == null) {
        TSM_AtualizaPrazos_Metadata = new DSRESTParameterMetaData[]{
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"), // Parameter index: 0
          new DSRESTParameterMetaData("Erro", 2, 26, "string"), // Parameter index: 1
          new DSRESTParameterMetaData("Registros", 2, 6, "Integer"), // Parameter index: 2
          new DSRESTParameterMetaData("NomeArquivo", 2, 26, "string"), // Parameter index: 3
          new DSRESTParameterMetaData("TotalArquivos", 2, 26, "string"), // Parameter index: 4
          new DSRESTParameterMetaData("", 4, 4, "Boolean") // Parameter index: 5
        };
      }
      return TSM_AtualizaPrazos_Metadata;
    }
    public AtualizaPrazosReturns AtualizaPrazos(double Vendedor)
      throws DBXException
    {
      DSRESTCommand command = getConnection().CreateCommand();
      command.setRequestType(DSHTTPRequestType.GET);
      command.setText("TSM.AtualizaPrazos");
      command.prepare(get_TSM_AtualizaPrazos_Metadata());
      command.getParameter(0).getValue().SetAsDouble(Vendedor);
      getConnection().execute(command);
      AtualizaPrazosReturns ret = new AtualizaPrazosReturns();
      ret.Erro = command.getParameter(1).getValue().GetAsString();
      ret.Registros = command.getParameter(2).getValue().GetAsInt32();
      ret.NomeArquivo = command.getParameter(3).getValue().GetAsString();
      ret.TotalArquivos = command.getParameter(4).getValue().GetAsString();
      ret.returnValue = command.getParameter(5).getValue().GetAsBoolean();
      return ret;
    }

    private DSRESTParameterMetaData[] get_TSM_AtualizaPrazosPC_Metadata() {
      if (TSM_AtualizaPrazosPC_Metadata == null) {
        TSM_AtualizaPrazosPC_Metadata = new DSRESTParameterMetaData[]{
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"), // Parameter index: 0
          new DSRESTParameterMetaData("Erro", 2, 26, "string"), // Parameter index: 1
          new DSRESTParameterMetaData("Registros", 2, 6, "Integer"), // Parameter index: 2
          new DSRESTParameterMetaData("", 4, 23, "TDataSet") // Parameter index: 3
        };
      }
      return TSM_AtualizaPrazosPC_Metadata;
    }
    public AtualizaPrazosPCReturns AtualizaPrazosPC(double Vendedor)
      throws DBXException
    {
      DSRESTCommand command = getConnection().CreateCommand();
      command.setRequestType(DSHTTPRequestType.GET);
      command.setText("TSM.AtualizaPrazosPC");
      command.prepare(get_TSM_AtualizaPrazosPC_Metadata());
      command.getParameter(0).getValue().SetAsDouble(Vendedor);
      getConnection().execute(command);
      AtualizaPrazosPCReturns ret = new AtualizaPrazosPCReturns();
      ret.Erro = command.getParameter(1).getValue().GetAsString();
      ret.Registros = command.getParameter(2).getValue().GetAsInt32();
      ret.returnValue = (TDataSet) command.getParameter(3).getValue().GetAsTable();
      return ret;
    }

    private DSRESTParameterMetaData[] get_TSM_AtualizaCodigosFaturamento_Metadata() {
      if (TSM_AtualizaCodigosFaturamento_Metadata == null) {
        TSM_AtualizaCodigosFaturamento_Metadata = new DSRESTParameterMetaData[]{
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"), // Parameter index: 0
          new DSRESTParameterMetaData("Erro", 2, 26, "string"), // Parameter index: 1
          new DSRESTParameterMetaData("Registros", 2, 6, "Integer"), // Parameter index: 2
          new DSRESTParameterMetaData("NomeArquivo", 2, 26, "string"), // Parameter index: 3
          new DSRESTParameterMetaData("TotalArquivos", 2, 26, "string"), // Parameter index: 4
          new DSRESTParameterMetaData("", 4, 4, "Boolean") // Parameter index: 5
        };
      }
      return TSM_AtualizaCodigosFaturamento_Metadata;
    }
    public AtualizaCodigosFaturamentoReturns AtualizaCodigosFaturamento(double Vendedor)
      throws DBXException
    {
      DSRESTCommand command = getConnection().CreateCommand();
      command.setRequestType(DSHTTPRequestType.GET);
      command.setText("TSM.AtualizaCodigosFaturamento");
      command.prepare(get_TSM_AtualizaCodigosFaturamento_Metadata());
      command.getParameter(0).getValue().SetAsDouble(Vendedor);
      getConnection().execute(command);
      AtualizaCodigosFaturamentoReturns ret = new AtualizaCodigosFaturamentoReturns();
      ret.Erro = command.getParameter(1).getValue().GetAsString();
      ret.Registros = command.getParameter(2).getValue().GetAsInt32();
      ret.NomeArquivo = command.getParameter(3).getValue().GetAsString();
      ret.TotalArquivos = command.getParameter(4).getValue().GetAsString();
      ret.returnValue = command.getParameter(5).getValue().GetAsBoolean();
      return ret;
    }

    private DSRESTParameterMetaData[] get_TSM_AtualizaCodigosFaturamentoPC_Metadata() {
      if (TSM_AtualizaCodigosFaturamentoPC_Metadata == null) {
        TSM_AtualizaCodigosFaturamentoPC_Metadata = new DSRESTParameterMetaData[]{
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"), // Parameter index: 0
          new DSRESTParameterMetaData("Erro", 2, 26, "string"), // Parameter index: 1
          new DSRESTParameterMetaData("Registros", 2, 6, "Integer"), // Parameter index: 2
          new DSRESTParameterMetaData("", 4, 23, "TDataSet") // Parameter index: 3
        };
      }
      return TSM_AtualizaCodigosFaturamentoPC_Metadata;
    }
    public AtualizaCodigosFaturamentoPCReturns AtualizaCodigosFaturamentoPC(double Vendedor)
      throws DBXException
    {
      DSRESTCommand command = getConnection().CreateCommand();
      command.setRequestType(DSHTTPRequestType.GET);
      command.setText("TSM.AtualizaCodigosFaturamentoPC");
      command.prepare(get_TSM_AtualizaCodigosFaturamentoPC_Metadata());
      command.getParameter(0).getValue().SetAsDouble(Vendedor);
      getConnection().execute(command);
      AtualizaCodigosFaturamentoPCReturns ret = new AtualizaCodigosFaturamentoPCReturns();
      ret.Erro = command.getParameter(1).getValue().GetAsString();
      ret.Registros = command.getParameter(2).getValue().GetAsInt32();
      ret.returnValue = (TDataSet) command.getParameter(3).getValue().GetAsTable();
      return ret;
    }

    private DSRESTParameterMetaData[] get_TSM_AtualizaPrevisaoEntrega_Metadata() {
      if (TSM_AtualizaPrevisaoEntrega_Metadata == null) {
        TSM_AtualizaPrevisaoEntrega_Metadata = new DSRESTParameterMetaData[]{
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"), // Parameter index: 0
          new DSRESTParameterMetaData("Erro", 2, 26, "string"), // Parameter index: 1
          new DSRESTParameterMetaData("Registros", 2, 6, "Integer"), // Parameter index: 2
          new DSRESTParameterMetaData("NomeArquivo", 2, 26, "string"), // Parameter index: 3
          new DSRESTParameterMetaData("TotalArquivos", 2, 26, "string"), // Parameter index: 4
          new DSRESTParameterMetaData("", 4, 4, "Boolean") // Parameter index: 5
        };
      }
      return TSM_AtualizaPrevisaoEntrega_Metadata;
    }
    public AtualizaPrevisaoEntregaReturns AtualizaPrevisaoEntrega(double Vendedor)
      throws DBXException
    {
      DSRESTCommand command = getConnection().CreateCommand();
      command.setRequestType(DSHTTPRequestType.GET);
      command.setText("TSM.AtualizaPrevisaoEntrega");
      command.prepare(get_TSM_AtualizaPrevisaoEntrega_Metadata());
      command.getParameter(0).getValue().SetAsDouble(Vendedor);
      getConnection().execute(command);
      AtualizaPrevisaoEntregaReturns ret = new AtualizaPrevisaoEntregaReturns();
      ret.Erro = command.getParameter(1).getValue().GetAsString();
      ret.Registros = command.getParameter(2).getValue().GetAsInt32();
      ret.NomeArquivo = command.getParameter(3).getValue().GetAsString();
      ret.TotalArquivos = command.getParameter(4).getValue().GetAsString();
      ret.returnValue = command.getParameter(5).getValue().GetAsBoolean();
      return ret;
    }

    private DSRESTParameterMetaData[] get_TSM_AtualizaPrevisaoEntregaPC_Metadata() {
      if (TSM_AtualizaPrevisaoEntregaPC_Metadata == null) {
        TSM_AtualizaPrevisaoEntregaPC_Metadata = new DSRESTParameterMetaData[]{
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"), // Parameter index: 0
          new DSRESTParameterMetaData("Erro", 2, 26, "string"), // Parameter index: 1
          new DSRESTParameterMetaData("Registros", 2, 6, "Integer"), // Parameter index: 2
          new DSRESTParameterMetaData("", 4, 23, "TDataSet") // Parameter index: 3
        };
      }
      return TSM_AtualizaPrevisaoEntregaPC_Metadata;
    }
    public AtualizaPrevisaoEntregaPCReturns AtualizaPrevisaoEntregaPC(double Vendedor)
      throws DBXException
    {
      DSRESTCommand command = getConnection().CreateCommand();
      command.setRequestType(DSHTTPRequestType.GET);
      command.setText("TSM.AtualizaPrevisaoEntregaPC");
      command.prepare(get_TSM_AtualizaPrevisaoEntregaPC_Metadata());
      command.getParameter(0).getValue().SetAsDouble(Vendedor);
      getConnection().execute(command);
      AtualizaPrevisaoEntregaPCReturns ret = new AtualizaPrevisaoEntregaPCReturns();
      ret.Erro = command.getParameter(1).getValue().GetAsString();
      ret.Registros = command.getParameter(2).getValue().GetAsInt32();
      ret.returnValue = (TDataSet) command.getParameter(3).getValue().GetAsTable();
      return ret;
    }

  }

}
