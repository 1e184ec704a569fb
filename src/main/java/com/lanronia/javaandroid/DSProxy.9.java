package com.lanronia.javaandroid;

public class DSProxy
{
  /**
   * Client proxy for the "TSM" server methods. Each call builds a fresh command and names the
   * server method in "TSM.<Method>" form. It prepares the command with that method's parameter
   * metadata, fills the leading parameters by position, executes it, then reads the remaining
   * parameters by position into a Returns holder.
   */
  public static class TSM extends DSAdmin
  {
    /**
     * Metadata arrays are built on first use by their getters and then reused by this instance.
     * Null means the array has not been built yet.
     */
    private DSRESTParameterMetaData[] TSM_ConsultaCliente_Metadata;
    private DSRESTParameterMetaData[] TSM_RankingClientes_Metadata;
    private DSRESTParameterMetaData[] TSM_RankingVendedores_Metadata;
    private DSRESTParameterMetaData[] TSM_TotalVendaAnualVendedor_Metadata;
    private DSRESTParameterMetaData[] TSM_TotalVendaAnual_Metadata;
    private DSRESTParameterMetaData[] TSM_Vendedores_Metadata;


    /**
     * Sends Usuario and Data and returns eight counts and amounts, a message and a boolean result.
     * All values are read back from fixed parameter indexes 2 to 11 after execute.
     */
    public DSProxy.TSM.FinanceiroPagarReturns FinanceiroPagar(String Usuario, String Data)
      throws DBXException
    {
      // A new command per call, so parameter values from an earlier call never leak into this one.
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.FinanceiroPagar");
      // prepare must run before any getParameter call, because it sets up the parameter slots the
      // indexes below refer to.
      cmd.prepare(get_TSM_FinanceiroPagar_Metadata());
      // Index 0 and 1 must match the order of the entries in the metadata passed to prepare.
      // Swapping them sends each value under the other name.
      cmd.getParameter(0).getValue().SetAsString(Usuario);
      cmd.getParameter(1).getValue().SetAsString(Data);
      // Outputs are only read after execute returns. If execute throws a DBXException, no Returns
      // object is built.
      getConnection().execute(cmd);
      DSProxy.TSM.FinanceiroPagarReturns ret = new DSProxy.TSM.FinanceiroPagarReturns();
      // Each output index pairs with a fixed getter type: counts use GetAsInt32, amounts use
      // GetAsDouble. Reading a slot with the wrong getter depends on how the value type converts.
      ret.PagDia = cmd.getParameter(2).getValue().GetAsInt32();
      ret.ValorPagDia = cmd.getParameter(3).getValue().GetAsDouble();
      ret.PagVencer10Dias = cmd.getParameter(4).getValue().GetAsInt32();
      ret.ValorPagVencer10Dias = cmd.getParameter(5).getValue().GetAsDouble();
      ret.PagVencer20Dias = cmd.getParameter(6).getValue().GetAsInt32();
      ret.ValorPagVencer20Dias = cmd.getParameter(7).getValue().GetAsDouble();
      ret.PagVencerMais20Dias = cmd.getParameter(8).getValue().GetAsInt32();
      ret.ValorPagVencerMais20Dias = cmd.getParameter(9).getValue().GetAsDouble();
      ret.Mensagem = cmd.getParameter(10).getValue().GetAsString();
      // The last slot holds the method's own result. Slots before it are the extra outputs.
      ret.returnValue = cmd.getParameter(11).getValue().GetAsBoolean();
      return ret;
    }


    /**
     * The entries must stay in the same order as the parameter indexes used in RankingClientes.
     * Four string inputs come first, then Mensagem, then the unnamed TDataSet result.
     */
    private DSRESTParameterMetaData[] get_TSM_RankingClientes_Metadata()
    {
      // Built once per instance. Later calls return the same array object, so callers must not
      // change its entries.
      if (this.TSM_RankingClientes_Metadata == null) {
        this.TSM_RankingClientes_Metadata = new DSRESTParameterMetaData[] {new DSRESTParameterMetaData("Usuario", 1, 26, "string"), new DSRESTParameterMetaData("Condicao", 1, 26, "string"), new DSRESTParameterMetaData("Ordem", 1, 26, "string"), new DSRESTParameterMetaData("Limite", 1, 26, "string"), new DSRESTParameterMetaData("Mensagem", 2, 26, "string"), new DSRESTParameterMetaData("", 4, 23, "TDataSet") };
      }
      return this.TSM_RankingClientes_Metadata;
    }


