package com.lanronia.javaandroid;

/**
 * Each nested type groups the remote methods of one server class. Every call builds a fresh
 * command, fills the inputs, executes, and then reads the outputs back from the same command.
 */
public class DSProxy {

  /**
   * Each method sends its call text as "TSM.<method>" over a GET request. The metadata arrays are
   * built on first use and then reused by this instance. The lazy checks are not synchronized, so
   * two threads may each build an array; the arrays they build are identical.
   */
  public static class TSM extends DSAdmin {
    // Handle for TSM.AtualizaVendas
    private DSRESTParameterMetaData[] TSM_AtualizaVendas_Metadata;
    /**
     * Holds the outputs of AtualizaVendas in the same order the server metadata lists them, with
     * the Boolean result last.
     */
    public static class AtualizaVendasReturns {
      public String Erro;
      public int Registros;
      public String NomeArquivo;
      public String TotalArquivos;
      public boolean returnValue;
    }
    // Handle for TSM.AtualizaHistoricoPedidosPC
    private DSRESTParameterMetaData[] TSM_AtualizaHistoricoPedidosPC_Metadata;
    /**
     * The PC variants return a TDataSet as their final value instead of the two string fields and
     * the Boolean.
     */
    public static class AtualizaHistoricoPedidosPCReturns {
      public String Erro;
      public int Registros;
      public TDataSet returnValue;
    }
    // Handle for TSM.AtualizaHistoricoPedidos
    private DSRESTParameterMetaData[] TSM_AtualizaHistoricoPedidos_Metadata;
    public static class AtualizaHistoricoPedidosReturns {
      public String Erro;
      public int Registros;
      public String NomeArquivo;
      public String TotalArquivos;
      public boolean returnValue;
    }
    // Handle for TSM.AtualizaDescontoAvPC
    private DSRESTParameterMetaData[] TSM_AtualizaDescontoAvPC_Metadata;
    public static class AtualizaDescontoAvPCReturns {
      public String Erro;
      public int Registros;
      public TDataSet returnValue;
    }
    // Handle for TSM.AtualizaDescontoAv
    private DSRESTParameterMetaData[] TSM_AtualizaDescontoAv_Metadata;
    public static class AtualizaDescontoAvReturns {
      public String Erro;
      public int Registros;
      public String NomeArquivo;
      public String TotalArquivos;
      public boolean returnValue;
    }
    // Handle for TSM.AtualizaDocumentosPC
    private DSRESTParameterMetaData[] TSM_AtualizaDocumentosPC_Metadata;
    public static class AtualizaDocumentosPCReturns {
      public String Erro;
      public int Registros;
      public TDataSet returnValue;
    }
    // Handle for TSM.AtualizaDocumentos
    private DSRESTParameterMetaData[] TSM_AtualizaDocumentos_Metadata;
    public static class AtualizaDocumentosReturns {
      public String Erro;
      public int Registros;
      public String NomeArquivo;
      public String TotalArquivos;
      public boolean returnValue;
    }
    // Handle for TSM.AtualizaTransportadoraPC
    private DSRESTParameterMetaData[] TSM_AtualizaTransportadoraPC_Metadata;
    public static class AtualizaTransportadoraPCReturns {
      public String Erro;
      public int Registros;
      public TDataSet returnValue;
    }
    // Handle for TSM.AtualizaTransportadora
    private DSRESTParameterMetaData[] TSM_AtualizaTransportadora_Metadata;
    public static class AtualizaTransportadoraReturns {
      public String Erro;
      public int Registros;
      public String NomeArquivo;
      public String TotalArquivos;
      public boolean returnValue;
    }
    // Handle for TSM.AtualizaItensConcorrentePC
    private DSRESTParameterMetaData[] TSM_AtualizaItensConcorrentePC_Metadata;
    public static class AtualizaItensConcorrentePCReturns {
      public String Erro;
      public int Registros;
      public TDataSet returnValue;
    }
    // Handle for TSM.AtualizaItensConcorrente
    public static class AtualizaItensConcorrenteReturns {
      public String Erro;
      public int Registros;
      public String NomeArquivo;
      public String TotalArquivos;
      public boolean returnValue;
    }

