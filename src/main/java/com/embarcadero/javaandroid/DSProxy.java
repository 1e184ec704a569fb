/*
 * Wraps the remote TSM server methods as Java calls that each build, send and unpack one REST
 * command. Every wrapper follows the same path: create a command from the connection, pick GET or
 * POST, set the text to "TSM." plus the server method name, prepare it with that method's
 * parameter metadata, write the inputs by slot index, execute, and read the results back by slot
 * index. The only state kept is the metadata arrays; each getter builds its array on first use,
 * and later calls on the same instance reuse it. Several results go into a small public holder
 * class, and a single result is returned directly. Slots are addressed only by position, so every
 * index in a wrapper must agree with the entry order of its metadata array.
 */
package com.embarcadero.javaandroid;

/**
 * Client proxies for the server methods exposed over DataSnap REST.
 */
public class DSProxy {
	/**
	 * Each server method has one public wrapper here, paired by name with a private getter whose
	 * entry order fixes the slot indices the wrapper uses. In every array built here the inputs
	 * come first, then the out parameters, then the ReturnValue entry when there is one. The
	 * return slot index is therefore the entry count minus one. Wrappers whose names end in PC
	 * take the same inputs as their plain twin, but often return a TDataSet where the twin returns
	 * a Boolean.
	 */
	public static class TSM extends DSAdmin {
		// Lazily built parameter metadata for the remaining server methods
		private DSRESTParameterMetaData[] TSM_AtualizaAvisosJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaAvisosProdutosJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaClientePC_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaCliente_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaCodigoFatJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaCodigoOriginalJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaCodigoOriginalPC_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaCodigoOriginal_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaCodigosFaturamentoPC_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaCodigosFaturamento_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaConcorrenteJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaConcorrentePC_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaConcorrente_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaDescontoAvJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaDescontoAvPC_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaDescontoAv_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaDocumentosJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaDocumentosPC_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaDocumentos_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaEmpresaJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaEstadoJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaFornecedorJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaFornecedorProdutosPC_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaFornecedorProdutos_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaHistoricoPedidosJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaHistoricoPedidosPC_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaHistoricoPedidos_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaImagensJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaItensConcorrenteJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaItensConcorrentePC_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaItensConcorrente_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaMarcasJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaOfertasJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaPrazoJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaPrazosPC_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaPrazos_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaPrevisaoEntregaJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaPrevisaoEntregaPC_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaPrevisaoEntrega_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaProdutoPC_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaProduto_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaStatus_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaTransportadoraJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaTransportadoraPC_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaTransportadora_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaVendasJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaVendasPC_Metadata;
		private DSRESTParameterMetaData[] TSM_AtualizaVendas_Metadata;
		/**
		 * AutenticaUsuario and AutenticaUsuarioPC use arrays with the same eleven entry names in
		 * the same order. They differ only at slot 7, Versao, typed Int32 in the first and string
		 * in the second, which is why each keeps its own cache and holder class.
		 * AutenticaDiretoria has a shorter layout of its own.
		 */
		private DSRESTParameterMetaData[] TSM_AutenticaDiretoria_Metadata;
		private DSRESTParameterMetaData[] TSM_AutenticaUsuarioPC_Metadata;
		private DSRESTParameterMetaData[] TSM_AutenticaUsuario_Metadata;
		private DSRESTParameterMetaData[] TSM_BuscaCadastroJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_BuscaCadastroNovoJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_ConsultaCliente_Metadata;
		private DSRESTParameterMetaData[] TSM_ConsultaFatProJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_ConsultaPedidosJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_ControleAcesso_Metadata;
		private DSRESTParameterMetaData[] TSM_DadosEmpresa_Metadata;
		private DSRESTParameterMetaData[] TSM_DataViradaListaJSON_Metadata;
		/**
		 * FinanceiroPagar, FinanceiroPedidos and FinanceiroReceber share a shape: two string
		 * inputs, alternating Int32 and Double outputs, then Mensagem and a Boolean return. Only
		 * the number of Int32/Double pairs differs, at 4, 13 and 7.
		 */
		private DSRESTParameterMetaData[] TSM_FinanceiroPagar_Metadata;
		private DSRESTParameterMetaData[] TSM_FinanceiroPedidos_Metadata;
		private DSRESTParameterMetaData[] TSM_FinanceiroReceber_Metadata;
		/**
		 * Filled by a getter declared below its wrapper rather than above it. Java resolves the
		 * call regardless of where the getter appears in the class.
		 */
		private DSRESTParameterMetaData[] TSM_GravaDadosConexaoJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_InsereAvisosCompras_Metadata;
		private DSRESTParameterMetaData[] TSM_InsereItensPedido_Metadata;
		private DSRESTParameterMetaData[] TSM_InserePedido_Metadata;
		private DSRESTParameterMetaData[] TSM_PegaAvisos_Metadata;
		private DSRESTParameterMetaData[] TSM_PegaEstadosPC_Metadata;
		private DSRESTParameterMetaData[] TSM_PegaEstados_Metadata;
		private DSRESTParameterMetaData[] TSM_PegaFaturamentoPC_Metadata;
		private DSRESTParameterMetaData[] TSM_PegaFaturamento_Metadata;
		private DSRESTParameterMetaData[] TSM_RankingClientes_Metadata;
		private DSRESTParameterMetaData[] TSM_RankingVendedorJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_RankingVendedores_Metadata;
		/**
		 * Backs RecebeComunicacaoJSON. Its three entries have the same names, directions and types
		 * as those of RetornaComunicacaoJSON, and the two wrappers differ only in the command text
		 * they send.
		 */
		private DSRESTParameterMetaData[] TSM_RecebeComunicacaoJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_RecebePedidoJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_RetornaComunicacaoJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_TesteJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_TotalVendaAnualVendedor_Metadata;
		private DSRESTParameterMetaData[] TSM_TotalVendaAnual_Metadata;
		private DSRESTParameterMetaData[] TSM_Vendedores_Metadata;
		/**
		 * VerificaVersaoPC and VerificaVersao both take a Double Vendedor. The PC array names its
		 * first out Erro and types Versao as string, while the other names that out Mensagem and
		 * types Versao as Int32.
		 */
		private DSRESTParameterMetaData[] TSM_VerificaVersaoPC_Metadata;
		private DSRESTParameterMetaData[] TSM_VerificaVersao_Metadata;

		/**
		 * Passes the connection to the base class and does nothing else. The wrappers reach it
		 * only through getConnection(), which each calls twice per request: once to create the
		 * command and once to execute it.
		 */
		public TSM(final DSRESTConnection Connection) {
			super(Connection);
		}

		/**
		 * Declared beside its getter instead of in the field list above, but used the same way. It
		 * is null until get_TSM_DSServerModuleCreate_Metadata first runs, and afterwards holds
		 * that array for the rest of this instance's life.
		 */
		private DSRESTParameterMetaData[] TSM_DSServerModuleCreate_Metadata;

		/**
		 * The null check builds the array once, and every later call returns that same array, so
		 * all DSServerModuleCreate commands made through this instance are prepared from one
		 * shared metadata object. The array has a single In entry of JSON kind and no out or
		 * return entry, which is why the wrapper reads nothing back.
		 */
		private DSRESTParameterMetaData[] get_TSM_DSServerModuleCreate_Metadata() {
			if (TSM_DSServerModuleCreate_Metadata == null) {
				TSM_DSServerModuleCreate_Metadata = new DSRESTParameterMetaData[] {
						new DSRESTParameterMetaData("Sender",
								DSRESTParamDirection.In, DBXDataTypes.JSONValueType, "TObject"),
				};
			}
			return TSM_DSServerModuleCreate_Metadata;
		}

		/**
		 * public void DSServerModuleCreate(com.embarcadero.javaandroid.TJSONObject Sender) throws DBXException
		 */
		public void DSServerModuleCreate(final TJSONObject Sender) throws DBXException {
			// A new command is created on each call and dropped when the method returns; only the
			// metadata array is kept between calls.
			final DSRESTCommand cmd = getConnection().CreateCommand();
			// POST is used here, as for each wrapper in this class that has a JSON or table input.
			// Every wrapper whose inputs are all scalars, or which has no inputs, uses GET.
			cmd.setRequestType(DSHTTPRequestType.POST);
			cmd.setText("TSM.DSServerModuleCreate");
			// prepare has to come before any getParameter call, because the parameter slots are
			// laid out from this metadata. Here that gives one slot, Sender, at index 0.
			cmd.prepare(get_TSM_DSServerModuleCreate_Metadata());
			// Sender is written as a JSON value, matching the JSONValueType declared for slot 0. A
			// null argument is handed to SetAsJSONValue unchanged, since this method does no
			// checking.
			cmd.getParameter(0).getValue().SetAsJSONValue(Sender);
			// Nothing is read after execute, because the metadata has no out or return slot. With
			// a void return, any failure can only reach the caller as an exception.
			getConnection().execute(cmd);
		}

		/**
		 * Kept apart from the DSServerModuleCreate cache although its single entry is the same.
		 * This getter reads and writes only its own field.
		 */
		private DSRESTParameterMetaData[] TSM_DSServerModuleDestroy_Metadata;

		/**
		 * Builds the one-entry Sender array on the first call and returns the same array on every
		 * later call.
		 */
		private DSRESTParameterMetaData[] get_TSM_DSServerModuleDestroy_Metadata() {
			if (TSM_DSServerModuleDestroy_Metadata == null) {
				TSM_DSServerModuleDestroy_Metadata = new DSRESTParameterMetaData[] {
						new DSRESTParameterMetaData("Sender",
								DSRESTParamDirection.In, DBXDataTypes.JSONValueType, "TObject"),
				};
			}
			return TSM_DSServerModuleDestroy_Metadata;
		}

		/**
		 * public void DSServerModuleDestroy(com.embarcadero.javaandroid.TJSONObject Sender) throws DBXException
		 */
		public void DSServerModuleDestroy(final TJSONObject Sender) throws DBXException {
			// Same steps as DSServerModuleCreate with a different command text. It is POST again
			// because the single input is a JSON value.
			final DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.POST);
			cmd.setText("TSM.DSServerModuleDestroy");
			cmd.prepare(get_TSM_DSServerModuleDestroy_Metadata());
			cmd.getParameter(0).getValue().SetAsJSONValue(Sender);
			// No result is read back, because the metadata declares only the Sender input.
			getConnection().execute(cmd);
		}

		/**
		 * Null until first use, then holds the one-entry array for qryItensPedidoCalcFields. It is
		 * the only wrapper in this class whose input slot is declared TableType.
		 */
		private DSRESTParameterMetaData[] TSM_qryItensPedidoCalcFields_Metadata;

		/**
		 * The single entry is declared TableType with the server type name "TDataSet", so the
		 * wrapper has to fill it with SetAsTable.
		 */
		private DSRESTParameterMetaData[] get_TSM_qryItensPedidoCalcFields_Metadata() {
			if (TSM_qryItensPedidoCalcFields_Metadata == null) {
				TSM_qryItensPedidoCalcFields_Metadata = new DSRESTParameterMetaData[] {
						new DSRESTParameterMetaData("DataSet",
								DSRESTParamDirection.In, DBXDataTypes.TableType, "TDataSet"),
				};
			}
			return TSM_qryItensPedidoCalcFields_Metadata;
		}