    /**
     * Limite is passed as a string like the other inputs, so any number must be formatted by the
     * caller.
     */
    public DSProxy.TSM.RankingClientesReturns RankingClientes(String Usuario, String Condicao, String Ordem, String Limite)
      throws DBXException
    {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.RankingClientes");
      cmd.prepare(get_TSM_RankingClientes_Metadata());
      // Indexes 0 to 3 follow the metadata order Usuario, Condicao, Ordem, Limite.
      cmd.getParameter(0).getValue().SetAsString(Usuario);
      cmd.getParameter(1).getValue().SetAsString(Condicao);
      cmd.getParameter(2).getValue().SetAsString(Ordem);
      cmd.getParameter(3).getValue().SetAsString(Limite);
      getConnection().execute(cmd);
      DSProxy.TSM.RankingClientesReturns ret = new DSProxy.TSM.RankingClientesReturns();
      // Index 4 is Mensagem and index 5 is the result table, matching the last two metadata
      // entries.
      ret.Mensagem = cmd.getParameter(4).getValue().GetAsString();
      // GetAsTable is cast to TDataSet. This matches the "TDataSet" type name given to that slot
      // in the metadata.
      ret.returnValue = (TDataSet)cmd.getParameter(5).getValue().GetAsTable();
      return ret;
    }


    /**
     * Order Usuario, DataInicio, DataFim, Mensagem, result must match the indexes in
     * RankingVendedores.
     */
    private DSRESTParameterMetaData[] get_TSM_RankingVendedores_Metadata()
    {
      if (this.TSM_RankingVendedores_Metadata == null) {
        this.TSM_RankingVendedores_Metadata = new DSRESTParameterMetaData[] {new DSRESTParameterMetaData("Usuario", 1, 26, "string"), new DSRESTParameterMetaData("DataInicio", 1, 26, "string"), new DSRESTParameterMetaData("DataFim", 1, 26, "string"), new DSRESTParameterMetaData("Mensagem", 2, 26, "string"), new DSRESTParameterMetaData("", 4, 23, "TDataSet") };
      }
      return this.TSM_RankingVendedores_Metadata;
    }


    /**
     * DataInicio and DataFim are sent as strings unchanged, so the caller decides their format.
     */
    public DSProxy.TSM.RankingVendedoresReturns RankingVendedores(String Usuario, String DataInicio, String DataFim)
      throws DBXException
    {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.RankingVendedores");
      cmd.prepare(get_TSM_RankingVendedores_Metadata());
      cmd.getParameter(0).getValue().SetAsString(Usuario);
      cmd.getParameter(1).getValue().SetAsString(DataInicio);
      cmd.getParameter(2).getValue().SetAsString(DataFim);
      getConnection().execute(cmd);
      DSProxy.TSM.RankingVendedoresReturns ret = new DSProxy.TSM.RankingVendedoresReturns();
      // With three inputs, Mensagem moves to index 3 and the table to index 4.
      ret.Mensagem = cmd.getParameter(3).getValue().GetAsString();
      ret.returnValue = (TDataSet)cmd.getParameter(4).getValue().GetAsTable();
      return ret;
    }


    /**
     * Order Usuario, Condicao, Mensagem, result must match the indexes in ConsultaCliente.
     */
    private DSRESTParameterMetaData[] get_TSM_ConsultaCliente_Metadata()
    {
      if (this.TSM_ConsultaCliente_Metadata == null) {
        this.TSM_ConsultaCliente_Metadata = new DSRESTParameterMetaData[] {new DSRESTParameterMetaData("Usuario", 1, 26, "string"), new DSRESTParameterMetaData("Condicao", 1, 26, "string"), new DSRESTParameterMetaData("Mensagem", 2, 26, "string"), new DSRESTParameterMetaData("", 4, 23, "TDataSet") };
      }
      return this.TSM_ConsultaCliente_Metadata;
    }


