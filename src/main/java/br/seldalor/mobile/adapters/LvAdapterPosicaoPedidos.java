/*
 * Feeds an Android list with order status rows from an in-memory list of
 * ItemListViewPosicaoPedidos. getView reuses a recycled row or inflates listviewposicaopedidos,
 * writes client, order, value, status, inclusion, typing, credit and billing fields and the seller
 * name into its text views, hides the seller views when Funcoes.VerificaSupervisor returns "N",
 * and alternates the background by position.
 */
package br.seldalor.mobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.seldalor.mobile.classesviews.ItemListViewPosicaoPedidos;
import br.seldalor.mobile.newkar.Funcoes;
import br.seldalor.mobile.newkar.R;

import java.util.ArrayList;

public class LvAdapterPosicaoPedidos extends BaseAdapter{

	private LayoutInflater mInflater;
	private Context context;
	/**
	 * Held by reference; getCount and getView read it live, so a change to the caller's list
	 * affects the next redraw.
	 */
	private ArrayList<ItemListViewPosicaoPedidos> itens;

	public LvAdapterPosicaoPedidos(Context context, ArrayList<ItemListViewPosicaoPedidos> itens){
		//Itens que preencheram o listview
		this.itens = itens;
		
		//responsavel por pegar o Layout do item.
		mInflater = LayoutInflater.from(context);
		
		this.context = context;
	}

	public int getCount() {
		return itens.size();
	}

	public ItemListViewPosicaoPedidos getItem(int position) {
		return itens.get(position);
	}

	/**
	 * Position is returned as the id, so ids are not stable across list changes.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ItemListViewPosicaoPedidos item = itens.get(position);
		
		//Pega o layout do item
        View verificatela = convertView;  
        // Recycled views already contain another order's texts, so every field below must be
        // rewritten before returning.
        if (verificatela == null)  
            verificatela = mInflater.inflate(R.layout.listviewposicaopedidos, null);  
		
        //chama as variaveis que vao ser preenchidas
        verificatela.setId(item.get_Id());

        TextView tvcliente = (TextView) verificatela.findViewById(R.id.tvCliente);
        tvcliente.setText(item.getCliente());
        
        TextView tvpedido = (TextView) verificatela.findViewById(R.id.tvPedido);
        tvpedido.setText(item.getPedido());
        
        TextView tvvalor = (TextView) verificatela.findViewById(R.id.tvValor);
        tvvalor.setText(item.getValor());

        TextView tvstatus = (TextView) verificatela.findViewById(R.id.tvStatus);
        tvstatus.setText(item.getStatus());
        
        TextView tvinclusao = (TextView) verificatela.findViewById(R.id.tvInclusao);
        tvinclusao.setText(item.getInclusao());
        
        TextView tvdigitacao = (TextView) verificatela.findViewById(R.id.tvDigitacao);
        tvdigitacao.setText(item.getDigitacao());
        
        TextView tvcredito = (TextView) verificatela.findViewById(R.id.tvCredito);
        tvcredito.setText(item.getCredito());
        
        TextView tvfaturamento = (TextView) verificatela.findViewById(R.id.tvFaturamento);
        tvfaturamento.setText(item.getFaturamento());
        
        TextView tvvendedor = (TextView) verificatela.findViewById(R.id.tvNomeVendedor);
        tvvendedor.setText(item.getVendedor());
        
        //se o usuario nao for supervisor, coloca a visibilidade do vendedor como GONE
        String strsupervisor = Funcoes.VerificaSupervisor(context);
        
        // Runs on every row; tvNomeVendedor was filled above, but hiding it along with the label
        // and llVendedor removes the whole seller line from the row.
        if(strsupervisor.equals("N")){
        	TextView Vendedor = (TextView) verificatela.findViewById(R.id.tvVendedor);
        	TextView NomeVendedor = (TextView) verificatela.findViewById(R.id.tvNomeVendedor);
        	LinearLayout LlVendedor = (LinearLayout) verificatela.findViewById(R.id.llVendedor);
        	
        	Vendedor.setVisibility(View.GONE);
        	NomeVendedor.setVisibility(View.GONE);
        	LlVendedor.setVisibility(View.GONE);
        }
        
        // Even positions get alterselector1 and odd ones alterselector2, so 0, 2 and 4 share one
        // stripe; set each time since a reused view may hold the other.
        if (position % 2 == 0){
    		verificatela.setBackgroundResource(R.drawable.alterselector1);
    	}else{
    		verificatela.setBackgroundResource(R.drawable.alterselector2);
    	}

		return verificatela;
	}

	
}