    /**
     * The Data input follows Vendedor, so the two inputs take parameter slots 0 and 1. The outputs
     * are then read starting at slot 2.
     */
    public AtualizaItensConcorrenteReturns AtualizaItensConcorrente(double Vendedor, String Data) throws DBXException {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.AtualizaItensConcorrente");
      cmd.prepare(get_TSM_AtualizaItensConcorrente_Metadata());
      // A single counter runs across inputs and outputs. Every setter and getter below must follow
      // the metadata array's order exactly. Inserting, removing or reordering a parameter shifts
      // every later read onto the wrong slot.
      int paramIndex = 0;
      cmd.getParameter(paramIndex++).getValue().SetAsDouble(Vendedor);
      cmd.getParameter(paramIndex++).getValue().SetAsString(Data);
      // The outputs are only filled in after execute returns. Reading them before this line would
      // give the unset values.
      getConnection().execute(cmd);
      AtualizaItensConcorrenteReturns ret = new AtualizaItensConcorrenteReturns();
      // If execute throws DBXException, none of these reads happen and no result object is
      // returned.
      ret.Erro = cmd.getParameter(paramIndex++).getValue().GetAsString();
      ret.Registros = cmd.getParameter(paramIndex++).getValue().GetAsInt32();
      ret.NomeArquivo = cmd.getParameter(paramIndex++).getValue().GetAsString();
      ret.TotalArquivos = cmd.getParameter(paramIndex++).getValue().GetAsString();
      ret.returnValue = cmd.getParameter(paramIndex++).getValue().GetAsBoolean();
      return ret;
    }
    /**
     * Entry order here defines the slot order that AtualizaItensConcorrentePC relies on: two
     * inputs, then Erro, Registros and the unnamed TDataSet result.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaItensConcorrentePC_Metadata() {
      // The array is created once per instance and then returned as is on every later call.
      if (TSM_AtualizaItensConcorrentePC_Metadata == null) {
        TSM_AtualizaItensConcorrentePC_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
          new DSRESTParameterMetaData("Data", 1, 26, "string"),
          new DSRESTParameterMetaData("Erro", 2, 26, "string"),
          new DSRESTParameterMetaData("Registros", 2, 6, "Integer"),
          new DSRESTParameterMetaData("", 4, 23, "TDataSet"),
        };
      }
      return TSM_AtualizaItensConcorrentePC_Metadata;
    }

    /**
     * Both inputs are written before execute. With Vendedor at slot 0 and Data at slot 1, Erro is
     * read from slot 2, Registros from 3 and the table from 4.
     */
    public AtualizaItensConcorrentePCReturns AtualizaItensConcorrentePC(double Vendedor, String Data) throws DBXException {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.AtualizaItensConcorrentePC");
      cmd.prepare(get_TSM_AtualizaItensConcorrentePC_Metadata());
      int paramIndex = 0;
      cmd.getParameter(paramIndex++).getValue().SetAsDouble(Vendedor);
      cmd.getParameter(paramIndex++).getValue().SetAsString(Data);
      getConnection().execute(cmd);
      AtualizaItensConcorrentePCReturns ret = new AtualizaItensConcorrentePCReturns();
      ret.Erro = cmd.getParameter(paramIndex++).getValue().GetAsString();
      ret.Registros = cmd.getParameter(paramIndex++).getValue().GetAsInt32();
      // GetAsTable is cast to TDataSet here. If the value held in that slot is not a TDataSet, the
      // cast throws ClassCastException.
      ret.returnValue = (TDataSet) cmd.getParameter(paramIndex++).getValue().GetAsTable();
      return ret;
    }
    /**
     * With one input and five outputs, the slots are Vendedor 0, Erro 1, Registros 2, NomeArquivo
     * 3, TotalArquivos 4 and the Boolean result 5.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaTransportadora_Metadata() {
      if (TSM_AtualizaTransportadora_Metadata == null) {
        TSM_AtualizaTransportadora_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
          new DSRESTParameterMetaData("Erro", 2, 26, "string"),
          new DSRESTParameterMetaData("Registros", 2, 6, "Integer"),
          new DSRESTParameterMetaData("NomeArquivo", 2, 26, "string"),
          new DSRESTParameterMetaData("TotalArquivos", 2, 26, "string"),
          new DSRESTParameterMetaData("", 4, 4, "Boolean"),
        };
      }
      return TSM_AtualizaTransportadora_Metadata;
    }

    /**
     * Only Vendedor is sent, so reading the outputs starts at slot 1.
     */
    public AtualizaTransportadoraReturns AtualizaTransportadora(double Vendedor) throws DBXException {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.AtualizaTransportadora");
      cmd.prepare(get_TSM_AtualizaTransportadora_Metadata());
      int paramIndex = 0;
      cmd.getParameter(paramIndex++).getValue().SetAsDouble(Vendedor);
      getConnection().execute(cmd);
      AtualizaTransportadoraReturns ret = new AtualizaTransportadoraReturns();
      ret.Erro = cmd.getParameter(paramIndex++).getValue().GetAsString();
      ret.Registros = cmd.getParameter(paramIndex++).getValue().GetAsInt32();
      ret.NomeArquivo = cmd.getParameter(paramIndex++).getValue().GetAsString();
      ret.TotalArquivos = cmd.getParameter(paramIndex++).getValue().GetAsString();
      // The unnamed last metadata entry is the method's own return value. It is read after all the
      // named outputs.
      ret.returnValue = cmd.getParameter(paramIndex++).getValue().GetAsBoolean();
      return ret;
    }
    /**
     * Four entries: Vendedor, Erro, Registros, then the unnamed TDataSet result at slot 3.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaTransportadoraPC_Metadata() {
      if (TSM_AtualizaTransportadoraPC_Metadata == null) {
        TSM_AtualizaTransportadoraPC_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
          new DSRESTParameterMetaData("Erro", 2, 26, "string"),
          new DSRESTParameterMetaData("Registros", 2, 6, "Integer"),
          new DSRESTParameterMetaData("", 4, 23, "TDataSet"),
        };
      }
      return TSM_AtualizaTransportadoraPC_Metadata;
    }

    /**
     * Same call shape as AtualizaTransportadora, except the last slot is read as a table.
     */
    public AtualizaTransportadoraPCReturns AtualizaTransportadoraPC(double Vendedor) throws DBXException {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.AtualizaTransportadoraPC");
      cmd.prepare(get_TSM_AtualizaTransportadoraPC_Metadata());
      int paramIndex = 0;
      cmd.getParameter(paramIndex++).getValue().SetAsDouble(Vendedor);
      getConnection().execute(cmd);
      AtualizaTransportadoraPCReturns ret = new AtualizaTransportadoraPCReturns();
      ret.Erro = cmd.getParameter(paramIndex++).getValue().GetAsString();
      ret.Registros = cmd.getParameter(paramIndex++).getValue().GetAsInt32();
      // The cast assumes the table in slot 3 is a TDataSet; any other type fails here at run time.
      ret.returnValue = (TDataSet) cmd.getParameter(paramIndex++).getValue().GetAsTable();
      return ret;
    }
    /**
     * The layout matches the other file-returning calls. Vendedor is at 0 and the Boolean result
     * is at 5.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaDocumentos_Metadata() {
      if (TSM_AtualizaDocumentos_Metadata == null) {
        TSM_AtualizaDocumentos_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
          new DSRESTParameterMetaData("Erro", 2, 26, "string"),
          new DSRESTParameterMetaData("Registros", 2, 6, "Integer"),
          new DSRESTParameterMetaData("NomeArquivo", 2, 26, "string"),
          new DSRESTParameterMetaData("TotalArquivos", 2, 26, "string"),
          new DSRESTParameterMetaData("", 4, 4, "Boolean"),
        };
      }
      return TSM_AtualizaDocumentos_Metadata;
    }

    /**
     * After execute, slots 1 through 5 are read in metadata order into the result object.
     */
    public AtualizaDocumentosReturns AtualizaDocumentos(double Vendedor) throws DBXException {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.AtualizaDocumentos");
      cmd.prepare(get_TSM_AtualizaDocumentos_Metadata());
      int paramIndex = 0;
      cmd.getParameter(paramIndex++).getValue().SetAsDouble(Vendedor);
      getConnection().execute(cmd);
      AtualizaDocumentosReturns ret = new AtualizaDocumentosReturns();
      ret.Erro = cmd.getParameter(paramIndex++).getValue().GetAsString();
      ret.Registros = cmd.getParameter(paramIndex++).getValue().GetAsInt32();
      ret.NomeArquivo = cmd.getParameter(paramIndex++).getValue().GetAsString();
      ret.TotalArquivos = cmd.getParameter(paramIndex++).getValue().GetAsString();
      ret.returnValue = cmd.getParameter(paramIndex++).getValue().GetAsBoolean();
      return ret;
    }
    /**
     * The TDataSet result sits at slot 3, after Erro and Registros.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaDocumentosPC_Metadata() {
      if (TSM_AtualizaDocumentosPC_Metadata == null) {
        TSM_AtualizaDocumentosPC_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
          new DSRESTParameterMetaData("Erro", 2, 26, "string"),
          new DSRESTParameterMetaData("Registros", 2, 6, "Integer"),
          new DSRESTParameterMetaData("", 4, 23, "TDataSet"),
        };
      }
      return TSM_AtualizaDocumentosPC_Metadata;
    }

    /**
     * Reading proceeds Erro, Registros, table. Changing the metadata order without changing these
     * reads would mistype the values.
     */
    public AtualizaDocumentosPCReturns AtualizaDocumentosPC(double Vendedor) throws DBXException {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.AtualizaDocumentosPC");
      cmd.prepare(get_TSM_AtualizaDocumentosPC_Metadata());
      int paramIndex = 0;
      cmd.getParameter(paramIndex++).getValue().SetAsDouble(Vendedor);
      getConnection().execute(cmd);
      AtualizaDocumentosPCReturns ret = new AtualizaDocumentosPCReturns();
      ret.Erro = cmd.getParameter(paramIndex++).getValue().GetAsString();
      ret.Registros = cmd.getParameter(paramIndex++).getValue().GetAsInt32();
      ret.returnValue = (TDataSet) cmd.getParameter(paramIndex++).getValue().GetAsTable();
      return ret;
    }
    /**
     * Same six-entry layout as AtualizaVendas. Keep it in step with the reads in
     * AtualizaDescontoAv.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaDescontoAv_Metadata() {
      if (TSM_AtualizaDescontoAv_Metadata == null) {
        TSM_AtualizaDescontoAv_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
          new DSRESTParameterMetaData("Erro", 2, 26, "string"),
          new DSRESTParameterMetaData("Registros", 2, 6, "Integer"),
          new DSRESTParameterMetaData("NomeArquivo", 2, 26, "string"),
          new DSRESTParameterMetaData("TotalArquivos", 2, 26, "string"),
          new DSRESTParameterMetaData("", 4, 4, "Boolean"),
        };
      }
      return TSM_AtualizaDescontoAv_Metadata;
    }

    /**
     * Registros is read with GetAsInt32 into a Java int, matching the Integer entry in the
     * metadata.
     */
    public AtualizaDescontoAvReturns AtualizaDescontoAv(double Vendedor) throws DBXException {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.AtualizaDescontoAv");
      cmd.prepare(get_TSM_AtualizaDescontoAv_Metadata());
      int paramIndex = 0;
      cmd.getParameter(paramIndex++).getValue().SetAsDouble(Vendedor);
      getConnection().execute(cmd);
      AtualizaDescontoAvReturns ret = new AtualizaDescontoAvReturns();
      ret.Erro = cmd.getParameter(paramIndex++).getValue().GetAsString();
      ret.Registros = cmd.getParameter(paramIndex++).getValue().GetAsInt32();
      ret.NomeArquivo = cmd.getParameter(paramIndex++).getValue().GetAsString();
      ret.TotalArquivos = cmd.getParameter(paramIndex++).getValue().GetAsString();
      ret.returnValue = cmd.getParameter(paramIndex++).getValue().GetAsBoolean();
      return ret;
    }
    /**
     * Four entries, with the unnamed TDataSet last at slot 3.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaDescontoAvPC_Metadata() {
      if (TSM_AtualizaDescontoAvPC_Metadata == null) {
        TSM_AtualizaDescontoAvPC_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
          new DSRESTParameterMetaData("Erro", 2, 26, "string"),
          new DSRESTParameterMetaData("Registros", 2, 6, "Integer"),
          new DSRESTParameterMetaData("", 4, 23, "TDataSet"),
        };
      }
      return TSM_AtualizaDescontoAvPC_Metadata;
    }

    /**
     * The table is read last, after the two named outputs.
     */
    public AtualizaDescontoAvPCReturns AtualizaDescontoAvPC(double Vendedor) throws DBXException {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.AtualizaDescontoAvPC");
      cmd.prepare(get_TSM_AtualizaDescontoAvPC_Metadata());
      int paramIndex = 0;
      cmd.getParameter(paramIndex++).getValue().SetAsDouble(Vendedor);
      getConnection().execute(cmd);
      AtualizaDescontoAvPCReturns ret = new AtualizaDescontoAvPCReturns();
      ret.Erro = cmd.getParameter(paramIndex++).getValue().GetAsString();
      ret.Registros = cmd.getParameter(paramIndex++).getValue().GetAsInt32();
      ret.returnValue = (TDataSet) cmd.getParameter(paramIndex++).getValue().GetAsTable();
      return ret;
    }
    /**
     * Six entries: one input, four named outputs, then the unnamed Boolean result.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaHistoricoPedidos_Metadata() {
      if (TSM_AtualizaHistoricoPedidos_Metadata == null) {
        TSM_AtualizaHistoricoPedidos_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
          new DSRESTParameterMetaData("Erro", 2, 26, "string"),
          new DSRESTParameterMetaData("Registros", 2, 6, "Integer"),
          new DSRESTParameterMetaData("NomeArquivo", 2, 26, "string"),
          new DSRESTParameterMetaData("TotalArquivos", 2, 26, "string"),
          new DSRESTParameterMetaData("", 4, 4, "Boolean"),
        };
      }
      return TSM_AtualizaHistoricoPedidos_Metadata;
    }

    /**
     * The reads below mirror the entry order of get_TSM_AtualizaHistoricoPedidos_Metadata one for
     * one.
     */
    public AtualizaHistoricoPedidosReturns AtualizaHistoricoPedidos(double Vendedor) throws DBXException {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.AtualizaHistoricoPedidos");
      cmd.prepare(get_TSM_AtualizaHistoricoPedidos_Metadata());
      int paramIndex = 0;
      cmd.getParameter(paramIndex++).getValue().SetAsDouble(Vendedor);
      getConnection().execute(cmd);
      AtualizaHistoricoPedidosReturns ret = new AtualizaHistoricoPedidosReturns();
      ret.Erro = cmd.getParameter(paramIndex++).getValue().GetAsString();
      ret.Registros = cmd.getParameter(paramIndex++).getValue().GetAsInt32();
      ret.NomeArquivo = cmd.getParameter(paramIndex++).getValue().GetAsString();
      ret.TotalArquivos = cmd.getParameter(paramIndex++).getValue().GetAsString();
      ret.returnValue = cmd.getParameter(paramIndex++).getValue().GetAsBoolean();
      return ret;
    }
    /**
     * The TDataSet is read from slot 3 by AtualizaHistoricoPedidosPC.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaHistoricoPedidosPC_Metadata() {
      if (TSM_AtualizaHistoricoPedidosPC_Metadata == null) {
        TSM_AtualizaHistoricoPedidosPC_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
          new DSRESTParameterMetaData("Erro", 2, 26, "string"),
          new DSRESTParameterMetaData("Registros", 2, 6, "Integer"),
          new DSRESTParameterMetaData("", 4, 23, "TDataSet"),
        };
      }
      return TSM_AtualizaHistoricoPedidosPC_Metadata;
    }

    /**
     * Only Vendedor is written, so the first read, Erro, uses slot 1.
     */
    public AtualizaHistoricoPedidosPCReturns AtualizaHistoricoPedidosPC(double Vendedor) throws DBXException {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.AtualizaHistoricoPedidosPC");
      cmd.prepare(get_TSM_AtualizaHistoricoPedidosPC_Metadata());
      int paramIndex = 0;
      cmd.getParameter(paramIndex++).getValue().SetAsDouble(Vendedor);
      getConnection().execute(cmd);
      AtualizaHistoricoPedidosPCReturns ret = new AtualizaHistoricoPedidosPCReturns();
      ret.Erro = cmd.getParameter(paramIndex++).getValue().GetAsString();
      ret.Registros = cmd.getParameter(paramIndex++).getValue().GetAsInt32();
      ret.returnValue = (TDataSet) cmd.getParameter(paramIndex++).getValue().GetAsTable();
      return ret;
    }
    /**
     * Slot order is Vendedor 0, Erro 1, Registros 2, NomeArquivo 3, TotalArquivos 4 and result 5.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaVendas_Metadata() {
      if (TSM_AtualizaVendas_Metadata == null) {
        TSM_AtualizaVendas_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
          new DSRESTParameterMetaData("Erro", 2, 26, "string"),
          new DSRESTParameterMetaData("Registros", 2, 6, "Integer"),
          new DSRESTParameterMetaData("NomeArquivo", 2, 26, "string"),
          new DSRESTParameterMetaData("TotalArquivos", 2, 26, "string"),
          new DSRESTParameterMetaData("", 4, 4, "Boolean"),
        };
      }
      return TSM_AtualizaVendas_Metadata;
    }

    /**
     * A new command is created per call, so no parameter values carry over between calls. Only the
     * metadata array is shared.
     */
    public AtualizaVendasReturns AtualizaVendas(double Vendedor) throws DBXException {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.AtualizaVendas");
      cmd.prepare(get_TSM_AtualizaVendas_Metadata());
      int paramIndex = 0;
      cmd.getParameter(paramIndex++).getValue().SetAsDouble(Vendedor);
      getConnection().execute(cmd);
      AtualizaVendasReturns ret = new AtualizaVendasReturns();
      ret.Erro = cmd.getParameter(paramIndex++).getValue().GetAsString();
      ret.Registros = cmd.getParameter(paramIndex++).getValue().GetAsInt32();
      ret.NomeArquivo = cmd.getParameter(paramIndex++).getValue().GetAsString();
      ret.TotalArquivos = cmd.getParameter(paramIndex++).getValue().GetAsString();
      // The Boolean result is read last, from slot 5.
      ret.returnValue = cmd.getParameter(paramIndex++).getValue().GetAsBoolean();
      return ret;
    }
  }
}
