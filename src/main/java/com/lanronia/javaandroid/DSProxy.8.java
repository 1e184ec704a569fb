package com.lanronia.javaandroid;

public class DSProxy {

    /**
     * Each public method wraps one server method of the same name. It creates a fresh command,
     * prepares it with a cached positional layout, runs it, and copies the output slots into a new
     * result object. Any failure surfaces as a DBXException thrown from execute.
     */
    public static class TSM extends DSAdmin {

        /**
         * This holds the outputs of one InsereAvisosCompras call. Its fields are filled from the
         * command slots after execute and are not linked to the command afterwards.
         */
        public static class InsereAvisosComprasReturns {
            public String Mensagem;
            public String Erro;
            public boolean returnValue;
        }

        public InsereAvisosComprasReturns InsereAvisosCompras(String Sql) throws DBXException {
            DSRESTCommand cmd = getConnection().CreateCommand();
            cmd.setRequestType(DSHTTPRequestType.GET);
            cmd.setText("TSM.InsereAvisosCompras");
            // The layout passed to prepare fixes the slot order that every getParameter index
            // below relies on. Changing the layout without changing these indices reads values
            // from the wrong slots.
            cmd.prepare(get_TSM_InsereAvisosCompras_Metadata());
            // Slot 0 is the only value set before execute. Slots 1 to 3 are read only after the
            // call returns, so their contents are whatever the server wrote.
            cmd.getParameter(0).getValue().SetAsString(Sql);
            getConnection().execute(cmd);
            InsereAvisosComprasReturns ret = new InsereAvisosComprasReturns();
            ret.Mensagem = cmd.getParameter(1).getValue().GetAsString();
            ret.Erro = cmd.getParameter(2).getValue().GetAsString();
            // The return value is read from the last slot, index 3. It comes after the Mensagem
            // and Erro outputs, so any new output must go before it, and this index must move with
            // it.
            ret.returnValue = cmd.getParameter(3).getValue().GetAsBoolean();
            return ret;
        }

        private DSRESTParameterMetaData[] TSM_AtualizaCodigoOriginal_Metadata;

        private DSRESTParameterMetaData[] get_TSM_AtualizaCodigoOriginal_Metadata() {
            // The array is built on first use and then reused for every later call on this
            // instance. The check-then-assign is not synchronized, so two threads may each build
            // an array, and the last one assigned wins.
            if (TSM_AtualizaCodigoOriginal_Metadata == null) {
                // The entries are positional, and the order must match the server method's
                // parameter list. The unnamed last entry is the return value, read from index 3 in
                // AtualizaCodigoOriginal.
                TSM_AtualizaCodigoOriginal_Metadata = new DSRESTParameterMetaData[] {
                    new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
                    new DSRESTParameterMetaData("Erro", 2, 26, "string"),
                    new DSRESTParameterMetaData("Registros", 2, 6, "Integer"),
                    new DSRESTParameterMetaData("", 4, 23, "TDataSet")
                };
            }
            return TSM_AtualizaCodigoOriginal_Metadata;
        }

        /**
         * This holds the Erro message, the Registros count and the returned table from one call. A
         * new instance is created on every call.
         */
        public static class AtualizaCodigoOriginalReturns {
            public String Erro;
            public int Registros;
            public TDataSet returnValue;
        }

        public AtualizaCodigoOriginalReturns AtualizaCodigoOriginal(double Vendedor) throws DBXException {
            DSRESTCommand cmd = getConnection().CreateCommand();
            cmd.setRequestType(DSHTTPRequestType.GET);
            cmd.setText("TSM.AtualizaCodigoOriginal");
            cmd.prepare(get_TSM_AtualizaCodigoOriginal_Metadata());
            // The seller value is sent as a double because the layout declares "Double" for
            // Vendedor. A whole number passed here is still sent as a double.
            cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
            getConnection().execute(cmd);
            AtualizaCodigoOriginalReturns ret = new AtualizaCodigoOriginalReturns();
            ret.Erro = cmd.getParameter(1).getValue().GetAsString();
            // Registros is read with GetAsInt32, matching the "Integer" type in the layout.
            // Changing either side alone would make the read disagree with the declared type.
            ret.Registros = cmd.getParameter(2).getValue().GetAsInt32();
            // The table comes back through GetAsTable and is cast to TDataSet. That matches the
            // "TDataSet" type named for the unnamed last entry in the layout, so the two must
            // change together.
            ret.returnValue = (TDataSet) cmd.getParameter(3).getValue().GetAsTable();
            return ret;
        }

        private DSRESTParameterMetaData[] TSM_AtualizaCodigoOriginalPC_Metadata;

