/*
 * Builds a seller ranking report from the local sales table and hands it to VisualizaRelatorio for
 * display. On creation it reads the earliest and latest sale dates and pre-fills the two masked
 * date fields with them. A search click checks the typed dates against that range. A background
 * thread then runs a grouped query and writes its rows as an HTML file under external storage. The
 * shared cursor field is set in onCreate, replaced by each search, read row by row by
 * GeraArquivoRanking and closed in onDestroy, while FinalizaDialogo closes the progress dialog
 * from any thread.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import br.seldalor.mobile.adapters.DBAdapterEmpresa;
import br.seldalor.mobile.adapters.DBAdapterVendas;
import br.seldalor.mobile.classedados.Empresa;
import br.seldalor.mobile.configuracoes.Configuracoes;

import java.io.BufferedWriter;
import java.io.FileWriter;

public class TelaRankingVendedor extends Activity {
    // Variaveis
    private EditText edInicio;
    private EditText edFim;
    private ImageButton btVoltar;
    private ImageButton btPesquisar;
    private DBAdapterVendas dsVendas;
    /**
     * Holds the query result currently in use; GeraArquivoRanking reads this field directly, so a
     * search must assign it before the report is written.
     */
    private Cursor cursor;
    /**
     * Lowest and highest stored sale dates, kept in the stored form so they can be parsed as
     * integers and compared with typed dates; both hold the no-sales text when the table is empty.
     */
    private String inicio;
    private String fim;
    private ProgressDialog dialog;
    private Handler handler = new Handler();
    /**
     * Row count of the last ranking query, reset to 0 at the start of each search.
     */
    private int registros;
    /**
     * Built by the search thread: condicao is the WHERE clause and ordem the ORDER BY clause, both
     * appended to the ranking query.
     */
    String condicao;
    String ordem;

    // Funcao tela principal
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.telarankingvendedor);

        //Formato da barra superior
        TextView t = (TextView) findViewById(android.R.id.title);
        t.setGravity(Gravity.CENTER_HORIZONTAL);

        // Inicializa variaveis
        btVoltar = (ImageButton) findViewById(R.id.btVoltar);
        btPesquisar = (ImageButton) findViewById(R.id.btPesquisar);

        //Campos de data com mascara
        edInicio = (EditText) findViewById(R.id.edInicio);
        // The mask is 10 characters long, so a complete date typed into either field has exactly
        // length 10, which the click handler relies on.
        edInicio.addTextChangedListener(Mask.insert("##/##/####", edInicio));
        edFim = (EditText) findViewById(R.id.edFim);
        edFim.addTextChangedListener(Mask.insert("##/##/####", edFim));

        // Botao voltar
        btVoltar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        //Seleciona maior e menores datas
        dsVendas = new DBAdapterVendas(this);
        dsVendas.open();
        // The query always yields one row, and min and max return null when the table has no rows,
        // which is how the empty case below is detected.
        cursor = dsVendas.ConsultaVendas("select min(data) inicio, max(data) fim from vendas");
        dsVendas.close();
        // With no sales both fields keep the same marker text, which the click handler checks
        // before anything else and uses to refuse every search.
        if (cursor.getString(0) == null) {
            inicio = "NENHUMA VENDA ENCONTRADA";
            fim = "NENHUMA VENDA ENCONTRADA";
        } else {
            inicio = cursor.getString(0);
            fim = cursor.getString(1);
            // Stored dates are shown through Funcoes.AcertaData, the same conversion used in the
            // range error messages, so the prefilled fields span the whole sales period.
            edInicio.setText(Funcoes.AcertaData(inicio));
            edFim.setText(Funcoes.AcertaData(fim));
        }
        cursor.close();

        // Botao pesquisar
        btPesquisar.setOnClickListener(btPesquisar_Click);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the last search's cursor
        cursor.close();
    }

    // Se clica no btPesquisar
    public View.OnClickListener btPesquisar_Click = new View.OnClickListener() {
        public void onClick(View v) {
            // Valida datas
            if (inicio.equals("NENHUMA VENDA ENCONTRADA")) {
                Funcoes.Mensagem("Erro", "Não exitem vendas na base de dados.", TelaRankingVendedor.this);
                edInicio.requestFocus();
                return;
            } else if (!edInicio.getText().toString().equals("") && (edInicio.getText().toString().length() < 10)) {
                Funcoes.Mensagem("Erro", "Data inicial inválida.", TelaRankingVendedor.this);
                edInicio.requestFocus();
                return;
            } else if (!edFim.getText().toString().equals("") && (edFim.getText().toString().length() < 10)) {
                Funcoes.Mensagem("Erro", "Data final inválida.", TelaRankingVendedor.this);
                edFim.requestFocus();
                return;
            } else {
                if (!edInicio.getText().toString().equals("")) {
                    // GravaData turns the typed text into the stored form so it can be compared
                    // numerically with inicio and fim; dates on either boundary are accepted
                    // because only strict less-than and greater-than fail.
                    String ValidaInicio = Funcoes.GravaData(edInicio.getText().toString());
                    if ((Integer.parseInt(ValidaInicio) < Integer.parseInt(inicio)) || (Integer.parseInt(ValidaInicio) > Integer.parseInt(fim))) {
                        Funcoes.Mensagem("Erro", "Data inicial inválida. Selecione um período entre " + Funcoes.AcertaData(inicio) + " e " + Funcoes.AcertaData(fim) + ".", TelaRankingVendedor.this);
                        edInicio.requestFocus();
                        return;
                    }
                }
                // Same range check for the end date; each field is checked on its own, so an empty
                // start with a filled end still passes.
                if (!edFim.getText().toString().equals("")) {
                    String ValidaFim = Funcoes.GravaData(edFim.getText().toString());
                    if ((Integer.parseInt(ValidaFim) > Integer.parseInt(fim)) || (Integer.parseInt(ValidaFim) < Integer.parseInt(inicio))) {
                        Funcoes.Mensagem("Erro", "Data final inválida. Selecione um período entre " + Funcoes.AcertaData(inicio) + " e " + Funcoes.AcertaData(fim) + ".", TelaRankingVendedor.this);
                        edFim.requestFocus();
                        return;
                    }
                }
            }

            // DEsativa teclado
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edInicio.getWindowToken(), 0);

            // Every path through the thread below ends in FinalizaDialogo, which is what closes
            // this dialog.
            dialog = ProgressDialog.show(TelaRankingVendedor.this, "Aguarde",
                    "Realizando pesquisa...");
            // Rodar em uma thread
            Thread thread = new Thread() {
                @Override
                public void run() {
                    // The always-true base clause lets the optional date filter be appended with a
                    // plain " and".
                    condicao = " WHERE (_id is not null)";
                    registros = 0;
                    try {
                        // The date filter applies only when both fields are filled; with either
                        // one empty the ranking covers every sale.
                        if (!edInicio.getText().toString().equals("") && !edFim.getText().toString().equals("")) {
                            condicao = condicao + " and ((data>= '" + Funcoes.GravaData(edInicio.getText().toString()) + "') and (data<= '" + Funcoes.GravaData(edFim.getText().toString()) + "'))";
                        }
                        // Highest total first; sellers with equal totals are ordered by name,
                        // which fixes the position numbers in the report.
                        ordem = " ORDER BY TOTAL DESC, VENDEDOR";
                        // Fecha o cursor se estiver aberto
                        if (cursor != null) {
                            cursor.close();
                        }
                        dsVendas.open();
                        // Consultar o banco
                        cursor = dsVendas.ConsultaVendas("select vendedor, sum(valor) Total, count(*) Pedidos from vendas" + condicao + " GROUP BY vendedor" + ordem + " limit 200");
                        dsVendas.close();
                        registros = cursor.getCount();
                        // With no matching rows the dialog closes with a short message and no file
                        // is written.
                        if (registros == 0) {
                            FinalizaDialogo("Nenhuma venda encontrada.", false);
                            return;
                        } else {
                            // The dialog is dismissed before the file is written, and the report
                            // activity is started from this background thread once it is written.
                            FinalizaDialogo("", false);
                            // GeraArquivoRanking writes the file on this thread and returns
                            // false when it fails, so the viewer opens only a complete report.
                            if (GeraArquivoRanking()) {
                                // The extra name and file name must match what VisualizaRelatorio
                                // reads and what GeraArquivoRanking writes.
                                Intent i = new Intent(TelaRankingVendedor.this, VisualizaRelatorio.class);
                                i.putExtra("NomeArquivo", "rankingvendedores.html");
                                startActivity(i);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure in the query is logged, and the dialog closes with a short
                        // error toast.
                        Log.e("Lumora Mobile", e.toString());
                        FinalizaDialogo("Erro na pesquisa", false);
                    }
                }
            };
            thread.start();
        }
    };

    /**
     * The handler was created with the activity on the UI thread, so posting to it lets background
     * code touch the toast and dialog; an empty message only closes the dialog, and AvisoLongo
     * picks the long or short toast duration.
     */
    private void FinalizaDialogo(final String mensagem, final boolean AvisoLongo) {
        handler.post(new Runnable() {
            public void run() {
                if (!mensagem.equals("")) {
                    if (AvisoLongo) {
                        Toast.makeText(TelaRankingVendedor.this, mensagem, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(TelaRankingVendedor.this, mensagem, Toast.LENGTH_SHORT).show();
                    }
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Runs on the caller's (search) thread. Any exception is logged and shown, and the result is
     * false.
     */
    private boolean GeraArquivoRanking() {
                try {
                    // The path is plain string concatenation, so Configuracoes.pastatemp must
                    // supply the separators around the folder; FileWriter replaces any earlier
                    // report with the same name.
                    BufferedWriter bw = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory() + Configuracoes.pastatemp + "rankingvendedores.html"));
                    // Seleciona os dados a empresa
                    DBAdapterEmpresa dsEmpresa = new DBAdapterEmpresa(TelaRankingVendedor.this);
                    // The finally block closes the company adapter and the writer even when a
                    // write fails; the exception then reaches the outer catch, which returns
                    // false.
                    try {
                    dsEmpresa.open();
                    Empresa empresa = dsEmpresa.getEmpresa(null);
                    // Monta as linhas do arquivo
                    bw.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">");
                    bw.newLine();
                    bw.write("<HTML>");
                    bw.newLine();
                    bw.write("<HEAD>");
                    bw.newLine();
                    bw.write("<TITLE>Ranking Vendedores</TITLE>");
                    bw.newLine();
                    bw.write("</HEAD>");
                    bw.newLine();
                    bw.write("<BODY>");
                    bw.newLine();
                    bw.write("<TABLE BORDER=1 cellspacing=1 WIDTH=600>");
                    bw.newLine();
                    bw.write("	<TR>");
                    bw.newLine();
                    bw.write("		<TD COLSPAN=4>");
                    bw.newLine();
                    bw.write("			<TABLE BORDER=1 cellspacing=0 frame=\"void\" BORDER RULES=cols>");
                    bw.newLine();
                    bw.write("				<TR>");
                    bw.newLine();
                    // The company name and phone go through textoHtml so characters such as '<' or
                    // '&' show as text instead of breaking the markup.
                    bw.write("					<TD WIDTH=420><FONT face=\"Arial\" SIZE=3><b>" + textoHtml(Funcoes.Capitalize(empresa.getRazao(), true)) + "</b><br><FONT face=\"Arial\" SIZE=2>Emissao: " + Funcoes.RetornaDataHora() + "</TD>");
                    bw.newLine();
                    bw.write("					<TD WIDTH=180><P ALIGN=RIGHT><FONT face=\"Arial\" SIZE=3><b>Fone: " + textoHtml(empresa.getFone()) + "</b></P></TD>");
                    bw.newLine();
                    bw.write("				</TR>");
                    bw.newLine();
                    bw.write("			</TABLE>");
                    bw.newLine();
                    bw.write("		</TD>");
                    bw.newLine();
                    bw.write("	</TR>");
                    bw.newLine();
                    bw.write("	<TR>");
                    bw.newLine();
                    // The "de" part is left out when the start field is empty, while the end text
                    // is always printed; an empty start and an end of X gives "Ranking Vendedores
                    // a X".
                    bw.write("		<TD COLSPAN=4 bgcolor=\"#cccccc\"><P ALIGN=CENTER><FONT face=\"Arial\" SIZE=2><b>Ranking Vendedores " + (edInicio.getText().toString().equals("") ? "" : " - de " + textoHtml(edInicio.getText().toString())) + " a " + textoHtml(edFim.getText().toString()) + "</b></P></TD>");
                    bw.newLine();
                    bw.write("	</TR>");
                    bw.newLine();
                    bw.write("	<TR>");
                    bw.newLine();
                    bw.write("		<TD WIDTH = 25><P ALIGN=CENTER><FONT face=\"Arial\" SIZE=2><b>Posicao</P></b></TD>");
                    bw.newLine();
                    bw.write("		<TD WIDTH = 490><P ALIGN=LEFT><FONT face=\"Arial\" SIZE=2><b>Vendedor</P></b></TD>");
                    bw.newLine();
                    bw.newLine();
                    bw.write("		<TD WIDTH = 35><P ALIGN=RIGHT><FONT face=\"Arial\" SIZE=2><b>Pedidos</b></P></TD>");
                    bw.newLine();
                    bw.write("		<TD WIDTH = 50><P ALIGN=RIGHT><FONT face=\"Arial\" SIZE=2><b>Valor</b></P></TD>");
                    bw.newLine();
                    bw.write("	</TR>");
                    bw.newLine();
                    // Imprime os dados na ordem do cursor;
                    double Total = 0;
                    // The loop runs getCount times and moves the cursor forward after each row, so
                    // it reads from the cursor's current position onward; i doubles as the ranking
                    // position because the query sorts by total descending.
                    for (int i = 1; i <= cursor.getCount(); i++) {
                        bw.write("	<TR>");
                        bw.newLine();
                        bw.write("		<TD WIDTH = 25><P ALIGN=CENTER><FONT face=\"Arial\" SIZE=2>" + i + "</P></TD>");
                        bw.newLine();
                        bw.write("		<TD WIDTH = 490><P ALIGN=LEFT><FONT face=\"Arial\" SIZE=2>" + textoHtml(cursor.getString(0)) + "</P></TD>");
                        bw.newLine();
                        // Column 2 (order count) is formatted with 0 decimals and column 1 (value)
                        // with 2.
                        bw.write("		<TD WIDTH = 35><P ALIGN=RIGHT><FONT face=\"Arial\" SIZE=2>" + Funcoes.FormataValor(cursor.getDouble(2), 0) + "</P></TD>");
                        bw.newLine();
                        bw.write("		<TD WIDTH = 50><P ALIGN=RIGHT><FONT face=\"Arial\" SIZE=2>" + Funcoes.FormataValor(cursor.getDouble(1), 2) + "</P></TD>");
                        bw.newLine();
                        // The footer total adds up column 1 across all printed rows; for rows of
                        // 150.5 and 49.5 it shows 200 with two decimals.
                        Total = Total + cursor.getDouble(1);
                        bw.write("	</TR>");
                        bw.newLine();
                        cursor.moveToNext();
                    }
                    bw.write("	<TR>");
                    bw.newLine();
                    // The label cell spans the first three columns so the total lines up under the
                    // value column.
                    bw.write("		<TD COLSPAN=3 bgcolor=\"#cccccc\"  STYLE=\"padding-right: 0.1cm\"><P ALIGN=RIGHT><FONT face=\"Arial\" SIZE=2><b>Total: </b></P></TD>");
                    bw.newLine();
                    bw.write("		<TD bgcolor=\"#cccccc\"  STYLE=\"padding-right: 0.1cm\"><P ALIGN=RIGHT><FONT face=\"Arial\" SIZE=2><b>" + Funcoes.FormataValor(Total, 2) + "</b></P></TD>");
                    bw.newLine();
                    bw.write("	</TR>");
                    bw.newLine();
                    //Final monta arquivo html
                    bw.newLine();
                    bw.write("</TABLE>");
                    bw.newLine();
                    bw.write("<TABLE BORDER=0 cellspacing=0 WIDTH=600>");
                    bw.newLine();
                    bw.write("	<TR>");
                    bw.newLine();
                    bw.write("		<TD><P ALIGN=RIGHT><FONT face=\"Arial\" SIZE=1><b>Copyright &copy; 2017 Lumora Technology www.lumora.example</b></P></TD>");
                    bw.newLine();
                    bw.write("	</TR>");
                    bw.newLine();
                    bw.write("</TABLE>");
                    bw.newLine();
                    bw.write("</BODY>");
                    bw.newLine();
                    bw.write("</HTML>");
                    bw.newLine();
                    bw.flush();
                    } finally {
                        dsEmpresa.close();
                        bw.close();
                    }
                } catch (Exception e) {
                    // The caller opens the viewer only on true.
                    Log.e("Lumora", e.toString());
                    FinalizaDialogo("Erro na geração do relatório.", false);
                    return false;
                }
        return true;
    }

    /**
     * Null is passed through unchanged rather than escaped, so string concatenation prints it as
     * "null"; any other text is HTML-encoded by TextUtils.htmlEncode.
     */
    private static String textoHtml(String texto) {
        return texto == null ? null : TextUtils.htmlEncode(texto);
    }

}
