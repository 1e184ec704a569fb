package com.lanronia.javaandroid;

/**
 * Client proxies for the server methods exposed over DataSnap REST.
 */
public class DSProxy {
	/**
	 * Each server method has a metadata array, an optional XxxReturns holder and a call method.
	 * Parameters are addressed by position, so the order of entries in a metadata array must match
	 * the server's signature exactly, with out parameters after the inputs and the return value
	 * last.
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
		private DSRESTParameterMetaData[] TSM_FinanceiroPagar_Metadata;
		private DSRESTParameterMetaData[] TSM_FinanceiroPedidos_Metadata;
		private DSRESTParameterMetaData[] TSM_FinanceiroReceber_Metadata;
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
		private DSRESTParameterMetaData[] TSM_RecebeComunicacaoJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_RecebePedidoJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_RetornaComunicacaoJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_TesteJSON_Metadata;
		private DSRESTParameterMetaData[] TSM_TotalVendaAnualVendedor_Metadata;
		private DSRESTParameterMetaData[] TSM_TotalVendaAnual_Metadata;
		private DSRESTParameterMetaData[] TSM_Vendedores_Metadata;
		private DSRESTParameterMetaData[] TSM_VerificaVersaoPC_Metadata;
		private DSRESTParameterMetaData[] TSM_VerificaVersao_Metadata;

		/**
		 * All calls run through the connection passed to DSAdmin; this class keeps no state of its
		 * own apart from the cached metadata arrays.
		 */
		public TSM(final DSRESTConnection Connection) {
			super(Connection);
		}

		private DSRESTParameterMetaData[] TSM_DSServerModuleCreate_Metadata;

		private DSRESTParameterMetaData[] get_TSM_DSServerModuleCreate_Metadata() {
			if (TSM_DSServerModuleCreate_Metadata == null) {
				// The array is built on first use and reused afterwards. The null check is not
				// synchronized, so two threads racing here may each build an array; both hold the
				// same entries, so either result works.
				TSM_DSServerModuleCreate_Metadata = new DSRESTParameterMetaData[] {
						new DSRESTParameterMetaData("Sender",
								DSRESTParamDirection.In, DBXDataTypes.JSONValueType, "TObject"),
				};
			}
			return TSM_DSServerModuleCreate_Metadata;
		}

		/**
		 * public void DSServerModuleCreate(com.lanronia.javaandroid.TJSONObject Sender) throws DBXException
		 */
		public void DSServerModuleCreate(final TJSONObject Sender) throws DBXException {
			final DSRESTCommand cmd = getConnection().CreateCommand();
			// POST is used because the argument is a JSON object, not a scalar that could be
			// encoded in a GET URL.
			cmd.setRequestType(DSHTTPRequestType.POST);
			// The command text is "Class.Method" and must match the server method name exactly,
			// since the connection uses it to address the call.
			cmd.setText("TSM.DSServerModuleCreate");
			cmd.prepare(get_TSM_DSServerModuleCreate_Metadata());
			// Slot 0 is the only parameter declared in the metadata. prepare must run before this
			// line so that slot exists.
			cmd.getParameter(0).getValue().SetAsJSONValue(Sender);
			getConnection().execute(cmd);
		}