        private DSRESTParameterMetaData[] get_TSM_AtualizaCodigoOriginalPC_Metadata() {
            if (TSM_AtualizaCodigoOriginalPC_Metadata == null) {
                // This layout is identical to the AtualizaCodigoOriginal one but kept as its own
                // array. Editing one does not change the other, so a change to the server
                // signature must be copied here by hand.
                TSM_AtualizaCodigoOriginalPC_Metadata = new DSRESTParameterMetaData[] {
                    new DSRESTParameterMetaData("Vendedor", 1, 7, "Double"),
                    new DSRESTParameterMetaData("Erro", 2, 26, "string"),
                    new DSRESTParameterMetaData("Registros", 2, 6, "Integer"),
                    new DSRESTParameterMetaData("", 4, 23, "TDataSet")
                };
            }
            return TSM_AtualizaCodigoOriginalPC_Metadata;
        }

        public static class AtualizaCodigoOriginalPCReturns {
            public String Erro;
            public int Registros;
            public TDataSet returnValue;
        }

        public AtualizaCodigoOriginalPCReturns AtualizaCodigoOriginalPC(double Vendedor) throws DBXException {
            DSRESTCommand cmd = getConnection().CreateCommand();
            cmd.setRequestType(DSHTTPRequestType.GET);
            cmd.setText("TSM.AtualizaCodigoOriginalPC");
            cmd.prepare(get_TSM_AtualizaCodigoOriginalPC_Metadata());
            // This call sets and reads the same slots as AtualizaCodigoOriginal. Only the server
            // method name in setText differs.
            cmd.getParameter(0).getValue().SetAsDouble(Vendedor);
            getConnection().execute(cmd);
            AtualizaCodigoOriginalPCReturns ret = new AtualizaCodigoOriginalPCReturns();
            ret.Erro = cmd.getParameter(1).getValue().GetAsString();
            ret.Registros = cmd.getParameter(2).getValue().GetAsInt32();
            ret.returnValue = (TDataSet) cmd.getParameter(3).getValue().GetAsTable();
            return ret;
        }

        private DSRESTParameterMetaData[] TSM_AutenticaDiretoria_Metadata;

        private DSRESTParameterMetaData[] get_TSM_AutenticaDiretoria_Metadata() {
            if (TSM_AutenticaDiretoria_Metadata == null) {
                // Two string entries come first, followed by the Mensagem, Versao and Acesso
                // outputs and then the unnamed Boolean return value. AutenticaDiretoria depends on
                // exactly this order for indices 0 to 5.
                TSM_AutenticaDiretoria_Metadata = new DSRESTParameterMetaData[] {
                    new DSRESTParameterMetaData("NomeUsuario", 1, 26, "string"),
                    new DSRESTParameterMetaData("SenhaUsuario", 1, 26, "string"),
                    new DSRESTParameterMetaData("Mensagem", 2, 26, "string"),
                    new DSRESTParameterMetaData("Versao", 2, 6, "Integer"),
                    new DSRESTParameterMetaData("Acesso", 2, 26, "string"),
                    new DSRESTParameterMetaData("", 4, 4, "Boolean")
                };
            }
            return TSM_AutenticaDiretoria_Metadata;
        }

        /**
         * This holds the Mensagem, Versao and Acesso outputs plus the Boolean result of one
         * AutenticaDiretoria call.
         */
        public static class AutenticaDiretoriaReturns {
            public String Mensagem;
            public int Versao;
            public String Acesso;
            public boolean returnValue;
        }

        public AutenticaDiretoriaReturns AutenticaDiretoria(String NomeUsuario, String SenhaUsuario) throws DBXException {
            DSRESTCommand cmd = getConnection().CreateCommand();
            cmd.setRequestType(DSHTTPRequestType.GET);
            cmd.setText("TSM.AutenticaDiretoria");
            cmd.prepare(get_TSM_AutenticaDiretoria_Metadata());
            cmd.getParameter(0).getValue().SetAsString(NomeUsuario);
            // The second argument goes into slot 1 as a string, in the same way as the name. With
            // a GET request type, both values travel with the request rather than in a body.
            cmd.getParameter(1).getValue().SetAsString(SenhaUsuario);
            getConnection().execute(cmd);
            AutenticaDiretoriaReturns ret = new AutenticaDiretoriaReturns();
            ret.Mensagem = cmd.getParameter(2).getValue().GetAsString();
            ret.Versao = cmd.getParameter(3).getValue().GetAsInt32();
            ret.Acesso = cmd.getParameter(4).getValue().GetAsString();
            // Slot 5 holds the Boolean result. Mensagem and Acesso are read whatever this value
            // is, so callers can check them on either outcome.
            ret.returnValue = cmd.getParameter(5).getValue().GetAsBoolean();
            return ret;
        }

