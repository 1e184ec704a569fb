package com.lanronia.javaandroid;

public class DSProxy {

    public static class TSM extends DSAdmin {

        // Parameter directions in the metadata: 1 input, 2 output, 4 return value.
        private DSRESTParameterMetaData[] TSM_RankingVendedorJSON_Metadata;
        /**
         * The metadata array is built on first use and cached in the field, so every later call to
         * RankingVendedorJSON reuses the same array.
         */
        private DSRESTParameterMetaData[] get_TSM_RankingVendedorJSON_Metadata() {
            if (TSM_RankingVendedorJSON_Metadata == null) {
                TSM_RankingVendedorJSON_Metadata = new DSRESTParameterMetaData[]{
                        new DSRESTParameterMetaData("", 4, 37, "TJSONArray")
                };
            }
            return TSM_RankingVendedorJSON_Metadata;
        }
        public TJSONArray RankingVendedorJSON() throws DBXException {
            DSRESTCommand __currentCommand = getConnection().CreateCommand();
            __currentCommand.setRequestType(DSHTTPRequestType.GET);
            __currentCommand.setText("TSM.RankingVendedorJSON");
            __currentCommand.prepare(get_TSM_RankingVendedorJSON_Metadata());
            getConnection().execute(__currentCommand);
            // The only parameter is the return value at index 0, so the whole response is taken
            // from that slot and cast to TJSONArray, matching the "TJSONArray" type name in the
            // metadata.
            return (TJSONArray) __currentCommand.getParameter(0).getValue().GetAsJSONValue();
        }

        private DSRESTParameterMetaData[] TSM_AutenticaUsuario_Metadata;
        /**
         * Parameters are listed as three inputs, then seven outputs, then the return value last;
         * the command methods rely on this exact order for their indices.
         */
        private DSRESTParameterMetaData[] get_TSM_AutenticaUsuario_Metadata() {
            if (TSM_AutenticaUsuario_Metadata == null) {
                TSM_AutenticaUsuario_Metadata = new DSRESTParameterMetaData[]{
                        new DSRESTParameterMetaData("NomeUsuario", 1, 26, "string"),
                        new DSRESTParameterMetaData("SenhaUsuario", 1, 26, "string"),
                        new DSRESTParameterMetaData("Tipo", 1, 26, "string"),
                        new DSRESTParameterMetaData("Mensagem", 2, 26, "string"),
                        new DSRESTParameterMetaData("Vendedor", 2, 7, "Double"),
                        new DSRESTParameterMetaData("ApagaInformacoes", 2, 26, "string"),
                        new DSRESTParameterMetaData("NomeVendedor", 2, 26, "string"),
                        new DSRESTParameterMetaData("Versao", 2, 6, "Integer"),
                        new DSRESTParameterMetaData("Email", 2, 26, "string"),
                        new DSRESTParameterMetaData("Supervisor", 2, 26, "string"),
                        new DSRESTParameterMetaData("", 4, 4, "Boolean")
                };
            }
            return TSM_AutenticaUsuario_Metadata;
        }
        /**
         * Holds every output parameter plus the Boolean return value, because one call yields
         * several values at once.
         */
        public static class AutenticaUsuarioReturns {
            public String Mensagem;
            public double Vendedor;
            public String ApagaInformacoes;
            public String NomeVendedor;
            public int Versao;
            public String Email;
            public String Supervisor;
            public boolean returnValue;
        }
        /**
         * Sends the three strings as a GET to TSM.AutenticaUsuario and returns all outputs
         * together; a DBXException from prepare or execute propagates to the caller and no result
         * object is built.
         */
        public AutenticaUsuarioReturns AutenticaUsuario(String NomeUsuario, String SenhaUsuario, String Tipo) throws DBXException {
            DSRESTCommand __currentCommand = getConnection().CreateCommand();
            __currentCommand.setRequestType(DSHTTPRequestType.GET);
            __currentCommand.setText("TSM.AutenticaUsuario");
            __currentCommand.prepare(get_TSM_AutenticaUsuario_Metadata());
            // The setters address parameters by position, so index 0, 1 and 2 must match the order
            // of the three input entries in the metadata array; reordering that array without
            // updating these indices sends values to the wrong slots.
            __currentCommand.getParameter(0).getValue().SetAsString(NomeUsuario);
            __currentCommand.getParameter(1).getValue().SetAsString(SenhaUsuario);
            __currentCommand.getParameter(2).getValue().SetAsString(Tipo);
            getConnection().execute(__currentCommand);
            AutenticaUsuarioReturns result = new AutenticaUsuarioReturns();
            // Output and return values are read back by the same positional indices as the
            // metadata: 3 through 9 are the output entries and 10 is the trailing return value, so
            // adding or removing a metadata entry shifts every index after it.
            result.Mensagem = __currentCommand.getParameter(3).getValue().GetAsString();
            result.Vendedor = __currentCommand.getParameter(4).getValue().GetAsDouble();
            result.ApagaInformacoes = __currentCommand.getParameter(5).getValue().GetAsString();
            result.NomeVendedor = __currentCommand.getParameter(6).getValue().GetAsString();
            // Versao is declared as an Integer in this method's metadata and read with GetAsInt32,
            // whereas the PC variant declares it as a string and reads it with GetAsString; each
            // reader must match its own metadata type.
            result.Versao = __currentCommand.getParameter(7).getValue().GetAsInt32();
            result.Email = __currentCommand.getParameter(8).getValue().GetAsString();
            result.Supervisor = __currentCommand.getParameter(9).getValue().GetAsString();
            result.returnValue = __currentCommand.getParameter(10).getValue().GetAsBoolean();
            return result;
        }

