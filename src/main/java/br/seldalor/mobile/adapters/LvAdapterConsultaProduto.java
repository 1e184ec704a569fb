/*
 * Feeds an Android list with product rows from an in-memory list of ItemListViewConsultaProduto.
 * getView reuses a recycled row or inflates listviewconsultaproduto, fills code, description,
 * application, stock, sale price, promotion, supplier and forecast text views from the item, and
 * alternates the background by position.
 */
package br.seldalor.mobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.seldalor.mobile.classesviews.ItemListViewConsultaProduto;
import br.seldalor.mobile.newkar.R;

import java.util.ArrayList;

public class LvAdapterConsultaProduto extends BaseAdapter{

	private LayoutInflater mInflater;
	private ArrayList<ItemListViewConsultaProduto> itens;

	public LvAdapterConsultaProduto(Context context, ArrayList<ItemListViewConsultaProduto> itens){
		//Itens que preencheram o listview
		this.itens = itens;
		
		//responsavel por pegar o Layout do item.
		mInflater = LayoutInflater.from(context);
		
	}

	public int getCount() {
		return itens.size();
	}

	public ItemListViewConsultaProduto getItem(int position) {
		return itens.get(position);
	}

	/**
	 * The id is the position, so it changes whenever items are added or removed before it.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ItemListViewConsultaProduto item = itens.get(position);
		
		//Pega o layout do item
        View verificatela = convertView;  
        // A recycled view keeps the prior row's content until every text view below is set again.
        if (verificatela == null)  
            verificatela = mInflater.inflate(R.layout.listviewconsultaproduto, null);  
		
        //chama as variaveis que vao ser preenchidas
        verificatela.setId(item.get_Id());

        TextView tvcodigoproduto = (TextView) verificatela.findViewById(R.id.tvCodigoProduto);
        tvcodigoproduto.setText(item.getCodigo());

        TextView tvdescricao = (TextView) verificatela.findViewById(R.id.tvDescricao);
        tvdescricao.setText(item.getDescricao());
        
        TextView tvaplicacao= (TextView) verificatela.findViewById(R.id.tvAplicacao);
        tvaplicacao.setText(item.getAplicacao());
        
        TextView tvestoque = (TextView) verificatela.findViewById(R.id.tvEstoque);
        tvestoque.setText(item.getEstoque());
        
        TextView tvprecovenda = (TextView) verificatela.findViewById(R.id.tvPrecoVenda);
        tvprecovenda.setText(item.getPreco());
        
        TextView tvpromocao = (TextView) verificatela.findViewById(R.id.tvPromocao);
        tvpromocao.setText(item.getPromocao());
        
        TextView tvfornecedor = (TextView) verificatela.findViewById(R.id.tvFornecedor);
        tvfornecedor.setText(item.getFornecedor());
        
        TextView tvprevisao = (TextView) verificatela.findViewById(R.id.tvPrevisao);
        tvprevisao.setText(item.getPrevisao());
        
        // Even positions use alterselector1 and odd ones alterselector2, e.g. 0 and 1; the
        // resource is set on each call so a recycled row does not keep the wrong stripe.
        if (position % 2 == 0){
    		verificatela.setBackgroundResource(R.drawable.alterselector1);
    	}else{
    		verificatela.setBackgroundResource(R.drawable.alterselector2);
    	}        

		return verificatela;
		
	}

	
}