    public DSProxy.TSM.ConsultaClienteReturns ConsultaCliente(String Usuario, String Condicao)
      throws DBXException
    {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.ConsultaCliente");
      cmd.prepare(get_TSM_ConsultaCliente_Metadata());
      cmd.getParameter(0).getValue().SetAsString(Usuario);
      cmd.getParameter(1).getValue().SetAsString(Condicao);
      getConnection().execute(cmd);
      DSProxy.TSM.ConsultaClienteReturns ret = new DSProxy.TSM.ConsultaClienteReturns();
      // Two inputs, so Mensagem sits at index 2 and the table at index 3.
      ret.Mensagem = cmd.getParameter(2).getValue().GetAsString();
      ret.returnValue = (TDataSet)cmd.getParameter(3).getValue().GetAsTable();
      return ret;
    }


    /**
     * Same layout as the ConsultaCliente metadata, but kept in its own field, so each method's
     * array can change on its own.
     */
    private DSRESTParameterMetaData[] get_TSM_TotalVendaAnual_Metadata()
    {
      if (this.TSM_TotalVendaAnual_Metadata == null) {
        this.TSM_TotalVendaAnual_Metadata = new DSRESTParameterMetaData[] {new DSRESTParameterMetaData("Usuario", 1, 26, "string"), new DSRESTParameterMetaData("Condicao", 1, 26, "string"), new DSRESTParameterMetaData("Mensagem", 2, 26, "string"), new DSRESTParameterMetaData("", 4, 23, "TDataSet") };
      }
      return this.TSM_TotalVendaAnual_Metadata;
    }


    /**
     * Sends Usuario and Condicao and returns Mensagem plus a TDataSet. The indexes follow the
     * TotalVendaAnual metadata.
     */
    public DSProxy.TSM.TotalVendaAnualReturns TotalVendaAnual(String Usuario, String Condicao)
      throws DBXException
    {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.TotalVendaAnual");
      cmd.prepare(get_TSM_TotalVendaAnual_Metadata());
      cmd.getParameter(0).getValue().SetAsString(Usuario);
      cmd.getParameter(1).getValue().SetAsString(Condicao);
      getConnection().execute(cmd);
      DSProxy.TSM.TotalVendaAnualReturns ret = new DSProxy.TSM.TotalVendaAnualReturns();
      ret.Mensagem = cmd.getParameter(2).getValue().GetAsString();
      ret.returnValue = (TDataSet)cmd.getParameter(3).getValue().GetAsTable();
      return ret;
    }


    /**
     * Same two-input layout as TotalVendaAnual, kept in a separate field for this method.
     */
    private DSRESTParameterMetaData[] get_TSM_TotalVendaAnualVendedor_Metadata()
    {
      if (this.TSM_TotalVendaAnualVendedor_Metadata == null) {
        this.TSM_TotalVendaAnualVendedor_Metadata = new DSRESTParameterMetaData[] {new DSRESTParameterMetaData("Usuario", 1, 26, "string"), new DSRESTParameterMetaData("Condicao", 1, 26, "string"), new DSRESTParameterMetaData("Mensagem", 2, 26, "string"), new DSRESTParameterMetaData("", 4, 23, "TDataSet") };
      }
      return this.TSM_TotalVendaAnualVendedor_Metadata;
    }


    /**
     * Sends Usuario and Condicao and returns Mensagem plus a TDataSet. The indexes follow the
     * TotalVendaAnualVendedor metadata.
     */
    public DSProxy.TSM.TotalVendaAnualVendedorReturns TotalVendaAnualVendedor(String Usuario, String Condicao)
      throws DBXException
    {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.TotalVendaAnualVendedor");
      cmd.prepare(get_TSM_TotalVendaAnualVendedor_Metadata());
      cmd.getParameter(0).getValue().SetAsString(Usuario);
      cmd.getParameter(1).getValue().SetAsString(Condicao);
      getConnection().execute(cmd);
      DSProxy.TSM.TotalVendaAnualVendedorReturns ret = new DSProxy.TSM.TotalVendaAnualVendedorReturns();
      ret.Mensagem = cmd.getParameter(2).getValue().GetAsString();
      ret.returnValue = (TDataSet)cmd.getParameter(3).getValue().GetAsTable();
      return ret;
    }