        private DSRESTParameterMetaData[] TSM_AutenticaUsuarioPC_Metadata;
        private DSRESTParameterMetaData[] get_TSM_AutenticaUsuarioPC_Metadata() {
            if (TSM_AutenticaUsuarioPC_Metadata == null) {
                TSM_AutenticaUsuarioPC_Metadata = new DSRESTParameterMetaData[]{
                        new DSRESTParameterMetaData("NomeUsuario", 1, 26, "string"),
                        new DSRESTParameterMetaData("SenhaUsuario", 1, 26, "string"),
                        new DSRESTParameterMetaData("Tipo", 1, 26, "string"),
                        new DSRESTParameterMetaData("Mensagem", 2, 26, "string"),
                        new DSRESTParameterMetaData("Vendedor", 2, 7, "Double"),
                        new DSRESTParameterMetaData("ApagaInformacoes", 2, 26, "string"),
                        new DSRESTParameterMetaData("NomeVendedor", 2, 26, "string"),
                        new DSRESTParameterMetaData("Versao", 2, 26, "string"),
                        new DSRESTParameterMetaData("Email", 2, 26, "string"),
                        new DSRESTParameterMetaData("Supervisor", 2, 26, "string"),
                        new DSRESTParameterMetaData("", 4, 4, "Boolean")
                };
            }
            return TSM_AutenticaUsuarioPC_Metadata;
        }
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
         * Same request shape as AutenticaUsuario but against TSM.AutenticaUsuarioPC, with Versao
         * returned as text.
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
            // Versao is a string here, unlike in AutenticaUsuario, so the field in
            // AutenticaUsuarioPCReturns is a String and must stay in step with the metadata entry
            // at index 7.
            result.Versao = __currentCommand.getParameter(7).getValue().GetAsString();
            result.Email = __currentCommand.getParameter(8).getValue().GetAsString();
            result.Supervisor = __currentCommand.getParameter(9).getValue().GetAsString();
            result.returnValue = __currentCommand.getParameter(10).getValue().GetAsBoolean();
            return result;
        }

