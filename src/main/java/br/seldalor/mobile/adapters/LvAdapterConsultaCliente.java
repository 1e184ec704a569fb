/*
 * Feeds an Android list with client rows from an in-memory list of ItemListViewConsultaCliente.
 * getView reuses a recycled row view or inflates listviewconsultacliente, copies the item's code,
 * company and trade names, last purchase and its value, district, city and seller into the row's
 * text views, hides the seller fields when Funcoes.VerificaSupervisor returns "N", and alternates
 * the background by position.
 */
package br.seldalor.mobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.seldalor.mobile.classesviews.ItemListViewConsultaCliente;
import br.seldalor.mobile.newkar.Funcoes;
import br.seldalor.mobile.newkar.R;

import java.util.ArrayList;

public class LvAdapterConsultaCliente extends BaseAdapter{

	private LayoutInflater mInflater;
	private Context context;
	/**
	 * Same list object the caller passed in, not a copy; changes to it show up once the adapter is
	 * notified of a data change.
	 */
	private ArrayList<ItemListViewConsultaCliente> itens;

	public LvAdapterConsultaCliente(Context context, ArrayList<ItemListViewConsultaCliente> itens){
		//Itens que preencheram o listview
		this.itens = itens;
		
		//responsavel por pegar o Layout do item.
		mInflater = LayoutInflater.from(context);
		
		this.context = context;
	}

	public int getCount() {
		return itens.size();
	}

	public ItemListViewConsultaCliente getItem(int position) {
		return itens.get(position);
	}

	/**
	 * Returns the position itself, so an id identifies a slot, not a client, and shifts when the
	 * list changes.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ItemListViewConsultaCliente item = itens.get(position);

		//Pega o layout do item
        View verificatela = convertView;  
        // Inflates only when the list has no view to recycle; a recycled view still holds the
        // previous row's texts and background, which the steps below overwrite.
        if (verificatela == null)  
            verificatela = mInflater.inflate(R.layout.listviewconsultacliente, null);  
		
        //chama as variaveis que vao ser preenchidas
        verificatela.setId(item.get_Id());

        TextView tvcodigocliente = (TextView) verificatela.findViewById(R.id.tvCodigoCliente);
        tvcodigocliente.setText(item.getCodigo());

        TextView tvrazaosocial = (TextView) verificatela.findViewById(R.id.tvRazaoSocial);
        tvrazaosocial.setText(item.getRazao());
        
        TextView tvfantasia = (TextView) verificatela.findViewById(R.id.tvFantasia);
        tvfantasia.setText(item.getFantasia());
        
        TextView tvultimacompra = (TextView) verificatela.findViewById(R.id.tvUltimaCompra);
        tvultimacompra.setText(item.getUltimaCompra());
        
        TextView tvvalorultimacompra = (TextView) verificatela.findViewById(R.id.tvValorUltimaCompra);
        tvvalorultimacompra.setText(item.getValor());
        
        TextView tvbairro = (TextView) verificatela.findViewById(R.id.tvBairro);
        tvbairro.setText(item.getBairro());
        
        TextView tvcidade = (TextView) verificatela.findViewById(R.id.tvCidade);
        tvcidade.setText(item.getCidade());
        
        TextView tvvendedor = (TextView) verificatela.findViewById(R.id.tvNomeVendedor);
        tvvendedor.setText(item.getVendedor());
        
        //se o usuario nao for supervisor, coloca a visibilidade do vendedor como GONE
        String strsupervisor = Funcoes.VerificaSupervisor(context);
        
        // The check runs for every row drawn and uses the context saved in the constructor.
        if(strsupervisor.equals("N")){
        	TextView Vendedor = (TextView) verificatela.findViewById(R.id.tvVendedor);
        	TextView NomeVendedor = (TextView) verificatela.findViewById(R.id.tvNomeVendedor);
        	LinearLayout LlVendedor = (LinearLayout) verificatela.findViewById(R.id.llVendedor);
        	
        	Vendedor.setVisibility(View.GONE);
        	NomeVendedor.setVisibility(View.GONE);
        	LlVendedor.setVisibility(View.GONE);
        }
        
        // Set on every call because a recycled view may carry the other drawable; position 4 gets
        // alterselector1 and position 5 alterselector2.
        if (position % 2 == 0){
    		verificatela.setBackgroundResource(R.drawable.alterselector1);
    	}else{
    		verificatela.setBackgroundResource(R.drawable.alterselector2);
    	}

		return verificatela;
	}

	
}