    /**
     * The second input here is Ordem, not Condicao. Index 1 in Vendedores carries that value.
     */
    private DSRESTParameterMetaData[] get_TSM_Vendedores_Metadata()
    {
      if (this.TSM_Vendedores_Metadata == null) {
        this.TSM_Vendedores_Metadata = new DSRESTParameterMetaData[] {new DSRESTParameterMetaData("Usuario", 1, 26, "string"), new DSRESTParameterMetaData("Ordem", 1, 26, "string"), new DSRESTParameterMetaData("Mensagem", 2, 26, "string"), new DSRESTParameterMetaData("", 4, 23, "TDataSet") };
      }
      return this.TSM_Vendedores_Metadata;
    }


    /**
     * Sends Usuario and Ordem and returns Mensagem plus a TDataSet read from indexes 2 and 3.
     */
    public DSProxy.TSM.VendedoresReturns Vendedores(String Usuario, String Ordem)
      throws DBXException
    {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.Vendedores");
      cmd.prepare(get_TSM_Vendedores_Metadata());
      cmd.getParameter(0).getValue().SetAsString(Usuario);
      cmd.getParameter(1).getValue().SetAsString(Ordem);
      getConnection().execute(cmd);
      DSProxy.TSM.VendedoresReturns ret = new DSProxy.TSM.VendedoresReturns();
      ret.Mensagem = cmd.getParameter(2).getValue().GetAsString();
      ret.returnValue = (TDataSet)cmd.getParameter(3).getValue().GetAsTable();
      return ret;
    }


    /**
     * Holder for one call's outputs. Fields stay at Java defaults (null, 0, false) until the proxy
     * method assigns them.
     */
    public static class VendedoresReturns
    {
      public String Mensagem;

      public TDataSet returnValue;
    }

    public static class TotalVendaAnualVendedorReturns
    {
      public String Mensagem;

      public TDataSet returnValue;
    }

    public static class TotalVendaAnualReturns
    {
      public String Mensagem;

      public TDataSet returnValue;
    }

    public static class ConsultaClienteReturns
    {
      public String Mensagem;

      public TDataSet returnValue;
    }

    public static class RankingVendedoresReturns
    {
      public String Mensagem;

      public TDataSet returnValue;
    }

    public static class RankingClientesReturns
    {
      public String Mensagem;

      public TDataSet returnValue;
    }

    /**
     * Field names match the slots FinanceiroPagar reads. The count fields are ints and the amount
     * fields are doubles.
     */
    public static class FinanceiroPagarReturns
    {
      public String Mensagem;
      public int PagDia;
      public int PagVencer10Dias;
      public int PagVencer20Dias;
      public int PagVencerMais20Dias;
      public double ValorPagDia;
      public double ValorPagVencer10Dias;
      public double ValorPagVencer20Dias;
      public double ValorPagVencerMais20Dias;

      public boolean returnValue;
    }

    /**
     * Same pattern as FinanceiroPagarReturns, with extra Vencida buckets next to the Vencer ones.
     */
    public static class FinanceiroReceberReturns
    {
      public String Mensagem;
      public int RecDia;
      public int RecVencer10Dias;
      public int RecVencer20Dias;
      public int RecVencerMais20Dias;
      public int RecVencida10Dias;
      public int RecVencida20Dias;
      public int RecVencidaMais20Dias;
      public double ValorRecDia;
      public double ValorRecVencer10Dias;
      public double ValorRecVencer20Dias;
      public double ValorRecVencerMais20Dias;
      public double ValorRecVencida10Dias;
      public double ValorRecVencida20Dias;
      public double ValorRecVencidaMais20Dias;

      public boolean returnValue;
    }

    /**
     * Only plain fields. Every pair of a count and a Valor amount is filled by the proxy method
     * that returns this type.
     */
    public static class FinanceiroPedidosReturns
    {
      public int AgMercadoria;
      public int Atendimento;
      public int ConfFaturamento;
      public int Conferencia;
      public int Credito;
      public int Embalagem;
      public int Faturamento;
      public int FaturamentoDia;
      public int FaturamentoMes;
      public int Liberados;
      public String Mensagem;
      public int PedidosDia;
      public int PedidosMes;
      public int Separacao;
      public double ValorAgMercadoria;
      public double ValorAtendimento;
      public double ValorConfFaturamento;
      public double ValorConferencia;
      public double ValorCredito;
      public double ValorEmbalagem;
      public double ValorFaturamento;
      public double ValorFaturamentoDia;
      public double ValorFaturamentoMes;
      public double ValorLiberados;
      public double ValorPedidosDia;
      public double ValorPedidosMes;
      public double ValorSeparacao;