		/**
		 * public void qryItensPedidoCalcFields(com.embarcadero.javaandroid.TDataSet DataSet) throws DBXException
		 */
		public void qryItensPedidoCalcFields(final TDataSet DataSet) throws DBXException {
			// POST, since the input is a whole table rather than a scalar.
			final DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.POST);
			cmd.setText("TSM.qryItensPedidoCalcFields");
			cmd.prepare(get_TSM_qryItensPedidoCalcFields_Metadata());
			// SetAsTable matches the TableType of slot 0. In every wrapper, the setter chosen for
			// a slot follows that slot's declared DBX type.
			cmd.getParameter(0).getValue().SetAsTable(DataSet);
			// The method returns void, because there is no out or return slot to read.
			getConnection().execute(cmd);
		}

		/**
		 * Cache for the five-entry VerificaVersaoJSON layout, filled on first use.
		 */
		private DSRESTParameterMetaData[] TSM_VerificaVersaoJSON_Metadata;

		/**
		 * The slots are Codigo (Double) at 0, VendedorOuCliente (string) at 1, the string outs
		 * Erro at 2 and Versao at 3, and the Boolean return at 4. The wrapper's indices follow
		 * exactly this order.
		 */
		private DSRESTParameterMetaData[] get_TSM_VerificaVersaoJSON_Metadata() {
			if (TSM_VerificaVersaoJSON_Metadata == null) {
				TSM_VerificaVersaoJSON_Metadata = new DSRESTParameterMetaData[] {
						new DSRESTParameterMetaData("Codigo",
								DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
						new DSRESTParameterMetaData("VendedorOuCliente",
								DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
						new DSRESTParameterMetaData("Erro",
								DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
						new DSRESTParameterMetaData("Versao",
								DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
						new DSRESTParameterMetaData("",
								DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean"),
				};
			}
			return TSM_VerificaVersaoJSON_Metadata;
		}

		/**
		 * public VerificaVersaoJSONReturns VerificaVersaoJSON(double Codigo, java.lang.String VendedorOuCliente) throws DBXException
		 */
		public static class VerificaVersaoJSONReturns {
			/**
			 * Copied from the return slot, index 4. Erro and Versao below come from the out slots
			 * 2 and 3.
			 */
			public boolean returnValue;
			public java.lang.String Erro;
			public java.lang.String Versao;
		}

		/**
		 * Sends Codigo and VendedorOuCliente with GET and returns all three results together in a
		 * new holder. If execute throws, the method leaves before the holder is created, so a
		 * caller never receives a half-filled one.
		 */
		public VerificaVersaoJSONReturns VerificaVersaoJSON(final double Codigo, final java.lang.String VendedorOuCliente) throws DBXException {
			final DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TSM.VerificaVersaoJSON");
			cmd.prepare(get_TSM_VerificaVersaoJSON_Metadata());
			// Codigo is sent through SetAsDouble to match the Double declared for slot 0. An int
			// argument widens to double at the call site.
			cmd.getParameter(0).getValue().SetAsDouble(Codigo);
			cmd.getParameter(1).getValue().SetAsString(VendedorOuCliente);
			getConnection().execute(cmd);
			// The holder is created only after execute has returned.
			final VerificaVersaoJSONReturns ret = new VerificaVersaoJSONReturns();
			// The out slots are read after execute, when the server's values are available. Slot 2
			// is Erro and slot 3 is Versao, and both are read as strings.
			ret.Erro = cmd.getParameter(2).getValue().GetAsString();
			ret.Versao = cmd.getParameter(3).getValue().GetAsString();
			// The return value sits in the last slot, after the out parameters, so it is read from
			// index 4, after Erro and Versao.
			ret.returnValue = cmd.getParameter(4).getValue().GetAsBoolean();
			return ret;
		}

		/**
		 * Cache for the six entries of AutenticaUsuarioJSON.
		 */
		private DSRESTParameterMetaData[] TSM_AutenticaUsuarioJSON_Metadata;

		/**
		 * Four string inputs at 0 to 3, Mensagem out at 4, and a JSON return at 5 whose declared
		 * server type name is "TFDJSONDataSets". The return index equals the four inputs plus the
		 * one out.
		 */
		private DSRESTParameterMetaData[] get_TSM_AutenticaUsuarioJSON_Metadata() {
			if (TSM_AutenticaUsuarioJSON_Metadata == null) {
				TSM_AutenticaUsuarioJSON_Metadata = new DSRESTParameterMetaData[] {
						new DSRESTParameterMetaData("NomeUsuario",
								DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
						new DSRESTParameterMetaData("SenhaUsuario",
								DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
						new DSRESTParameterMetaData("Tipo",
								DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
						new DSRESTParameterMetaData("VendedorOuCliente",
								DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
						new DSRESTParameterMetaData("Mensagem",
								DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
						new DSRESTParameterMetaData("",
								DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets"),
				};
			}
			return TSM_AutenticaUsuarioJSON_Metadata;
		}

		/**
		 * public AutenticaUsuarioJSONReturns AutenticaUsuarioJSON(java.lang.String NomeUsuario, java.lang.String SenhaUsuario, java.lang.String Tipo, java.lang.String VendedorOuCliente) throws DBXException
		 */
		public static class AutenticaUsuarioJSONReturns {
			/**
			 * Set by casting the JSON return to TJSONObject; it is null when the return slot
			 * yields null.
			 */
			public com.embarcadero.javaandroid.TJSONObject returnValue;
			public java.lang.String Mensagem;
		}

		/**
		 * Sends NomeUsuario, SenhaUsuario, Tipo and VendedorOuCliente in that slot order. All four
		 * are strings, so swapping two arguments at a call site still compiles but sends each
		 * value to the wrong slot.
		 */
		public AutenticaUsuarioJSONReturns AutenticaUsuarioJSON(final java.lang.String NomeUsuario, final java.lang.String SenhaUsuario, final java.lang.String Tipo, final java.lang.String VendedorOuCliente) throws DBXException {
			final DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TSM.AutenticaUsuarioJSON");
			cmd.prepare(get_TSM_AutenticaUsuarioJSON_Metadata());
			cmd.getParameter(0).getValue().SetAsString(NomeUsuario);
			cmd.getParameter(1).getValue().SetAsString(SenhaUsuario);
			cmd.getParameter(2).getValue().SetAsString(Tipo);
			cmd.getParameter(3).getValue().SetAsString(VendedorOuCliente);
			getConnection().execute(cmd);
			final AutenticaUsuarioJSONReturns ret = new AutenticaUsuarioJSONReturns();
			// Mensagem sits at 4, the first slot after the four inputs.
			ret.Mensagem = cmd.getParameter(4).getValue().GetAsString();
			// The result of GetAsJSONValue is cast to TJSONObject. A null stays null, while any
			// other JSON value type makes the cast throw ClassCastException.
			ret.returnValue = (TJSONObject) cmd.getParameter(5).getValue().GetAsJSONValue();
			return ret;
		}

		/**
		 * Cache for the four entries of LiberaUsuarioJSON.
		 */
		private DSRESTParameterMetaData[] TSM_LiberaUsuarioJSON_Metadata;

		/**
		 * Three string inputs at 0 to 2 and the JSON return at 3. With no out parameters, the
		 * return index equals the input count.
		 */
		private DSRESTParameterMetaData[] get_TSM_LiberaUsuarioJSON_Metadata() {
			if (TSM_LiberaUsuarioJSON_Metadata == null) {
				TSM_LiberaUsuarioJSON_Metadata = new DSRESTParameterMetaData[] {
						new DSRESTParameterMetaData("Usuario",
								DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
						new DSRESTParameterMetaData("Senha",
								DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
						new DSRESTParameterMetaData("VendedorOuCliente",
								DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
						new DSRESTParameterMetaData("",
								DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets"),
				};
			}
			return TSM_LiberaUsuarioJSON_Metadata;
		}

		/**
		 * public com.embarcadero.javaandroid.TJSONObject LiberaUsuarioJSON(java.lang.String Usuario, java.lang.String Senha, java.lang.String VendedorOuCliente) throws DBXException
		 */
		public com.embarcadero.javaandroid.TJSONObject LiberaUsuarioJSON(final java.lang.String Usuario, final java.lang.String Senha, final java.lang.String VendedorOuCliente) throws DBXException {
			// A GET request with three string inputs and a single JSON result, which is returned
			// directly rather than through a holder.
			final DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TSM.LiberaUsuarioJSON");
			cmd.prepare(get_TSM_LiberaUsuarioJSON_Metadata());
			cmd.getParameter(0).getValue().SetAsString(Usuario);
			cmd.getParameter(1).getValue().SetAsString(Senha);
			cmd.getParameter(2).getValue().SetAsString(VendedorOuCliente);
			getConnection().execute(cmd);
			// Slot 3 is the return value. The cast to TJSONObject throws ClassCastException if the
			// slot holds another JSON kind.
			return (TJSONObject) cmd.getParameter(3).getValue().GetAsJSONValue();
		}

		/**
		 * Cache for the three entries of AtualizaLicencaJSON.
		 */
		private DSRESTParameterMetaData[] TSM_AtualizaLicencaJSON_Metadata;

		/**
		 * Double Codigo at 0, string VendedorOuCliente at 1, Boolean return at 2.
		 */
		private DSRESTParameterMetaData[] get_TSM_AtualizaLicencaJSON_Metadata() {
			if (TSM_AtualizaLicencaJSON_Metadata == null) {
				TSM_AtualizaLicencaJSON_Metadata = new DSRESTParameterMetaData[] {
						new DSRESTParameterMetaData("Codigo",
								DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
						new DSRESTParameterMetaData("VendedorOuCliente",
								DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
						new DSRESTParameterMetaData("",
								DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean"),
				};
			}
			return TSM_AtualizaLicencaJSON_Metadata;
		}

		/**
		 * public boolean AtualizaLicencaJSON(double Codigo, java.lang.String VendedorOuCliente) throws DBXException
		 */
		public boolean AtualizaLicencaJSON(final double Codigo, final java.lang.String VendedorOuCliente) throws DBXException {
			// Only a Boolean comes back, so the result is returned directly as a primitive.
			final DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TSM.AtualizaLicencaJSON");
			cmd.prepare(get_TSM_AtualizaLicencaJSON_Metadata());
			cmd.getParameter(0).getValue().SetAsDouble(Codigo);
			cmd.getParameter(1).getValue().SetAsString(VendedorOuCliente);
			getConnection().execute(cmd);
			// Slot 2 is the return value, right after the two inputs.
			return cmd.getParameter(2).getValue().GetAsBoolean();
		}

		/**
		 * Cache for the nine-entry AtualizaProdutoJSON layout.
		 */
		private DSRESTParameterMetaData[] TSM_AtualizaProdutoJSON_Metadata;

		/**
		 * The inputs take slots 0 to 6: DataAtualizacao (string), Codigo (Double),
		 * VendedorOuCliente (string), then four Int32 values named hora, minuto, segundo and
		 * milesimo. InicioAtualizacao is the one out, at 7, and the JSON return is at 8.
		 */
		private DSRESTParameterMetaData[] get_TSM_AtualizaProdutoJSON_Metadata() {
			if (TSM_AtualizaProdutoJSON_Metadata == null) {
				TSM_AtualizaProdutoJSON_Metadata = new DSRESTParameterMetaData[] {
						new DSRESTParameterMetaData("DataAtualizacao",
								DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
						new DSRESTParameterMetaData("Codigo",
								DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
						new DSRESTParameterMetaData("VendedorOuCliente",
								DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
						new DSRESTParameterMetaData("hora",
								DSRESTParamDirection.In, DBXDataTypes.Int32Type, "Integer"),
						new DSRESTParameterMetaData("minuto",
								DSRESTParamDirection.In, DBXDataTypes.Int32Type, "Integer"),
						new DSRESTParameterMetaData("segundo",
								DSRESTParamDirection.In, DBXDataTypes.Int32Type, "Integer"),
						new DSRESTParameterMetaData("milesimo",
								DSRESTParamDirection.In, DBXDataTypes.Int32Type, "Integer"),
						new DSRESTParameterMetaData("InicioAtualizacao",
								DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
						new DSRESTParameterMetaData("",
								DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets"),
				};
			}
			return TSM_AtualizaProdutoJSON_Metadata;
		}

		/**
		 * public AtualizaProdutoJSONReturns AtualizaProdutoJSON(java.lang.String DataAtualizacao, double Codigo, java.lang.String VendedorOuCliente, int hora, int minuto, int segundo, int milesimo) throws DBXException
		 */
		public static class AtualizaProdutoJSONReturns {
			/**
			 * Cast from the JSON return at slot 8; null stays null.
			 */
			public com.embarcadero.javaandroid.TJSONObject returnValue;
			/**
			 * The string out parameter, copied from slot 7.
			 */
			public java.lang.String InicioAtualizacao;
		}

		/**
		 * Writes the seven inputs in slot order. The DataAtualizacao string is sent as given, with
		 * no parsing or formatting done here.
		 */
		public AtualizaProdutoJSONReturns AtualizaProdutoJSON(final java.lang.String DataAtualizacao, final double Codigo, final java.lang.String VendedorOuCliente, final int hora, final int minuto, final int segundo, final int milesimo) throws DBXException {
			final DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TSM.AtualizaProdutoJSON");
			cmd.prepare(get_TSM_AtualizaProdutoJSON_Metadata());
			cmd.getParameter(0).getValue().SetAsString(DataAtualizacao);
			cmd.getParameter(1).getValue().SetAsDouble(Codigo);
			cmd.getParameter(2).getValue().SetAsString(VendedorOuCliente);
			// The four int arguments go unchecked into slots 3 to 6 in the order hora, minuto,
			// segundo, milesimo, so any int value is sent as it is.
			cmd.getParameter(3).getValue().SetAsInt32(hora);
			cmd.getParameter(4).getValue().SetAsInt32(minuto);
			cmd.getParameter(5).getValue().SetAsInt32(segundo);
			cmd.getParameter(6).getValue().SetAsInt32(milesimo);
			getConnection().execute(cmd);
			final AtualizaProdutoJSONReturns ret = new AtualizaProdutoJSONReturns();
			// Slot 7 is the first slot after the seven inputs.
			ret.InicioAtualizacao = cmd.getParameter(7).getValue().GetAsString();
			// The return slot, 8, comes last. The cast to TJSONObject keeps a null as null.
			ret.returnValue = (TJSONObject) cmd.getParameter(8).getValue().GetAsJSONValue();
			return ret;
		}

		/**
		 * Cache for AtualizaClienteJSON, filled on first use.
		 */
		private DSRESTParameterMetaData[] TSM_AtualizaClienteJSON_Metadata;

		/**
		 * Double Vendedor at 0, string VendedorOuCliente at 1, JSON return at 2.
		 */
		private DSRESTParameterMetaData[] get_TSM_AtualizaClienteJSON_Metadata() {
			if (TSM_AtualizaClienteJSON_Metadata == null) {
				TSM_AtualizaClienteJSON_Metadata = new DSRESTParameterMetaData[] {
						new DSRESTParameterMetaData("Vendedor",
								DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
						new DSRESTParameterMetaData("VendedorOuCliente",
								DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
						new DSRESTParameterMetaData("",
								DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets"),
				};
			}
			return TSM_AtualizaClienteJSON_Metadata;
		}
			  /**
			   * A GET call with two inputs that returns the JSON object from slot 2 directly. It
			   * follows the same steps as the wrappers above, only laid out differently.
			   */
			  public TJSONObject AtualizaClienteJSON(double Vendedor, String VendedorOuCliente ) throws DBXException {
			    DSRESTCommand cmd = getConnection().CreateCommand();
			    cmd.setRequestType(DSHTTPRequestType.GET);
			    cmd.setText("TSM.AtualizaClienteJSON");
			    
			    cmd.prepare( get_TSM_AtualizaClienteJSON_Metadata() );
			    
			    // Vendedor goes in as a Double, as declared for slot 0.
			    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
			    cmd.getParameter(1).getValue().SetAsString(VendedorOuCliente);
			    
			    getConnection().execute(cmd);
			    
			    // Slot 2 holds the return value, which is cast to TJSONObject.
			    return (TJSONObject)cmd.getParameter(2).getValue().GetAsJSONValue();
			  }
			  
			  /**
			   * Two entries only: a Double Vendedor at 0 and the JSON return at 1.
			   */
			  private DSRESTParameterMetaData[] get_TSM_AtualizaConcorrenteJSON_Metadata() {
				    if(TSM_AtualizaConcorrenteJSON_Metadata == null) {
				      TSM_AtualizaConcorrenteJSON_Metadata = new DSRESTParameterMetaData[] {
				        new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
				        new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets")
				      };
				    }
				    return TSM_AtualizaConcorrenteJSON_Metadata;
				  }
				  
				  /**
				   * One input and one JSON result. The result index is 1 because there is a single
				   * input and no out parameter.
				   */
				  public TJSONObject AtualizaConcorrenteJSON(double Vendedor ) throws DBXException {
				    DSRESTCommand cmd = getConnection().CreateCommand();
				    cmd.setRequestType(DSHTTPRequestType.GET);
				    cmd.setText("TSM.AtualizaConcorrenteJSON");
				    
				    cmd.prepare( get_TSM_AtualizaConcorrenteJSON_Metadata() );
				    
				    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
				    
				    getConnection().execute(cmd);
				    
				    // A null from the return slot passes through the cast unchanged.
				    return (TJSONObject)cmd.getParameter(1).getValue().GetAsJSONValue();
				  }
				  
				  /**
				   * Seven entries: Double Vendedor at 0, string Data at 1, four Int32 values at 2
				   * to 5, and the JSON return at 6.
				   */
				  private DSRESTParameterMetaData[] get_TSM_AtualizaItensConcorrenteJSON_Metadata() {
					    if(TSM_AtualizaItensConcorrenteJSON_Metadata == null) {
					      TSM_AtualizaItensConcorrenteJSON_Metadata = new DSRESTParameterMetaData[] {
					        new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
					        new DSRESTParameterMetaData("Data", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
					        new DSRESTParameterMetaData("hora", DSRESTParamDirection.In, DBXDataTypes.Int32Type, "Integer"),
					        new DSRESTParameterMetaData("minuto", DSRESTParamDirection.In, DBXDataTypes.Int32Type, "Integer"),
					        new DSRESTParameterMetaData("segundo", DSRESTParamDirection.In, DBXDataTypes.Int32Type, "Integer"),
					        new DSRESTParameterMetaData("milesimo", DSRESTParamDirection.In, DBXDataTypes.Int32Type, "Integer"),
					        new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets")
					      };
					    }
					    return TSM_AtualizaItensConcorrenteJSON_Metadata;
					  }
					  
					  /**
					   * Takes the same four Int32 inputs as AtualizaProdutoJSON, but they start at
					   * slot 2 rather than 3, because only two inputs come before them here
					   * instead of three.
					   */
					  public TJSONObject AtualizaItensConcorrenteJSON(double Vendedor ,String Data,int hora,int minuto,int segundo,int milesimo) throws DBXException {
					    DSRESTCommand cmd = getConnection().CreateCommand();
					    cmd.setRequestType(DSHTTPRequestType.GET);
					    cmd.setText("TSM.AtualizaItensConcorrenteJSON");
					    
					    cmd.prepare( get_TSM_AtualizaItensConcorrenteJSON_Metadata() );
					    
					    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
					    cmd.getParameter(1).getValue().SetAsString(Data);
					    // hora, minuto, segundo and milesimo fill slots 2 to 5 without any range
					    // check.
					    cmd.getParameter(2).getValue().SetAsInt32(hora);
					    cmd.getParameter(3).getValue().SetAsInt32(minuto);
					    cmd.getParameter(4).getValue().SetAsInt32(segundo);
					    cmd.getParameter(5).getValue().SetAsInt32(milesimo);
					    
					    getConnection().execute(cmd);
					    
					    // Slot 6 follows the six inputs and holds the JSON return.
					    return (TJSONObject)cmd.getParameter(6).getValue().GetAsJSONValue();
					  }
					  
					  /**
					   * Same two-entry shape as the AtualizaConcorrenteJSON array: a Double
					   * Vendedor, then the JSON return.
					   */
					  private DSRESTParameterMetaData[] get_TSM_AtualizaTransportadoraJSON_Metadata() {
						    if(TSM_AtualizaTransportadoraJSON_Metadata == null) {
						      TSM_AtualizaTransportadoraJSON_Metadata = new DSRESTParameterMetaData[] {
						        new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
						        new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets")
						      };
						    }
						    return TSM_AtualizaTransportadoraJSON_Metadata;
						  }
						  
						  /**
						   * A GET with only the Vendedor code; the JSON result at slot 1 is
						   * returned as it is.
						   */
						  public TJSONObject AtualizaTransportadoraJSON(double Vendedor ) throws DBXException {
						    DSRESTCommand cmd = getConnection().CreateCommand();
						    cmd.setRequestType(DSHTTPRequestType.GET);
						    cmd.setText("TSM.AtualizaTransportadoraJSON");
						    
						    cmd.prepare( get_TSM_AtualizaTransportadoraJSON_Metadata() );
						    
						    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
						    
						    getConnection().execute(cmd);
						    
						    return (TJSONObject)cmd.getParameter(1).getValue().GetAsJSONValue();
						  }
						  
						  /**
						   * Three entries: Double Vendedor, string VendedorOuCliente, and the JSON
						   * return at 2.
						   */
						  private DSRESTParameterMetaData[] get_TSM_AtualizaDocumentosJSON_Metadata() {
							    if(TSM_AtualizaDocumentosJSON_Metadata == null) {
							      TSM_AtualizaDocumentosJSON_Metadata = new DSRESTParameterMetaData[] {
							        new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
							        new DSRESTParameterMetaData("VendedorOuCliente", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
							        new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets")
							      };
							    }
							    return TSM_AtualizaDocumentosJSON_Metadata;
							  }
							  
							  /**
							   * There are two inputs, so the JSON return is read from slot 2.
							   */
							  public TJSONObject AtualizaDocumentosJSON(double Vendedor ,String VendedorOuCliente) throws DBXException {
							    DSRESTCommand cmd = getConnection().CreateCommand();
							    cmd.setRequestType(DSHTTPRequestType.GET);
							    cmd.setText("TSM.AtualizaDocumentosJSON");
							    
							    cmd.prepare( get_TSM_AtualizaDocumentosJSON_Metadata() );
							    
							    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
							    cmd.getParameter(1).getValue().SetAsString(VendedorOuCliente);
							    
							    getConnection().execute(cmd);
							    
							    return (TJSONObject)cmd.getParameter(2).getValue().GetAsJSONValue();
							  }
							  
							  /**
							   * Two entries: a Double Vendedor and the JSON return at 1.
							   */
							  private DSRESTParameterMetaData[] get_TSM_AtualizaDescontoAvJSON_Metadata() {
								    if(TSM_AtualizaDescontoAvJSON_Metadata == null) {
								      TSM_AtualizaDescontoAvJSON_Metadata = new DSRESTParameterMetaData[] {
								        new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
								        new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets")
								      };
								    }
								    return TSM_AtualizaDescontoAvJSON_Metadata;
								  }
								  
								  /**
								   * A single-input GET that returns the object read from slot 1.
								   */
								  public TJSONObject AtualizaDescontoAvJSON(double Vendedor ) throws DBXException {
								    DSRESTCommand cmd = getConnection().CreateCommand();
								    cmd.setRequestType(DSHTTPRequestType.GET);
								    cmd.setText("TSM.AtualizaDescontoAvJSON");
								    
								    cmd.prepare( get_TSM_AtualizaDescontoAvJSON_Metadata() );
								    
								    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
								    
								    getConnection().execute(cmd);
								    
								    return (TJSONObject)cmd.getParameter(1).getValue().GetAsJSONValue();
								  }
								  
								  /**
								   * Double Vendedor, string Tipo, and the JSON return at 2.
								   * AtualizaVendasJSON and AtualizaEstadoJSON use the same layout.
								   */
								  private DSRESTParameterMetaData[] get_TSM_AtualizaHistoricoPedidosJSON_Metadata() {
									    if(TSM_AtualizaHistoricoPedidosJSON_Metadata == null) {
									      TSM_AtualizaHistoricoPedidosJSON_Metadata = new DSRESTParameterMetaData[] {
									        new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
									        new DSRESTParameterMetaData("Tipo", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
									        new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets")
									      };
									    }
									    return TSM_AtualizaHistoricoPedidosJSON_Metadata;
									  }
									  
									  /**
									   * Tipo is passed through unchanged; the method sets no limit
									   * on its value.
									   */
									  public TJSONObject AtualizaHistoricoPedidosJSON(double Vendedor ,String Tipo) throws DBXException {
									    DSRESTCommand cmd = getConnection().CreateCommand();
									    cmd.setRequestType(DSHTTPRequestType.GET);
									    cmd.setText("TSM.AtualizaHistoricoPedidosJSON");
									    
									    cmd.prepare( get_TSM_AtualizaHistoricoPedidosJSON_Metadata() );
									    
									    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
									    cmd.getParameter(1).getValue().SetAsString(Tipo);
									    
									    getConnection().execute(cmd);
									    
									    // Slot 2 follows the two inputs.
									    return (TJSONObject)cmd.getParameter(2).getValue().GetAsJSONValue();
									  }
									  
									  /**
									   * Identical entries to the AtualizaHistoricoPedidosJSON
									   * array; only the command text tells the two calls apart.
									   */
									  private DSRESTParameterMetaData[] get_TSM_AtualizaVendasJSON_Metadata() {
										    if(TSM_AtualizaVendasJSON_Metadata == null) {
										      TSM_AtualizaVendasJSON_Metadata = new DSRESTParameterMetaData[] {
										        new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
										        new DSRESTParameterMetaData("Tipo", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
										        new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets")
										      };
										    }
										    return TSM_AtualizaVendasJSON_Metadata;
										  }
										  
										  /**
										   * Same two inputs as AtualizaHistoricoPedidosJSON, sent
										   * to TSM.AtualizaVendasJSON instead.
										   */
										  public TJSONObject AtualizaVendasJSON(double Vendedor ,String Tipo) throws DBXException {
										    DSRESTCommand cmd = getConnection().CreateCommand();
										    cmd.setRequestType(DSHTTPRequestType.GET);
										    cmd.setText("TSM.AtualizaVendasJSON");
										    
										    cmd.prepare( get_TSM_AtualizaVendasJSON_Metadata() );
										    
										    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
										    cmd.getParameter(1).getValue().SetAsString(Tipo);
										    
										    getConnection().execute(cmd);
										    
										    return (TJSONObject)cmd.getParameter(2).getValue().GetAsJSONValue();
										  }
										  
										  /**
										   * Two entries: a Double Vendedor and the JSON return at
										   * 1.
										   */
										  private DSRESTParameterMetaData[] get_TSM_AtualizaPrazoJSON_Metadata() {
											    if(TSM_AtualizaPrazoJSON_Metadata == null) {
											      TSM_AtualizaPrazoJSON_Metadata = new DSRESTParameterMetaData[] {
											        new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
											        new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets")
											      };
											    }
											    return TSM_AtualizaPrazoJSON_Metadata;
											  }
											  
											  /**
											   * Sends one Double and returns the JSON object from
											   * slot 1.
											   */
											  public TJSONObject AtualizaPrazoJSON(double Vendedor ) throws DBXException {
											    DSRESTCommand cmd = getConnection().CreateCommand();
											    cmd.setRequestType(DSHTTPRequestType.GET);
											    cmd.setText("TSM.AtualizaPrazoJSON");
											    
											    cmd.prepare( get_TSM_AtualizaPrazoJSON_Metadata() );
											    
											    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
											    
											    getConnection().execute(cmd);
											    
											    return (TJSONObject)cmd.getParameter(1).getValue().GetAsJSONValue();
											  }
											  
											  /**
											   * Two entries, the same as in the AtualizaPrazoJSON
											   * array.
											   */
											  private DSRESTParameterMetaData[] get_TSM_AtualizaCodigoFatJSON_Metadata() {
												    if(TSM_AtualizaCodigoFatJSON_Metadata == null) {
												      TSM_AtualizaCodigoFatJSON_Metadata = new DSRESTParameterMetaData[] {
												        new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
												        new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets")
												      };
												    }
												    return TSM_AtualizaCodigoFatJSON_Metadata;
												  }
												  
												  /**
												   * A single Double input with the JSON result at slot
												   * 1.
												   */
												  public TJSONObject AtualizaCodigoFatJSON(double Vendedor ) throws DBXException {
												    DSRESTCommand cmd = getConnection().CreateCommand();
												    cmd.setRequestType(DSHTTPRequestType.GET);
												    cmd.setText("TSM.AtualizaCodigoFatJSON");
												    
												    cmd.prepare( get_TSM_AtualizaCodigoFatJSON_Metadata() );
												    
												    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
												    
												    getConnection().execute(cmd);
												    
												    return (TJSONObject)cmd.getParameter(1).getValue().GetAsJSONValue();
												  }
												  
												  /**
												   * Two entries: a Double Vendedor and the JSON
												   * return.
												   */
												  private DSRESTParameterMetaData[] get_TSM_AtualizaPrevisaoEntregaJSON_Metadata() {
													    if(TSM_AtualizaPrevisaoEntregaJSON_Metadata == null) {
													      TSM_AtualizaPrevisaoEntregaJSON_Metadata = new DSRESTParameterMetaData[] {
													        new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
													        new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets")
													      };
													    }
													    return TSM_AtualizaPrevisaoEntregaJSON_Metadata;
													  }
													  
													  /**
													   * A GET with one Double; the result is cast from
													   * slot 1.
													   */
													  public TJSONObject AtualizaPrevisaoEntregaJSON(double Vendedor ) throws DBXException {
													    DSRESTCommand cmd = getConnection().CreateCommand();
													    cmd.setRequestType(DSHTTPRequestType.GET);
													    cmd.setText("TSM.AtualizaPrevisaoEntregaJSON");
													    
													    cmd.prepare( get_TSM_AtualizaPrevisaoEntregaJSON_Metadata() );
													    
													    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
													    
													    getConnection().execute(cmd);
													    
													    return (TJSONObject)cmd.getParameter(1).getValue().GetAsJSONValue();
													  }
													  
													  /**
													   * Two entries: a Double Vendedor and the JSON
													   * return.
													   */
													  private DSRESTParameterMetaData[] get_TSM_AtualizaAvisosJSON_Metadata() {
														    if(TSM_AtualizaAvisosJSON_Metadata == null) {
														      TSM_AtualizaAvisosJSON_Metadata = new DSRESTParameterMetaData[] {
														        new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
														        new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets")
														      };
														    }
														    return TSM_AtualizaAvisosJSON_Metadata;
														  }
														  
														  /**
														   * A GET with one Double; the result is cast from
														   * slot 1.
														   */
														  public TJSONObject AtualizaAvisosJSON(double Vendedor ) throws DBXException {
														    DSRESTCommand cmd = getConnection().CreateCommand();
														    cmd.setRequestType(DSHTTPRequestType.GET);
														    cmd.setText("TSM.AtualizaAvisosJSON");
														    
														    cmd.prepare( get_TSM_AtualizaAvisosJSON_Metadata() );
														    
														    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
														    
														    getConnection().execute(cmd);
														    
														    return (TJSONObject)cmd.getParameter(1).getValue().GetAsJSONValue();
														  }
														  
														  /**
														   * Three entries named Codigo, VendedorOuCliente and
														   * the unnamed return. The positions match the
														   * Vendedor/VendedorOuCliente layouts; only the name
														   * of the first entry differs.
														   */
														  private DSRESTParameterMetaData[] get_TSM_AtualizaEmpresaJSON_Metadata() {
															    if(TSM_AtualizaEmpresaJSON_Metadata == null) {
															      TSM_AtualizaEmpresaJSON_Metadata = new DSRESTParameterMetaData[] {
															        new DSRESTParameterMetaData("Codigo", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
															        new DSRESTParameterMetaData("VendedorOuCliente", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
															        new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets")
															      };
															    }
															    return TSM_AtualizaEmpresaJSON_Metadata;
															  }
															  
															  /**
															   * Codigo at 0 and VendedorOuCliente at 1. The JSON
															   * return at 2 is returned directly.
															   */
															  public TJSONObject AtualizaEmpresaJSON(double Codigo ,String VendedorOuCliente) throws DBXException {
															    DSRESTCommand cmd = getConnection().CreateCommand();
															    cmd.setRequestType(DSHTTPRequestType.GET);
															    cmd.setText("TSM.AtualizaEmpresaJSON");
															    
															    cmd.prepare( get_TSM_AtualizaEmpresaJSON_Metadata() );
															    
															    cmd.getParameter(0).getValue().SetAsDouble(Codigo);
															    cmd.getParameter(1).getValue().SetAsString(VendedorOuCliente);
															    
															    getConnection().execute(cmd);
															    
															    return (TJSONObject)cmd.getParameter(2).getValue().GetAsJSONValue();
															  }
															  
															  /**
															   * Two entries: a Double Vendedor and the JSON
															   * return.
															   */
															  private DSRESTParameterMetaData[] get_TSM_AtualizaCodigoOriginalJSON_Metadata() {
																    if(TSM_AtualizaCodigoOriginalJSON_Metadata == null) {
																      TSM_AtualizaCodigoOriginalJSON_Metadata = new DSRESTParameterMetaData[] {
																        new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
																        new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets")
																      };
																    }
																    return TSM_AtualizaCodigoOriginalJSON_Metadata;
																  }
																  
																  /**
																   * A single-input GET that returns the object at slot
																   * 1.
																   */
																  public TJSONObject AtualizaCodigoOriginalJSON(double Vendedor ) throws DBXException {
																    DSRESTCommand cmd = getConnection().CreateCommand();
																    cmd.setRequestType(DSHTTPRequestType.GET);
																    cmd.setText("TSM.AtualizaCodigoOriginalJSON");
																    
																    cmd.prepare( get_TSM_AtualizaCodigoOriginalJSON_Metadata() );
																    
																    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
																    
																    getConnection().execute(cmd);
																    
																    return (TJSONObject)cmd.getParameter(1).getValue().GetAsJSONValue();
																  }
																  
																  /**
																   * Double Vendedor, string Tipo, and the JSON return
																   * at 2.
																   */
																  private DSRESTParameterMetaData[] get_TSM_AtualizaEstadoJSON_Metadata() {
																	    if(TSM_AtualizaEstadoJSON_Metadata == null) {
																	      TSM_AtualizaEstadoJSON_Metadata = new DSRESTParameterMetaData[] {
																	        new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
																	        new DSRESTParameterMetaData("Tipo", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
																	        new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets")
																	      };
																	    }
																	    return TSM_AtualizaEstadoJSON_Metadata;
																	  }
																	  
																	  /**
																	   * There are two inputs, so the return is read from
																	   * slot 2.
																	   */
																	  public TJSONObject AtualizaEstadoJSON(double Vendedor ,String Tipo) throws DBXException {
																	    DSRESTCommand cmd = getConnection().CreateCommand();
																	    cmd.setRequestType(DSHTTPRequestType.GET);
																	    cmd.setText("TSM.AtualizaEstadoJSON");
																	    
																	    cmd.prepare( get_TSM_AtualizaEstadoJSON_Metadata() );
																	    
																	    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
																	    cmd.getParameter(1).getValue().SetAsString(Tipo);
																	    
																	    getConnection().execute(cmd);
																	    
																	    return (TJSONObject)cmd.getParameter(2).getValue().GetAsJSONValue();
																	  }
																	  
																	  /**
																	   * Two entries: a Double Vendedor and the JSON
																	   * return.
																	   */
																	  private DSRESTParameterMetaData[] get_TSM_AtualizaFornecedorJSON_Metadata() {
																		    if(TSM_AtualizaFornecedorJSON_Metadata == null) {
																		      TSM_AtualizaFornecedorJSON_Metadata = new DSRESTParameterMetaData[] {
																		        new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
																		        new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets")
																		      };
																		    }
																		    return TSM_AtualizaFornecedorJSON_Metadata;
																		  }
																		  
																		  /**
																		   * A single-input GET that returns the JSON object
																		   * from slot 1.
																		   */
																		  public TJSONObject AtualizaFornecedorJSON(double Vendedor ) throws DBXException {
																		    DSRESTCommand cmd = getConnection().CreateCommand();
																		    cmd.setRequestType(DSHTTPRequestType.GET);
																		    cmd.setText("TSM.AtualizaFornecedorJSON");
																		    
																		    cmd.prepare( get_TSM_AtualizaFornecedorJSON_Metadata() );
																		    
																		    cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
																		    
																		    getConnection().execute(cmd);
																		    
																		    return (TJSONObject)cmd.getParameter(1).getValue().GetAsJSONValue();
																		  }
     /**
      * Sends thirteen inputs and reads nothing back. The metadata has no out or return entry, so
      * the method is void and any failure can only surface as an exception. The slots are three
      * Doubles (Vendedor, ValorPedido, Cliente) at 0 to 2, an Int32 Pedidos at 3, then nine
      * strings at 4 to 12.
      */
     public void GravaDadosConexaoJSON(double Vendedor, double ValorPedido, double Cliente, 
         int Pedidos, String Versao, String Obs, String Serial, String Computador, String IpLocal, 
         String IpExterno, String UsuarioSys, String Dominio, String Tipo) throws DBXException {
         DSRESTCommand cmd = getConnection().CreateCommand();
         cmd.setRequestType(DSHTTPRequestType.GET);
         cmd.setText("TSM.GravaDadosConexaoJSON");
         // The getter is declared further down; Java resolves it regardless of declaration order.
         cmd.prepare(get_TSM_GravaDadosConexaoJSON_Metadata());
         cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
         cmd.getParameter(1).getValue().SetAsDouble(ValorPedido);
         cmd.getParameter(2).getValue().SetAsDouble(Cliente);
         // Pedidos is the only Int32 input, so it is written with SetAsInt32 while its neighbours
         // are Doubles and strings.
         cmd.getParameter(3).getValue().SetAsInt32(Pedidos);
         // The nine string inputs fill slots 4 to 12 in the same order as the parameter list.
         // Since they share one type, the compiler cannot catch two of them swapped at a call
         // site.
         cmd.getParameter(4).getValue().SetAsString(Versao);
         cmd.getParameter(5).getValue().SetAsString(Obs);
         cmd.getParameter(6).getValue().SetAsString(Serial);
         cmd.getParameter(7).getValue().SetAsString(Computador);
         cmd.getParameter(8).getValue().SetAsString(IpLocal);
         cmd.getParameter(9).getValue().SetAsString(IpExterno);
         cmd.getParameter(10).getValue().SetAsString(UsuarioSys);
         cmd.getParameter(11).getValue().SetAsString(Dominio);
         cmd.getParameter(12).getValue().SetAsString(Tipo);
         // No result is read after execute.
         getConnection().execute(cmd);
     }
    
      /**
       * Thirteen In entries and no ReturnValue entry. In this class only this layout, the two
       * DSServerModule layouts and qryItensPedidoCalcFields have no return slot.
       */
      private DSRESTParameterMetaData[] get_TSM_GravaDadosConexaoJSON_Metadata() {
          if (TSM_GravaDadosConexaoJSON_Metadata == null) {
                TSM_GravaDadosConexaoJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double" ),
                new DSRESTParameterMetaData("ValorPedido", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double" ),
                new DSRESTParameterMetaData("Cliente", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double" ),
                new DSRESTParameterMetaData("Pedidos", DSRESTParamDirection.In, DBXDataTypes.Int32Type, "Integer" ),
                new DSRESTParameterMetaData("Versao", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string" ),
                new DSRESTParameterMetaData("Obs", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string" ),
                new DSRESTParameterMetaData("Serial", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string" ),
                new DSRESTParameterMetaData("Computador", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string" ),
                new DSRESTParameterMetaData("IpLocal", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string" ),
                new DSRESTParameterMetaData("IpExterno", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string" ),
                new DSRESTParameterMetaData("UsuarioSys", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string" ),
                new DSRESTParameterMetaData("Dominio", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string" ),
                new DSRESTParameterMetaData("Tipo", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string" ) };
          }
          return TSM_GravaDadosConexaoJSON_Metadata;
      }

     /**
      * Takes two inputs and returns the entry at index 2, the unnamed one after the inputs. The
      * result index equals the number of inputs when there are no out parameters, as here.
      */
     public TJSONObject ConsultaFatProJSON(double Cliente, String Produto) throws DBXException {
         DSRESTCommand cmd = getConnection().CreateCommand();
         cmd.setRequestType(DSHTTPRequestType.GET);
         cmd.setText("TSM.ConsultaFatProJSON");
         cmd.prepare(get_TSM_ConsultaFatProJSON_Metadata());
         // Cliente is written as a Double and Produto as a string, and both are sent unchanged.
         cmd.getParameter(0).getValue().SetAsDouble(Cliente);
         cmd.getParameter(1).getValue().SetAsString(Produto);
         getConnection().execute(cmd);
         return (TJSONObject)cmd.getParameter(2).getValue().GetAsJSONValue();
     }
    
      /**
       * Cliente (Double) at 0, Produto (string) at 1, and the JSON return at 2.
       */
      private DSRESTParameterMetaData[] get_TSM_ConsultaFatProJSON_Metadata() {
          if (TSM_ConsultaFatProJSON_Metadata == null) {
                TSM_ConsultaFatProJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("Cliente", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double" ),
                new DSRESTParameterMetaData("Produto", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string" ),
                new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets" ) };
          }
          return TSM_ConsultaFatProJSON_Metadata;
      }

     /**
      * Sends a Double, a string and a JSON object by POST and returns the Boolean from slot 3.
      */
     public boolean AtualizaAvisosProdutosJSON(double Vendedor, String Estacao, TJSONObject Avisos) throws DBXException {
         DSRESTCommand cmd = getConnection().CreateCommand();
         cmd.setRequestType(DSHTTPRequestType.POST);
         cmd.setText("TSM.AtualizaAvisosProdutosJSON");
         cmd.prepare(get_TSM_AtualizaAvisosProdutosJSON_Metadata());
         cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
         cmd.getParameter(1).getValue().SetAsString(Estacao);
         // Avisos is written with SetAsJSONValue into a slot declared JSONValueType. This JSON
         // input is why the request is POST.
         cmd.getParameter(2).getValue().SetAsJSONValue(Avisos);
         getConnection().execute(cmd);
         // Slot 3 follows the three inputs.
         return cmd.getParameter(3).getValue().GetAsBoolean();
     }
    
      /**
       * Three In entries, the last one of JSON kind, then a Boolean return at 3.
       */
      private DSRESTParameterMetaData[] get_TSM_AtualizaAvisosProdutosJSON_Metadata() {
          if (TSM_AtualizaAvisosProdutosJSON_Metadata == null) {
                TSM_AtualizaAvisosProdutosJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double" ),
                new DSRESTParameterMetaData("Estacao", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string" ),
                new DSRESTParameterMetaData("Avisos", DSRESTParamDirection.In, DBXDataTypes.JSONValueType, "TFDJSONDataSets" ),
                new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean" ) };
          }
          return TSM_AtualizaAvisosProdutosJSON_Metadata;
      }

     /**
      * Posts the JSON Pedido after three scalar inputs and returns the Int32 from the return slot.
      */
     public int RecebePedidoJSON(double Vendedor, String Estacao, String Tipo, TJSONObject Pedido) throws DBXException {
         DSRESTCommand cmd = getConnection().CreateCommand();
         cmd.setRequestType(DSHTTPRequestType.POST);
         cmd.setText("TSM.RecebePedidoJSON");
         cmd.prepare(get_TSM_RecebePedidoJSON_Metadata());
         cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
         cmd.getParameter(1).getValue().SetAsString(Estacao);
         cmd.getParameter(2).getValue().SetAsString(Tipo);
         // The JSON input is the last of the inputs, at slot 3.
         cmd.getParameter(3).getValue().SetAsJSONValue(Pedido);
         getConnection().execute(cmd);
         // The result is read with GetAsInt32 to match the Int32 declared for slot 4.
         return cmd.getParameter(4).getValue().GetAsInt32();
     }
    
      /**
       * A Double, two strings, the JSON Pedido at 3, and an Int32 return at 4. It is the only
       * Int32 return among the layouts in this class.
       */
      private DSRESTParameterMetaData[] get_TSM_RecebePedidoJSON_Metadata() {
          if (TSM_RecebePedidoJSON_Metadata == null) {
                TSM_RecebePedidoJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double" ),
                new DSRESTParameterMetaData("Estacao", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string" ),
                new DSRESTParameterMetaData("Tipo", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string" ),
                new DSRESTParameterMetaData("Pedido", DSRESTParamDirection.In, DBXDataTypes.JSONValueType, "TFDJSONDataSets" ),
                new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.Int32Type, "Integer" ) };
          }
          return TSM_RecebePedidoJSON_Metadata;
      }

     /**
      * A GET with Codigo and VendedorOuCliente; the JSON result is read from slot 2.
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
    
      /**
       * Same three-entry shape as ConsultaPedidosJSON, AtualizaOfertasJSON, AtualizaImagensJSON
       * and DataViradaListaJSON.
       */
      private DSRESTParameterMetaData[] get_TSM_AtualizaMarcasJSON_Metadata() {
          if (TSM_AtualizaMarcasJSON_Metadata == null) {
                TSM_AtualizaMarcasJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("Codigo", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double" ),
                new DSRESTParameterMetaData("VendedorOuCliente", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string" ),
                new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets" ) };
          }
          return TSM_AtualizaMarcasJSON_Metadata;
      }

     /**
      * Same call shape as AtualizaMarcasJSON, sent as TSM.ConsultaPedidosJSON.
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
    
      /**
       * Codigo at 0, VendedorOuCliente at 1, and the JSON return at 2.
       */
      private DSRESTParameterMetaData[] get_TSM_ConsultaPedidosJSON_Metadata() {
          if (TSM_ConsultaPedidosJSON_Metadata == null) {
                TSM_ConsultaPedidosJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("Codigo", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double" ),
                new DSRESTParameterMetaData("VendedorOuCliente", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string" ),
                new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets" ) };
          }
          return TSM_ConsultaPedidosJSON_Metadata;
      }

     /**
      * Same shape as AtualizaMarcasJSON with its own command text.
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
    
      /**
       * Three entries: Codigo, VendedorOuCliente and the JSON return.
       */
      private DSRESTParameterMetaData[] get_TSM_AtualizaOfertasJSON_Metadata() {
          if (TSM_AtualizaOfertasJSON_Metadata == null) {
                TSM_AtualizaOfertasJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("Codigo", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double" ),
                new DSRESTParameterMetaData("VendedorOuCliente", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string" ),
                new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets" ) };
          }
          return TSM_AtualizaOfertasJSON_Metadata;
      }

     /**
      * The same shape again; returns the JSON object from slot 2.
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
    
      /**
       * Three entries matching those of the AtualizaMarcasJSON array.
       */
      private DSRESTParameterMetaData[] get_TSM_AtualizaImagensJSON_Metadata() {
          if (TSM_AtualizaImagensJSON_Metadata == null) {
                TSM_AtualizaImagensJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("Codigo", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double" ),
                new DSRESTParameterMetaData("VendedorOuCliente", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string" ),
                new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets" ) };
          }
          return TSM_AtualizaImagensJSON_Metadata;
      }

     /**
      * Sends Condicao as a plain string with GET. BuscaCadastroNovoJSON, by contrast, sends it as
      * a JSON array with POST.
      */
     public TJSONObject BuscaCadastroJSON(double Codigo, String Condicao) throws DBXException {
         DSRESTCommand cmd = getConnection().CreateCommand();
         cmd.setRequestType(DSHTTPRequestType.GET);
         cmd.setText("TSM.BuscaCadastroJSON");
         cmd.prepare(get_TSM_BuscaCadastroJSON_Metadata());
         cmd.getParameter(0).getValue().SetAsDouble(Codigo);
         // Condicao is passed through unchanged.
         cmd.getParameter(1).getValue().SetAsString(Condicao);
         getConnection().execute(cmd);
         return (TJSONObject)cmd.getParameter(2).getValue().GetAsJSONValue();
     }
    
      /**
       * Double Codigo, string Condicao, and the JSON return at 2.
       */
      private DSRESTParameterMetaData[] get_TSM_BuscaCadastroJSON_Metadata() {
          if (TSM_BuscaCadastroJSON_Metadata == null) {
                TSM_BuscaCadastroJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("Codigo", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double" ),
                new DSRESTParameterMetaData("Condicao", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string" ),
                new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets" ) };
          }
          return TSM_BuscaCadastroJSON_Metadata;
      }

     /**
      * POST, because Condicao here is a TJSONArray rather than a string.
      */
     public TJSONObject BuscaCadastroNovoJSON(double Codigo, TJSONArray Condicao) throws DBXException {
         DSRESTCommand cmd = getConnection().CreateCommand();
         cmd.setRequestType(DSHTTPRequestType.POST);
         cmd.setText("TSM.BuscaCadastroNovoJSON");
         cmd.prepare(get_TSM_BuscaCadastroNovoJSON_Metadata());
         cmd.getParameter(0).getValue().SetAsDouble(Codigo);
         // The metadata for this slot says "TJSONArray", unlike the other JSON inputs in this
         // class, which are typed "TFDJSONDataSets" or "TObject".
         cmd.getParameter(1).getValue().SetAsJSONValue(Condicao);
         getConnection().execute(cmd);
         // Slot 2 holds the return. The caller gets a TJSONObject even though the input was an
         // array.
         return (TJSONObject)cmd.getParameter(2).getValue().GetAsJSONValue();
     }
    
      /**
       * Codigo at 0, Condicao as JSON at 1, and the JSON return at 2.
       */
      private DSRESTParameterMetaData[] get_TSM_BuscaCadastroNovoJSON_Metadata() {
          if (TSM_BuscaCadastroNovoJSON_Metadata == null) {
                TSM_BuscaCadastroNovoJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("Codigo", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double" ),
                new DSRESTParameterMetaData("Condicao", DSRESTParamDirection.In, DBXDataTypes.JSONValueType, "TJSONArray" ),
                new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets" ) };
          }
          return TSM_BuscaCadastroNovoJSON_Metadata;
      }

     /**
      * Posts a JSON object together with a Double code and returns the JSON object from slot 2.
      */
     public TJSONObject RecebeComunicacaoJSON(double Codigo, TJSONObject Comunicacao) throws DBXException {
         DSRESTCommand cmd = getConnection().CreateCommand();
         cmd.setRequestType(DSHTTPRequestType.POST);
         cmd.setText("TSM.RecebeComunicacaoJSON");
         cmd.prepare(get_TSM_RecebeComunicacaoJSON_Metadata());
         cmd.getParameter(0).getValue().SetAsDouble(Codigo);
         // Comunicacao is a JSON input, which makes this request a POST.
         cmd.getParameter(1).getValue().SetAsJSONValue(Comunicacao);
         getConnection().execute(cmd);
         return (TJSONObject)cmd.getParameter(2).getValue().GetAsJSONValue();
     }
    
      /**
       * Double Codigo, JSON Comunicacao and the JSON return, the same layout as the
       * RetornaComunicacaoJSON array.
       */
      private DSRESTParameterMetaData[] get_TSM_RecebeComunicacaoJSON_Metadata() {
          if (TSM_RecebeComunicacaoJSON_Metadata == null) {
                TSM_RecebeComunicacaoJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("Codigo", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double" ),
                new DSRESTParameterMetaData("Comunicacao", DSRESTParamDirection.In, DBXDataTypes.JSONValueType, "TFDJSONDataSets" ),
                new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets" ) };
          }
          return TSM_RecebeComunicacaoJSON_Metadata;
      }

     /**
      * Same inputs and result as RecebeComunicacaoJSON, but sent as TSM.RetornaComunicacaoJSON.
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
    
      /**
       * Three entries, the same as in the RecebeComunicacaoJSON array.
       */
      private DSRESTParameterMetaData[] get_TSM_RetornaComunicacaoJSON_Metadata() {
          if (TSM_RetornaComunicacaoJSON_Metadata == null) {
                TSM_RetornaComunicacaoJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("Codigo", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double" ),
                new DSRESTParameterMetaData("Comunicacao", DSRESTParamDirection.In, DBXDataTypes.JSONValueType, "TFDJSONDataSets" ),
                new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets" ) };
          }
          return TSM_RetornaComunicacaoJSON_Metadata;
      }

     /**
      * A GET with Codigo and VendedorOuCliente that returns the JSON object at slot 2.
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
    
      /**
       * Three entries: Codigo, VendedorOuCliente and the JSON return.
       */
      private DSRESTParameterMetaData[] get_TSM_DataViradaListaJSON_Metadata() {
          if (TSM_DataViradaListaJSON_Metadata == null) {
                TSM_DataViradaListaJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("Codigo", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double" ),
                new DSRESTParameterMetaData("VendedorOuCliente", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string" ),
                new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TFDJSONDataSets" ) };
          }
          return TSM_DataViradaListaJSON_Metadata;
      }

     /**
      * There are no inputs, so the command has a single slot and the result is read from index 0.
      */
     public TJSONArray TesteJSON() throws DBXException {
         DSRESTCommand cmd = getConnection().CreateCommand();
         cmd.setRequestType(DSHTTPRequestType.GET);
         cmd.setText("TSM.TesteJSON");
         cmd.prepare(get_TSM_TesteJSON_Metadata());
         getConnection().execute(cmd);
         // Cast to TJSONArray to match the "TJSONArray" type name in the metadata. Another JSON
         // kind in that slot would make the cast throw ClassCastException.
         return (TJSONArray)cmd.getParameter(0).getValue().GetAsJSONValue();
     }
    
      /**
       * A single ReturnValue entry and no inputs.
       */
      private DSRESTParameterMetaData[] get_TSM_TesteJSON_Metadata() {
          if (TSM_TesteJSON_Metadata == null) {
                TSM_TesteJSON_Metadata = new DSRESTParameterMetaData[] {
                new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TJSONArray" ) };
          }
          return TSM_TesteJSON_Metadata;
      }
        /**
         * Like the TesteJSON array, a single ReturnValue entry typed "TJSONArray".
         */
        private DSRESTParameterMetaData[] get_TSM_RankingVendedorJSON_Metadata() {
            if (TSM_RankingVendedorJSON_Metadata == null) {
                TSM_RankingVendedorJSON_Metadata = new DSRESTParameterMetaData[]{
                        new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.JSONValueType, "TJSONArray")
                };
            }
            return TSM_RankingVendedorJSON_Metadata;
        }
        /**
         * Same steps as TesteJSON under a different command text; only the local variable name
         * differs.
         */
        public TJSONArray RankingVendedorJSON() throws DBXException {
            DSRESTCommand __currentCommand = getConnection().CreateCommand();
            __currentCommand.setRequestType(DSHTTPRequestType.GET);
            __currentCommand.setText("TSM.RankingVendedorJSON");
            __currentCommand.prepare(get_TSM_RankingVendedorJSON_Metadata());
            getConnection().execute(__currentCommand);
            // Index 0 is the only slot, and it holds the array result.
            return (TJSONArray) __currentCommand.getParameter(0).getValue().GetAsJSONValue();
        }
        /**
         * Three string inputs, then seven outs at 3 to 9 (Mensagem, a Double Vendedor,
         * ApagaInformacoes, NomeVendedor, an Int32 Versao, Email, Supervisor), and the Boolean
         * return at 10.
         */
        private DSRESTParameterMetaData[] get_TSM_AutenticaUsuario_Metadata() {
            if (TSM_AutenticaUsuario_Metadata == null) {
                TSM_AutenticaUsuario_Metadata = new DSRESTParameterMetaData[]{
                        new DSRESTParameterMetaData("NomeUsuario", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("SenhaUsuario", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("Tipo", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("Mensagem", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.Out, DBXDataTypes.DoubleType, "Double"),
                        new DSRESTParameterMetaData("ApagaInformacoes", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("NomeVendedor", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("Versao", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                        new DSRESTParameterMetaData("Email", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("Supervisor", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean")
                };
            }
            return TSM_AutenticaUsuario_Metadata;
        }
        /**
         * Filled from slots 3 to 10, in the same order as these fields are declared.
         */
        public static class AutenticaUsuarioReturns {
            public String Mensagem;
            /**
             * A double because the metadata types this out as Double; it is read with GetAsDouble.
             */
            public double Vendedor;
            public String ApagaInformacoes;
            public String NomeVendedor;
            /**
             * An int here, unlike in AutenticaUsuarioPCReturns, where Versao is a String.
             */
            public int Versao;
            public String Email;
            public String Supervisor;
            public boolean returnValue;
        }
        /**
         * Sends the three strings with GET and, after execute, copies all eight results into a new
         * holder.
         */
        public AutenticaUsuarioReturns AutenticaUsuario(String NomeUsuario, String SenhaUsuario, String Tipo) throws DBXException {
            DSRESTCommand __currentCommand = getConnection().CreateCommand();
            __currentCommand.setRequestType(DSHTTPRequestType.GET);
            __currentCommand.setText("TSM.AutenticaUsuario");
            __currentCommand.prepare(get_TSM_AutenticaUsuario_Metadata());
            __currentCommand.getParameter(0).getValue().SetAsString(NomeUsuario);
            __currentCommand.getParameter(1).getValue().SetAsString(SenhaUsuario);
            __currentCommand.getParameter(2).getValue().SetAsString(Tipo);
            getConnection().execute(__currentCommand);
            AutenticaUsuarioReturns result = new AutenticaUsuarioReturns();
            // The outputs start at slot 3, right after the three inputs.
            result.Mensagem = __currentCommand.getParameter(3).getValue().GetAsString();
            result.Vendedor = __currentCommand.getParameter(4).getValue().GetAsDouble();
            result.ApagaInformacoes = __currentCommand.getParameter(5).getValue().GetAsString();
            result.NomeVendedor = __currentCommand.getParameter(6).getValue().GetAsString();
            // GetAsInt32 matches the Int32 declared for slot 7. The PC variant reads the same slot
            // as a string.
            result.Versao = __currentCommand.getParameter(7).getValue().GetAsInt32();
            result.Email = __currentCommand.getParameter(8).getValue().GetAsString();
            result.Supervisor = __currentCommand.getParameter(9).getValue().GetAsString();
            // The return slot is 10: three inputs plus seven outs.
            result.returnValue = __currentCommand.getParameter(10).getValue().GetAsBoolean();
            return result;
        }
        /**
         * The same eleven names as the AutenticaUsuario array; only Versao at 7 is declared string
         * instead of Int32.
         */
        private DSRESTParameterMetaData[] get_TSM_AutenticaUsuarioPC_Metadata() {
            if (TSM_AutenticaUsuarioPC_Metadata == null) {
                TSM_AutenticaUsuarioPC_Metadata = new DSRESTParameterMetaData[]{
                        new DSRESTParameterMetaData("NomeUsuario", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("SenhaUsuario", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("Tipo", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("Mensagem", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.Out, DBXDataTypes.DoubleType, "Double"),
                        new DSRESTParameterMetaData("ApagaInformacoes", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("NomeVendedor", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("Versao", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("Email", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("Supervisor", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean")
                };
            }
            return TSM_AutenticaUsuarioPC_Metadata;
        }
        /**
         * The same fields as AutenticaUsuarioReturns except Versao, which is a String here.
         */
        public static class AutenticaUsuarioPCReturns {
            public String Mensagem;
            public double Vendedor;
            public String ApagaInformacoes;
            public String NomeVendedor;
            public String Versao;
            public String Email;
            public String Supervisor;
            public boolean returnValue;
        }
        /**
         * Same inputs and slot indices as AutenticaUsuario; only the command text and the type of
         * Versao differ.
         */
        public AutenticaUsuarioPCReturns AutenticaUsuarioPC(String NomeUsuario, String SenhaUsuario, String Tipo) throws DBXException {
            DSRESTCommand __currentCommand = getConnection().CreateCommand();
            __currentCommand.setRequestType(DSHTTPRequestType.GET);
            __currentCommand.setText("TSM.AutenticaUsuarioPC");
            __currentCommand.prepare(get_TSM_AutenticaUsuarioPC_Metadata());
            __currentCommand.getParameter(0).getValue().SetAsString(NomeUsuario);
            __currentCommand.getParameter(1).getValue().SetAsString(SenhaUsuario);
            __currentCommand.getParameter(2).getValue().SetAsString(Tipo);
            getConnection().execute(__currentCommand);
            AutenticaUsuarioPCReturns result = new AutenticaUsuarioPCReturns();
            result.Mensagem = __currentCommand.getParameter(3).getValue().GetAsString();
            result.Vendedor = __currentCommand.getParameter(4).getValue().GetAsDouble();
            result.ApagaInformacoes = __currentCommand.getParameter(5).getValue().GetAsString();
            result.NomeVendedor = __currentCommand.getParameter(6).getValue().GetAsString();
            // Read with GetAsString, because slot 7 is declared string in this layout.
            result.Versao = __currentCommand.getParameter(7).getValue().GetAsString();
            result.Email = __currentCommand.getParameter(8).getValue().GetAsString();
            result.Supervisor = __currentCommand.getParameter(9).getValue().GetAsString();
            result.returnValue = __currentCommand.getParameter(10).getValue().GetAsBoolean();
            return result;
        }
        /**
         * Two inputs, five outs at 2 to 6 (Erro, UtimaAtualizacao, an Int32 Registros,
         * NomeArquivo, TotalArquivos), and the Boolean return at 7.
         */
        private DSRESTParameterMetaData[] get_TSM_AtualizaProduto_Metadata() {
            if (TSM_AtualizaProduto_Metadata == null) {
                TSM_AtualizaProduto_Metadata = new DSRESTParameterMetaData[]{
                        new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
                        new DSRESTParameterMetaData("Data", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("UtimaAtualizacao", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                        new DSRESTParameterMetaData("NomeArquivo", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("TotalArquivos", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean")
                };
            }
            return TSM_AtualizaProduto_Metadata;
        }
        /**
         * Filled from slots 2 to 7. TotalArquivos is a String although Registros is an int,
         * because its slot is declared string.
         */
        public static class AtualizaProdutoReturns {
            public String Erro;
            public String UtimaAtualizacao;
            public int Registros;
            public String NomeArquivo;
            public String TotalArquivos;
            public boolean returnValue;
        }
        /**
         * Sends the Double Vendedor and the string Data with GET and returns a holder with six
         * results.
         */
        public AtualizaProdutoReturns AtualizaProduto(double Vendedor, String Data) throws DBXException {
            DSRESTCommand __currentCommand = getConnection().CreateCommand();
            __currentCommand.setRequestType(DSHTTPRequestType.GET);
            __currentCommand.setText("TSM.AtualizaProduto");
            __currentCommand.prepare(get_TSM_AtualizaProduto_Metadata());
            __currentCommand.getParameter(0).getValue().SetAsDouble(Vendedor);
            __currentCommand.getParameter(1).getValue().SetAsString(Data);
            getConnection().execute(__currentCommand);
            AtualizaProdutoReturns result = new AtualizaProdutoReturns();
            result.Erro = __currentCommand.getParameter(2).getValue().GetAsString();
            result.UtimaAtualizacao = __currentCommand.getParameter(3).getValue().GetAsString();
            // Registros is the only Int32 out in this layout.
            result.Registros = __currentCommand.getParameter(4).getValue().GetAsInt32();
            result.NomeArquivo = __currentCommand.getParameter(5).getValue().GetAsString();
            result.TotalArquivos = __currentCommand.getParameter(6).getValue().GetAsString();
            // Return slot 7 follows the two inputs and five outs.
            result.returnValue = __currentCommand.getParameter(7).getValue().GetAsBoolean();
            return result;
        }
        /**
         * Shares its first five entries with the AtualizaProduto array, then ends with a TableType
         * return at 5 instead of NomeArquivo, TotalArquivos and a Boolean.
         */
        private DSRESTParameterMetaData[] get_TSM_AtualizaProdutoPC_Metadata() {
            if (TSM_AtualizaProdutoPC_Metadata == null) {
                TSM_AtualizaProdutoPC_Metadata = new DSRESTParameterMetaData[]{
                        new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
                        new DSRESTParameterMetaData("Data", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("UtimaAtualizacao", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                        new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.TableType, "TDataSet")
                };
            }
            return TSM_AtualizaProdutoPC_Metadata;
        }
        /**
         * Holds a TDataSet from the table-typed return slot rather than a Boolean.
         */
        public static class AtualizaProdutoPCReturns {
            public String Erro;
            public String UtimaAtualizacao;
            public int Registros;
            public TDataSet returnValue;
        }
        /**
         * Indices 2 to 4 hold the outputs and 5 the TDataSet return value, two slots fewer than the
         * metadata of AtualizaProduto.
         */
        public AtualizaProdutoPCReturns AtualizaProdutoPC(double Vendedor, String Data) throws DBXException {
            // Same inputs and first three outs as AtualizaProduto.
            DSRESTCommand __currentCommand = getConnection().CreateCommand();
            __currentCommand.setRequestType(DSHTTPRequestType.GET);
            __currentCommand.setText("TSM.AtualizaProdutoPC");
            __currentCommand.prepare(get_TSM_AtualizaProdutoPC_Metadata());
            __currentCommand.getParameter(0).getValue().SetAsDouble(Vendedor);
            __currentCommand.getParameter(1).getValue().SetAsString(Data);
            getConnection().execute(__currentCommand);
            AtualizaProdutoPCReturns result = new AtualizaProdutoPCReturns();
            result.Erro = __currentCommand.getParameter(2).getValue().GetAsString();
            result.UtimaAtualizacao = __currentCommand.getParameter(3).getValue().GetAsString();
            result.Registros = __currentCommand.getParameter(4).getValue().GetAsInt32();
            // The result of GetAsTable is cast to TDataSet; a null stays null.
            result.returnValue = (TDataSet)__currentCommand.getParameter(5).getValue().GetAsTable();
            return result;
        }
        /**
         * One Double input, four outs at 1 to 4 whose names all end in Cli, and the Boolean return
         * at 5.
         */
        private DSRESTParameterMetaData[] get_TSM_AtualizaCliente_Metadata() {
            if (TSM_AtualizaCliente_Metadata == null) {
                TSM_AtualizaCliente_Metadata = new DSRESTParameterMetaData[]{
                        new DSRESTParameterMetaData("VendedorCli", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
                        new DSRESTParameterMetaData("ErroCli", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("RegistrosCli", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                        new DSRESTParameterMetaData("NomeArquivoCli", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("TotalArquivosCli", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean")
                };
            }
            return TSM_AtualizaCliente_Metadata;
        }
        /**
         * The field names carry the Cli suffix of the metadata names. Values are still assigned by
         * slot index, not by name.
         */
        public static class AtualizaClienteReturns {
            public String ErroCli;
            public int RegistrosCli;
            public String NomeArquivoCli;
            public String TotalArquivosCli;
            public boolean returnValue;
        }
        /**
         * A single Double input, VendedorCli; the results come from slots 1 to 5.
         */
        public AtualizaClienteReturns AtualizaCliente(double VendedorCli) throws DBXException {
            DSRESTCommand __currentCommand = getConnection().CreateCommand();
            __currentCommand.setRequestType(DSHTTPRequestType.GET);
            __currentCommand.setText("TSM.AtualizaCliente");
            __currentCommand.prepare(get_TSM_AtualizaCliente_Metadata());
            __currentCommand.getParameter(0).getValue().SetAsDouble(VendedorCli);
            getConnection().execute(__currentCommand);
            AtualizaClienteReturns result = new AtualizaClienteReturns();
            result.ErroCli = __currentCommand.getParameter(1).getValue().GetAsString();
            result.RegistrosCli = __currentCommand.getParameter(2).getValue().GetAsInt32();
            result.NomeArquivoCli = __currentCommand.getParameter(3).getValue().GetAsString();
            result.TotalArquivosCli = __currentCommand.getParameter(4).getValue().GetAsString();
            // The return slot is 5: one input plus four outs.
            result.returnValue = __currentCommand.getParameter(5).getValue().GetAsBoolean();
            return result;
        }
        /**
         * Same positions and types as the first three AtualizaCliente entries, but without the Cli
         * suffix, and it ends with a TableType return at 3.
         */
        private DSRESTParameterMetaData[] get_TSM_AtualizaClientePC_Metadata() {
            if (TSM_AtualizaClientePC_Metadata == null) {
                TSM_AtualizaClientePC_Metadata = new DSRESTParameterMetaData[]{
                        new DSRESTParameterMetaData("VendedorCli", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
                        new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                        new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.TableType, "TDataSet")
                };
            }
            return TSM_AtualizaClientePC_Metadata;
        }
        /**
         * Filled from slots 1 to 3.
         */
        public static class AtualizaClientePCReturns {
            public String Erro;
            public int Registros;
            public TDataSet returnValue;
        }
        /**
         * One input; Erro and Registros come from slots 1 and 2 and the TDataSet from 3.
         */
        public AtualizaClientePCReturns AtualizaClientePC(double VendedorCli) throws DBXException {
            DSRESTCommand __currentCommand = getConnection().CreateCommand();
            __currentCommand.setRequestType(DSHTTPRequestType.GET);
            __currentCommand.setText("TSM.AtualizaClientePC");
            __currentCommand.prepare(get_TSM_AtualizaClientePC_Metadata());
            __currentCommand.getParameter(0).getValue().SetAsDouble(VendedorCli);
            getConnection().execute(__currentCommand);
            AtualizaClientePCReturns result = new AtualizaClientePCReturns();
            result.Erro = __currentCommand.getParameter(1).getValue().GetAsString();
            result.Registros = __currentCommand.getParameter(2).getValue().GetAsInt32();
            // The cast keeps a null table as null.
            result.returnValue = (TDataSet)__currentCommand.getParameter(3).getValue().GetAsTable();
            return result;
        }
        /**
         * One Double input, the outs Erro, Registros, NomeArquivo and TotalArquivos at 1 to 4, and
         * the Boolean return at 5. Most of the single-input non-PC Atualiza wrappers below use
         * this layout.
         */
        private DSRESTParameterMetaData[] get_TSM_AtualizaConcorrente_Metadata() {
            if (TSM_AtualizaConcorrente_Metadata == null) {
                TSM_AtualizaConcorrente_Metadata = new DSRESTParameterMetaData[]{
                        new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
                        new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                        new DSRESTParameterMetaData("NomeArquivo", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("TotalArquivos", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean")
                };
            }
            return TSM_AtualizaConcorrente_Metadata;
        }
        /**
         * Filled from slots 1 to 5.
         */
        public static class AtualizaConcorrenteReturns {
            public String Erro;
            public int Registros;
            public String NomeArquivo;
            public String TotalArquivos;
            public boolean returnValue;
        }
        /**
         * Sends the Double Vendedor and copies five results into a new holder.
         */
        public AtualizaConcorrenteReturns AtualizaConcorrente(double Vendedor) throws DBXException {
            DSRESTCommand __currentCommand = getConnection().CreateCommand();
            __currentCommand.setRequestType(DSHTTPRequestType.GET);
            __currentCommand.setText("TSM.AtualizaConcorrente");
            __currentCommand.prepare(get_TSM_AtualizaConcorrente_Metadata());
            __currentCommand.getParameter(0).getValue().SetAsDouble(Vendedor);
            getConnection().execute(__currentCommand);
            AtualizaConcorrenteReturns result = new AtualizaConcorrenteReturns();
            result.Erro = __currentCommand.getParameter(1).getValue().GetAsString();
            result.Registros = __currentCommand.getParameter(2).getValue().GetAsInt32();
            result.NomeArquivo = __currentCommand.getParameter(3).getValue().GetAsString();
            result.TotalArquivos = __currentCommand.getParameter(4).getValue().GetAsString();
            result.returnValue = __currentCommand.getParameter(5).getValue().GetAsBoolean();
            return result;
        }
        /**
         * Erro and Registros at 1 and 2, then a TableType return at 3. Most of the PC wrappers
         * that take only Vendedor use this layout.
         */
        private DSRESTParameterMetaData[] get_TSM_AtualizaConcorrentePC_Metadata() {
            if (TSM_AtualizaConcorrentePC_Metadata == null) {
                TSM_AtualizaConcorrentePC_Metadata = new DSRESTParameterMetaData[]{
                        new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
                        new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                        new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.TableType, "TDataSet")
                };
            }
            return TSM_AtualizaConcorrentePC_Metadata;
        }
        /**
         * Filled from slots 1 to 3.
         */
        public static class AtualizaConcorrentePCReturns {
            public String Erro;
            public int Registros;
            public TDataSet returnValue;
        }
        /**
         * One input and three results, with the table cast from slot 3.
         */
        public AtualizaConcorrentePCReturns AtualizaConcorrentePC(double Vendedor) throws DBXException {
            DSRESTCommand __currentCommand = getConnection().CreateCommand();
            __currentCommand.setRequestType(DSHTTPRequestType.GET);
            __currentCommand.setText("TSM.AtualizaConcorrentePC");
            __currentCommand.prepare(get_TSM_AtualizaConcorrentePC_Metadata());
            __currentCommand.getParameter(0).getValue().SetAsDouble(Vendedor);
            getConnection().execute(__currentCommand);
            AtualizaConcorrentePCReturns result = new AtualizaConcorrentePCReturns();
            result.Erro = __currentCommand.getParameter(1).getValue().GetAsString();
            result.Registros = __currentCommand.getParameter(2).getValue().GetAsInt32();
            result.returnValue = (TDataSet)__currentCommand.getParameter(3).getValue().GetAsTable();
            return result;
        }
        /**
         * There are two inputs, Double Vendedor and string Data, so each out index is one higher
         * than in the AtualizaConcorrente array: Erro at 2 through the Boolean return at 6.
         */
        private DSRESTParameterMetaData[] get_TSM_AtualizaItensConcorrente_Metadata() {
            if (TSM_AtualizaItensConcorrente_Metadata == null) {
                TSM_AtualizaItensConcorrente_Metadata = new DSRESTParameterMetaData[]{
                        new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
                        new DSRESTParameterMetaData("Data", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                        new DSRESTParameterMetaData("NomeArquivo", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("TotalArquivos", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                        new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean")
                };
            }
            return TSM_AtualizaItensConcorrente_Metadata;
        }
    /**
     * Filled by AtualizaVendas from slots 1 to 5. It is declared here, well before that method,
     * which makes no difference to Java.
     */
    public static class AtualizaVendasReturns {
      public String Erro;
      public int Registros;
      public String NomeArquivo;
      public String TotalArquivos;
      public boolean returnValue;
    }
    /**
     * Filled by AtualizaHistoricoPedidosPC from slots 1 to 3.
     */
    public static class AtualizaHistoricoPedidosPCReturns {
      public String Erro;
      public int Registros;
      public TDataSet returnValue;
    }
    /**
     * Filled by AtualizaHistoricoPedidos from slots 1 to 5.
     */
    public static class AtualizaHistoricoPedidosReturns {
      public String Erro;
      public int Registros;
      public String NomeArquivo;
      public String TotalArquivos;
      public boolean returnValue;
    }
    /**
     * Filled by AtualizaDescontoAvPC from slots 1 to 3.
     */
    public static class AtualizaDescontoAvPCReturns {
      public String Erro;
      public int Registros;
      public TDataSet returnValue;
    }
    /**
     * Filled by AtualizaDescontoAv from slots 1 to 5.
     */
    public static class AtualizaDescontoAvReturns {
      public String Erro;
      public int Registros;
      public String NomeArquivo;
      public String TotalArquivos;
      public boolean returnValue;
    }
    /**
     * Filled by AtualizaDocumentosPC from slots 1 to 3.
     */
    public static class AtualizaDocumentosPCReturns {
      public String Erro;
      public int Registros;
      public TDataSet returnValue;
    }
    /**
     * Filled by AtualizaDocumentos from slots 1 to 5.
     */
    public static class AtualizaDocumentosReturns {
      public String Erro;
      public int Registros;
      public String NomeArquivo;
      public String TotalArquivos;
      public boolean returnValue;
    }
    /**
     * Filled by AtualizaTransportadoraPC from slots 1 to 3.
     */
    public static class AtualizaTransportadoraPCReturns {
      public String Erro;
      public int Registros;
      public TDataSet returnValue;
    }
    /**
     * Filled by AtualizaTransportadora from slots 1 to 5.
     */
    public static class AtualizaTransportadoraReturns {
      public String Erro;
      public int Registros;
      public String NomeArquivo;
      public String TotalArquivos;
      public boolean returnValue;
    }
    /**
     * Filled by AtualizaItensConcorrentePC from slots 2 to 4, since that method has two inputs.
     */
    public static class AtualizaItensConcorrentePCReturns {
      public String Erro;
      public int Registros;
      public TDataSet returnValue;
    }
    // Outputs of TSM.AtualizaItensConcorrente
    public static class AtualizaItensConcorrenteReturns {
      /**
       * From slot 2, the first out after Vendedor and Data.
       */
      public String Erro;
      public int Registros;
      public String NomeArquivo;
      public String TotalArquivos;
      public boolean returnValue;
    }

    /**
     * Uses a running paramIndex instead of literal indices. It is 2 after the two inputs, which is
     * exactly the first out slot, so the outputs must be read in the metadata's order. Reordering
     * the read lines would put each value into the wrong field.
     */
    public AtualizaItensConcorrenteReturns AtualizaItensConcorrente(double Vendedor, String Data) throws DBXException {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.AtualizaItensConcorrente");
      cmd.prepare(get_TSM_AtualizaItensConcorrente_Metadata());
      // Counts slots from 0, and the read of the return value takes the last entry, slot 6.
      int paramIndex = 0;
      cmd.getParameter(paramIndex++).getValue().SetAsDouble(Vendedor);
      cmd.getParameter(paramIndex++).getValue().SetAsString(Data);
      // execute runs between writing and reading, and paramIndex keeps its value of 2 across it.
      getConnection().execute(cmd);
      AtualizaItensConcorrenteReturns ret = new AtualizaItensConcorrenteReturns();
      ret.Erro = cmd.getParameter(paramIndex++).getValue().GetAsString();
      ret.Registros = cmd.getParameter(paramIndex++).getValue().GetAsInt32();
      ret.NomeArquivo = cmd.getParameter(paramIndex++).getValue().GetAsString();
      ret.TotalArquivos = cmd.getParameter(paramIndex++).getValue().GetAsString();
      // This last read uses slot 6, the return value.
      ret.returnValue = cmd.getParameter(paramIndex++).getValue().GetAsBoolean();
      return ret;
    }
    /**
     * Same inputs as the AtualizaItensConcorrente array, but only Erro and Registros as outs at 2
     * and 3, followed by a TableType return at 4.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaItensConcorrentePC_Metadata() {
      if (TSM_AtualizaItensConcorrentePC_Metadata == null) {
        TSM_AtualizaItensConcorrentePC_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
          new DSRESTParameterMetaData("Data", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.TableType, "TDataSet"),
        };
      }
      return TSM_AtualizaItensConcorrentePC_Metadata;
    }

    /**
     * The same running index gives 0 and 1 for the inputs, 2 and 3 for the outs, and 4 for the
     * TDataSet.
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
      // The last read takes slot 4 and casts it to TDataSet.
      ret.returnValue = (TDataSet) cmd.getParameter(paramIndex++).getValue().GetAsTable();
      return ret;
    }
    /**
     * One Double input, four outs at 1 to 4, and the Boolean return at 5.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaTransportadora_Metadata() {
      if (TSM_AtualizaTransportadora_Metadata == null) {
        TSM_AtualizaTransportadora_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
          new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
          new DSRESTParameterMetaData("NomeArquivo", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("TotalArquivos", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean"),
        };
      }
      return TSM_AtualizaTransportadora_Metadata;
    }

    /**
     * paramIndex is 1 after the single input, so Erro is read from slot 1.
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
      ret.returnValue = cmd.getParameter(paramIndex++).getValue().GetAsBoolean();
      return ret;
    }
    /**
     * Vendedor, Erro, Registros, then a TableType return at 3.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaTransportadoraPC_Metadata() {
      if (TSM_AtualizaTransportadoraPC_Metadata == null) {
        TSM_AtualizaTransportadoraPC_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
          new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.TableType, "TDataSet"),
        };
      }
      return TSM_AtualizaTransportadoraPC_Metadata;
    }

    /**
     * The running index is 0 for Vendedor, then 1, 2 and 3 for the results.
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
      ret.returnValue = (TDataSet) cmd.getParameter(paramIndex++).getValue().GetAsTable();
      return ret;
    }
    /**
     * The same five-out Boolean layout as the AtualizaTransportadora array.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaDocumentos_Metadata() {
      if (TSM_AtualizaDocumentos_Metadata == null) {
        TSM_AtualizaDocumentos_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
          new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
          new DSRESTParameterMetaData("NomeArquivo", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("TotalArquivos", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean"),
        };
      }
      return TSM_AtualizaDocumentos_Metadata;
    }

    /**
     * Same steps as AtualizaTransportadora, with the command text TSM.AtualizaDocumentos.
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
     * The same three-result table layout as the AtualizaTransportadoraPC array.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaDocumentosPC_Metadata() {
      if (TSM_AtualizaDocumentosPC_Metadata == null) {
        TSM_AtualizaDocumentosPC_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
          new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.TableType, "TDataSet"),
        };
      }
      return TSM_AtualizaDocumentosPC_Metadata;
    }

    /**
     * Reads Erro, Registros and the TDataSet from slots 1, 2 and 3.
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
     * A single Double input, outs at 1 to 4, and the Boolean at 5.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaDescontoAv_Metadata() {
      if (TSM_AtualizaDescontoAv_Metadata == null) {
        TSM_AtualizaDescontoAv_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
          new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
          new DSRESTParameterMetaData("NomeArquivo", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("TotalArquivos", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean"),
        };
      }
      return TSM_AtualizaDescontoAv_Metadata;
    }

    /**
     * Same flow as the other single-input Boolean wrappers; the results are copied in slot order.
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
     * Vendedor, Erro, Registros and a TDataSet return.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaDescontoAvPC_Metadata() {
      if (TSM_AtualizaDescontoAvPC_Metadata == null) {
        TSM_AtualizaDescontoAvPC_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
          new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.TableType, "TDataSet"),
        };
      }
      return TSM_AtualizaDescontoAvPC_Metadata;
    }

    /**
     * Reads slots 1 to 3 after execute.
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
     * The five-result Boolean layout, here for AtualizaHistoricoPedidos.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaHistoricoPedidos_Metadata() {
      if (TSM_AtualizaHistoricoPedidos_Metadata == null) {
        TSM_AtualizaHistoricoPedidos_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
          new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
          new DSRESTParameterMetaData("NomeArquivo", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("TotalArquivos", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean"),
        };
      }
      return TSM_AtualizaHistoricoPedidos_Metadata;
    }

    /**
     * Copies slots 1 to 5 into AtualizaHistoricoPedidosReturns, which is declared further up.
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
     * The table-returning layout for AtualizaHistoricoPedidosPC.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaHistoricoPedidosPC_Metadata() {
      if (TSM_AtualizaHistoricoPedidosPC_Metadata == null) {
        TSM_AtualizaHistoricoPedidosPC_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
          new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.TableType, "TDataSet"),
        };
      }
      return TSM_AtualizaHistoricoPedidosPC_Metadata;
    }

    /**
     * Reads Erro, Registros and the TDataSet from slots 1 to 3.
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
     * The five-result Boolean layout that backs AtualizaVendas.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaVendas_Metadata() {
      if (TSM_AtualizaVendas_Metadata == null) {
        TSM_AtualizaVendas_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
          new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
          new DSRESTParameterMetaData("NomeArquivo", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("TotalArquivos", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean"),
        };
      }
      return TSM_AtualizaVendas_Metadata;
    }

    /**
     * Fills AtualizaVendasReturns, declared far above, from slots 1 to 5.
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
      ret.returnValue = cmd.getParameter(paramIndex++).getValue().GetAsBoolean();
      return ret;
    }
    /**
     * Filled by AtualizaPrevisaoEntregaPC from slots 1 to 3.
     */
    public static class AtualizaPrevisaoEntregaPCReturns {
      public String Erro;
      public int Registros;
      public TDataSet returnValue;
    };
    /**
     * Declares NomeArquivo before Registros, the reverse of the slot order (Registros at 2,
     * NomeArquivo at 3). Field order has no effect, because each field is assigned by name from a
     * fixed slot.
     */
    public static class AtualizaPrevisaoEntregaReturns {
      public String Erro;
      public String NomeArquivo;
      public int Registros;
      public String TotalArquivos;
      public boolean returnValue;
    };
    /**
     * Filled by AtualizaCodigosFaturamentoPC from slots 1 to 3.
     */
    public static class AtualizaCodigosFaturamentoPCReturns {
      public String Erro;
      public int Registros;
      public TDataSet returnValue;
    };
    /**
     * Filled by AtualizaCodigosFaturamento from slots 1 to 5. As in the holder above, the field
     * order differs from the slot order without effect.
     */
    public static class AtualizaCodigosFaturamentoReturns {
      public String Erro;
      public String NomeArquivo;
      public int Registros;
      public String TotalArquivos;
      public boolean returnValue;
    };
    /**
     * Filled by AtualizaPrazosPC from slots 1 to 3.
     */
    public static class AtualizaPrazosPCReturns {
      public String Erro;
      public int Registros;
      public TDataSet returnValue;
    };
    /**
     * Filled by AtualizaPrazos from slots 1 to 5.
     */
    public static class AtualizaPrazosReturns {
      public String Erro;
      public String NomeArquivo;
      public int Registros;
      public String TotalArquivos;
      public boolean returnValue;
    };
    /**
     * Filled by ControleAcesso: Mensagem from slot 1, Erro from 2 and the Boolean from 3. Erro is
     * declared first here but read second.
     */
    public static class ControleAcessoReturns {
      public String Erro;
      public String Mensagem;
      public boolean returnValue;
    };
    /**
     * Filled by AtualizaStatus with the same three slots as ControleAcesso.
     */
    public static class AtualizaStatusReturns {
      public String Erro;
      public String Mensagem;
      public boolean returnValue;
    };
    /**
     * Filled by InsereItensPedido: Mensagem from 4, Erro from 5 and the Boolean from 6.
     */
    public static class InsereItensPedidoReturns {
      public String Erro;
      public String Mensagem;
      public boolean returnValue;
    };
    /**
     * Filled by InserePedido: Mensagem from 4, Erro from 5, the Double NumeroPedido from 6 and the
     * Boolean from 7.
     */
    public static class InserePedidoReturns {
      public String Erro;
      public String Mensagem;
      public double NumeroPedido;
      public boolean returnValue;
    };
    /**
     * Filled by AtualizaVendasPC from slots 1 to 3.
     */
    public static class AtualizaVendasPCReturns {
      public String Erro;
      public int Registros;
      public TDataSet returnValue;
    };

    /**
     * Built once per instance and then reused. It has the same shape as the other single-input PC
     * layouts.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaVendasPC_Metadata() {
      if (TSM_AtualizaVendasPC_Metadata == null) {
        TSM_AtualizaVendasPC_Metadata = new DSRESTParameterMetaData[]{
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"), // Parameter index: 0
          new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"), // Parameter index: 1
          new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"), // Parameter index: 2
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.TableType, "TDataSet") // Parameter index: 3
        };
      }
      return TSM_AtualizaVendasPC_Metadata;
    }
    /**
     * Reads Erro, Registros and the table after execute, at the indices marked in the getter.
     */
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
      // The cast to TDataSet keeps a null as null.
      ret.returnValue = (TDataSet) command.getParameter(3).getValue().GetAsTable();
      return ret;
    }

    /**
     * Four inputs of three types. PedidoRep is an Int32 here, whereas the similar Pedido_rep input
     * of InsereItensPedido is a Double.
     */
    private DSRESTParameterMetaData[] get_TSM_InserePedido_Metadata() {
      if (TSM_InserePedido_Metadata == null) {
        TSM_InserePedido_Metadata = new DSRESTParameterMetaData[]{
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"), // Parameter index: 0
          new DSRESTParameterMetaData("PedidoRep", DSRESTParamDirection.In, DBXDataTypes.Int32Type, "Integer"), // Parameter index: 1
          new DSRESTParameterMetaData("Sql", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"), // Parameter index: 2
          new DSRESTParameterMetaData("Obs", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"), // Parameter index: 3
          new DSRESTParameterMetaData("Mensagem", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"), // Parameter index: 4
          new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"), // Parameter index: 5
          new DSRESTParameterMetaData("NumeroPedido", DSRESTParamDirection.Out, DBXDataTypes.DoubleType, "Double"), // Parameter index: 6
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean") // Parameter index: 7
        };
      }
      return TSM_InserePedido_Metadata;
    }
    /**
     * Sends four inputs with GET and copies four results. Sql is sent as a plain string,
     * unchanged.
     */
    public InserePedidoReturns InserePedido(double Vendedor, int PedidoRep, String Sql, String Obs)
      throws DBXException
    {
      DSRESTCommand command = getConnection().CreateCommand();
      command.setRequestType(DSHTTPRequestType.GET);
      command.setText("TSM.InserePedido");
      command.prepare(get_TSM_InserePedido_Metadata());
      command.getParameter(0).getValue().SetAsDouble(Vendedor);
      // SetAsInt32 matches the Int32 declared for PedidoRep.
      command.getParameter(1).getValue().SetAsInt32(PedidoRep);
      command.getParameter(2).getValue().SetAsString(Sql);
      command.getParameter(3).getValue().SetAsString(Obs);
      getConnection().execute(command);
      InserePedidoReturns ret = new InserePedidoReturns();
      // Mensagem is read before Erro because it comes first in the metadata.
      ret.Mensagem = command.getParameter(4).getValue().GetAsString();
      ret.Erro = command.getParameter(5).getValue().GetAsString();
      // NumeroPedido comes back as a Double.
      ret.NumeroPedido = command.getParameter(6).getValue().GetAsDouble();
      // The return value is the last slot, 7.
      ret.returnValue = command.getParameter(7).getValue().GetAsBoolean();
      return ret;
    }

    /**
     * Four inputs, two string outs and a Boolean return; Pedido_rep is a Double at slot 3.
     */
    private DSRESTParameterMetaData[] get_TSM_InsereItensPedido_Metadata() {
      if (TSM_InsereItensPedido_Metadata == null) {
        TSM_InsereItensPedido_Metadata = new DSRESTParameterMetaData[]{
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"), // Parameter index: 0
          new DSRESTParameterMetaData("IT_CODPRO", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"), // Parameter index: 1
          new DSRESTParameterMetaData("Sql", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"), // Parameter index: 2
          new DSRESTParameterMetaData("Pedido_rep", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"), // Parameter index: 3
          new DSRESTParameterMetaData("Mensagem", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"), // Parameter index: 4
          new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"), // Parameter index: 5
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean") // Parameter index: 6
        };
      }
      return TSM_InsereItensPedido_Metadata;
    }
    /**
     * Same flow as InserePedido, but without a NumeroPedido result.
     */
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
      // Pedido_rep is a double parameter, so an int order number widens to double at the call
      // site.
      command.getParameter(3).getValue().SetAsDouble(Pedido_rep);
      getConnection().execute(command);
      InsereItensPedidoReturns ret = new InsereItensPedidoReturns();
      ret.Mensagem = command.getParameter(4).getValue().GetAsString();
      ret.Erro = command.getParameter(5).getValue().GetAsString();
      // The return value is in slot 6, after the two outs.
      ret.returnValue = command.getParameter(6).getValue().GetAsBoolean();
      return ret;
    }

    /**
     * One string input and the Mensagem, Erro and Boolean trio, the same layout as ControleAcesso
     * and InsereAvisosCompras.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaStatus_Metadata() {
      if (TSM_AtualizaStatus_Metadata == null) {
        TSM_AtualizaStatus_Metadata = new DSRESTParameterMetaData[]{
          new DSRESTParameterMetaData("Sql", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"), // Parameter index: 0
          new DSRESTParameterMetaData("Mensagem", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"), // Parameter index: 1
          new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"), // Parameter index: 2
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean") // Parameter index: 3
        };
      }
      return TSM_AtualizaStatus_Metadata;
    }
    /**
     * Sends the Sql string with GET and copies three results into the holder.
     */
    public AtualizaStatusReturns AtualizaStatus(String Sql)
      throws DBXException
    {
      DSRESTCommand command = getConnection().CreateCommand();
      command.setRequestType(DSHTTPRequestType.GET);
      command.setText("TSM.AtualizaStatus");
      command.prepare(get_TSM_AtualizaStatus_Metadata());
      // The string is passed through unchanged; this method builds no text of its own.
      command.getParameter(0).getValue().SetAsString(Sql);
      getConnection().execute(command);
      AtualizaStatusReturns ret = new AtualizaStatusReturns();
      ret.Mensagem = command.getParameter(1).getValue().GetAsString();
      ret.Erro = command.getParameter(2).getValue().GetAsString();
      ret.returnValue = command.getParameter(3).getValue().GetAsBoolean();
      return ret;
    }

    /**
     * The same entries as the AtualizaStatus array; only the command text differs.
     */
    private DSRESTParameterMetaData[] get_TSM_ControleAcesso_Metadata() {
      if (TSM_ControleAcesso_Metadata == null) {
        TSM_ControleAcesso_Metadata = new DSRESTParameterMetaData[]{
          new DSRESTParameterMetaData("Sql", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"), // Parameter index: 0
          new DSRESTParameterMetaData("Mensagem", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"), // Parameter index: 1
          new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"), // Parameter index: 2
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean") // Parameter index: 3
        };
      }
      return TSM_ControleAcesso_Metadata;
    }
    /**
     * Same steps as AtualizaStatus, sent as TSM.ControleAcesso.
     */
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

    /**
     * The five-result Boolean layout for AtualizaPrazos.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaPrazos_Metadata() {
      if (TSM_AtualizaPrazos_Metadata == null) {
        TSM_AtualizaPrazos_Metadata = new DSRESTParameterMetaData[]{
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"), // Parameter index: 0
          new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"), // Parameter index: 1
          new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"), // Parameter index: 2
          new DSRESTParameterMetaData("NomeArquivo", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"), // Parameter index: 3
          new DSRESTParameterMetaData("TotalArquivos", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"), // Parameter index: 4
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean") // Parameter index: 5
        };
      }
      return TSM_AtualizaPrazos_Metadata;
    }
    /**
     * Copies Erro, Registros, NomeArquivo, TotalArquivos and the Boolean from slots 1 to 5.
     */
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

    /**
     * The table-returning layout for AtualizaPrazosPC.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaPrazosPC_Metadata() {
      if (TSM_AtualizaPrazosPC_Metadata == null) {
        TSM_AtualizaPrazosPC_Metadata = new DSRESTParameterMetaData[]{
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"), // Parameter index: 0
          new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"), // Parameter index: 1
          new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"), // Parameter index: 2
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.TableType, "TDataSet") // Parameter index: 3
        };
      }
      return TSM_AtualizaPrazosPC_Metadata;
    }
    /**
     * Reads slots 1 to 3 after execute.
     */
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

    /**
     * The five-result Boolean layout for AtualizaCodigosFaturamento.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaCodigosFaturamento_Metadata() {
      if (TSM_AtualizaCodigosFaturamento_Metadata == null) {
        TSM_AtualizaCodigosFaturamento_Metadata = new DSRESTParameterMetaData[]{
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"), // Parameter index: 0
          new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"), // Parameter index: 1
          new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"), // Parameter index: 2
          new DSRESTParameterMetaData("NomeArquivo", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"), // Parameter index: 3
          new DSRESTParameterMetaData("TotalArquivos", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"), // Parameter index: 4
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean") // Parameter index: 5
        };
      }
      return TSM_AtualizaCodigosFaturamento_Metadata;
    }
    /**
     * Same flow as AtualizaPrazos with its own command text.
     */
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

    /**
     * The table-returning layout for AtualizaCodigosFaturamentoPC.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaCodigosFaturamentoPC_Metadata() {
      if (TSM_AtualizaCodigosFaturamentoPC_Metadata == null) {
        TSM_AtualizaCodigosFaturamentoPC_Metadata = new DSRESTParameterMetaData[]{
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"), // Parameter index: 0
          new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"), // Parameter index: 1
          new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"), // Parameter index: 2
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.TableType, "TDataSet") // Parameter index: 3
        };
      }
      return TSM_AtualizaCodigosFaturamentoPC_Metadata;
    }
    /**
     * Reads Erro and Registros from 1 and 2, and the TDataSet from 3.
     */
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

    /**
     * The five-result Boolean layout for AtualizaPrevisaoEntrega.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaPrevisaoEntrega_Metadata() {
      if (TSM_AtualizaPrevisaoEntrega_Metadata == null) {
        TSM_AtualizaPrevisaoEntrega_Metadata = new DSRESTParameterMetaData[]{
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"), // Parameter index: 0
          new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"), // Parameter index: 1
          new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"), // Parameter index: 2
          new DSRESTParameterMetaData("NomeArquivo", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"), // Parameter index: 3
          new DSRESTParameterMetaData("TotalArquivos", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"), // Parameter index: 4
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean") // Parameter index: 5
        };
      }
      return TSM_AtualizaPrevisaoEntrega_Metadata;
    }
    /**
     * Copies slots 1 to 5 and assigns each holder field by name, so the holder's different field
     * order does not matter.
     */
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

    /**
     * The table-returning layout for AtualizaPrevisaoEntregaPC.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaPrevisaoEntregaPC_Metadata() {
      if (TSM_AtualizaPrevisaoEntregaPC_Metadata == null) {
        TSM_AtualizaPrevisaoEntregaPC_Metadata = new DSRESTParameterMetaData[]{
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"), // Parameter index: 0
          new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"), // Parameter index: 1
          new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"), // Parameter index: 2
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.TableType, "TDataSet") // Parameter index: 3
        };
      }
      return TSM_AtualizaPrevisaoEntregaPC_Metadata;
    }
    /**
     * Reads slots 1 to 3 after execute.
     */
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
    /**
     * Filled by AtualizaFornecedorProdutosPC from slots 1 to 3.
     */
    public static class AtualizaFornecedorProdutosPCReturns {
      public String Erro;
      public int Registros;
      public TDataSet returnValue;
    }
    /**
     * Filled by AtualizaFornecedorProdutos from slots 1 to 5. NomeArquivo is declared before
     * Registros, though in the slots it comes after.
     */
    public static class AtualizaFornecedorProdutosReturns {
      public String Erro;
      public String NomeArquivo;
      public int Registros;
      public String TotalArquivos;
      public boolean returnValue;
    }
    /**
     * Filled by PegaEstadosPC. Slot 1 is Mensagem here, not Erro as in most PC holders.
     */
    public static class PegaEstadosPCReturns {
      public String Mensagem;
      public int Registros;
      public TDataSet returnValue;
    }
    /**
     * The same three fields as PegaEstadosPCReturns, filled by PegaEstados from the same slot
     * indices.
     */
    public static class PegaEstadosReturns {
      public String Mensagem;
      public int Registros;
      public TDataSet returnValue;
    }
    /**
     * Filled by PegaFaturamentoPC: Mensagem from 5, Registros from 6 and the table from 7.
     */
    public static class PegaFaturamentoPCReturns {
      public String Mensagem;
      public int Registros;
      public TDataSet returnValue;
    }
    /**
     * Filled by PegaFaturamento, which has no Registros slot, so the table comes from 6.
     */
    public static class PegaFaturamentoReturns {
      public String Mensagem;
      public TDataSet returnValue;
    }
    /**
     * Filled by VerificaVersaoPC; Versao is a String here.
     */
    public static class VerificaVersaoPCReturns {
      public String Erro;
      public String Versao;
      public boolean returnValue;
    }
    /**
     * Filled by VerificaVersao; Versao is an int here.
     */
    public static class VerificaVersaoReturns {
      public String Mensagem;
      public int Versao;
      public boolean returnValue;
    }
    /**
     * The fields are in alphabetical order, while the slots run Razao, Fone, Email, Smtp, Porta,
     * Usuario, Senha, Autenticacao, Ssl, Erro, Mensagem, TotalizaEntrega. DadosEmpresa assigns
     * each by name.
     */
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
    /**
     * Filled by PegaAvisos; the declaration order here happens to match slots 1 to 4.
     */
    public static class PegaAvisosReturns {
      public String Aviso;
      public String AvisoRep;
      public String Erro;
      public String Mensagem;
      public boolean returnValue;
    }
    
    /**
     * One Double input, four string outs at 1 to 4, and the Boolean return at 5.
     */
    private DSRESTParameterMetaData[] get_TSM_PegaAvisos_Metadata() {
      if (TSM_PegaAvisos_Metadata == null) {
        TSM_PegaAvisos_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
          new DSRESTParameterMetaData("Aviso", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("AvisoRep", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Mensagem", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean"),
        };
      }
      return TSM_PegaAvisos_Metadata;
    }
    
    /**
     * Sends Vendedor and copies four strings and a Boolean into the holder.
     */
    public PegaAvisosReturns PegaAvisos(double Vendedor) throws DBXException {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.PegaAvisos");
      cmd.prepare(get_TSM_PegaAvisos_Metadata());
      cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
      getConnection().execute(cmd);
      PegaAvisosReturns ret = new PegaAvisosReturns();
      ret.Aviso = cmd.getParameter(1).getValue().GetAsString();
      ret.AvisoRep = cmd.getParameter(2).getValue().GetAsString();
      ret.Erro = cmd.getParameter(3).getValue().GetAsString();
      ret.Mensagem = cmd.getParameter(4).getValue().GetAsString();
      ret.returnValue = cmd.getParameter(5).getValue().GetAsBoolean();
      return ret;
    }
    
    /**
     * One Double input, twelve outs at 1 to 12, all typed string, and the Boolean return at 13.
     */
    private DSRESTParameterMetaData[] get_TSM_DadosEmpresa_Metadata() {
      if (TSM_DadosEmpresa_Metadata == null) {
        TSM_DadosEmpresa_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
          new DSRESTParameterMetaData("Razao", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Fone", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Email", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Smtp", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Porta", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Usuario", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Senha", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Autenticacao", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Ssl", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Mensagem", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("TotalizaEntrega", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean"),
        };
      }
      return TSM_DadosEmpresa_Metadata;
    }
    
    /**
     * Copies twelve strings and a Boolean. Each read uses the slot of its name in the metadata,
     * not the holder's field order.
     */
    public DadosEmpresaReturns DadosEmpresa(double Vendedor) throws DBXException {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.DadosEmpresa");
      cmd.prepare(get_TSM_DadosEmpresa_Metadata());
      cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
      getConnection().execute(cmd);
      DadosEmpresaReturns ret = new DadosEmpresaReturns();
      // From slot 1 on, the reads follow the metadata order Razao, Fone, Email, Smtp, Porta,
      // Usuario, Senha, Autenticacao, Ssl.
      ret.Razao = cmd.getParameter(1).getValue().GetAsString();
      ret.Fone = cmd.getParameter(2).getValue().GetAsString();
      ret.Email = cmd.getParameter(3).getValue().GetAsString();
      ret.Smtp = cmd.getParameter(4).getValue().GetAsString();
      ret.Porta = cmd.getParameter(5).getValue().GetAsString();
      ret.Usuario = cmd.getParameter(6).getValue().GetAsString();
      ret.Senha = cmd.getParameter(7).getValue().GetAsString();
      ret.Autenticacao = cmd.getParameter(8).getValue().GetAsString();
      ret.Ssl = cmd.getParameter(9).getValue().GetAsString();
      // Erro and Mensagem come late here, at 10 and 11, unlike the many layouts where Erro is the
      // first out.
      ret.Erro = cmd.getParameter(10).getValue().GetAsString();
      ret.Mensagem = cmd.getParameter(11).getValue().GetAsString();
      ret.TotalizaEntrega = cmd.getParameter(12).getValue().GetAsString();
      // Slot 13 comes from one input plus twelve outs.
      ret.returnValue = cmd.getParameter(13).getValue().GetAsBoolean();
      return ret;
    }
    
    /**
     * Double Vendedor, Mensagem at 1, an Int32 Versao at 2, and the Boolean at 3.
     */
    private DSRESTParameterMetaData[] get_TSM_VerificaVersao_Metadata() {
      if (TSM_VerificaVersao_Metadata == null) {
        TSM_VerificaVersao_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
          new DSRESTParameterMetaData("Mensagem", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Versao", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean"),
        };
      }
      return TSM_VerificaVersao_Metadata;
    }
    
    /**
     * Reads Versao as an int, from the Int32 slot 2.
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
      ret.Versao = cmd.getParameter(2).getValue().GetAsInt32();
      ret.returnValue = cmd.getParameter(3).getValue().GetAsBoolean();
      return ret;
    }
    
    /**
     * The same positions as the VerificaVersao array, but slot 1 is named Erro and Versao is a
     * string.
     */
    private DSRESTParameterMetaData[] get_TSM_VerificaVersaoPC_Metadata() {
      if (TSM_VerificaVersaoPC_Metadata == null) {
        TSM_VerificaVersaoPC_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
          new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Versao", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean"),
        };
      }
      return TSM_VerificaVersaoPC_Metadata;
    }
    
    /**
     * Versao is read with GetAsString because of the string type of slot 2.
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
      ret.Versao = cmd.getParameter(2).getValue().GetAsString();
      ret.returnValue = cmd.getParameter(3).getValue().GetAsBoolean();
      return ret;
    }
    
    /**
     * Five inputs (two Doubles, three strings), Mensagem at 5, and a TableType return at 6.
     */
    private DSRESTParameterMetaData[] get_TSM_PegaFaturamento_Metadata() {
      if (TSM_PegaFaturamento_Metadata == null) {
        TSM_PegaFaturamento_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
          new DSRESTParameterMetaData("Cliente", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
          new DSRESTParameterMetaData("Produto", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Inicio", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Fim", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Mensagem", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.TableType, "TDataSet"),
        };
      }
      return TSM_PegaFaturamento_Metadata;
    }
    
    /**
     * Sends Vendedor, Cliente, Produto, Inicio and Fim in that order. The three strings share one
     * type, so the compiler would not catch a swap at a call site.
     */
    public PegaFaturamentoReturns PegaFaturamento(double Vendedor, double Cliente, String Produto, String Inicio, String Fim) throws DBXException {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.PegaFaturamento");
      cmd.prepare(get_TSM_PegaFaturamento_Metadata());
      cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
      cmd.getParameter(1).getValue().SetAsDouble(Cliente);
      cmd.getParameter(2).getValue().SetAsString(Produto);
      cmd.getParameter(3).getValue().SetAsString(Inicio);
      cmd.getParameter(4).getValue().SetAsString(Fim);
      getConnection().execute(cmd);
      PegaFaturamentoReturns ret = new PegaFaturamentoReturns();
      // Mensagem at 5 is the only out.
      ret.Mensagem = cmd.getParameter(5).getValue().GetAsString();
      // The table from return slot 6 is cast to TDataSet.
      ret.returnValue = (com.embarcadero.javaandroid.TDataSet) cmd.getParameter(6).getValue().GetAsTable();
      return ret;
    }
    
    /**
     * The same five inputs and Mensagem, with Registros added at 6, which moves the TableType
     * return to 7.
     */
    private DSRESTParameterMetaData[] get_TSM_PegaFaturamentoPC_Metadata() {
      if (TSM_PegaFaturamentoPC_Metadata == null) {
        TSM_PegaFaturamentoPC_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
          new DSRESTParameterMetaData("Cliente", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
          new DSRESTParameterMetaData("Produto", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Inicio", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Fim", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Mensagem", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.TableType, "TDataSet"),
        };
      }
      return TSM_PegaFaturamentoPC_Metadata;
    }
    
    /**
     * Same inputs as PegaFaturamento, but reads one more result.
     */
    public PegaFaturamentoPCReturns PegaFaturamentoPC(double Vendedor, double Cliente, String Produto, String Inicio, String Fim) throws DBXException {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.PegaFaturamentoPC");
      cmd.prepare(get_TSM_PegaFaturamentoPC_Metadata());
      cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
      cmd.getParameter(1).getValue().SetAsDouble(Cliente);
      cmd.getParameter(2).getValue().SetAsString(Produto);
      cmd.getParameter(3).getValue().SetAsString(Inicio);
      cmd.getParameter(4).getValue().SetAsString(Fim);
      getConnection().execute(cmd);
      PegaFaturamentoPCReturns ret = new PegaFaturamentoPCReturns();
      ret.Mensagem = cmd.getParameter(5).getValue().GetAsString();
      // Registros at 6 exists only in this PC layout.
      ret.Registros = cmd.getParameter(6).getValue().GetAsInt32();
      // The return slot is 7, one later than in PegaFaturamento.
      ret.returnValue = (com.embarcadero.javaandroid.TDataSet) cmd.getParameter(7).getValue().GetAsTable();
      return ret;
    }
    
    /**
     * Double Vendedor, Mensagem at 1, Registros at 2, and a TableType return at 3.
     */
    private DSRESTParameterMetaData[] get_TSM_PegaEstados_Metadata() {
      if (TSM_PegaEstados_Metadata == null) {
        TSM_PegaEstados_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
          new DSRESTParameterMetaData("Mensagem", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.TableType, "TDataSet"),
        };
      }
      return TSM_PegaEstados_Metadata;
    }
    
    /**
     * Three results come from slots 1 to 3.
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
      ret.returnValue = (com.embarcadero.javaandroid.TDataSet) cmd.getParameter(3).getValue().GetAsTable();
      return ret;
    }
    
    /**
     * Identical entries to the PegaEstados array.
     */
    private DSRESTParameterMetaData[] get_TSM_PegaEstadosPC_Metadata() {
      if (TSM_PegaEstadosPC_Metadata == null) {
        TSM_PegaEstadosPC_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
          new DSRESTParameterMetaData("Mensagem", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.TableType, "TDataSet"),
        };
      }
      return TSM_PegaEstadosPC_Metadata;
    }
    
    /**
     * Same indices as PegaEstados, sent as TSM.PegaEstadosPC.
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
      ret.returnValue = (com.embarcadero.javaandroid.TDataSet) cmd.getParameter(3).getValue().GetAsTable();
      return ret;
    }
    
    /**
     * The five-result Boolean layout for AtualizaFornecedorProdutos.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaFornecedorProdutos_Metadata() {
      if (TSM_AtualizaFornecedorProdutos_Metadata == null) {
        TSM_AtualizaFornecedorProdutos_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
          new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
          new DSRESTParameterMetaData("NomeArquivo", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("TotalArquivos", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean"),
        };
      }
      return TSM_AtualizaFornecedorProdutos_Metadata;
    }
    
    /**
     * Copies slots 1 to 5 into the holder.
     */
    public AtualizaFornecedorProdutosReturns AtualizaFornecedorProdutos(double Vendedor) throws DBXException {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.AtualizaFornecedorProdutos");
      cmd.prepare(get_TSM_AtualizaFornecedorProdutos_Metadata());
      cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
      getConnection().execute(cmd);
      AtualizaFornecedorProdutosReturns ret = new AtualizaFornecedorProdutosReturns();
      ret.Erro = cmd.getParameter(1).getValue().GetAsString();
      ret.Registros = cmd.getParameter(2).getValue().GetAsInt32();
      ret.NomeArquivo = cmd.getParameter(3).getValue().GetAsString();
      ret.TotalArquivos = cmd.getParameter(4).getValue().GetAsString();
      ret.returnValue = cmd.getParameter(5).getValue().GetAsBoolean();
      return ret;
    }
    
    /**
     * The table-returning layout for AtualizaFornecedorProdutosPC.
     */
    private DSRESTParameterMetaData[] get_TSM_AtualizaFornecedorProdutosPC_Metadata() {
      if (TSM_AtualizaFornecedorProdutosPC_Metadata == null) {
        TSM_AtualizaFornecedorProdutosPC_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
          new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.TableType, "TDataSet"),
        };
      }
      return TSM_AtualizaFornecedorProdutosPC_Metadata;
    }
    
    /**
     * Reads Erro, Registros and the TDataSet from slots 1 to 3.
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
      ret.returnValue = (com.embarcadero.javaandroid.TDataSet) cmd.getParameter(3).getValue().GetAsTable();
      return ret;
    }
    
    /**
     * The first entry is Sql, a string, instead of the Double Vendedor that most other metadata
     * array starts with.
     */
    private DSRESTParameterMetaData[] get_TSM_InsereAvisosCompras_Metadata() {
      // Four entries: the Sql input, the Mensagem and Erro outs, and the Boolean return.
      if (TSM_InsereAvisosCompras_Metadata == null) {
        TSM_InsereAvisosCompras_Metadata = new DSRESTParameterMetaData[] {
          new DSRESTParameterMetaData("Sql", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Mensagem", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
          new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean"),
        };
      }
      return TSM_InsereAvisosCompras_Metadata;
    }

        /**
         * Filled by InsereAvisosCompras from slots 1 to 3.
         */
        public static class InsereAvisosComprasReturns {
            public String Mensagem;
            public String Erro;
            public boolean returnValue;
        }

        /**
         * Sends the Sql string unchanged and copies Mensagem, Erro and the Boolean.
         */
        public InsereAvisosComprasReturns InsereAvisosCompras(String Sql) throws DBXException {
            DSRESTCommand cmd = getConnection().CreateCommand();
            cmd.setRequestType(DSHTTPRequestType.GET);
            cmd.setText("TSM.InsereAvisosCompras");
            cmd.prepare(get_TSM_InsereAvisosCompras_Metadata());
            cmd.getParameter(0).getValue().SetAsString(Sql);
            getConnection().execute(cmd);
            InsereAvisosComprasReturns ret = new InsereAvisosComprasReturns();
            ret.Mensagem = cmd.getParameter(1).getValue().GetAsString();
            ret.Erro = cmd.getParameter(2).getValue().GetAsString();
            ret.returnValue = cmd.getParameter(3).getValue().GetAsBoolean();
            return ret;
        }

        /**
         * Vendedor, Erro, Registros and a TableType return at 3, the same as its PC twin. The
         * other non-PC Atualiza wrappers with an Erro out return a Boolean, but this one returns a
         * table.
         */
        private DSRESTParameterMetaData[] get_TSM_AtualizaCodigoOriginal_Metadata() {
            if (TSM_AtualizaCodigoOriginal_Metadata == null) {
                TSM_AtualizaCodigoOriginal_Metadata = new DSRESTParameterMetaData[] {
                    new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
                    new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                    new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                    new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.TableType, "TDataSet")
                };
            }
            return TSM_AtualizaCodigoOriginal_Metadata;
        }

        /**
         * Holds a TDataSet, like the PC holders.
         */
        public static class AtualizaCodigoOriginalReturns {
            public String Erro;
            public int Registros;
            public TDataSet returnValue;
        }

        /**
         * Reads slots 1 to 3 and casts the table to TDataSet.
         */
        public AtualizaCodigoOriginalReturns AtualizaCodigoOriginal(double Vendedor) throws DBXException {
            DSRESTCommand cmd = getConnection().CreateCommand();
            cmd.setRequestType(DSHTTPRequestType.GET);
            cmd.setText("TSM.AtualizaCodigoOriginal");
            cmd.prepare(get_TSM_AtualizaCodigoOriginal_Metadata());
            cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
            getConnection().execute(cmd);
            AtualizaCodigoOriginalReturns ret = new AtualizaCodigoOriginalReturns();
            ret.Erro = cmd.getParameter(1).getValue().GetAsString();
            ret.Registros = cmd.getParameter(2).getValue().GetAsInt32();
            ret.returnValue = (TDataSet) cmd.getParameter(3).getValue().GetAsTable();
            return ret;
        }

        /**
         * Entries identical to those of the AtualizaCodigoOriginal array.
         */
        private DSRESTParameterMetaData[] get_TSM_AtualizaCodigoOriginalPC_Metadata() {
            if (TSM_AtualizaCodigoOriginalPC_Metadata == null) {
                TSM_AtualizaCodigoOriginalPC_Metadata = new DSRESTParameterMetaData[] {
                    new DSRESTParameterMetaData("Vendedor", DSRESTParamDirection.In, DBXDataTypes.DoubleType, "Double"),
                    new DSRESTParameterMetaData("Erro", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                    new DSRESTParameterMetaData("Registros", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                    new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.TableType, "TDataSet")
                };
            }
            return TSM_AtualizaCodigoOriginalPC_Metadata;
        }

        /**
         * The same fields as AtualizaCodigoOriginalReturns.
         */
        public static class AtualizaCodigoOriginalPCReturns {
            public String Erro;
            public int Registros;
            public TDataSet returnValue;
        }

        /**
         * Same steps and indices as AtualizaCodigoOriginal, under the PC command text.
         */
        public AtualizaCodigoOriginalPCReturns AtualizaCodigoOriginalPC(double Vendedor) throws DBXException {
            DSRESTCommand cmd = getConnection().CreateCommand();
            cmd.setRequestType(DSHTTPRequestType.GET);
            cmd.setText("TSM.AtualizaCodigoOriginalPC");
            cmd.prepare(get_TSM_AtualizaCodigoOriginalPC_Metadata());
            cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
            getConnection().execute(cmd);
            AtualizaCodigoOriginalPCReturns ret = new AtualizaCodigoOriginalPCReturns();
            ret.Erro = cmd.getParameter(1).getValue().GetAsString();
            ret.Registros = cmd.getParameter(2).getValue().GetAsInt32();
            ret.returnValue = (TDataSet) cmd.getParameter(3).getValue().GetAsTable();
            return ret;
        }

        /**
         * Two string inputs; Mensagem, an Int32 Versao and Acesso as outs at 2 to 4; and the
         * Boolean return at 5.
         */
        private DSRESTParameterMetaData[] get_TSM_AutenticaDiretoria_Metadata() {
            if (TSM_AutenticaDiretoria_Metadata == null) {
                TSM_AutenticaDiretoria_Metadata = new DSRESTParameterMetaData[] {
                    new DSRESTParameterMetaData("NomeUsuario", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
                    new DSRESTParameterMetaData("SenhaUsuario", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
                    new DSRESTParameterMetaData("Mensagem", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                    new DSRESTParameterMetaData("Versao", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                    new DSRESTParameterMetaData("Acesso", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                    new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean")
                };
            }
            return TSM_AutenticaDiretoria_Metadata;
        }

        /**
         * Filled from slots 2 to 5.
         */
        public static class AutenticaDiretoriaReturns {
            public String Mensagem;
            public int Versao;
            public String Acesso;
            public boolean returnValue;
        }

        /**
         * Sends the name and password with GET. Both are strings, so their order at the call
         * decides which slot each one fills.
         */
        public AutenticaDiretoriaReturns AutenticaDiretoria(String NomeUsuario, String SenhaUsuario) throws DBXException {
            DSRESTCommand cmd = getConnection().CreateCommand();
            cmd.setRequestType(DSHTTPRequestType.GET);
            cmd.setText("TSM.AutenticaDiretoria");
            cmd.prepare(get_TSM_AutenticaDiretoria_Metadata());
            cmd.getParameter(0).getValue().SetAsString(NomeUsuario);
            cmd.getParameter(1).getValue().SetAsString(SenhaUsuario);
            getConnection().execute(cmd);
            AutenticaDiretoriaReturns ret = new AutenticaDiretoriaReturns();
            ret.Mensagem = cmd.getParameter(2).getValue().GetAsString();
            // Versao is read as an int from the Int32 slot 3.
            ret.Versao = cmd.getParameter(3).getValue().GetAsInt32();
            ret.Acesso = cmd.getParameter(4).getValue().GetAsString();
            ret.returnValue = cmd.getParameter(5).getValue().GetAsBoolean();
            return ret;
        }

        /**
         * Thirty entries: two string inputs, thirteen Int32/Double pairs, Mensagem and the Boolean
         * return. Pair k, counting from 0, takes slots 2 + 2k and 3 + 2k. For example, Separacao
         * is pair 4, at slots 10 and 11.
         */
        private DSRESTParameterMetaData[] get_TSM_FinanceiroPedidos_Metadata() {
            if (TSM_FinanceiroPedidos_Metadata == null) {
                TSM_FinanceiroPedidos_Metadata = new DSRESTParameterMetaData[] {
                    new DSRESTParameterMetaData("Usuario", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
                    new DSRESTParameterMetaData("Data", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
                    new DSRESTParameterMetaData("PedidosDia", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                    new DSRESTParameterMetaData("ValorPedidosDia", DSRESTParamDirection.Out, DBXDataTypes.DoubleType, "Double"),
                    new DSRESTParameterMetaData("PedidosMes", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                    new DSRESTParameterMetaData("ValorPedidosMes", DSRESTParamDirection.Out, DBXDataTypes.DoubleType, "Double"),
                    new DSRESTParameterMetaData("FaturamentoDia", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                    new DSRESTParameterMetaData("ValorFaturamentoDia", DSRESTParamDirection.Out, DBXDataTypes.DoubleType, "Double"),
                    new DSRESTParameterMetaData("FaturamentoMes", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                    new DSRESTParameterMetaData("ValorFaturamentoMes", DSRESTParamDirection.Out, DBXDataTypes.DoubleType, "Double"),
                    new DSRESTParameterMetaData("Separacao", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                    new DSRESTParameterMetaData("ValorSeparacao", DSRESTParamDirection.Out, DBXDataTypes.DoubleType, "Double"),
                    new DSRESTParameterMetaData("Conferencia", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                    new DSRESTParameterMetaData("ValorConferencia", DSRESTParamDirection.Out, DBXDataTypes.DoubleType, "Double"),
                    new DSRESTParameterMetaData("Embalagem", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                    new DSRESTParameterMetaData("ValorEmbalagem", DSRESTParamDirection.Out, DBXDataTypes.DoubleType, "Double"),
                    new DSRESTParameterMetaData("Faturamento", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                    new DSRESTParameterMetaData("ValorFaturamento", DSRESTParamDirection.Out, DBXDataTypes.DoubleType, "Double"),
                    new DSRESTParameterMetaData("AgMercadoria", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                    new DSRESTParameterMetaData("ValorAgMercadoria", DSRESTParamDirection.Out, DBXDataTypes.DoubleType, "Double"),
                    new DSRESTParameterMetaData("Liberados", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                    new DSRESTParameterMetaData("ValorLiberados", DSRESTParamDirection.Out, DBXDataTypes.DoubleType, "Double"),
                    new DSRESTParameterMetaData("Credito", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                    new DSRESTParameterMetaData("ValorCredito", DSRESTParamDirection.Out, DBXDataTypes.DoubleType, "Double"),
                    new DSRESTParameterMetaData("ConfFaturamento", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                    new DSRESTParameterMetaData("ValorConfFaturamento", DSRESTParamDirection.Out, DBXDataTypes.DoubleType, "Double"),
                    new DSRESTParameterMetaData("Atendimento", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                    new DSRESTParameterMetaData("ValorAtendimento", DSRESTParamDirection.Out, DBXDataTypes.DoubleType, "Double"),
                    new DSRESTParameterMetaData("Mensagem", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                    new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean")
                };
            }
            return TSM_FinanceiroPedidos_Metadata;
        }

        /**
         * The fields follow slot order: the ints come from the even slots 2 to 26 and the doubles
         * from the odd slots 3 to 27.
         */
        public static class FinanceiroPedidosReturns {
            public int PedidosDia;
            public double ValorPedidosDia;
            public int PedidosMes;
            public double ValorPedidosMes;
            public int FaturamentoDia;
            public double ValorFaturamentoDia;
            public int FaturamentoMes;
            public double ValorFaturamentoMes;
            public int Separacao;
            public double ValorSeparacao;
            public int Conferencia;
            public double ValorConferencia;
            public int Embalagem;
            public double ValorEmbalagem;
            public int Faturamento;
            public double ValorFaturamento;
            public int AgMercadoria;
            public double ValorAgMercadoria;
            public int Liberados;
            public double ValorLiberados;
            public int Credito;
            public double ValorCredito;
            public int ConfFaturamento;
            public double ValorConfFaturamento;
            public int Atendimento;
            public double ValorAtendimento;
            public String Mensagem;
            public boolean returnValue;
        }

        /**
         * A GET with Usuario and Data, where the Data string is sent as given. All twenty-eight
         * results are copied after execute.
         */
        public FinanceiroPedidosReturns FinanceiroPedidos(String Usuario, String Data) throws DBXException {
            DSRESTCommand cmd = getConnection().CreateCommand();
            cmd.setRequestType(DSHTTPRequestType.GET);
            cmd.setText("TSM.FinanceiroPedidos");
            cmd.prepare(get_TSM_FinanceiroPedidos_Metadata());
            cmd.getParameter(0).getValue().SetAsString(Usuario);
            cmd.getParameter(1).getValue().SetAsString(Data);
            getConnection().execute(cmd);
            FinanceiroPedidosReturns ret = new FinanceiroPedidosReturns();
            // Each count is read with GetAsInt32 and each amount with GetAsDouble, following the
            // declared type of its slot.
            ret.PedidosDia = cmd.getParameter(2).getValue().GetAsInt32();
            ret.ValorPedidosDia = cmd.getParameter(3).getValue().GetAsDouble();
            ret.PedidosMes = cmd.getParameter(4).getValue().GetAsInt32();
            ret.ValorPedidosMes = cmd.getParameter(5).getValue().GetAsDouble();
            ret.FaturamentoDia = cmd.getParameter(6).getValue().GetAsInt32();
            ret.ValorFaturamentoDia = cmd.getParameter(7).getValue().GetAsDouble();
            ret.FaturamentoMes = cmd.getParameter(8).getValue().GetAsInt32();
            ret.ValorFaturamentoMes = cmd.getParameter(9).getValue().GetAsDouble();
            ret.Separacao = cmd.getParameter(10).getValue().GetAsInt32();
            ret.ValorSeparacao = cmd.getParameter(11).getValue().GetAsDouble();
            ret.Conferencia = cmd.getParameter(12).getValue().GetAsInt32();
            ret.ValorConferencia = cmd.getParameter(13).getValue().GetAsDouble();
            ret.Embalagem = cmd.getParameter(14).getValue().GetAsInt32();
            ret.ValorEmbalagem = cmd.getParameter(15).getValue().GetAsDouble();
            ret.Faturamento = cmd.getParameter(16).getValue().GetAsInt32();
            ret.ValorFaturamento = cmd.getParameter(17).getValue().GetAsDouble();
            ret.AgMercadoria = cmd.getParameter(18).getValue().GetAsInt32();
            ret.ValorAgMercadoria = cmd.getParameter(19).getValue().GetAsDouble();
            ret.Liberados = cmd.getParameter(20).getValue().GetAsInt32();
            ret.ValorLiberados = cmd.getParameter(21).getValue().GetAsDouble();
            ret.Credito = cmd.getParameter(22).getValue().GetAsInt32();
            ret.ValorCredito = cmd.getParameter(23).getValue().GetAsDouble();
            ret.ConfFaturamento = cmd.getParameter(24).getValue().GetAsInt32();
            ret.ValorConfFaturamento = cmd.getParameter(25).getValue().GetAsDouble();
            ret.Atendimento = cmd.getParameter(26).getValue().GetAsInt32();
            ret.ValorAtendimento = cmd.getParameter(27).getValue().GetAsDouble();
            // Mensagem at 28 and the return value at 29 come after the 26 count/value slots, which
            // run from 2 to 27. Inserting a new pair shifts both of these indices by 2.
            ret.Mensagem = cmd.getParameter(28).getValue().GetAsString();
            ret.returnValue = cmd.getParameter(29).getValue().GetAsBoolean();
            return ret;
        }

        /**
         * Eighteen entries: two string inputs, seven Int32/Double pairs, Mensagem and a Boolean
         * return.
         */
        private DSRESTParameterMetaData[] get_TSM_FinanceiroReceber_Metadata() {
            if (TSM_FinanceiroReceber_Metadata == null) {
                TSM_FinanceiroReceber_Metadata = new DSRESTParameterMetaData[] {
                    new DSRESTParameterMetaData("Usuario", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
                    new DSRESTParameterMetaData("Data", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
                    new DSRESTParameterMetaData("RecVencidaMais20Dias", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                    new DSRESTParameterMetaData("ValorRecVencidaMais20Dias", DSRESTParamDirection.Out, DBXDataTypes.DoubleType, "Double"),
                    new DSRESTParameterMetaData("RecVencida20Dias", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                    new DSRESTParameterMetaData("ValorRecVencida20Dias", DSRESTParamDirection.Out, DBXDataTypes.DoubleType, "Double"),
                    new DSRESTParameterMetaData("RecVencida10Dias", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                    new DSRESTParameterMetaData("ValorRecVencida10Dias", DSRESTParamDirection.Out, DBXDataTypes.DoubleType, "Double"),
                    new DSRESTParameterMetaData("RecDia", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                    new DSRESTParameterMetaData("ValorRecDia", DSRESTParamDirection.Out, DBXDataTypes.DoubleType, "Double"),
                    new DSRESTParameterMetaData("RecVencer10Dias", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                    new DSRESTParameterMetaData("ValorRecVencer10Dias", DSRESTParamDirection.Out, DBXDataTypes.DoubleType, "Double"),
                    new DSRESTParameterMetaData("RecVencer20Dias", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                    new DSRESTParameterMetaData("ValorRecVencer20Dias", DSRESTParamDirection.Out, DBXDataTypes.DoubleType, "Double"),
                    new DSRESTParameterMetaData("RecVencerMais20Dias", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                    new DSRESTParameterMetaData("ValorRecVencerMais20Dias", DSRESTParamDirection.Out, DBXDataTypes.DoubleType, "Double"),
                    new DSRESTParameterMetaData("Mensagem", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                    new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean")
                };
            }
            return TSM_FinanceiroReceber_Metadata;
        }

        /**
         * The fields follow slot order: the seven ints come from the even slots 2 to 14 and the
         * doubles from the odd slots 3 to 15.
         */
        public static class FinanceiroReceberReturns {
            public int RecVencidaMais20Dias;
            public double ValorRecVencidaMais20Dias;
            public int RecVencida20Dias;
            public double ValorRecVencida20Dias;
            public int RecVencida10Dias;
            public double ValorRecVencida10Dias;
            public int RecDia;
            public double ValorRecDia;
            public int RecVencer10Dias;
            public double ValorRecVencer10Dias;
            public int RecVencer20Dias;
            public double ValorRecVencer20Dias;
            public int RecVencerMais20Dias;
            public double ValorRecVencerMais20Dias;
            public String Mensagem;
            public boolean returnValue;
        }

        /**
         * A GET with Usuario and Data that returns sixteen results in a new holder.
         */
        public FinanceiroReceberReturns FinanceiroReceber(String Usuario, String Data) throws DBXException {
            DSRESTCommand cmd = getConnection().CreateCommand();
            cmd.setRequestType(DSHTTPRequestType.GET);
            cmd.setText("TSM.FinanceiroReceber");
            cmd.prepare(get_TSM_FinanceiroReceber_Metadata());
            cmd.getParameter(0).getValue().SetAsString(Usuario);
            cmd.getParameter(1).getValue().SetAsString(Data);
            getConnection().execute(cmd);
            FinanceiroReceberReturns ret = new FinanceiroReceberReturns();
            // The pairs occupy slots 2 to 15 in the same order as the layout. Mensagem follows at
            // 16 and the return value at 17; 2 + 7 × 2 = 16 is the first slot after the
            // pairs.
            ret.RecVencidaMais20Dias = cmd.getParameter(2).getValue().GetAsInt32();
            ret.ValorRecVencidaMais20Dias = cmd.getParameter(3).getValue().GetAsDouble();
            ret.RecVencida20Dias = cmd.getParameter(4).getValue().GetAsInt32();
            ret.ValorRecVencida20Dias = cmd.getParameter(5).getValue().GetAsDouble();
            ret.RecVencida10Dias = cmd.getParameter(6).getValue().GetAsInt32();
            ret.ValorRecVencida10Dias = cmd.getParameter(7).getValue().GetAsDouble();
            ret.RecDia = cmd.getParameter(8).getValue().GetAsInt32();
            ret.ValorRecDia = cmd.getParameter(9).getValue().GetAsDouble();
            ret.RecVencer10Dias = cmd.getParameter(10).getValue().GetAsInt32();
            ret.ValorRecVencer10Dias = cmd.getParameter(11).getValue().GetAsDouble();
            ret.RecVencer20Dias = cmd.getParameter(12).getValue().GetAsInt32();
            ret.ValorRecVencer20Dias = cmd.getParameter(13).getValue().GetAsDouble();
            ret.RecVencerMais20Dias = cmd.getParameter(14).getValue().GetAsInt32();
            ret.ValorRecVencerMais20Dias = cmd.getParameter(15).getValue().GetAsDouble();
            // Mensagem is the single string out, at 16.
            ret.Mensagem = cmd.getParameter(16).getValue().GetAsString();
            // The return is the last slot, 17.
            ret.returnValue = cmd.getParameter(17).getValue().GetAsBoolean();
            return ret;
        }

        /**
         * Twelve entries: two string inputs, four pairs at 2 to 9, Mensagem at 10 and a Boolean at
         * 11. Since 2 + 4 × 2 = 10, Mensagem takes the first slot after the pairs.
         */
        private DSRESTParameterMetaData[] get_TSM_FinanceiroPagar_Metadata() {
            if (TSM_FinanceiroPagar_Metadata == null) {
                TSM_FinanceiroPagar_Metadata = new DSRESTParameterMetaData[] {
                    new DSRESTParameterMetaData("Usuario", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
                    new DSRESTParameterMetaData("Data", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"),
                    new DSRESTParameterMetaData("PagDia", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                    new DSRESTParameterMetaData("ValorPagDia", DSRESTParamDirection.Out, DBXDataTypes.DoubleType, "Double"),
                    new DSRESTParameterMetaData("PagVencer10Dias", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                    new DSRESTParameterMetaData("ValorPagVencer10Dias", DSRESTParamDirection.Out, DBXDataTypes.DoubleType, "Double"),
                    new DSRESTParameterMetaData("PagVencer20Dias", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                    new DSRESTParameterMetaData("ValorPagVencer20Dias", DSRESTParamDirection.Out, DBXDataTypes.DoubleType, "Double"),
                    new DSRESTParameterMetaData("PagVencerMais20Dias", DSRESTParamDirection.Out, DBXDataTypes.Int32Type, "Integer"),
                    new DSRESTParameterMetaData("ValorPagVencerMais20Dias", DSRESTParamDirection.Out, DBXDataTypes.DoubleType, "Double"),
                    new DSRESTParameterMetaData("Mensagem", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"),
                    new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.BooleanType, "Boolean")
                };
            }
            return TSM_FinanceiroPagar_Metadata;
        }


    /**
     * Returns the holder declared at the end of TSM. The qualified name
     * DSProxy.TSM.FinanceiroPagarReturns refers to the same nested class the short name would.
     */
    public DSProxy.TSM.FinanceiroPagarReturns FinanceiroPagar(String Usuario, String Data)
      throws DBXException
    {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.FinanceiroPagar");
      cmd.prepare(get_TSM_FinanceiroPagar_Metadata());
      cmd.getParameter(0).getValue().SetAsString(Usuario);
      cmd.getParameter(1).getValue().SetAsString(Data);
      getConnection().execute(cmd);
      // The pairs are read from slots 2 to 9, the count first and then its amount.
      DSProxy.TSM.FinanceiroPagarReturns ret = new DSProxy.TSM.FinanceiroPagarReturns();
      ret.PagDia = cmd.getParameter(2).getValue().GetAsInt32();
      ret.ValorPagDia = cmd.getParameter(3).getValue().GetAsDouble();
      ret.PagVencer10Dias = cmd.getParameter(4).getValue().GetAsInt32();
      ret.ValorPagVencer10Dias = cmd.getParameter(5).getValue().GetAsDouble();
      ret.PagVencer20Dias = cmd.getParameter(6).getValue().GetAsInt32();
      ret.ValorPagVencer20Dias = cmd.getParameter(7).getValue().GetAsDouble();
      ret.PagVencerMais20Dias = cmd.getParameter(8).getValue().GetAsInt32();
      ret.ValorPagVencerMais20Dias = cmd.getParameter(9).getValue().GetAsDouble();
      // Mensagem is at 10 and the return at 11.
      ret.Mensagem = cmd.getParameter(10).getValue().GetAsString();
      ret.returnValue = cmd.getParameter(11).getValue().GetAsBoolean();
      return ret;
    }


    /**
     * Four string inputs, Mensagem at 4, and a table return at 5. The whole array is built in one
     * expression.
     */
    private DSRESTParameterMetaData[] get_TSM_RankingClientes_Metadata()
    {
      if (this.TSM_RankingClientes_Metadata == null) {
        this.TSM_RankingClientes_Metadata = new DSRESTParameterMetaData[] {new DSRESTParameterMetaData("Usuario", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"), new DSRESTParameterMetaData("Condicao", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"), new DSRESTParameterMetaData("Ordem", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"), new DSRESTParameterMetaData("Limite", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"), new DSRESTParameterMetaData("Mensagem", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"), new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.TableType, "TDataSet") };
      }
      return this.TSM_RankingClientes_Metadata;
    }


    /**
     * All four inputs are strings, Limite included, so the caller passes the limit as text. Each
     * value is sent unchanged.
     */
    public DSProxy.TSM.RankingClientesReturns RankingClientes(String Usuario, String Condicao, String Ordem, String Limite)
      throws DBXException
    {
      DSRESTCommand cmd = getConnection().CreateCommand();
      cmd.setRequestType(DSHTTPRequestType.GET);
      cmd.setText("TSM.RankingClientes");
      cmd.prepare(get_TSM_RankingClientes_Metadata());
      cmd.getParameter(0).getValue().SetAsString(Usuario);
      cmd.getParameter(1).getValue().SetAsString(Condicao);
      cmd.getParameter(2).getValue().SetAsString(Ordem);
      cmd.getParameter(3).getValue().SetAsString(Limite);
      getConnection().execute(cmd);
      DSProxy.TSM.RankingClientesReturns ret = new DSProxy.TSM.RankingClientesReturns();
      // Mensagem is at 4, and the TDataSet at 5 follows it.
      ret.Mensagem = cmd.getParameter(4).getValue().GetAsString();
      ret.returnValue = (TDataSet)cmd.getParameter(5).getValue().GetAsTable();
      return ret;
    }


    /**
     * Three string inputs, Mensagem at 3, and a table return at 4.
     */
    private DSRESTParameterMetaData[] get_TSM_RankingVendedores_Metadata()
    {
      if (this.TSM_RankingVendedores_Metadata == null) {
        this.TSM_RankingVendedores_Metadata = new DSRESTParameterMetaData[] {new DSRESTParameterMetaData("Usuario", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"), new DSRESTParameterMetaData("DataInicio", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"), new DSRESTParameterMetaData("DataFim", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"), new DSRESTParameterMetaData("Mensagem", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"), new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.TableType, "TDataSet") };
      }
      return this.TSM_RankingVendedores_Metadata;
    }


    /**
     * Sends Usuario, DataInicio and DataFim as strings in that order.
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
      // Mensagem is at 3, the first slot after the inputs.
      ret.Mensagem = cmd.getParameter(3).getValue().GetAsString();
      ret.returnValue = (TDataSet)cmd.getParameter(4).getValue().GetAsTable();
      return ret;
    }


    /**
     * Two string inputs, Mensagem at 2, and a table return at 3. TotalVendaAnual,
     * TotalVendaAnualVendedor and Vendedores use the same shape.
     */
    private DSRESTParameterMetaData[] get_TSM_ConsultaCliente_Metadata()
    {
      if (this.TSM_ConsultaCliente_Metadata == null) {
        this.TSM_ConsultaCliente_Metadata = new DSRESTParameterMetaData[] {new DSRESTParameterMetaData("Usuario", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"), new DSRESTParameterMetaData("Condicao", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"), new DSRESTParameterMetaData("Mensagem", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"), new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.TableType, "TDataSet") };
      }
      return this.TSM_ConsultaCliente_Metadata;
    }


    /**
     * A GET with Usuario and Condicao, both sent unchanged.
     */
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
      ret.Mensagem = cmd.getParameter(2).getValue().GetAsString();
      ret.returnValue = (TDataSet)cmd.getParameter(3).getValue().GetAsTable();
      return ret;
    }


    /**
     * Same shape as the ConsultaCliente array.
     */
    private DSRESTParameterMetaData[] get_TSM_TotalVendaAnual_Metadata()
    {
      if (this.TSM_TotalVendaAnual_Metadata == null) {
        this.TSM_TotalVendaAnual_Metadata = new DSRESTParameterMetaData[] {new DSRESTParameterMetaData("Usuario", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"), new DSRESTParameterMetaData("Condicao", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"), new DSRESTParameterMetaData("Mensagem", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"), new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.TableType, "TDataSet") };
      }
      return this.TSM_TotalVendaAnual_Metadata;
    }


    /**
     * Reads Mensagem at 2 and the TDataSet at 3.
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
     * Same shape as the ConsultaCliente array.
     */
    private DSRESTParameterMetaData[] get_TSM_TotalVendaAnualVendedor_Metadata()
    {
      if (this.TSM_TotalVendaAnualVendedor_Metadata == null) {
        this.TSM_TotalVendaAnualVendedor_Metadata = new DSRESTParameterMetaData[] {new DSRESTParameterMetaData("Usuario", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"), new DSRESTParameterMetaData("Condicao", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"), new DSRESTParameterMetaData("Mensagem", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"), new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.TableType, "TDataSet") };
      }
      return this.TSM_TotalVendaAnualVendedor_Metadata;
    }


    /**
     * Same indices as TotalVendaAnual, under its own command text.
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
     * Usuario and Ordem, then Mensagem and a table return.
     */
    private DSRESTParameterMetaData[] get_TSM_Vendedores_Metadata()
    {
      if (this.TSM_Vendedores_Metadata == null) {
        this.TSM_Vendedores_Metadata = new DSRESTParameterMetaData[] {new DSRESTParameterMetaData("Usuario", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"), new DSRESTParameterMetaData("Ordem", DSRESTParamDirection.In, DBXDataTypes.WideStringType, "string"), new DSRESTParameterMetaData("Mensagem", DSRESTParamDirection.Out, DBXDataTypes.WideStringType, "string"), new DSRESTParameterMetaData("", DSRESTParamDirection.ReturnValue, DBXDataTypes.TableType, "TDataSet") };
      }
      return this.TSM_Vendedores_Metadata;
    }


    /**
     * Same flow as ConsultaCliente, with Ordem as the second input.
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
      // A null table stays null through the cast.
      ret.returnValue = (TDataSet)cmd.getParameter(3).getValue().GetAsTable();
      return ret;
    }


    /**
     * Filled by Vendedores: Mensagem from slot 2 and the TDataSet from slot 3.
     */
    public static class VendedoresReturns
    {
      public String Mensagem;

      public TDataSet returnValue;
    }

    /**
     * Filled by TotalVendaAnualVendedor from slots 2 and 3.
     */
    public static class TotalVendaAnualVendedorReturns
    {
      public String Mensagem;

      public TDataSet returnValue;
    }

    /**
     * Filled by TotalVendaAnual from slots 2 and 3.
     */
    public static class TotalVendaAnualReturns
    {
      public String Mensagem;

      public TDataSet returnValue;
    }

    /**
     * Filled by ConsultaCliente from slots 2 and 3.
     */
    public static class ConsultaClienteReturns
    {
      public String Mensagem;

      public TDataSet returnValue;
    }

    /**
     * Filled by RankingVendedores from slots 3 and 4, since that method has three inputs.
     */
    public static class RankingVendedoresReturns
    {
      public String Mensagem;

      public TDataSet returnValue;
    }

    /**
     * Filled by RankingClientes from slots 4 and 5, since that method has four inputs.
     */
    public static class RankingClientesReturns
    {
      public String Mensagem;

      public TDataSet returnValue;
    }

    /**
     * The fields are grouped by type (Mensagem, the four ints, the four doubles, returnValue),
     * while the slots interleave each count with its amount. FinanceiroPagar assigns them by name,
     * so the grouping has no effect.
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

      /**
       * Copied from slot 11, the last entry of the FinanceiroPagar layout.
       */
      public boolean returnValue;
    }}

}
