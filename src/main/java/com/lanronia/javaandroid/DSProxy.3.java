package com.lanronia.javaandroid;

/**
 * The nested TSM proxy: cached parameter metadata for each remote method, plus wrapper
 * methods that build a command, send it over the connection and read back the result.
 */
public class DSProxy {

  /**
   * Each remote method has two parts: a wrapper that sends the call and a lazily built metadata
   * array for it. The parameter indices in a wrapper must match the order of that array, so the
   * two must be edited together.
   */
  public static class TSM extends DSAdmin
  {
     /**
      * Sends thirteen input values and reads nothing back. The metadata has no result entry, so
      * indices run only from 0 to 12. Any DBXException from the connection reaches the caller
      * unchanged.
      */
     public void GravaDadosConexaoJSON(double Vendedor, double ValorPedido, double Cliente, 
         int Pedidos, String Versao, String Obs, String Serial, String Computador, String IpLocal, 
         String IpExterno, String UsuarioSys, String Dominio, String Tipo) throws DBXException {
         DSRESTCommand cmd = getConnection().CreateCommand();
         cmd.setRequestType(DSHTTPRequestType.GET);
         cmd.setText("TSM.GravaDadosConexaoJSON");
         // The command's parameters are created from this metadata, so prepare has to run before
         // any getParameter call. Calling getParameter earlier, or with an index past the array's
         // end, finds no slot.
         cmd.prepare(get_TSM_GravaDadosConexaoJSON_Metadata());
         // The index is the position of the entry in the metadata array, not its name. Swapping
         // two entries there without swapping these lines sends each value under the wrong name.
         cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
         cmd.getParameter(1).getValue().SetAsDouble(ValorPedido);
         cmd.getParameter(2).getValue().SetAsDouble(Cliente);
         // Pedidos is the only numeric input set as a 32-bit integer, matching its "Integer"
         // entry. The other numeric inputs are doubles, matching "Double".
         cmd.getParameter(3).getValue().SetAsInt32(Pedidos);
         cmd.getParameter(4).getValue().SetAsString(Versao);
         cmd.getParameter(5).getValue().SetAsString(Obs);
         cmd.getParameter(6).getValue().SetAsString(Serial);
         cmd.getParameter(7).getValue().SetAsString(Computador);
         cmd.getParameter(8).getValue().SetAsString(IpLocal);
         cmd.getParameter(9).getValue().SetAsString(IpExterno);
         cmd.getParameter(10).getValue().SetAsString(UsuarioSys);
         cmd.getParameter(11).getValue().SetAsString(Dominio);
         cmd.getParameter(12).getValue().SetAsString(Tipo);
         // Only this call goes over the connection; everything before it just fills in the local
         // command.
         getConnection().execute(cmd);
     }

     /**
      * Stays null until the getter's first call, then holds the array for the life of this TSM
      * instance.
      */
     private DSRESTParameterMetaData[] TSM_GravaDadosConexaoJSON_Metadata = null;
    
      /**
       * The array is built on first use and the same instance is returned afterwards. Changes made
       * to it by a caller would affect every later call on this object. The null check and the
       * assignment are not synchronized.
       */
      private DSRESTParameterMetaData[] get_TSM_GravaDadosConexaoJSON_Metadata() {
          if (TSM_GravaDadosConexaoJSON_Metadata == null) {
                TSM_GravaDadosConexaoJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("Vendedor", 1, 7, "Double" ),
                new DSRESTParameterMetaData("ValorPedido", 1, 7, "Double" ),
                new DSRESTParameterMetaData("Cliente", 1, 7, "Double" ),
                new DSRESTParameterMetaData("Pedidos", 1, 6, "Integer" ),
                new DSRESTParameterMetaData("Versao", 1, 26, "string" ),
                new DSRESTParameterMetaData("Obs", 1, 26, "string" ),
                new DSRESTParameterMetaData("Serial", 1, 26, "string" ),
                new DSRESTParameterMetaData("Computador", 1, 26, "string" ),
                new DSRESTParameterMetaData("IpLocal", 1, 26, "string" ),
                new DSRESTParameterMetaData("IpExterno", 1, 26, "string" ),
                new DSRESTParameterMetaData("UsuarioSys", 1, 26, "string" ),
                new DSRESTParameterMetaData("Dominio", 1, 26, "string" ),
                new DSRESTParameterMetaData("Tipo", 1, 26, "string" ) };
          }
          return TSM_GravaDadosConexaoJSON_Metadata;
      }