        private DSRESTParameterMetaData[] TSM_FinanceiroPedidos_Metadata;

        private DSRESTParameterMetaData[] get_TSM_FinanceiroPedidos_Metadata() {
            if (TSM_FinanceiroPedidos_Metadata == null) {
                // There are 30 entries: two string arguments, then 13 pairs of an Integer count
                // and a Double value, then Mensagem and the Boolean return value. Each pair has to
                // stay together because FinanceiroPedidos reads counts at even indices and values
                // at odd ones.
                TSM_FinanceiroPedidos_Metadata = new DSRESTParameterMetaData[] {
                    new DSRESTParameterMetaData("Usuario", 1, 26, "string"),
                    new DSRESTParameterMetaData("Data", 1, 26, "string"),
                    new DSRESTParameterMetaData("PedidosDia", 2, 6, "Integer"),
                    new DSRESTParameterMetaData("ValorPedidosDia", 2, 7, "Double"),
                    new DSRESTParameterMetaData("PedidosMes", 2, 6, "Integer"),
                    new DSRESTParameterMetaData("ValorPedidosMes", 2, 7, "Double"),
                    new DSRESTParameterMetaData("FaturamentoDia", 2, 6, "Integer"),
                    new DSRESTParameterMetaData("ValorFaturamentoDia", 2, 7, "Double"),
                    new DSRESTParameterMetaData("FaturamentoMes", 2, 6, "Integer"),
                    new DSRESTParameterMetaData("ValorFaturamentoMes", 2, 7, "Double"),
                    new DSRESTParameterMetaData("Separacao", 2, 6, "Integer"),
                    new DSRESTParameterMetaData("ValorSeparacao", 2, 7, "Double"),
                    new DSRESTParameterMetaData("Conferencia", 2, 6, "Integer"),
                    new DSRESTParameterMetaData("ValorConferencia", 2, 7, "Double"),
                    new DSRESTParameterMetaData("Embalagem", 2, 6, "Integer"),
                    new DSRESTParameterMetaData("ValorEmbalagem", 2, 7, "Double"),
                    new DSRESTParameterMetaData("Faturamento", 2, 6, "Integer"),
                    new DSRESTParameterMetaData("ValorFaturamento", 2, 7, "Double"),
                    new DSRESTParameterMetaData("AgMercadoria", 2, 6, "Integer"),
                    new DSRESTParameterMetaData("ValorAgMercadoria", 2, 7, "Double"),
                    new DSRESTParameterMetaData("Liberados", 2, 6, "Integer"),
                    new DSRESTParameterMetaData("ValorLiberados", 2, 7, "Double"),
                    new DSRESTParameterMetaData("Credito", 2, 6, "Integer"),
                    new DSRESTParameterMetaData("ValorCredito", 2, 7, "Double"),
                    new DSRESTParameterMetaData("ConfFaturamento", 2, 6, "Integer"),
                    new DSRESTParameterMetaData("ValorConfFaturamento", 2, 7, "Double"),
                    new DSRESTParameterMetaData("Atendimento", 2, 6, "Integer"),
                    new DSRESTParameterMetaData("ValorAtendimento", 2, 7, "Double"),
                    new DSRESTParameterMetaData("Mensagem", 2, 26, "string"),
                    new DSRESTParameterMetaData("", 4, 4, "Boolean")
                };
            }
            return TSM_FinanceiroPedidos_Metadata;
        }