      public boolean returnValue;
    }

    /**
     * Versao is an int here, while some other Returns types hold Versao as a String. Keep the type
     * that matches the getter used for that slot.
     */
    public static class AutenticaDiretoriaReturns
    {
      public String Acesso;
      public String Mensagem;
      public int Versao;

      public boolean returnValue;
    }

    /**
     * Types ending in PC carry a TDataSet result, while the same names without PC carry a boolean
     * result plus file fields.
     */
    public static class AtualizaCodigoOriginalPCReturns
    {
      public String Erro;
      public int Registros;

      public TDataSet returnValue;
    }

    public static class AtualizaCodigoOriginalReturns
    {
      public String Erro;
      public int Registros;

      public TDataSet returnValue;
    }

    public static class InsereAvisosComprasReturns
    {
      public String Erro;
      public String Mensagem;

      public boolean returnValue;
    }

    public static class AtualizaFornecedorProdutosPCReturns
    {
      public String Erro;
      public int Registros;

      public TDataSet returnValue;
    }

    public static class AtualizaFornecedorProdutosReturns
    {
      public String Erro;
      public String NomeArquivo;
      public int Registros;
      public String TotalArquivos;

      public boolean returnValue;
    }

    public static class PegaEstadosPCReturns
    {
      public String Mensagem;
      public int Registros;

      public TDataSet returnValue;
    }

    public static class PegaEstadosReturns
    {
      public String Mensagem;
      public int Registros;

      public TDataSet returnValue;
    }

    public static class PegaFaturamentoPCReturns
    {
      public String Mensagem;
      public int Registros;

      public TDataSet returnValue;
    }

    public static class PegaFaturamentoReturns
    {
      public String Mensagem;

      public TDataSet returnValue;
    }

    public static class VerificaVersaoPCReturns
    {
      public String Erro;
      public String Versao;

      public boolean returnValue;
    }

    public static class VerificaVersaoReturns
    {
      public String Mensagem;
      public int Versao;

      public boolean returnValue;
    }

    public static class DadosEmpresaReturns
    {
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

    public static class PegaAvisosReturns
    {
      public String Aviso;
      public String AvisoRep;
      public String Erro;
      public String Mensagem;

      public boolean returnValue;
    }

    public static class AtualizaPrevisaoEntregaPCReturns
    {
      public String Erro;
      public int Registros;

      public TDataSet returnValue;
    }

    public static class AtualizaPrevisaoEntregaReturns
    {
      public String Erro;
      public String NomeArquivo;
      public int Registros;
      public String TotalArquivos;

      public boolean returnValue;
    }

    public static class AtualizaCodigosFaturamentoPCReturns
    {
      public String Erro;
      public int Registros;

      public TDataSet returnValue;
    }

    public static class AtualizaCodigosFaturamentoReturns
    {
      public String Erro;
      public String NomeArquivo;
      public int Registros;
      public String TotalArquivos;

      public boolean returnValue;
    }

    public static class AtualizaPrazosPCReturns
    {
      public String Erro;
      public int Registros;

      public TDataSet returnValue;
    }

    public static class AtualizaPrazosReturns
    {
      public String Erro;
      public String NomeArquivo;
      public int Registros;
      public String TotalArquivos;

      public boolean returnValue;
    }

    public static class ControleAcessoReturns
    {
      public String Erro;
      public String Mensagem;

      public boolean returnValue;
    }

    public static class AtualizaStatusReturns
    {
      public String Erro;
      public String Mensagem;

      public boolean returnValue;
    }

    public static class InsereItensPedidoReturns
    {
      public String Erro;
      public String Mensagem;

      public boolean returnValue;
    }

    public static class InserePedidoReturns
    {
      public String Erro;
      public String Mensagem;
      /**
       * NumeroPedido is a double, so it must be read with GetAsDouble.
       */
      public double NumeroPedido;

      public boolean returnValue;
    }

    public static class AtualizaVendasPCReturns
    {
      public String Erro;
      public int Registros;

      public TDataSet returnValue;
    }

    public static class AtualizaVendasReturns
    {
      public String Erro;
      public String NomeArquivo;
      public int Registros;
      public String TotalArquivos;