     /**
      * Takes two inputs and returns the entry at index 2, the unnamed one after the inputs. The
      * result index always equals the number of inputs, for example 2 inputs give index 2.
      */
     public TJSONObject ConsultaFatProJSON(double Cliente, String Produto) throws DBXException {
         DSRESTCommand cmd = getConnection().CreateCommand();
         cmd.setRequestType(DSHTTPRequestType.GET);
         cmd.setText("TSM.ConsultaFatProJSON");
         cmd.prepare(get_TSM_ConsultaFatProJSON_Metadata());
         cmd.getParameter(0).getValue().SetAsDouble(Cliente);
         cmd.getParameter(1).getValue().SetAsString(Produto);
         getConnection().execute(cmd);
         // The result entry is typed "TFDJSONDataSets", but the value is cast to TJSONObject. Any
         // other JSON value from the server ends in a ClassCastException here.
         return (TJSONObject)cmd.getParameter(2).getValue().GetAsJSONValue();
     }

     private DSRESTParameterMetaData[] TSM_ConsultaFatProJSON_Metadata = null;
    
      private DSRESTParameterMetaData[] get_TSM_ConsultaFatProJSON_Metadata() {
          if (TSM_ConsultaFatProJSON_Metadata == null) {
                // The unnamed last entry is the result slot the wrapper reads after execute. It is
                // not sent as an input.
                TSM_ConsultaFatProJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("Cliente", 1, 7, "Double" ),
                new DSRESTParameterMetaData("Produto", 1, 26, "string" ),
                new DSRESTParameterMetaData("", 4, 37, "TFDJSONDataSets" ) };
          }
          return TSM_ConsultaFatProJSON_Metadata;
      }

     /**
      * Uses POST like every wrapper here that passes a JSON value. The wrappers with only number
      * and string inputs use GET.
      */
     public boolean AtualizaAvisosProdutosJSON(double Vendedor, String Estacao, TJSONObject Avisos) throws DBXException {
         DSRESTCommand cmd = getConnection().CreateCommand();
         cmd.setRequestType(DSHTTPRequestType.POST);
         cmd.setText("TSM.AtualizaAvisosProdutosJSON");
         cmd.prepare(get_TSM_AtualizaAvisosProdutosJSON_Metadata());
         cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
         cmd.getParameter(1).getValue().SetAsString(Estacao);
         // The TJSONObject goes in the slot whose metadata says "TFDJSONDataSets". The wrapper
         // only checks the Java type, not the contents.
         cmd.getParameter(2).getValue().SetAsJSONValue(Avisos);
         getConnection().execute(cmd);
         // Reads the fourth slot, index 3, after three inputs. It is read as a boolean to match
         // the "Boolean" result entry.
         return cmd.getParameter(3).getValue().GetAsBoolean();
     }

     private DSRESTParameterMetaData[] TSM_AtualizaAvisosProdutosJSON_Metadata = null;
    
      private DSRESTParameterMetaData[] get_TSM_AtualizaAvisosProdutosJSON_Metadata() {
          if (TSM_AtualizaAvisosProdutosJSON_Metadata == null) {
                TSM_AtualizaAvisosProdutosJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("Vendedor", 1, 7, "Double" ),
                new DSRESTParameterMetaData("Estacao", 1, 26, "string" ),
                new DSRESTParameterMetaData("Avisos", 1, 37, "TFDJSONDataSets" ),
                new DSRESTParameterMetaData("", 4, 4, "Boolean" ) };
          }
          return TSM_AtualizaAvisosProdutosJSON_Metadata;
      }

     /**
      * Four inputs, with the JSON order last. The integer result is read from index 4.
      */
     public int RecebePedidoJSON(double Vendedor, String Estacao, String Tipo, TJSONObject Pedido) throws DBXException {
         DSRESTCommand cmd = getConnection().CreateCommand();
         cmd.setRequestType(DSHTTPRequestType.POST);
         cmd.setText("TSM.RecebePedidoJSON");
         cmd.prepare(get_TSM_RecebePedidoJSON_Metadata());
         cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
         cmd.getParameter(1).getValue().SetAsString(Estacao);
         cmd.getParameter(2).getValue().SetAsString(Tipo);
         // Index 3 is the JSON slot. It is set after the three scalar and string slots, following
         // the metadata order.
         cmd.getParameter(3).getValue().SetAsJSONValue(Pedido);
         getConnection().execute(cmd);
         // Read as a 32-bit integer to match the "Integer" result entry.
         return cmd.getParameter(4).getValue().GetAsInt32();
     }

     private DSRESTParameterMetaData[] TSM_RecebePedidoJSON_Metadata = null;
    
      private DSRESTParameterMetaData[] get_TSM_RecebePedidoJSON_Metadata() {
          if (TSM_RecebePedidoJSON_Metadata == null) {
                TSM_RecebePedidoJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("Vendedor", 1, 7, "Double" ),
                new DSRESTParameterMetaData("Estacao", 1, 26, "string" ),
                new DSRESTParameterMetaData("Tipo", 1, 26, "string" ),
                new DSRESTParameterMetaData("Pedido", 1, 37, "TFDJSONDataSets" ),
                new DSRESTParameterMetaData("", 4, 6, "Integer" ) };
          }
          return TSM_RecebePedidoJSON_Metadata;
      }

     /**
      * This wrapper and the three below it (ConsultaPedidosJSON, AtualizaOfertasJSON,
      * AtualizaImagensJSON) have the same shape: a double code, a string and one JSON result. They
      * differ only in the command text and metadata field, so a change to one usually has to be
      * made in all four.
      */
     public TJSONObject AtualizaMarcasJSON(double Codigo, String VendedorOuCliente) throws DBXException {
         DSRESTCommand cmd = getConnection().CreateCommand();
         cmd.setRequestType(DSHTTPRequestType.GET);
         cmd.setText("TSM.AtualizaMarcasJSON");
         cmd.prepare(get_TSM_AtualizaMarcasJSON_Metadata());
         cmd.getParameter(0).getValue().SetAsDouble(Codigo);
         cmd.getParameter(1).getValue().SetAsString(VendedorOuCliente);
         getConnection().execute(cmd);
         return (TJSONObject)cmd.getParameter(2).getValue().GetAsJSONValue();
     }

     private DSRESTParameterMetaData[] TSM_AtualizaMarcasJSON_Metadata = null;
    
      private DSRESTParameterMetaData[] get_TSM_AtualizaMarcasJSON_Metadata() {
          if (TSM_AtualizaMarcasJSON_Metadata == null) {
                TSM_AtualizaMarcasJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("Codigo", 1, 7, "Double" ),
                new DSRESTParameterMetaData("VendedorOuCliente", 1, 26, "string" ),
                new DSRESTParameterMetaData("", 4, 37, "TFDJSONDataSets" ) };
          }
          return TSM_AtualizaMarcasJSON_Metadata;
      }

     /**
      * Same parameter layout as AtualizaMarcasJSON, with its own metadata array.
      */
     public TJSONObject ConsultaPedidosJSON(double Codigo, String VendedorOuCliente) throws DBXException {
         DSRESTCommand cmd = getConnection().CreateCommand();
         cmd.setRequestType(DSHTTPRequestType.GET);
         cmd.setText("TSM.ConsultaPedidosJSON");
         cmd.prepare(get_TSM_ConsultaPedidosJSON_Metadata());
         cmd.getParameter(0).getValue().SetAsDouble(Codigo);
         cmd.getParameter(1).getValue().SetAsString(VendedorOuCliente);
         getConnection().execute(cmd);
         return (TJSONObject)cmd.getParameter(2).getValue().GetAsJSONValue();
     }

     private DSRESTParameterMetaData[] TSM_ConsultaPedidosJSON_Metadata = null;
    
      private DSRESTParameterMetaData[] get_TSM_ConsultaPedidosJSON_Metadata() {
          if (TSM_ConsultaPedidosJSON_Metadata == null) {
                TSM_ConsultaPedidosJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("Codigo", 1, 7, "Double" ),
                new DSRESTParameterMetaData("VendedorOuCliente", 1, 26, "string" ),
                new DSRESTParameterMetaData("", 4, 37, "TFDJSONDataSets" ) };
          }
          return TSM_ConsultaPedidosJSON_Metadata;
      }

     /**
      * Same parameter layout as AtualizaMarcasJSON, with its own metadata array.
      */
     public TJSONObject AtualizaOfertasJSON(double Codigo, String VendedorOuCliente) throws DBXException {
         DSRESTCommand cmd = getConnection().CreateCommand();
         cmd.setRequestType(DSHTTPRequestType.GET);
         cmd.setText("TSM.AtualizaOfertasJSON");
         cmd.prepare(get_TSM_AtualizaOfertasJSON_Metadata());
         cmd.getParameter(0).getValue().SetAsDouble(Codigo);
         cmd.getParameter(1).getValue().SetAsString(VendedorOuCliente);
         getConnection().execute(cmd);
         return (TJSONObject)cmd.getParameter(2).getValue().GetAsJSONValue();
     }

     private DSRESTParameterMetaData[] TSM_AtualizaOfertasJSON_Metadata = null;
    
      private DSRESTParameterMetaData[] get_TSM_AtualizaOfertasJSON_Metadata() {
          if (TSM_AtualizaOfertasJSON_Metadata == null) {
                TSM_AtualizaOfertasJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("Codigo", 1, 7, "Double" ),
                new DSRESTParameterMetaData("VendedorOuCliente", 1, 26, "string" ),
                new DSRESTParameterMetaData("", 4, 37, "TFDJSONDataSets" ) };
          }
          return TSM_AtualizaOfertasJSON_Metadata;
      }

     /**
      * Same parameter layout as AtualizaMarcasJSON, with its own metadata array.
      */
     public TJSONObject AtualizaImagensJSON(double Codigo, String VendedorOuCliente) throws DBXException {
         DSRESTCommand cmd = getConnection().CreateCommand();
         cmd.setRequestType(DSHTTPRequestType.GET);
         cmd.setText("TSM.AtualizaImagensJSON");
         cmd.prepare(get_TSM_AtualizaImagensJSON_Metadata());
         cmd.getParameter(0).getValue().SetAsDouble(Codigo);
         cmd.getParameter(1).getValue().SetAsString(VendedorOuCliente);
         getConnection().execute(cmd);
         return (TJSONObject)cmd.getParameter(2).getValue().GetAsJSONValue();
     }

     private DSRESTParameterMetaData[] TSM_AtualizaImagensJSON_Metadata = null;
    
      private DSRESTParameterMetaData[] get_TSM_AtualizaImagensJSON_Metadata() {
          if (TSM_AtualizaImagensJSON_Metadata == null) {
                TSM_AtualizaImagensJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("Codigo", 1, 7, "Double" ),
                new DSRESTParameterMetaData("VendedorOuCliente", 1, 26, "string" ),
                new DSRESTParameterMetaData("", 4, 37, "TFDJSONDataSets" ) };
          }
          return TSM_AtualizaImagensJSON_Metadata;
      }

     /**
      * Condicao is sent as a plain string over GET. BuscaCadastroNovoJSON below sends the
      * condition as a JSON array over POST instead.
      */
     public TJSONObject BuscaCadastroJSON(double Codigo, String Condicao) throws DBXException {
         DSRESTCommand cmd = getConnection().CreateCommand();
         cmd.setRequestType(DSHTTPRequestType.GET);
         cmd.setText("TSM.BuscaCadastroJSON");
         cmd.prepare(get_TSM_BuscaCadastroJSON_Metadata());
         cmd.getParameter(0).getValue().SetAsDouble(Codigo);
         cmd.getParameter(1).getValue().SetAsString(Condicao);
         getConnection().execute(cmd);
         return (TJSONObject)cmd.getParameter(2).getValue().GetAsJSONValue();
     }

     private DSRESTParameterMetaData[] TSM_BuscaCadastroJSON_Metadata = null;
    
      private DSRESTParameterMetaData[] get_TSM_BuscaCadastroJSON_Metadata() {
          if (TSM_BuscaCadastroJSON_Metadata == null) {
                TSM_BuscaCadastroJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("Codigo", 1, 7, "Double" ),
                new DSRESTParameterMetaData("Condicao", 1, 26, "string" ),
                new DSRESTParameterMetaData("", 4, 37, "TFDJSONDataSets" ) };
          }
          return TSM_BuscaCadastroJSON_Metadata;
      }

     /**
      * The condition is a TJSONArray in slot 1, so this wrapper uses POST. The result is still
      * cast to TJSONObject.
      */
     public TJSONObject BuscaCadastroNovoJSON(double Codigo, TJSONArray Condicao) throws DBXException {
         DSRESTCommand cmd = getConnection().CreateCommand();
         cmd.setRequestType(DSHTTPRequestType.POST);
         cmd.setText("TSM.BuscaCadastroNovoJSON");
         cmd.prepare(get_TSM_BuscaCadastroNovoJSON_Metadata());
         cmd.getParameter(0).getValue().SetAsDouble(Codigo);
         // The metadata for this slot says "TJSONArray", unlike the other JSON inputs in this
         // class, which are typed "TFDJSONDataSets".
         cmd.getParameter(1).getValue().SetAsJSONValue(Condicao);
         getConnection().execute(cmd);
         return (TJSONObject)cmd.getParameter(2).getValue().GetAsJSONValue();
     }

     private DSRESTParameterMetaData[] TSM_BuscaCadastroNovoJSON_Metadata = null;
    
      private DSRESTParameterMetaData[] get_TSM_BuscaCadastroNovoJSON_Metadata() {
          if (TSM_BuscaCadastroNovoJSON_Metadata == null) {
                TSM_BuscaCadastroNovoJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("Codigo", 1, 7, "Double" ),
                new DSRESTParameterMetaData("Condicao", 1, 37, "TJSONArray" ),
                new DSRESTParameterMetaData("", 4, 37, "TFDJSONDataSets" ) };
          }
          return TSM_BuscaCadastroNovoJSON_Metadata;
      }

     /**
      * JSON in and JSON out over POST. The input object goes at index 1 and the result is read
      * from index 2.
      */
     public TJSONObject RecebeComunicacaoJSON(double Codigo, TJSONObject Comunicacao) throws DBXException {
         DSRESTCommand cmd = getConnection().CreateCommand();
         cmd.setRequestType(DSHTTPRequestType.POST);
         cmd.setText("TSM.RecebeComunicacaoJSON");
         cmd.prepare(get_TSM_RecebeComunicacaoJSON_Metadata());
         cmd.getParameter(0).getValue().SetAsDouble(Codigo);
         cmd.getParameter(1).getValue().SetAsJSONValue(Comunicacao);
         getConnection().execute(cmd);
         return (TJSONObject)cmd.getParameter(2).getValue().GetAsJSONValue();
     }

     private DSRESTParameterMetaData[] TSM_RecebeComunicacaoJSON_Metadata = null;
    
      private DSRESTParameterMetaData[] get_TSM_RecebeComunicacaoJSON_Metadata() {
          if (TSM_RecebeComunicacaoJSON_Metadata == null) {
                TSM_RecebeComunicacaoJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("Codigo", 1, 7, "Double" ),
                new DSRESTParameterMetaData("Comunicacao", 1, 37, "TFDJSONDataSets" ),
                new DSRESTParameterMetaData("", 4, 37, "TFDJSONDataSets" ) };
          }
          return TSM_RecebeComunicacaoJSON_Metadata;
      }

     /**
      * Same layout as RecebeComunicacaoJSON, but with its own command text and its own metadata
      * array.
      */
     public TJSONObject RetornaComunicacaoJSON(double Codigo, TJSONObject Comunicacao) throws DBXException {
         DSRESTCommand cmd = getConnection().CreateCommand();
         cmd.setRequestType(DSHTTPRequestType.POST);
         cmd.setText("TSM.RetornaComunicacaoJSON");
         cmd.prepare(get_TSM_RetornaComunicacaoJSON_Metadata());
         cmd.getParameter(0).getValue().SetAsDouble(Codigo);
         cmd.getParameter(1).getValue().SetAsJSONValue(Comunicacao);
         getConnection().execute(cmd);
         return (TJSONObject)cmd.getParameter(2).getValue().GetAsJSONValue();
     }

     private DSRESTParameterMetaData[] TSM_RetornaComunicacaoJSON_Metadata = null;
    
      private DSRESTParameterMetaData[] get_TSM_RetornaComunicacaoJSON_Metadata() {
          if (TSM_RetornaComunicacaoJSON_Metadata == null) {
                TSM_RetornaComunicacaoJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("Codigo", 1, 7, "Double" ),
                new DSRESTParameterMetaData("Comunicacao", 1, 37, "TFDJSONDataSets" ),
                new DSRESTParameterMetaData("", 4, 37, "TFDJSONDataSets" ) };
          }
          return TSM_RetornaComunicacaoJSON_Metadata;
      }

     /**
      * Same shape as AtualizaMarcasJSON: a double code and a string in, one JSON object out.
      */
     public TJSONObject DataViradaListaJSON(double Codigo, String VendedorOuCliente) throws DBXException {
         DSRESTCommand cmd = getConnection().CreateCommand();
         cmd.setRequestType(DSHTTPRequestType.GET);
         cmd.setText("TSM.DataViradaListaJSON");
         cmd.prepare(get_TSM_DataViradaListaJSON_Metadata());
         cmd.getParameter(0).getValue().SetAsDouble(Codigo);
         cmd.getParameter(1).getValue().SetAsString(VendedorOuCliente);
         getConnection().execute(cmd);
         return (TJSONObject)cmd.getParameter(2).getValue().GetAsJSONValue();
     }

     private DSRESTParameterMetaData[] TSM_DataViradaListaJSON_Metadata = null;
    
      private DSRESTParameterMetaData[] get_TSM_DataViradaListaJSON_Metadata() {
          if (TSM_DataViradaListaJSON_Metadata == null) {
                TSM_DataViradaListaJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("Codigo", 1, 7, "Double" ),
                new DSRESTParameterMetaData("VendedorOuCliente", 1, 26, "string" ),
                new DSRESTParameterMetaData("", 4, 37, "TFDJSONDataSets" ) };
          }
          return TSM_DataViradaListaJSON_Metadata;
      }

     /**
      * Takes no inputs, so the result is the only entry and is read from index 0.
      */
     public TJSONArray TesteJSON() throws DBXException {
         DSRESTCommand cmd = getConnection().CreateCommand();
         cmd.setRequestType(DSHTTPRequestType.GET);
         cmd.setText("TSM.TesteJSON");
         cmd.prepare(get_TSM_TesteJSON_Metadata());
         getConnection().execute(cmd);
         // The result is cast to TJSONArray, not TJSONObject, matching its "TJSONArray" entry. A
         // JSON object from the server would fail this cast.
         return (TJSONArray)cmd.getParameter(0).getValue().GetAsJSONValue();
     }

     private DSRESTParameterMetaData[] TSM_TesteJSON_Metadata = null;
    
      private DSRESTParameterMetaData[] get_TSM_TesteJSON_Metadata() {
          // The array holds just one entry, the unnamed result slot, because the method has no
          // inputs.
          if (TSM_TesteJSON_Metadata == null) {
                TSM_TesteJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("", 4, 37, "TJSONArray" ) };
          }
          return TSM_TesteJSON_Metadata;
      }
  }
}
