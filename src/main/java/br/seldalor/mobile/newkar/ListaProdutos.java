/*
 * Shows the products that match a filter and a sort order passed in the launching intent, with
 * discounted prices worked out for each row. onCreate opens the product query and looks up the
 * state named in the intent. It then starts a background thread that walks the cursor, compounds
 * the discounts and fills the item list. That thread ends by calling FinalizaDialogo, which posts
 * back through the handler to bind the list and close the progress dialog on the UI thread. A tap
 * either returns the product's code to the caller or opens its detail screen, depending on whether
 * a "retornar" extra was sent.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.seldalor.mobile.adapters.DBAdapterEstados;
import br.seldalor.mobile.adapters.DBAdapterProdutos;
import br.seldalor.mobile.adapters.LvAdapterConsultaProduto;
import br.seldalor.mobile.classedados.Estados;
import br.seldalor.mobile.classedados.Produtos;
import br.seldalor.mobile.classesviews.ItemListViewConsultaProduto;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ListaProdutos extends Activity {
	
	private DBAdapterProdutos dsprodutos;
	private Cursor cursor;
	private TextView tvTotalProdutos;
	private ArrayList<ItemListViewConsultaProduto> produtosencontrados; 
	public LvAdapterConsultaProduto adapterListViewConsultaProduto;
    private ListView lvProdutos;
    /**
     * Filter and sort clauses from the intent; they feed the query and are forwarded unchanged to
     * TelaProdutos, so the detail screen gets the same selection.
     */
    String condicao, ordem;
    private ImageButton btVoltar;
    private ProgressDialog dialog;
    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper; the
     * worker thread posts its UI work through it.
     */
    private Handler handler = new Handler();
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listaprodutos);
        TextView t = (TextView)findViewById(android.R.id.title);
        t.setGravity(Gravity.CENTER_HORIZONTAL);

        btVoltar = (ImageButton) findViewById(R.id.btVoltar);
        btVoltar.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					finish();
					
				}
			});
        
		condicao = getIntent().getStringExtra("_condicao");
		ordem = getIntent().getStringExtra("_ordem");
		tvTotalProdutos = (TextView) findViewById(R.id.tvTotalProdutos);
		lvProdutos = (ListView) findViewById(R.id.lvProdutos);

		// Shown before the query runs and dismissed only inside FinalizaDialogo, on both success
		// and failure.
		dialog = ProgressDialog.show(this, "Aguarde", "Carregando lista de produtos...");
        
		dsprodutos = new DBAdapterProdutos(this);
		dsprodutos.open();
		if (cursor!=null) cursor.close();
		cursor = dsprodutos.getConsultaProduto(condicao, ordem);
		// The count is shown at once, before the worker has built any rows.
		tvTotalProdutos.setText(String.valueOf(cursor.getCount())+"  produtos encontrados."); 
		produtosencontrados = new ArrayList<ItemListViewConsultaProduto>();
		cursor.moveToFirst();

		//Busca o estado para o desconto adicional
		DBAdapterEstados dsestado = new DBAdapterEstados(ListaProdutos.this);
		dsestado.open();
		// State found by its sigla, escaped as an SQL literal; its discount is applied only to
		// rows whose adicionalestado is "S".
		final Estados estado = dsestado.getEstados("sigla="+DatabaseUtils.sqlEscapeString(String.valueOf(getIntent().getStringExtra("estado"))));
		dsestado.close();

		Thread calcula = new Thread() {
			@Override
	        public void run() {
				try{
					Double Liquido;
					Double LiquidoMx;
					Double ProLiquido;

				    NumberFormat currency = NumberFormat.getCurrencyInstance( new Locale( "pt", "BR" ) );

					// Each pass reads the current row and then advances, so the loop runs once per
					// row, starting from the moveToFirst position.
					for (int i=1;i<=cursor.getCount();i++) {

						//Desconto preco normal
						Liquido = cursor.getDouble(cursor.getColumnIndex("preco"));

						// Each discount applies to the price left by the one before, so they
						// compound: preco 100 with desconto01 10 and desconto02 5 gives 90, then
						// 85.5, not 85.
						Liquido = Liquido - ((Liquido * cursor.getDouble(cursor.getColumnIndex("desconto01"))) / 100);
						Liquido = Liquido - ((Liquido * cursor.getDouble(cursor.getColumnIndex("desconto02"))) / 100);
						Liquido = Liquido - ((Liquido * cursor.getDouble(cursor.getColumnIndex("desconto03"))) / 100);
						Liquido = Liquido - ((Liquido * cursor.getDouble(cursor.getColumnIndex("desconto04"))) / 100);
						Liquido = Liquido - ((Liquido * cursor.getDouble(cursor.getColumnIndex("desconto05"))) / 100);

						//Verifica se é para adicionar desconto do estado
						if (cursor.getString(cursor.getColumnIndex("adicionalestado")).equals("S")) {
							Liquido = Liquido - ((Liquido * estado.getDesconto()) / 100);
						}

						//Desconto tabela maxima
						LiquidoMx = cursor.getDouble(cursor.getColumnIndex("preco"));

						LiquidoMx = LiquidoMx - ((LiquidoMx * cursor.getDouble(cursor.getColumnIndex("descontomx01"))) / 100);
						LiquidoMx = LiquidoMx - ((LiquidoMx * cursor.getDouble(cursor.getColumnIndex("descontomx02"))) / 100);
						LiquidoMx = LiquidoMx - ((LiquidoMx * cursor.getDouble(cursor.getColumnIndex("descontomx03"))) / 100);
						LiquidoMx = LiquidoMx - ((LiquidoMx * cursor.getDouble(cursor.getColumnIndex("descontomx04"))) / 100);
						LiquidoMx = LiquidoMx - ((LiquidoMx * cursor.getDouble(cursor.getColumnIndex("descontomx05"))) / 100);

						//Verifica se é para adicionar desconto do estado
						if (cursor.getString(cursor.getColumnIndex("adicionalestado")).equals("S")) {
							LiquidoMx = LiquidoMx - ((LiquidoMx * estado.getDesconto()) / 100);
						}

						//Desconto de promoção
						ProLiquido = cursor.getDouble(cursor.getColumnIndex("promocao"));

						ProLiquido = ProLiquido - ((ProLiquido * cursor.getDouble(cursor.getColumnIndex("desconto01"))) / 100);
						ProLiquido = ProLiquido - ((ProLiquido * cursor.getDouble(cursor.getColumnIndex("desconto02"))) / 100);
						ProLiquido = ProLiquido - ((ProLiquido * cursor.getDouble(cursor.getColumnIndex("desconto03"))) / 100);
						ProLiquido = ProLiquido - ((ProLiquido * cursor.getDouble(cursor.getColumnIndex("desconto04"))) / 100);
						ProLiquido = ProLiquido - ((ProLiquido * cursor.getDouble(cursor.getColumnIndex("desconto05"))) / 100);

						//Verifica se é para adicionar desconto do estado
						if (cursor.getString(cursor.getColumnIndex("adicionalestado")).equals("S")) {
							ProLiquido = ProLiquido - ((ProLiquido * estado.getDesconto()) / 100);
						}

						ItemListViewConsultaProduto item = new ItemListViewConsultaProduto(
								cursor.getInt(cursor.getColumnIndex("_id")),
								cursor.getString(cursor.getColumnIndex("codigo")),
								cursor.getString(cursor.getColumnIndex("descricao")),								
								cursor.getString(cursor.getColumnIndex("aplicacao")),								
								cursor.getString(cursor.getColumnIndex("infoestoque")),
								currency.format(Liquido)+" / "+currency.format(LiquidoMx),
								currency.format(ProLiquido),
								cursor.getString(cursor.getColumnIndex("fornecedor")),
								cursor.getString(cursor.getColumnIndex("previsaoentrega")));
						produtosencontrados.add(item);
						cursor.moveToNext();
					}
					
					// The cursor and database are closed only after every row has been copied into
					// produtosencontrados.
					cursor.close(); 
					dsprodutos.close();
					
					// An empty message tells FinalizaDialogo to bind the list instead of showing a
					// toast.
					FinalizaDialogo("",false);
				} catch (Exception e) {
					Log.e("Epsystem Mobile", e.toString());
					// On any failure the list is never bound, so rows already added are not shown;
					// only a short toast appears.
					FinalizaDialogo("Erro ao carrega lista de produtos",false);
				}
			}
	    };
	    calcula.start();
        
        lvProdutos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// When the caller asked for a return, the tapped row view's id is used as the
				// product _id, and that product's codigo is sent back with result code 1.
				if (getIntent().getStringExtra("retornar") != null) {
					DBAdapterProdutos dsprodutos = new DBAdapterProdutos(ListaProdutos.this);
					dsprodutos.open();
					Produtos produto = dsprodutos.getProduto("_id = "+view.getId(), "");
					Intent intent = new Intent();
					intent.putExtra("codigoproduto", produto.getCodigo());
					dsprodutos.close();
					setResult(1, intent);
					finish();
				} else {
					// Otherwise the same id, with the current filter and order, opens the detail
					// screen.
					Intent intent = new Intent(ListaProdutos.this, TelaProdutos.class);
					intent.putExtra("_idProduto", view.getId());
					intent.putExtra("_condicao", condicao);
					intent.putExtra("_ordem", ordem);
					startActivity(intent);
				}
			}
        });        
	}
	
	/**
	 * Runs its body on the UI thread through handler. A non-empty message shows a toast, long or
	 * short according to AvisoLongo; an empty one binds the finished list. The dialog is dismissed
	 * in both cases.
	 */
	private void FinalizaDialogo(final String mensagem, final boolean AvisoLongo) {
        handler.post(new Runnable() {
            public void run() {
            	if (!mensagem.equals("")) {
	            	if (AvisoLongo) Toast.makeText(ListaProdutos.this, mensagem, Toast.LENGTH_LONG).show(); else
	            	Toast.makeText(ListaProdutos.this, mensagem, Toast.LENGTH_SHORT).show();
            	} else {
            		adapterListViewConsultaProduto = new LvAdapterConsultaProduto(ListaProdutos.this, produtosencontrados);
            		lvProdutos.setAdapter(adapterListViewConsultaProduto);
            		lvProdutos.requestFocus();
            	}
            	dialog.dismiss();
            }	
        });
    }

}