        private DSRESTParameterMetaData[] TSM_AtualizaProduto_Metadata;
        /**
         * Two inputs, Vendedor as Double and Data as string, come first at indices 0 and 1;
         * outputs start at index 2 and the Boolean return value is index 7.
         */
        private DSRESTParameterMetaData[] get_TSM_AtualizaProduto_Metadata() {
            if (TSM_AtualizaProduto_Metadata == null) {
                TSM_AtualizaProduto_Metadata = new DSRESTParameterMetaData[]{
                        new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
                        new DSRESTParameterMetaData("Data", 1, 26, "string"),
                        new DSRESTParameterMetaData("Erro", 2, 26, "string"),
                        new DSRESTParameterMetaData("UtimaAtualizacao", 2, 26, "string"),
                        new DSRESTParameterMetaData("Registros", 2, 6, "Integer"),
                        new DSRESTParameterMetaData("NomeArquivo", 2, 26, "string"),
                        new DSRESTParameterMetaData("TotalArquivos", 2, 26, "string"),
                        new DSRESTParameterMetaData("", 4, 4, "Boolean")
                };
            }
            return TSM_AtualizaProduto_Metadata;
        }
        public static class AtualizaProdutoReturns {
            public String Erro;
            public String UtimaAtualizacao;
            public int Registros;
            public String NomeArquivo;
            public String TotalArquivos;
            public boolean returnValue;
        }
        /**
         * Vendedor is passed with SetAsDouble to match its "Double" metadata type, then the five
         * outputs and the return value are read from indices 2 to 7.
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
            result.Registros = __currentCommand.getParameter(4).getValue().GetAsInt32();
            result.NomeArquivo = __currentCommand.getParameter(5).getValue().GetAsString();
            result.TotalArquivos = __currentCommand.getParameter(6).getValue().GetAsString();
            result.returnValue = __currentCommand.getParameter(7).getValue().GetAsBoolean();
            return result;
        }

        private DSRESTParameterMetaData[] TSM_AtualizaProdutoPC_Metadata;
        /**
         * Shares the first five entries with AtualizaProduto but drops NomeArquivo and
         * TotalArquivos and returns a TDataSet at index 5 instead of a Boolean.
         */
        private DSRESTParameterMetaData[] get_TSM_AtualizaProdutoPC_Metadata() {
            if (TSM_AtualizaProdutoPC_Metadata == null) {
                TSM_AtualizaProdutoPC_Metadata = new DSRESTParameterMetaData[]{
                        new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
                        new DSRESTParameterMetaData("Data", 1, 26, "string"),
                        new DSRESTParameterMetaData("Erro", 2, 26, "string"),
                        new DSRESTParameterMetaData("UtimaAtualizacao", 2, 26, "string"),
                        new DSRESTParameterMetaData("Registros", 2, 6, "Integer"),
                        new DSRESTParameterMetaData("", 4, 23, "TDataSet")
                };
            }
            return TSM_AtualizaProdutoPC_Metadata;
        }
        public static class AtualizaProdutoPCReturns {
            public String Erro;
            public String UtimaAtualizacao;
            public int Registros;
            public TDataSet returnValue;
        }
        /**
         * Indices 2 to 4 hold the outputs and 5 the TDataSet return value, one fewer than the
         * metadata of AtualizaProduto.
         */
        public AtualizaProdutoPCReturns AtualizaProdutoPC(double Vendedor, String Data) throws DBXException {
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
            // The return value is the last metadata entry, index 5, typed "TDataSet"; GetAsTable
            // is cast to TDataSet to match that declaration.
            result.returnValue = (TDataSet)__currentCommand.getParameter(5).getValue().GetAsTable();
            return result;
        }

