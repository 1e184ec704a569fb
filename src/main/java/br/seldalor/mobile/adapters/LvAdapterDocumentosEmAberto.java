/*
 * Feeds an Android list with open documents from an in-memory list of
 * ItemListViewDocumentosEmAberto. getView reuses a recycled row or inflates
 * listviewdocumentosemaberto, writes client, document, issue date, due date, delay, value and
 * seller into its text views, hides the seller label, name and their LinearLayout when
 * Funcoes.VerificaSupervisor returns "N", and alternates the row background by position.
 */
package br.seldalor.mobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.seldalor.mobile.classesviews.ItemListViewDocumentosEmAberto;
import br.seldalor.mobile.newkar.Funcoes;
import br.seldalor.mobile.newkar.R;

import java.util.ArrayList;

public class LvAdapterDocumentosEmAberto extends BaseAdapter{

	private LayoutInflater mInflater;
	/**
	 * Kept only for the supervisor check in getView.
	 */
	private Context context;
	private ArrayList<ItemListViewDocumentosEmAberto> itens;	
	
	public LvAdapterDocumentosEmAberto(Context context, ArrayList<ItemListViewDocumentosEmAberto> itens){
		//Itens que preencheram o listview
		this.itens = itens;
		
		//responsavel por pegar o Layout do item.
		mInflater = LayoutInflater.from(context);
		
		this.context = context;
	}
	

	public int getCount() {
		return itens.size();
	}

	public ItemListViewDocumentosEmAberto getItem(int position) {
		return itens.get(position);
	}

	/**
	 * Position doubles as the id, so it is not tied to a document.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ItemListViewDocumentosEmAberto item = itens.get(position);

		//Pega o layout do item
        View verificatela = convertView;  
        // Inflated only when nothing is recycled; with a null parent, the layout parameters on the
        // root of listviewdocumentosemaberto are not applied against the list.
        if (verificatela == null)  
            verificatela = mInflater.inflate(R.layout.listviewdocumentosemaberto, null);  
		
        //chama as variaveis que vao ser preenchidas
        verificatela.setId(item.getId());

        TextView tvcliente = (TextView) verificatela.findViewById(R.id.tvCliente);
        tvcliente.setText(item.getCliente());
        
        TextView tvdocumento = (TextView) verificatela.findViewById(R.id.tvDocumento);
        tvdocumento.setText(item.getDocumento());
        
        TextView tvemissao = (TextView) verificatela.findViewById(R.id.tvEmissao);
        tvemissao.setText(item.getEmissao());

        TextView tvvencimento = (TextView) verificatela.findViewById(R.id.tvVencimento);
        tvvencimento.setText(item.getVencimento());
        
        TextView tvatraso = (TextView) verificatela.findViewById(R.id.tvAtraso);
        tvatraso.setText(item.getAtraso());
        
        TextView tvvalor = (TextView) verificatela.findViewById(R.id.tvValor);
        tvvalor.setText(item.getValor());
        
        TextView tvvendedor = (TextView) verificatela.findViewById(R.id.tvNomeVendedor);
        tvvendedor.setText(item.getVendedor());
        
        //se o usuario nao for supervisor, coloca a visibilidade do vendedor como GONE
        String strsupervisor = Funcoes.VerificaSupervisor(context);
        
        // All three views are hidden so neither the label, the name nor their row leaves empty
        // space; GONE, unlike INVISIBLE, takes no layout room.
        if(strsupervisor.equals("N")){
        	TextView Vendedor = (TextView) verificatela.findViewById(R.id.tvVendedor);
        	TextView NomeVendedor = (TextView) verificatela.findViewById(R.id.tvNomeVendedor);
        	LinearLayout LlVendedor = (LinearLayout) verificatela.findViewById(R.id.llVendedor);
        	
        	Vendedor.setVisibility(View.GONE);
        	NomeVendedor.setVisibility(View.GONE);
        	LlVendedor.setVisibility(View.GONE);
        }
        
        // Striping follows position parity, e.g. position 2 gets alterselector1 and 3 gets
        // alterselector2, and is reapplied because views are recycled.
        if (position % 2 == 0){
    		verificatela.setBackgroundResource(R.drawable.alterselector1);
    	}else{
    		verificatela.setBackgroundResource(R.drawable.alterselector2);
    	}
      

		return verificatela;
	}

	
}