        /**
         * Each count field is followed by its matching value field, in the same order as the
         * server's parameter list.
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

        public FinanceiroPedidosReturns FinanceiroPedidos(String Usuario, String Data) throws DBXException {
            DSRESTCommand cmd = getConnection().CreateCommand();
            cmd.setRequestType(DSHTTPRequestType.GET);
            cmd.setText("TSM.FinanceiroPedidos");
            cmd.prepare(get_TSM_FinanceiroPedidos_Metadata());
            cmd.getParameter(0).getValue().SetAsString(Usuario);
            cmd.getParameter(1).getValue().SetAsString(Data);
            getConnection().execute(cmd);
            FinanceiroPedidosReturns ret = new FinanceiroPedidosReturns();
            // Counts sit at even slots from 2 to 26 and their matching values at the next odd
            // slot. For example, Separacao is at 10 and ValorSeparacao at 11, and Atendimento is
            // at 26 and ValorAtendimento at 27.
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
            // run 2 + 26 = 28. Inserting a new pair shifts both of these indices by 2.
            ret.Mensagem = cmd.getParameter(28).getValue().GetAsString();
            ret.returnValue = cmd.getParameter(29).getValue().GetAsBoolean();
            return ret;
        }

        private DSRESTParameterMetaData[] TSM_FinanceiroReceber_Metadata;

        private DSRESTParameterMetaData[] get_TSM_FinanceiroReceber_Metadata() {
            if (TSM_FinanceiroReceber_Metadata == null) {
                // There are 18 entries: two string arguments, then 7 count/value pairs covering
                // overdue, same-day and upcoming buckets, then Mensagem and the Boolean return
                // value.
                TSM_FinanceiroReceber_Metadata = new DSRESTParameterMetaData[] {
                    new DSRESTParameterMetaData("Usuario", 1, 26, "string"),
                    new DSRESTParameterMetaData("Data", 1, 26, "string"),
                    new DSRESTParameterMetaData("RecVencidaMais20Dias", 2, 6, "Integer"),
                    new DSRESTParameterMetaData("ValorRecVencidaMais20Dias", 2, 7, "Double"),
                    new DSRESTParameterMetaData("RecVencida20Dias", 2, 6, "Integer"),
                    new DSRESTParameterMetaData("ValorRecVencida20Dias", 2, 7, "Double"),
                    new DSRESTParameterMetaData("RecVencida10Dias", 2, 6, "Integer"),
                    new DSRESTParameterMetaData("ValorRecVencida10Dias", 2, 7, "Double"),
                    new DSRESTParameterMetaData("RecDia", 2, 6, "Integer"),
                    new DSRESTParameterMetaData("ValorRecDia", 2, 7, "Double"),
                    new DSRESTParameterMetaData("RecVencer10Dias", 2, 6, "Integer"),
                    new DSRESTParameterMetaData("ValorRecVencer10Dias", 2, 7, "Double"),
                    new DSRESTParameterMetaData("RecVencer20Dias", 2, 6, "Integer"),
                    new DSRESTParameterMetaData("ValorRecVencer20Dias", 2, 7, "Double"),
                    new DSRESTParameterMetaData("RecVencerMais20Dias", 2, 6, "Integer"),
                    new DSRESTParameterMetaData("ValorRecVencerMais20Dias", 2, 7, "Double"),
                    new DSRESTParameterMetaData("Mensagem", 2, 26, "string"),
                    new DSRESTParameterMetaData("", 4, 4, "Boolean")
                };
            }
            return TSM_FinanceiroReceber_Metadata;
        }

        /**
         * Fields follow the server's parameter order, running from the most overdue bucket to the
         * furthest upcoming bucket.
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
            // 16 and the return value at 17, which is 2 + 7 × 2 = 16 for the first slot after the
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
            ret.Mensagem = cmd.getParameter(16).getValue().GetAsString();
            ret.returnValue = cmd.getParameter(17).getValue().GetAsBoolean();
            return ret;
        }

        private DSRESTParameterMetaData[] TSM_FinanceiroPagar_Metadata;

        private DSRESTParameterMetaData[] get_TSM_FinanceiroPagar_Metadata() {
            if (TSM_FinanceiroPagar_Metadata == null) {
                // There are 12 entries: two string arguments, 4 count/value pairs, Mensagem and
                // the Boolean return value. By the same layout, any caller would read Mensagem at
                // index 10 and the result at index 11.
                TSM_FinanceiroPagar_Metadata = new DSRESTParameterMetaData[] {
                    new DSRESTParameterMetaData("Usuario", 1, 26, "string"),
                    new DSRESTParameterMetaData("Data", 1, 26, "string"),
                    new DSRESTParameterMetaData("PagDia", 2, 6, "Integer"),
                    new DSRESTParameterMetaData("ValorPagDia", 2, 7, "Double"),
                    new DSRESTParameterMetaData("PagVencer10Dias", 2, 6, "Integer"),
                    new DSRESTParameterMetaData("ValorPagVencer10Dias", 2, 7, "Double"),
                    new DSRESTParameterMetaData("PagVencer20Dias", 2, 6, "Integer"),
                    new DSRESTParameterMetaData("ValorPagVencer20Dias", 2, 7, "Double"),
                    new DSRESTParameterMetaData("PagVencerMais20Dias", 2, 6, "Integer"),
                    new DSRESTParameterMetaData("ValorPagVencerMais20Dias", 2, 7, "Double"),
                    new DSRESTParameterMetaData("Mensagem", 2, 26, "string"),
                    new DSRESTParameterMetaData("", 4, 4, "Boolean")
                };
            }
            return TSM_FinanceiroPagar_Metadata;
        }

    }
}
