/*
 * Asks for a seller code, pads it to four digits and counts monthly sales totals for sellers whose
 * code starts with it. GraficoVendedor is opened with that code only if at least one row is found.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import br.seldalor.mobile.adapters.DBAdapterVendas;

public class TelaGraficoVendedor extends Activity {
    
	private Button btGrafico;
	private ImageButton btVoltar;
	private EditText edVendedor;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.telagraficovendedor);

        TextView t = (TextView) findViewById(android.R.id.title);
        t.setGravity(Gravity.CENTER_HORIZONTAL);

        btGrafico = (Button) findViewById(R.id.btGrafico);
        btVoltar = (ImageButton) findViewById(R.id.btVoltar);
        edVendedor = (EditText)findViewById(R.id.edVendedor);

        btVoltar.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				
				finish();
			}
		});
	
        btGrafico.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {

				int registros = 0;
				
				if (edVendedor.getText().toString().equals("")) {
					Funcoes.Mensagem("Erro","Código do vendedor não informado.",TelaGraficoVendedor.this);
					edVendedor.requestFocus();
				} else {
					// Normalises the input in the field itself, for example "12" becomes "0012";
					// non-numeric text makes parseInt throw NumberFormatException.
					edVendedor.setText(String.format("%04d",Integer.parseInt(edVendedor.getText().toString())));
				

					// CARREGA DADOS DE VENDA DO VENDEDOR
	    	        DBAdapterVendas dsVendas = new DBAdapterVendas(TelaGraficoVendedor.this);
	    	        dsVendas.open();
	        
	    	        // Prefix match on the padded code, so "0012" matches any seller code beginning
	    	        // with 0012.
	    	        String condicao = " WHERE (vendedor like '" + edVendedor.getText().toString() + "%')";
	    	        String ordem = " ORDER BY data";
	    	      	Cursor cursor = dsVendas.ConsultaVendas("select mesnome, sum(valor) Total,vendedor from vendas" + condicao +
	    	      						 		   " GROUP BY mesnome,vendedor"+ ordem);
	    		    dsVendas.close();
	    	        // Only the row count is needed here, so the cursor is closed straight away.
	    	        registros = cursor.getCount();
	    	        cursor.close();
	    	        if (registros==0) {
	    	        	Funcoes.Mensagem("Informação","Nenhuma venda encontrada.",TelaGraficoVendedor.this);
	    	        } else {
	    	        	Intent intent = new Intent(TelaGraficoVendedor.this,GraficoVendedor.class);
		    			// The padded text is passed as a double, for example "0012" becomes 12.0.
		    			intent.putExtra("idVendedor",Double.parseDouble(edVendedor.getText().toString()));
	    	        	startActivity(intent);
	    	        }
				
	    	        
				}

	    	}
		});
	}
    
}
