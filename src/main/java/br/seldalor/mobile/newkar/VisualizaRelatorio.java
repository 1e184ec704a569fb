/*
 * Displays a report file in a WebView, using the file name passed in the "NomeArquivo" extra and
 * looking in the same temp folder on external storage that the ranking screen writes to. A
 * progress dialog stays open until the load is started. FinalizaDialogo then closes it and turns
 * on zoom, or shows an error toast if starting the load threw an exception.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import br.seldalor.mobile.configuracoes.Configuracoes;

public class VisualizaRelatorio extends Activity {
    // Variaveis
    String _NomeArquivo;
    WebView wvRelatorio;
    private ProgressDialog dialog;
    private Handler handler = new Handler();

    // Funcao tela principal
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visualizarelatorio);

        //Formato da barra superior
        TextView t = (TextView) findViewById(android.R.id.title);
        t.setGravity(Gravity.CENTER_HORIZONTAL);

        wvRelatorio = (WebView) findViewById(R.id.wvRelatorio);
        // The extra name must match the one set by the caller; the file is looked up under
        // Configuracoes.pastatemp.
        _NomeArquivo = getIntent().getStringExtra("NomeArquivo");

        dialog = ProgressDialog.show(VisualizaRelatorio.this, "Aguarde",
                "Carregando arquivo...");

        // The WebView must be called on the UI thread, so the load is posted to it; loadUrl only
        // starts the load, so the dialog closes as soon as it returns, not once the page has loaded.
        Runnable carrega = new Runnable() {
            @Override
            public void run() {
                try {
                    wvRelatorio.loadUrl("file:///" + Environment.getExternalStorageDirectory() + Configuracoes.pastatemp + _NomeArquivo);
                    FinalizaDialogo("", false);
                } catch (Exception e) {
                    Log.e("Lumora Mobile", e.toString());
                    FinalizaDialogo("Erro ao carregar arquivo", false);
                }
            }
        };
        // Posting defers the load until onCreate has returned, so the WebView and dialog are fully
        // set up when it runs.
        handler.post(carrega);

        // Inicializa variaveis
        ImageButton btVoltar = (ImageButton) findViewById(R.id.btVoltar);
        // Botao voltar
        btVoltar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }
    // Fim Criar funcao

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * An empty message marks a successful load start, and only then are zoom controls enabled; a
     * non-empty one is shown as a toast, and the dialog is closed in both cases.
     */
    private void FinalizaDialogo(final String mensagem, final boolean AvisoLongo) {
        handler.post(new Runnable() {
            public void run() {
                if (!mensagem.equals("")) {
                    if (AvisoLongo) {
                        Toast.makeText(VisualizaRelatorio.this, mensagem, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(VisualizaRelatorio.this, mensagem, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //Recursos de Zoom
                    wvRelatorio.getSettings().setBuiltInZoomControls(true);
                    wvRelatorio.getSettings().setSupportZoom(true);
                }
                dialog.dismiss();
            }
        });
    }
}