        private DSRESTParameterMetaData[] TSM_AtualizaCliente_Metadata;
        /**
         * VendedorCli is the single input, so outputs begin at index 1 and the Boolean return
         * value sits at index 5.
         */
        private DSRESTParameterMetaData[] get_TSM_AtualizaCliente_Metadata() {
            if (TSM_AtualizaCliente_Metadata == null) {
                TSM_AtualizaCliente_Metadata = new DSRESTParameterMetaData[]{
                        new DSRESTParameterMetaData("VendedorCli", 1, 7, "Double"),
                        new DSRESTParameterMetaData("ErroCli", 2, 26, "string"),
                        new DSRESTParameterMetaData("RegistrosCli", 2, 6, "Integer"),
                        new DSRESTParameterMetaData("NomeArquivoCli", 2, 26, "string"),
                        new DSRESTParameterMetaData("TotalArquivosCli", 2, 26, "string"),
                        new DSRESTParameterMetaData("", 4, 4, "Boolean")
                };
            }
            return TSM_AtualizaCliente_Metadata;
        }
        public static class AtualizaClienteReturns {
            public String ErroCli;
            public int RegistrosCli;
            public String NomeArquivoCli;
            public String TotalArquivosCli;
            public boolean returnValue;
        }
        /**
         * Reads ErroCli through TotalArquivosCli from indices 1 to 4 and the return value from
         * index 5, mirroring the metadata order.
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
            result.returnValue = __currentCommand.getParameter(5).getValue().GetAsBoolean();
            return result;
        }

        private DSRESTParameterMetaData[] TSM_AtualizaClientePC_Metadata;
        /**
         * The single input is followed by two outputs, so the TDataSet return value lands at index
         * 3.
         */
        private DSRESTParameterMetaData[] get_TSM_AtualizaClientePC_Metadata() {
            if (TSM_AtualizaClientePC_Metadata == null) {
                TSM_AtualizaClientePC_Metadata = new DSRESTParameterMetaData[]{
                        new DSRESTParameterMetaData("VendedorCli", 1, 7, "Double"),
                        new DSRESTParameterMetaData("Erro", 2, 26, "string"),
                        new DSRESTParameterMetaData("Registros", 2, 6, "Integer"),
                        new DSRESTParameterMetaData("", 4, 23, "TDataSet")
                };
            }
            return TSM_AtualizaClientePC_Metadata;
        }
        public static class AtualizaClientePCReturns {
            public String Erro;
            public int Registros;
            public TDataSet returnValue;
        }
        /**
         * Index 3 must remain the TDataSet return value; any new output added before it changes
         * that index.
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
            result.returnValue = (TDataSet)__currentCommand.getParameter(3).getValue().GetAsTable();
            return result;
        }

        private DSRESTParameterMetaData[] TSM_AtualizaConcorrente_Metadata;
        /**
         * Same layout as AtualizaCliente, one Double input, outputs at 1 to 4 and a Boolean return
         * value at 5.
         */
        private DSRESTParameterMetaData[] get_TSM_AtualizaConcorrente_Metadata() {
            if (TSM_AtualizaConcorrente_Metadata == null) {
                TSM_AtualizaConcorrente_Metadata = new DSRESTParameterMetaData[]{
                        new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
                        new DSRESTParameterMetaData("Erro", 2, 26, "string"),
                        new DSRESTParameterMetaData("Registros", 2, 6, "Integer"),
                        new DSRESTParameterMetaData("NomeArquivo", 2, 26, "string"),
                        new DSRESTParameterMetaData("TotalArquivos", 2, 26, "string"),
                        new DSRESTParameterMetaData("", 4, 4, "Boolean")
                };
            }
            return TSM_AtualizaConcorrente_Metadata;
        }
        public static class AtualizaConcorrenteReturns {
            public String Erro;
            public int Registros;
            public String NomeArquivo;
            public String TotalArquivos;
            public boolean returnValue;
        }
        /**
         * Sends Vendedor to TSM.AtualizaConcorrente and reads the four outputs plus the return
         * value in metadata order.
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

        private DSRESTParameterMetaData[] TSM_AtualizaConcorrentePC_Metadata;
        /**
         * One input and two outputs put the TDataSet return value at index 3.
         */
        private DSRESTParameterMetaData[] get_TSM_AtualizaConcorrentePC_Metadata() {
            if (TSM_AtualizaConcorrentePC_Metadata == null) {
                TSM_AtualizaConcorrentePC_Metadata = new DSRESTParameterMetaData[]{
                        new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
                        new DSRESTParameterMetaData("Erro", 2, 26, "string"),
                        new DSRESTParameterMetaData("Registros", 2, 6, "Integer"),
                        new DSRESTParameterMetaData("", 4, 23, "TDataSet")
                };
            }
            return TSM_AtualizaConcorrentePC_Metadata;
        }
        public static class AtualizaConcorrentePCReturns {
            public String Erro;
            public int Registros;
            public TDataSet returnValue;
        }
        /**
         * Reads Erro and Registros from indices 1 and 2 and casts index 3 to TDataSet.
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

        private DSRESTParameterMetaData[] TSM_AtualizaItensConcorrente_Metadata;
        /**
         * Two inputs, Vendedor and Data, occupy indices 0 and 1; the four outputs follow at 2 to 5
         * and the Boolean return value is index 6.
         */
        private DSRESTParameterMetaData[] get_TSM_AtualizaItensConcorrente_Metadata() {
            if (TSM_AtualizaItensConcorrente_Metadata == null) {
                TSM_AtualizaItensConcorrente_Metadata = new DSRESTParameterMetaData[]{
                        new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
                        new DSRESTParameterMetaData("Data", 1, 26, "string"),
                        new DSRESTParameterMetaData("Erro", 2, 26, "string"),
                        new DSRESTParameterMetaData("Registros", 2, 6, "Integer"),
                        new DSRESTParameterMetaData("NomeArquivo", 2, 26, "string"),
                        new DSRESTParameterMetaData("TotalArquivos", 2, 26, "string"),
                        new DSRESTParameterMetaData("", 4, 4, "Boolean")
                };
            }
            return TSM_AtualizaItensConcorrente_Metadata;
        }
    }
}