		private DSRESTParameterMetaData[] TSM_DSServerModuleDestroy_Metadata;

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
		 * public void DSServerModuleDestroy(com.lanronia.javaandroid.TJSONObject Sender) throws DBXException
		 */
		public void DSServerModuleDestroy(final TJSONObject Sender) throws DBXException {
			final DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.POST);
			cmd.setText("TSM.DSServerModuleDestroy");
			cmd.prepare(get_TSM_DSServerModuleDestroy_Metadata());
			cmd.getParameter(0).getValue().SetAsJSONValue(Sender);
			getConnection().execute(cmd);
		}

		private DSRESTParameterMetaData[] TSM_qryItensPedidoCalcFields_Metadata;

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
		 * public void qryItensPedidoCalcFields(com.lanronia.javaandroid.TDataSet DataSet) throws DBXException
		 */
		public void qryItensPedidoCalcFields(final TDataSet DataSet) throws DBXException {
			final DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.POST);
			cmd.setText("TSM.qryItensPedidoCalcFields");
			cmd.prepare(get_TSM_qryItensPedidoCalcFields_Metadata());
			// A dataset argument is sent as a table value, which matches the TableType declared in
			// the metadata, and that is why this call uses POST.
			cmd.getParameter(0).getValue().SetAsTable(DataSet);
			getConnection().execute(cmd);
		}

		private DSRESTParameterMetaData[] TSM_VerificaVersaoJSON_Metadata;

		private DSRESTParameterMetaData[] get_TSM_VerificaVersaoJSON_Metadata() {
			if (TSM_VerificaVersaoJSON_Metadata == null) {
				// Codigo is declared as a Double even though it is a code, so callers pass it as a
				// double.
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
			public boolean returnValue;
			public java.lang.String Erro;
			public java.lang.String Versao;
		}

		/**
		 * This is a GET call with two inputs. Slots 2 to 4 come back filled after execute, and the
		 * returned holder collects them.
		 */
		public VerificaVersaoJSONReturns VerificaVersaoJSON(final double Codigo, final java.lang.String VendedorOuCliente) throws DBXException {
			final DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TSM.VerificaVersaoJSON");
			cmd.prepare(get_TSM_VerificaVersaoJSON_Metadata());
			cmd.getParameter(0).getValue().SetAsDouble(Codigo);
			cmd.getParameter(1).getValue().SetAsString(VendedorOuCliente);
			getConnection().execute(cmd);
			final VerificaVersaoJSONReturns ret = new VerificaVersaoJSONReturns();
			// Out values can only be read after execute has returned; before that the slots hold
			// nothing from the server.
			ret.Erro = cmd.getParameter(2).getValue().GetAsString();
			ret.Versao = cmd.getParameter(3).getValue().GetAsString();
			// The return value sits in the last slot, after the out parameters, so it is read from
			// index 4 even though the metadata lists it after Erro and Versao.
			ret.returnValue = cmd.getParameter(4).getValue().GetAsBoolean();
			return ret;
		}

		private DSRESTParameterMetaData[] TSM_AutenticaUsuarioJSON_Metadata;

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
			public com.lanronia.javaandroid.TJSONObject returnValue;
			public java.lang.String Mensagem;
		}

		/**
		 * The four strings are sent in slots 0 to 3, including the password in slot 1. Mensagem
		 * comes back in slot 4 and the dataset JSON in slot 5.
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
			ret.Mensagem = cmd.getParameter(4).getValue().GetAsString();
			// The return metadata declares TFDJSONDataSets, but the value is cast to TJSONObject;
			// a JSON value of any other shape here throws ClassCastException.
			ret.returnValue = (TJSONObject) cmd.getParameter(5).getValue().GetAsJSONValue();
			return ret;
		}

		private DSRESTParameterMetaData[] TSM_LiberaUsuarioJSON_Metadata;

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
		 * public com.lanronia.javaandroid.TJSONObject LiberaUsuarioJSON(java.lang.String Usuario, java.lang.String Senha, java.lang.String VendedorOuCliente) throws DBXException
		 */
		public com.lanronia.javaandroid.TJSONObject LiberaUsuarioJSON(final java.lang.String Usuario, final java.lang.String Senha, final java.lang.String VendedorOuCliente) throws DBXException {
			final DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TSM.LiberaUsuarioJSON");
			cmd.prepare(get_TSM_LiberaUsuarioJSON_Metadata());
			cmd.getParameter(0).getValue().SetAsString(Usuario);
			cmd.getParameter(1).getValue().SetAsString(Senha);
			cmd.getParameter(2).getValue().SetAsString(VendedorOuCliente);
			getConnection().execute(cmd);
			// Index 3 is the return slot, right after the three inputs; this method has no out
			// parameters.
			return (TJSONObject) cmd.getParameter(3).getValue().GetAsJSONValue();
		}

		private DSRESTParameterMetaData[] TSM_AtualizaLicencaJSON_Metadata;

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
			final DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TSM.AtualizaLicencaJSON");
			cmd.prepare(get_TSM_AtualizaLicencaJSON_Metadata());
			cmd.getParameter(0).getValue().SetAsDouble(Codigo);
			cmd.getParameter(1).getValue().SetAsString(VendedorOuCliente);
			getConnection().execute(cmd);
			return cmd.getParameter(2).getValue().GetAsBoolean();
		}

		private DSRESTParameterMetaData[] TSM_AtualizaProdutoJSON_Metadata;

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
			public com.lanronia.javaandroid.TJSONObject returnValue;
			public java.lang.String InicioAtualizacao;
		}

		/**
		 * The inputs fill slots 0 to 6 in declared order. Passing hora and minuto swapped would
		 * compile fine but send the wrong values, since all four time parts are plain ints.
		 */
		public AtualizaProdutoJSONReturns AtualizaProdutoJSON(final java.lang.String DataAtualizacao, final double Codigo, final java.lang.String VendedorOuCliente, final int hora, final int minuto, final int segundo, final int milesimo) throws DBXException {
			final DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TSM.AtualizaProdutoJSON");
			cmd.prepare(get_TSM_AtualizaProdutoJSON_Metadata());
			cmd.getParameter(0).getValue().SetAsString(DataAtualizacao);
			cmd.getParameter(1).getValue().SetAsDouble(Codigo);
			cmd.getParameter(2).getValue().SetAsString(VendedorOuCliente);
			cmd.getParameter(3).getValue().SetAsInt32(hora);
			cmd.getParameter(4).getValue().SetAsInt32(minuto);
			cmd.getParameter(5).getValue().SetAsInt32(segundo);
			cmd.getParameter(6).getValue().SetAsInt32(milesimo);
			getConnection().execute(cmd);
			final AtualizaProdutoJSONReturns ret = new AtualizaProdutoJSONReturns();
			ret.InicioAtualizacao = cmd.getParameter(7).getValue().GetAsString();
			// Index 8 follows the seven inputs (0 to 6) and the single out parameter
			// InicioAtualizacao (7).
			ret.returnValue = (TJSONObject) cmd.getParameter(8).getValue().GetAsJSONValue();
			return ret;
		}

		private DSRESTParameterMetaData[] TSM_AtualizaClienteJSON_Metadata;

		/**
		 * The return slot is index 2, after Vendedor and VendedorOuCliente.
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

	}

}