      public boolean returnValue;
    }

    public static class AtualizaHistoricoPedidosPCReturns
    {
      public String Erro;
      public int Registros;

      public TDataSet returnValue;
    }

    public static class AtualizaHistoricoPedidosReturns
    {
      public String Erro;
      public String NomeArquivo;
      public int Registros;
      public String TotalArquivos;

      public boolean returnValue;
    }

    public static class AtualizaDescontoAvPCReturns
    {
      public String Erro;
      public int Registros;

      public TDataSet returnValue;
    }

    public static class AtualizaDescontoAvReturns
    {
      public String Erro;
      public String NomeArquivo;
      public int Registros;
      public String TotalArquivos;

      public boolean returnValue;
    }

    public static class AtualizaDocumentosPCReturns
    {
      public String Erro;
      public int Registros;

      public TDataSet returnValue;
    }

    public static class AtualizaDocumentosReturns
    {
      public String Erro;
      public String NomeArquivo;
      public int Registros;
      public String TotalArquivos;

      public boolean returnValue;
    }

    public static class AtualizaTransportadoraPCReturns
    {
      public String Erro;
      public int Registros;

      public TDataSet returnValue;
    }

    public static class AtualizaTransportadoraReturns
    {
      public String Erro;
      public String NomeArquivo;
      public int Registros;
      public String TotalArquivos;

      public boolean returnValue;
    }

    public static class AtualizaItensConcorrentePCReturns
    {
      public String Erro;
      public int Registros;

      public TDataSet returnValue;
    }

    public static class AtualizaItensConcorrenteReturns
    {
      public String Erro;
      public String NomeArquivo;
      public int Registros;
      public String TotalArquivos;

      public boolean returnValue;
    }

    public static class AtualizaConcorrentePCReturns
    {
      public String Erro;
      public int Registros;

      public TDataSet returnValue;
    }

    public static class AtualizaConcorrenteReturns
    {
      public String Erro;
      public String NomeArquivo;
      public int Registros;
      public String TotalArquivos;

      public boolean returnValue;
    }

    public static class AtualizaClientePCReturns
    {
      public String Erro;
      public int Registros;

      public TDataSet returnValue;
    }

    public static class AtualizaClienteReturns
    {
      /**
       * Field names here carry a Cli suffix, unlike the other Atualiza Returns types.
       */
      public String ErroCli;
      public String NomeArquivoCli;
      public int RegistrosCli;
      public String TotalArquivosCli;

      public boolean returnValue;
    }

    public static class AtualizaProdutoPCReturns
    {
      public String Erro;
      public int Registros;
      /**
       * The field name is spelled UtimaAtualizacao and must be kept as it is wherever it is read
       * or assigned.
       */
      public String UtimaAtualizacao;

      public TDataSet returnValue;
    }

    public static class AtualizaProdutoReturns
    {
      public String Erro;
      public String NomeArquivo;
      public int Registros;
      public String TotalArquivos;
      public String UtimaAtualizacao;

      public boolean returnValue;
    }

    public static class AutenticaUsuarioPCReturns
    {
      public String ApagaInformacoes;
      public String Email;
      public String Mensagem;
      public String NomeVendedor;
      public String Supervisor;
      /**
       * Vendedor is a double while Versao is a String in this PC variant.
       */
      public double Vendedor;
      public String Versao;

      public boolean returnValue;
    }

    public static class AutenticaUsuarioReturns
    {
      public String ApagaInformacoes;
      public String Email;
      public String Mensagem;
      public String NomeVendedor;
      public String Supervisor;
      public double Vendedor;
      /**
       * Versao is an int here, unlike the String in AutenticaUsuarioPCReturns.
       */
      public int Versao;

      public boolean returnValue;
    }

    /**
     * The result is a TJSONObject, so callers read it as JSON rather than as a table.
     */
    public static class AtualizaProdutoJSONReturns
    {
      public String InicioAtualizacao;

      public TJSONObject returnValue;
    }

    public static class AutenticaUsuarioJSONReturns
    {
      public String Mensagem;

      public TJSONObject returnValue;
    }

    /**
     * Versao is a String here, unlike the int in VerificaVersaoReturns.
     */
    public static class VerificaVersaoJSONReturns
    {
      public String Erro;
      public String Versao;

      public boolean returnValue;
    }
  }
}
